/*
 * Declares a Binder IPC contract for a card reader and the code that carries its twelve calls
 * between processes. Callers get an implementation from Stub.asInterface, which returns the local
 * object when the binder lives in the same process, or otherwise a Proxy around the remote binder.
 * Proxy writes the interface token and the arguments into a Parcel, sends a numbered transaction,
 * then reads back a ResultWrapper and, for calls with an out parameter, copies the returned value
 * into the caller's wrapper. Stub.onTransact does the reverse on the service side: it checks the
 * token, reads the arguments in the same order, calls the concrete method and writes the result,
 * followed by any out value. Both sides use _Parcel to encode nullable objects behind a leading
 * presence int, and Default answers every call with null.
 */
package com.synetec.omnidriver.aidl.iccard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.omnidriver.aidl.type.BytesWrapper;
import com.synetec.omnidriver.aidl.type.IntWrapper;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

/**
 * Each operation returns a ResultWrapper, and values a caller needs back besides that result come
 * through a wrapper argument (BytesWrapper or IntWrapper) that the call fills in. Across
 * processes, only the reply contents reach the caller's wrapper; whatever the wrapper held before
 * the call is never sent to the service.
 */
public interface ISIM4428CardReader extends IInterface {
    /**
     * Interface token written first into every request by Proxy and checked by Stub.onTransact
     * through enforceInterface; both sides must use the identical string or the service rejects
     * the call. It is also the key under which the Stub registers itself for queryLocalInterface.
     */
    String DESCRIPTOR = "com.synetec.omnidriver.aidl.iccard.ISIM4428CardReader";

    ResultWrapper openDevice(int baudrate) throws RemoteException;

    ResultWrapper closeDevice() throws RemoteException;

    /**
     * atr is an out parameter: over Binder, the service fills a fresh BytesWrapper, and the proxy
     * copies the reply into the caller's object, so the caller must pass a non-null wrapper.
     */
    ResultWrapper powerUp(int voltage, BytesWrapper atr) throws RemoteException;

    ResultWrapper powerDown() throws RemoteException;

    /**
     * remainTries is filled by the call rather than read by it, and key is sent as a whole byte
     * array; a null key travels as a null array.
     */
    ResultWrapper verifyKey(byte[] key, IntWrapper remainTries) throws RemoteException;

    ResultWrapper changeKey(byte[] newKey) throws RemoteException;

    ResultWrapper readError(IntWrapper retCount) throws RemoteException;

    ResultWrapper lockCard() throws RemoteException;

    /**
     * len and addr go to the service as plain ints in that order, and the bytes read come back
     * through data, which must be non-null on the caller's side.
     */
    ResultWrapper readCard(int len, int addr, BytesWrapper data) throws RemoteException;

    /**
     * len travels as its own int ahead of the array, and both reach the implementation exactly as
     * sent; nothing in this layer compares len with data.length.
     */
    ResultWrapper writeCard(int len, int addr, byte[] data) throws RemoteException;

    /**
     * The int argument goes out as is and the answer comes back through status, which the caller
     * must supply as a non-null wrapper.
     */
    ResultWrapper readStatus(int data, IntWrapper status) throws RemoteException;

    /**
     * length is a byte and is marshalled with writeByte/readByte, so values outside -128..127
     * cannot be expressed by callers.
     */
    ResultWrapper checkData(int data, byte length) throws RemoteException;

    /**
     * Server-side base class: a service extends Stub, implements the twelve methods, and hands the
     * Stub out as its IBinder. Incoming transactions are decoded in onTransact and sent to those
     * methods.
     */
    abstract class Stub extends Binder implements ISIM4428CardReader {
        /**
         * Transaction codes start at 1, which is IBinder.FIRST_CALL_TRANSACTION, and run to 12.
         * Proxy and Stub must agree on every number, so renumbering or reordering breaks any
         * client and service built with different copies of this interface.
         */
        static final int TRANSACTION_openDevice = 1;
        static final int TRANSACTION_closeDevice = 2;
        static final int TRANSACTION_powerUp = 3;
        static final int TRANSACTION_powerDown = 4;
        static final int TRANSACTION_verifyKey = 5;
        static final int TRANSACTION_changeKey = 6;
        static final int TRANSACTION_readError = 7;
        static final int TRANSACTION_lockCard = 8;
        static final int TRANSACTION_readCard = 9;
        static final int TRANSACTION_writeCard = 10;
        static final int TRANSACTION_readStatus = 11;
        static final int TRANSACTION_checkData = 12;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when caller and service share a process.
            this.attachInterface(this, ISIM4428CardReader.DESCRIPTOR);
        }

