/*
 * Exposes a lamp controller across a Binder boundary through five calls: opening and closing the
 * device, switching a lamp group on with colours, a mode and options, switching a group off, and
 * reading how many lamps there are. A client turns an IBinder into an ILamp through
 * Stub.asInterface, which gives back the local object in its own process and a Proxy otherwise.
 * The Proxy writes the interface token and the arguments into a Parcel, sends them under a
 * transaction code, and reads a ResultWrapper back. On the service side, Stub.onTransact reads the
 * same fields in the same order, calls the implementation and writes the result. Both sides share
 * the _Parcel helpers, which put a 1 or 0 marker before each nullable object.
 */
package com.synetec.omnidriver.aidl.lamp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.omnidriver.aidl.type.IntWrapper;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

import java.util.List;

/**
 * Android Interface Definition Language(AIDL)
 *
 *
 */
public interface ILamp extends IInterface {
    /**
     * Token written at the start of every call and checked by onTransact, so client and service
     * must use the same string or the call is rejected.
     */
    public static final String DESCRIPTOR = "com.synetec.omnidriver.aidl.lamp.ILamp";

    public abstract ResultWrapper openDevice(int mode) throws RemoteException;

    public abstract ResultWrapper closeDevice() throws RemoteException;

    public abstract ResultWrapper turnOn(LampGroup lampGroup, List<LampColor> colors, int lampMode, ModeOption modeOption)
            throws RemoteException;

    public abstract ResultWrapper turnOff(LampGroup lampGroup) throws RemoteException;

    /**
     * The count comes back through the IntWrapper argument, which the Proxy fills in place from
     * the reply, while the returned ResultWrapper carries the outcome of the call.
     */
    public abstract ResultWrapper getLampCount(IntWrapper intWrapper) throws RemoteException;

