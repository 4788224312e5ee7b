// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the base station serial port.
package com.synetec.omnidriver.aidl.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.synetec.omnidriver.aidl.type.BooleanWrapper;
import com.synetec.omnidriver.aidl.type.BytesWrapper;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

public interface IBasePort extends IInterface {

    ResultWrapper openDevice(int bps, int dbs, int par) throws RemoteException;

    ResultWrapper closeDevice() throws RemoteException;

    ResultWrapper writeData(byte[] buffer, long timeout) throws RemoteException;

    ResultWrapper readData(int expectedLen, BytesWrapper data, long timeout) throws RemoteException;

    ResultWrapper isBufferEmpty(BooleanWrapper empty) throws RemoteException;

    ResultWrapper clearBuffer() throws RemoteException;

    abstract class Stub extends Binder implements IBasePort {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static IBasePort asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof IBasePort ? (IBasePort) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
