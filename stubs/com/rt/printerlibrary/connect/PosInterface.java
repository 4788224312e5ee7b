// Stand-in for the Rongta printer library (not served by Maven): the transport a device talks through.
package com.rt.printerlibrary.connect;

import com.rt.printerlibrary.enumerate.ConnectStateEnum;
import com.rt.printerlibrary.utils.ConnectListener;
import com.rt.printerlibrary.utils.PrintListener;

public abstract class PosInterface {

    protected Object configObject;
    protected ConnectListener connectListener;

    public void setConfigObject(Object configObject) {
        this.configObject = configObject;
    }

    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public abstract void connect(Object configObj) throws Exception;

    public abstract void disConnect();

    public abstract ConnectStateEnum getConnectState();

    public abstract void writeMsg(byte[] msg);

    public abstract void writeMsgAsync(byte[] msg);

    public abstract byte[] readMsg();

    public abstract int getSendintervalMs();

    public abstract void setSendintervalMs(int sendintervalms);

    public abstract void setPrintListener(PrintListener printListener);

    public abstract boolean getIsPrinting();

    public abstract boolean getisAlwaysReadInputStream();

    public abstract void setAlwaysReadInputStream(boolean bresult);
}
