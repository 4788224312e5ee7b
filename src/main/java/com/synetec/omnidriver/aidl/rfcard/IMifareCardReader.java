/*
 * Defines a Binder interface for driving a Mifare card reader across process boundaries, together
 * with both of its ends. A client gets an instance through Stub.asInterface. That returns the
 * local Stub when one lives in the same process, and otherwise wraps the IBinder in Proxy. Each
 * Proxy method writes the interface token and its arguments into a Parcel and sends a transaction
 * code. It then reads a result and, for requestCard, antiCollide, selectCard and readBlock, an out
 * value back into the caller's wrapper. Stub.onTransact reads the same fields in the same order,
 * calls the concrete implementation and writes the reply, so both sides must agree on codes and
 * field order.
 */
package com.synetec.omnidriver.aidl.rfcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.omnidriver.aidl.type.BytesWrapper;
import com.synetec.omnidriver.aidl.type.IntWrapper;
import com.synetec.omnidriver.aidl.type.LongWrapper;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

/**
 * Every call returns a ResultWrapper. Wrapper parameters act as out values that the remote side
 * fills and the Proxy copies back, while primitive and byte-array parameters only travel to the
 * service.
 */
public interface IMifareCardReader extends IInterface {
    // ---- Generic Parcel helpers ----
    class _Parcel {
        /**
         * Reads a one-int presence marker. A non-zero marker means an object follows and is built
         * by the creator, while zero yields null and consumes nothing more, mirroring
         * writeTypedObject.
         */
        private static<T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            return parcel.readInt() != 0 ? c.createFromParcel(parcel) : null;
        }

        /**
         * Writes 1 and then the object, or just 0 for null, so the reader can tell the cases
         * apart. For example, a null result occupies one int, and the next read starts at the
         * following field's marker.
         */
        private static<T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int flags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * Interface token written first into every request and checked by onTransact. It is also the
     * key under which the Stub registers itself, so both ends must use the identical string.
     */
    String DESCRIPTOR = "com.synetec.omnidriver.aidl.rfcard.IMifareCardReader";
    ResultWrapper requestCard(int reqCode, IntWrapper atr) throws RemoteException;
    ResultWrapper antiCollide(LongWrapper uid) throws RemoteException;
    ResultWrapper selectCard(long uid, IntWrapper sak) throws RemoteException;
    ResultWrapper authSector(int sector, int keyType, byte[] key) throws RemoteException;
    ResultWrapper writeBlock(int block, byte[] data) throws RemoteException;
    ResultWrapper readBlock(int block, BytesWrapper data) throws RemoteException;
    ResultWrapper increaseValue(int block, int value) throws RemoteException;
    ResultWrapper decreaseValue(int block, int value) throws RemoteException;
    ResultWrapper restoreRAM(int block) throws RemoteException;
    ResultWrapper transferRAM(int block) throws RemoteException;

    /**
     * Server-side base: a service subclasses it and implements the ten methods, and the Binder
     * framework delivers incoming calls to onTransact.
     */
    abstract class Stub extends Binder implements IMifareCardReader {
        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Proxy
         * sends them and onTransact switches on them, so renumbering one breaks any peer still
         * using the old numbering.
         */
        static final int TRANSACTION_requestCard = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_antiCollide = (IBinder.FIRST_CALL_TRANSACTION + 1);
                  static final int TRANSACTION_selectCard = (IBinder.FIRST_CALL_TRANSACTION + 2);
           static final int TRANSACTION_authSector = (IBinder.FIRST_CALL_TRANSACTION + 3);
           static final int TRANSACTION_writeBlock = (IBinder.FIRST_CALL_TRANSACTION + 4);
            static final int TRANSACTION_readBlock = (IBinder.FIRST_CALL_TRANSACTION + 5);
         static final int TRANSACTION_increaseValue = (IBinder.FIRST_CALL_TRANSACTION + 6);
         static final int TRANSACTION_decreaseValue = (IBinder.FIRST_CALL_TRANSACTION + 7);
            static final int TRANSACTION_restoreRAM = (IBinder.FIRST_CALL_TRANSACTION + 8);
           static final int TRANSACTION_transferRAM = (IBinder.FIRST_CALL_TRANSACTION + 9);

