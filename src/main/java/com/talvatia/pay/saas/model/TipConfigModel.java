/*
 * Holds a service-charge (tip) configuration and derives its working values from JSON.
 * parseWithJSON first lets ServiceChargeModel read its fields, then reads the keys declared here
 * and calls parseTaxDataJson to turn taxDataJson into tipData and tipDataList. After that it
 * adjusts the tax type, fee limit, pay-type flag and user amount according to the charge mode. The
 * mode checks read chargeMode here and chargeType and taxType from the superclass, so they only
 * give meaningful answers once the superclass has parsed. equals and hashCode cover only the
 * fields declared in this class.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ClassName: TipConfigModel
 * <p>
 * Description:
 * 费率配置信息请求接口模型
 *
 * 业务服务费请求/查询接口
 */

public class TipConfigModel extends ServiceChargeModel {

    private long changeAmt;
    /**
     * 收费模式
     * 01 固定金额
     * 02 百分比
     * 03 向上取整
     */
    private String chargeMode;

    /**
     * 支持支付方式
     * {@link #isAllPayTypeUsed()}判断是否全部支持
     */
    private List<String> chargePaytypeList = new ArrayList<>();

    /**
     * 最大支持收费金额
     */
    private Long feeAmtLimit;

    /**
     * 默认消费金额
     */
    private Long defAmt;

    /**
     * 费率列表
     */
    private String taxDataJson;

    /**
     * 解析taxDataJson生成
     * {@link #parseTaxDataJson()}
     */
    private List<String> tipDataList = new ArrayList<>();

    /**
     * 解析taxDataJson生成
     */
    private String tipData;

    /**
     * 用户手动输入的金额；用于判断切换页面后是否金额是否有变化
     */
    private long userSpecifiedTipAmt;
    /**
     * 是否支持使用支持支付方式
     */
    private boolean tipPayTypeAllowed = true;

    private long paidTipAmt = 0;

    public void setPaidTipAmt(long paidTipAmt) {
        this.paidTipAmt = paidTipAmt;
    }

