// Stand-in for the Wintec scale AIDL (not served by Maven).
package cn.wintec.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ScaleService extends IInterface {

    void SCL_Open(String path, ScaleListener listener) throws RemoteException;

    void SCL_Close() throws RemoteException;

    void SCL_send_tare(ScaleInstructionListener listener) throws RemoteException;

    void SCL_send_zero(ScaleInstructionListener listener) throws RemoteException;

    abstract class Stub {
        /**
         * Always null; generated AIDL gives a proxy for non-null binders.
         */
        public static ScaleService asInterface(IBinder binder) {
            return null;
        }
    }
}
