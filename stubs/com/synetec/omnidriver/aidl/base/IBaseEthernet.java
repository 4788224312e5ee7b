// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the base station Ethernet port.
package com.synetec.omnidriver.aidl.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.synetec.omnidriver.aidl.type.ResultWrapper;
import java.util.List;
import java.util.Map;

public interface IBaseEthernet extends IInterface {

    ResultWrapper openDevice() throws RemoteException;

    ResultWrapper closeDevice() throws RemoteException;

    ResultWrapper setConfig(Map<String, String> configs, OnBaseListener listener) throws RemoteException;

    ResultWrapper getConfig(List<String> keys, GetEthernetCfgListener listener) throws RemoteException;

    ResultWrapper loadEthernetConfigs(byte[] configs, OnBaseListener listener) throws RemoteException;

    ResultWrapper exportEthernetConfigs(ExportCfgListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IBaseEthernet {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static IBaseEthernet asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof IBaseEthernet ? (IBaseEthernet) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
