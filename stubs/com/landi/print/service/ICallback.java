// Stand-in for the Landi print service AIDL (not served by Maven): the print result callback.
package com.landi.print.service;

import android.os.RemoteException;

public interface ICallback {

    void onPrintResult(boolean result, int status, String message) throws RemoteException;

    abstract class Stub implements ICallback {
    }
}
