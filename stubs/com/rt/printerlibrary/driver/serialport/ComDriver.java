// Stand-in for the Rongta printer library (not served by Maven): the serial driver. There is no Rongta device here: starting reports status 0 (not connected); what is written is kept.
package com.rt.printerlibrary.driver.serialport;

import com.rt.printerlibrary.bean.SerialPortConfigBean;
import com.rt.printerlibrary.connect.PosInterface;
import com.rt.printerlibrary.enumerate.ConnectStateEnum;
import com.rt.printerlibrary.observer.PrinterObserverManager;

import java.io.ByteArrayOutputStream;

public class ComDriver extends Thread {

    private final PosInterface posInterface;
    private final SerialPortConfigBean config;
    public final ByteArrayOutputStream written = new ByteArrayOutputStream();

    public ComDriver(PosInterface posInterface, SerialPortConfigBean config) {
        this.posInterface = posInterface;
        this.config = config;
    }

    @Override
    public void run() {
        PrinterObserverManager.getInstance().notifyState(posInterface, 0);
    }

    public ConnectStateEnum getConnectState() {
        return ConnectStateEnum.NoConnect;
    }

    public synchronized void write(byte[] msg) {
        written.write(msg, 0, msg.length);
    }

    public void writeASync(byte[] msg) {
        write(msg);
    }

    public byte[] readMsg() {
        return new byte[0];
    }

    public void close() {
    }
}
