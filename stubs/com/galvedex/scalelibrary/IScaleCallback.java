// Stand-in for the Galvedex scale service AIDL (not served by Maven): the callback that receives readings.
package com.galvedex.scalelibrary;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IScaleCallback extends IInterface {

    void getData(int info, int weight, int status) throws RemoteException;

    void getPrice(int info, int weight, int price, String unitPrice, String total, int result) throws RemoteException;

    void error(int code) throws RemoteException;

    abstract class Stub extends Binder implements IScaleCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
