// Stand-in for the Synetec CoreBridge AIDL (not served by Maven): the location settings.
package com.synetec.corebridge.aidl.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.synetec.corebridge.aidl.type.IntWrapper;
import com.synetec.corebridge.aidl.type.ResultWrapper;

public interface ILocationAbility extends IInterface {

    ResultWrapper setLocationMode(int mode) throws RemoteException;

    ResultWrapper getLocationMode(IntWrapper mode) throws RemoteException;

    abstract class Stub extends Binder implements ILocationAbility {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static ILocationAbility asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof ILocationAbility ? (ILocationAbility) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
