// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the serial port.
package com.synetec.omnidriver.aidl.serialport;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.synetec.omnidriver.aidl.type.BooleanWrapper;
import com.synetec.omnidriver.aidl.type.BytesWrapper;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

public interface ISerialPort extends IInterface {

    ResultWrapper openDevice(int mode) throws RemoteException;

    ResultWrapper closeDevice() throws RemoteException;

    ResultWrapper initConfig(int bps, int dbs, int par) throws RemoteException;

    ResultWrapper writeData(byte[] buffer, int timeout) throws RemoteException;

    ResultWrapper readData(int expectedLen, BytesWrapper data, int timeout) throws RemoteException;

    ResultWrapper clearInputBuffer() throws RemoteException;

    ResultWrapper isRxBufferEmpty(BooleanWrapper empty) throws RemoteException;

    ResultWrapper isTxBufferEmpty(BooleanWrapper empty) throws RemoteException;

    abstract class Stub extends Binder implements ISerialPort {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static ISerialPort asInterface(IBinder binder) {
            // A binder that isn't itself an ISerialPort gives null, remote ones included; a
            // generated AIDL stub wraps those in a proxy.
            return binder instanceof ISerialPort ? (ISerialPort) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
