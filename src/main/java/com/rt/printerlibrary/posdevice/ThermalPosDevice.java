/*
 * Printer device whose methods pass each call to the PosInterface held by RTPosDevice; only
 * connect and getConnectState check for a missing interface.
 */
package com.rt.printerlibrary.posdevice;

import com.rt.printerlibrary.enumerate.ConnectStateEnum;

public class ThermalPosDevice extends RTPosDevice {


    @Override
    public void connect(Object obj) throws Exception {
        if(posInterface == null){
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
        // With no interface the device reports NoConnect instead of failing, so its state can be
        // polled before setup.
        if(posInterface == null){
            return ConnectStateEnum.NoConnect;
        }
        return posInterface.getConnectState();
    }

    @Override
    public byte[] readMsg() {
        return posInterface.readMsg();
    }

    @Override
    public void writeMsg(byte[] msg) {
        posInterface.writeMsg(msg);
    }

    @Override
    public void writeMsgAsync(byte[] msg) {
        posInterface.writeMsgAsync(msg);
    }


}
