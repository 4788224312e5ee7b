package com.vellavan.api;

import java.util.Arrays;

/**
 * Function：发送数据和接收数据存储所使用的类。<BR>
 * Function：sending and receiving data classes be used for storing.<BR>
 */
public class RFdata {
    public byte[] SendData = new byte[256];//发送数据数组
    public byte[] RecvData = new byte[256];//接收数据数组

    /**
     * 得到发送数据;
     *
     * @return 发送数据.
     */
    public String getSendData() {
        return byteToString(SendData);
    }

    /**
     * 得到接收数据;
     *
     * @return 接收数据.
     */
    public String getReceiveData() {
        return byteToString(RecvData);
    }

    /**
     * 数据转换.
     *
     * @param data - The value of data.
     * @return String.
     */
    private String byteToString(byte[] data) {
        String ret = "";//返回值
        //数据转换
        int data_len = (((int) data[1]) + 256) % 256 + 1;//获得要转换的数据长度
        for (int i = 0; i < data_len; i++) {//转换数据
            // Each byte is printed as two uppercase hex digits followed by a space.
            ret = ret + String.format("%02X ", data[i]);//逐个转换
        }//数据操作end.
        return ret;//输出转换数据
    }

    public void clear() {
        Arrays.fill(SendData, (byte) 0);
        Arrays.fill(RecvData, (byte) 0);
    }
}//RFdata end.