    public void setChangeAmt(long changeAmt) {
        this.changeAmt = changeAmt;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    /**
     * parseWithJSON calls clear on this list, so a list given here must be non-null and modifiable
     * before parsing; isAllPayTypeUsed treats a null or empty list as accepting every pay type.
     */
    public void setChargePaytypeList(List<String> chargePaytypeList) {
        this.chargePaytypeList = chargePaytypeList;
    }

    public void setFeeAmtLimit(Long feeAmtLimit) {
        this.feeAmtLimit = feeAmtLimit;
    }

    public void setDefAmt(Long defAmt) {
        this.defAmt = defAmt;
    }

    public void setTaxDataJson(String taxDataJson) {
        this.taxDataJson = taxDataJson;
    }

    /**
     * parseTaxDataJson clears this list in place, so it must be non-null and modifiable.
     */
    public void setTipDataList(List<String> tipDataList) {
        this.tipDataList = tipDataList;
    }

    public void setTipData(String tipData) {
        this.tipData = tipData;
    }

    public void setUserSpecifiedTipAmt(long userSpecifiedTipAmt) {
        this.userSpecifiedTipAmt = userSpecifiedTipAmt;
    }

    /**
     * equals checks other.canEqual(this), so a subclass that overrides canEqual is never equal to
     * a plain TipConfigModel, and equality stays symmetric.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof TipConfigModel;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TipConfigModel)) return false;
        final TipConfigModel other = (TipConfigModel) o;
        if (!other.canEqual((Object) this)) return false;
        // Primitive fields are compared directly first; the boxed and object fields that follow
        // use a null-safe check in which two nulls count as equal.
        if (this.getUserSpecifiedTipAmt() != other.getUserSpecifiedTipAmt()) return false;
        if (this.isTipPayTypeAllowed() != other.isTipPayTypeAllowed()) return false;
        if (this.getPaidTipAmt() != other.getPaidTipAmt()) return false;
        if (this.getChangeAmt() != other.getChangeAmt()) return false;
        final Object this$feeAmtLimit = this.getFeeAmtLimit();
        final Object other$feeAmtLimit = other.getFeeAmtLimit();
        if (this$feeAmtLimit == null ? other$feeAmtLimit != null : !this$feeAmtLimit.equals(other$feeAmtLimit))
            return false;
        final Object this$defAmt = this.getDefAmt();
        final Object other$defAmt = other.getDefAmt();
        if (this$defAmt == null ? other$defAmt != null : !this$defAmt.equals(other$defAmt))
            return false;
        final Object this$chargeMode = this.getChargeMode();
        final Object other$chargeMode = other.getChargeMode();
        if (this$chargeMode == null ? other$chargeMode != null : !this$chargeMode.equals(other$chargeMode))
            return false;
        final Object this$taxDataJson = this.getTaxDataJson();
        final Object other$taxDataJson = other.getTaxDataJson();
        if (this$taxDataJson == null ? other$taxDataJson != null : !this$taxDataJson.equals(other$taxDataJson))
            return false;
        final Object this$chargePaytypeList = this.getChargePaytypeList();
        final Object other$chargePaytypeList = other.getChargePaytypeList();
        if (this$chargePaytypeList == null ? other$chargePaytypeList != null : !this$chargePaytypeList.equals(other$chargePaytypeList))
            return false;
        final Object this$tipDataList = this.getTipDataList();
        final Object other$tipDataList = other.getTipDataList();
        if (this$tipDataList == null ? other$tipDataList != null : !this$tipDataList.equals(other$tipDataList))
            return false;
        final Object this$tipData = this.getTipData();
        final Object other$tipData = other.getTipData();
        if (this$tipData == null ? other$tipData != null : !this$tipData.equals(other$tipData))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects hash equally. Each long is
        // folded as its high 32 bits XOR its low bits, true and false add 79 and 97, and null adds
        // 43.
        final int PRIME = 59;
        int result = 1;
        final long $userSpecifiedTipAmt = this.getUserSpecifiedTipAmt();
        result = result * PRIME + (int) ($userSpecifiedTipAmt >>> 32 ^ $userSpecifiedTipAmt);
        result = result * PRIME + (this.isTipPayTypeAllowed() ? 79 : 97);
        final long $paidTipAmt = this.getPaidTipAmt();
        result = result * PRIME + (int) ($paidTipAmt >>> 32 ^ $paidTipAmt);
        final long $changeAmt = this.getChangeAmt();
        result = result * PRIME + (int) ($changeAmt >>> 32 ^ $changeAmt);
        final Object $feeAmtLimit = this.getFeeAmtLimit();
        result = result * PRIME + ($feeAmtLimit == null ? 43 : $feeAmtLimit.hashCode());
        final Object $defAmt = this.getDefAmt();
        result = result * PRIME + ($defAmt == null ? 43 : $defAmt.hashCode());
        final Object $chargeMode = this.getChargeMode();
        result = result * PRIME + ($chargeMode == null ? 43 : $chargeMode.hashCode());
        final Object $taxDataJson = this.getTaxDataJson();
        result = result * PRIME + ($taxDataJson == null ? 43 : $taxDataJson.hashCode());
        final Object $chargePaytypeList = this.getChargePaytypeList();
        result = result * PRIME + ($chargePaytypeList == null ? 43 : $chargePaytypeList.hashCode());
        final Object $tipDataList = this.getTipDataList();
        result = result * PRIME + ($tipDataList == null ? 43 : $tipDataList.hashCode());
        final Object $tipData = this.getTipData();
        result = result * PRIME + ($tipData == null ? 43 : $tipData.hashCode());
        return result;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public Long getFeeAmtLimit() {
        return feeAmtLimit;
    }

    public Long getDefAmt() {
        return defAmt;
    }

    /**
     * 原样返回
     */
    public String getTaxDataJson() {
        return taxDataJson;
    }

    public List<String> getChargePaytypeList() {
        return chargePaytypeList;
    }

    /**
     * 解析taxDataJson生成
     */
    public List<String> getTipDataList() {
        return tipDataList;
    }

    /**
     * 解析taxDataJson生成
     */
    public String getTipData() {
        return tipData;
    }

    public long getUserSpecifiedTipAmt() {
        return userSpecifiedTipAmt;
    }

    /**
     * 是否支持使用支持支付方式
     */
    public boolean isTipPayTypeAllowed() {
        return tipPayTypeAllowed;
    }

    public long getPaidTipAmt() {
        return paidTipAmt;
    }

    public long getChangeAmt() {
        return changeAmt;
    }

    public void setTipPayTypeAllowed(boolean tipPayTypeAllowed) {
        this.tipPayTypeAllowed = tipPayTypeAllowed;
    }



    @Override
    public void parseWithJSON(JSONObject json) {
        super.parseWithJSON(json);
        // The default "03" is used both when the key is missing and when it holds an empty string.
        String feeType = json.optString("feeType", "03");
        setFeeType(TextUtils.isEmpty(feeType) ? "03" : feeType);
        // optString without a default yields "" for a missing key, and then none of the chargeMode
        // checks match.
        this.chargeMode = json.optString("chargeMode");
        this.taxDataJson = json.optString("taxDataJson");
        // isNull is true for a missing key or a JSON null, so the field stays null; otherwise
        // optLong gives the number, or 0 if it can't be read as one.
        this.feeAmtLimit = json.isNull("feeAmtLimit") ? null : json.optLong("feeAmtLimit");
        this.defAmt = json.isNull("defAmt") ? null : json.optLong("defAmt");
        JSONArray chargePaytypeListArray = json.optJSONArray("chargePaytypeList");
        // The list is emptied before refilling, so parsing the same object twice does not pile up
        // entries.
        this.chargePaytypeList.clear();
        if (chargePaytypeListArray != null) {
            for (int i = 0; i < chargePaytypeListArray.length(); i++) {
                chargePaytypeList.add(chargePaytypeListArray.optString(i));
            }
        }
        // Must run after chargeMode and taxDataJson are set and after super.parseWithJSON, because
        // it reads both fields and the superclass chargeType.
        parseTaxDataJson();
        //向上取整时，税基限制为税前
        if (isUpwardRoundMode()) {
            // After this, isAfterTaxBase returns true.
            setTaxType("01");
        }
        //规则模式下不允许找零时，收费金额上限置为-1
        if (isRuleMode() && !isAllowCashChange()) {
            this.feeAmtLimit = -1L;
        }

        // Example: an empty chargePaytypeList makes the flag true, while ["WX"] makes it false.
        this.tipPayTypeAllowed = isAllPayTypeUsed();

        //非规则模式时，如果有输入默认的消费金额，则直接使用默认消费金额
        if (!isRuleMode() && defAmt != null && defAmt > 0) {
            this.userSpecifiedTipAmt = defAmt;
        }
    }

    /**
     * Both derived fields are reset first and are only refilled in rule mode with a non-empty
     * taxDataJson. If the JSON is malformed, the constructor throws and the exception is printed,
     * so tipData stays null and the list stays empty.
     */
    public void parseTaxDataJson() {
        this.tipData = null;
        this.tipDataList.clear();
        if (isRuleMode() && !TextUtils.isEmpty(taxDataJson)) {
            try {
                JSONObject taxDataJson = new JSONObject(this.taxDataJson);
                if (isUpwardRoundMode()) {
                    // In upward-round mode the whole result is the value under "upwardRound";
                    // tipDataList stays empty.
                    tipData = taxDataJson.optString("upwardRound");
                } else {
                    Iterator<String> keys = taxDataJson.keys();
                    String key;
                    String value;
                    while (keys.hasNext()) {
                        key = keys.next();
                        value = taxDataJson.optString(key);
                        // Keys whose value is empty are skipped entirely, including "def".
                        if (!TextUtils.isEmpty(value)) {
                            if ("def".equals(key)) {
                                // "def" holds the name of another key, and tipData becomes that
                                // key's value. Example: {"def":"amt1","amt1":"5","per1":"10"}
                                // gives tipData "5", and the list holds "5" and "10".
                                tipData = taxDataJson.optString(value);
                            } else if (key.startsWith("amt") || key.startsWith("per")) {
                                tipDataList.add(taxDataJson.optString(key));
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检测收费模式是否为规则模式
     */
    public boolean isRuleMode() {
        // Reads chargeType from ServiceChargeModel, so it depends on super.parseWithJSON having
        // run.
        return "01".equals(getChargeType());
    }

    /**
     * 判断是否为固定金额收费
     */
    public boolean isFixedAmtMode() {
        return "01".equals(chargeMode);
    }

    /**
     * 判断是否为成数收费
     */
    public boolean isPercentMode() {
        return "02".equals(chargeMode);
    }

    /**
     * 判断是否为向上取整收费
     */
    public boolean isUpwardRoundMode() {
        return "03".equals(chargeMode);
    }

    /**
     * 按照税前计算
     */
    public boolean isAfterTaxBase() {
        // True whenever taxType is "01", which parseWithJSON forces in upward-round mode.
        return "01".equals(getTaxType());
    }

    /**
     * chargePaytypeList=空， 表示支持所有支付方式.
     */
    public boolean isAllPayTypeUsed() {
        return chargePaytypeList == null || chargePaytypeList.isEmpty();
    }

    /**
     * 检测指定支付方式是否属于服务费支持的支付方式
     */
    public boolean isPayTypeUsed(String paytype) {
        // An empty or null list means every pay type is accepted, so true is returned without
        // looking at paytype.
        if (isAllPayTypeUsed()) return true;
        if (chargePaytypeList == null || chargePaytypeList.isEmpty()) return false;
        // The match ignores case: with a list of ["WX"], "wx" returns true.
        for (String item : chargePaytypeList) {
            if (item.equalsIgnoreCase(paytype)) return true;
        }
        return false;
    }

    /**
     * 自動免零向上取整模式
     *
     * @return 是否是自動免零向上取整
     */
    public boolean isZeroWipingUpwardRound() {
        // tipData is only "04" here when the "upwardRound" entry of taxDataJson holds "04",
        // because parseTaxDataJson reads that key in upward-round mode.
        return isRuleMode() && isUpwardRoundMode() && "04".equals(tipData);
    }

    @Override
    public String toString() {
        // Only some fields are printed; the pay-type list, derived tip data and amounts are left
        // out.
        return "TipConfigModel{" +
                "feeType='" + getFeeType() + '\'' +
                ", chargeMode='" + chargeMode + '\'' +
                ", chargeType='" + getChargeType() + '\'' +
                ", feeAmtLimit=" + feeAmtLimit +
                ", defAmt=" + defAmt +
                ", taxDataJson='" + taxDataJson + '\'' +
                '}';
    }
}
