package com.talvatia.pay.device.serialPort;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A serial port opened by the app's own native library (serial_port_talvatia). Where that library
 * cannot load, the class fails with a LinkageError, and SerialPortManager falls back to
 * android.serialport.
 */
public class SerialPort {

    static {
        // Runs at class load, so a missing library fails before any constructor runs.
        System.loadLibrary("serial_port_talvatia");
    }

    private FileDescriptor mFd;
    private FileInputStream mFileInputStream;
    private FileOutputStream mFileOutputStream;

    /**
     * @param device   the device file, e.g. /dev/ttyS4
     * @param baudrate line speed
     * @param flags    extra open(2) flags
     */
    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        // Checked before the native open, so missing permissions give a SecurityException rather
        // than a native failure.
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("No read/write access to " + device.getAbsolutePath());
        }
        mFd = open(device.getAbsolutePath(), baudrate, flags);
        if (mFd == null) {
            throw new IOException("open " + device.getAbsolutePath() + " failed");
        }
        // Both streams wrap the same descriptor, so reads and writes go through one open port.
        mFileInputStream = new FileInputStream(mFd);
        mFileOutputStream = new FileOutputStream(mFd);
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    /**
     * A null result makes the constructor throw IOException.
     */
    private static native FileDescriptor open(String path, int baudrate, int flags);

    public native void close();
}
