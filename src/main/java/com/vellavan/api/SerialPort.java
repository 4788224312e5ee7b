/*
 * Opens a serial device node through a native open and wraps the returned descriptor in input and
 * output streams. If the node is not readable and writable, it runs chmod 666 through su first.
 * isOpen becomes true only once an exclusive lock on the output channel is obtained. The native
 * library is loaded in a static block, so open and close are available once the class initialises.
 */
package com.vellavan.api;

import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

public class SerialPort {
    private final static String TAG = "SerialPort";
    private FileDescriptor mFd = null;//文件描述符
    private FileInputStream mFileInputStream = null;//串口输入流
    private FileOutputStream mFileOutputStream = null;//串口输出流
    private FileLock lock = null;//文件锁
    public boolean isOpen;//串口是否打开

    /**
     * Throws SecurityException when access cannot be gained. If the native open returns null or
     * the lock is not acquired, isOpen stays false and no exception reaches the caller.
     */
    public SerialPort(String serialPath, int baudrate, int dataBit, char parity, int stopBit) {
        File device = new File(serialPath);
        /* Check access permission */
        if (!device.canRead() || !device.canWrite()) {//权限不够
            try {
                /* Missing read/write permission, trying to chmod the file */
                Process su = Runtime.getRuntime().exec("/system/bin/su");
                // These commands are written to su's standard input. The trailing exit lets su
                // end, so waitFor can return.
                String cmd = "chmod 666 " + device.getAbsolutePath() + "\n"
                        + "exit\n";
                su.getOutputStream().write(cmd.getBytes());
                su.getOutputStream().flush();
                // Success needs exit status 0 and a fresh check that the node is now readable and
                // writable.
                if ((su.waitFor() != 0) || !device.canRead()
                        || !device.canWrite()) {//提升权限失败
                    throw new SecurityException();
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new SecurityException();
            }
        }
        mFd = open(device.getAbsolutePath(), baudrate, dataBit, parity, stopBit);
        if (mFd != null) {//打开成功
            mFileInputStream = new FileInputStream(mFd);
            mFileOutputStream = new FileOutputStream(mFd);
            try {
                // tryLock returns null when another program already holds the lock, and the port
                // is then treated as occupied.
                lock = mFileOutputStream.getChannel().tryLock();
                if (lock == null) {
                    Log.e(TAG, "SerialPort: 串口被占用");
                } else {
                    isOpen = true;//打开串口
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "打开串口异常");
            try {
                throw new IOException();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the first len bytes. Returns 0 on success, and -1 for a missing stream, a null array,
     * len of zero or less, or an IOException.
     */
    public int write(byte[] bytes, int len) {
        if ((mFileOutputStream != null) && (bytes != null) && (len > 0)) {
            try {
                mFileOutputStream.write(bytes, 0, len);
            } catch (IOException e) {
                Log.e(TAG, "write: 写入数据异常");
                e.printStackTrace();
                return -1;
            }
        } else {
            return -1;
        }
        return 0;
    }

    /**
     * Passes through the stream's byte count, which is -1 at end of stream. Returns -2 for a
     * missing stream, a null array or an IOException.
     */
    public int read(byte[] bytes) {
        if ((mFileInputStream != null) && (bytes != null)) {
            try {
                return (mFileInputStream.read(bytes));
            } catch (IOException e) {
                Log.e(TAG, "read: 读取数据异常");
                e.printStackTrace();
                return -2;
            }
        } else {
            return -2;
        }
    }

    public void clearBuffer()
    {
        try {
            // Discards the bytes already waiting so stale input is not parsed as the next reply.
            mFileInputStream.skip(mFileInputStream.available());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /* JNI */
    static {
        System.loadLibrary("COM");
    }

    private static native FileDescriptor open(String path, int baudrate, int dataBit, char parity, int stopBit);

    /**
     * Marks the port closed and releases the file lock before the native close.
     */
    public void Close() {
        this.isOpen = false;
        try {
            if (lock != null)
                lock.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        close();
    }

    private native void close();
}
