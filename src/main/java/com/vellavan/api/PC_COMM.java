package com.vellavan.api;

import java.util.Arrays;

/**
 * Function：RFID读头通讯基类，提供封装了对底层数据校验的处理。<BR>
 * Function：RFID Reader Base Class for Communication.<BR>
 */
public abstract class PC_COMM {
    private final static String TAG = "PC_COMM";
    protected boolean isOpen = false;//当前连接状态，false未打开或者已经关闭，true打开
    /**
     * Ring buffer size; every index into ParseData is taken modulo this value.
     */
    private static final int ParseDatalen = 1024;//解析数据数据长度
    protected byte[] ParseData = new byte[ParseDatalen];//接收解析数据数组
    protected int ParseBegin = 0;//解析开始位置
    protected int ParseLen = 0;//已接收数据长度

    /**
     * 构造函数
     */
    public PC_COMM() {
    }

    /**
     * Encapsulates receiving and transmitting data.
     ** @param send_buff - The value of send_buff.
     */
    public abstract int Send(byte[] send_buff);

    /**
     * Encapsulates receiving and transmitting data.
     *
     * @param recvData - The value of data.
     */
    public abstract int Receive(byte[] recvData);

    /**
     * Encapsulates receiving and transmitting data.
     *
     * @return int.
     */
    public abstract int close();

    /**
     * Clear Receive data buffer.
     */
    public abstract void clearBuffer();

    /**
     * Encapsulates receiving and transmitting data.
     */
    public abstract int Send_Receive(RFdata fdata);//sendReceive end.

    /**
     * Parse received data packets.
     *
     * @param tx_data  - tx_data.
     * @param revd_len - recv_len.
     * @param recvData - recvData.
     */
    public boolean ParsePack(byte[] tx_data, int revd_len, byte[] recvData) {
        // Returns false at once when there is nothing buffered and nothing new to add.
        if ((ParseLen == 0) && (revd_len <= 0)) {//没有解析的数据 并且没有数据读取
            return false;//返回 false
        }//end if
        int len;//包长度
        int checkSum;//校验值
        /* 初始化 */
        int dataEnd = ParseBegin + ParseLen;//计算数据存储结束位置
        // A negative end can only come from int overflow, so the buffer is reset rather than
        // indexed with a negative value.
        if (dataEnd < 0) {//计算数据存储结束位置为负数
            Arrays.fill(ParseData, (byte) 0);//清空数据解析数组
            ParseBegin = 0;//设置数据解析开始位置为0
            ParseLen = 0;//设置解析数据长度为 0
            dataEnd = 0;//设置数据存储结束位置为 0
        }//end if
        // Appending does not check for overflow: more than 1024 unparsed bytes wrap round and
        // overwrite the oldest ones.
        if (revd_len > 0) {//数据读取到数据
            ParseLen += revd_len;//计算数据长度
            //添加数据到数据解析数组
            for (int i = 0; i < revd_len; i++) {
                ParseData[dataEnd % PC_COMM.ParseDatalen] = tx_data[i];
                dataEnd++;
            }//end for
        }//end if
        int beg = ParseBegin;//设置读取起始位置
        dataEnd = beg + ParseLen;//计算读取结束位置
        //判断数据包
        while (beg < dataEnd) {
            int pos = beg % PC_COMM.ParseDatalen;//计算实际起始位置
            // A frame starts with 0xAA, then a length byte equal to the total size minus one; the
            // minimum frame is 6 bytes.
            if ((ParseData[pos] & 0xFF) == 0xAA) {//包头正确
                len = (ParseData[(pos + 1) % PC_COMM.ParseDatalen] & 0x00FF) + 1;//得到包内数据长度
                /*确保一下长度*/
                if (len >= 6 && len <= (ParseLen - pos + ParseBegin)) {//有一个完整的包
                    for (int i = 0; i < len; i++) {
                        recvData[i] = ParseData[(pos++) % PC_COMM.ParseDatalen];
                    }
                    // The CRC covers the length byte through the byte before the checksum, low
                    // byte first. A 6-byte frame covers 3 bytes, index 1 through 3.
                    checkSum = crc16(recvData);//计算校验和
                    if (recvData[len - 1] == (byte) (checkSum / 256) && recvData[len - 2] == (byte) (checkSum % 256)) {//接收包校验正确
                        /*校验正确*/
                        ParseLen -= len;//重设置解析数据长度
                        for (int i = 0; i < len; i++) {//有效解析数据处理
                            ParseBegin = (ParseBegin) % PC_COMM.ParseDatalen;
                            ParseData[ParseBegin] = 0;
                            ParseBegin++;
                        }//end for
                        return true;//解析返回true
                    }//接收包校验正确 end.
                }//有一个完整的包 end.
            }//包头正确  end.
            beg++;//准备下一个包头
        }//判断数据包 end.
        return false;//未解析没有有效数据
    }//ParsePack end.

    /**
     * crc16 with 0xAA.
     *
     * @param crc16 - The value of crc16.
     * @param size  - The value of size.
     */
    public static char crc16_AA(byte[] crc16, int size) {
        // The byte at size is the length byte, which equals the frame size minus one; subtracting
        // 2 leaves the payload bytes without the two CRC bytes.
        int len = (crc16[size] & 0x00FF) - 2;//计算长度,需要计算的为从大小到预留2个字节
        if (len == 0) {//不存在需要校验的数据
            return 0;//返回0
        }
        // Bit-reversed CRC-16 with polynomial 0x8408 and preset 0xEEEE; there is no final XOR.
        int crc = 0xEEEE, i, j;//循环变量
        for (j = 0; j < len; j++) {
            crc ^= (crc16[size + j] & 0x00FF);
            for (i = 0; i < 8; i++) {
                if ((crc & 0x0001) != 0) {
                    crc >>= 1;//右移一位
                    crc ^= 0x8408;
                } else
                    crc >>= 1;//右移一位
            }
        }
        return (char) crc;//返回crc16计算值(强制类型转换)
    }//crc16_AA end.

    /**
     * crc16.
     *
     * @param crc16 - The value of crc16.
     */
    public static char crc16(byte[] crc16) {
        return crc16_AA(crc16, 1);
    }



    /**
     * Clear data parse.
     */
    protected void clearParse() {
        Arrays.fill(ParseData, (byte) 0);
        ParseBegin = 0;
        ParseLen = 0;
    }
}
