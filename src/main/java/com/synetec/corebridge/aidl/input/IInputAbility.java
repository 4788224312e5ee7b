/*
 * Declares a Binder IPC contract for input controls: the home key, the navigation bar, the power
 * key mode, per-key enable flags, the current input method and an input event listener. A client
 * calls Stub.asInterface, which returns the object itself when it lives in the same process and a
 * Proxy otherwise. Each Proxy method writes the interface token and its arguments into a Parcel,
 * calls transact with a fixed code, and reads back a ResultWrapper and then any out-parameter.
 * Stub.onTransact checks the token, reads the arguments in the same order, calls the abstract
 * method and writes the reply in the order the Proxy reads it. The _Parcel helpers give both sides
 * one encoding for an object that may be null.
 */
package com.synetec.corebridge.aidl.input;

import com.synetec.corebridge.aidl.type.BooleanWrapper;
import com.synetec.corebridge.aidl.type.IntWrapper;
import com.synetec.corebridge.aidl.type.ResultWrapper;

/** Input 能力接口*/
public interface IInputAbility extends android.os.IInterface
{
  /**
   * Every Proxy call writes this token and onTransact checks it for call codes;
   * queryLocalInterface is also looked up by it, so both ends of a connection must use the
   * identical string.
   */
  String DESCRIPTOR = "com.synetec.corebridge.aidl.input.IInputAbility";
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements IInputAbility
  {
    /** Construct the stub and attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
      // find it, so same-process callers get the object directly instead of a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.synetec.corebridge.aidl.input.IInputAbility interface,
     * generating a proxy if needed.
     */
    public static IInputAbility asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface instead of an exception, so callers must check the
      // result before use.
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface is non-null only for a Binder in this process that attached an
      // interface under DESCRIPTOR; the instanceof test keeps an unrelated type registered under
      // the same string from being cast.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof IInputAbility))) {
        return (IInputAbility)iin;
      }
      // Any other binder is wrapped, so every call on the result becomes a transact into the
      // binder's owning process.
      return new IInputAbility.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      // The Stub is itself the Binder, so this object is what is passed to other processes when
      // the service is shared.
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      // Holds the ResultWrapper for whichever case runs; every handled call code writes it to the
      // reply before any out-parameter.
      ResultWrapper _result_new;
      // Every call transaction, known or not, must carry this interface's token
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        // Only codes in the call range carry a token; enforceInterface rejects a parcel whose
        // leading token differs from DESCRIPTOR and also moves past it, so the argument reads that
        // follow start at the first argument.
        data.enforceInterface(DESCRIPTOR);
      }
      switch (code)
      {
        // INTERFACE_TRANSACTION lies outside the call range, so it skips the token check and just
        // answers with the descriptor string.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_registerInputEventListener:
        {
          IInputEventListener _arg0;
          // A caller that sent no listener writes a null binder, and asInterface then passes null,
          // so registerInputEventListener on the service side can receive null.
          _arg0 = IInputEventListener.Stub.asInterface(data.readStrongBinder());
          _result_new = this.registerInputEventListener(_arg0);
          reply.writeNoException();
          // Reply order is fixed for every case: writeNoException first, then the result as a 0 or
          // 1 marker plus its fields; the Proxy reads readException and then readTypedObject, so
          // swapping these breaks every client.
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_unregisterInputEventListener:
        {
          _result_new = this.unregisterInputEventListener();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_setNavigationBarKeyEnabled:
        {
          int _arg0;
          _arg0 = data.readInt();
          boolean _arg1;
          // The boolean arrives as an int and any nonzero value counts as true, e.g. 1 or 2 both
          // become true and only 0 becomes false, matching the Proxy's 1 or 0 encoding.
          _arg1 = (0!=data.readInt());
          _result_new = this.setNavigationBarKeyEnabled(_arg0, _arg1);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_setPhysicalKeyEnabled:
        {
          int _arg0;
          _arg0 = data.readInt();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          _result_new = this.setPhysicalKeyEnabled(_arg0, _arg1);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_getInputMethodList:
        {
          java.util.List<InputMethod> _arg0;
          // The caller's list is never sent; the service gets a fresh empty ArrayList to fill, and
          // its contents are appended to the reply after the result with writeTypedList.
          _arg0 = new java.util.ArrayList<InputMethod>();
          _result_new = this.getInputMethodList(_arg0);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          reply.writeTypedList(_arg0);
          return true;
        }
        case TRANSACTION_setInputMethod:
        {
          String _arg0;
          _arg0 = data.readString();
          _result_new = this.setInputMethod(_arg0);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_getInputMethod:
        {
          InputMethod _arg0;
          // The InputMethod out-parameter starts as a new empty object that the service fills in;
          // it is written after the result, and because it is never null here its marker is always
          // 1.
          _arg0 = new InputMethod();
          _result_new = this.getInputMethod(_arg0);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, _arg0, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_isHomeKeyEnabled:
        {
          BooleanWrapper _arg0;
          // Same out-parameter scheme as getInputMethod: a new BooleanWrapper is filled by the
          // service and written after the result.
          _arg0 = new BooleanWrapper();
          _result_new = this.isHomeKeyEnabled(_arg0);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, _arg0, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_enableHomeKey:
        {
          _result_new = this.enableHomeKey();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_disableHomeKey:
        {
          _result_new = this.disableHomeKey();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_isNavigationBarEnabled:
        {
          BooleanWrapper _arg0;
          _arg0 = new BooleanWrapper();
          _result_new = this.isNavigationBarEnabled(_arg0);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, _arg0, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_enableNavigationBar:
        {
          _result_new = this.enableNavigationBar();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_disableNavigationBar:
        {
          _result_new = this.disableNavigationBar();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_setPowerKeyMode:
        {
          int _arg0;
          // The mode is passed through as a raw int; no range or value check happens at this
          // layer.
          _arg0 = data.readInt();
          _result_new = this.setPowerKeyMode(_arg0);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_getPowerKeyMode:
        {
          IntWrapper _arg0;
          // The IntWrapper out-parameter follows the same pattern: filled by the service, then
          // written with its marker after the result.
          _arg0 = new IntWrapper();
          _result_new = this.getPowerKeyMode(_arg0);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result_new, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, _arg0, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        default:
        {
          // Unmatched codes go to Binder's own handler; for an unknown code in the call range the
          // token check above has already run.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side wrapper around a remote binder; every method obtains two parcels, writes the
     * token and arguments, transacts synchronously, then reads the result and any out-parameter.
     */
    private static class Proxy implements IInputAbility
    {
      /**
       * The remote binder all calls go through; asBinder returns it so the proxy can be passed on
       * or wrapped again with asInterface.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public ResultWrapper isHomeKeyEnabled(BooleanWrapper enabled) throws android.os.RemoteException
      {
        // Both parcels come from the pool and are recycled in the finally block even when transact
        // or readException throws, so an error path leaks neither.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flag 0 makes this a two-way call that blocks until the service has written its reply.
          mRemote.transact(Stub.TRANSACTION_isHomeKeyEnabled, _data, _reply, 0);
          // If the service wrote an exception instead of writeNoException, readException throws it
          // here before any result is read.
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          // The caller's BooleanWrapper is updated only when the marker is nonzero; with a 0
          // marker it keeps its previous contents, and when the marker is 1 it must not be null.
          if ((0!=_reply.readInt())) {
            enabled.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper enableHomeKey() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_enableHomeKey, _data, _reply, 0);
          _reply.readException();
          // No out-parameter follows, so only the result is read from the reply.
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper disableHomeKey() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_disableHomeKey, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper isNavigationBarEnabled(BooleanWrapper enabled) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_isNavigationBarEnabled, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          if ((0!=_reply.readInt())) {
            // Same marker rule as isHomeKeyEnabled: enabled is overwritten only when the service
            // sent a non-null value.
            enabled.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper enableNavigationBar() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_enableNavigationBar, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper disableNavigationBar() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_disableNavigationBar, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper setPowerKeyMode(int mode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The mode sits right after the token, where the Stub's single readInt expects it.
          _data.writeInt(mode);
          mRemote.transact(Stub.TRANSACTION_setPowerKeyMode, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper getPowerKeyMode(IntWrapper mode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getPowerKeyMode, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          // The caller's IntWrapper receives the mode only when the marker is nonzero; otherwise
          // it is left unchanged.
          if ((0!=_reply.readInt())) {
            mode.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper registerInputEventListener(IInputEventListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeStrongInterface puts the listener's binder, or null, into the parcel, which is
          // how the service side gets an object it can call back through.
          _data.writeStrongInterface(listener);
          mRemote.transact(Stub.TRANSACTION_registerInputEventListener, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper unregisterInputEventListener() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_unregisterInputEventListener, _data, _reply, 0);
          _reply.readException();
          // Like every call here, the outcome comes back only as the ResultWrapper, which is null
          // when the service returned null.
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper setNavigationBarKeyEnabled(int keyCode, boolean enabled) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(keyCode);
          // The boolean travels as 1 or 0, which the Stub turns back into a boolean with a nonzero
          // test.
          _data.writeInt(((enabled)?(1):(0)));
          mRemote.transact(Stub.TRANSACTION_setNavigationBarKeyEnabled, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper setPhysicalKeyEnabled(int keyCode, boolean enabled) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(keyCode);
          // Same int-then-boolean layout as setNavigationBarKeyEnabled, so the two calls differ
          // only in their transaction code.
          _data.writeInt(((enabled)?(1):(0)));
          mRemote.transact(Stub.TRANSACTION_setPhysicalKeyEnabled, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper getInputMethodList(java.util.List<InputMethod> methods) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getInputMethodList, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          // The list follows the result directly with no marker of its own; it is read into the
          // caller's methods list, which must therefore be non-null.
          _reply.readTypedList(methods, InputMethod.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper setInputMethod(String id) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null id is allowed by writeString and arrives at the service as null from
          // readString.
          _data.writeString(id);
          mRemote.transact(Stub.TRANSACTION_setInputMethod, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ResultWrapper getInputMethod(InputMethod method) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getInputMethod, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          // The method object is filled from the reply only when the service wrote marker 1, so a
          // caller should not rely on its fields after a 0 marker.
          if ((0!=_reply.readInt())) {
            method.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION and both Proxy and Stub use these constants;
     * the switch matches by value, so its case order does not matter, but renumbering makes a peer
     * with the old numbering run a different method.
     */
    static final int TRANSACTION_isHomeKeyEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_enableHomeKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_disableHomeKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_isNavigationBarEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_enableNavigationBar = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_disableNavigationBar = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_setPowerKeyMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_getPowerKeyMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_registerInputEventListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_unregisterInputEventListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_setNavigationBarKeyEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_setPhysicalKeyEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getInputMethodList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_setInputMethod = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_getInputMethod = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
  }
  /**
   * Encodes an object that may be null as an int marker, 1 followed by the object's own fields, or
   * 0 alone.
   */
  class _Parcel {
    private static <T> T readTypedObject(
        android.os.Parcel parcel,
        android.os.Parcelable.Creator<T> c) {
      // A 0 marker returns null without reading further, e.g. a reply holding only marker 0 after
      // the exception header yields a null ResultWrapper.
      if (parcel.readInt() != 0) {
          return c.createFromParcel(parcel);
      } else {
          return null;
      }
    }

    private static <T extends android.os.Parcelable> void writeTypedObject(
        android.os.Parcel parcel, T value, int parcelableFlags) {
      // A null value writes just the 0 marker and the flags are ignored; otherwise the flags are
      // passed to writeToParcel after marker 1.
      if (value != null) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, parcelableFlags);
      } else {
        parcel.writeInt(0);
      }
    }

  }
  /** 是否已启用 HOME 键 */
  public ResultWrapper isHomeKeyEnabled(BooleanWrapper enabled) throws android.os.RemoteException;
  /** 启用 HOME 键 */
  public ResultWrapper enableHomeKey() throws android.os.RemoteException;
  /** 禁用 HOME 键 */
  public ResultWrapper disableHomeKey() throws android.os.RemoteException;
  /** 是否已启用导航栏 */
  public ResultWrapper isNavigationBarEnabled(BooleanWrapper enabled) throws android.os.RemoteException;
  /** 启用导航栏 */
  public ResultWrapper enableNavigationBar() throws android.os.RemoteException;
  /** 禁用导航栏 */
  public ResultWrapper disableNavigationBar() throws android.os.RemoteException;
  /** 设置电源键事件分发 */
  public ResultWrapper setPowerKeyMode(int mode) throws android.os.RemoteException;
  /** 获取电源键事件分发 */
  public ResultWrapper getPowerKeyMode(IntWrapper mode) throws android.os.RemoteException;
  /**
   * The listener crosses processes as a binder; the Stub converts it back with
   * IInputEventListener.Stub.asInterface.
   */
  public ResultWrapper registerInputEventListener(IInputEventListener listener) throws android.os.RemoteException;
  /**
   * Takes no argument, so only the transaction itself reaches the service.
   */
  public ResultWrapper unregisterInputEventListener() throws android.os.RemoteException;
  /** 设置导航键使能状态 */
  public ResultWrapper setNavigationBarKeyEnabled(int keyCode, boolean enabled) throws android.os.RemoteException;
  /** 设置物理按键使能状态 */
  public ResultWrapper setPhysicalKeyEnabled(int keyCode, boolean enabled) throws android.os.RemoteException;
  /**
   * The methods list receives the service's list after the call; through the Proxy it must be
   * non-null.
   */
  public ResultWrapper getInputMethodList(java.util.List<InputMethod> methods) throws android.os.RemoteException;
  /**
   * The id is sent as a string and may be null.
   */
  public ResultWrapper setInputMethod(String id) throws android.os.RemoteException;
  /**
   * The method argument is filled in from the reply rather than sent to the service.
   */
  public ResultWrapper getInputMethod(InputMethod method) throws android.os.RemoteException;
  /** Default implementation for IInputAbility. */
  public static class Default implements IInputAbility
  {
    /** 是否已启用 HOME 键 */
    @Override public ResultWrapper isHomeKeyEnabled(BooleanWrapper enabled) throws android.os.RemoteException
    {
      // Every Default method returns null, so code that falls back to Default must handle a null
      // ResultWrapper.
      return null;
    }
    /** 启用 HOME 键 */
    @Override public ResultWrapper enableHomeKey() throws android.os.RemoteException
    {
      return null;
    }
    /** 禁用 HOME 键 */
    @Override public ResultWrapper disableHomeKey() throws android.os.RemoteException
    {
      return null;
    }
    /** 是否已启用导航栏 */
    @Override public ResultWrapper isNavigationBarEnabled(BooleanWrapper enabled) throws android.os.RemoteException
    {
      return null;
    }
    /** 启用导航栏 */
    @Override public ResultWrapper enableNavigationBar() throws android.os.RemoteException
    {
      return null;
    }
    /** 禁用导航栏 */
    @Override public ResultWrapper disableNavigationBar() throws android.os.RemoteException
    {
      return null;
    }
    /** 设置电源键事件分发 */
    @Override public ResultWrapper setPowerKeyMode(int mode) throws android.os.RemoteException
    {
      return null;
    }
    /** 获取电源键事件分发 */
    @Override public ResultWrapper getPowerKeyMode(IntWrapper mode) throws android.os.RemoteException
    {
      return null;
    }
    @Override public ResultWrapper registerInputEventListener(IInputEventListener listener) throws android.os.RemoteException
    {
      return null;
    }
    @Override public ResultWrapper unregisterInputEventListener() throws android.os.RemoteException
    {
      return null;
    }
    /** 设置导航键使能状态 */
    @Override public ResultWrapper setNavigationBarKeyEnabled(int keyCode, boolean enabled) throws android.os.RemoteException
    {
      return null;
    }
    /** 设置物理按键使能状态 */
    @Override public ResultWrapper setPhysicalKeyEnabled(int keyCode, boolean enabled) throws android.os.RemoteException
    {
      return null;
    }
    @Override public ResultWrapper getInputMethodList(java.util.List<InputMethod> methods) throws android.os.RemoteException
    {
      // The methods list is left untouched here, so it keeps whatever the caller put in it.
      return null;
    }
    @Override public ResultWrapper setInputMethod(String id) throws android.os.RemoteException
    {
      return null;
    }
    @Override public ResultWrapper getInputMethod(InputMethod method) throws android.os.RemoteException
    {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      // With a null binder a Default instance cannot be handed to another process.
      return null;
    }
  }
}
