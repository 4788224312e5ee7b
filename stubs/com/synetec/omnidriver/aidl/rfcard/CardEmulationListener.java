// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the result of a card emulation.
package com.synetec.omnidriver.aidl.rfcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface CardEmulationListener extends IInterface {

    void onSuccess() throws RemoteException;

    void onFail(int error) throws RemoteException;

    abstract class Stub extends Binder implements CardEmulationListener {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static CardEmulationListener asInterface(IBinder binder) {
            // Remote binders give null here, not AIDL proxies.
            return binder instanceof CardEmulationListener ? (CardEmulationListener) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
