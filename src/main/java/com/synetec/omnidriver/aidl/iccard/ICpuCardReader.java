/*
 * Carries calls on a card reader interface across Android Binder. On the client side, Proxy packs
 * each argument into a Parcel, sends it under a fixed transaction code and unpacks the reply. On
 * the service side, a subclass of Stub receives the call in onTransact, which unpacks the same
 * fields, runs the matching abstract method and writes the result back. Every reply holds the
 * exception header, then a presence flag and a ResultWrapper, then one flag and payload per output
 * wrapper in parameter order. A Parcel carries no field names, so both sides must read and write
 * in exactly the same order and agree on the codes and DESCRIPTOR.
 */
package com.synetec.omnidriver.aidl.iccard;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.omnidriver.aidl.type.BooleanWrapper;
import com.synetec.omnidriver.aidl.type.BytesWrapper;
import com.synetec.omnidriver.aidl.type.IntWrapper;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

// =============================================================================
// ICpuCardReader.java  –  AIDL proxy/stub for <ICpuCardReader>
// =============================================================================

public interface ICpuCardReader extends IInterface {

    /**
     * Interface token. Proxy writes it at the head of every call, and onTransact checks it with
     * enforceInterface, so a peer built with a different string fails that check. Stub also
     * registers itself under it so that asInterface can find a local object.
     */
    String DESCRIPTOR = "com.synetec.omnidriver.aidl.iccard.ICpuCardReader";

    /**
     * Each method returns a ResultWrapper status. The BooleanWrapper, BytesWrapper, IntWrapper and
     * ApduResponse parameters act only as outputs: Proxy never sends their contents, and fills
     * them from the reply only when their flag is non-zero.
     */
    ResultWrapper closeDevice()                                                              throws RemoteException;
    ResultWrapper exchangeApdu(byte[] param0, BytesWrapper param1)                          throws RemoteException;
    ResultWrapper getTokenId(IntWrapper param0)                                              throws RemoteException;
    ResultWrapper initModule(int param0, int param1)                                         throws RemoteException;
    ResultWrapper ioctl(int param0, byte[] param1, BytesWrapper param2)                     throws RemoteException;
    ResultWrapper isCardIn(BooleanWrapper param0)                                           throws RemoteException;
    ResultWrapper openDevice(int param0)                                                    throws RemoteException;
    ResultWrapper powerDown()                                                               throws RemoteException;
    ResultWrapper powerUp(BytesWrapper param0, IntWrapper param1)                           throws RemoteException;
    ResultWrapper receiveApdu(ApduCommand param0, ApduResponse param1, BytesWrapper param2)  throws RemoteException;
    ResultWrapper searchCard(OnSearchListener param0)                                       throws RemoteException;
    ResultWrapper searchCardWithOption(Bundle param0, OnSearchListener param1)              throws RemoteException;
    ResultWrapper sendApdu(ApduCommand param0, byte[] param1, ApduResponse param2)          throws RemoteException;
    ResultWrapper stopSearch()                                                              throws RemoteException;

    // -----------------------------------------------------------------------
    // Parcel helpers for nullable typed objects (presence flag + payload)
    // -----------------------------------------------------------------------
    class _Parcel {
        /**
         * Reads one value written by writeTypedObject. A leading int of 0 means null, and nothing
         * more is consumed. Any other value makes the creator build the object from the bytes that
         * follow, which leaves the parcel positioned just after them.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Counterpart of readTypedObject. flags is passed through to writeToParcel: 0 for call
         * arguments and PARCELABLE_WRITE_RETURN_VALUE for reply values in this file. A null value
         * costs only the 4-byte 0 flag, so every reader must check the flag before touching a
         * payload.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T val, int flags) {
            if (val != null) {
                parcel.writeInt(1);
                val.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * Service-side base class. A subclass supplies the fourteen interface methods, and onTransact
     * maps each incoming code to one of them. The nested Proxy is the client-side object that
     * asInterface returns for a binder living in another process.
     */
    abstract class Stub extends Binder implements ICpuCardReader {

