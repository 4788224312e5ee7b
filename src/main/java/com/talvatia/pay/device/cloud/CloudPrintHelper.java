/*
 * Converts local ticket print beans into the JSON job payload used for cloud printing, and turns a
 * cloud job back into a ticket bean. The list overload passes beans that already carry another
 * app's cloud JSON straight through and sends the rest through the single-bean overload. That
 * overload builds a PrintDataInfoModel either as one compressed label command field or as an
 * ordered list of text, column, QR, image and barcode fields. cloudEscToPrintBean maps those
 * fields back into line beans. Conversion errors are caught and reported as an empty string or
 * null rather than thrown.
 */
package com.talvatia.pay.device.cloud;

import android.text.TextUtils;
import android.util.Base64;

import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.LabelCmd;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudPrintHelper {

    /**
     * Returns "" for a null or empty list and for any exception during conversion. Beans whose
     * single conversion returns null are dropped without notice. When at least one bean came from
     * another app, the result is a JSON array with the locally converted jobs first and the other
     * app's objects after them, in input order. Otherwise the local list is serialized directly.
     */
    public static String convertEscToCloud(List<TicketPrintBean> printList, String terimId) {
        if(printList == null || printList.isEmpty()) {
            return "";
        }

        List<PrintDataInfoModel> newPrintList = new ArrayList<>();
        try {
            JSONArray otherAppObjList = new JSONArray();

            for(TicketPrintBean ticketPrintBean : printList) {
                // A bean flagged as coming from another app but with empty cloudJson is not
                // skipped; it falls through to local conversion.
                if(ticketPrintBean.formOtherAppSn && !TextUtils.isEmpty(ticketPrintBean.cloudJson)) {
                    JSONObject printObj = new JSONObject(ticketPrintBean.cloudJson);
                    otherAppObjList.put(printObj);
                } else {
                    PrintDataInfoModel info = CloudPrintHelper.convertEscToCloud(ticketPrintBean);
                    if(info != null) {
                        // terimId is attached only to locally converted jobs; objects taken from
                        // another app keep whatever their own JSON holds. addTerim ignores empty
                        // values and duplicates.
                        info.addTerim(terimId);
                        newPrintList.add(info);
                    }
                }
            }
            Log.d("CloudPrintHelper","主机数据条数："+newPrintList.size()+"  副机数据条数: "+otherAppObjList.length());

            // Mixing requires a plain JSONArray because the other app's entries are raw JSON, so
            // each local model is serialized and then reparsed into a JSONObject before being
            // added.
            if(otherAppObjList.length() > 0) {
                JSONArray resultObj = new JSONArray();
                for(PrintDataInfoModel printData : newPrintList) {
                    String json = ObjectJsonMapper.toJson(printData);
                    JSONObject printObj = new JSONObject(json);
                    resultObj.put(printObj);
                }

                // For example, 2 local jobs and 1 other-app job give a 3-element array whose last
                // element is the other-app object.
                for(int i = 0; i < otherAppObjList.length(); ++i){
                    resultObj.put(otherAppObjList.get(i));
                }

                return resultObj.toString();
            } else {
                // Also reached when every bean converted to null, so the mapper serializes an
                // empty list here instead of returning "".
                return ObjectJsonMapper.toJson(newPrintList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Every job gets the same header: the app SN from settings, a single TermInfoModel built from
     * the printer id and producer, the bean id as a string uuid, and lineStr. Label beans become
     * one hex-image field; ticket beans become one field per visible line with a unique info id.
     * Returns null when a label has no command bytes, a ticket has no lines, or label compression
     * throws.
     */
    public static PrintDataInfoModel convertEscToCloud(TicketPrintBean ticket) {
        PrintDataInfoModel cloudData = new PrintDataInfoModel();
        cloudData.addAppSn(SettingConst.appSn);
        TermInfoModel info = new TermInfoModel(ticket.getPrintId(),ticket.getProducer());
        List<TermInfoModel> printTermIds = new ArrayList<>();
        printTermIds.add(info);
        cloudData.setPrintTermIds(printTermIds);
        cloudData.setUuid("" + ticket.getBeanId());
        cloudData.setLineStr(ticket.getLineStr());
        if(ticket.isLabelCmd()) {
            cloudData.setTicketType(ticket.isLabelCmd() ? PrintConst.TicketType.TICKET_TYPE_LABEL : PrintConst.TicketType.TICKET_TYPE_TICKET);
            try {
                FieldImgHexModel model = new FieldImgHexModel();
                LabelCmd labelCmd = ticket.getLabelCmd();
                // Rejected only when the command object is missing or has neither plain nor cloud
                // bytes.
                if(labelCmd == null || (labelCmd.getCmdBytes() == null && labelCmd.getCloudCmdBytes() == null)) {
                    return null;
                }
                // 如果是云标签指令 取其他结构的指令
                byte[] cmdBytes;
                // Byte source: a cloud bean whose model PrintUtils.isJbCloudLabel rejects uses the
                // cloud command bytes; a cloud bean it accepts uses the bitmap hex string
                // converted to bytes; a non-cloud bean uses the plain command bytes.
                if(ticket.isCloud()) {
                    if(!PrintUtils.isJbCloudLabel(ticket.getTmModel())) {
                        cmdBytes = labelCmd.getCloudCmdBytes();
                    } else {
                        cmdBytes = ByteUtil.hexStr2bytes(labelCmd.getBitmapStr().toString());
                    }
                } else {
                    cmdBytes = labelCmd.getCmdBytes();
                }
                // gzip压缩
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The gzip stream must be closed before toByteArray, because close writes the
                // remaining compressed data and the trailer; reading earlier would give a
                // truncated archive.
                GZIPOutputStream gzip = new GZIPOutputStream(out);
                gzip.write(cmdBytes);
                gzip.close();
                byte[] resBytes = out.toByteArray();

                // NO_WRAP keeps the Base64 text on one line, so it sits in a JSON string without
                // embedded line breaks.
                String b64Data = Base64.encodeToString(resBytes, Base64.NO_WRAP);
                // FieldImgHexModel has no constructor that sets dataType, so it is set explicitly
                // here.
                model.setDataType(PrintConst.FieldType.FIELD_TYPE_IMG_HEX);
                model.setData(b64Data);

                List<FieldBaseModel<?>> list = new ArrayList<>();
                list.add(model);
                cloudData.setList(list);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else { // 小票模式
            // A ticket needs at least one line; an empty or null line list yields no job at all.
            if(ticket.getLineList() == null || ticket.getLineList().isEmpty()) {
                Log.d("CloudPrintHelper","convertEscToCloud: getLineList().isEmpty()");
                return null;
            }

            cloudData.setTicketType(PrintConst.TicketType.TICKET_TYPE_TICKET);
            cloudData.setTicketWidth(ticket.getWidth());
            cloudData.setPrintCount(ticket.getPrintCount());
            cloudData.setLineStr(ticket.getLineStr());
            List<AbstractLineBean> lineList = ticket.getLineList();
            // Deduplicates lines by infoId: the first line with a given non-empty id is kept and
            // later ones are skipped, while lines with an empty id are always kept.
            Set<String> idSet = new HashSet<>();
            List<FieldBaseModel<?>> fieldList = new ArrayList<>();
            for(AbstractLineBean abstractLine : lineList) {
                // Hidden lines are skipped before the id check, so a hidden line does not claim
                // its infoId and a later visible line with the same id still prints.
                if(abstractLine.textSize == TicketTextSize.HIDE) {
                    continue;
                }

                if(!TextUtils.isEmpty(abstractLine.infoId) && !idSet.add(abstractLine.infoId)) {
                    continue;
                }
                FieldBaseModel<?> field = null;
                // 行类型：0简单文本，1多列文本，2二维码，3图片，4条码
                switch (abstractLine.getType()) {
                    case TicketPrintBean.SIMPLE_LINE_BEAN:
                        SimpleLineBean simpleLine = (SimpleLineBean) abstractLine;
                        field = new FieldTextModel();
                        ((FieldTextModel)field).setAlign(simpleLine.align.getVal());
                        ((FieldTextModel)field).setData(simpleLine.text);
                        ((FieldTextModel)field).setFontSize(getCloudFontSize(simpleLine.textSize));
                        break;
                    case TicketPrintBean.COLUMN_LINE_BEAN:
                        field = new FieldTextListModel();
                        ColumnLineBean columnLine = (ColumnLineBean) abstractLine;
                        ((FieldTextListModel)field).setWeight(columnLine.widths);
                        ((FieldTextListModel)field).setData(columnLine.texts);
                        ((FieldTextListModel)field).setFontSize(getCloudFontSize(columnLine.textSize));
                        break;
                    case TicketPrintBean.IMAGE_BEAN:
                        TicketImageBean imgLine = (TicketImageBean) abstractLine;
                        // Image lines are checked in a fixed order: QR data first, then logo types
                        // COLUMN_DATA and SIMPLE_DATA rebuilt from originJson, then a plain URL.
                        if(!TextUtils.isEmpty(imgLine.qrData)) { // 二维码
                            field = new FieldQrModel();
                            ((FieldQrModel)field).setData(imgLine.qrData);
                            ((FieldQrModel)field).setAlign(imgLine.align.getVal());
                        } else if (imgLine.logoType == PrintConst.LogoType.COLUMN_DATA) {
                            // A COLUMN_DATA line with empty or unparseable originJson produces no
                            // field, and its url is never looked at because the branches are
                            // exclusive.
                            if(!TextUtils.isEmpty(imgLine.originJson)) {
                                ColumnLineBean originColumnLine = ObjectJsonMapper.parseJsonObject(imgLine.originJson,ColumnLineBean.class);
                                if(originColumnLine != null) {
                                    field = new FieldTextListModel();
                                    ((FieldTextListModel)field).setWeight(originColumnLine.widths);
                                    ((FieldTextListModel)field).setData(originColumnLine.texts);
                                    ((FieldTextListModel)field).setFontSize(getCloudFontSize(originColumnLine.textSize));
                                }
                            }
                        }  else if(imgLine.logoType == PrintConst.LogoType.SIMPLE_DATA) {
                            // 简单文本类型
                            SimpleLineBean originSimpleBean;
                            if(!TextUtils.isEmpty(imgLine.originJson)) {
                                originSimpleBean = ObjectJsonMapper.parseJsonObject(imgLine.originJson,SimpleLineBean.class);
                                if(originSimpleBean != null) {
                                    field = new FieldTextModel();
                                    ((FieldTextModel)field).setAlign(originSimpleBean.align.getVal());
                                    ((FieldTextModel)field).setData(originSimpleBean.text);
                                    ((FieldTextModel)field).setFontSize(getCloudFontSize(originSimpleBean.textSize));
                                }
                            }
                        } else if(!TextUtils.isEmpty(imgLine.url)){ // 图片类型
                            field = new FieldImgUrlModel();
                            ((FieldImgUrlModel)field).setData(imgLine.url);
                            ((FieldImgUrlModel)field).setAlign(imgLine.align.getVal());
                        }
                        break;
                    case TicketPrintBean.QRCODE_BEAN:
                        QrcodeBean qrcodeLine = (QrcodeBean) abstractLine;
                        field = new FieldQrModel();
                        ((FieldQrModel)field).setData(qrcodeLine.qrcoddeStr);
                        ((FieldQrModel)field).setAlign(qrcodeLine.align.getVal());
                        break;
                    case TicketPrintBean.BARCODE_BEAN:
                        BarCodeBean barcodeLine = (BarCodeBean) abstractLine;
                        field = new FieldBarCodeModel();
                        ((FieldBarCodeModel)field).setAlign(barcodeLine.align.getVal());
                        ((FieldBarCodeModel)field).setData(barcodeLine.getContent());
                        break;
                    default:
                        break;
                }

                if(field != null) {
                    fieldList.add(field);
                }
            }

            cloudData.setList(fieldList);
            // Print time is epoch milliseconds as a string and is set only for tickets; label jobs
            // keep the default "".
            cloudData.setPrintTime("" + System.currentTimeMillis());
        }
        return cloudData;
    }

    // 字体大小转换
    private static int getCloudFontSize(TicketTextSize textSize) {
        int fontSize;
        switch (textSize) {
            case FONT_SIZE_NORMAL:
                fontSize = 0;
                break;
            case FONT_SIZE_HEIGHT_X1:
                fontSize = 2;
                break;
            case FONT_SIZE_WIDTH_X1:
                fontSize = 3;
                break;
            case FONT_SIZE_BIG:
                fontSize = 1;
                break;
            case FONT_SIZE_MAX_BIG:
                fontSize = 4;
                break;
            default:
                fontSize = 0;
                break;
        }

        return fontSize;
    }

    /**
     * Returns null for a null job or an empty field list. Width and print count are copied and
     * each field becomes one line bean in the same order; uuid, ticket type, lineStr and print
     * time are not carried over. Hex image and unknown field types are skipped, so a label job
     * gives a ticket with no lines.
     */
    public static TicketPrintBean cloudEscToPrintBean(PrintDataInfoModel cloudPrint) {
        if(cloudPrint == null || cloudPrint.getList() == null || cloudPrint.getList().isEmpty()) {
            return null;
        }

        TicketPrintBean ticket = new TicketPrintBean();
        ticket.setWidth(cloudPrint.getTicketWidth());
        ticket.setPrintCount(cloudPrint.getPrintCount());

        LinkedList<AbstractLineBean> lineList = new LinkedList<>();
        for(FieldBaseModel<?> field : cloudPrint.getList()) {
            FieldBaseModel<?> field2;
            // Dispatch uses the public dataType field, not getDataType(), so each cast below
            // relies on that field matching the object's class.
            switch (field.dataType) {
                case PrintConst.FieldType.FIELD_TYPE_TEXT:
                    field2 = (FieldTextModel)field;
                    SimpleLineBean simpleLineBean = new SimpleLineBean();
                    simpleLineBean.textSize = TicketTextSize.fromCloudValue(((FieldTextModel)field2).getFontSize());
                    simpleLineBean.text = ((FieldTextModel)field2).getData();
                    simpleLineBean.align = TicketAlign.fromCloudValue(((FieldTextModel)field2).getAlign());
                    lineList.add(simpleLineBean);
                    break;

                case PrintConst.FieldType.FIELD_TYPE_TEXT_LIST:
                    field2 = (FieldTextListModel) field;
                    ColumnLineBean columnLineBean = new ColumnLineBean();
                    columnLineBean.textSize = TicketTextSize.fromCloudValue(((FieldTextListModel)field2).getFontSize());
                    // Requires non-null data and weight on the column field; the texts list is
                    // copied into a new array.
                    columnLineBean.texts = ((FieldTextListModel) field2).getData().toArray(new String[]{});
                    columnLineBean.widths = ((FieldTextListModel) field2).getWeight();
                    // The cloud format has no per-column alignment, so defaults are filled in to
                    // match the widths length.
                    columnLineBean.aligns = getDefaultAligns(columnLineBean.widths.length);
                    lineList.add(columnLineBean);
                    break;

                case PrintConst.FieldType.FIELD_TYPE_IMG_URL:
                    field2 = (FieldImgUrlModel) field;
                    TicketImageBean imageBean = new TicketImageBean();
                    imageBean.url = ((FieldImgUrlModel)field2).getData();
                    imageBean.align = TicketAlign.fromCloudValue(((FieldImgUrlModel)field2).getAlign());
                    lineList.add(imageBean);
                    break;

                case PrintConst.FieldType.FIELD_TYPE_BARCODE:
                    field2 = (FieldBarCodeModel) field;
                    BarCodeBean barCode = new BarCodeBean(((FieldBarCodeModel)field2).getData());
                    barCode.align = TicketAlign.fromCloudValue(((FieldBarCodeModel)field2).getAlign());
                    lineList.add(barCode);
                    break;

                // Compressed label data has no line-bean form and is dropped.
                case PrintConst.FieldType.FIELD_TYPE_IMG_HEX:
                    break;

                case PrintConst.FieldType.FIELD_TYPE_QR:
                    field2 = (FieldQrModel) field;
                    QrcodeBean qrcodeBean = new QrcodeBean(TicketAlign.fromCloudValue(((FieldQrModel)field2).getAlign()),((FieldQrModel)field2).getData());
                    lineList.add(qrcodeBean);
                    break;
            }
        }

        ticket.addLineBeanList(lineList);

        return ticket;
    }

    /**
     * First column LEFT, every other column RIGHT; for example size 3 gives LEFT, RIGHT, RIGHT,
     * and 0 gives an empty array. A negative size throws NegativeArraySizeException at array
     * creation.
     */
    public static TicketAlign[] getDefaultAligns(int size) {
        if(size == 0) {
            return new TicketAlign[0];
        }

        TicketAlign[] aligns = new TicketAlign[size];
        for(int i = 0; i < size; ++i) {
            if(i == 0) {
                aligns[i] = TicketAlign.LEFT;
            } else {
                aligns[i] = TicketAlign.RIGHT;
            }
        }

        return aligns;
    }
}
