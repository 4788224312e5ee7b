// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the base station Ethernet settings read.
package com.synetec.omnidriver.aidl.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.Map;

public interface GetEthernetCfgListener extends IInterface {

    void onSuccess(Map<String, String> config) throws RemoteException;

    void onFail(int error) throws RemoteException;

    abstract class Stub extends Binder implements GetEthernetCfgListener {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static GetEthernetCfgListener asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof GetEthernetCfgListener ? (GetEthernetCfgListener) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
