/*
 * Binder callback with two events: onCardInsert, which carries no data, and onFail, which carries
 * an int code. The receiving side subclasses Stub and implements both methods; the sending side
 * wraps the binder with asInterface. Each Proxy call sends the interface token and any argument
 * under its transaction code, then waits for a reply that holds only an exception marker.
 */
package com.synetec.omnidriver.aidl.iccard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnSearchListener extends IInterface {

    /**
     * No-op listener: both events are ignored and asBinder returns null.
     */
    class Default implements OnSearchListener {
        @Override public void onCardInsert() throws RemoteException { }
        @Override public void onFail(int errorCode) throws RemoteException { }
        @Override public IBinder asBinder() { return null; }
    }

    abstract class Stub extends Binder implements OnSearchListener {
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order and must match on
         * both sides of the binder.
         */
        static final int TRANSACTION_onCardInsert = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onFail = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the registered local object within the same process, and
         * a Proxy otherwise.
         */
        public static OnSearchListener asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof OnSearchListener))
                return (OnSearchListener) iin;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Requests under ordinary call codes must start with DESCRIPTOR as their token, or
            // enforceInterface rejects them.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Takes no arguments. The reply holds only the no-exception marker, which the
                // sender's readException consumes.
                case TRANSACTION_onCardInsert: {
                    onCardInsert();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onFail: {
                    int errorCode = data.readInt();
                    onFail(errorCode);
                    reply.writeNoException();
                    break;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        private static class Proxy implements OnSearchListener {
            private IBinder mRemote;
            Proxy(IBinder remote) { mRemote = remote; }
            @Override public IBinder asBinder() { return mRemote; }
            public String getInterfaceDescriptor() { return DESCRIPTOR; }

            @Override
            public void onCardInsert() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a blocking call, so the notifying side waits until the
                    // listener's onCardInsert returns or throws.
                    mRemote.transact(Stub.TRANSACTION_onCardInsert, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFail(int errorCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The int error code is the only payload and is read back with readInt in
                    // onTransact.
                    _data.writeInt(errorCode);
                    mRemote.transact(Stub.TRANSACTION_onFail, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Token written by every Proxy call and enforced by onTransact, so both processes must share
     * this exact string.
     */
    String DESCRIPTOR = "com.synetec.omnidriver.aidl.iccard.OnSearchListener";

    void onCardInsert() throws RemoteException;
    void onFail(int errorCode) throws RemoteException;
}
