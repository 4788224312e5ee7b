// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the base station.
package com.synetec.omnidriver.aidl.base;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.synetec.omnidriver.aidl.type.IntWrapper;
import com.synetec.omnidriver.aidl.type.ResultWrapper;
import com.synetec.omnidriver.aidl.type.StringWrapper;
import java.util.List;

public interface IBase extends IInterface {

    ResultWrapper openDevice(int mode) throws RemoteException;

    ResultWrapper closeDevice() throws RemoteException;

    IBinder getBasePort(Bundle bundle) throws RemoteException;

    IBinder getBaseEthernet(Bundle bundle) throws RemoteException;

    ResultWrapper getBaseStatus(IntWrapper status) throws RemoteException;

    ResultWrapper getVersion(int type, StringWrapper version) throws RemoteException;

    ResultWrapper getSupportDevices(List<String> devices) throws RemoteException;

    ResultWrapper connectWifi(String ssid, String password, OnBaseListener listener) throws RemoteException;

    ResultWrapper callPairActivity() throws RemoteException;

    ResultWrapper pairBase(OnBaseListener listener) throws RemoteException;

    ResultWrapper unpairBase(OnBaseListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IBase {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static IBase asInterface(IBinder binder) {
            // Null here for any binder that is not itself an IBase; AIDL-generated code would wrap
            // such a non-null binder in a proxy.
            return binder instanceof IBase ? (IBase) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