        /**
         * Turns a binder received from, for example, a service connection into a usable interface.
         * A null binder gives null, a same-process Stub is returned directly so calls skip
         * parceling entirely, and any other binder is wrapped in a new Proxy on each call.
         */
        public static ISIM4428CardReader asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(ISIM4428CardReader.DESCRIPTOR);
            // The instanceof test guards against a local object registered under the same
            // descriptor that does not implement this interface; such an object falls through to a
            // Proxy.
            if (iin != null && iin instanceof ISIM4428CardReader) {
                return (ISIM4428CardReader) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only application call codes carry the interface token; system codes such as
            // INTERFACE_TRANSACTION, which lies outside this range, are sent without it, so
            // enforcing it for them would fail.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(ISIM4428CardReader.DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query without touching the data parcel,
                    // which lets a client confirm which interface this binder serves.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_openDevice: {
                    int baudrate = data.readInt();
                    ResultWrapper r = this.openDevice(baudrate);
                    // The no-exception header must precede the result, because Proxy calls
                    // readException before decoding anything else from the reply.
                    reply.writeNoException();
                    // _Parcel.writeTypedObject writes 1 and the result's fields, or just 0 when
                    // the implementation returned null; the proxy then rebuilds null in the same
                    // case.
                    _Parcel.writeTypedObject(reply, r, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_closeDevice: {
                    ResultWrapper r = this.closeDevice();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, r, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_powerUp: {
                    int voltage = data.readInt();
                    // The service method receives a fresh, empty wrapper to fill, since the
                    // caller's wrapper is never sent in the request.
                    BytesWrapper atr = new BytesWrapper();
                    ResultWrapper r = this.powerUp(voltage, atr);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, r, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    // The out value is written after the result, matching the order in which
                    // Proxy.powerUp reads them. A reply therefore looks like: no-exception header,
                    // 1, result fields, 1, atr fields.
                    _Parcel.writeTypedObject(reply, atr, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_powerDown: {
                    ResultWrapper r = this.powerDown();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, r, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_verifyKey: {
                    // createByteArray returns null when the proxy wrote a null array, so
                    // implementations may see a null key.
                    byte[] key = data.createByteArray();
                    IntWrapper remainTries = new IntWrapper();
                    ResultWrapper r = this.verifyKey(key, remainTries);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, r, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    // remainTries is never null here, so its presence flag is always 1 and the
                    // proxy always copies it back.
                    _Parcel.writeTypedObject(reply, remainTries, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_changeKey: {
                    byte[] newKey = data.createByteArray();
                    ResultWrapper r = this.changeKey(newKey);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, r, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_readError: {
                    // readError takes no request arguments; the count is produced entirely by the
                    // implementation and returned after the result.
                    IntWrapper retCount = new IntWrapper();
                    ResultWrapper r = this.readError(retCount);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, r, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, retCount, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_lockCard: {
                    ResultWrapper r = this.lockCard();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, r, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_readCard: {
                    // The two ints must be read in the same order Proxy.readCard writes them, len
                    // first then addr; swapping either side silently exchanges the values.
                    int len = data.readInt();
                    int addr = data.readInt();
                    BytesWrapper dataData = new BytesWrapper();
                    ResultWrapper r = this.readCard(len, addr, dataData);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, r, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, dataData, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_writeCard: {
                    int len = data.readInt();
                    int addr = data.readInt();
                    // The byte array follows the two ints in the request; its own length travels
                    // inside the array encoding and is independent of len.
                    byte[] dataData = data.createByteArray();
                    ResultWrapper r = this.writeCard(len, addr, dataData);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, r, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_readStatus: {
                    int dataData = data.readInt();
                    IntWrapper status = new IntWrapper();
                    ResultWrapper r = this.readStatus(dataData, status);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, r, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, status, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_checkData: {
                    int dataData = data.readInt();
                    // readByte must mirror the proxy's writeByte after the int; reading another
                    // type here would misalign every following field.
                    byte len = data.readByte();
                    ResultWrapper r = this.checkData(dataData, len);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, r, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
            }
            // Codes not handled above, such as unknown numbers or other framework codes, go to
            // Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISIM4428CardReader {
            /**
             * The remote binder every call is sent through; it is set once in the constructor and
             * also returned by asBinder.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public ResultWrapper openDevice(int baudrate) throws RemoteException {
                // Parcels come from a shared pool, so each must be recycled exactly once and must
                // not be used after recycle.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(baudrate);
                    // Flag 0 makes this a two-way call: the thread blocks until the service
                    // replies, so these methods should not run on a thread that must stay
                    // responsive.
                    mRemote.transact(TRANSACTION_openDevice, _data, _reply, 0);
                    // Rethrows an exception the service reported in the reply header before any
                    // result is decoded; in that case _result stays unassigned and the method
                    // exits through the finally block.
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    // Recycling in finally returns both Parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper closeDevice() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_closeDevice, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper powerUp(int voltage, BytesWrapper atr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(voltage);
                    mRemote.transact(TRANSACTION_powerUp, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // The leading int is the presence flag written by _Parcel.writeTypedObject;
                    // when it is 0 the caller's atr is left untouched, and otherwise its contents
                    // are replaced from the reply.
                    if (0 != _reply.readInt()) {
                        atr.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper powerDown() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_powerDown, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper verifyKey(byte[] key, IntWrapper remainTries) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray records the array length before the bytes, and a null key is
                    // encoded so that the service side reads it back as null.
                    _data.writeByteArray(key);
                    mRemote.transact(TRANSACTION_verifyKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // The reply is read strictly in the order the Stub wrote it: the result first,
                    // then the flag and the remaining-tries value.
                    if (0 != _reply.readInt()) {
                        remainTries.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper changeKey(byte[] newKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(newKey);
                    mRemote.transact(TRANSACTION_changeKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
        public ResultWrapper readError(IntWrapper retCount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_readError, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // retCount is filled only when the service sent a non-null value; the caller
                    // should not assume it changed if the flag was 0.
                    if (0 != _reply.readInt()) {
                        retCount.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper lockCard() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_lockCard, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
        public ResultWrapper readCard(int len, int addr, BytesWrapper data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(len);
                    _data.writeInt(addr);
                    mRemote.transact(TRANSACTION_readCard, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // With a flag of 1, data.readFromParcel consumes exactly the fields that
                    // BytesWrapper.writeToParcel wrote on the service side; this is the last value
                    // in the reply.
                    if (0 != _reply.readInt()) {
                        data.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper writeCard(int len, int addr, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Argument order here, len, addr, then the array, is what the Stub's writeCard
                    // case reads back field by field.
                    _data.writeInt(len);
                    _data.writeInt(addr);
                    _data.writeByteArray(data);
                    mRemote.transact(TRANSACTION_writeCard, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
        public ResultWrapper readStatus(int data, IntWrapper status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(data);
                    mRemote.transact(TRANSACTION_readStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // Same presence-flag protocol as the other out parameters: status changes only
                    // when the flag is non-zero.
                    if (0 != _reply.readInt()) {
                        status.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper checkData(int data, byte len) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(data);
                    // The byte is written after the int to match the Stub's readInt then readByte.
                    _data.writeByte(len);
                    mRemote.transact(TRANSACTION_checkData, _data, _reply, 0);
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

    /**
     * Fallback implementation whose methods do nothing: every call returns null and asBinder
     * returns null, so code using it must handle a null ResultWrapper.
     */
    class Default implements ISIM4428CardReader {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public ResultWrapper openDevice(int baudrate) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper closeDevice() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper powerUp(int voltage, BytesWrapper atr) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper powerDown() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper verifyKey(byte[] key, IntWrapper remainTries) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper changeKey(byte[] newKey) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper readError(IntWrapper retCount) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper lockCard() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper readCard(int len, int addr, BytesWrapper data) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper writeCard(int len, int addr, byte[] data) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper readStatus(int data, IntWrapper status) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper checkData(int data, byte len) throws RemoteException {
            return null;
        }
    }

    /**
     * Shared helpers that encode a possibly null object as a presence int followed by its fields.
     * Both sides of each call must use this same encoding, because a value of 1 is the only signal
     * that object data follows.
     */
    class _Parcel {
        /**
         * Reads the presence int, then builds the object with the creator only when it is
         * non-zero. For example, a reply holding 0 yields null without consuming anything more,
         * while 1 hands the following bytes to createFromParcel.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * Writes 1 and the object's fields, or 0 alone for null. The flags value is passed to
         * writeToParcel unchanged; callers here always pass PARCELABLE_WRITE_RETURN_VALUE because
         * these objects are reply values.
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
