// Stand-in for the Selvivo serial port library (not served by Maven; JNI): the port is served by the android-serialport stand-in, so a test can attach a device to the path.
package com.selvivo.tzc.serialportlib;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {

    private final android.serialport.SerialPort port;

    public SerialPort(File device, int baudrate, int flags, String command) throws IOException {
        port = new android.serialport.SerialPort(device, baudrate);
    }

    public InputStream getInputStream() {
        return port.getInputStream();
    }

    public OutputStream getOutputStream() {
        return port.getOutputStream();
    }

    public void close() {
        port.close();
    }
}
