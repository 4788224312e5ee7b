/*
 * Defines a Binder interface for controlling logs: turning persistent logging on or off, pausing
 * and resuming it, listing, opening, deleting and clearing log files, reading a log buffer, and
 * passing a Bundle config. On the client side, Proxy writes each call into a Parcel, sends it with
 * a transaction code, and reads back a ResultWrapper plus any out value. On the service side, Stub
 * decodes that code, calls the real implementation, and writes the reply in the same order. The
 * two sides share DESCRIPTOR, the transaction numbers and the reply layout: an exception header, a
 * flagged ResultWrapper, then the out value.
 */
package com.synetec.corebridge.aidl.log;

import android.os.Parcel;

import com.synetec.corebridge.aidl.type.BooleanWrapper;
import com.synetec.corebridge.aidl.type.BytesWrapper;
import com.synetec.corebridge.aidl.type.FileDescriptorWrapper;
import com.synetec.corebridge.aidl.type.ResultWrapper;

/**
 * 日志能力接口定义。
 */
public interface ILogAbility extends android.os.IInterface {
  /**
   * Proxy writes this string as the interface token, Stub checks it with enforceInterface, and
   * asInterface uses it as the key for queryLocalInterface, so both ends must hold exactly the
   * same text.
   */
  public static final java.lang.String DESCRIPTOR = "com.synetec.corebridge.aidl.log.ILogAbility";

  /** 查询持久日志是否启用。 */
  public ResultWrapper isPersistLogEnabled(BooleanWrapper isEnabled) throws android.os.RemoteException;

  /** 启用持久日志。 */
  public ResultWrapper enablePersistLog() throws android.os.RemoteException;

  /** 禁用持久日志。 */
  public ResultWrapper disablePersistLog() throws android.os.RemoteException;

  /** 查询持久日志是否正在运行。 */
  public ResultWrapper isPersistLogRunning(BooleanWrapper isRunning) throws android.os.RemoteException;

  /** 暂停持久日志。 */
  public ResultWrapper pausePersistLog() throws android.os.RemoteException;

  /** 恢复持久日志。 */
  public ResultWrapper resumePersistLog() throws android.os.RemoteException;

  /** 获取持久日志文件列表。 */
  public ResultWrapper getPersistLogFiles(java.util.List<java.lang.String> fileNames) throws android.os.RemoteException;

  /** 打开指定持久日志文件，文件描述符通过 fd 返回。 */
  public ResultWrapper openPersistLogFile(java.lang.String fileName, FileDescriptorWrapper fd) throws android.os.RemoteException;

  /** 清理全部持久日志文件。 */
  public ResultWrapper clearPersistLogFiles() throws android.os.RemoteException;

  /** 打开日志缓冲区。 */
  public ResultWrapper openLogBuffer() throws android.os.RemoteException;

  /** 读取日志缓冲区数据。 */
  public ResultWrapper readLogBuffer(int maxLength, BytesWrapper logBytes) throws android.os.RemoteException;

  /** 关闭日志缓冲区。 */
  public ResultWrapper closeLogBuffer() throws android.os.RemoteException;

  /** 通过 Bundle 设置持久日志配置。 */
  public ResultWrapper setPersistLogConfig(android.os.Bundle config) throws android.os.RemoteException;

  /** 删除指定持久日志文件。 */
  public ResultWrapper deletePersistLogFile(java.lang.String fileName) throws android.os.RemoteException;

