/*
 * Defines a synchronous Binder contract for driving a modem and carries both ends of it.
 * Stub.asInterface gives a caller either the local implementation or a Proxy. The Proxy writes
 * each call's arguments into a Parcel after the interface token and sends it under a fixed
 * transaction code. Stub.onTransact reads those arguments in the same order, calls the concrete
 * method, and writes back the no-exception marker, the ResultWrapper and any output wrapper. Both
 * ends share DESCRIPTOR, the transaction numbering and the _Parcel presence-flag format, so each
 * Proxy method's write order must mirror the read order of its switch case. Default is an
 * implementation whose methods all return null.
 */
package com.synetec.omnidriver.aidl.modem;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.omnidriver.aidl.type.BooleanWrapper;
import com.synetec.omnidriver.aidl.type.BytesWrapper;
import com.synetec.omnidriver.aidl.type.IntWrapper;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

/**
 * Sync AIDL interface for modem operations.
 * Each method directly returns a ResultWrapper; output values are filled into the passed wrappers.
 */
public interface IModem extends IInterface {
    /**
     * The descriptor is written as the first token of every outgoing call, checked by
     * enforceInterface on the receiving side, registered by the Stub constructor and used by
     * asInterface for the same-process lookup. Changing it on one end only makes every call fail
     * that token check.
     */
    java.lang.String DESCRIPTOR = "com.synetec.omnidriver.aidl.modem.IModem";

    /**
     * Each method here maps to one Stub transaction code. On the Proxy path the ResultWrapper
     * comes back null whenever the serving implementation returned null, because _Parcel then
     * writes a zero presence flag instead of the object.
     */
    public ResultWrapper openDevice(int p1) throws android.os.RemoteException;

    /**
     * The request carries only the interface token; no arguments are sent.
     */
    public ResultWrapper closeDevice() throws android.os.RemoteException;

    /**
     * The three ints are written by the Proxy and read by the Stub strictly in the order p1, p2,
     * p3. Since all three are ints, a reordering on one side would swap values without any error.
     */
    public ResultWrapper initDial(int p1, int p2, int p3) throws android.os.RemoteException;

    /**
     * Marshalled exactly like initDial, with the same three-int order under its own transaction
     * code.
     */
    public ResultWrapper initSdlc(int p1, int p2, int p3) throws android.os.RemoteException;

    /**
     * The string may be null; writeString and readString carry null across unchanged.
     */
    public ResultWrapper dial(String p1) throws android.os.RemoteException;

    public ResultWrapper dialOff() throws android.os.RemoteException;

    /**
     * The BooleanWrapper, IntWrapper and BytesWrapper parameters are output only: nothing from
     * them is sent, and the Stub builds a fresh wrapper and returns it after the result. Through
     * the Proxy the caller must pass a non-null wrapper, because readFromParcel is called on it
     * whenever the reply marks the wrapper present, which the Stub always does.
     */
    public ResultWrapper ringDetect(BooleanWrapper p1) throws android.os.RemoteException;

    /**
     * Sends p1 as an int and returns bytes through p2 after the ResultWrapper.
     */
    public ResultWrapper answerModem(int p1, BytesWrapper p2) throws android.os.RemoteException;

    /**
     * The int is only returned, never sent; getRate follows the same pattern.
     */
    public ResultWrapper getLineStatus(IntWrapper p1) throws android.os.RemoteException;

    public ResultWrapper getRate(IntWrapper p1) throws android.os.RemoteException;

    /**
     * Each of the three timeout setters sends a single int under its own code and returns only a
     * ResultWrapper.
     */
    public ResultWrapper setConnectTimeout(int p1) throws android.os.RemoteException;

    public ResultWrapper setSNRMTimeout(int p1) throws android.os.RemoteException;

    public ResultWrapper setDCDTimeout(int p1) throws android.os.RemoteException;

    /**
     * The boolean crosses as an int, 1 or 0, and the Stub treats any nonzero int as true.
     */
    public ResultWrapper setDebugEnabled(boolean p1) throws android.os.RemoteException;

    /**
     * Sends p1 and then p2 as two ints, and returns the bytes through p3 after the result. Both
     * ends pass p2 through untouched.
     */
    public ResultWrapper readData(int p1, int p2, BytesWrapper p3) throws android.os.RemoteException;

    /**
     * The whole array is sent first, followed by the int as a separate field. The marshalling code
     * passes both through unchanged and does not relate one to the other.
     */
    public ResultWrapper writeData(byte[] p1, int p2) throws android.os.RemoteException;

