// Stand-in for the Meituan printer service AIDL (not served by Maven): the service's printer calls.
package com.meituan.printerservice2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface PrinterManager extends IInterface {

    boolean isPrinterExist() throws RemoteException;

    void print(byte[] data, PrintCallback callback) throws RemoteException;

    abstract class Stub {
        /**
         * No Meituan print service runs here, so there is no proxy for a binder.
         */
        public static PrinterManager asInterface(IBinder binder) {
            return null;
        }
    }
}
