/*
 * Defines the binder contract for a SIM4442 IC card reader service and the code that carries each
 * call between processes. A client gets an ISIM4442CardReader from asInterface. That is the Stub
 * subclass itself when the binder lives in the same process, and a Proxy around the binder
 * otherwise. Proxy writes the interface token and the arguments into a Parcel and sends them under
 * a numbered transaction code. It then reads back an exception marker, a nullable ResultWrapper
 * and, for some calls, a nullable out-parameter. Stub.onTransact unpacks that layout in the same
 * order and calls the service's implementation, and both sides use _Parcel's null-flagged
 * encoding.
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
 * SIM4442 卡 IC 型 卡片读写操作接口
 */
public interface ISIM4442CardReader extends IInterface {

    /**
     * No-op implementation: every card operation returns null and asBinder returns null, so it
     * carries no binder and produces no result.
     */
    class Default implements ISIM4442CardReader {
        @Override public ResultWrapper openDevice(int port) throws RemoteException { return null; }
        @Override public ResultWrapper closeDevice() throws RemoteException { return null; }
        @Override public ResultWrapper powerUp(int bytesCount, BytesWrapper readBytes) throws RemoteException { return null; }
        @Override public ResultWrapper powerDown() throws RemoteException { return null; }
        @Override public ResultWrapper verifyKey(byte[] key, IntWrapper res) throws RemoteException { return null; }
        @Override public ResultWrapper changeKey(byte[] newKey) throws RemoteException { return null; }
        @Override public ResultWrapper readError(IntWrapper res) throws RemoteException { return null; }
        @Override public ResultWrapper lockCard() throws RemoteException { return null; }
        @Override public ResultWrapper readCard(int address, int num, BytesWrapper readBytes) throws RemoteException { return null; }
        @Override public ResultWrapper writeCard(int address, byte[] writeBytes) throws RemoteException { return null; }
        @Override public ResultWrapper readStatus(int status, IntWrapper res) throws RemoteException { return null; }
        @Override public ResultWrapper checkData(int address, byte data) throws RemoteException { return null; }
        @Override public IBinder asBinder() { return null; }
    }

