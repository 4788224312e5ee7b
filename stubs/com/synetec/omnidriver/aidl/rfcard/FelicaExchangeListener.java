// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the result of a FeliCa exchange.
package com.synetec.omnidriver.aidl.rfcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface FelicaExchangeListener extends IInterface {

    void onSuccess(byte[] data) throws RemoteException;

    void onFail(int errorCode) throws RemoteException;

    abstract class Stub extends Binder implements FelicaExchangeListener {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static FelicaExchangeListener asInterface(IBinder binder) {
            // Remote binders give null here, not AIDL proxies.
            return binder instanceof FelicaExchangeListener ? (FelicaExchangeListener) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
