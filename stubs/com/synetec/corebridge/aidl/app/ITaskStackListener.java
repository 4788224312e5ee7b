// Stand-in for the Synetec CoreBridge AIDL (not served by Maven): task stack changes.
package com.synetec.corebridge.aidl.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ITaskStackListener extends IInterface {

    abstract class Stub extends Binder implements ITaskStackListener {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static ITaskStackListener asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof ITaskStackListener ? (ITaskStackListener) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
