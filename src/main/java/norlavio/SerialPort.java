/*
 * Opens a serial device through a native library and exposes it as Java streams. The constructor
 * only makes sure the device file can be read and written, running su to chmod it when needed, and
 * records the settings. openCom then opens the device natively and wraps the returned descriptor
 * in input and output streams, so the stream getters return null until openCom succeeds.
 */
package norlavio;

import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
    private FileDescriptor mFd;
    private FileInputStream mFileInputStream;
    private FileOutputStream mFileOutputStream;
    private File mdevice = null;
    private int mflags;
    private int mbaudrate;

    static {
        // Loaded when the class is first initialized; if the library cannot be loaded, that first
        // use fails with UnsatisfiedLinkError.
        System.loadLibrary("AclasArmPos");
    }

    public void openCom() throws IOException {
        if (mdevice == null) {
            Log.e("AclasSerialPort", "mdevice null!!!!!!!!!!!!!!!");
            return;
        }
        // The native open gets the absolute path and the baud rate and flags given to the
        // constructor.
        mFd = open(mdevice.getAbsolutePath(), mbaudrate, mflags);
        if (mFd == null) {
            Log.e("AclasSerialPort", "native open returns null");
            throw new IOException();
        }
        // Both streams wrap the same descriptor, so reads and writes share one open device.
        mFileInputStream = new FileInputStream(mFd);
        mFileOutputStream = new FileOutputStream(mFd);
    }

    private native static FileDescriptor open(String path, int baudrate, int flags);

    public native void close();

    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        // Without read/write access, try to grant it to everyone through su
        if (!device.canRead() || !device.canWrite()) {
            try {
                Process su = Runtime.getRuntime().exec("/system/bin/su");
                String cmd = "chmod 666 " + device.getAbsolutePath() + "\n" + "exit\n";
                su.getOutputStream().write(cmd.getBytes());
                su.getOutputStream().flush();
                // Fails when su exits nonzero or when the chmod did not leave the file both
                // readable and writable.
                if ((su.waitFor() != 0) || !device.canRead() || !device.canWrite()) {
                    throw new SecurityException();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including the one thrown just above, reaches the caller as a new
                // SecurityException.
                throw new SecurityException();
            }
        }
        // Only stores the settings; the device is not opened until openCom.
        mdevice = device;
        mbaudrate = baudrate;
        mflags = flags;
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

}
