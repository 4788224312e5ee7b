// Stand-in for the Wintec cash box AIDL (not served by Maven).
package cn.wintec.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface CashboxService extends IInterface {

    void DRW_Init(int mode) throws RemoteException;

    void DRW_Open() throws RemoteException;

    abstract class Stub {
        public static CashboxService asInterface(IBinder binder) {
            // Always null here; generated AIDL code returns a proxy for a non-null binder.
            return null;
        }
    }
}