    /**
     * Server-side base: a service subclasses Stub, implements the card operations and hands this
     * object out as its binder. The constructor registers it under DESCRIPTOR so that
     * queryLocalInterface can find it within the same process.
     */
    abstract class Stub extends Binder implements ISIM4442CardReader {
        /**
         * Transaction codes are consecutive offsets from FIRST_CALL_TRANSACTION in declaration
         * order. Proxy and onTransact must agree on every value, so reordering or inserting a code
         * breaks any peer built against the old numbering.
         */
        static final int TRANSACTION_openDevice = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_closeDevice = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_powerUp = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_powerDown = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_verifyKey = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_changeKey = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_readError = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_lockCard = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_readCard = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_writeCard = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_readStatus = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_checkData = (IBinder.FIRST_CALL_TRANSACTION + 11);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When queryLocalInterface finds an object registered
         * under DESCRIPTOR, the caller gets that object directly and its calls skip parceling;
         * otherwise every call goes through a Proxy.
         */
        public static ISIM4442CardReader asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ISIM4442CardReader)
                return (ISIM4442CardReader) iin;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only ordinary call codes carry an interface token. enforceInterface rejects a
            // request whose token is not DESCRIPTOR, while system codes such as
            // INTERFACE_TRANSACTION skip the check.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Answers a descriptor query and returns at once, so this reply has no exception
                // marker.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_openDevice: {
                    int timeoutMilli = data.readInt();
                    ResultWrapper _result = openDevice(timeoutMilli);
                    // The no-exception marker must be written before the payload because Proxy
                    // calls readException before it reads anything else.
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_closeDevice: {
                    ResultWrapper _result = closeDevice();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // Out-parameters are never read from the request. The stub creates an empty
                // BytesWrapper, lets powerUp fill it and writes it after the result, so the reply
                // holds result then buffer, each preceded by its own 1/0 flag.
                case TRANSACTION_powerUp: {
                    int maxCount = data.readInt();
                    BytesWrapper readBytes = new BytesWrapper();
                    ResultWrapper _result = powerUp(maxCount, readBytes);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, readBytes, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_powerDown: {
                    ResultWrapper _result = powerDown();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_verifyKey: {
                    // Rebuilds the array that Proxy wrote with writeByteArray, so a null array on
                    // the client side arrives here as null.
                    byte[] keys = data.createByteArray();
                    // The out value travels back only through this fresh IntWrapper. Whatever the
                    // client stored in its own wrapper beforehand is not transmitted.
                    IntWrapper res = new IntWrapper();
                    ResultWrapper _result = verifyKey(keys, res);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, res, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_changeKey: {
                    byte[] newKeys = data.createByteArray();
                    ResultWrapper _result = changeKey(newKeys);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_readError: {
                    IntWrapper res = new IntWrapper();
                    ResultWrapper _result = readError(res);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, res, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_lockCard: {
                    ResultWrapper _result = lockCard();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_readCard: {
                    int location = data.readInt();
                    int readCount = data.readInt();
                    BytesWrapper readBytes = new BytesWrapper();
                    ResultWrapper _result = readCard(location, readCount, readBytes);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, readBytes, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_writeCard: {
                    // The int is read before the array because Proxy.writeCard writes them in that
                    // order. Swapping either side misaligns every later field.
                    int writeCount = data.readInt();
                    byte[] writeBytes = data.createByteArray();
                    ResultWrapper _result = writeCard(writeCount, writeBytes);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_readStatus: {
                    int readCode = data.readInt();
                    IntWrapper res = new IntWrapper();
                    ResultWrapper _result = readStatus(readCode, res);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, res, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_checkData: {
                    int readCount = data.readInt();
                    // readByte pairs with the writeByte in Proxy.checkData. The int must be read
                    // first to stay aligned with the request.
                    byte compareData = data.readByte();
                    ResultWrapper _result = checkData(readCount, compareData);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // Unknown codes are passed to Binder's own handling, and its return value is
                // passed back instead of true.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // Returning true tells the binder layer the code was handled and the reply is
            // complete.
            return true;
        }

        /**
         * Client-side forwarder: each method is a blocking round trip over mRemote.
         * getInterfaceDescriptor reports the same DESCRIPTOR that the stub enforces.
         */
        private static class Proxy implements ISIM4442CardReader {
            private IBinder mRemote;
            Proxy(IBinder remote) { mRemote = remote; }
            @Override public IBinder asBinder() { return mRemote; }
            public String getInterfaceDescriptor() { return DESCRIPTOR; }

            @Override
            public ResultWrapper openDevice(int timeoutMilli) throws RemoteException {
                // Request and reply Parcels come from the platform pool. The finally block returns
                // both to the pool whether transact succeeds or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(timeoutMilli);
                    // Flag 0 makes the call synchronous, so transact returns only after the
                    // service has filled _reply.
                    mRemote.transact(Stub.TRANSACTION_openDevice, _data, _reply, 0);
                    // Rethrows an exception the service reported. Otherwise it consumes the marker
                    // so that the result read starts at the right position.
                    _reply.readException();
                    // Yields null when the service wrote a 0 flag, for example when its openDevice
                    // returned null.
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
                    mRemote.transact(Stub.TRANSACTION_closeDevice, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper powerUp(int maxCount, BytesWrapper readBytes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(maxCount);
                    mRemote.transact(Stub.TRANSACTION_powerUp, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // The Stub here always writes a non-null wrapper, so this flag is 1 and the
                    // buffer is copied into the caller's own readBytes object. readBytes must
                    // therefore be non-null, or a NullPointerException is thrown before the reply
                    // is fully read.
                    if (0 != _reply.readInt()) {
                        readBytes.readFromParcel(_reply);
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
                    mRemote.transact(Stub.TRANSACTION_powerDown, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper verifyKey(byte[] keys, IntWrapper res) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(keys);
                    mRemote.transact(Stub.TRANSACTION_verifyKey, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // Same out-parameter rule as powerUp: the value lands in the caller's
                    // IntWrapper, which must be non-null whenever the flag is set.
                    if (0 != _reply.readInt()) {
                        res.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper changeKey(byte[] newKeys) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(newKeys);
                    mRemote.transact(Stub.TRANSACTION_changeKey, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper readError(IntWrapper res) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_readError, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // readError sends no arguments and only receives. Its result and the
                    // IntWrapper contents come back in that order.
                    if (0 != _reply.readInt()) {
                        res.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper lockCard() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_lockCard, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper readCard(int location, int readCount, BytesWrapper readBytes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only location and readCount are sent. The caller's readBytes stays local
                    // until its contents are overwritten from the reply.
                    _data.writeInt(location);
                    _data.writeInt(readCount);
                    mRemote.transact(Stub.TRANSACTION_readCard, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if (0 != _reply.readInt()) {
                        readBytes.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper writeCard(int writeCount, byte[] writeBytes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The int goes before the array, matching the read order in onTransact.
                    _data.writeInt(writeCount);
                    _data.writeByteArray(writeBytes);
                    mRemote.transact(Stub.TRANSACTION_writeCard, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper readStatus(int readCode, IntWrapper res) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(readCode);
                    mRemote.transact(Stub.TRANSACTION_readStatus, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // The IntWrapper is read after the result, in the order the stub wrote them.
                    if (0 != _reply.readInt()) {
                        res.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper checkData(int readCount, byte writeByte) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(readCount);
                    // Sent as a single byte after the int. checkData returns only a ResultWrapper
                    // and fills no out-parameter.
                    _data.writeByte(writeByte);
                    mRemote.transact(Stub.TRANSACTION_checkData, _data, _reply, 0);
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
     * 可空 Parcelable 的读写：先写 1/0 标记，再写对象内容
     */
    class _Parcel {
        /**
         * Reads the 1/0 flag written by writeTypedObject. For 1 the creator rebuilds the object
         * from the bytes that follow; for 0 nothing more is consumed and null is returned.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Writes 1 followed by the object's own encoding, or a lone 0 for null. For example, a
         * null ResultWrapper costs one int, and the next field starts right after it.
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
     * Interface token written by every Proxy call and checked by onTransact. Both processes must
     * use an identical string, or every call is rejected.
     */
    String DESCRIPTOR = "com.synetec.omnidriver.aidl.iccard.ISIM4442CardReader";

    /**
     * 打开 SIM4442 卡操作
     */
    ResultWrapper openDevice(int timeoutMilli) throws RemoteException;

    /**
     * 关闭 SIM4442 卡操作
     */
    ResultWrapper closeDevice() throws RemoteException;

    /**
     * 复位 SIM4442 卡
     */
    ResultWrapper powerUp(int maxCount, BytesWrapper readBytes) throws RemoteException;

    /**
     * 模块下电 SIM4442 卡
     */
    ResultWrapper powerDown() throws RemoteException;

    /**
     * 比较 SIM4442 卡密钥
     */
    ResultWrapper verifyKey(byte[] keys, IntWrapper errorTimes) throws RemoteException;

    /**
     * 修改 SIM4442 卡密钥
     */
    ResultWrapper changeKey(byte[] newKeys) throws RemoteException;

    /**
     * 读 SIM4442 卡安全存储器错误计数器
     */
    ResultWrapper readError(IntWrapper errorTimes) throws RemoteException;

    /**
     * 锁 SIM4442 卡
     */
    ResultWrapper lockCard() throws RemoteException;

    /**
     * 读 SIM4442 卡主存储器的数据
     */
    ResultWrapper readCard(int location, int readCount, BytesWrapper readBytes) throws RemoteException;

    /**
     * 写 SIM4442 卡主存储器的数据存储器或寄存器
     */
    ResultWrapper writeCard(int writeCount, byte[] writeBytes) throws RemoteException;

    /**
     * 读 SIM4442 卡主存储器状态寄存器
     */
    ResultWrapper readStatus(int readCode, IntWrapper res) throws RemoteException;

    /**
     * Takes an int and a single byte and returns only a ResultWrapper, with no out-parameter.
     */
    ResultWrapper checkData(int readCount, byte writeByte) throws RemoteException;
}
