// Stand-in for the Landi cash box AIDL (not served by Maven).
package com.landicorp.financekit.cashbox;

import android.os.IBinder;
import android.os.RemoteException;

public interface ICashBox {

    void openBox() throws RemoteException;

    abstract class Stub {
        /**
         * Gives null for every binder in this stub, unlike an AIDL-generated stub, which wraps a
         * remote binder in a proxy.
         */
        public static ICashBox asInterface(IBinder binder) {
            return null;
        }
    }
}
