package com.synetec.omnidriver.aidl.led;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.omnidriver.aidl.type.ResultWrapper;

public interface ILed extends IInterface {
    /**
     * Both sides write or check this token on every user call. Changing it breaks any peer still
     * built with the old string.
     */
    String DESCRIPTOR = "com.synetec.omnidriver.aidl.led.ILed";

    ResultWrapper openDevice(int i) throws RemoteException;

    ResultWrapper closeDevice() throws RemoteException;

    ResultWrapper turnOn(int i) throws RemoteException;

    ResultWrapper turnOff(int i) throws RemoteException;

    abstract class Stub extends Binder implements ILed {

        /**
         * These codes are the wire contract with the service. The switch and the Proxy both use
         * them.
         */
        static final int TRANSACTION_closeDevice = 2;
        static final int TRANSACTION_openDevice = 1;
        static final int TRANSACTION_turnOff = 4;
        static final int TRANSACTION_turnOn = 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local Stub when the binder is in this process, so calls skip parceling.
         * Otherwise it returns a Proxy, and a null binder gives null.
         */
        public static ILed asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iinterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iinterface != null && (iinterface instanceof ILed))
                return (ILed) iinterface;
            else
                return new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads the request in the order Proxy writes it: one int for every method
         * except closeDevice, which reads none.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
                throws RemoteException {
            // Only codes from IBinder.FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION carry the
            // interface token. System codes skip the check.
            if (i >= FIRST_CALL_TRANSACTION
                    && i <= LAST_CALL_TRANSACTION)
                parcel.enforceInterface(DESCRIPTOR);
            switch (i) {
                default:
                    return super.onTransact(i, parcel, parcel1, j);

                // IBinder.INTERFACE_TRANSACTION replies with the descriptor and reads nothing.
                case INTERFACE_TRANSACTION:
                    parcel1.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_openDevice:
                    int k = parcel.readInt();
                    ResultWrapper resultwrapper3 = openDevice(k);
                    parcel1.writeNoException();
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE. A null result goes out
                    // as a 0 marker alone.
                    _Parcel.writeTypedObject(parcel1, resultwrapper3, 1);
                    return true;

                case TRANSACTION_closeDevice:
                    ResultWrapper resultwrapper2 = closeDevice();
                    parcel1.writeNoException();
                    _Parcel.writeTypedObject(parcel1, resultwrapper2, 1);
                    return true;

                case TRANSACTION_turnOn:
                    int l = parcel.readInt();
                    ResultWrapper resultwrapper1 = turnOn(l);
                    parcel1.writeNoException();
                    _Parcel.writeTypedObject(parcel1, resultwrapper1, 1);
                    return true;

                case TRANSACTION_turnOff:
                    int i1 = parcel.readInt();
                    ResultWrapper resultwrapper = turnOff(i1);
                    parcel1.writeNoException();
                    _Parcel.writeTypedObject(parcel1, resultwrapper, 1);
                    return true;
            }
        }

        private static class Proxy
                implements ILed {

            private IBinder mRemote;

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public ResultWrapper openDevice(int i) throws RemoteException {
                // Both pooled parcels are recycled in finally, even when transact or readException
                // throws.
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                ResultWrapper resultwrapper;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(i);
                    mRemote.transact(Stub.TRANSACTION_openDevice, parcel, parcel1, 0);
                    // Rethrows an exception the service wrote instead of writeNoException, before
                    // the result is read.
                    parcel1.readException();
                    resultwrapper = _Parcel.readTypedObject(parcel1, ResultWrapper.CREATOR);
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return resultwrapper;
            }

            Proxy(IBinder ibinder) {
                mRemote = ibinder;
            }

            @Override
            public ResultWrapper closeDevice() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                ResultWrapper resultwrapper;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_closeDevice, parcel, parcel1, 0);
                    parcel1.readException();
                    resultwrapper = _Parcel.readTypedObject(parcel1, ResultWrapper.CREATOR);
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return resultwrapper;
            }

            @Override
            public ResultWrapper turnOn(int i) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                ResultWrapper resultwrapper;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(i);
                    mRemote.transact(Stub.TRANSACTION_turnOn, parcel, parcel1, 0);
                    parcel1.readException();
                    resultwrapper = _Parcel.readTypedObject(parcel1, ResultWrapper.CREATOR);
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return resultwrapper;
            }

            @Override
            public ResultWrapper turnOff(int i) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                ResultWrapper resultwrapper;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(i);
                    mRemote.transact(Stub.TRANSACTION_turnOff, parcel, parcel1, 0);
                    parcel1.readException();
                    resultwrapper = _Parcel.readTypedObject(parcel1, ResultWrapper.CREATOR);
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return resultwrapper;
            }
        }
    }


    /**
     * Every method returns null, asBinder included.
     */
    class Default
            implements ILed {

        @Override
        public ResultWrapper openDevice(int i) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper closeDevice() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper turnOn(int i) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper turnOff(int i) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }


    class _Parcel {

        /**
         * Reads a marker int first: 0 gives null with nothing more to read, and any other value
         * means the object follows.
         */
        private static <T> T readTypedObject(Parcel parcel,
                                             Parcelable.Creator<T> parcelablecreator) {
            if (parcel.readInt() != 0) {
                return parcelablecreator.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * Writes 1 and then the object, or 0 alone for null. This must stay matched with
         * readTypedObject.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T t, int i) {
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, i);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
