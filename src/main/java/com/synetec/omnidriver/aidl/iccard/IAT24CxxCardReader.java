/*
 * Defines a Binder IPC contract for a contact AT24Cxx card reader, together with both ends of its
 * transport. A client calls asInterface and gets either the in-process Stub implementation or a
 * Proxy. Each Proxy method writes the interface token and its arguments into a Parcel, calls
 * transact with a per-method code, and reads back a ResultWrapper. On the service side,
 * Stub.onTransact checks the token, reads the same arguments in the same order, calls the abstract
 * method and writes the result back. The _Parcel helpers encode a nullable Parcelable as an int
 * presence flag followed by its body, so both ends must agree on that layout and on field order.
 */
package com.synetec.omnidriver.aidl.iccard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.omnidriver.aidl.type.BytesWrapper;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

/**
 * Contact at24cxx card reader interface.
 */
public interface IAT24CxxCardReader extends IInterface {
    /**
     * Descriptor for class ref Stub.
     */
    String DESCRIPTOR = "com.synetec.omnidriver.aidl.iccard.IAT24CxxCardReader";

    /**
     * Open card slot device.
     *
     * @param slotId card slot number
     * @return @RemoteResult
     * @throws RemoteException RemoteException
     */
    ResultWrapper openDevice(int slotId) throws RemoteException;

    /**
     * Close card slot device.
     *
     * @return @RemoteResult
     * @throws RemoteException RemoteException
     */
    ResultWrapper closeDevice() throws RemoteException;

    /**
     * Reset the card.
     *
     * @param mode reset mode
     * @return @RemoteResult
     * @throws RemoteException RemoteException
     */
    ResultWrapper powerUp(int mode) throws RemoteException;

    /**
     * Power down the card.
     *
     * @return @RemoteResult
     * @throws RemoteException RemoteException
     */
    ResultWrapper powerDown() throws RemoteException;

    /**
     * Read AT24Cxx card
     *
     * @param addr card address
     * @param len  read length
     * @param data receives the data read
     * @return @RemoteResult
     * @throws RemoteException RemoteException
     */
    ResultWrapper readCard(int addr, int len, BytesWrapper data) throws RemoteException;

    /**
     * Write AT24Cxx card
     *
     * @param addr card address
     * @param data card data
     * @return @RemoteResult
     * @throws RemoteException RemoteException
     */
    ResultWrapper writeCard(int addr, byte[] data) throws RemoteException;

    /**
     * Set Card type
     *
     * @param cardType card type
     * @return @RemoteResult
     * @throws RemoteException RemoteException
     */
    ResultWrapper setCardType(int cardType) throws RemoteException;


