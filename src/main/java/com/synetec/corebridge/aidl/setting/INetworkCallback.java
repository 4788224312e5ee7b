/*
 * Carries a success-or-failure report, with an int code on failure, from one process to another
 * over Binder. The sender turns a Binder into an INetworkCallback through Stub.asInterface and
 * calls onSuccess or onFail. A Proxy sends these as blocking transactions that return no value.
 * The receiving Stub checks the token and calls its own methods; only the error code crosses the
 * link, so no parcel helper is needed.
 */
package com.synetec.corebridge.aidl.setting;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INetworkCallback extends IInterface {
    String DESCRIPTOR = "com.synetec.corebridge.aidl.setting.INetworkCallback";

    void onFail(int errorCode) throws RemoteException;

    void onSuccess() throws RemoteException;

    /**
     * Both callbacks are empty and asBinder is null, so reports sent to it are dropped.
     */
    class Default implements INetworkCallback {
        @Override
        public void onSuccess() throws RemoteException {
        }

        @Override
        public void onFail(int errorCode) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements INetworkCallback {
        /**
         * onSuccess uses 1 and onFail 2, the reverse of their declaration order; the numbers, not
         * the order, must match on both sides.
         */
        static final int TRANSACTION_onFail = 2;
        static final int TRANSACTION_onSuccess = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A Binder from this process yields the Stub itself, so callbacks run as direct calls on
         * the sender's thread; a remote one yields a Proxy.
         */
        public static INetworkCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof INetworkCallback)) {
                return (INetworkCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes must carry the token; a mismatch throws before the callback
            // runs.
            if ((code >= FIRST_CALL_TRANSACTION) && (code <= LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case TRANSACTION_onSuccess:
                    // No arguments are read; the no-exception header written after it lets the
                    // blocked Proxy's readException return normally.
                    onSuccess();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFail:
                    int _arg0 = data.readInt();
                    onFail(_arg0);
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements INetworkCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onSuccess() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 block until the receiver's onSuccess has returned, so a slow
                    // listener holds up the sender.
                    this.mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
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
                    // The code goes out as a plain int after the token, and the Stub reads back
                    // exactly this value.
                    _data.writeInt(errorCode);
                    this.mRemote.transact(Stub.TRANSACTION_onFail, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Runs on every path, so both pooled parcels are returned even when the call
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
