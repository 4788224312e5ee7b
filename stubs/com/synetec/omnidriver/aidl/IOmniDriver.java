// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the driver service that hands out the devices. No such service runs here.
package com.synetec.omnidriver.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOmniDriver extends IInterface {

    String getVersion() throws RemoteException;

    void setLogLevel(int level) throws RemoteException;

    void init(Bundle param, IBinder client) throws RemoteException;

    int getApiLevel() throws RemoteException;

    void destroy() throws RemoteException;

    IBinder getPrinter(Bundle param) throws RemoteException;

    IBinder getPrinter(int type, Bundle param) throws RemoteException;

    IBinder getVectorPrinter(Bundle param) throws RemoteException;

    IBinder getVectorPrinter(int type, Bundle param) throws RemoteException;

    IBinder getCanvasPrinter(Bundle param) throws RemoteException;

    IBinder getCanvasPrinter(int type, Bundle param) throws RemoteException;

    IBinder getICCardReader(Bundle param) throws RemoteException;

    IBinder getICCardReader(int type, Bundle param) throws RemoteException;

    IBinder getScanner(Bundle param) throws RemoteException;

    IBinder getScanner(int type, Bundle param) throws RemoteException;

    IBinder getBeeper(Bundle param) throws RemoteException;

    IBinder getBeeper(int type, Bundle param) throws RemoteException;

    IBinder getCashBox(Bundle param) throws RemoteException;

    IBinder getCashBox(int type, Bundle param) throws RemoteException;

    IBinder getLed(Bundle param) throws RemoteException;

    IBinder getLed(int type, Bundle param) throws RemoteException;

    IBinder getMagCardReader(Bundle param) throws RemoteException;

    IBinder getMagCardReader(int type, Bundle param) throws RemoteException;

    IBinder getRFCardReader(Bundle param) throws RemoteException;

    IBinder getRFCardReader(int type, Bundle param) throws RemoteException;

    IBinder getSerialPort(Bundle param) throws RemoteException;

    IBinder getSerialPort(int type, Bundle param) throws RemoteException;

    IBinder getModem(Bundle param) throws RemoteException;

    IBinder getModem(int type, Bundle param) throws RemoteException;

    IBinder getLamp(Bundle param) throws RemoteException;

    IBinder getLamp(int type, Bundle param) throws RemoteException;

    IBinder getBase(Bundle param) throws RemoteException;

    IBinder getBase(int type, Bundle param) throws RemoteException;

    IBinder getDecoder(Bundle param) throws RemoteException;

    IBinder getDecoder(int type, Bundle param) throws RemoteException;

    IBinder getFiscal(Bundle param) throws RemoteException;

    IBinder getFiscal(int type, Bundle param) throws RemoteException;

    /**
     * Unlike a generated Stub, there is no onTransact override, so incoming binder calls never
     * reach these methods.
     */
    abstract class Stub extends Binder implements IOmniDriver {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static IOmniDriver asInterface(IBinder binder) {
            // Null here for a null binder and for any binder that is not itself an IOmniDriver;
            // AIDL-generated code wraps such a non-null binder in a proxy instead.
            return binder instanceof IOmniDriver ? (IOmniDriver) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
