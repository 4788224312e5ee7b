// Stand-in for the Wintec scale AIDL (not served by Maven): weight readings.
package cn.wintec.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ScaleListener extends IInterface {

    void onWeightResult(double totalWeight, double netWeight, boolean isStandard, int weightFlag,
                        boolean isOverWeighed, boolean stopFlag) throws RemoteException;

    abstract class Stub implements ScaleListener {
        /**
         * Null here; a generated AIDL Stub extends Binder and returns itself.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
