// Stand-in for the Newland device service AIDL (not served by Maven): hands out the printer and cash box binders.
package com.newland.aidl.deviceService;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AidlDeviceService extends IInterface {

    IBinder getPrinter() throws RemoteException;

    IBinder getCashBox() throws RemoteException;

    abstract class Stub {
        /**
         * No Newland service runs here; a binder never reaches this.
         */
        public static AidlDeviceService asInterface(IBinder binder) {
            return null;
        }
    }
}
