/*
 * Defines a Binder interface to a remote barcode decoder and both ends of its calls, so a client
 * can initialise a decoder, change and read its properties, decode image bytes, and read back the
 * code type and decode details. A caller gets an IDecoder from Stub.asInterface, which returns the
 * local object in the same process and otherwise a Proxy that writes arguments into a Parcel,
 * sends them under a numbered transaction code, and reads the reply. On the service side
 * Stub.onTransact reads the same fields in the same order, calls the subclass's method, and writes
 * the results back. Every method returns a ResultWrapper, and several also fill in an IntWrapper
 * or StringWrapper passed in by the caller. The helpers in _Parcel carry each of these objects
 * with a leading presence flag, so null can cross the call.
 */
package com.synetec.omnidriver.aidl.decoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.omnidriver.aidl.type.IntWrapper;
import com.synetec.omnidriver.aidl.type.ResultWrapper;
import com.synetec.omnidriver.aidl.type.StringWrapper;

public interface IDecoder extends IInterface {

    /**
     * A do-nothing implementation in which every method, asBinder included, returns null, so code
     * that uses it must accept a null ResultWrapper.
     */
    class Default implements IDecoder {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public ResultWrapper init(int decoderType) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper exit() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getSupportedDecoder(IntWrapper type) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setDecodeProperty(int decoderType, int property, int value) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getDecodeProperty(int decoderType, int property, IntWrapper value) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper decode(byte[] image, int srcByteCount, int imageIndex, StringWrapper decodeResultInfo) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getCodeType(IntWrapper codeType) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getDecodeInfo(StringWrapper decodeInfo) throws RemoteException {
            return null;
        }
    }


    /**
     * Base class for the service side: a subclass implements the IDecoder methods, and Binder
     * routes incoming calls to them through onTransact.
     */
    abstract class Stub extends Binder implements IDecoder {
        /**
         * The eight codes run from FIRST_CALL_TRANSACTION upward, which is 1 on Android, so init
         * is 1 and decode is 6. Proxy and onTransact must share this numbering; moving one breaks
         * clients built against the other.
         */
        static final int TRANSACTION_init = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_exit = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getSupportedDecoder = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setDecodeProperty = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getDecodeProperty = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_decode = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getCodeType = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getDecodeInfo = (IBinder.FIRST_CALL_TRANSACTION + 7);

