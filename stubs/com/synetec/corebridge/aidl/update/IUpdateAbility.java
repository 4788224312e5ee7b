// Stand-in for the Synetec CoreBridge AIDL (not served by Maven): the system update.
package com.synetec.corebridge.aidl.update;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.synetec.corebridge.aidl.type.IntWrapper;
import com.synetec.corebridge.aidl.type.ResultWrapper;
import com.synetec.corebridge.aidl.type.StringWrapper;
import java.util.List;

public interface IUpdateAbility extends IInterface {

    ResultWrapper getTermSwInfo(StringWrapper swInfo) throws RemoteException;

    ResultWrapper update(List<String> updateFiles, Bundle updateOptions, IUpdateCallback callback, IntWrapper updateId) throws RemoteException;

    ResultWrapper getUpdateResult(int updateId, UpdateResult result) throws RemoteException;

    ResultWrapper getUpdateStatus(UpdateStatus status) throws RemoteException;

    abstract class Stub extends Binder implements IUpdateAbility {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static IUpdateAbility asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof IUpdateAbility ? (IUpdateAbility) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
