/*
 * Sends a factory reset request with an int type across a Binder link and returns its outcome as a
 * ResultWrapper. Stub.asInterface hands callers either the local serving object or a Proxy. The
 * Proxy writes the interface token and the type, blocks on the transaction, then reads any thrown
 * exception and the possibly null result. Stub.onTransact checks the token, reads the type and
 * calls the serving factoryReset, and _Parcel frames the result with a presence marker.
 */
package com.synetec.corebridge.aidl.reset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.corebridge.aidl.type.ResultWrapper;

public interface IResetAbility extends IInterface {
    String DESCRIPTOR = "com.synetec.corebridge.aidl.reset.IResetAbility";

    ResultWrapper factoryReset(int type) throws RemoteException;

    /**
     * Returns null from factoryReset and from asBinder, so it does nothing and is bound to no
     * Binder.
     */
    class Default implements IResetAbility {
        @Override
        public ResultWrapper factoryReset(int Type) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements IResetAbility {
        /**
         * Shared by Proxy and Stub; the peer across the link must use the same number.
         */
        static final int TRANSACTION_factoryReset = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives the in-process object when the Binder was created locally with this descriptor,
         * else a Proxy; null in, null out.
         */
        public static IResetAbility asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IResetAbility)) {
                return (IResetAbility) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Checks the token only for user call codes, so INTERFACE_TRANSACTION works without
            // one; a mismatched token throws before the type is read.
            if ((code >= FIRST_CALL_TRANSACTION) && (code <= LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case TRANSACTION_factoryReset:
                    // The int is passed through unchecked; what a given type value means is left
                    // to the serving factoryReset.
                    int _arg0 = data.readInt();
                    ResultWrapper _result = factoryReset(_arg0);
                    reply.writeNoException();
                    // writeNoException must come first, since the Proxy calls readException before
                    // it reads the result.
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IResetAbility {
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
            public ResultWrapper factoryReset(int Type) throws RemoteException {
                ResultWrapper _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written right after the token, matching the Stub, which reads it straight
                    // after enforceInterface.
                    _data.writeInt(Type);
                    this.mRemote.transact(Stub.TRANSACTION_factoryReset, _data, _reply, 0);
                    _reply.readException();
                    // A 0 marker from the Stub yields null here; otherwise ResultWrapper.CREATOR
                    // builds the result from the rest of the reply.
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    return _result;
                } finally {
                    // Runs even if transact or readException throws, so neither pooled parcel is
                    // leaked.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    class _Parcel {
        private static <T> T readTypedObject(Parcel in, Parcelable.Creator<T> c) {
            if (in.readInt() != 0) {
                return c.createFromParcel(in);
            }
            return null;
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel out, T t, int parcelableFlags) {
            // The 1 marker goes before the body so the reader knows to call the creator.
            if (t != null) {
                out.writeInt(1);
                t.writeToParcel(out, parcelableFlags);
                return;
            }
            out.writeInt(0);
        }
    }
}
