package com.talvatia.pay.device.command;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class TicketBarCodeCommand {

    /**
     * 输出CODE128条码指令
     *
     * @param contetnt 条码内容
     * @param hight    条码高度
     * @param width    条码宽度
     */
    public static List<byte[]> printQRCode(String contetnt, long hight, long width) {
        List<byte[]> list = new ArrayList<>();
        //条码高度  1D 68 nn
        byte[] tiaomahight = new byte[]{29, 104, (byte) hight};
        //条码宽度  1D 77 nn
        byte[] tiaomawidth = new byte[]{29, 119, (byte) width};

        list.add(new byte[]{});
        list.add(tiaomahight);
        list.add(tiaomawidth);
        String content = genCodeB(contetnt);
        byte[] cmd = addCODE128(content);
        list.add(cmd);
        return list;
    }



    private static byte[] addCODE128(String content) {
        // GS k m n d1...dn
        int m = 73;
        int n = content.length();
        byte[] b0 = addStrToCommand(content, content.length());
        byte[] result = new byte[b0.length + 4];
        result[0] = 0x1D;
        result[1] = (byte) 0x6B;
        result[2] = (byte) m;
        result[3] = (byte) n;
        System.arraycopy(b0, 0, result, 4, b0.length);
        return result;
    }


    private static byte[] addStrToCommand(String hexStr, int n) {
        if (!hexStr.equals("")) {
            try {
                return hexStr.getBytes("GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String genCodeB(String str) {
        // CODE128 data starts with the code set: {B for set B.
        return String.format("{B%s", str);
    }
}
