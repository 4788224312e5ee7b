/*
 * Builds the byte commands sent to a label scale: text fields are appended one by one, the spaces
 * are stripped and a fixed end marker is added. getPLU fills a product command from a
 * ProductModel, while getEmPtyPLU builds the same layout with zeroed fields for the same PLU
 * number. The static clear methods return ready-made byte arrays. Each command object goes through
 * init, append and end in that order, after which getBytes and getCmdStr return the result.
 */
package com.talvatia.pay.device.barcode.balance.dahua;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.utils.AreaCodeHelps;
import com.talvatia.pay.saas.model.ProductModel;

/**
 * Description: 大华电子秤条码命令管理
 */
public class DahuaBarcodeCmd {

    private static final String TAG = DahuaBarcodeCmd.class.getSimpleName();

    private static final String STR_CMD_PLU_PRODUCT = "!0V";// 写入商品信息
    /**
     * Appended after every command, including each of the two commands packed by clearAll.
     */
    private static final byte[] CMD_END = {13, 10, 3};// 单条命令标识结尾
    private static final byte[] CMD_CLEAR_PLU = "!0IA".getBytes();// 清除内设PLU
    private static final byte[] CMD_CLEAR_TABLE = "!0HA".getBytes();//清除统计表数据


    /**
     * Collects the fields separated by spaces; end removes those spaces when it makes the bytes.
     */
    private StringBuffer cmdStringBuffer;
    private String cmdStr;
    private byte[] bytes;
    private int byteLen = 0;

    private void init() {
        cmdStringBuffer = new StringBuffer();
        byteLen = 0;
    }

