// Stand-in for the Synetec CoreBridge AIDL (not served by Maven): the system service that hands out the abilities. No such service runs here.
package com.synetec.corebridge.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICoreBridge extends IInterface {

    String getVersion() throws RemoteException;

    void setLogLevel(int level) throws RemoteException;

    void init(Bundle param, IBinder client) throws RemoteException;

    int getApiLevel() throws RemoteException;

    void destroy() throws RemoteException;

    IBinder getAppAbility(Bundle param) throws RemoteException;

    IBinder getEthernetAbility(Bundle param) throws RemoteException;

    IBinder getInputAbility(Bundle param) throws RemoteException;

    IBinder getLocationAbility(Bundle param) throws RemoteException;

    IBinder getLogAbility(Bundle param) throws RemoteException;

    IBinder getPowerAbility(Bundle param) throws RemoteException;

    IBinder getResetAbility(Bundle param) throws RemoteException;

    IBinder getSettingAbility(Bundle param) throws RemoteException;

    IBinder getSystemAbility(Bundle param) throws RemoteException;

    IBinder getTelephonyAbility(Bundle param) throws RemoteException;

    IBinder getUIAbility(Bundle param) throws RemoteException;

    IBinder getUpdateAbility(Bundle param) throws RemoteException;

    abstract class Stub extends Binder implements ICoreBridge {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static ICoreBridge asInterface(IBinder binder) {
            // A remote binder gives null here, while generated AIDL code wraps it in a proxy.
            return binder instanceof ICoreBridge ? (ICoreBridge) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
