/*
 * Defines a Binder IPC contract for driving a printer: opening and closing it, reading its
 * printable width and status, setting style, gray and format, adding text, images, barcodes, QR
 * codes, cut and feed commands, and starting a print with a callback listener. A client gets an
 * IPrinter from Stub.asInterface, which returns either the local Stub or a Proxy. Each Proxy
 * method writes the interface token and its arguments into a Parcel, sends it under a fixed
 * transaction code, and reads back an exception header and a ResultWrapper. On the service side,
 * Stub.onTransact reads the same arguments in the same order, calls the abstract method and writes
 * the reply. Both sides must agree on the codes, the argument order and the presence-flag encoding
 * in _Parcel, or values are read from the wrong offsets.
 */
package com.synetec.omnidriver.aidl.printer;

import android.os.IBinder;

/**
 * 打印机设备接口
 */
@SuppressWarnings("all")
public interface IPrinter extends android.os.IInterface
{
  /** Default implementation for IPrinter. */
  public static class Default implements com.synetec.omnidriver.aidl.printer.IPrinter
  {
    /**
     * 打开打印机
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper openDevice(int port) throws android.os.RemoteException
    {
      // Every Default method returns null and does nothing else, so a caller holding a Default
      // gets a null ResultWrapper and must check for null before reading it; the IntWrapper
      // arguments of getValidWidth and getStatus are left exactly as passed in.
      return null;
    }
    /**
     * 关闭打印机
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper closeDevice() throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 取打印机可打印宽度
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper getValidWidth(com.synetec.omnidriver.aidl.type.IntWrapper width) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 取打印机打印状态
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper getStatus(com.synetec.omnidriver.aidl.type.IntWrapper status) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 打印文本状态
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper setStyle(android.os.Bundle text) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 设置打印浓度
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper setGray(int gray) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 设置打印格式
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper setFormat(int key, int value) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 向缓存添加文字
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper addText(int x, int y, java.lang.String text) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 向缓存添加一排混合文字。
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper addMixText(int x, int y, java.util.List<android.os.Bundle> textArray) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 向缓存添加图片
     * @param image 图片数据
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper addImage(int x, int y, byte[] image) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 向缓存添加图片
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper addImagePath(int x, int y, java.lang.String path) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 向缓存添加条形码
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper addBarCode(int x, int y, int type, int width, java.lang.String code) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 向缓存添加二维码
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper addQrCode(int x, int y, int type, int width, java.lang.String code) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 切纸指令，向缓存添加切纸指令
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper cutPaper() throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 向缓存添加进纸命令
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper feedLine(int line) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 向缓存添加进纸命令
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper feedPixel(int pixel) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * 开始打印
     * @param listener 打印回调监听
     */
    @Override public com.synetec.omnidriver.aidl.type.ResultWrapper startPrint(com.synetec.omnidriver.aidl.printer.OnPrintListener listener) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * Returning null means a Default has no Binder to send across processes, so it only serves
     * callers in the same process.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.synetec.omnidriver.aidl.printer.IPrinter
  {
    /** Construct the stub and attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR so that queryLocalInterface on the same Binder
      // returns it; without this, asInterface would wrap even an in-process Stub in a Proxy and
      // parcel every call.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.synetec.omnidriver.aidl.printer.IPrinter interface,
     * generating a proxy if needed.
     */
    public static com.synetec.omnidriver.aidl.printer.IPrinter asInterface(android.os.IBinder obj)
    {
      // A null binder yields null rather than a Proxy whose transact calls would throw
      // NullPointerException, so callers must check the result.
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface returns the object registered by attachInterface only when the binder
      // lives in this process; the instanceof check rejects a different IInterface registered
      // under the same descriptor.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.synetec.omnidriver.aidl.printer.IPrinter))) {
        // Same-process case: calls go straight to the implementation with no parceling, so
        // argument objects such as an IntWrapper or a Bundle are the caller's own references, not
        // copies.
        return ((com.synetec.omnidriver.aidl.printer.IPrinter)iin);
      }
      // Remote case: every call goes through the Proxy below and is marshalled into Parcels.
      return new com.synetec.omnidriver.aidl.printer.IPrinter.Stub.Proxy(obj);
    }
    /**
     * The Stub is itself the Binder, and asBinder is what writeStrongInterface uses when the
     * object is sent to another process.
     */
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Dispatches one incoming call. It checks the interface token, decodes the arguments in the
     * exact order the matching Proxy method wrote them, and calls the abstract method on this
     * service object. It then writes writeNoException followed by the result. Returning true tells
     * Binder the code was handled.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      // Only application call codes carry the token written by Proxy's writeInterfaceToken.
      // enforceInterface reads it and throws SecurityException if the descriptor differs, so a
      // parcel meant for another interface is never decoded as printer arguments. Platform codes
      // such as INTERFACE_TRANSACTION arrive without a token and skip the check.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code)
      {
        // INTERFACE_TRANSACTION asks which interface the binder implements; the reply is just the
        // descriptor string.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      // Each case below reads exactly the fields its Proxy method wrote, in the same order;
      // reading one field too many or too few shifts every later read.
      switch (code)
      {
        // Example: the Proxy writes the token, then port 1. Here readInt returns 1 and
        // openDevice(1) runs. The reply then holds a 0 exception header, then presence flag 1 with
        // the ResultWrapper fields, or just flag 0 if the implementation returned null.
        case TRANSACTION_openDevice:
        {
          int _arg0;
          _arg0 = data.readInt();
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.openDevice(_arg0);
          // writeNoException must come before the result, because the Proxy's readException
          // consumes this header first and rethrows an exception written in its place.
          reply.writeNoException();
          // PARCELABLE_WRITE_RETURN_VALUE marks the ResultWrapper as a return value, which under
          // the Parcelable contract lets its writeToParcel release resources it holds.
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_closeDevice:
        {
          // closeDevice takes no arguments, so nothing follows the token in the request.
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.closeDevice();
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_getValidWidth:
        {
          com.synetec.omnidriver.aidl.type.IntWrapper _arg0;
          // The IntWrapper is output only: nothing is read from the request, and a fresh object is
          // built here for the implementation to fill. Any value the remote caller put in its own
          // IntWrapper therefore never reaches the service.
          _arg0 = new com.synetec.omnidriver.aidl.type.IntWrapper();
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.getValidWidth(_arg0);
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          // The filled IntWrapper is written after the ResultWrapper, matching the Proxy, which
          // reads the result first and the out value second. Since _arg0 is never null here, its
          // presence flag is always 1.
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _arg0, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_getStatus:
        {
          com.synetec.omnidriver.aidl.type.IntWrapper _arg0;
          // getStatus uses the same out-parameter pattern as getValidWidth: an empty IntWrapper
          // goes in, and the status comes back after the result.
          _arg0 = new com.synetec.omnidriver.aidl.type.IntWrapper();
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.getStatus(_arg0);
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _arg0, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_setStyle:
        {
          android.os.Bundle _arg0;
          // The style Bundle is nullable: a presence flag of 0 from the Proxy gives null here
          // without touching Bundle.CREATOR, so setStyle implementations must accept null.
          _arg0 = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(data, android.os.Bundle.CREATOR);
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.setStyle(_arg0);
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_setGray:
        {
          int _arg0;
          _arg0 = data.readInt();
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.setGray(_arg0);
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_setFormat:
        {
          int _arg0;
          // key is read before value, matching the Proxy's write order; swapping them would
          // silently pass a value as the key.
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.setFormat(_arg0, _arg1);
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_addText:
        {
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          // readString returns null when the Proxy wrote a null text, so addText can receive null.
          _arg2 = data.readString();
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.addText(_arg0, _arg1, _arg2);
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_addMixText:
        {
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          java.util.List<android.os.Bundle> _arg2;
          // createTypedArrayList reads the element count, then each Bundle behind its own presence
          // flag. A count of -1, written for a null list, yields null, and a null element yields a
          // null entry.
          _arg2 = data.createTypedArrayList(android.os.Bundle.CREATOR);
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.addMixText(_arg0, _arg1, _arg2);
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_addImage:
        {
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          byte[] _arg2;
          // createByteArray returns null when the Proxy wrote a null array; otherwise it yields a
          // new array in the service process holding the image bytes.
          _arg2 = data.createByteArray();
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.addImage(_arg0, _arg1, _arg2);
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_addImagePath:
        {
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          // Unlike addImage, only a path string crosses the boundary, so the request stays small
          // whatever the image size.
          _arg2 = data.readString();
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.addImagePath(_arg0, _arg1, _arg2);
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_addBarCode:
        {
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          // addBarCode and addQrCode share this layout of four ints and a string, so the Stub
          // tells them apart only by transaction code.
          _arg2 = data.readInt();
          int _arg3;
          _arg3 = data.readInt();
          java.lang.String _arg4;
          _arg4 = data.readString();
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.addBarCode(_arg0, _arg1, _arg2, _arg3, _arg4);
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_addQrCode:
        {
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          int _arg3;
          _arg3 = data.readInt();
          java.lang.String _arg4;
          _arg4 = data.readString();
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.addQrCode(_arg0, _arg1, _arg2, _arg3, _arg4);
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_cutPaper:
        {
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.cutPaper();
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_feedLine:
        {
          int _arg0;
          _arg0 = data.readInt();
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.feedLine(_arg0);
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_feedPixel:
        {
          int _arg0;
          _arg0 = data.readInt();
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.feedPixel(_arg0);
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_startPrint:
        {
          com.synetec.omnidriver.aidl.printer.OnPrintListener _arg0;
          // The listener arrives as a raw Binder and is wrapped by
          // OnPrintListener.Stub.asInterface, so calls on it travel back to the client's listener.
          // The service may keep it and call it after startPrint has replied.
          _arg0 = com.synetec.omnidriver.aidl.printer.OnPrintListener.Stub.asInterface(data.readStrongBinder());
          com.synetec.omnidriver.aidl.type.ResultWrapper _result = this.startPrint(_arg0);
          reply.writeNoException();
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        default:
        {
          // Codes this switch does not know, including platform codes other than
          // INTERFACE_TRANSACTION, go to Binder.onTransact, which handles the standard ones and
          // returns false for the rest.
          return super.onTransact(code, data, reply, flags);
        }
      }
      // Reached after any break above: the reply is filled and the call counts as handled.
      return true;
    }
    /**
     * Client-side IPrinter that forwards each call to a remote Binder. It holds no state beyond
     * mRemote and builds fresh Parcels per call, so calls from several threads do not share
     * buffers.
     */
    private static class Proxy implements com.synetec.omnidriver.aidl.printer.IPrinter
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        // The binder is kept as given; if the remote process dies, later transact calls throw
        // DeadObjectException, which is a RemoteException.
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      /**
       * Returns the same descriptor the Stub checks, not one read from the remote side.
       */
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      /**
       * 打开打印机
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper openDevice(int port) throws android.os.RemoteException
      {
        // Every Proxy method follows the same steps. It obtains request and reply Parcels from the
        // pool and writes the token and arguments. It transacts, rethrows any exception the
        // service wrote, decodes the ResultWrapper, and recycles both Parcels in finally.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          // The token must be the first thing written, because enforceInterface in Stub.onTransact
          // reads it before any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(port);
          // Flags 0 makes this a two-way call: the calling thread blocks until the service's
          // onTransact returns, so calling from the main thread stalls it for as long as the
          // service takes.
          mRemote.transact(Stub.TRANSACTION_openDevice, _data, _reply, 0);
          // readException consumes the header written by writeNoException; if the service wrote an
          // exception instead, it is rethrown here and the result is never read.
          _reply.readException();
          // This is null when the service returned null (presence flag 0), so callers must
          // null-check the ResultWrapper even when no exception occurred.
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          // Recycling in finally returns both Parcels to the pool even when transact or
          // readException throws; neither Parcel may be used after this point.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 关闭打印机
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper closeDevice() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the token is sent; closeDevice carries no arguments.
          mRemote.transact(Stub.TRANSACTION_closeDevice, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 取打印机可打印宽度
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper getValidWidth(com.synetec.omnidriver.aidl.type.IntWrapper width) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          // Only the token is written; the caller's width object is not sent, so its current value
          // never reaches the service.
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getValidWidth, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
          // The int read here is the presence flag written by the Stub's writeTypedObject. When it
          // is nonzero, readFromParcel overwrites the caller's IntWrapper in place, so the width
          // comes back through the argument rather than the result. Example reply: header 0, flag
          // 1 and the result fields, then flag 1 and the width fields.
          if ((0!=_reply.readInt())) {
            // width must be non-null; a null argument throws NullPointerException here, only after
            // the remote call has already run.
            width.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 取打印机打印状态
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper getStatus(com.synetec.omnidriver.aidl.type.IntWrapper status) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getStatus, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
          // Same out-parameter decoding as getValidWidth: status must be non-null and is
          // overwritten in place.
          if ((0!=_reply.readInt())) {
            status.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 打印文本状态
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper setStyle(android.os.Bundle text) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 is used rather than the return-value flag because the Bundle is an argument; a
          // null Bundle is written as a single 0 flag.
          com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.writeTypedObject(_data, text, 0);
          mRemote.transact(Stub.TRANSACTION_setStyle, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 设置打印浓度
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper setGray(int gray) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // gray is sent as a plain int with no range check on this side.
          _data.writeInt(gray);
          mRemote.transact(Stub.TRANSACTION_setGray, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 设置打印格式
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper setFormat(int key, int value) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The write order, key then value, must stay in step with the Stub's reads.
          _data.writeInt(key);
          _data.writeInt(value);
          mRemote.transact(Stub.TRANSACTION_setFormat, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 向缓存添加文字
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper addText(int x, int y, java.lang.String text) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(x);
          _data.writeInt(y);
          // writeString accepts null, which the Stub reads back as null.
          _data.writeString(text);
          mRemote.transact(Stub.TRANSACTION_addText, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 向缓存添加一排混合文字。
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper addMixText(int x, int y, java.util.List<android.os.Bundle> textArray) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(x);
          _data.writeInt(y);
          // writeTypedList writes the list length, or -1 for a null list, then each Bundle behind
          // a presence flag.
          _data.writeTypedList(textArray);
          mRemote.transact(Stub.TRANSACTION_addMixText, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 向缓存添加图片
       * @param image 图片数据
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper addImage(int x, int y, byte[] image) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(x);
          _data.writeInt(y);
          // The whole byte array is copied into the request Parcel; a large image can exceed the
          // Binder transaction buffer and fail with TransactionTooLargeException, a
          // RemoteException, before the service sees it.
          _data.writeByteArray(image);
          mRemote.transact(Stub.TRANSACTION_addImage, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 向缓存添加图片
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper addImagePath(int x, int y, java.lang.String path) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(x);
          _data.writeInt(y);
          _data.writeString(path);
          mRemote.transact(Stub.TRANSACTION_addImagePath, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 向缓存添加条形码
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper addBarCode(int x, int y, int type, int size, java.lang.String code) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(x);
          _data.writeInt(y);
          _data.writeInt(type);
          // The Stub passes these ints positionally, so only their position in the request
          // matters, not the parameter names.
          _data.writeInt(size);
          _data.writeString(code);
          mRemote.transact(Stub.TRANSACTION_addBarCode, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 向缓存添加二维码
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper addQrCode(int x, int y, int type, int size, java.lang.String code) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(x);
          _data.writeInt(y);
          _data.writeInt(type);
          _data.writeInt(size);
          // Same wire layout as addBarCode; only TRANSACTION_addQrCode tells the service which
          // method to run.
          _data.writeString(code);
          mRemote.transact(Stub.TRANSACTION_addQrCode, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 切纸指令，向缓存添加切纸指令
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper cutPaper() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Like closeDevice, only the token is sent; the request carries no arguments.
          mRemote.transact(Stub.TRANSACTION_cutPaper, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 向缓存添加进纸命令
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper feedLine(int line) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // feedLine and feedPixel have the same one-int layout, so a wrong transaction code would
          // reach the other method with no decoding error.
          _data.writeInt(line);
          mRemote.transact(Stub.TRANSACTION_feedLine, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 向缓存添加进纸命令
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper feedPixel(int pixel) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only TRANSACTION_feedPixel distinguishes this request from a feedLine request.
          _data.writeInt(pixel);
          mRemote.transact(Stub.TRANSACTION_feedPixel, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * 开始打印
       * @param listener 打印回调监听
       */
      @Override public com.synetec.omnidriver.aidl.type.ResultWrapper startPrint(com.synetec.omnidriver.aidl.printer.OnPrintListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.synetec.omnidriver.aidl.type.ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeStrongInterface writes listener.asBinder(), or a null binder when listener is
          // null; the reference is strong, so the client's listener object stays alive while the
          // service holds it.
          _data.writeStrongInterface(listener);
          mRemote.transact(Stub.TRANSACTION_startPrint, _data, _reply, 0);
          _reply.readException();
          _result = com.synetec.omnidriver.aidl.printer.IPrinter._Parcel.readTypedObject(_reply, com.synetec.omnidriver.aidl.type.ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
    /**
     * Transaction codes are consecutive offsets from FIRST_CALL_TRANSACTION in declaration order;
     * for example, startPrint is FIRST_CALL_TRANSACTION + 16. Client and service must use
     * identical numbering, because inserting a method in the middle shifts every later code, and a
     * peer built against a different order would run the wrong method.
     */
    static final int TRANSACTION_openDevice = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_closeDevice = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getValidWidth = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getStatus = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_setStyle = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_setGray = (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_setFormat = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_addText = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_addMixText = (IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_addImage = (IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_addImagePath = (IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_addBarCode = (IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_addQrCode = (IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_cutPaper = (IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_feedLine = (IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_feedPixel = (IBinder.FIRST_CALL_TRANSACTION + 15);
    /**
     * 16 is the highest offset used and stays far below LAST_CALL_TRANSACTION, so every code here
     * passes the range check in onTransact and has its token enforced.
     */
    static final int TRANSACTION_startPrint = (IBinder.FIRST_CALL_TRANSACTION + 16);
  }
  /**
   * Helpers that encode a nullable Parcelable as an int presence flag, followed by the object's
   * own fields only when it is present; readers and writers must be used in matching pairs.
   */
  public static class _Parcel {
    private static <T> T readTypedObject(
        android.os.Parcel parcel,
        android.os.Parcelable.Creator<T> c) {
      // Flag 0 yields null without calling the creator; any nonzero flag means an object follows,
      // and the creator reads it.
      if (parcel.readInt() != 0) {
          return c.createFromParcel(parcel);
      } else {
          return null;
      }
    }
    private static <T extends android.os.Parcelable> void writeTypedObject(
        android.os.Parcel parcel, T value, int parcelableFlags) {
      // Example: a null ResultWrapper writes one int, 0; a non-null one writes 1 and then whatever
      // its writeToParcel emits, which the matching readTypedObject consumes.
      if (value != null) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, parcelableFlags);
      } else {
        parcel.writeInt(0);
      }
    }
  }
  /**
   * Serves as the interface token and the local-lookup key; it is written at the start of every
   * request and checked by enforceInterface, so changing it on one side only makes every call
   * throw SecurityException.
   */
  public static final java.lang.String DESCRIPTOR = "com.synetec.omnidriver.aidl.printer.IPrinter";
  /**
   * 打开打印机
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper openDevice(int port) throws android.os.RemoteException;
  /**
   * 关闭打印机
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper closeDevice() throws android.os.RemoteException;
  /**
   * 取打印机可打印宽度
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper getValidWidth(com.synetec.omnidriver.aidl.type.IntWrapper width) throws android.os.RemoteException;
  /**
   * 取打印机打印状态
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper getStatus(com.synetec.omnidriver.aidl.type.IntWrapper status) throws android.os.RemoteException;
  /**
   * 打印文本状态
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper setStyle(android.os.Bundle text) throws android.os.RemoteException;
  /**
   * 设置打印浓度
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper setGray(int gray) throws android.os.RemoteException;
  /**
   * 设置打印格式
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper setFormat(int key, int value) throws android.os.RemoteException;
  /**
   * 向缓存添加文字
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper addText(int x, int y, java.lang.String text) throws android.os.RemoteException;
  /**
   * 向缓存添加一排混合文字。
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper addMixText(int x, int y, java.util.List<android.os.Bundle> textArray) throws android.os.RemoteException;
  /**
   * 向缓存添加图片
   * @param image 图片数据
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper addImage(int x, int y, byte[] image) throws android.os.RemoteException;
  /**
   * 向缓存添加图片
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper addImagePath(int x, int y, java.lang.String path) throws android.os.RemoteException;
  /**
   * 向缓存添加条形码
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper addBarCode(int x, int y, int type, int size, java.lang.String code) throws android.os.RemoteException;
  /**
   * 向缓存添加二维码
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper addQrCode(int x, int y, int type, int size, java.lang.String code) throws android.os.RemoteException;
  /**
   * 切纸指令，向缓存添加切纸指令
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper cutPaper() throws android.os.RemoteException;
  /**
   * 向缓存添加进纸命令
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper feedLine(int line) throws android.os.RemoteException;
  /**
   * 向缓存添加进纸命令
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper feedPixel(int pixel) throws android.os.RemoteException;
  /**
   * 开始打印
   * @param listener 打印回调监听
   */
  public com.synetec.omnidriver.aidl.type.ResultWrapper startPrint(com.synetec.omnidriver.aidl.printer.OnPrintListener listener) throws android.os.RemoteException;
}
