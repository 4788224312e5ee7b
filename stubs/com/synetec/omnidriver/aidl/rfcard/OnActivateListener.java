// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the result of a contactless card activation.
package com.synetec.omnidriver.aidl.rfcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnActivateListener extends IInterface {

    void onCardActivate(ActivateCardResult activateResult) throws RemoteException;

    void onFail(int error) throws RemoteException;

    abstract class Stub extends Binder implements OnActivateListener {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static OnActivateListener asInterface(IBinder binder) {
            // Remote binders give null here, not AIDL proxies.
            return binder instanceof OnActivateListener ? (OnActivateListener) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