        public Stub() {
            // Registering this object under DESCRIPTOR is what allows queryLocalInterface in
            // asInterface to find it when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local object itself when the descriptor
         * matches, so same-process calls skip parceling; any other binder is wrapped in a new
         * Proxy.
         */
        public static IDecoder asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof IDecoder))
                return ((IDecoder) iin);
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes carry the token that Proxy writes with writeInterfaceToken, so
            // only they are checked. A token with the wrong descriptor makes enforceInterface
            // throw before anything else is read. System codes such as INTERFACE_TRANSACTION lie
            // outside this range and skip the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION)
                data.enforceInterface(DESCRIPTOR);
            switch (code) {
                // Answers a descriptor query with DESCRIPTOR and reads nothing from data.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case Stub.TRANSACTION_init: {
                    int decoderType = data.readInt();
                    ResultWrapper _result = this.init(decoderType);
                    // The "no exception" header must come before the results, because Proxy calls
                    // readException first and only then reads the result.
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case Stub.TRANSACTION_exit: {
                    ResultWrapper _result = this.exit();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case Stub.TRANSACTION_getSupportedDecoder: {
                    IntWrapper type;
                    // Out arguments are not read from data: the service always fills a fresh
                    // IntWrapper. Because that local is never null, its presence flag is always 1.
                    type = new IntWrapper();
                    ResultWrapper _result = this.getSupportedDecoder(type);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    // Written after the result, matching Proxy, which reads the result flag and
                    // body first and the out value second.
                    _Parcel.writeTypedObject(reply, type, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case Stub.TRANSACTION_setDecodeProperty: {
                    int decoderType = data.readInt();
                    int property = data.readInt();
                    int value = data.readInt();
                    ResultWrapper _result = this.setDecodeProperty(decoderType, property, value);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case Stub.TRANSACTION_getDecodeProperty: {
                    int decoderType = data.readInt();
                    int property = data.readInt();
                    IntWrapper value;
                    value = new IntWrapper();
                    ResultWrapper _result = this.getDecodeProperty(decoderType, property, value);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, value, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case Stub.TRANSACTION_decode: {
                    // Reads the length then the bytes that writeByteArray wrote. A null array sent
                    // by the proxy arrives as null, because writeByteArray marks null with a
                    // length of -1.
                    byte[] image = data.createByteArray();
                    int srcByteCount = data.readInt();
                    int imageIndex = data.readInt();
                    StringWrapper decodeResultInfo;
                    decodeResultInfo = new StringWrapper();
                    ResultWrapper _result = this.decode(image, srcByteCount, imageIndex, decodeResultInfo);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, decodeResultInfo, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case Stub.TRANSACTION_getCodeType: {
                    IntWrapper codeType;
                    codeType = new IntWrapper();
                    ResultWrapper _result = this.getCodeType(codeType);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, codeType, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case Stub.TRANSACTION_getDecodeInfo: {
                    StringWrapper decodeInfo;
                    decodeInfo = new StringWrapper();
                    ResultWrapper _result = this.getDecodeInfo(decodeInfo);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, decodeInfo, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                default: {
                    // Unknown codes go to Binder, which handles the remaining system transactions
                    // and returns false for anything else.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IDecoder {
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
            public ResultWrapper init(int decoderType) throws RemoteException {
                // Each call takes one request and one reply Parcel from the pool. The finally
                // block returns both, even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(decoderType);
                    // Flags 0 makes a two-way call, so this blocks until the service has written
                    // _reply.
                    mRemote.transact(Stub.TRANSACTION_init, _data, _reply, 0);
                    // Rethrows any exception the service wrote into the reply header. On success,
                    // it moves past the header so the result can be read.
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper exit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_exit, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper getSupportedDecoder(IntWrapper type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSupportedDecoder, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // The flag written by the service's writeTypedObject comes after the result.
                    // When it is nonzero, the reply is read into the caller's own IntWrapper, so
                    // that argument must not be null. When it is 0, the caller's object is left as
                    // it was.
                    if ((0 != _reply.readInt())) {
                        type.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper setDecodeProperty(int decoderType, int property, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(decoderType);
                    _data.writeInt(property);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setDecodeProperty, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper getDecodeProperty(int decoderType, int property, IntWrapper value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(decoderType);
                    _data.writeInt(property);
                    mRemote.transact(Stub.TRANSACTION_getDecodeProperty, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if ((0 != _reply.readInt())) {
                        value.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper decode(byte[] image, int srcByteCount, int imageIndex, StringWrapper decodeResultInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Argument order here (image, srcByteCount, imageIndex) must match the reads
                    // in the decode case of onTransact.
                    _data.writeByteArray(image);
                    _data.writeInt(srcByteCount);
                    _data.writeInt(imageIndex);
                    mRemote.transact(Stub.TRANSACTION_decode, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if ((0 != _reply.readInt())) {
                        // The decoded details land in the StringWrapper the caller passed, not in
                        // a new object; the ResultWrapper is returned separately.
                        decodeResultInfo.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper getCodeType(IntWrapper codeType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCodeType, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if ((0 != _reply.readInt())) {
                        // Fills the caller's IntWrapper in place, the same way as
                        // getSupportedDecoder and getDecodeProperty.
                        codeType.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper getDecodeInfo(StringWrapper decodeInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDecodeInfo, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if ((0 != _reply.readInt())) {
                        // As in decode, the string output is written into the caller's
                        // StringWrapper when its presence flag is nonzero.
                        decodeInfo.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Interface token written by Proxy, checked by enforceInterface, and used as the key in
     * attachInterface and queryLocalInterface. Every side must use the same string.
     */
    String DESCRIPTOR = "com.synetec.omnidriver.aidl.decoder.IDecoder";

    /**
     * Each interface method may return null through Proxy, because a null result is carried as a
     * single 0 flag and read back as null.
     */
    ResultWrapper init(int decoderType) throws RemoteException;

    ResultWrapper exit() throws RemoteException;

    /**
     * The IntWrapper, StringWrapper arguments here and below are outputs only: Proxy never sends
     * their contents, and the service fills a new instance that is then copied into them.
     */
    ResultWrapper getSupportedDecoder(IntWrapper type) throws RemoteException;

    ResultWrapper setDecodeProperty(int decoderType, int property, int value) throws RemoteException;

    ResultWrapper getDecodeProperty(int decoderType, int property, IntWrapper value) throws RemoteException;

    ResultWrapper decode(byte[] image, int srcByteCount, int imageIndex, StringWrapper decodeResultInfo) throws RemoteException;

    ResultWrapper getCodeType(IntWrapper codeType) throws RemoteException;

    ResultWrapper getDecodeInfo(StringWrapper decodeInfo) throws RemoteException;

    /**
     * Presence-flag encoding shared by both sides for ResultWrapper, IntWrapper and StringWrapper
     * values.
     */
    class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            // A 0 flag means null was written, and the creator is not called; any other value
            // means a body follows, which the creator reads.
            if (0 != parcel.readInt()) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * Writes 1 followed by the object's fields, or a lone 0 for null. For example, a null
         * result takes one int in the reply, and the reader then returns null.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T val, int parcelableFlags) {
            if (val != null) {
                parcel.writeInt(1);
                val.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
