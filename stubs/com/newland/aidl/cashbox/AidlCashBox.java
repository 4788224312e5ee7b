// Stand-in for the Newland cash box AIDL (not served by Maven).
package com.newland.aidl.cashbox;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AidlCashBox extends IInterface {

    boolean openCashBox(Bundle bundle) throws RemoteException;

    abstract class Stub {
        /**
         * Gives null for every binder in this stub, unlike an AIDL-generated stub, which wraps a
         * remote binder in a proxy.
         */
        public static AidlCashBox asInterface(IBinder binder) {
            return null;
        }
    }
}
