// Stand-in for the Meituan hardware service SDK (not served by Maven): print result callback.
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.os.RemoteException;

public interface IPrintCallback {

    void onSuccess() throws RemoteException;

    void onFailure(int errorCode, String errorMessage) throws RemoteException;

    abstract class Stub implements IPrintCallback {
    }
}
