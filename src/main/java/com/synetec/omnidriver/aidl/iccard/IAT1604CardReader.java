/*
 * Defines a Binder IPC contract for driving an IC card reader: opening and closing it, powering
 * the card, verifying and changing keys, reading errors and data, writing data, and blowing fuses.
 * The nested Stub is subclassed on the service side, where onTransact decodes each call's
 * transaction code and arguments and dispatches to the implementation. The Proxy is used on the
 * client side; it writes the same arguments in the same order, sends them, then reads back a
 * ResultWrapper followed by any out-value. Both sides share the _Parcel presence-flag encoding and
 * the DESCRIPTOR token, so any change to argument order or codes must be mirrored in both.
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

public interface IAT1604CardReader extends IInterface {
    /**
     * Written as the first item of every call parcel and checked by enforceInterface; also the key
     * used by attachInterface and queryLocalInterface, so both processes must use exactly the same
     * string.
     */
    String DESCRIPTOR = "com.synetec.omnidriver.aidl.iccard.IAT1604CardReader";

    ResultWrapper openDevice(int port) throws RemoteException;

    ResultWrapper closeDevice() throws RemoteException;

    /**
     * The atr holder is output only: the proxy never sends its contents and fills it from the
     * reply after the call returns.
     */
    ResultWrapper powerUp(int voltage, BytesWrapper atr) throws RemoteException;

    ResultWrapper powerDown() throws RemoteException;

    ResultWrapper setCardType(int type) throws RemoteException;

    /**
     * Only page and datas travel to the service; tries is an output holder filled from the reply.
     */
    ResultWrapper verifyKey(int page, byte[] datas, IntWrapper tries) throws RemoteException;

    ResultWrapper changeKey(int page, byte[] datas) throws RemoteException;

    ResultWrapper readError(int addr, IntWrapper err) throws RemoteException;

    /**
     * addr and len are sent, while data is an output holder that receives the bytes read.
     */
    ResultWrapper readCard(int addr, int len, BytesWrapper data) throws RemoteException;

    ResultWrapper writeCard(int addr, byte[] datas) throws RemoteException;

    ResultWrapper blowFuse(int addr) throws RemoteException;

    /**
     * Service-side base class: a concrete subclass implements the interface methods, and Binder
     * delivers incoming calls to onTransact on the service's binder threads.
     */
    abstract class Stub extends Binder implements IAT1604CardReader {
        /**
         * Codes start at 1, which equals IBinder.FIRST_CALL_TRANSACTION, so every call lands in
         * the range where onTransact checks the interface token; renumbering breaks any peer still
         * using the old values.
         */
        static final int TRANSACTION_openDevice = 1;
        static final int TRANSACTION_closeDevice = 2;
        static final int TRANSACTION_powerUp = 3;
        static final int TRANSACTION_powerDown = 4;
        static final int TRANSACTION_setCardType = 5;
        static final int TRANSACTION_verifyKey = 6;
        static final int TRANSACTION_changeKey = 7;
        static final int TRANSACTION_readError = 8;
        static final int TRANSACTION_readCard = 9;
        static final int TRANSACTION_writeCard = 10;
        static final int TRANSACTION_blowFuse = 11;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface return it when the
         * caller is in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder; returns the object itself when it lives in this process,
         * so calls skip parceling; otherwise wraps the remote binder in a Proxy.
         */
        public static IAT1604CardReader asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof IAT1604CardReader) {
                return (IAT1604CardReader) iface;
            }
            return new Proxy(obj);
        }

        /**
         * Each case reads arguments in the order the Proxy wrote them, calls the implementation,
         * writes the no-exception header, then the result, then any out-value, and returns true to
         * mark the call handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Calls in the user range must start with the token written by writeInterfaceToken;
            // enforceInterface throws if it does not match, so a parcel meant for another
            // interface is never decoded here.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // interface descriptor query
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                switch (code) {
                    // A null result from the implementation is still sent, as a 0 flag, and
                    // arrives as null at the proxy.
                    case TRANSACTION_openDevice -> {
                        ResultWrapper _result = openDevice(data.readInt());
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    case TRANSACTION_closeDevice -> {
                        ResultWrapper _result = closeDevice();
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    // A fresh holder is created here because no atr content arrives from the
                    // client; it is written after the result, matching the proxy's read order.
                    case TRANSACTION_powerUp -> {
                        int voltage = data.readInt();
                        BytesWrapper atr = new BytesWrapper();
                        ResultWrapper _result = powerUp(voltage, atr);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        _Parcel.writeTypedObject(reply, atr, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    case TRANSACTION_powerDown -> {
                        ResultWrapper _result = powerDown();
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    case TRANSACTION_setCardType -> {
                        ResultWrapper _result = setCardType(data.readInt());
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    // datas may arrive as null when the client passed null, since createByteArray
                    // returns null for the -1 length that writeByteArray uses for null.
                    case TRANSACTION_verifyKey -> {
                        int page = data.readInt();
                        byte[] datas = data.createByteArray();
                        IntWrapper tries = new IntWrapper();
                        ResultWrapper _result = verifyKey(page, datas, tries);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        _Parcel.writeTypedObject(reply, tries, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    case TRANSACTION_changeKey -> {
                        // Java evaluates arguments left to right, so the page int is read before
                        // the byte array, matching the Proxy's write order; swapping them would
                        // misread the parcel.
                        ResultWrapper _result = changeKey(data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    case TRANSACTION_readError -> {
                        int addr = data.readInt();
                        IntWrapper err = new IntWrapper();
                        ResultWrapper _result = readError(addr, err);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        _Parcel.writeTypedObject(reply, err, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    // The implementation receives an empty holder and len; whatever it places in
                    // buffer is written back after the result.
                    case TRANSACTION_readCard -> {
                        int addr = data.readInt();
                        int len = data.readInt();
                        BytesWrapper buffer = new BytesWrapper();
                        ResultWrapper _result = readCard(addr, len, buffer);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        _Parcel.writeTypedObject(reply, buffer, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    case TRANSACTION_writeCard -> {
                        // Same left-to-right order as changeKey: address first, then the array.
                        ResultWrapper _result = writeCard(data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    case TRANSACTION_blowFuse -> {
                        ResultWrapper _result = blowFuse(data.readInt());
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    // Unknown codes, and system codes such as ping or dump, go to Binder's default
                    // handling, which returns false for codes it does not know.
                    default -> {
                        return super.onTransact(code, data, reply, flags);
                    }
                }
            }
        }

        /**
         * A Stub is its own binder, which is what lets asInterface hand back the local object
         * unchanged.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side implementation: each method marshals its arguments into a pooled parcel,
         * performs a blocking transact and unmarshals the reply in the order onTransact wrote it.
         */
        private static class Proxy implements IAT1604CardReader {
            /**
             * The remote binder every call is sent through; it is also what asBinder exposes.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of the interface; returns the same descriptor that every outgoing call
             * writes first.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Every proxy method follows this pattern: token, arguments, transact, readException,
             * then typed reads.
             */
            @Override
            public ResultWrapper openDevice(int port) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);
                    // Flag 0 makes the call synchronous, so transact returns only after the
                    // service has filled _reply.
                    mRemote.transact(TRANSACTION_openDevice, _data, _reply, 0);
                    // Consumes the header written by writeNoException and rethrows a parceled
                    // exception from the service instead of reading a result.
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper closeDevice() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_closeDevice, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper powerUp(int voltage, BytesWrapper atr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(voltage);
                    mRemote.transact(TRANSACTION_powerUp, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // The out-value uses the same 1/0 presence flag as _Parcel but is read into
                    // the caller's existing holder instead of a new object; with a 0 flag the
                    // holder is left as it was. The stub above always creates a non-null holder,
                    // so from it the flag is 1.
                    if (_reply.readInt() != 0) {
                        // Relies on BytesWrapper.readFromParcel consuming exactly what
                        // writeToParcel produced on the service side, or the reply would be
                        // misread.
                        atr.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper powerDown() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_powerDown, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper setCardType(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(TRANSACTION_setCardType, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper verifyKey(int page, byte[] datas, IntWrapper tries) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(page);
                    // A null datas is written as length -1 and reaches the service as null rather
                    // than as an empty array.
                    _data.writeByteArray(datas);
                    mRemote.transact(TRANSACTION_verifyKey, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // tries is only updated when the reply carries it; a caller should not trust
                    // its old value when the result reports failure.
                    if (_reply.readInt() != 0) {
                        tries.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper changeKey(int page, byte[] datas) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(page);
                    _data.writeByteArray(datas);
                    mRemote.transact(TRANSACTION_changeKey, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper readError(int addr, IntWrapper err) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(addr);
                    mRemote.transact(TRANSACTION_readError, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // Same pattern as verifyKey: the result comes first, then the error value, if
                    // present, overwrites err.
                    if (_reply.readInt() != 0) {
                        err.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper readCard(int addr, int len, BytesWrapper data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(addr);
                    // Both ints must stay in this order, since the stub reads addr and then len.
                    _data.writeInt(len);
                    mRemote.transact(TRANSACTION_readCard, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // The bytes read land in the caller's data holder; the returned ResultWrapper
                    // and the holder come from the same reply.
                    if (_reply.readInt() != 0) {
                        data.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper writeCard(int addr, byte[] datas) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(addr);
                    // The array is copied into the parcel, so later changes to datas by the caller
                    // do not reach the service.
                    _data.writeByteArray(datas);
                    mRemote.transact(TRANSACTION_writeCard, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper blowFuse(int addr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Like the other single-int calls, only the token and addr are sent and only a
                    // ResultWrapper is read back.
                    _data.writeInt(addr);
                    mRemote.transact(TRANSACTION_blowFuse, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Shared encoding for nullable Parcelables: an int flag, 1 for present or 0 for null, followed
     * by the object's fields only when present. Its private methods are still reachable from Stub
     * and Proxy because all are nested in the same top-level interface.
     */
    class _Parcel {
        /**
         * Reads the flag and builds a new object with the creator; for example, a reply holding 0
         * yields null and nothing more is consumed from the parcel.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Writes 1 then the object's fields, or a single 0 for null, so the reader always knows
         * whether fields follow.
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
     * No-op implementation: every call returns a null result, asBinder returns null, and
     * out-holders are left untouched, so callers must handle a null ResultWrapper.
     */
    class Default implements IAT1604CardReader {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public ResultWrapper openDevice(int port) throws RemoteException {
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
        public ResultWrapper setCardType(int type) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper verifyKey(int page, byte[] datas, IntWrapper tries) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper changeKey(int page, byte[] datas) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper readError(int addr, IntWrapper err) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper readCard(int addr, int len, BytesWrapper data) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper writeCard(int addr, byte[] datas) throws RemoteException {
            return null;
        }

        /**
         * Like every other method here, returns null without touching the reader.
         */
        @Override
        public ResultWrapper blowFuse(int addr) throws RemoteException {
            return null;
        }
    }
}
