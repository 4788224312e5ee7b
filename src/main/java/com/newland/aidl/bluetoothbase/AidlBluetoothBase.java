/*
 * Carries two calls across a binder. connect passes a uuid, a name, a secure flag and a callback
 * listener; openCashBox returns a boolean. Clients obtain the interface through asInterface and
 * get either the local Stub or a Proxy. The Proxy flattens the arguments into a Parcel in a fixed
 * order, and Stub.onTransact reads them back in that same order before calling the subclass. The
 * listener travels as a binder, so the receiving side can invoke AidlConnectListener methods back
 * in the caller's process.
 */
package com.newland.aidl.bluetoothbase;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AidlBluetoothBase extends IInterface {

   void connect(String uuid, String name, boolean secure, AidlConnectListener aidlConnectListener) throws RemoteException;

   boolean openCashBox() throws RemoteException;

   /**
    * No-op fallback: connect does nothing, openCashBox reports false and asBinder returns null.
    */
   public static class Default implements AidlBluetoothBase {

      @Override
      public void connect(String uuid, String name, boolean secure, AidlConnectListener aidlConnectListener) throws RemoteException {

      }

      @Override
      public boolean openCashBox() throws RemoteException {
         return false;
      }

      @Override
      public IBinder asBinder() {
         return null;
      }
   }

   abstract class Stub extends Binder implements AidlBluetoothBase {

      private static final String DESCRIPTOR = "com.newland.aidl.bluetoothbase.AidlBluetoothBase";
      static final int TRANSACTION_connect = 1;
      static final int TRANSACTION_openCashBox = 2;

      public Stub() {
         attachInterface(this, DESCRIPTOR);
      }


      public static AidlBluetoothBase asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            // queryLocalInterface finds an object only when the binder lives in this process.
            // Otherwise a Proxy is built below.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            return iInterface != null && iInterface instanceof AidlBluetoothBase ? (AidlBluetoothBase)iInterface : new AidlBluetoothBase.Stub.Proxy(obj);
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      // 当主动调用远程对象的时候就会回调
      @Override
      public boolean onTransact(int code, Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
         if (code != TRANSACTION_connect) {
            if (code != TRANSACTION_openCashBox) {
               if (code != INTERFACE_TRANSACTION) {
                  return super.onTransact(code, data, reply, flags);
               } else {
                  reply.writeString(DESCRIPTOR);
                  return true;
               }
            } else {
               data.enforceInterface(DESCRIPTOR);
               // The boolean goes back as an int after the no-exception marker, with true as 1 and
               // false as 0. The Proxy reads the reply in the same order.
               boolean result = this.openCashBox();
               reply.writeNoException();
               reply.writeInt(result ? 1 : 0);
               return true;
            }
         } else {
            data.enforceInterface(DESCRIPTOR);
            // Reads in the exact order Proxy.connect writes: uuid, name, then secure as an int
            // where any non-zero value means true, then the listener binder. asInterface turns
            // that binder into a local listener or a Proxy back to the caller, and a null binder
            // yields a null listener.
            this.connect(data.readString(), data.readString(), data.readInt() != 0,
                    AidlConnectListener.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         }
      }

      /**
       * Example: setDefaultImpl(a) returns true. A later setDefaultImpl(b) returns false and keeps
       * a. setDefaultImpl(null) on an empty slot returns false.
       */
      public static boolean setDefaultImpl(AidlBluetoothBase impl) {
         if (AidlBluetoothBase.Stub.Proxy.sDefaultImpl == null) { // 只允许设置一次，且不能为空
            if (impl != null) {
               AidlBluetoothBase.Stub.Proxy.sDefaultImpl = impl;
               return true;
            } else {
               return false;
            }
         } else {
            return false;
         }
      }

      public static AidlBluetoothBase getDefaultImpl() {
         return Proxy.sDefaultImpl;
      }

      private static class Proxy implements AidlBluetoothBase {

         private IBinder mRemote;
         /**
          * Process-wide fallback shared by all proxies of this interface and read through
          * getDefaultImpl.
          */
         public static AidlBluetoothBase sDefaultImpl;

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
         public void connect(String uuid, String name, boolean secure, AidlConnectListener aidlConnectListener) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeString(uuid);
               _data.writeString(name);
               _data.writeInt(secure ? 1 : 0);
               // Only the listener's binder is sent. A null listener goes out as a null binder, so
               // the receiving side gets null.
               _data.writeStrongBinder(aidlConnectListener != null ? aidlConnectListener.asBinder() : null);
               boolean _status = this.mRemote.transact(TRANSACTION_connect, _data, _reply, 0);
               // A false status with a default set reruns the call locally with the original
               // arguments, including the listener object itself.
               if (!_status && AidlBluetoothBase.Stub.getDefaultImpl() != null) {
                  AidlBluetoothBase.Stub.getDefaultImpl().connect(uuid, name, secure, aidlConnectListener);
               } else {
                  _reply.readException();
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public boolean openCashBox() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            boolean _status;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _status = this.mRemote.transact(TRANSACTION_openCashBox, _data, _reply, 0);
               if (!_status && AidlBluetoothBase.Stub.getDefaultImpl() != null) {
                  _result = AidlBluetoothBase.Stub.getDefaultImpl().openCashBox();
                  // Returning inside try still runs the finally block, so both parcels are
                  // recycled on this path too.
                  return _result;
               }

               _reply.readException();
               // Example: if the service's openCashBox returns true, the reply holds the marker
               // and then 1, so readInt gives 1 and _result is true.
               _result = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }
      }
   }

}
