// Stand-in for the Wintec scale AIDL (not served by Maven): result of tare and zero.
package cn.wintec.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface ScaleInstructionListener extends IInterface {

    void onResult(int result) throws RemoteException;
}
