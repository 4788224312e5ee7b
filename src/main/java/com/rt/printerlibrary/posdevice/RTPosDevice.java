/*
 * Base class for printer devices. It holds one PosInterface, injected by setPosInterface, through
 * which subclasses open, read, write and close the connection, and it also stores a name. The
 * listener, printing-state and interval calls pass through to that interface, so it must be set
 * first. getprinterStausMsg combines a write and a read into a single status request.
 */
package com.rt.printerlibrary.posdevice;

import com.rt.printerlibrary.connect.PosInterface;
import com.rt.printerlibrary.enumerate.ConnectStateEnum;
import com.rt.printerlibrary.utils.ConnectListener;
import com.rt.printerlibrary.utils.PrintListener;

public abstract class RTPosDevice<T> {

    public PosInterface posInterface;
    public String piName;



    public void setPosInterface(PosInterface io ) {

        this.posInterface = io;
    }

    public PosInterface getPosInterface(){
        return this.posInterface;
    }

    public void setPiName(String piName){
        this.piName = piName;
    }

    public String getPiName(){
        return piName;
    }

    /**
     * T is the connection argument type; the subclasses shown extend the raw type, so their
     * connect takes Object.
     */
    public abstract void connect(T obj) throws Exception;

    public abstract void disConnect();

    public abstract ConnectStateEnum getConnectState();

    public abstract byte[] readMsg();

    public abstract void writeMsg( byte[] msg);

    public abstract void writeMsgAsync(byte[] msg);

    public void setConnectListener(ConnectListener connectListener){
        posInterface.setConnectListener(connectListener);
    }

    public void setPrintListener(PrintListener printListener){
        posInterface.setPrintListener(printListener);
    }

    public boolean getIsPrinting() {
        return posInterface.getIsPrinting();
    }

    public void setAlwaysReadInputStream(boolean isReadInputStream) {
        if (posInterface != null) {
            posInterface.setAlwaysReadInputStream(isReadInputStream);
        }
    }

    /**
     * Returns 0 when no interface is set, so the caller cannot tell this case apart from a
     * configured interval of zero.
     */
    public int getSendintervalMs() {
        if (posInterface != null) {
            return posInterface.getSendintervalMs();
        }
        return 0;
    }

    public void setSendintervalMs(int sendintervalMs) {
        if (posInterface != null) {
            posInterface.setSendintervalMs(sendintervalMs);
        }
    }

    /**
     * Returns an empty array when no interface is set; otherwise it returns whatever readMsg
     * yields after the command is written.
     */
    public byte[] getprinterStausMsg(byte[] getStatusCmd) {
        byte[] outPut = new byte[0];
        if (posInterface != null) {
            // Pause the background reader so the status reply can be read directly
            boolean isRead = posInterface.getisAlwaysReadInputStream();
            if (isRead) {
                setAlwaysReadInputStream(false);
            }
            try {
                writeMsg(getStatusCmd);
                outPut = readMsg();

            } finally {
                // Restoring in finally means that even if the write or read throws, background
                // reading goes back to its state before the call.
                if (isRead) {
                    setAlwaysReadInputStream(true);

                }

            }

        }
        return outPut;
    }


}
