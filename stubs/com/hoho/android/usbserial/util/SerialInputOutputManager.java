// Stand-in for usb-serial-for-android (not served by Maven Central): reads and writes a port on its own thread. No device answers here; what is written is kept.
package com.hoho.android.usbserial.util;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.ByteArrayOutputStream;

public class SerialInputOutputManager {

    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort port;
    private final Listener listener;
    private int readTimeout;
    private int writeTimeout;
    public final ByteArrayOutputStream written = new ByteArrayOutputStream();

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    /**
     * Starts no thread here and never calls the listener, unlike the library.
     */
    public void start() {
    }

    public void stop() {
    }

    public synchronized void writeAsync(byte[] data) {
        written.write(data, 0, data.length);
    }
}
