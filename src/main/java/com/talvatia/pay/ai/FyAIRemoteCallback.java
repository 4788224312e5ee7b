package com.talvatia.pay.ai;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Callback the AI goods-matching plugin's service reports on: init, update and mark results, and
 * the goods it matched.
 */
public interface FyAIRemoteCallback extends IInterface {

    void aiInitResult(int code, String message) throws RemoteException;

    void aiUpdateResult(int code, String message) throws RemoteException;

    void aiMarkResult(int code, String message) throws RemoteException;

    void aiOnEventMatching(List<String> plus, String tag, String imgPath) throws RemoteException;

    abstract class Stub extends Binder implements FyAIRemoteCallback {
        private static final String DESCRIPTOR = "com.talvatia.pay.ai.FyAIRemoteCallback";
        static final int TRANSACTION_aiInitResult = 1;
        static final int TRANSACTION_aiUpdateResult = 2;
        static final int TRANSACTION_aiMarkResult = 3;
        static final int TRANSACTION_aiOnEventMatching = 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local callback in the same process, a Proxy for a remote binder, null for null.
         */
        public static FyAIRemoteCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof FyAIRemoteCallback))) {
                return ((FyAIRemoteCallback) iin);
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
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_aiInitResult: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    this.aiInitResult(_arg0, data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_aiUpdateResult: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    this.aiUpdateResult(_arg0, data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_aiMarkResult: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    this.aiMarkResult(_arg0, data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_aiOnEventMatching: {
                    data.enforceInterface(descriptor);
                    List<String> _arg0 = data.createStringArrayList();
                    String _arg1 = data.readString();
                    this.aiOnEventMatching(_arg0, _arg1, data.readString());
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements FyAIRemoteCallback {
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
            public void aiInitResult(int code, String message) throws RemoteException {
                result(TRANSACTION_aiInitResult, code, message);
            }

            @Override
            public void aiUpdateResult(int code, String message) throws RemoteException {
                result(TRANSACTION_aiUpdateResult, code, message);
            }

            @Override
            public void aiMarkResult(int code, String message) throws RemoteException {
                result(TRANSACTION_aiMarkResult, code, message);
            }

            /**
             * The three result calls carry the same code and message.
             */
            private void result(int transaction, int code, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(code);
                    data.writeString(message);
                    mRemote.transact(transaction, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void aiOnEventMatching(List<String> plus, String tag, String imgPath) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(plus);
                    data.writeString(tag);
                    data.writeString(imgPath);
                    mRemote.transact(TRANSACTION_aiOnEventMatching, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
