// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the FeliCa card reader.
package com.synetec.omnidriver.aidl.rfcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.synetec.omnidriver.aidl.type.BytesWrapper;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

public interface IFelicaCardReader extends IInterface {

    ResultWrapper setParamConfig(int name, int value) throws RemoteException;

    ResultWrapper exchangeData(int timeoutMs, byte[] sendData, BytesWrapper replyData) throws RemoteException;

    ResultWrapper exchangeDataAsync(int timeoutMs, byte[] sendData, FelicaExchangeListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IFelicaCardReader {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static IFelicaCardReader asInterface(IBinder binder) {
            // Remote binders give null here; generated AIDL returns a proxy.
            return binder instanceof IFelicaCardReader ? (IFelicaCardReader) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
