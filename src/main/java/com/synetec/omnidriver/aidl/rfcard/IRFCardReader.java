/*
 * Defines the contract for a contactless card reader and the two binder ends that carry it between
 * processes. Stub.asInterface returns the local object when the binder lives in this process and
 * otherwise wraps it in Proxy. Each Proxy method writes the interface token and its arguments into
 * a Parcel, sends them under a fixed transaction code, and reads back a ResultWrapper plus any
 * output object. Stub.onTransact reads the same fields in the same order and calls the matching
 * method of the concrete subclass. Both ends share the null-marker encoding in _Parcel and the
 * TRANSACTION_ numbering, so both must stay identical on either side.
 */
package com.synetec.omnidriver.aidl.rfcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IRFCardReader extends android.os.IInterface {
    /**
     * Server-side base: a concrete subclass supplies the card operations, and this class turns
     * incoming transactions into calls on them. Because it extends Binder, an instance can be
     * handed to a client as the service binder.
     */
    abstract class Stub extends Binder implements IRFCardReader {
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is
            // what lets asInterface skip parceling for callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the object itself when the descriptor matches
         * a local implementation, and a new Proxy otherwise. A new Proxy is made on each call for
         * a remote binder; nothing is cached.
         */
        public static IRFCardReader asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards against a local interface registered under the same
            // descriptor that is not an IRFCardReader. A failed check falls through to Proxy
            // instead of a ClassCastException.
            if (iin != null && iin instanceof IRFCardReader) {
                return (IRFCardReader) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user call range carry an interface token. System codes such as
            // INTERFACE_TRANSACTION arrive without one, so enforcing it for them would fail.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // Rejects a call whose token names a different interface, so a Parcel built for
                // another contract is not read as this one.
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Answers a descriptor query with the interface name and no exception header;
                // Binder uses this for getInterfaceDescriptor on a remote binder.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_openDevice: {
                    int _arg0;
                    // A single int is the only argument, so it is read directly with no null
                    // marker.
                    _arg0 = data.readInt();
                    com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.openDevice(_arg0);
                    reply.writeNoException();
                    // Writes 1 then the wrapper body, or only 0 if the implementation returned
                    // null, which Proxy turns back into a null result.
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_closeDevice: {
                    com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.closeDevice();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getTokenId: {
                    com.synetec.omnidriver.aidl.type.IntWrapper _arg0;
                    // The out-argument is not sent by the client; a fresh, empty IntWrapper is
                    // created here for the implementation to fill.
                    _arg0 = new com.synetec.omnidriver.aidl.type.IntWrapper();
                    com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.getTokenId(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    // The filled out-argument follows the result in the reply. Proxy reads them in
                    // this order, so swapping these two writes would corrupt both values.
                    _Parcel.writeTypedObject(reply, _arg0, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_searchCard: {
                    android.os.Bundle _arg0;
                    // A null Bundle from the client arrives as a 0 marker and is passed on as
                    // null.
                    _arg0 = _Parcel.readTypedObject(data, android.os.Bundle.CREATOR);
                    com.synetec.omnidriver.aidl.rfcard.OnSearchListener _arg1;
                    // The callback arrives as a binder and is wrapped so the implementation can
                    // call back into the client process later, possibly after this call has
                    // returned.
                    _arg1 = com.synetec.omnidriver.aidl.rfcard.OnSearchListener.Stub.asInterface(data.readStrongBinder());
                    com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.searchCard(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_searchCardAndActivate: {
                    android.os.Bundle _arg0;
                    _arg0 = _Parcel.readTypedObject(data, android.os.Bundle.CREATOR);
                    com.synetec.omnidriver.aidl.rfcard.OnActivateListener _arg1;
                    _arg1 = com.synetec.omnidriver.aidl.rfcard.OnActivateListener.Stub.asInterface(data.readStrongBinder());
                    com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.searchCardAndActivate(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_stopSearch: {
                    com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.stopSearch();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_isCardExist: {
                    com.synetec.omnidriver.aidl.type.BooleanWrapper _arg0;
                    // Same out-argument pattern as getTokenId: a new BooleanWrapper is filled by
                    // the implementation and written back after the result.
                    _arg0 = new com.synetec.omnidriver.aidl.type.BooleanWrapper();
                    com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.isCardExist(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg0, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_activate: {
                    int _arg0;
                    // The protocol int comes first, matching Proxy.activate. The
                    // ActivateCardResult is out-only and starts empty on this side.
                    _arg0 = data.readInt();
                    com.synetec.omnidriver.aidl.rfcard.ActivateCardResult _arg1;
                    _arg1 = new com.synetec.omnidriver.aidl.rfcard.ActivateCardResult();
                    com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.activate(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg1, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_deactivate: {
                    com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.deactivate();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_exchangeApdu: {
                    byte[] _arg0;
                    // createByteArray reads a length-prefixed array as written by writeByteArray;
                    // a null array on the client side arrives as null.
                    _arg0 = data.createByteArray();
                    com.synetec.omnidriver.aidl.type.BytesWrapper _arg1;
                    _arg1 = new com.synetec.omnidriver.aidl.type.BytesWrapper();
                    // The response bytes travel back inside _arg1, written after the result. The
                    // ResultWrapper alone carries the status.
                    com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.exchangeApdu(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg1, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_halt: {
                    com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.halt();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getMifareCardReader: {
                    android.os.Bundle _arg0;
                    _arg0 = _Parcel.readTypedObject(data, android.os.Bundle.CREATOR);
                    // Returns a second service binder instead of a ResultWrapper. It is written
                    // raw with writeStrongBinder, so a null result reaches the client as a null
                    // binder.
                    IBinder _result = this.getMifareCardReader(_arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                case TRANSACTION_setParamConfig: {
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    // key is read before value, the same order Proxy.setParamConfig writes them;
                    // swapping either side would exchange the two.
                    _arg1 = data.readInt();
                    com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.setParamConfig(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_startCardEmulation: {
                    com.synetec.omnidriver.aidl.rfcard.CardEmulationParam _arg0;
                    // CardEmulationParam is read with its own CREATOR after the null marker; a 0
                    // marker yields null.
                    _arg0 = _Parcel.readTypedObject(data, com.synetec.omnidriver.aidl.rfcard.CardEmulationParam.CREATOR);
                    com.synetec.omnidriver.aidl.rfcard.CardEmulationListener _arg1;
                    _arg1 = com.synetec.omnidriver.aidl.rfcard.CardEmulationListener.Stub.asInterface(data.readStrongBinder());
                    com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.startCardEmulation(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_stopCardEmulation: {
                    com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.stopCardEmulation();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getFelicaCardReader: {
                    android.os.Bundle _arg0;
                    _arg0 = _Parcel.readTypedObject(data, android.os.Bundle.CREATOR);
                    // Same raw-binder return as getMifareCardReader, sent with its own transaction
                    // code.
                    IBinder _result = this.getFelicaCardReader(_arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling, which covers the remaining
                    // system transactions and reports false for anything else.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side implementation that forwards each call over mRemote. It holds no state other
         * than the binder, so one instance can serve every method.
         */
        private static class Proxy implements IRFCardReader {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Answers from the shared constant without a transaction.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public com.synetec.omnidriver.aidl.type.ResultWrapper openDevice(int reader_port) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                com.synetec.omnidriver.aidl.type.ResultWrapper _result;
                try {
                    // The token must be the first field, because onTransact enforces it before
                    // reading any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(reader_port);
                    // Flags 0 makes this a blocking call that waits for the reply; it does not
                    // return until the server's onTransact finishes.
                    mRemote.transact(Stub.TRANSACTION_openDevice, _data, _reply, 0);
                    // Rethrows any exception the server wrote in place of the "no exception"
                    // header, before the payload is read.
                    _reply.readException();
                    // A 0 marker in the reply yields null here, for example when the server
                    // implementation returned null.
                    _result = _Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.synetec.omnidriver.aidl.type.ResultWrapper closeDevice() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                com.synetec.omnidriver.aidl.type.ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_closeDevice, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.synetec.omnidriver.aidl.type.ResultWrapper getTokenId(com.synetec.omnidriver.aidl.type.IntWrapper token_id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                com.synetec.omnidriver.aidl.type.ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments are written: token_id is out-only, so its current contents
                    // never reach the server.
                    mRemote.transact(Stub.TRANSACTION_getTokenId, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
                    // A marker of 1 means the server wrote the filled object. With 0 the caller's
                    // token_id is left untouched. The marker is read only after the result because
                    // the server wrote the result first.
                    if ((0 != _reply.readInt())) {
                        // Fills the caller's own object in place. token_id must therefore be
                        // non-null whenever the server sends a value.
                        token_id.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.synetec.omnidriver.aidl.type.ResultWrapper searchCard(android.os.Bundle params, OnSearchListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                com.synetec.omnidriver.aidl.type.ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 writes the Bundle as an input argument; a null Bundle becomes a 0
                    // marker.
                    _Parcel.writeTypedObject(_data, params, 0);
                    // Sends the listener as a binder so the server can invoke it in this process.
                    _data.writeStrongInterface(callback);
                    mRemote.transact(Stub.TRANSACTION_searchCard, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.synetec.omnidriver.aidl.type.ResultWrapper searchCardAndActivate(android.os.Bundle params, OnActivateListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                com.synetec.omnidriver.aidl.type.ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, params, 0);
                    // Same as searchCard except that the callback type is OnActivateListener and
                    // the transaction code differs.
                    _data.writeStrongInterface(callback);
                    mRemote.transact(Stub.TRANSACTION_searchCardAndActivate, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.synetec.omnidriver.aidl.type.ResultWrapper stopSearch() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                com.synetec.omnidriver.aidl.type.ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopSearch, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.synetec.omnidriver.aidl.type.ResultWrapper isCardExist(com.synetec.omnidriver.aidl.type.BooleanWrapper exist) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                com.synetec.omnidriver.aidl.type.ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isCardExist, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
                    // Same out-argument handling as getTokenId: the caller's exist object is
                    // updated only when the marker is non-zero.
                    if ((0 != _reply.readInt())) {
                        exist.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.synetec.omnidriver.aidl.type.ResultWrapper activate(int protocol, com.synetec.omnidriver.aidl.rfcard.ActivateCardResult card_info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                com.synetec.omnidriver.aidl.type.ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the protocol goes out. card_info is out-only, and whatever it holds
                    // before the call is not sent.
                    _data.writeInt(protocol);
                    mRemote.transact(Stub.TRANSACTION_activate, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
                    // On a non-zero marker the server's ActivateCardResult is read into card_info;
                    // otherwise card_info keeps its previous contents.
                    if ((0 != _reply.readInt())) {
                        card_info.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.synetec.omnidriver.aidl.type.ResultWrapper deactivate() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                com.synetec.omnidriver.aidl.type.ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_deactivate, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.synetec.omnidriver.aidl.type.ResultWrapper exchangeApdu(byte[] apdu, com.synetec.omnidriver.aidl.type.BytesWrapper response_apdu) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                com.synetec.omnidriver.aidl.type.ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray accepts null and writes a length the server side reads back
                    // with createByteArray.
                    _data.writeByteArray(apdu);
                    mRemote.transact(Stub.TRANSACTION_exchangeApdu, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
                    // The response APDU is copied into the caller's response_apdu only when the
                    // server wrote one.
                    if ((0 != _reply.readInt())) {
                        response_apdu.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.synetec.omnidriver.aidl.type.ResultWrapper halt() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                com.synetec.omnidriver.aidl.type.ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_halt, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder getMifareCardReader(android.os.Bundle param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A Bundle of parameters is the only argument; the reply carries a binder
                    // instead of a ResultWrapper.
                    _Parcel.writeTypedObject(_data, param, 0);
                    mRemote.transact(Stub.TRANSACTION_getMifareCardReader, _data, _reply, 0);
                    _reply.readException();
                    // The binder comes back untyped, so a remote call yields whatever object the
                    // server returned, or null.
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.synetec.omnidriver.aidl.type.ResultWrapper setParamConfig(int key, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                com.synetec.omnidriver.aidl.type.ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes key then value; Stub reads two ints in the same order.
                    _data.writeInt(key);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setParamConfig, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.synetec.omnidriver.aidl.type.ResultWrapper startCardEmulation(CardEmulationParam params, CardEmulationListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                com.synetec.omnidriver.aidl.type.ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The parameter object is written with the shared null marker, so null is
                    // allowed on the wire.
                    _Parcel.writeTypedObject(_data, params, 0);
                    _data.writeStrongInterface(callback);
                    mRemote.transact(Stub.TRANSACTION_startCardEmulation, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.synetec.omnidriver.aidl.type.ResultWrapper stopCardEmulation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                com.synetec.omnidriver.aidl.type.ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopCardEmulation, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder getFelicaCardReader(android.os.Bundle param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Mirrors getMifareCardReader with a different transaction code.
                    _Parcel.writeTypedObject(_data, param, 0);
                    mRemote.transact(Stub.TRANSACTION_getFelicaCardReader, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus a fixed index from 0 to 15. Client and server
         * must use the same numbers, or a call would run a different method on the server.
         */
        static final int TRANSACTION_openDevice = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_closeDevice = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getTokenId = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_searchCard = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_searchCardAndActivate = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_stopSearch = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_isCardExist = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_activate = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_deactivate = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_exchangeApdu = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_halt = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getMifareCardReader = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_setParamConfig = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_startCardEmulation = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_stopCardEmulation = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getFelicaCardReader = (IBinder.FIRST_CALL_TRANSACTION + 15);
    }

    /**
     * Shared encoding for nullable Parcelables: an int marker of 1 followed by the object's
     * fields, or a lone 0 for null. Both Stub and Proxy use it for results and arguments.
     */
    class _Parcel {
        /**
         * Reads the marker first; for example, a reply holding 0 returns null without touching the
         * creator, while 1 hands the rest to createFromParcel.
         */
        static private <T> T readTypedObject(Parcel parcel, android.os.Parcelable.Creator<T> c) {
            if ((0 != parcel.readInt())) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * parcelableFlags is forwarded to writeToParcel. Stub passes PARCELABLE_WRITE_RETURN_VALUE
         * for results and out-values, and Proxy passes 0 for inputs.
         */
        static private <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * A no-op implementation. Every method returns null and asBinder returns null, so callers
     * holding it get null results instead of exceptions.
     */
    class Default implements IRFCardReader {
        @Override
        public android.os.IBinder asBinder() {
            // No binder backs this object, so it cannot be passed to another process.
            return null;
        }

        @Override
        public com.synetec.omnidriver.aidl.type.ResultWrapper openDevice(int reader_port) throws RemoteException {
            return null;
        }

        @Override
        public com.synetec.omnidriver.aidl.type.ResultWrapper closeDevice() throws RemoteException {
            return null;
        }

        @Override
        public com.synetec.omnidriver.aidl.type.ResultWrapper getTokenId(com.synetec.omnidriver.aidl.type.IntWrapper token_id) throws RemoteException {
            return null;
        }

        @Override
        public com.synetec.omnidriver.aidl.type.ResultWrapper searchCard(android.os.Bundle params, OnSearchListener callback) throws RemoteException {
            return null;
        }

        @Override
        public com.synetec.omnidriver.aidl.type.ResultWrapper searchCardAndActivate(android.os.Bundle params, OnActivateListener callback) throws RemoteException {
            return null;
        }

        @Override
        public com.synetec.omnidriver.aidl.type.ResultWrapper stopSearch() throws RemoteException {
            return null;
        }

        @Override
        public com.synetec.omnidriver.aidl.type.ResultWrapper isCardExist(com.synetec.omnidriver.aidl.type.BooleanWrapper exist) throws RemoteException {
            return null;
        }

        @Override
        public com.synetec.omnidriver.aidl.type.ResultWrapper activate(int protocol, com.synetec.omnidriver.aidl.rfcard.ActivateCardResult card_info) throws RemoteException {
            return null;
        }

        @Override
        public com.synetec.omnidriver.aidl.type.ResultWrapper deactivate() throws RemoteException {
            return null;
        }

        @Override
        public com.synetec.omnidriver.aidl.type.ResultWrapper exchangeApdu(byte[] apdu, com.synetec.omnidriver.aidl.type.BytesWrapper response_apdu) throws RemoteException {
            return null;
        }

        @Override
        public com.synetec.omnidriver.aidl.type.ResultWrapper halt() throws RemoteException {
            return null;
        }

        @Override
        public android.os.IBinder getMifareCardReader(android.os.Bundle param) throws RemoteException {
            return null;
        }

        @Override
        public com.synetec.omnidriver.aidl.type.ResultWrapper setParamConfig(int key, int value) throws RemoteException {
            return null;
        }

        @Override
        public com.synetec.omnidriver.aidl.type.ResultWrapper startCardEmulation(CardEmulationParam params, CardEmulationListener callback) throws RemoteException {
            return null;
        }

        @Override
        public com.synetec.omnidriver.aidl.type.ResultWrapper stopCardEmulation() throws RemoteException {
            return null;
        }

        @Override
        public android.os.IBinder getFelicaCardReader(android.os.Bundle param) throws RemoteException {
            return null;
        }
    }

    /**
     * Interface token written first by every Proxy call and checked by Stub; it also keys the
     * local lookup in asInterface.
     */
    String DESCRIPTOR = "com.synetec.omnidriver.aidl.rfcard.IRFCardReader";

    /**
     * reader_port is the only input; the outcome comes back in the ResultWrapper, which can be
     * null if the server returned none.
     */
    com.synetec.omnidriver.aidl.type.ResultWrapper openDevice(int reader_port) throws android.os.RemoteException;

    com.synetec.omnidriver.aidl.type.ResultWrapper closeDevice() throws android.os.RemoteException;

    /**
     * token_id is an out-argument. It is filled on return when the server supplies a value and
     * must be non-null in that case.
     */
    com.synetec.omnidriver.aidl.type.ResultWrapper getTokenId(com.synetec.omnidriver.aidl.type.IntWrapper token_id) throws android.os.RemoteException;

    /**
     * callback is passed as a binder, so the server can call it outside this call.
     */
    com.synetec.omnidriver.aidl.type.ResultWrapper searchCard(android.os.Bundle params, OnSearchListener callback) throws android.os.RemoteException;

    com.synetec.omnidriver.aidl.type.ResultWrapper searchCardAndActivate(android.os.Bundle params, OnActivateListener callback) throws android.os.RemoteException;

    com.synetec.omnidriver.aidl.type.ResultWrapper stopSearch() throws android.os.RemoteException;

    /**
     * exist is out-only and filled the same way as token_id in getTokenId.
     */
    com.synetec.omnidriver.aidl.type.ResultWrapper isCardExist(com.synetec.omnidriver.aidl.type.BooleanWrapper exist) throws android.os.RemoteException;

    com.synetec.omnidriver.aidl.type.ResultWrapper activate(int protocol, com.synetec.omnidriver.aidl.rfcard.ActivateCardResult card_info) throws android.os.RemoteException;

    com.synetec.omnidriver.aidl.type.ResultWrapper deactivate() throws android.os.RemoteException;

    /**
     * apdu is sent as-is; the reply bytes arrive in response_apdu, and the status is in the
     * ResultWrapper.
     */
    com.synetec.omnidriver.aidl.type.ResultWrapper exchangeApdu(byte[] apdu, com.synetec.omnidriver.aidl.type.BytesWrapper response_apdu) throws android.os.RemoteException;

    com.synetec.omnidriver.aidl.type.ResultWrapper halt() throws android.os.RemoteException;

    /**
     * Returns a raw binder for a separate reader service; the caller must convert it to a typed
     * interface.
     */
    android.os.IBinder getMifareCardReader(android.os.Bundle param) throws android.os.RemoteException;

    /**
     * Both ints are sent unvalidated; any checking happens in the server implementation.
     */
    com.synetec.omnidriver.aidl.type.ResultWrapper setParamConfig(int key, int value) throws android.os.RemoteException;

    com.synetec.omnidriver.aidl.type.ResultWrapper startCardEmulation(CardEmulationParam params, CardEmulationListener callback) throws android.os.RemoteException;

    com.synetec.omnidriver.aidl.type.ResultWrapper stopCardEmulation() throws android.os.RemoteException;

    /**
     * Like getMifareCardReader, returns an untyped binder that may be null.
     */
    android.os.IBinder getFelicaCardReader(android.os.Bundle param) throws android.os.RemoteException;
}
