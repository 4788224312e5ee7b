// Stand-in for the Newland printer AIDL (not served by Maven): the print result listener.
package com.newland.aidl.printer;

import android.os.RemoteException;

public interface AidlPrinterListener {

    void onError(int errorCode, String msg) throws RemoteException;

    void onFinish() throws RemoteException;

    /**
     * This stub is no Binder, unlike an AIDL-generated stub, so it cannot be handed to another
     * process.
     */
    abstract class Stub implements AidlPrinterListener {
    }
}