        /**
         * Each code is FIRST_CALL_TRANSACTION plus an offset from 0 to 13, and the offsets do not
         * follow declaration order: openDevice is +0, closeDevice +1, searchCardWithOption +13.
         * FIRST_CALL_TRANSACTION is 1, so exchangeApdu travels as 9. Both sides resolve a call by
         * this number alone, so changing an offset sends a peer built with the old value to a
         * different method or to super.onTransact.
         */
        static final int TRANSACTION_closeDevice           = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_exchangeApdu          = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getTokenId            = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_initModule            = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_ioctl                 = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_isCardIn              = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_openDevice            = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_powerDown             = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_powerUp               = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_receiveApdu           = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_searchCard            = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_searchCardWithOption  = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_sendApdu              = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_stopSearch            = IBinder.FIRST_CALL_TRANSACTION + 3;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface return
         * it directly when caller and service share a process, so in-process calls skip parceling
         * entirely.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder with a local ICpuCardReader registered under
         * DESCRIPTOR is returned as is, so output wrappers are filled directly in the caller's
         * objects. Any other binder is wrapped in a new Proxy on every call, and the interface
         * token is then checked by the service on each transaction.
         */
        public static ICpuCardReader asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICpuCardReader) return (ICpuCardReader) iin;
            return new Proxy(obj);
        }

        /**
         * Runs on a Binder thread of the service process. Each case reads arguments in the order
         * Proxy wrote them and creates fresh output wrappers for the implementation. It then
         * writes writeNoException, the result and the outputs, each through writeTypedObject.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only application codes carry the interface token, so only they are checked; system
            // codes such as INTERFACE_TRANSACTION arrive without one. enforceInterface consumes
            // the token and leaves data positioned at the first argument.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {

                // Answers a descriptor query with DESCRIPTOR, so a peer can learn which interface
                // this binder serves, without the token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_openDevice: {
                    int _arg0 = data.readInt();
                    ResultWrapper _result = openDevice(_arg0);
                    reply.writeNoException();
                    // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value, which lets
                    // its writeToParcel release resources at that point. A null result is sent as
                    // the 0 flag alone.
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_closeDevice: {
                    ResultWrapper _result = closeDevice();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_searchCard: {
                    // The client wrote the listener with writeStrongInterface. readStrongBinder
                    // takes the binder back, and OnSearchListener.Stub.asInterface turns it into
                    // the object the implementation receives.
                    OnSearchListener _arg0 = OnSearchListener.Stub.asInterface(data.readStrongBinder());
                    ResultWrapper _result = searchCard(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_stopSearch: {
                    ResultWrapper _result = stopSearch();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_isCardIn: {
                    // The BooleanWrapper is created empty here rather than read, because Proxy
                    // sends nothing for it; the implementation fills it in. It is written after
                    // the result, so with both non-null the reply reads [no
                    // exception][1][ResultWrapper][1][BooleanWrapper], which matches
                    // Proxy.isCardIn's read order.
                    BooleanWrapper _arg0 = new BooleanWrapper();
                    ResultWrapper _result = isCardIn(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg0, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_initModule: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    ResultWrapper _result = initModule(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_powerUp: {
                    // Two outputs, written back in parameter order with BytesWrapper before
                    // IntWrapper. Proxy reads its two flags in that same order, so swapping these
                    // writes would hand each payload to the wrong wrapper.
                    BytesWrapper _arg0 = new BytesWrapper();
                    IntWrapper _arg1 = new IntWrapper();
                    ResultWrapper _result = powerUp(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg0, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_powerDown: {
                    ResultWrapper _result = powerDown();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_exchangeApdu: {
                    // createByteArray reads the length-prefixed array that writeByteArray
                    // produced. A null array from the client comes back as null.
                    byte[] _arg0 = data.createByteArray();
                    BytesWrapper _arg1 = new BytesWrapper();
                    ResultWrapper _result = exchangeApdu(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_sendApdu: {
                    // ApduCommand uses the flag-plus-payload form, so a null command arrives as
                    // null. The byte array follows it, mirroring the write order in
                    // Proxy.sendApdu.
                    ApduCommand _arg0 = _Parcel.readTypedObject(data, ApduCommand.CREATOR);
                    byte[] _arg1 = data.createByteArray();
                    ApduResponse _arg2 = new ApduResponse();
                    ResultWrapper _result = sendApdu(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_receiveApdu: {
                    // Uses the same command encoding as sendApdu but carries no byte array. Two
                    // outputs come back, ApduResponse before BytesWrapper.
                    ApduCommand _arg0 = _Parcel.readTypedObject(data, ApduCommand.CREATOR);
                    ApduResponse _arg1 = new ApduResponse();
                    BytesWrapper _arg2 = new BytesWrapper();
                    ResultWrapper _result = receiveApdu(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_ioctl: {
                    // The command int is read first, then the byte array. Apart from the result,
                    // only the BytesWrapper comes back.
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    BytesWrapper _arg2 = new BytesWrapper();
                    ResultWrapper _result = ioctl(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_getTokenId: {
                    IntWrapper _arg0 = new IntWrapper();
                    ResultWrapper _result = getTokenId(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg0, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_searchCardWithOption: {
                    // The Bundle was written with a presence flag, so a null config arrives as
                    // null. The listener binder follows it.
                    Bundle _arg0 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                    OnSearchListener _arg1 = OnSearchListener.Stub.asInterface(data.readStrongBinder());
                    ResultWrapper _result = searchCardWithOption(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                default:
                    // Unknown codes, and system codes other than INTERFACE_TRANSACTION, go to
                    // Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The Stub itself is the binder handed to clients.
         */
        @Override public IBinder asBinder() { return this; }

