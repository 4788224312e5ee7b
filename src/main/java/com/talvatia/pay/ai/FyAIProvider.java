package com.talvatia.pay.ai;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * Binder contract with the AI goods-matching plugin's service (FyMatchService binds it). Results
 * come back later through the FyAIRemoteCallback passed to aiInitSdk.
 */
public interface FyAIProvider extends IInterface {

    void aiInitSdk(Map map, FyAIRemoteCallback callback) throws RemoteException;

    void aiUploadScaleData(boolean isAll, List<Map<String, Object>> list) throws RemoteException;

    void aiMatching(Map param) throws RemoteException;

    void aiMark(Map param) throws RemoteException;

    void aiShowUI(int type) throws RemoteException;

    void aiRelease() throws RemoteException;

    /**
     * Server-side base class: onTransact turns incoming parcels into the calls, and the nested
     * Proxy does the reverse for the client.
     */
    abstract class Stub extends Binder implements FyAIProvider {
        private static final String DESCRIPTOR = "com.talvatia.pay.ai.FyAIProvider";
        static final int TRANSACTION_aiInitSdk = 1;
        static final int TRANSACTION_aiUploadScaleData = 2;
        static final int TRANSACTION_aiMatching = 3;
        static final int TRANSACTION_aiMark = 4;
        static final int TRANSACTION_aiShowUI = 5;
        static final int TRANSACTION_aiRelease = 6;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object in the same process, a Proxy for a remote binder, null for null.
         */
        public static FyAIProvider asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof FyAIProvider))) {
                return ((FyAIProvider) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            ClassLoader cl = this.getClass().getClassLoader();
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_aiInitSdk: {
                    data.enforceInterface(descriptor);
                    Map _arg0 = data.readHashMap(cl);
                    FyAIRemoteCallback _arg1 = FyAIRemoteCallback.Stub.asInterface(data.readStrongBinder());
                    this.aiInitSdk(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_aiUploadScaleData: {
                    data.enforceInterface(descriptor);
                    boolean _arg0 = (0 != data.readInt());
                    List<Map<String, Object>> _arg1 = data.readArrayList(cl);
                    this.aiUploadScaleData(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_aiMatching: {
                    data.enforceInterface(descriptor);
                    this.aiMatching(data.readHashMap(cl));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_aiMark: {
                    data.enforceInterface(descriptor);
                    this.aiMark(data.readHashMap(cl));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_aiShowUI: {
                    data.enforceInterface(descriptor);
                    this.aiShowUI(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_aiRelease: {
                    data.enforceInterface(descriptor);
                    this.aiRelease();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements FyAIProvider {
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
            public void aiInitSdk(Map map, FyAIRemoteCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(map);
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(TRANSACTION_aiInitSdk, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void aiUploadScaleData(boolean isAll, List<Map<String, Object>> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((isAll) ? (1) : (0)));
                    data.writeList(list);
                    mRemote.transact(TRANSACTION_aiUploadScaleData, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void aiMatching(Map param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(param);
                    mRemote.transact(TRANSACTION_aiMatching, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void aiMark(Map param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(param);
                    mRemote.transact(TRANSACTION_aiMark, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void aiShowUI(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    mRemote.transact(TRANSACTION_aiShowUI, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void aiRelease() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_aiRelease, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
