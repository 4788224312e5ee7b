/*
 * Defines a binder contract with two calls: start a beep for a given duration, and stop it. It
 * also carries those calls between processes. A caller gets an AidlBeeper from asInterface. Within
 * one process that is the service's own Stub; otherwise it is a Proxy that packs the arguments
 * into a Parcel and sends them through the binder. On the service side, Stub.onTransact unpacks
 * each Parcel and calls the subclass's startBeep or stopBeep. A process-wide default
 * implementation, stored once through setDefaultImpl, receives calls that the other side reports
 * as unhandled.
 */
package com.newland.aidl.beeper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AidlBeeper extends IInterface {
   void startBeep(int beepDuration) throws RemoteException;

   void stopBeep() throws RemoteException;

   /**
    * No-op implementation: both calls do nothing and asBinder returns null, so this object cannot
    * itself be sent through a binder.
    */
   public static class Default implements AidlBeeper{
      @Override
      public void startBeep(int beepDuration) throws RemoteException {
      }

      @Override
      public void stopBeep() throws RemoteException {
      }

      @Override
      public IBinder asBinder() {
         return null;
      }
   }

   abstract class Stub extends Binder implements AidlBeeper {
      /**
       * Proxy writes this string as the interface token, and enforceInterface in onTransact checks
       * it. Both sides must hold the same string, or each call is rejected before the method runs.
       */
      private static final String DESCRIPTOR = "com.newland.aidl.beeper.AidlBeeper";
      /**
       * These codes identify each method on the wire. Both sides must use the same numbers; Proxy
       * below sends them too.
       */
      static final int TRANSACTION_startBeep = 1;
      static final int TRANSACTION_stopBeep = 2;

      public Stub() {
         // Registers this object under DESCRIPTOR so that queryLocalInterface returns the object
         // itself, which lets asInterface skip the Proxy inside one process.
         this.attachInterface(this, DESCRIPTOR);
      }

      public static AidlBeeper asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            // A local object of the right type is returned as is, so in-process calls are plain
            // method calls. Any other binder, such as one from another process, is wrapped in a
            // Proxy.
            return iInterface != null && iInterface instanceof AidlBeeper ? (AidlBeeper)iInterface : new AidlBeeper.Stub.Proxy(obj);
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      // 当主动调用远程对象的时候就会回调
      @Override
      public boolean onTransact(int code, Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
         // Example: a Proxy call startBeep(500) arrives as code 1 carrying the token and then int
         // 500. This branch checks the token and passes 500 to startBeep.
         if (code != TRANSACTION_startBeep) {
            if (code != TRANSACTION_stopBeep) {
               if (code != INTERFACE_TRANSACTION) {
                  // Codes this interface does not define go to Binder's own handler.
                  return super.onTransact(code, data, reply, flags);
               } else {
                  reply.writeString(DESCRIPTOR);
                  return true;
               }
            } else {
               data.enforceInterface(DESCRIPTOR);
               this.stopBeep();
               // Writes the marker that the Proxy's readException consumes. Without it, the caller
               // would misread the reply.
               reply.writeNoException();
               return true;
            }
         } else {
            data.enforceInterface(DESCRIPTOR);
            this.startBeep(data.readInt());
            reply.writeNoException();
            return true;
         }
      }

      public static boolean setDefaultImpl(AidlBeeper impl) {
         if (AidlBeeper.Stub.Proxy.sDefaultImpl == null) { // 只允许设置一次，且不能为空
            if (impl != null) {
               AidlBeeper.Stub.Proxy.sDefaultImpl = impl;
               return true;
            } else {
               return false;
            }
         } else {
            return false;
         }
      }

      public static AidlBeeper getDefaultImpl() {
         return AidlBeeper.Stub.Proxy.sDefaultImpl;
      }

      private static class Proxy implements AidlBeeper {
         private IBinder mRemote;
         /**
          * Shared by every Proxy in the process and read through getDefaultImpl. It stays null
          * until setDefaultImpl succeeds.
          */
         public static AidlBeeper sDefaultImpl;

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
         public void startBeep(int duration) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeInt(duration);
               // 远程调用失败时交给默认实现处理
               boolean _status = this.mRemote.transact(TRANSACTION_startBeep, _data, _reply, 0);
               // With flags 0 the call waits for the reply. The default implementation runs only
               // when transact returns false. Otherwise readException rethrows any exception the
               // service wrote into the reply.
               if (!_status && AidlBeeper.Stub.getDefaultImpl() != null) {
                  AidlBeeper.Stub.getDefaultImpl().startBeep(duration);
               } else {
                  _reply.readException();
               }
            } finally {
               // Both parcels come from a pool. They are returned here even when transact or
               // readException throws.
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void stopBeep() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               // 远程调用失败时交给默认实现处理
               boolean _status = this.mRemote.transact(TRANSACTION_stopBeep, _data, _reply, 0);
               if (!_status && AidlBeeper.Stub.getDefaultImpl() != null) {
                  AidlBeeper.Stub.getDefaultImpl().stopBeep();
               } else {
                  _reply.readException();
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }
      }
   }
}
