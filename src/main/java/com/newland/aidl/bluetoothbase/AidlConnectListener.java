/*
 * Defines the callbacks that report a connection's progress: connected with an address and name,
 * disconnected, failed with a code and message, and bytes received. An implementation extends
 * Stub, and its binder can be passed to another process. That process reaches it through
 * asInterface, which returns a Proxy. Each Proxy method writes the interface token and its
 * arguments, sends them synchronously and reads back any exception. Stub.onTransact checks the
 * token, reads the arguments in the same order and invokes the subclass. A default implementation,
 * settable once, takes events that the receiving side reports as unhandled.
 */
package com.newland.aidl.bluetoothbase;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AidlConnectListener extends IInterface {

   void onConnected(String address, String name) throws RemoteException;

   void onDisconnected() throws RemoteException;

   void onFailed(int code, String err) throws RemoteException;

   void onDataReceive(byte[] data) throws RemoteException;

   /**
    * Ignores all four events and returns a null binder.
    */
   public static class Default implements AidlConnectListener{
      @Override
      public void onConnected(String address, String name) throws RemoteException {

      }

      @Override
      public void onDisconnected() throws RemoteException {

      }

      @Override
      public void onFailed(int code, String err) throws RemoteException {

      }

      @Override
      public void onDataReceive(byte[] data) throws RemoteException {

      }

      @Override
      public IBinder asBinder() {
         return null;
      }
   }

   abstract class Stub extends Binder implements AidlConnectListener {

      /**
       * Must match the token each Proxy method writes, or enforceInterface throws before the
       * callback runs.
       */
      private static final String DESCRIPTOR = "com.newland.aidl.bluetoothbase.AidlConnectListener";  // IBinder接口描述
      /**
       * Codes 1 to 4 select the callback in onTransact, and Proxy sends the same numbers.
       * Renumbering only one side would deliver events to the wrong method.
       */
      static final int TRANSACTION_onConnected = 1;
      static final int TRANSACTION_onDisconnected = 2;
      static final int TRANSACTION_onFailed = 3;
      static final int TRANSACTION_onDataReceive = 4;


      //构造方法，将当前对象与接口描述绑定
      public Stub() {
         this.attachInterface(this, DESCRIPTOR);
      }

      /**
       * 用于将服务端的Binder对象转换成客户端所需的AIDL接口类型的对象
       * @param iBinder 服务端的Binder对象
       * @return  返回 AidlConnectListener 对象，iBinder 为空时返回 null
       */
      public static AidlConnectListener asInterface(IBinder iBinder) {
         if (iBinder == null) {
            return null;
         } else {
            // For a binder from another process this returns null, and a Proxy is built instead.
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            //如果客户端和服务在同一个进程，则直接返回客户端实现AidlConnectListener对象
            return iInterface != null && iInterface instanceof AidlConnectListener ? (AidlConnectListener)iInterface : new AidlConnectListener.Stub.Proxy(iBinder);
         }
      }


      @Override
      public IBinder asBinder() {
         return this;
      }

      /**
       * Each case checks the interface token, reads the arguments in the order the matching Proxy
       * method wrote them, and calls the subclass. It then writes the no-exception marker that the
       * Proxy's readException expects.
       */
      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch (code){
            case TRANSACTION_onConnected: {
               data.enforceInterface(DESCRIPTOR);
               // address receives the first string the Proxy writes and name the second. The read
               // order must stay aligned with the write order.
               String address = data.readString();
               String name = data.readString();
               this.onConnected(address,name);
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_onDisconnected: {
               data.enforceInterface(DESCRIPTOR);
               this.onDisconnected();
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_onFailed: {
               data.enforceInterface(DESCRIPTOR);
               // Example: Proxy.onFailed(3, message) writes int 3 and then the message, so status
               // is read as 3 and err as the message.
               int status = data.readInt();
               String err = data.readString();
               this.onFailed(status, err);
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_onDataReceive: {
               data.enforceInterface(DESCRIPTOR);
               // Reads the length-prefixed array that writeByteArray produced. A null array sent
               // by the Proxy comes back as null.
               byte[] bytes = data.createByteArray();
               this.onDataReceive(bytes);
               reply.writeNoException();
               return true;
            }
            case INTERFACE_TRANSACTION: {
                 // Answers the framework's descriptor query without a token check.
                 reply.writeString(DESCRIPTOR);
                 return true;
            }
            default: {
                // Codes outside 1 to 4 fall to Binder's handler.
                return super.onTransact(code, data, reply, flags);
            }
         }
      }

      /**
       * Succeeds only for the first non-null impl. Later calls, or a null impl, return false and
       * leave the stored fallback unchanged.
       */
      public static boolean setDefaultImpl(AidlConnectListener impl) {
         if (AidlConnectListener.Stub.Proxy.sDefaultImpl == null) {
            if (impl != null) {
               AidlConnectListener.Stub.Proxy.sDefaultImpl = impl;
               return true;
            }
         }
         return false;
      }

      public static AidlConnectListener getDefaultImpl() {
         return AidlConnectListener.Stub.Proxy.sDefaultImpl;
      }

      /**
       * Client-side view of a listener in another process. Each callback becomes one synchronous
       * transaction on mRemote.
       */
      private static class Proxy implements AidlConnectListener {
         private IBinder mRemote;

         Proxy(IBinder remote){
            mRemote = remote;
         }
         @Override
         public IBinder asBinder() {
            // Returns the remote binder, not this Proxy, so passing the listener onward forwards
            // the original binder.
            return this.mRemote;
         }

         public String getInterfaceDescriptor(){
            return DESCRIPTOR;
         }

         @Override
         public void onConnected(String address, String name) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try{
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeString(address);
               _data.writeString(name);
               // Flags 0 makes the call wait until onTransact finishes on the other side, so a
               // slow listener blocks the caller.
               boolean _status = this.mRemote.transact(TRANSACTION_onConnected, _data, _reply, 0);
               // If the other side reports the code as unhandled and a default is set, the event
               // goes to the default. Otherwise readException rethrows any exception written into
               // the reply.
               if (!_status && getDefaultImpl() != null) {
                  getDefaultImpl().onConnected(address, name);
               } else {
                  _reply.readException();
               }
            }finally {
               // Recycled in finally so the pooled parcels are released even if transact throws,
               // for example a DeadObjectException when the other process has died.
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void onDisconnected() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try{
               _data.writeInterfaceToken(DESCRIPTOR);
               boolean _status = this.mRemote.transact(TRANSACTION_onDisconnected, _data, _reply, 0);
               if (!_status && getDefaultImpl() != null) {
                  getDefaultImpl().onDisconnected();
               } else {
                  _reply.readException();
               }
            }finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void onFailed(int code, String err) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try{
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeInt(code);
               _data.writeString(err);
               boolean _status = this.mRemote.transact(TRANSACTION_onFailed, _data, _reply, 0);
               if (!_status && getDefaultImpl() != null) {
                  getDefaultImpl().onFailed(code, err);
               } else {
                  _reply.readException();
               }
            }finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void onDataReceive(byte[] data) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try{
               _data.writeInterfaceToken(DESCRIPTOR);
               // The array is written with its length first. A null array is sent as a null
               // marker, which the Stub reads back as null.
               _data.writeByteArray(data);
               boolean _status = this.mRemote.transact(TRANSACTION_onDataReceive, _data, _reply, 0);
               if (!_status && getDefaultImpl() != null) {
                  getDefaultImpl().onDataReceive(data);
               } else {
                  _reply.readException();
               }
            }finally {
               _reply.recycle();
               _data.recycle();
            }          
         }

         /**
          * Process-wide fallback for events the other side does not handle. It is read through
          * getDefaultImpl and set only by setDefaultImpl.
          */
         public static AidlConnectListener sDefaultImpl;
      }

   }
}
