/*
 * Carries a status result back across Binder: onSuccess delivers a ComponentStatus, onFail an int
 * error code. Stub.asInterface gives the caller either the local listener or a Proxy. The Proxy
 * packs the argument, blocks on the transaction and rethrows any exception the listener side
 * reported. On the receiving side Stub.onTransact checks the interface token, unpacks the argument
 * and calls the listener's own method. _Parcel frames the ComponentStatus with a presence marker
 * so a null status can be sent.
 */
package com.synetec.corebridge.aidl.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IGetStatusListener extends IInterface {
    String DESCRIPTOR = "com.synetec.corebridge.aidl.system.IGetStatusListener";

    void onFail(int errorCode) throws RemoteException;

    void onSuccess(ComponentStatus componentStatus) throws RemoteException;

    /**
     * Ignores both callbacks and returns no Binder.
     */
    class Default implements IGetStatusListener {
        @Override
        public void onSuccess(ComponentStatus status) throws RemoteException {
        }

        @Override
        public void onFail(int errorCode) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements IGetStatusListener {
        /**
         * Proxy and Stub both rely on these values, onSuccess 1 and onFail 2, so they must agree
         * with the peer.
         */
        static final int TRANSACTION_onFail = 2;
        static final int TRANSACTION_onSuccess = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A locally created Stub is returned as is, skipping parceling; any other Binder is
         * wrapped in a Proxy, and null gives null.
         */
        public static IGetStatusListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IGetStatusListener)) {
                return (IGetStatusListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Token checks apply only to user call codes; a mismatch throws before the status is
            // read.
            if ((code >= FIRST_CALL_TRANSACTION) && (code <= LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case TRANSACTION_onSuccess:
                    // A 0 marker from the Proxy gives a null status here, so onSuccess
                    // implementations can receive null; otherwise ComponentStatus.CREATOR rebuilds
                    // it from the data.
                    ComponentStatus _arg0 = _Parcel.readTypedObject(data, ComponentStatus.CREATOR);
                    onSuccess(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFail:
                    // Reads the single int the Proxy wrote after the token.
                    int _arg02 = data.readInt();
                    onFail(_arg02);
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IGetStatusListener {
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
            public void onSuccess(ComponentStatus status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0, not the return-value flag, since the status is an argument; a null
                    // status goes out as a lone 0.
                    _Parcel.writeTypedObject(_data, status, 0);
                    // Blocks until the listener's onSuccess has run and the reply comes back.
                    this.mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels are recycled on every path, including when transact throws.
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
                    _data.writeInt(errorCode);
                    this.mRemote.transact(Stub.TRANSACTION_onFail, _data, _reply, 0);
                    // Rethrows any exception the listener wrote into the reply, once the call has
                    // returned.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    class _Parcel {
        private static <T> T readTypedObject(Parcel in, Parcelable.Creator<T> c) {
            // The marker decides between null and a full object; the creator is called only when
            // it is nonzero.
            if (in.readInt() != 0) {
                return c.createFromParcel(in);
            }
            return null;
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel out, T t, int parcelableFlags) {
            // Marker 1, then the object's own fields; readTypedObject expects exactly this layout.
            if (t != null) {
                out.writeInt(1);
                t.writeToParcel(out, parcelableFlags);
                return;
            }
            out.writeInt(0);
        }
    }
}