  /**
   * A no-op implementation that makes no transaction: every method returns null, and asBinder
   * returns null too. Callers that use it must treat a null ResultWrapper as a possible answer.
   */
  public static class Default implements ILogAbility {
    @Override public ResultWrapper isPersistLogEnabled(BooleanWrapper isEnabled) throws android.os.RemoteException { return null; }
    @Override public ResultWrapper enablePersistLog() throws android.os.RemoteException { return null; }
    @Override public ResultWrapper disablePersistLog() throws android.os.RemoteException { return null; }
    @Override public ResultWrapper isPersistLogRunning(BooleanWrapper isRunning) throws android.os.RemoteException { return null; }
    @Override public ResultWrapper pausePersistLog() throws android.os.RemoteException { return null; }
    @Override public ResultWrapper resumePersistLog() throws android.os.RemoteException { return null; }
    @Override public ResultWrapper getPersistLogFiles(java.util.List<java.lang.String> fileNames) throws android.os.RemoteException { return null; }
    @Override public ResultWrapper openPersistLogFile(java.lang.String fileName, FileDescriptorWrapper fd) throws android.os.RemoteException { return null; }
    @Override public ResultWrapper clearPersistLogFiles() throws android.os.RemoteException { return null; }
    @Override public ResultWrapper openLogBuffer() throws android.os.RemoteException { return null; }
    @Override public ResultWrapper readLogBuffer(int maxLength, BytesWrapper logBytes) throws android.os.RemoteException { return null; }
    @Override public ResultWrapper closeLogBuffer() throws android.os.RemoteException { return null; }
    @Override public ResultWrapper setPersistLogConfig(android.os.Bundle config) throws android.os.RemoteException { return null; }
    @Override public ResultWrapper deletePersistLogFile(java.lang.String fileName) throws android.os.RemoteException { return null; }
    @Override public android.os.IBinder asBinder() { return null; }
  }

