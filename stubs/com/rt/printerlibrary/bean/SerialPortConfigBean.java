// Stand-in for the Rongta printer library (not served by Maven): a serial connection's settings.
package com.rt.printerlibrary.bean;

import java.io.File;

public class SerialPortConfigBean {
    private File file;
    private int baudrate;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getBaudrate() {
        return baudrate;
    }

    public void setBaudrate(int baudrate) {
        this.baudrate = baudrate;
    }
}
