// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the result of a base station call.
package com.synetec.omnidriver.aidl.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnBaseListener extends IInterface {

    void onSuccess() throws RemoteException;

    void onFail(int error) throws RemoteException;

    abstract class Stub extends Binder implements OnBaseListener {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static OnBaseListener asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof OnBaseListener ? (OnBaseListener) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
