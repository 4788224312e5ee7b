// Stand-in for the Wintec device service AIDL (not served by Maven): hands out the scale and cash box binders.
package cn.wintec.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface WintecManagerService extends IInterface {

    IBinder getScaleService() throws RemoteException;

    IBinder getCashboxService() throws RemoteException;

    abstract class Stub {
        /**
         * No Wintec service runs here; a binder never reaches this.
         */
        public static WintecManagerService asInterface(IBinder binder) {
            return null;
        }
    }
}
