// Stand-in for the AIDL of the separate AI goods-matching plugin app (package com.talvatia.pay.ai, not in this tree): the callback the plugin reports on.
package com.talvatia.pay.ai;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface FyAIRemoteCallback extends IInterface {

    void aiInitResult(int code, String message) throws RemoteException;

    void aiUpdateResult(int code, String message) throws RemoteException;

    void aiMarkResult(int code, String message) throws RemoteException;

    void aiOnEventMatching(List<String> plus, String tag, String imgPath) throws RemoteException;

    abstract class Stub extends Binder implements FyAIRemoteCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
