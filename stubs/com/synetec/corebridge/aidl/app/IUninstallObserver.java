// Stand-in for the Synetec CoreBridge AIDL (not served by Maven): the result of an app uninstall.
package com.synetec.corebridge.aidl.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IUninstallObserver extends IInterface {

    abstract class Stub extends Binder implements IUninstallObserver {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static IUninstallObserver asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof IUninstallObserver ? (IUninstallObserver) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
