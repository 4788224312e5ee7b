/*
 * Exposes an LED controller over Binder through four calls: opening and closing the device, and
 * switching one light on or off by an int id. Stub.asInterface gives callers the in-process object
 * or a Proxy. The Proxy parcels the token and an int argument, transacts under a fixed code and
 * reads back a ResultWrapper. On the service side, onTransact checks the token, reads the same
 * int, calls the implementation and writes the result behind a null marker through the _Parcel
 * helpers.
 */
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
     * Interface token used by both the Proxy's writeInterfaceToken and the Stub's
     * enforceInterface; a caller that writes another name is rejected.
     */
    String DESCRIPTOR = "com.synetec.omnidriver.aidl.led.ILed";

    ResultWrapper openDevice(int mode) throws RemoteException;

    ResultWrapper closeDevice() throws RemoteException;

    ResultWrapper turnOn(int lightId) throws RemoteException;

    ResultWrapper turnOff(int lightId) throws RemoteException;

    /**
     * Service base class; subclasses supply the four calls, and this class maps incoming codes
     * onto them.
     */
    abstract class Stub extends Binder implements ILed {

        /**
         * These codes are the wire contract with the service. The switch and the Proxy both use
         * them.
         */
        static final int TRANSACTION_closeDevice = 2;
        static final int TRANSACTION_openDevice = 1;
        static final int TRANSACTION_turnOff = 4;
        static final int TRANSACTION_turnOn = 3;

        /**
         * Attaching the descriptor lets asInterface in the same process find this object and call
         * it directly.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out; a local ILed is returned as is, and anything else is wrapped in
         * a Proxy.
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
         * Handles one transaction; for the four call codes the reply starts with the no-exception
         * header before the result, which is the layout the Proxy's readException expects.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // The token check is limited to user codes, so a descriptor query through
            // INTERFACE_TRANSACTION passes without a token.
            if (code >= FIRST_CALL_TRANSACTION
                    && code <= LAST_CALL_TRANSACTION)
                data.enforceInterface(DESCRIPTOR);
            switch (code) {
                default:
                    // Codes this interface does not define go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);

                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_openDevice:
                    // The only argument is one int, read from the same slot where the Proxy wrote
                    // it.
                    int mode = data.readInt();
                    ResultWrapper resultwrapper3 = openDevice(mode);
                    reply.writeNoException();
                    // A null result goes out as a 0 marker alone.
                    _Parcel.writeTypedObject(reply, resultwrapper3, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;

                case TRANSACTION_closeDevice:
                    ResultWrapper resultwrapper2 = closeDevice();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultwrapper2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;

                case TRANSACTION_turnOn:
                    // The light id is passed through unchanged, and its range is left to the
                    // implementation.
                    int onLightId = data.readInt();
                    ResultWrapper resultwrapper1 = turnOn(onLightId);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultwrapper1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;

                case TRANSACTION_turnOff:
                    int offLightId = data.readInt();
                    ResultWrapper resultwrapper = turnOff(offLightId);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultwrapper, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
            }
        }

        /**
         * Client side of ILed; each method blocks on a transaction to mRemote and returns the
         * decoded ResultWrapper, which is null when the service sent a 0 marker.
         */
        private static class Proxy
                implements ILed {

            /**
             * Binder of the remote service, fixed at construction and returned by asBinder.
             */
            private IBinder mRemote;

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public ResultWrapper openDevice(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper resultwrapper;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_openDevice, data, reply, 0);
                    // An exception sent back by the service is rethrown here, so no result is read
                    // in that case.
                    reply.readException();
                    resultwrapper = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    // Runs on both success and failure, so the pooled parcels are released either
                    // way.
                    reply.recycle();
                    data.recycle();
                }
                return resultwrapper;
            }

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public ResultWrapper closeDevice() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper resultwrapper;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_closeDevice, data, reply, 0);
                    reply.readException();
                    resultwrapper = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return resultwrapper;
            }

            @Override
            public ResultWrapper turnOn(int lightId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper resultwrapper;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A single int after the token is the whole request body, matching the one
                    // readInt in onTransact.
                    data.writeInt(lightId);
                    mRemote.transact(Stub.TRANSACTION_turnOn, data, reply, 0);
                    reply.readException();
                    resultwrapper = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return resultwrapper;
            }

            @Override
            public ResultWrapper turnOff(int lightId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper resultwrapper;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(lightId);
                    mRemote.transact(Stub.TRANSACTION_turnOff, data, reply, 0);
                    reply.readException();
                    resultwrapper = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return resultwrapper;
            }
        }
    }


    /**
     * Placeholder implementation whose methods all return null, including asBinder.
     */
    class Default
            implements ILed {

        @Override
        public ResultWrapper openDevice(int mode) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper closeDevice() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper turnOn(int lightId) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper turnOff(int lightId) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }


    class _Parcel {

        /**
         * A 0 marker yields null without calling the creator, and any other value means the
         * object's fields follow.
         */
        private static <T> T readTypedObject(Parcel parcel,
                                             Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * Prefixes the object with 1 or replaces it with a lone 0; a reader must call
         * readTypedObject at the same point to stay aligned with later fields.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
