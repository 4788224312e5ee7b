// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the base station Ethernet settings exported.
package com.synetec.omnidriver.aidl.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ExportCfgListener extends IInterface {

    void onSuccess(byte[] configs) throws RemoteException;

    void onFail(int error) throws RemoteException;

    abstract class Stub extends Binder implements ExportCfgListener {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static ExportCfgListener asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof ExportCfgListener ? (ExportCfgListener) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
