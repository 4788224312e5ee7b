/*
 * Printer device that delegates every operation to the PosInterface held by RTPosDevice, as the
 * other device types do, but it serialises its two write methods on this instance.
 */
package com.rt.printerlibrary.posdevice;

import com.rt.printerlibrary.enumerate.ConnectStateEnum;

public class PinPosDevice extends RTPosDevice {



    @Override
    public void connect(Object obj) throws Exception {
        if (posInterface == null) {
            return;
        }

        posInterface.connect(obj);
    }

    @Override
    public void disConnect() {
        posInterface.disConnect();
    }

    @Override
    public ConnectStateEnum getConnectState() {
        if (posInterface == null) {
            return ConnectStateEnum.NoConnect;
        }
        return posInterface.getConnectState();
    }

    @Override
    public byte[] readMsg() {
        return posInterface.readMsg();
    }

    @Override
    public synchronized void writeMsg(byte[] msg) {
        posInterface.writeMsg(msg);
    }

    @Override
    public synchronized void writeMsgAsync(byte[] msg) {
        posInterface.writeMsgAsync(msg);
    }



}
