// Stand-in for the customer display SDK (not served by Maven): a serial port of the display. There is no display here: opening fails.
package com.ralveza.io;

import java.io.File;

public class SerialAPI {

    private static final int FAIL = -1;
    private final File file;

    public SerialAPI(File file, int baudRate, int flowControl) {
        this.file = file;
    }

    public String getFilePath() {
        return file.getAbsolutePath();
    }

    public int openDevice() {
        return FAIL;
    }

    public boolean isOpen() {
        return false;
    }

    public int closeDevice() {
        return 0;
    }

    public void clear() {
    }

    public int writeBuffer(byte[] buf, int offset, int len, int timeoutMillis) {
        return FAIL;
    }

    public int readBuffer(byte[] buf, int offset, int len, int timeoutMillis) {
        return FAIL;
    }
}
