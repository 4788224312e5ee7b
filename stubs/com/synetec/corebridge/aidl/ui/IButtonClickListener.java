// Stand-in for the Synetec CoreBridge AIDL (not served by Maven): a dialog button click.
package com.synetec.corebridge.aidl.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IButtonClickListener extends IInterface {

    void onClick(String viewId) throws RemoteException;

    abstract class Stub extends Binder implements IButtonClickListener {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static IButtonClickListener asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof IButtonClickListener ? (IButtonClickListener) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
