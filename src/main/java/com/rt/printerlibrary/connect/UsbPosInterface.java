/*
 * Adapts a USB printer driver to the PosInterface contract. connect creates one UsbPrinterDriver
 * from a UsbConfigBean on first use, starts it, then gives it this interface. writeMsg and
 * disConnect forward to it once it exists. Every other member returns a fixed value or does
 * nothing, so async writes, reads and state queries never reach the driver.
 */
package com.rt.printerlibrary.connect;

import com.rt.printerlibrary.bean.UsbConfigBean;
import com.rt.printerlibrary.driver.usb.UsbPrinterDriver;
import com.rt.printerlibrary.enumerate.ConnectStateEnum;
import com.rt.printerlibrary.utils.PrintListener;

public class UsbPosInterface extends PosInterface{
    /**
     * Null until the first connect; writeMsg and disConnect check it, so calls made before connect
     * do nothing.
     */
    private UsbPrinterDriver usbPrinterDriver;

    @Override
    public void connect(Object configObj) throws Exception {
        // A null config also fails this check.
        if(!(configObj instanceof UsbConfigBean)){
            throw new Exception("Method com.rt.printerlibrary.connect.UsbPrinterInterface.connect's param must be UsbConfigBean");
        }
        UsbConfigBean usbConfigBean = ((UsbConfigBean) configObj);
        // The driver is built from the config alone, and this interface is passed to it only after
        // start has been called.
        if(usbPrinterDriver == null){
            usbPrinterDriver = new UsbPrinterDriver(usbConfigBean);
        } else {
            usbPrinterDriver.interrupt();
        }
        usbPrinterDriver.start();
        usbPrinterDriver.setPrinterInterface(this);
    }

    @Override
    public void disConnect() {
        if(usbPrinterDriver != null){
            usbPrinterDriver.close();
        }
    }

    @Override
    public ConnectStateEnum getConnectState() {
        return null;
    }

    @Override
    public void writeMsg(byte[] msg) {
        if(usbPrinterDriver != null){
            usbPrinterDriver.writeMsg(msg);;
        }
    }

    @Override
    public void writeMsgAsync(byte[] msg) {

    }

    @Override
    public byte[] readMsg() {
        // Returns an empty array rather than null, without reading from the driver.
        return new byte[0];
    }

    @Override
    public int getSendintervalMs() {
        return 0;
    }

    @Override
    public void setSendintervalMs(int sendintervalms) {

    }

    @Override
    public void setPrintListener(PrintListener printListener) {

    }

    @Override
    public boolean getIsPrinting() {
        return false;
    }

    @Override
    public boolean getisAlwaysReadInputStream() {
        return false;
    }

    @Override
    public void setAlwaysReadInputStream(boolean bresult) {

    }
}
