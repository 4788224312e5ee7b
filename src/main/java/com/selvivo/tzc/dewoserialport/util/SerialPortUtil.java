/*
 * Singleton that opens one serial port and writes hex-text commands to it. When a result callback
 * is registered, it also runs a background ReadThread that collects incoming bytes into frames of
 * up to 1024 bytes and hands each frame to the callback as a ComBean. Path, baud rate and
 * permission command are read only when the SerialPort is created, so their setters must run
 * before startSerialPort. The callback must also be set first, or no reader thread starts.
 * closeSerialPort stops the thread, drops the callback and closes the streams and the port, which
 * allows a later open.
 */
package com.selvivo.tzc.dewoserialport.util;

import com.selvivo.tzc.dewoserialport.bean.ComBean;
import com.selvivo.tzc.serialportlib.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;
import java.util.List;

public class SerialPortUtil {
    private static SerialPortUtil mInstance;
    private OutputStream mOutputStream;
    private InputStream mInputStream;
    private SerialPort mSerialPort;
    private iSerilaPortResult mSerilaPortResult;
    private ReadThread mReadThread;
    /**
     * Polling base in milliseconds. In sleep mode the reader sleeps half of it per poll, so the
     * default 40 gives 20 ms.
     */
    private Long sleepTime = Long.valueOf(40);
    /**
     * Passed unchanged to the SerialPort constructor when the port is opened.
     */
    private String command = "/system/bin/su";
    private boolean isOpen = false;
    private String path="/dev/ttymxc1";
    private int baudrate=9600;


    private SerialPortUtil() {

    }

    public Long getSleepTime()
    {
        return sleepTime;
    }
    public boolean getIsOpen()
    {
        return isOpen;
    }
    public void setBaudrate(int b)
    {
        baudrate=b;
    }
    /**
     * Ignores null, empty and literal "null" strings, keeping the previous path.
     */
    public void setPath(String p){
        if(!isEmpty(p)) {
            path = p;
        }
    }
    public void setPermissionCommand(String perException)
    {
        this.command=perException;
    }

    public String getPath()
    {
        return path;
    }
    /**
     * 开启动串口服务
     * 默认40读取时间
     * @throws IOException
     * @throws InvalidParameterException
     */
    public void startSerialPort(int readMode) throws IOException, InvalidParameterException {
        startSerialPort(readMode,Long.valueOf(40));
    }

    /***
     * 开启串口服务
     * @param SleepTime 读取串口的时间
     * @throws IOException
     * @throws InvalidParameterException
     */
    private int readMode;
    /**
     * With a readMode other than these two values, the reader never delivers a frame and never
     * sleeps between polls.
     */
    public static final int READ_SLEEP_MODE =0;
    public static final int READ_END_0D_MODE = 1;
    /**
     * Opens only while mSerialPort is null, so repeat calls do nothing until closeSerialPort. If
     * the SerialPort constructor throws, isOpen stays false.
     */
    public void startSerialPort(int readMode,Long SleepTime) throws IOException, InvalidParameterException {
        if (mSerialPort == null) {
            mSerialPort = new SerialPort(new File(path), baudrate, 0, command);
            mOutputStream = mSerialPort.getOutputStream();
            mInputStream = mSerialPort.getInputStream();
            if (mSerilaPortResult != null) {
                this.readMode=readMode;
                sleepTime = SleepTime;
                mReadThread = new ReadThread();
                mReadThread.start();
            }
            isOpen=true;
        }


    }

    /***
     * 接收数据的回调
     * @param mSerilaPortResult
     */
    public void setSerilaPortResult(iSerilaPortResult mSerilaPortResult) {
        this.mSerilaPortResult = mSerilaPortResult;
    }