    private void end() {
        cmdStr = cmdStringBuffer.toString();
        // Removing every space joins the fields directly and also drops any space inside a field
        // value; getBytes encodes with the platform default charset.
        byte[] bytesTemp = cmdStr.replace(" ", "").getBytes();
        // The final bytes are the stripped text followed by CMD_END.
        bytes = new byte[bytesTemp.length + CMD_END.length];

        System.arraycopy(bytesTemp, 0, bytes, 0, bytesTemp.length);
        System.arraycopy(CMD_END, 0, bytes, bytesTemp.length, CMD_END.length);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getByteLen() {
        return byteLen;
    }

    public String getCmdStr() {
        return cmdStr;
    }

    private DahuaBarcodeCmd append(String str) {
        return append(str, true);
    }

    private DahuaBarcodeCmd append(String str, boolean isAddLenght) {
        // Each call adds the text plus one separating space and returns this, so calls can be
        // chained.
        cmdStringBuffer.append(str).append(" ");
        return this;
    }

    /**
     * 在字符串左边补0
     *
     * @param len   补齐后的字符串长度
     * @param value 需要补位的数据
     * @return
     */
    public static String applyZero(int len, long value) {
        // Pads on the left to len digits, so applyZero(6, 1250) gives 001250; a value already
        // longer than len is returned unchanged.
        String src = value + "";
        int c = len - src.length();
        StringBuffer sbf = new StringBuffer();
        for (int i = 0; i < c; i++) {
            sbf.append("0");
        }
        return sbf.append(src).toString();
    }

    /**
     * 清除所有数据
     *
     * @return
     */
    public static byte[] clearAll() {
        // Packs two commands back to back: the statistics-table clear first, then the PLU clear,
        // each followed by CMD_END.
        byte[] bytes = new byte[CMD_CLEAR_PLU.length + CMD_END.length + CMD_CLEAR_TABLE.length + CMD_END.length];

        System.arraycopy(CMD_CLEAR_TABLE, 0, bytes, 0, CMD_CLEAR_TABLE.length);
        System.arraycopy(CMD_END, 0, bytes, CMD_CLEAR_TABLE.length, CMD_END.length);

        System.arraycopy(CMD_CLEAR_PLU, 0, bytes, CMD_CLEAR_TABLE.length + CMD_END.length, CMD_CLEAR_PLU.length);
        // This offset is the combined length of the first command, its end marker and the second
        // command.
        System.arraycopy(CMD_END, 0, bytes, CMD_CLEAR_PLU.length + CMD_CLEAR_TABLE.length + CMD_END.length, CMD_END.length);

        return bytes;
    }

    /**
     * 清除PLU数据
     *
     * @return
     */
    public static byte[] clearPLU() {
        byte[] bytes = new byte[CMD_CLEAR_PLU.length + CMD_END.length];

        System.arraycopy(CMD_CLEAR_PLU, 0, bytes, 0, CMD_CLEAR_PLU.length);
        System.arraycopy(CMD_END, 0, bytes, CMD_CLEAR_PLU.length, CMD_END.length);
        return bytes;
    }

    /**
     * 清除统计表数据
     *
     * @return
     */
    public static byte[] clearStatisTable() {
        byte[] bytes = new byte[CMD_CLEAR_TABLE.length + CMD_END.length];

        System.arraycopy(CMD_CLEAR_TABLE, 0, bytes, 0, CMD_CLEAR_TABLE.length);
        System.arraycopy(CMD_END, 0, bytes, CMD_CLEAR_TABLE.length, CMD_END.length);

        return bytes;
    }

    /**
     * 商品信息
     */
    public static DahuaBarcodeCmd getPLU(ProductModel product) {
        // The price is zero-padded to six digits (1250 gives 001250) and shelf life to three. Both
        // department fields take the first two barcode characters, so a barcode shorter than two
        // characters throws.
        DahuaBarcodeCmd cmd = new DahuaBarcodeCmd();
        cmd.init();
        //大华电子秤协议版本： 控制命令（1）
        cmd.append(STR_CMD_PLU_PRODUCT, false);
        //商品编码
        cmd.append(getPluNumFour(product));
        //组合商品标志（1）0
        cmd.append("A", false);
        //条码
        cmd.append(product.getBarCode());
        //单价（unit price）（6）
        cmd.append(applyZero(6, product.getCashierDisAmt()));
        //应打印产地（origin）（1）
        cmd.append("0");
        //单位（unit）（2）
        cmd.append("00");
        //含税（2）
        cmd.append("00");
        //打印次数（print times）（2）
        cmd.append("00");
        //保质期（life span）（3）
        cmd.append(applyZero(3, (int) product.getShelfLife()));
        //部类索引（department index）（2）
        cmd.append(product.getBarCode().substring(0, 2));
        //部类编号（department code）（2）
        cmd.append(product.getBarCode().substring(0, 2));
        //商品标志（item flag）（13）
        cmd.append("0000000000000");
        //商品灵敏度值（item sensitivity）（5）
        cmd.append(applyZero(5, 0));
        //电子称模版
        cmd.append("00");
        //条码格式（barcode format） (2)
        cmd.append("00");
        //秤价差值（差值1～4）
        for (int i = 0; i < 4; i++) {
            cmd.append("00").append("00").append("00");
        }
        //商品扩展名1（product name）（UNICODE）40
        cmd.append("B", false).append(AreaCodeHelps.strToAreaCode(product.getGoodsName()));
        //商品扩展名2（product name）（UNICODE）40
        cmd.append("C", false).append(AreaCodeHelps.strToAreaCode(product.getDishCashierMemo()));
        //商品扩展名3（product name）（UNICODE）40
        cmd.append("D", false).append("");
        //电子称客户信息 UNICODE
        cmd.append("E", false);
        // end must come last, because it sets cmdStr and bytes, which stay null until then.
        cmd.end();
        return cmd;
    }

    /**
     * 生成清空该PLU的命令
     */
    public static DahuaBarcodeCmd getEmPtyPLU(ProductModel product) {
        // Uses the same field order as getPLU, but with every value zeroed and the names empty, so
        // only the PLU number comes from the product.
        DahuaBarcodeCmd cmd = new DahuaBarcodeCmd();
        cmd.init();
        //大华电子秤协议版本： 控制命令（1）
        cmd.append(STR_CMD_PLU_PRODUCT, false);
        //商品编码
        cmd.append(getPluNumFour(product));
        //组合商品标志（1）0
        cmd.append("A", false);
        //条码
        cmd.append("0000000");
        //单价（unit price）（6）
        cmd.append("000000");
        //应打印产地（origin）（1）
        cmd.append("0");
        //单位（unit）（2）
        cmd.append("00");
        //含税（2）
        cmd.append("00");
        //打印次数（print times）（2）
        cmd.append("00");
        //保质期（life span）（3）
        cmd.append("000");
        //部类索引（department index）（2）
        cmd.append("00");
        //部类编号（department code）（2）
        cmd.append("00");
        //商品标志（item flag）（13）
        cmd.append("0000000000000");
        //商品灵敏度值（item sensitivity）（5）
        cmd.append("00000");
        //电子称模版
        cmd.append("00");
        //条码格式（barcode format） (2)
        cmd.append("00");
        //秤价差值（差值1～4）
        for (int i = 0; i < 4; i++) {
            cmd.append("00").append("00").append("00");
        }
        //商品扩展名1（product name）（UNICODE）40
        cmd.append("B", false).append("");
        //商品扩展名2（product name）（UNICODE）40
        cmd.append("C", false).append("");
        //商品扩展名3（product name）（UNICODE）40
        cmd.append("D", false).append("");
        //电子称客户信息 UNICODE
        cmd.append("E", false);
        cmd.end();
        return cmd;
    }


    /**
     * 获得PLU有四位数字
     *
     * @param product
     * @return
     */
    private static String getPluNumFour(ProductModel product) {
        // Normalises the PLU code to exactly four characters: 12 becomes 0012, 123456 is cut to
        // 1234, and a null or empty code gives 0000.
        String pluCode = "0000";
        try {
            pluCode = product.getGoodsPluCode();

            if (TextUtils.isEmpty(pluCode))
                return "0000";
            if (pluCode.length() < 4) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < (4 - pluCode.length()); i++) {
                    stringBuffer.append("0");
                }
                pluCode = stringBuffer.append(pluCode).toString();
            } else if (pluCode.length() != 4) {
                pluCode = pluCode.substring(0, 4);
            }
        } catch (Exception e) {
            // If getGoodsPluCode throws, pluCode keeps its 0000 default, and that value is
            // returned.
            e.printStackTrace();
            XLog.i(TAG + " getPluNumFour(): PLU获取失败，设置默认PLU码0000");
        }
        return pluCode;
    }

}
