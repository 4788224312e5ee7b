/*
 * Records one chunk of bytes received from a serial port, with the port name, its byte count and
 * the time of receipt as 12-hour hh:mm:ss with no AM/PM marker.
 */
package com.selvivo.tzc.dewoserialport.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ComBean {
    public String sComPort;
    public byte[] bRec=null;
    public String sRecTime="";
    public int size;
    public ComBean(String sPort, byte[] buffer)
    {
        sComPort=sPort;
        size=buffer.length;
        bRec=buffer;
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
        sRecTime = sdf.format(new Date());//获取当前时间

    }
    /**
     * Copies only the first size bytes into a new array, so the caller may reuse buffer; buffer
     * must hold at least size bytes.
     */
    public ComBean(String sPort, byte[] buffer, int size)
    {
        sComPort=sPort;
        this.size=size;
        bRec=new byte[size];
        for (int i = 0; i < size; i++) {
            bRec[i]=buffer[i];
        }
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
        sRecTime = sdf.format(new Date());//获取当前时间
    }

}