    public static SerialPortUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SerialPortUtil();
        }

        return mInstance;
    }

    /**
     * Does nothing unless the port is open. The callback is cleared, so it must be set again
     * before reopening to get a reader thread.
     */
    public void closeSerialPort() throws Exception {
        if (mInstance != null&&isOpen)
        {
            isOpen=false;
            if (mReadThread != null) {
                mReadThread.interrupt();
                mReadThread=null;
            }
            if (mSerilaPortResult != null) {
                mSerilaPortResult = null;
            }


            if (mOutputStream != null) {
                mOutputStream.close();
            }
            if (mInputStream != null) {
                mInputStream.close();
            }
            if (mSerialPort != null) {
                mSerialPort.close();
                mSerialPort = null;
            }



        }
    }

    /***
     * 发送串口数据
     * @param sendData
     * @return
     */
    public boolean sendData(String sendData) {
        // Succeeds only while open. The argument is hex text converted by MyFunc.HexToByteArr, and
        // true means the write returned without an IOException.
        if (mInstance != null&&isOpen) {
            byte[] data = MyFunc.HexToByteArr(sendData);
            try {
                if (mOutputStream != null) {
                    mOutputStream.write(data);
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean sendScanStart() {
        // Both scan commands go through sendData, so each returns false while the port is closed.
        return sendData("1a540d");
    }
    public boolean sendScanStop() {
        return sendData("1A550D");
    }

    /**
     * Called on the reader thread, not on the thread that opened the port.
     */
    public interface iSerilaPortResult {
        void SerilaPortResult(ComBean result);
    }

    private class ReadThread extends Thread {
        /**
         * read accumulates the current frame and readSize counts its filled bytes. isOldstart
         * becomes true after one idle poll, so a frame can close only on a second consecutive idle
         * poll.
         */
        private byte[] read = new byte[1024];
        private int readSize = 0;
        private boolean isOldstart=false;


        private  void resultData()
        {
            // The ComBean gets its own copy of the first readSize bytes and the current path.
            // Resetting readSize and allocating a fresh buffer then starts the next frame empty.
            ComBean result=new ComBean(path,read,readSize);
            if (mSerilaPortResult != null) {
                mSerilaPortResult.SerilaPortResult(result);
            }
            readSize=0;
            read = new byte[1024];
        }
        @Override
        public void run() {
            super.run();

            while (!isInterrupted()) {
                int size;
                try {
                        if (mInputStream == null) {
                            return;
                        }
                        // Checking available() first keeps read from blocking, so the loop can see
                        // idle gaps and interrupts.
                        if (mInputStream.available() > 0) {
                            byte[] buffer = new byte[1024];
                            size = mInputStream.read(buffer);
                            if (size > 0) {
                                for (int i = 0; i < size; i++) {
                                    // Bytes past 1024 are dropped and readSize is clamped. For
                                    // example, with readSize 1000 and a 50-byte read, 24 bytes are
                                    // kept and readSize becomes 1024.
                                    if(readSize+i<1024) {
                                        read[i + readSize] = buffer[i];
                                    }
                                    else{
                                        break;
                                    }
                                }
                                readSize = readSize + size;
                                if (readSize >= 1024) {
                                    readSize = 1024;
                                }
                            }
                            // Any new data resets the idle count, so the gap must start over
                            // before the frame can close.
                            isOldstart=false;


                    }
                    else{
                            // In sleep mode every idle gap ends a frame. In 0D mode the frame
                            // keeps growing until its last byte is 0x0D, which is removed before
                            // delivery, or until it fills all 1024 bytes.
                            if (readSize > 0&&isOldstart) {
                                if(readMode==READ_SLEEP_MODE)
                                {
                                    resultData();
                                }
                                else if(readMode==READ_END_0D_MODE)
                                {
                                    if("0D".equals(MyFunc.Byte2Hex(read[readSize-1])))
                                    {
                                        readSize--;
                                        resultData();
                                    }
                                    else if(readSize >= 1024)
                                    {
                                        resultData();
                                    }
                                }
                            }
                        isOldstart=true;
                        }
                    try {
                        if(readMode==READ_SLEEP_MODE)
                        {
                            // The product is truncated to whole milliseconds, so a sleepTime of 45
                            // gives a 22 ms sleep. With the default 20 ms poll, about two empty
                            // polls, roughly 40 ms, close a frame.
                            Thread.sleep((long) (sleepTime * 0.5));
                        }
                        else if(readMode==READ_END_0D_MODE)
                        {
                            Thread.sleep(20);
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    } catch (IOException e) {
                    // An I/O error or any other Throwable ends the reader thread for good, while
                    // isOpen stays true.
                    e.printStackTrace();
                        return;
                    }catch (Throwable t)
                    {
                        t.printStackTrace();
                        return;
                    }
            }
        }
    }
    /**
     * Returns true for null, "" or "null"; for an array only when every element is empty,
     * including a zero-length array; and for an empty List. Any other non-null object counts as
     * not empty.
     */
    private boolean isEmpty(Object vararg) {
        if (vararg instanceof String) {
            return vararg == null || ((String)vararg).length() == 0 || "null".equals(vararg);
        }

        if (vararg instanceof Object[]) {
            Object[] objs = ((Object[])vararg);
            for (int i = 0; i < objs.length; i++) {
                if (!isEmpty(objs[i])) {
                    return false;
                }
            }
            return true;
        }

        if (vararg instanceof List<?>) {
            return vararg == null || ((List<?>)vararg).isEmpty();
        }
        return vararg == null ;
    }
}
