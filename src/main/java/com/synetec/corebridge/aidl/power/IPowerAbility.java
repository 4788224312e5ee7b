/*
 * Carries reboot and shutdown requests across a Binder link and returns each outcome as a
 * ResultWrapper. A caller gets an IPowerAbility from Stub.asInterface. In another process that
 * object is a Proxy: it packs the arguments into a Parcel, runs a blocking transaction and unpacks
 * the reply. The serving side extends Stub, whose onTransact reads the same fields in the same
 * order and calls the real method. _Parcel adds the marker int that lets a null result cross the
 * link.
 */
package com.synetec.corebridge.aidl.power;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.corebridge.aidl.type.ResultWrapper;

public interface IPowerAbility extends IInterface {
    /**
     * Written as the first token of every call and checked by the receiving Stub, so both sides
     * must use the same string.
     */
    String DESCRIPTOR = "com.synetec.corebridge.aidl.power.IPowerAbility";

    ResultWrapper reboot(boolean pass, String sn) throws RemoteException;

    ResultWrapper shutdown(boolean pass) throws RemoteException;

    /**
     * Does nothing: every call returns null, and asBinder returns null, so it is tied to no
     * Binder.
     */
    class Default implements IPowerAbility {
        @Override
        public ResultWrapper reboot(boolean pass, String sn) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper shutdown(boolean pass) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements IPowerAbility {
        /**
         * The Proxy sends these numbers and the Stub dispatches on them, so renumbering one breaks
         * calls from any peer still built with the old value.
         */
        static final int TRANSACTION_reboot = 1;
        static final int TRANSACTION_shutdown = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the object itself when the Binder lives in this process, so calls skip
         * parceling; otherwise it wraps the Binder in a Proxy. A null Binder gives null.
         */
        public static IPowerAbility asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IPowerAbility)) {
                return (IPowerAbility) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes carry the token; system codes such as INTERFACE_TRANSACTION are
            // handled without it. enforceInterface throws if the token differs, before any
            // argument is read.
            if ((code >= FIRST_CALL_TRANSACTION) && (code <= LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case TRANSACTION_reboot:
                    // Any nonzero int reads as true, matching the 1 or 0 the Proxy writes; fields
                    // are read in the order the Proxy wrote them: the flag, then sn.
                    boolean _arg0 = data.readInt() != 0;
                    String _arg1 = data.readString();
                    ResultWrapper _result = reboot(_arg0, _arg1);
                    reply.writeNoException();
                    // The flag marks a return value. A null result is written as a lone 0.
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_shutdown:
                    boolean _arg02 = data.readInt() != 0;
                    ResultWrapper _result2 = shutdown(_arg02);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Other codes, including system ones such as dump, go to Binder's own
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IPowerAbility {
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
            public ResultWrapper reboot(boolean pass, String sn) throws RemoteException {
                ResultWrapper _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pass ? 1 : 0);
                    _data.writeString(sn);
                    // Flags 0 make this a blocking two-way call that waits for the reply. For
                    // reboot(true, sn) the data holds the token, 1 and sn; the reply holds the
                    // no-exception header, then 1 and the ResultWrapper, or a lone 0.
                    this.mRemote.transact(Stub.TRANSACTION_reboot, _data, _reply, 0);
                    // Rethrows an exception the serving side wrote into the reply, before the
                    // result is read; a RemoteException from transact itself propagates straight
                    // out.
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    return _result;
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws;
                    // the result has been fully read before this runs.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper shutdown(boolean pass) throws RemoteException {
                ResultWrapper _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pass ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_shutdown, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    class _Parcel {
        private static <T> T readTypedObject(Parcel in, Parcelable.Creator<T> c) {
            // The 0 or 1 marker from writeTypedObject decides whether an object body follows; 0
            // gives null without calling the creator.
            if (in.readInt() != 0) {
                return c.createFromParcel(in);
            }
            return null;
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel out, T t, int parcelableFlags) {
            if (t != null) {
                out.writeInt(1);
                t.writeToParcel(out, parcelableFlags);
                return;
            }
            out.writeInt(0);
        }
    }
}