        /**
         * Client-side implementation. Each method obtains two pooled parcels, writes the token and
         * inputs, and calls transact with flags 0, which blocks until the reply arrives. It
         * rethrows any remote exception through readException, then decodes the result and
         * outputs. The finally block recycles both parcels on every path, including when transact
         * or readException throws.
         */
        private static class Proxy implements ICpuCardReader {

            /**
             * The service's binder as passed to asInterface; it is set only in the constructor.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) { mRemote = remote; }

            /**
             * Returns the remote binder, not this proxy, so passing the proxy on to another call
             * sends the service's binder itself.
             */
            @Override public IBinder asBinder() { return mRemote; }

            /**
             * Answers from the constant, without a remote call.
             */
            public String getInterfaceDescriptor() { return DESCRIPTOR; }

            @Override
            public ResultWrapper openDevice(int slot) throws RemoteException {
                Parcel _data  = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slot);
                    mRemote.transact(TRANSACTION_openDevice, _data, _reply, 0);
                    // Consumes the header written by writeNoException. If the service side
                    // reported an exception, it is rethrown here and nothing after it is read.
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper closeDevice() throws RemoteException {
                Parcel _data  = Parcel.obtain();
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
            public ResultWrapper searchCard(OnSearchListener callback) throws RemoteException {
                Parcel _data  = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the listener as a binder reference rather than a copy of its state, so
                    // the service gets an object it can call through.
                    _data.writeStrongInterface(callback);
                    mRemote.transact(TRANSACTION_searchCard, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper stopSearch() throws RemoteException {
                Parcel _data  = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_stopSearch, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper isCardIn(BooleanWrapper present) throws RemoteException {
                Parcel _data  = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent: the current value of present never leaves this
                    // process.
                    mRemote.transact(TRANSACTION_isCardIn, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // If the flag is 0, the service wrote no wrapper and present keeps whatever it
                    // held before the call. When the flag is non-zero, present must not be null.
                    if (_reply.readInt() != 0) {
                        present.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper initModule(int slot, int cardType) throws RemoteException {
                Parcel _data  = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slot);
                    _data.writeInt(cardType);
                    mRemote.transact(TRANSACTION_initModule, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper powerUp(BytesWrapper atr, IntWrapper voltage) throws RemoteException {
                Parcel _data  = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_powerUp, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // Flags are read in the order the stub wrote them, atr first and voltage
                    // second. A 0 flag leaves that wrapper unchanged.
                    if (_reply.readInt() != 0) atr.readFromParcel(_reply);
                    if (_reply.readInt() != 0) voltage.readFromParcel(_reply);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper powerDown() throws RemoteException {
                Parcel _data  = Parcel.obtain();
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
            public ResultWrapper exchangeApdu(byte[] data, BytesWrapper result) throws RemoteException {
                Parcel _data  = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray writes the length, then the bytes. A null array is encoded as
                    // length -1 and reaches the service as null.
                    _data.writeByteArray(data);
                    mRemote.transact(TRANSACTION_exchangeApdu, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if (_reply.readInt() != 0) result.readFromParcel(_reply);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper sendApdu(ApduCommand apdu, byte[] data, ApduResponse response) throws RemoteException {
                Parcel _data  = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Uses flag 0 rather than PARCELABLE_WRITE_RETURN_VALUE because this is an
                    // argument. A null apdu is sent as the 0 flag alone.
                    _Parcel.writeTypedObject(_data, apdu, 0);
                    _data.writeByteArray(data);
                    mRemote.transact(TRANSACTION_sendApdu, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // response is filled in place from the reply; the ApduResponse passed in is
                    // never sent.
                    if (_reply.readInt() != 0) response.readFromParcel(_reply);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper receiveApdu(ApduCommand apdu, ApduResponse response, BytesWrapper raw) throws RemoteException {
                Parcel _data  = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, apdu, 0);
                    mRemote.transact(TRANSACTION_receiveApdu, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if (_reply.readInt() != 0) response.readFromParcel(_reply);
                    // raw is read only after response's flag and payload, so the stub must keep
                    // writing ApduResponse before BytesWrapper.
                    if (_reply.readInt() != 0) raw.readFromParcel(_reply);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper ioctl(int cmd, byte[] data, BytesWrapper response) throws RemoteException {
                Parcel _data  = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cmd);
                    _data.writeByteArray(data);
                    mRemote.transact(TRANSACTION_ioctl, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // Only the returned bytes come back. The data array was sent, but no copy of
                    // it is returned.
                    if (_reply.readInt() != 0) response.readFromParcel(_reply);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper getTokenId(IntWrapper tokenId) throws RemoteException {
                Parcel _data  = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getTokenId, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if (_reply.readInt() != 0) tokenId.readFromParcel(_reply);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper searchCardWithOption(Bundle config, OnSearchListener callback) throws RemoteException {
                Parcel _data  = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // config may be null, in which case only the 0 flag is sent ahead of the
                    // listener binder.
                    _Parcel.writeTypedObject(_data, config, 0);
                    _data.writeStrongInterface(callback);
                    mRemote.transact(TRANSACTION_searchCardWithOption, _data, _reply, 0);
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
     * Every method, asBinder included, returns null and leaves its wrapper arguments untouched, so
     * a caller holding a Default must cope with a null ResultWrapper.
     */
    class Default implements ICpuCardReader {

        @Override public IBinder asBinder() { return null; }

        @Override
        public ResultWrapper closeDevice() throws RemoteException { return null; }

        @Override
        public ResultWrapper exchangeApdu(byte[] data, BytesWrapper result) throws RemoteException { return null; }

        @Override
        public ResultWrapper getTokenId(IntWrapper tokenId) throws RemoteException { return null; }

        @Override
        public ResultWrapper initModule(int slot, int cardType) throws RemoteException { return null; }

        @Override
        public ResultWrapper ioctl(int cmd, byte[] data, BytesWrapper response) throws RemoteException { return null; }

        @Override
        public ResultWrapper isCardIn(BooleanWrapper present) throws RemoteException { return null; }

        @Override
        public ResultWrapper openDevice(int slot) throws RemoteException { return null; }

        @Override
        public ResultWrapper powerDown() throws RemoteException { return null; }

        @Override
        public ResultWrapper powerUp(BytesWrapper atr, IntWrapper voltage) throws RemoteException { return null; }

        @Override
        public ResultWrapper receiveApdu(ApduCommand apdu, ApduResponse response, BytesWrapper raw) throws RemoteException { return null; }

        @Override
        public ResultWrapper searchCard(OnSearchListener callback) throws RemoteException { return null; }

        @Override
        public ResultWrapper searchCardWithOption(Bundle config, OnSearchListener callback) throws RemoteException { return null; }

        @Override
        public ResultWrapper sendApdu(ApduCommand apdu, byte[] data, ApduResponse response) throws RemoteException { return null; }

        @Override
        public ResultWrapper stopSearch() throws RemoteException { return null; }
    }
}
