// Stand-in for the Synetec CoreBridge AIDL (not served by Maven): input events.
package com.synetec.corebridge.aidl.input;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInputEventListener extends IInterface {

    void onInput(InputEvent event) throws RemoteException;

    abstract class Stub extends Binder implements IInputEventListener {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static IInputEventListener asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof IInputEventListener ? (IInputEventListener) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