    public ResultWrapper isInputBufferEmpty(BooleanWrapper p1) throws android.os.RemoteException;

    public ResultWrapper clearInputBuffer() throws android.os.RemoteException;

    /**
     * No arguments; the reply holds only the ResultWrapper.
     */
    public ResultWrapper reset() throws android.os.RemoteException;

    /**
     * Helpers for nullable typed objects: a leading int marks whether the object is present.
     */
    public static class _Parcel {
        /**
         * Reads the presence int first. Zero yields null without touching the creator; any other
         * value lets the creator read the object from the current position. That leaves the parcel
         * positioned just past the object, so the next field can be read directly.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Writes 1 followed by the object's own fields, or a single 0 for null, and hands the
         * flags unchanged to writeToParcel. The reader must check the flag at the same position,
         * either with readTypedObject or by hand as the Proxy does for output wrappers.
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

    /**
     * Default implementation for IModem.
     */
    public static class Default implements IModem {
        /**
         * Every method in Default ignores its arguments, leaves any output wrapper unchanged and
         * returns null. A caller using it directly therefore gets a null ResultWrapper from each
         * operation and must handle that.
         */
        @Override
        public ResultWrapper openDevice(int deviceType) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper closeDevice() throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper initDial(int p1, int p2, int p3) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper initSdlc(int p1, int p2, int p3) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper dial(String number) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper dialOff() throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper ringDetect(BooleanWrapper ringing) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper answerModem(int timeoutSec, BytesWrapper callerId) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getLineStatus(IntWrapper status) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getRate(IntWrapper rate) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setConnectTimeout(int seconds) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setSNRMTimeout(int seconds) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setDCDTimeout(int seconds) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setDebugEnabled(boolean enabled) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper readData(int maxBytes, int p2, BytesWrapper data) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper writeData(byte[] data, int len) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper isInputBufferEmpty(BooleanWrapper empty) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper clearInputBuffer() throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper reset() throws android.os.RemoteException {
            return null;
        }

        /**
         * Default returns no Binder here, so it cannot be handed to another process through its
         * own asBinder.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /**
     * Stub is the serving side. A concrete subclass implements the IModem methods and is itself
     * the Binder object, so an instance can cross processes and be reached there through a Proxy.
     */
    public static abstract class Stub extends android.os.Binder implements IModem {

        /**
         * The codes are consecutive offsets 0 through 18 from FIRST_CALL_TRANSACTION, one per
         * interface method; for example readData is FIRST_CALL_TRANSACTION + 14. The Proxy sends
         * these constants and onTransact switches on them, so inserting or reordering a method
         * shifts every later code, and both ends must then come from this same table.
         */
        static final int TRANSACTION_openDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_closeDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_initDial = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_initSdlc = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_dial = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_dialOff = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_ringDetect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_answerModem = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getLineStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getRate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_setConnectTimeout = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_setSNRMTimeout = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_setDCDTimeout = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_setDebugEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_readData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_writeData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_isInputBufferEmpty = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_clearInputBuffer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_reset = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);