  /**
   * Service implementations extend this class and supply the fourteen operations, while onTransact
   * turns incoming Parcels into those calls.
   */
  public static abstract class Stub extends android.os.Binder implements ILogAbility {
    /**
     * Each code is FIRST_CALL_TRANSACTION plus a fixed offset, and Proxy sends the same constants
     * Stub switches on. For example, FIRST_CALL_TRANSACTION is 1, so readLogBuffer travels as code
     * 11. Inserting or reordering an entry shifts the codes for every later method.
     */
    static final int TRANSACTION_isPersistLogEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_enablePersistLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_disablePersistLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_isPersistLogRunning = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_pausePersistLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_resumePersistLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getPersistLogFiles = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_openPersistLogFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_clearPersistLogFiles = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_openLogBuffer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_readLogBuffer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_closeLogBuffer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_setPersistLogConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_deletePersistLogFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    /** Construct the stub and attach it to the interface. */
    public Stub() {
      // Registers this object under DESCRIPTOR, so that queryLocalInterface on the same binder
      // returns the Stub itself rather than null.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.synetec.corebridge.aidl.log.ILogAbility interface,
     * generating a proxy if needed.
     */
    public static ILogAbility asInterface(android.os.IBinder obj) {
      // A null binder yields a null interface instead of a Proxy wrapping null.
      if ((obj==null)) {
        return null;
      }
      // In the same process this finds the Stub itself, so calls go straight to the implementation
      // without any parceling, and out wrappers are filled in place.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof ILogAbility))) {
        return ((ILogAbility)iin);
      }
      // In another process there is no local object, so calls are marshalled through a Proxy
      // around the remote binder.
      return new Proxy(obj);
    }
    @Override public android.os.IBinder asBinder() {
      return this;
    }
    /**
     * Reads arguments from data in the order Proxy wrote them, calls the matching method, and
     * writes the reply in the order Proxy reads it. A mismatch on either side puts every later
     * field out of step.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      // Only application call codes carry the interface token. enforceInterface throws
      // SecurityException if the token is not DESCRIPTOR, and no method runs in that case.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code) {
        // The standard descriptor query sits outside the call range, so it is answered without a
        // token check.
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code) {
        // The BooleanWrapper argument is output only: nothing is read from data, a fresh wrapper
        // is handed to the implementation to fill, and it is sent back after the result.
        case TRANSACTION_isPersistLogEnabled: {
          BooleanWrapper isEnabled = new BooleanWrapper();
          ResultWrapper _result = this.isPersistLogEnabled(isEnabled);
          // The header must come first, because Proxy calls readException before it reads any
          // payload.
          reply.writeNoException();
          // writeTypedObject prefixes a 1 or 0 flag, so a null result from the implementation
          // still gives a reply that Proxy can read.
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          // Written after the result because Proxy reads the result first and then the flag and
          // body of the out wrapper.
          _Parcel.writeTypedObject(reply, isEnabled, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_enablePersistLog: {
          ResultWrapper _result = this.enablePersistLog();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_disablePersistLog: {
          ResultWrapper _result = this.disablePersistLog();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_isPersistLogRunning: {
          BooleanWrapper isRunning = new BooleanWrapper();
          ResultWrapper _result = this.isPersistLogRunning(isRunning);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, isRunning, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_pausePersistLog: {
          ResultWrapper _result = this.pausePersistLog();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_resumePersistLog: {
          ResultWrapper _result = this.resumePersistLog();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_getPersistLogFiles: {
          // The list is output only: an empty ArrayList is passed in for the implementation to
          // fill with file names.
          java.util.List<java.lang.String> _arg0;
          _arg0 = new java.util.ArrayList<java.lang.String>();
          ResultWrapper _result = this.getPersistLogFiles(_arg0);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          // The list is written as a plain string list with no presence flag, which matches the
          // readStringList call in Proxy.
          reply.writeStringList(_arg0);
          break;
        }
        case TRANSACTION_openPersistLogFile: {
          java.lang.String _arg0;
          // The file name is the only value read from data; it is null if the client wrote a null
          // string.
          _arg0 = data.readString();
          // A fresh wrapper receives the opened descriptor from the implementation and is sent
          // back after the result.
          FileDescriptorWrapper outFile = new FileDescriptorWrapper();
          ResultWrapper _result = this.openPersistLogFile(_arg0, outFile);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, outFile, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_clearPersistLogFiles: {
          ResultWrapper _result = this.clearPersistLogFiles();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_openLogBuffer: {
          ResultWrapper _result = this.openLogBuffer();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_readLogBuffer: {
          int _arg0;
          // maxLength is passed on exactly as sent; this layer applies no range check, so zero or
          // negative values reach the implementation unchanged.
          _arg0 = data.readInt();
          // Output buffer for the bytes the implementation reads, returned after the result in a
          // flagged form.
          BytesWrapper logBytes = new BytesWrapper();
          ResultWrapper _result = this.readLogBuffer(_arg0, logBytes);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, logBytes, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_closeLogBuffer: {
          ResultWrapper _result = this.closeLogBuffer();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_setPersistLogConfig: {
          android.os.Bundle _arg0;
          // The flag written by the client decides whether a Bundle follows; a 0 flag gives null
          // here.
          _arg0 = _Parcel.readTypedObject(data, android.os.Bundle.CREATOR);
          ResultWrapper _result = this.setPersistLogConfig(_arg0);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        case TRANSACTION_deletePersistLogFile: {
          java.lang.String _arg0;
          _arg0 = data.readString();
          ResultWrapper _result = this.deletePersistLogFile(_arg0);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        }
        // Codes outside the table go to Binder's own handling, which returns false for codes it
        // does not know.
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
      // Returning true tells Binder that the reply Parcel is complete.
      return true;
    }
    /**
     * Client-side marshaller. Every method obtains two Parcels, writes the token and arguments,
     * makes a blocking transact call, rethrows any remote exception, reads the reply in Stub's
     * order, and recycles both Parcels in finally.
     */
    private static class Proxy implements ILogAbility {
      /**
       * The remote binder that each call is sent through; it is also returned by asBinder.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder() {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      @Override public ResultWrapper isPersistLogEnabled(BooleanWrapper isEnabled) throws android.os.RemoteException {
        // Parcels come from a shared pool and must be recycled exactly once, which the finally
        // block guarantees even when transact or readException throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          // This token must lead the data, because Stub.onTransact checks it before reading
          // anything else.
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 makes a synchronous call, so the reply Parcel is filled by the time transact
          // returns.
          mRemote.transact(Stub.TRANSACTION_isPersistLogEnabled, _data, _reply, 0);
          // Rethrows an exception written by the service side; the normal no-exception header just
          // moves the read position past itself.
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          // A nonzero flag means Stub wrote a wrapper body, which is then read into the caller's
          // object in place. The caller therefore must pass a non-null isEnabled.
          if ((0!=_reply.readInt())) {
            isEnabled.readFromParcel(_reply);
          }
        }
        finally {
          // Both Parcels go back to the pool before the result is returned; _result is already a
          // separate object by then.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper enablePersistLog() throws android.os.RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_enablePersistLog, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper disablePersistLog() throws android.os.RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_disablePersistLog, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper isPersistLogRunning(BooleanWrapper isRunning) throws android.os.RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_isPersistLogRunning, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          // Same flagged out-value read as for the enabled query. The caller's isRunning wrapper
          // is overwritten only when the flag is nonzero.
          if ((0!=_reply.readInt())) {
            isRunning.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper pausePersistLog() throws android.os.RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_pausePersistLog, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper resumePersistLog() throws android.os.RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_resumePersistLog, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper getPersistLogFiles(java.util.List<java.lang.String> fileNames) throws android.os.RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getPersistLogFiles, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          // Fills the caller's list from the unflagged string list Stub wrote after the result, so
          // fileNames must be non-null.
          _reply.readStringList(fileNames);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper openPersistLogFile(java.lang.String fileName, FileDescriptorWrapper fd) throws android.os.RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Stub reads exactly one string after the token for this code, so the call sends nothing
          // else.
          _data.writeString(fileName);
          mRemote.transact(Stub.TRANSACTION_openPersistLogFile, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          // The descriptor arrives in a flagged body and is read into the caller's fd wrapper,
          // which must be non-null.
          if ((0!=_reply.readInt())) {
            fd.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper clearPersistLogFiles() throws android.os.RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_clearPersistLogFiles, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper openLogBuffer() throws android.os.RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_openLogBuffer, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper readLogBuffer(int maxLength, BytesWrapper logBytes) throws android.os.RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sent as a raw int, which is the only value Stub reads with readInt for this code.
          _data.writeInt(maxLength);
          mRemote.transact(Stub.TRANSACTION_readLogBuffer, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          // A nonzero flag means a BytesWrapper body follows and is read into the caller's
          // logBytes.
          if ((0!=_reply.readInt())) {
            logBytes.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper closeLogBuffer() throws android.os.RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_closeLogBuffer, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper setPersistLogConfig(android.os.Bundle config) throws android.os.RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 is used for an argument, and a null config is sent as a lone 0 flag.
          _Parcel.writeTypedObject(_data, config, 0);
          mRemote.transact(Stub.TRANSACTION_setPersistLogConfig, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper deletePersistLogFile(java.lang.String fileName) throws android.os.RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The file name is the only argument; Stub reads it with readString.
          _data.writeString(fileName);
          mRemote.transact(Stub.TRANSACTION_deletePersistLogFile, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
  }
  /**
   * Shared helpers for a null-flag encoding. A null value is written as a single int 0, and a
   * non-null one as int 1 followed by its body. Stub's writes and Proxy's reads must both go
   * through this scheme.
   */
  class _Parcel {
    /**
     * Reads the flag int first. If the flag is 0 it returns null and reads nothing more; otherwise
     * it builds the object with the given Creator from the following bytes.
     */
    private static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
      if ((0!=parcel.readInt())) {
        return c.createFromParcel(parcel);
      }
      else {
        return null;
      }
    }
    /**
     * For example, a non-null ResultWrapper becomes 1 followed by its writeToParcel output, while
     * null becomes just 0, which readTypedObject turns back into null.
     */
    private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel, T value, int parcelableFlags) {
      if (value!=null) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, parcelableFlags);
      }
      else {
        parcel.writeInt(0);
      }
    }
  }
}
