// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the magnetic card reader.
package com.synetec.omnidriver.aidl.magcard;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

public interface IMagCardReader extends IInterface {

    ResultWrapper openDevice(int mode) throws RemoteException;

    ResultWrapper closeDevice() throws RemoteException;

    ResultWrapper searchCard(Bundle option, OnSearchListener listener) throws RemoteException;

    ResultWrapper stopSearch() throws RemoteException;

    abstract class Stub extends Binder implements IMagCardReader {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static IMagCardReader asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof IMagCardReader ? (IMagCardReader) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