        /**
         * attachInterface registers this object under DESCRIPTOR, which is what lets
         * queryLocalInterface in asInterface return it directly when the binder lives in the
         * caller's own process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the object itself when queryLocalInterface
         * finds a same-process IModem, and otherwise wraps the binder in a new Proxy. On the local
         * path calls run straight on the implementation with no parceling, so output wrappers are
         * filled by the implementation itself rather than copied back.
         */
        public static IModem asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }
            android.os.IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IModem)) {
                return ((IModem) iin);
            }
            // A new Proxy is built on each call for a remote binder; nothing here caches it.
            return new Proxy(binder);
        }

        /**
         * The Stub is its own Binder, so asBinder hands out this object.
         */
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Decodes one incoming call. Returning true tells Binder the code was handled and the
         * reply parcel is complete.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {

            // Only application call codes carry the token written by writeInterfaceToken, so only
            // they are checked. enforceInterface consumes the token and throws SecurityException
            // if it does not name DESCRIPTOR, before any argument is read.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }

            ResultWrapper _result;
            switch (code) {
                // INTERFACE_TRANSACTION is the system query for the interface name. It carries no
                // token, which is why the range check above skips it, and its reply holds just the
                // descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_openDevice: {
                    int p1 = data.readInt();
                    _result = this.openDevice(p1);
                    // Each case writes the no-exception marker before anything else, so the
                    // Proxy's readException finds it first.
                    reply.writeNoException();
                    // The ResultWrapper goes out with a presence flag.
                    // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel the object is being
                    // written as a return value.
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_closeDevice: {
                    _result = this.closeDevice();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_initDial: {
                    int p1 = data.readInt();
                    int p2 = data.readInt();
                    int p3 = data.readInt();
                    _result = this.initDial(p1, p2, p3);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_initSdlc: {
                    int p1 = data.readInt();
                    int p2 = data.readInt();
                    int p3 = data.readInt();
                    _result = this.initSdlc(p1, p2, p3);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_dial: {
                    // readString yields null when the caller sent null, so a dial implementation
                    // may receive a null argument.
                    String p1 = data.readString();
                    _result = this.dial(p1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_dialOff: {
                    _result = this.dialOff();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_ringDetect: {
                    // No wrapper is read from the request, since the Proxy sends none, so a fresh
                    // one is built for the implementation to fill. The ResultWrapper is written
                    // first and the wrapper second, which is the order Proxy.ringDetect reads them
                    // in.
                    BooleanWrapper p1 = new BooleanWrapper();
                    _result = this.ringDetect(p1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, p1, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_answerModem: {
                    int p1 = data.readInt();
                    // p1 is the only value read from the request. The new BytesWrapper is filled
                    // by the implementation and written after the result.
                    BytesWrapper p2 = new BytesWrapper();
                    _result = this.answerModem(p1, p2);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, p2, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_getLineStatus: {
                    // Same out-wrapper pattern: a fresh IntWrapper is filled and written after the
                    // ResultWrapper; getRate below repeats it.
                    IntWrapper p1 = new IntWrapper();
                    _result = this.getLineStatus(p1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, p1, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_getRate: {
                    IntWrapper p1 = new IntWrapper();
                    _result = this.getRate(p1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, p1, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_setConnectTimeout: {
                    int p1 = data.readInt();
                    _result = this.setConnectTimeout(p1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_setSNRMTimeout: {
                    int p1 = data.readInt();
                    _result = this.setSNRMTimeout(p1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_setDCDTimeout: {
                    int p1 = data.readInt();
                    _result = this.setDCDTimeout(p1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_setDebugEnabled: {
                    // Any nonzero int counts as true, which matches the Proxy's 1/0 encoding.
                    boolean p1 = data.readInt() != 0;
                    _result = this.setDebugEnabled(p1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_readData: {
                    // The two ints are read as p1 then p2, the order the Proxy writes them in.
                    int p1 = data.readInt();
                    int p2 = data.readInt();
                    // The output BytesWrapper starts empty here and reaches the caller only
                    // through the reply.
                    BytesWrapper p3 = new BytesWrapper();
                    _result = this.readData(p1, p2, p3);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, p3, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_writeData: {
                    // createByteArray reads the length prefix and bytes written by writeByteArray,
                    // and returns null when the caller sent a null array. The int p2 can be read
                    // only after the whole array has been consumed.
                    byte[] p1 = data.createByteArray();
                    int p2 = data.readInt();
                    _result = this.writeData(p1, p2);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_isInputBufferEmpty: {
                    // The fresh BooleanWrapper is filled by the implementation and returned after
                    // the result.
                    BooleanWrapper p1 = new BooleanWrapper();
                    _result = this.isInputBufferEmpty(p1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, p1, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_clearInputBuffer: {
                    _result = this.clearInputBuffer();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                case TRANSACTION_reset: {
                    _result = this.reset();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                break;
                // Codes not listed here, including other system transactions, go to Binder's own
                // handling, which decides the return value.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        /**
         * Proxy runs in the caller's process and turns each IModem call into one transact on
         * mRemote. Flag 0 makes each transact a two-way call that blocks until the reply arrives.
         */
        private static class Proxy implements IModem {
            /**
             * Set once in the constructor to the binder given to asInterface; every call goes
             * through it.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of IModem; it returns the same DESCRIPTOR that every call writes as its
             * token.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Open modem device.
             * Returns ResultWrapper directly (synchronous).
             */
            @Override
            public ResultWrapper openDevice(int deviceType) throws android.os.RemoteException {
                // Both parcels come from Parcel's pool and are recycled in the finally block, so
                // they go back even when transact or readException throws. _result is already a
                // separate object by the time they are recycled.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(deviceType);
                    // Blocks until the remote onTransact has filled the reply. A RemoteException
                    // is thrown from here if the transaction cannot be delivered, for example when
                    // the remote process has died.
                    mRemote.transact(Stub.TRANSACTION_openDevice, _data, _reply, 0);
                    // readException throws any exception the remote side wrote in place of the
                    // no-exception marker, so a failing remote call surfaces here and no result is
                    // read.
                    _reply.readException();
                    // A zero presence flag from the server gives null here rather than an empty
                    // ResultWrapper.
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper closeDevice() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_closeDevice, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper initDial(int p1, int p2, int p3) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(p1);
                    _data.writeInt(p2);
                    _data.writeInt(p3);
                    mRemote.transact(Stub.TRANSACTION_initDial, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper initSdlc(int p1, int p2, int p3) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(p1);
                    _data.writeInt(p2);
                    _data.writeInt(p3);
                    mRemote.transact(Stub.TRANSACTION_initSdlc, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper dial(String number) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeString accepts null, and the Stub then reads it back as null.
                    _data.writeString(number);
                    mRemote.transact(Stub.TRANSACTION_dial, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper dialOff() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_dialOff, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper ringDetect(BooleanWrapper ringing) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_ringDetect, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // The presence flag is checked by hand because the caller's own wrapper is
                    // filled in place through readFromParcel instead of a new one being created.
                    // It must be read after the ResultWrapper, matching the Stub's write order.
                    // When the flag is zero the caller's wrapper keeps its previous contents.
                    if ((0 != _reply.readInt())) {
                        ringing.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper answerModem(int timeoutSec, BytesWrapper callerId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The timeout int is the only request argument; callerId is filled only from
                    // the reply.
                    _data.writeInt(timeoutSec);
                    mRemote.transact(Stub.TRANSACTION_answerModem, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // Same in-place fill as ringDetect: the caller's BytesWrapper receives the
                    // returned bytes after the result has been read.
                    if ((0 != _reply.readInt())) {
                        callerId.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper getLineStatus(IntWrapper status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLineStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // The caller's IntWrapper is overwritten from the reply only if the flag is
                    // nonzero, which the Stub always sends.
                    if ((0 != _reply.readInt())) {
                        status.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper getRate(IntWrapper rate) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRate, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // Same pattern as getLineStatus, filling the caller's rate wrapper in place.
                    if ((0 != _reply.readInt())) {
                        rate.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setConnectTimeout(int seconds) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The timeout is sent as a raw int; neither end checks its range.
                    _data.writeInt(seconds);
                    mRemote.transact(Stub.TRANSACTION_setConnectTimeout, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setSNRMTimeout(int seconds) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Marshalled exactly like setConnectTimeout, under its own transaction code.
                    _data.writeInt(seconds);
                    mRemote.transact(Stub.TRANSACTION_setSNRMTimeout, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setDCDTimeout(int seconds) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Marshalled exactly like setConnectTimeout, under its own transaction code.
                    _data.writeInt(seconds);
                    mRemote.transact(Stub.TRANSACTION_setDCDTimeout, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setDebugEnabled(boolean enabled) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // true is sent as 1 and false as 0.
                    _data.writeInt(((enabled) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setDebugEnabled, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper readData(int maxBytes, int p2, BytesWrapper data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // maxBytes and then p2, the order onTransact reads them in.
                    _data.writeInt(maxBytes);
                    _data.writeInt(p2);
                    mRemote.transact(Stub.TRANSACTION_readData, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // The returned bytes are read into the caller's own BytesWrapper, after the
                    // ResultWrapper.
                    if ((0 != _reply.readInt())) {
                        data.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper writeData(byte[] data, int len) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray writes the array length and then the bytes, or a length of -1
                    // for null. The whole array therefore crosses the wire, whatever len says.
                    _data.writeByteArray(data);
                    // len follows the array as its own int, where the Stub reads it after
                    // createByteArray.
                    _data.writeInt(len);
                    mRemote.transact(Stub.TRANSACTION_writeData, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper isInputBufferEmpty(BooleanWrapper empty) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isInputBufferEmpty, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // Fills the caller's BooleanWrapper in place from the reply, after the
                    // ResultWrapper.
                    if ((0 != _reply.readInt())) {
                        empty.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper clearInputBuffer() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent; the reply carries just the no-exception marker and
                    // the ResultWrapper.
                    mRemote.transact(Stub.TRANSACTION_clearInputBuffer, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper reset() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Like clearInputBuffer, reset sends only the token and reads back a single
                    // ResultWrapper.
                    mRemote.transact(Stub.TRANSACTION_reset, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

}