    /**
     * Base class a service extends to implement ILamp; it receives raw transactions and turns them
     * into calls on its own abstract methods.
     */
    public static abstract class Stub
            extends Binder
            implements ILamp {

        /**
         * These codes are part of the wire contract with the remote service. The switch in
         * onTransact and the Proxy calls both use them.
         */
        static final int TRANSACTION_closeDevice = 2;
        static final int TRANSACTION_getLampCount = 5;
        static final int TRANSACTION_openDevice = 1;
        static final int TRANSACTION_turnOff = 4;
        static final int TRANSACTION_turnOn = 3;

        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface in the same process
         * returns it and asInterface can skip the Proxy.
         */
        public Stub() {
            attachInterface(this, ILamp.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it lives in this process, and
         * otherwise a Proxy that parcels every call.
         */
        public static ILamp asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iinterface = binder.queryLocalInterface(ILamp.DESCRIPTOR);
            // The instanceof check stops a local object that is registered under the same
            // descriptor but has another type from being cast.
            if (iinterface != null && (iinterface instanceof ILamp))
                return (ILamp) iinterface;
            else
                return new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches one incoming call by its code; returning true tells Binder the call was
         * handled and the reply is filled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Only user call codes carry the interface token, while system codes such as
            // INTERFACE_TRANSACTION do not, so the token is checked just for that range and a
            // mismatch throws before any argument is read.
            if (code >= FIRST_CALL_TRANSACTION
                    && code <= LAST_CALL_TRANSACTION)
                data.enforceInterface(ILamp.DESCRIPTOR);
            switch (code) {
                default:
                    // Unknown codes fall to Binder, which handles its own system transactions and
                    // returns false for the rest.
                    return super.onTransact(code, data, reply, flags);

                // Answers a descriptor query with the interface name alone and no exception
                // header.
                case INTERFACE_TRANSACTION:
                    reply.writeString(ILamp.DESCRIPTOR);
                    return true;

                case TRANSACTION_openDevice:
                    int mode = data.readInt();
                    ResultWrapper resultwrapper5 = openDevice(mode);
                    reply.writeNoException();
                    // PARCELABLE_WRITE_RETURN_VALUE, because the object is being sent back as a
                    // return value.
                    _Parcel.writeTypedObject(reply, resultwrapper5, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;

                case TRANSACTION_closeDevice:
                    ResultWrapper resultwrapper4 = closeDevice();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultwrapper4, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;

                case TRANSACTION_turnOn:
                    // Arguments are read in exactly the order Proxy.turnOn writes them: LampGroup
                    // with its marker, the colour list, the mode int, then ModeOption with its
                    // marker. Changing either side alone shifts every later field.
                    LampGroup lampgroup1 = _Parcel.readTypedObject(data, LampGroup.CREATOR);
                    // The list arrives as a count followed by its entries; a null list, sent as
                    // count -1, comes back as null and is passed to turnOn as such.
                    List colors = data.createTypedArrayList(LampColor.CREATOR);
                    int lampMode = data.readInt();
                    ModeOption modeoption = _Parcel.readTypedObject(data, ModeOption.CREATOR);
                    ResultWrapper resultwrapper3 = turnOn(lampgroup1, colors, lampMode, modeoption);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultwrapper3, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;

                case TRANSACTION_turnOff:
                    LampGroup lampgroup = _Parcel.readTypedObject(data, LampGroup.CREATOR);
                    ResultWrapper resultwrapper2 = turnOff(lampgroup);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultwrapper2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;

                case TRANSACTION_getLampCount:
                    // A fresh IntWrapper is handed to the implementation as an out argument and is
                    // written to the reply after the call so the Proxy can copy its value back.
                    IntWrapper intwrapper = new IntWrapper();
                    ResultWrapper resultwrapper1 = getLampCount(intwrapper);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultwrapper1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    // Must follow the ResultWrapper, because Proxy.getLampCount reads the result
                    // first and the count second.
                    _Parcel.writeTypedObject(reply, intwrapper, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
            }
        }

        /**
         * Client-side ILamp that turns each call into a synchronous transaction on the remote
         * binder.
         */
        private static class Proxy
                implements ILamp {

            /**
             * The remote service's binder; every call goes through it, and asBinder hands it out.
             */
            private IBinder mRemote;

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return ILamp.DESCRIPTOR;
            }

            @Override
            public ResultWrapper openDevice(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper resultwrapper;
                try {
                    data.writeInterfaceToken(ILamp.DESCRIPTOR);
                    data.writeInt(mode);
                    // Flags of 0 make the call wait for the reply instead of being one-way.
                    mRemote.transact(Stub.TRANSACTION_openDevice, data, reply, 0);
                    // Rethrows an exception written by the service before the result is read; on
                    // success it just skips the no-exception header.
                    reply.readException();
                    resultwrapper = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    // Both parcels go back to the pool in finally, so they are released even when
                    // transact or readException throws.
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
                    data.writeInterfaceToken(ILamp.DESCRIPTOR);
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
            public ResultWrapper turnOn(LampGroup lampgroup, List<LampColor> colors, int lampMode, ModeOption modeoption) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper resultwrapper;
                try {
                    data.writeInterfaceToken(ILamp.DESCRIPTOR);
                    // The 0 flags mark these objects as arguments, not as a return value.
                    _Parcel.writeTypedObject(data, lampgroup, 0);
                    data.writeTypedList(colors);
                    data.writeInt(lampMode);
                    _Parcel.writeTypedObject(data, modeoption, 0);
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
            public ResultWrapper turnOff(LampGroup lampgroup) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper resultwrapper;
                try {
                    data.writeInterfaceToken(ILamp.DESCRIPTOR);
                    _Parcel.writeTypedObject(data, lampgroup, 0);
                    mRemote.transact(Stub.TRANSACTION_turnOff, data, reply, 0);
                    reply.readException();
                    resultwrapper = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return resultwrapper;
            }

            @Override
            public ResultWrapper getLampCount(IntWrapper intwrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper resultwrapper;
                try {
                    data.writeInterfaceToken(ILamp.DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLampCount, data, reply, 0);
                    reply.readException();
                    resultwrapper = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    // The IntWrapper marker is read here and its fields through readFromParcel, so
                    // the caller's object is updated in place and must not be null when the reply
                    // carries one; a 0 marker leaves the object as it was.
                    if (reply.readInt() != 0) {
                        intwrapper.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return resultwrapper;
            }
        }
    }


    /**
     * An ILamp that does nothing: every call returns null and asBinder returns null, so there is
     * no binder to transact with.
     */
    public static class Default
            implements ILamp {

        @Override
        public ResultWrapper openDevice(int mode) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper closeDevice() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper turnOn(LampGroup lampgroup, List<LampColor> colors, int lampMode, ModeOption modeoption) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper turnOff(LampGroup lampgroup) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getLampCount(IntWrapper intwrapper) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }


    public static class _Parcel {

        /**
         * Reads the int marker: nonzero means an object follows and the creator builds it, while
         * zero means null and nothing more is read.
         */
        private static <T> T readTypedObject(Parcel parcel,
                                             android.os.Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * Writes 1 and then the object's own fields, or a lone 0 for null. For example, a null
         * ResultWrapper costs one int in the reply, and readTypedObject turns it back into null.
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
