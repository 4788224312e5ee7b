// Stand-in for the Meituan printer service AIDL (not served by Maven): print result callback.
package com.meituan.printerservice2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface PrintCallback extends IInterface {

    void onSuccess() throws RemoteException;

    void onFailure(int errorCode, String errorMessage) throws RemoteException;

    /**
     * Unlike generated AIDL stubs, no onTransact here dispatches binder calls.
     */
    abstract class Stub extends Binder implements PrintCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
