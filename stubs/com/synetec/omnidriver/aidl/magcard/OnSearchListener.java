// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the result of a magnetic card search.
package com.synetec.omnidriver.aidl.magcard;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnSearchListener extends IInterface {

    void onCardSwipe(Bundle tracks) throws RemoteException;

    void onFail(int error) throws RemoteException;

    abstract class Stub extends Binder implements OnSearchListener {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static OnSearchListener asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof OnSearchListener ? (OnSearchListener) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
