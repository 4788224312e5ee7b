/*
 * Holds the fields of one Octopus card transaction and converts them to and from a JSON string.
 * parse and toJSONString use the same key names, so the text from toJSONString can be read back
 * with parse. Scalar fields start at "" or 0, and both lists start empty, so a key missing from
 * the JSON leaves that default in place. Neither method throws: JSON errors are printed and the
 * partly built object or string is returned.
 */
package com.talvatia.pay.saas.thirdpaymodel;

import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Octopus交易参数
 */
public class OctopusTranModel extends BaseModel {

    public String	IDm							= ""	;				//	卡序列号
    public long		availableFund				= 0		;				//	剩余可用余额
    public	long	cardId						= 0		;				//	卡识别码
    public String	date						= "" 	;				//	日期
    public String	deviceId					= "" 	;				//	设备识别码
    public	long	identity					= 0		;				//	用户识别码
    public	long	lang						= 0		;				//	当前使用的语言类型
    public String	lastAddValueDate			= ""	;				//	上一次增值日期
    public String	lastAddValueDevice			= ""	;				//	上一次增值设备
    public	long	lastAddValueType			= 0		;				//	上一次增值类型
    public	long	maxAddValueAllow			= 0		;				//	增值最大金额限制
    public	long	octopusType					= 0		;				//	卡 传输类 型
    public	long	passenger					= 0		;				//	 乘客人数
    public String	receiptNumber				= ""	;				//	收据编号
    public	long	remainingValue				= 0		;				//	剩余价值
    public String	time						= ""	;				//	颁发来自设备的时间
    public	long	transactionValue			= 0		;				//	 本次交易的值
    public String	type						= ""	;				//	交易类型
    public	String schemeId						= "" 	;				//	 根据计划进行乘坐,折扣（优惠)票据计划的ID
    /**
     * Filled in JSON array order; parse only appends, so a fresh instance from parse holds just
     * the names from its input.
     */
    public List<String> schemeName		= new ArrayList<>() ;		    //	 Scheme名称 / Offline Spending [JSON阵列数据类型]
    public long		discountAmount		= 0 	;		            //     折扣值（优惠)

    /**
     * Receipt print blocks in source order; parse skips array elements that are not JSON objects.
     */
    public List<PrintData> printData = new ArrayList<>();

    /**
     * One print block: a type tag, its text lines in order, and a format code.
     */
    public static class PrintData extends BaseModel {
        public String	type			= "" 	;
        public List<String> values    = new ArrayList<>();
        public int format      = 0 	;				//0 英文 1中文

    }

    /**
     * Reads each key with the opt* getters, which give "" or 0 for a missing key instead of
     * throwing. For example, {"cardId":5} yields cardId 5, every other number 0, every string ""
     * and both lists empty.
     */
    public static OctopusTranModel parse(String rData) {
        OctopusTranModel tran = new OctopusTranModel();
        try {
            // Malformed text throws here, before any field is set, so the returned object keeps
            // all its defaults.
            JSONObject jsonObject = new JSONObject(rData);
            tran.IDm               = jsonObject.optString("IDm");
            tran.availableFund     = jsonObject.optLong("availableFund");
            tran.cardId            = jsonObject.optLong("cardId");
            tran.date              = jsonObject.optString("date");
            tran.deviceId          = jsonObject.optString("deviceId");
            tran.identity          = jsonObject.optLong("identity");
            tran.lang              = jsonObject.optLong("lang");
            tran.lastAddValueDate  = jsonObject.optString("lastAddValueDate");
            tran.lastAddValueDevice = jsonObject.optString("lastAddValueDevice");
            tran.lastAddValueType  = jsonObject.optLong("lastAddValueType");
            tran.maxAddValueAllow  = jsonObject.optLong("maxAddValueAllow");
            tran.octopusType       = jsonObject.optLong("octopusType");
            tran.passenger         = jsonObject.optLong("passenger");
            tran.receiptNumber     = jsonObject.optString("receiptNumber");
            tran.remainingValue    = jsonObject.optLong("remainingValue");
            tran.time              = jsonObject.optString("time");
            tran.transactionValue  = jsonObject.optLong("transactionValue");
            tran.type              = jsonObject.optString("type");
            tran.schemeId          = jsonObject.optString("schemeId");
            // optJSONArray gives null when the key is absent or not an array, and the list then
            // stays empty.
            JSONArray schemeNameArray = jsonObject.optJSONArray("schemeName");
            if (schemeNameArray!=null) {
                for (int j = 0; j < schemeNameArray.length(); j++) {
                    tran.schemeName.add(schemeNameArray.optString(j));
                }
            }

            tran.discountAmount    = jsonObject.optLong("discountAmount");

            JSONArray printDataArray = jsonObject.optJSONArray("printData");
            if (printDataArray != null) {
                for (int i = 0; i < printDataArray.length(); i++) {
                    // optJSONObject gives null for an element that is not an object, so that
                    // element adds no entry.
                    JSONObject jsonObject2 = printDataArray.optJSONObject(i);
                    if (jsonObject2!=null) {
                        PrintData printData = new PrintData();
                        printData.type   = jsonObject2.optString("type");
                        printData.format = jsonObject2.optInt("format");
                        JSONArray values = jsonObject2.optJSONArray("values");
                        if (values!=null) {
                            for (int j = 0; j < values.length(); j++) {
                                // The "" fallback turns a missing element into an empty line, so
                                // the list keeps the array's length and order.
                                printData.values.add(values.optString(j,""));
                            }
                        }
                        tran.printData.add(printData);
                    }
                }
            }
        } catch (Exception ex) {
            // The stack trace is printed and tran is still returned, holding whatever was set
            // before the failure.
            ex.printStackTrace();
        }
        return tran;
    }

    /**
     * Writes every field under the key that parse reads, so parse(toJSONString()) rebuilds the
     * same values. Lists are written as JSON arrays, and an empty list is written as [] rather
     * than left out.
     */
    public String toJSONString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("IDm",IDm);
            jsonObject.put("availableFund",availableFund);
            jsonObject.put("cardId",cardId);
            jsonObject.put("date",date);
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("identity",identity);
            jsonObject.put("lang",lang);
            jsonObject.put("lastAddValueDate",lastAddValueDate);
            jsonObject.put("lastAddValueDevice",lastAddValueDevice);
            jsonObject.put("lastAddValueType",lastAddValueType);
            jsonObject.put("maxAddValueAllow",maxAddValueAllow);
            jsonObject.put("octopusType",octopusType);
            jsonObject.put("passenger",passenger);
            jsonObject.put("receiptNumber",receiptNumber);
            jsonObject.put("remainingValue",remainingValue);
            jsonObject.put("time",time);
            jsonObject.put("transactionValue",transactionValue);
            jsonObject.put("type",type);
            jsonObject.put("schemeId",schemeId);
            JSONArray jsonArray = new JSONArray();
            for (String s : schemeName) {
                jsonArray.put(s);
            }
            jsonObject.put("schemeName",jsonArray);
            jsonObject.put("discountAmount",discountAmount);

            JSONArray jsonArray1 = new JSONArray();
            for (PrintData printDatum : printData) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("type",printDatum.type);
                // The JSONArray(Collection) constructor builds the array straight from the values
                // list, in order.
                jsonObject1.put("values",new JSONArray(printDatum.values));
                jsonObject1.put("format",printDatum.format);
                jsonArray1.put(jsonObject1);
            }
            jsonObject.put("printData",jsonArray1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject.toString();
    }
}
