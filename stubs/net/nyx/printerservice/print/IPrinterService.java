// Stand-in for the NYX printer service AIDL (not served by Maven): the service's printer, display, scanner and cash box calls.
package net.nyx.printerservice.print;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPrinterService extends IInterface {

    int printEscposData(byte[] data) throws RemoteException;

    int configLcd(int opt) throws RemoteException;

    int showLcdBitmap(Bitmap bitmap) throws RemoteException;

    int setLcdLogo(Bitmap bitmap) throws RemoteException;

    void triggerQscScan() throws RemoteException;

    int openCashBox() throws RemoteException;

    abstract class Stub {
        /**
         * No NYX print service runs here, so there is no proxy for a binder.
         */
        public static IPrinterService asInterface(IBinder binder) {
            // Always null; generated AIDL stubs return a proxy for non-null binders.
            return null;
        }
    }
}
