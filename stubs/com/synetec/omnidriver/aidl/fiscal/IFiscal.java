// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the fiscal module.
package com.synetec.omnidriver.aidl.fiscal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.synetec.omnidriver.aidl.type.BytesWrapper;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

public interface IFiscal extends IInterface {

    ResultWrapper openDevice(int mode) throws RemoteException;

    ResultWrapper closeDevice() throws RemoteException;

    ResultWrapper powerUp() throws RemoteException;

    ResultWrapper powerDown() throws RemoteException;

    ResultWrapper writeData(byte[] buffer) throws RemoteException;

    ResultWrapper readData(int expectedLen, BytesWrapper data) throws RemoteException;

    abstract class Stub extends Binder implements IFiscal {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static IFiscal asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof IFiscal ? (IFiscal) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
