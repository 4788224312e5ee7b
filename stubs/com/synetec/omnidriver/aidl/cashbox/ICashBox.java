// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the cash box.
package com.synetec.omnidriver.aidl.cashbox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

public interface ICashBox extends IInterface {

    ResultWrapper openBox() throws RemoteException;

    ResultWrapper setCtrlKeyEnabled(boolean enabled) throws RemoteException;

    abstract class Stub extends Binder implements ICashBox {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static ICashBox asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof ICashBox ? (ICashBox) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
