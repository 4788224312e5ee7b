// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the result of a print.
package com.synetec.omnidriver.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnPrintListener extends IInterface {

    void onFinish() throws RemoteException;

    void onFail(int error) throws RemoteException;

    abstract class Stub extends Binder implements OnPrintListener {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static OnPrintListener asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof OnPrintListener ? (OnPrintListener) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
