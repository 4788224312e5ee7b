// Stand-in for the Evmerio platform service AIDL (not served by Maven): the service's cash box call. No such service runs here.
package com.evmerio.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPlatformService extends IInterface {

    void openCashBox() throws RemoteException;

    abstract class Stub {
        /**
         * No Evmerio platform service runs here, so there is no proxy for a binder.
         */
        public static IPlatformService asInterface(IBinder binder) {
            return null;
        }
    }
}
