/*
 * Printer device that forwards connection, state queries, reads and writes to the PosInterface
 * stored in RTPosDevice. Only connect and getConnectState handle a missing interface; the other
 * calls delegate straight through.
 */
package com.rt.printerlibrary.posdevice;

import com.rt.printerlibrary.enumerate.ConnectStateEnum;

public class LabelPosDevice extends RTPosDevice{

    @Override
    public void connect(Object obj) throws Exception {
        // Without an interface there is nothing to open, so the call returns quietly instead of
        // failing.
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
