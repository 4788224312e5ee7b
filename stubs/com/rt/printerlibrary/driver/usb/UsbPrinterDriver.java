// Stand-in for the Rongta printer library (not served by Maven): the USB driver. No Rongta USB device here; what is written is kept.
package com.rt.printerlibrary.driver.usb;

import com.rt.printerlibrary.bean.UsbConfigBean;
import com.rt.printerlibrary.connect.PosInterface;

import java.io.ByteArrayOutputStream;

public class UsbPrinterDriver extends Thread {

    private final UsbConfigBean config;
    private PosInterface printerInterface;
    public final ByteArrayOutputStream written = new ByteArrayOutputStream();

    public UsbPrinterDriver(UsbConfigBean config) {
        this.config = config;
    }

    public void setPrinterInterface(PosInterface printerInterface) {
        this.printerInterface = printerInterface;
    }

    public synchronized void writeMsg(byte[] msg) {
        written.write(msg, 0, msg.length);
    }

    public void close() {
    }
}
