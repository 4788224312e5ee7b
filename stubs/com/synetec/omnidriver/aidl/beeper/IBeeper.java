// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the beeper.
package com.synetec.omnidriver.aidl.beeper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.synetec.omnidriver.aidl.type.IntWrapper;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

public interface IBeeper extends IInterface {

    ResultWrapper openDevice(int mode) throws RemoteException;

    ResultWrapper closeDevice() throws RemoteException;

    ResultWrapper setBeepVolume(int volume) throws RemoteException;

    ResultWrapper getBeepVolume(IntWrapper volume) throws RemoteException;

    ResultWrapper setBeepFrequency(int frequency) throws RemoteException;

    ResultWrapper getBeepFrequency(IntWrapper frequency) throws RemoteException;

    ResultWrapper startBeep(int timeMs) throws RemoteException;

    ResultWrapper stopBeep() throws RemoteException;

    abstract class Stub extends Binder implements IBeeper {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static IBeeper asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof IBeeper ? (IBeeper) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