        public Stub() {
            // Registers this object as the local implementation for DESCRIPTOR, which is what lets
            // queryLocalInterface in asInterface hand back the Stub itself in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IMifareCardReader interface,
         * generating a proxy if needed.
         */
               public static IMifareCardReader asInterface(IBinder obj) {
            // A null binder gives null rather than a Proxy.
            if (obj == null) {
                return null;
            }
            // In-process, this finds the Stub registered by the constructor, so calls go straight
            // to the implementation with no parceling and wrapper arguments are filled in place.
            // For a binder from another process it yields null and a Proxy is built.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps an object registered under the same descriptor but of
            // another type from being returned.
            if (iin != null && iin instanceof IMifareCardReader) {
                return (IMifareCardReader) iin;
            }
            // A new Proxy is made on every call for a remote binder.
            return new IMifareCardReader.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only application call codes carry an interface token, so system codes such as
            // INTERFACE_TRANSACTION are handled without it. enforceInterface throws
            // SecurityException when the token differs from DESCRIPTOR.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION){
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Answers a descriptor query with the interface name, without calling the
                // implementation.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_requestCard: {
                    int reqCode = data.readInt();
                    // Out values are not read from the request. A fresh wrapper is created here,
                    // filled by the implementation, and written back after the result.
                    IntWrapper atr = new IntWrapper();
                    ResultWrapper resultWrapper = this.requestCard(reqCode, atr);
                    // writeNoException goes first because the Proxy calls readException before
                    // reading anything else. The result then precedes the out value, matching the
                    // Proxy's read order.
                    reply.writeNoException();
                    // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the object is being
                    // written as a return value or out parameter.
                    _Parcel.writeTypedObject(reply, resultWrapper, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, atr, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_antiCollide: {
                    // antiCollide sends no arguments, so nothing is read from data beyond the
                    // token.
                    LongWrapper uid = new LongWrapper();
                    ResultWrapper resultWrapper = this.antiCollide(uid);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultWrapper, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, uid, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_selectCard: {
                    // The uid travels as a long, matching writeLong in Proxy.selectCard; reading
                    // it as an int would shift every later field.
                    long uid = data.readLong();
                    IntWrapper sak = new IntWrapper();
                    ResultWrapper resultWrapper = this.selectCard(uid, sak);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultWrapper, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, sak, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_authSector: {
                    int sector = data.readInt();
                    int keyType = data.readInt();
                    // createByteArray returns null when the sender wrote a null array, so the
                    // implementation may receive a null key.
                    byte[] key = data.createByteArray();
                    ResultWrapper resultWrapper = this.authSector(sector, keyType, key);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultWrapper, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Like authSector, writeBlock and the value and RAM calls below return only the
                // result, with no out value appended.
                case TRANSACTION_writeBlock: {
                    int block = data.readInt();
                    byte[] byteData = data.createByteArray();
                    ResultWrapper resultWrapper = this.writeBlock(block, byteData);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultWrapper, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_readBlock: {
                    int block = data.readInt();
                    // The block contents come back through this wrapper, which is written after
                    // the result.
                    BytesWrapper bytesWrapper = new BytesWrapper();
                    ResultWrapper resultWrapper = this.readBlock(block, bytesWrapper);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultWrapper, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, bytesWrapper, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // increaseValue and decreaseValue read the block before the value, the order in
                // which Proxy writes them.
                case TRANSACTION_increaseValue: {
                    int block = data.readInt();
                    int value = data.readInt();
                    ResultWrapper resultWrapper = this.increaseValue(block, value);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultWrapper, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_decreaseValue: {
                    int block = data.readInt();
                    int value = data.readInt();
                    ResultWrapper resultWrapper = this.decreaseValue(block, value);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultWrapper, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_restoreRAM: {
                    int block = data.readInt();
                    ResultWrapper resultWrapper = this.restoreRAM(block);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultWrapper, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_transferRAM: {
                    int block = data.readInt();
                    ResultWrapper resultWrapper = this.transferRAM(block);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, resultWrapper, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
            }
            // Codes other than the ten calls and INTERFACE_TRANSACTION fall through to Binder's
            // default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side used when the service is in another process. It holds no state beyond the
         * remote binder, and each call is a synchronous transaction.
         */
        private static class Proxy implements IMifareCardReader {
            /**
             * Remote endpoint every transaction is sent to, and what asBinder returns.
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
             * Returns the same token the Proxy writes into each request.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public ResultWrapper requestCard(int reqCode, IntWrapper atr) throws RemoteException {
                // Both Parcels come from the framework pool and must be recycled once each. The
                // finally block does this even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(reqCode);
                    // Flag 0 makes this a blocking two-way call: it returns after onTransact has
                    // filled reply.
                    mRemote.transact(TRANSACTION_requestCard, data, reply, 0);
                    // Rethrows an exception the service reported in the reply header. On success
                    // it consumes the no-exception marker written by onTransact.
                    reply.readException();
                    // May be null if the implementation returned null, as Default does.
                    result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    // The marker is read by hand rather than through readTypedObject because the
                    // caller's own wrapper is updated in place. When the marker is 0, the wrapper
                    // keeps its previous contents.
                    if (reply.readInt() != 0) {
                        atr.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Same pattern as requestCard but with no input arguments: the uid found by the
             * service is copied into the caller's LongWrapper.
             */
            @Override
            public ResultWrapper antiCollide(LongWrapper uid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_antiCollide, data, reply, 0);
                    reply.readException();
                    result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    if (reply.readInt() != 0) {
                        uid.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * The uid is sent as a long, and the returned sak, when present, overwrites the
             * caller's IntWrapper.
             */
            @Override
            public ResultWrapper selectCard(long uid, IntWrapper sak) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(uid);
                    mRemote.transact(TRANSACTION_selectCard, data, reply, 0);
                    reply.readException();
                    result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    if (reply.readInt() != 0) {
                        sak.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Arguments are written in the order sector, keyType, key, which onTransact reads back
             * identically; only a result is returned.
             */
            @Override
            public ResultWrapper authSector(int sector, int keyType, byte[] key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(sector);
                    data.writeInt(keyType);
                    data.writeByteArray(key);
                    mRemote.transact(TRANSACTION_authSector, data, reply, 0);
                    reply.readException();
                    result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public ResultWrapper writeBlock(int block, byte[] data) throws RemoteException {
                Parcel data2 = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper result;
                try {
                    data2.writeInterfaceToken(DESCRIPTOR);
                    data2.writeInt(block);
                    data2.writeByteArray(data);
                    mRemote.transact(TRANSACTION_writeBlock, data2, reply, 0);
                    reply.readException();
                    result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data2.recycle();
                }
                return result;
            }

            /**
             * The caller's BytesWrapper receives the block contents only when the reply's marker
             * is non-zero.
             */
            @Override
            public ResultWrapper readBlock(int block, BytesWrapper data) throws RemoteException {
                Parcel data2 = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper result;
                try {
                    data2.writeInterfaceToken(DESCRIPTOR);
                    data2.writeInt(block);
                    mRemote.transact(TRANSACTION_readBlock, data2, reply, 0);
                    reply.readException();
                    result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    if (reply.readInt() != 0) {
                        data.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data2.recycle();
                }
                return result;
            }

            /**
             * Writes block then value; decreaseValue below differs only in its transaction code.
             */
            @Override
            public ResultWrapper increaseValue(int block, int value) throws RemoteException {
                Parcel data2 = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper result;
                try {
                    data2.writeInterfaceToken(DESCRIPTOR);
                    data2.writeInt(block);
                    data2.writeInt(value);
                    mRemote.transact(TRANSACTION_increaseValue, data2, reply, 0);
                    reply.readException();
                    result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data2.recycle();
                }
                return result;
            }

            @Override
            public ResultWrapper decreaseValue(int block, int value) throws RemoteException {
                Parcel data2 = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper result;
                try {
                    data2.writeInterfaceToken(DESCRIPTOR);
                    data2.writeInt(block);
                    data2.writeInt(value);
                    mRemote.transact(TRANSACTION_decreaseValue, data2, reply, 0);
                    reply.readException();
                    result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data2.recycle();
                }
                return result;
            }

            /**
             * restoreRAM and transferRAM send just a block number and differ only in transaction
             * code.
             */
            @Override
            public ResultWrapper restoreRAM(int block) throws RemoteException {
                Parcel data2 = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper result;
                try {
                    data2.writeInterfaceToken(DESCRIPTOR);
                    data2.writeInt(block);
                    mRemote.transact(TRANSACTION_restoreRAM, data2, reply, 0);
                    reply.readException();
                    result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data2.recycle();
                }
                return result;
            }

            @Override
            public ResultWrapper transferRAM(int block) throws RemoteException {
                Parcel data2 = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper result;
                try {
                    data2.writeInterfaceToken(DESCRIPTOR);
                    data2.writeInt(block);
                    mRemote.transact(TRANSACTION_transferRAM, data2, reply, 0);
                    reply.readException();
                    result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data2.recycle();
                }
                return result;
            }
        }

    }

    /**
     * No-op implementation: every method and asBinder return null. Callers must therefore handle a
     * null ResultWrapper, and wrapper arguments are left untouched.
     */
    class Default implements IMifareCardReader {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public ResultWrapper requestCard(int reqCode, IntWrapper atr) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper antiCollide(LongWrapper uid) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper selectCard(long uid, IntWrapper sak) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper authSector(int sector, int keyType, byte[] key) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper writeBlock(int block, byte[] data) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper readBlock(int block, BytesWrapper data) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper increaseValue(int block, int value) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper decreaseValue(int block, int value) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper restoreRAM(int block) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper transferRAM(int block) throws RemoteException {
            return null;
        }
    }
}