    /**
     * The card reader stub
     */
    public static abstract class Stub extends Binder implements IAT24CxxCardReader {
        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // attachInterface registers this object under DESCRIPTOR, so queryLocalInterface on
            // this binder in the same process returns it, which lets asInterface skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an android.os.IInterface generated interface, returning the interface if this
         * IBinder is implemented by it locally. If this IBinder is not implemented locally, a proxy interface is
         * generated wrapping it.
         *
         * @param binder an IBinder object of interface,maybe null.
         * @return Interface Object.
         */
        public static IAT24CxxCardReader asInterface(IBinder binder) {
            // A null binder yields null, so callers must check the result before use.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns the object attached in Stub's constructor when the
            // binder lives in this process; for a binder from another process it returns null and
            // the instanceof check fails.
            IInterface iIn = binder.queryLocalInterface(DESCRIPTOR);
            if (iIn instanceof IAT24CxxCardReader) {
                return (IAT24CxxCardReader) iIn;
            }
            // Otherwise every call goes through a Proxy that marshals arguments across the binder.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // Stub is itself the Binder, so it returns itself.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only user-defined call codes carry an interface token. enforceInterface rejects the
            // call when the token written by the Proxy's writeInterfaceToken does not match
            // DESCRIPTOR. System codes such as INTERFACE_TRANSACTION lie outside this range and
            // carry no token.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            // INTERFACE_TRANSACTION asks for the descriptor string, which is answered directly
            // without dispatching to any method.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case TRANSACTION_openDevice: {
                    int _arg0;
                    // Arguments are read in the order the Proxy wrote them; a mismatch would shift
                    // every later read.
                    _arg0 = data.readInt();
                    ResultWrapper result = this.openDevice(_arg0);
                    // writeNoException must come before the result, because the Proxy calls
                    // readException first and expects that header at the start of the reply.
                    reply.writeNoException();
                    // Writes 1 followed by the ResultWrapper body, or only 0 when the
                    // implementation returns null; the Proxy's readTypedObject reverses this.
                    _Parcel.writeTypedObject(reply, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_closeDevice: {
                    ResultWrapper result = this.closeDevice();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_powerUp: {
                    int _arg0;
                    _arg0 = data.readInt();
                    ResultWrapper result = this.powerUp(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_powerDown: {
                    ResultWrapper result = this.powerDown();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_readCard: {
                    // Only addr and len arrive in the request. The output buffer is created fresh
                    // here, and whatever the client's BytesWrapper held is never sent.
                    int arg0 = data.readInt();
                    int arg1 = data.readInt();
                    BytesWrapper arg2 = new BytesWrapper();
                    ResultWrapper result = this.readCard(arg0, arg1, arg2);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    // The filled buffer follows the result in the reply. The Proxy reads the
                    // result first and then this flag and body, so these two writes must stay in
                    // this order.
                    _Parcel.writeTypedObject(reply, arg2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_writeCard: {
                    int arg0 = data.readInt();
                    // createByteArray reads the length-prefixed array written by the Proxy's
                    // writeByteArray and returns null if the client passed null.
                    byte[] arg1 = data.createByteArray();
                    ResultWrapper result = this.writeCard(arg0, arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_setCardType: {
                    int arg0 = data.readInt();
                    ResultWrapper result = this.setCardType(arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                default: {
                    // Unrecognised codes fall back to Binder's own handling, which returns false
                    // for codes it does not know.
                    return super.onTransact(code, data, reply, flag);
                }
            }
            // Returning true tells the caller's transact that the code was handled and the reply
            // is filled.
            return true;
        }

        /**
         * Marks for remote call ids.
         */
        static final int TRANSACTION_openDevice = FIRST_CALL_TRANSACTION;
        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION, and Proxy and Stub share these
         * constants. A client and a service compiled with different numbering would invoke the
         * wrong method.
         */
        static final int TRANSACTION_closeDevice = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_powerUp = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_powerDown = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_readCard = FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_writeCard = FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setCardType = FIRST_CALL_TRANSACTION + 6;


        /**
         * Proxy class has same appearance with Stub, only valid at remote mode
         */
        private static class Proxy implements IAT24CxxCardReader {
            /**
             * The remote binder is the only state a Proxy holds.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not the proxy object.
                return mRemote;
            }

            @SuppressWarnings("unused")
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public ResultWrapper openDevice(int slotId) throws RemoteException {
                // Both parcels come from the system pool and are returned in the finally block,
                // even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must be written first, because Stub's enforceInterface reads it
                    // before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slotId);
                    // Flag 0 makes the call synchronous: transact blocks until the service has
                    // filled _reply.
                    mRemote.transact(TRANSACTION_openDevice, _data, _reply, 0);
                    // readException rethrows an exception the service reported in the reply
                    // header; otherwise it consumes the header written by writeNoException.
                    _reply.readException();
                    // Returns null when the service's method returned null.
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
                    // closeDevice and powerDown send only the token, because their codes alone
                    // select the action.
                    mRemote.transact(TRANSACTION_closeDevice, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public ResultWrapper powerUp(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(TRANSACTION_powerUp, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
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
            public ResultWrapper readCard(int arg0, int arg1, BytesWrapper arg2)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only addr and len are sent; arg2 serves purely as output.
                    _data.writeInt(arg0);
                    _data.writeInt(arg1);
                    mRemote.transact(TRANSACTION_readCard, _data, _reply, 0);
                    _reply.readException();
                    ResultWrapper result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // This is the flag Stub wrote for the buffer. When it is non-zero, the
                    // caller's own BytesWrapper is filled in place, which is how readCard returns
                    // data through its third parameter, so arg2 must be non-null. When the flag is
                    // 0, arg2 keeps its previous contents.
                    if (_reply.readInt() != 0) {
                        arg2.readFromParcel(_reply);
                    }
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper writeCard(int arg0, byte[] arg1) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    // writeByteArray writes the length and then the bytes, which Stub's
                    // createByteArray reads back.
                    _data.writeByteArray(arg1);
                    mRemote.transact(TRANSACTION_writeCard, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper setCardType(int arg0) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    mRemote.transact(TRANSACTION_setCardType, _data, _reply, 0);
                    _reply.readException();
                    // Every Proxy method follows the same sequence: token, arguments, synchronous
                    // transact, readException, then the typed result.
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }

    /**
     * Class ref for default method implementation.
     */
    class Default implements IAT24CxxCardReader {

        @Override
        public IBinder asBinder() {
            // Every method in Default does nothing and returns null, so a caller holding a Default
            // gets null from asBinder and a null ResultWrapper from every call.
            return null;
        }

        @Override
        public ResultWrapper openDevice(int slotId) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper closeDevice() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper powerUp(int mode) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper powerDown() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper readCard(int addr, int len, BytesWrapper data)
                throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper writeCard(int addr, byte[] data)
                throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setCardType(int cardType)
                throws RemoteException {
            return null;
        }

    }

    /**
     * Encodes a nullable Parcelable as an int flag, 1 for present and 0 for null, followed by the
     * object's own fields; readTypedObject is the exact inverse of writeTypedObject.
     */
    static class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            // Any non-zero flag triggers createFromParcel, while 0 means null was written and no
            // body follows.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T val, int parcelableFlags) {
            if (val != null) {
                parcel.writeInt(1);
                // The flags value is passed on unchanged; every call site here passes
                // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a return value.
                val.writeToParcel(parcel, parcelableFlags);
            } else {
                // Only the flag is written for null, so the reader must not try to consume a body.
                parcel.writeInt(0);
            }
        }
    }
}
