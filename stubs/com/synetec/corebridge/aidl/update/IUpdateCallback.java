// Stand-in for the Synetec CoreBridge AIDL (not served by Maven): the progress of a system update.
package com.synetec.corebridge.aidl.update;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IUpdateCallback extends IInterface {

    void onStart() throws RemoteException;

    void onProgress(int progress) throws RemoteException;

    void onFinish(UpdateResult updateResult) throws RemoteException;

    abstract class Stub extends Binder implements IUpdateCallback {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static IUpdateCallback asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof IUpdateCallback ? (IUpdateCallback) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
