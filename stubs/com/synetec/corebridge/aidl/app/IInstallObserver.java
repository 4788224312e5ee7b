// Stand-in for the Synetec CoreBridge AIDL (not served by Maven): the result of an app install.
package com.synetec.corebridge.aidl.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IInstallObserver extends IInterface {

    abstract class Stub extends Binder implements IInstallObserver {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static IInstallObserver asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof IInstallObserver ? (IInstallObserver) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
