/*
 * Opens a serial link through SerialPort and sends and receives reader frames over it. The params
 * string gives data bits, parity and stop bits in that order, so "8N1" gives 8, 'N' and 1. Send
 * writes a frame whose length comes from its second byte. Receive keeps reading for up to two
 * seconds and feeds each chunk to the inherited ParsePack until a frame with a valid checksum
 * turns up.
 */
package com.vellavan.api;

public class PC_COM extends PC_COMM {
    private final static String TAG = "PC_COM";
    private SerialPort COM = null;

    public PC_COM() {
        super();
        isOpen = false;
    }

    public PC_COM(String port, int baudRate, String params) {
        open(port, baudRate, params);
    }

    public int open(String port, int baudRate, String params) {
        int dataBit = Integer.parseInt(params.substring(0, 1));//数据位
        char parity = params.charAt(1);//校验位
        int stopBit = Integer.parseInt(params.substring(2, 3));//停止位
        /* 打开串口 */
        COM = new SerialPort(port, baudRate, dataBit, parity, stopBit);
        if (COM.isOpen) {//成功打开串口
            isOpen = true;
            return 0;
        }
        //打开串口失败
        return -1;
    }

    @Override
    public int Send(byte[] data) {
        if (!isOpen)
            return -1;
        clearBuffer();
        // Frame length is byte 1 plus one, so data[1] = 0x05 writes six bytes starting at index 0.
        int len = (data[1] & 0xFF) + 1;
        return (COM.write(data, len));
    }

    @Override
    public int Receive(byte[] data) {
        if (!isOpen)
            return -1;
        byte[] tx_data = new byte[256];
        int ret = 0;
        long start_time = System.currentTimeMillis();
        long timeEnd = start_time;
        while (timeEnd - start_time < 2000) {
            ret = COM.read(tx_data);
            // read returns -1 or -2 when nothing usable arrives. ParsePack still scans bytes
            // buffered from earlier reads in that case, so a frame split across reads can still
            // complete.
            if (ParsePack(tx_data, ret, data)) {
                return (data[1] & 0xFF) + 1;
            }
            timeEnd = System.currentTimeMillis();
        }
        return 0;
    }

    @Override
    public int close() {
        if (COM != null)
            COM.Close();
        isOpen = false;//标志为已关闭
        return 0;//返回已关闭
    }

    /**
     * Clear Receive data buffer.
     */
    @Override
    public void clearBuffer() {
        clearParse();
        COM.clearBuffer();
    }//clearBuffer end.

    @Override
    public int Send_Receive(RFdata fdata) {
        if (!isOpen)
            return -1;//返回-1
        int ret = Send(fdata.SendData);//发送数据
        // SerialPort.write returns 0 on success and -1 on failure, so only a 0 result goes on to
        // reading the reply.
        if (ret == 0)//数据发送成功
            ret = Receive(fdata.RecvData);//接收
        return ret;//返回数据传输结果
    }//sendReceive end.
}
