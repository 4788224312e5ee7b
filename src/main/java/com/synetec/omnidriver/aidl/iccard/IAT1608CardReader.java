/*
 * Defines a Binder IPC contract for a card reader service, together with the client and server
 * code that carries its calls between processes. A client gets an IAT1608CardReader from
 * Stub.asInterface. That returns the service object itself when it lives in the same process, or a
 * Proxy otherwise. Each Proxy method writes the interface token and its arguments into a Parcel,
 * sends them under a numbered transaction code, and unpacks the reply. On the service side,
 * Stub.onTransact reads the same fields in the same order, calls the concrete implementation, and
 * writes the result followed by any output wrappers. The _Parcel helpers put a presence flag
 * before each nullable object so both sides agree on the layout.
 */
package com.synetec.omnidriver.aidl.iccard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.omnidriver.aidl.type.BytesWrapper;
import com.synetec.omnidriver.aidl.type.IntWrapper;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

/**
 * Every operation returns a ResultWrapper that can be null, because a null from the service
 * travels as a 0 presence flag. IntWrapper and BytesWrapper parameters are outputs filled from the
 * reply; the proxy never writes them into the request.
 */
public interface IAT1608CardReader extends IInterface
{
  /**
   * The interface token is written at the head of every request and checked by enforceInterface.
   * It is also the key under which Stub registers itself for queryLocalInterface. Both processes
   * must use the identical string, or requests are rejected and same-process lookups fail.
   */
  public static final String DESCRIPTOR = "com.synetec.omnidriver.aidl.iccard.IAT1608CardReader";
  public ResultWrapper openDevice(int port) throws RemoteException;
  public ResultWrapper closeDevice() throws RemoteException;
  /**
   * cardData is overwritten from the reply only when the reply marks a present object. Its prior
   * contents never reach the service; only type is sent.
   */
  public ResultWrapper powerUp(int type, BytesWrapper cardData) throws RemoteException;
  public ResultWrapper powerDown() throws RemoteException;
  /**
   * pattern is sent as a length-prefixed byte array; a null array is written as length -1 and
   * arrives as null. errorCode is filled from the reply.
   */
  public ResultWrapper verifyKey(int key, byte[] pattern, IntWrapper errorCode) throws RemoteException;
  public ResultWrapper changeKey(int key, byte[] pattern) throws RemoteException;
  public ResultWrapper readError(int counterCode, IntWrapper errorCount) throws RemoteException;
  public ResultWrapper readCard(int address, int length, BytesWrapper cardData) throws RemoteException;
  public ResultWrapper writeCard(int address, byte[] data) throws RemoteException;
  public ResultWrapper readAccessStatus(IntWrapper accessStatus) throws RemoteException;
  public ResultWrapper changeAccessStatus(int curPassword) throws RemoteException;
  public ResultWrapper setUserZone(int curKey) throws RemoteException;
  public ResultWrapper readFuse(IntWrapper interfaceType) throws RemoteException;
  public ResultWrapper writeFuse() throws RemoteException;
  /**
   * callbackFunc is sent as a binder reference, not copied, so the service receives an object
   * whose calls reach back into the caller's process. outKey is an output.
   */
  public ResultWrapper authenticate(byte[] extPassword, GcCalculator callbackFunc, IntWrapper outKey) throws RemoteException;
  /**
   * Both wrappers are outputs read back in a fixed order: pStatus first, then outAuthInfo.
   */
  public ResultWrapper readAuthInfo(IntWrapper pStatus, BytesWrapper outAuthInfo) throws RemoteException;
  public ResultWrapper writeAuthInfo(int status, byte[] authInfo, byte[] programPassword) throws RemoteException;
  public ResultWrapper ioTest() throws RemoteException;
  /**
   * Server-side base class. A service subclasses Stub and supplies the interface methods; Binder
   * delivers incoming transactions to onTransact, which decodes them and calls those methods on
   * this object.
   */
  public static abstract class Stub extends Binder implements IAT1608CardReader
  {
    private static class Proxy implements IAT1608CardReader
    {
      /**
       * Handle to the remote Stub; every method of this proxy sends through it and nothing else is
       * cached.
       */
      private IBinder mRemote;
      Proxy(IBinder remote)
      {
        mRemote = remote;
      }
      /**
       * Returning the remote handle lets this proxy be passed on to other calls as the service's
       * binder.
       */
      @Override
      public IBinder asBinder()
      {
        return mRemote;
      }
      public String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override
      public ResultWrapper openDevice(int port) throws RemoteException
      {
        // Parcels come from a shared pool and must be recycled. The finally block does that even
        // when transact throws RemoteException or readException rethrows a service-side exception.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(port);
          // Flag 0 makes this a two-way call: the thread blocks until the service's onTransact
          // returns and the reply is filled.
          mRemote.transact(Stub.TRANSACTION_openDevice, _data, _reply, 0);
          // onTransact writes the no-exception header before anything else. If the service wrote
          // an exception instead, it is rethrown here and the result is never read.
          _reply.readException();
          // readTypedObject consumes a presence int first; a 0 there makes this method return null
          // rather than a ResultWrapper.
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper closeDevice() throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // No arguments follow the token, so the stub's case for this code reads nothing from the
          // request.
          mRemote.transact(Stub.TRANSACTION_closeDevice, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper powerUp(int type, BytesWrapper cardData) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only type goes into the request; cardData stays local until the reply comes back.
          _data.writeInt(type);
          mRemote.transact(Stub.TRANSACTION_powerUp, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          // This presence flag follows the result because the stub writes result then cardData.
          // The stub always creates the wrapper, so it sends 1, and cardData must be non-null here
          // or readFromParcel throws NullPointerException.
          if ((0!=_reply.readInt())) {
            cardData.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper powerDown() throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_powerDown, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper verifyKey(int key, byte[] pattern, IntWrapper errorCode) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(key);
          // writeByteArray writes the length and then the bytes; the stub rebuilds the array with
          // createByteArray in the same position.
          _data.writeByteArray(pattern);
          mRemote.transact(Stub.TRANSACTION_verifyKey, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          if ((0!=_reply.readInt())) {
            // errorCode is refreshed in place, so the caller reads the value from the same object
            // it passed in.
            errorCode.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper changeKey(int key, byte[] pattern) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(key);
          // key before pattern matches the stub's read order at 506–507; swapping either side
          // would misread both fields.
          _data.writeByteArray(pattern);
          mRemote.transact(Stub.TRANSACTION_changeKey, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper readError(int counterCode, IntWrapper errorCount) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // counterCode is the only input; the count comes back in errorCount after the result.
          _data.writeInt(counterCode);
          mRemote.transact(Stub.TRANSACTION_readError, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          if ((0!=_reply.readInt())) {
            errorCount.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper readCard(int address, int length, BytesWrapper cardData) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // address and length go as two ints in that order, and the stub reads them in the same
          // order. For example, address 16 and length 8 produce the ints 16 and 8 right after the
          // token.
          _data.writeInt(address);
          _data.writeInt(length);
          mRemote.transact(Stub.TRANSACTION_readCard, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          if ((0!=_reply.readInt())) {
            cardData.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper writeCard(int address, byte[] data) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(address);
          // The stub names this array content, but only its position in the Parcel matters.
          _data.writeByteArray(data);
          mRemote.transact(Stub.TRANSACTION_writeCard, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper readAccessStatus(IntWrapper accessStatus) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_readAccessStatus, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          // accessStatus is an output only; nothing but the token is sent for this call.
          if ((0!=_reply.readInt())) {
            accessStatus.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper changeAccessStatus(int curPassword) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The single int is the whole payload, read back at 554.
          _data.writeInt(curPassword);
          mRemote.transact(Stub.TRANSACTION_changeAccessStatus, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper setUserZone(int curKey) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(curKey);
          mRemote.transact(Stub.TRANSACTION_setUserZone, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper readFuse(IntWrapper interfaceType) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // interfaceType is filled from the reply; the request carries only the token.
          mRemote.transact(Stub.TRANSACTION_readFuse, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          if ((0!=_reply.readInt())) {
            interfaceType.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper writeFuse() throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A call with no arguments and no outputs; the reply holds only the exception header and
          // the result.
          mRemote.transact(Stub.TRANSACTION_writeFuse, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper authenticate(byte[] extPassword, GcCalculator callbackFunc, IntWrapper outKey) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // extPassword precedes the callback binder, and the stub reads them in that order at
          // 586–587.
          _data.writeByteArray(extPassword);
          // writeStrongInterface writes the callback's binder, or a null binder when callbackFunc
          // is null.
          _data.writeStrongInterface(callbackFunc);
          mRemote.transact(Stub.TRANSACTION_authenticate, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          // outKey's flag is read only after the result, matching the stub's write order at
          // 591–592.
          if ((0!=_reply.readInt())) {
            outKey.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper readAuthInfo(IntWrapper pStatus, BytesWrapper outAuthInfo) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_readAuthInfo, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
          // Two presence flags follow the result, one per output, in the order the stub writes
          // them. Reading outAuthInfo before pStatus would parse the wrong bytes.
          if ((0!=_reply.readInt())) {
            pStatus.readFromParcel(_reply);
          }
          if ((0!=_reply.readInt())) {
            outAuthInfo.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper writeAuthInfo(int status, byte[] authInfo, byte[] programPassword) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // status, authInfo and programPassword are written in the order the stub reads them at
          // 608–610.
          _data.writeInt(status);
          _data.writeByteArray(authInfo);
          _data.writeByteArray(programPassword);
          mRemote.transact(Stub.TRANSACTION_writeAuthInfo, _data, _reply, 0);
          _reply.readException();
          _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public ResultWrapper ioTest() throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResultWrapper _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_ioTest, _data, _reply, 0);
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
    /**
     * attachInterface makes queryLocalInterface on this binder return this object for DESCRIPTOR,
     * so asInterface in the same process skips the Proxy.
     */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * A null binder yields null. A binder owned by this process yields the implementation itself,
     * so calls run directly and output wrappers are filled without any Parcel. Any other binder is
     * wrapped in a new Proxy.
     */
    public static IAT1608CardReader asInterface(IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof test only accepts a local object that really implements this interface;
      // otherwise a Proxy is used.
      if (((iin!=null)&&(iin instanceof IAT1608CardReader))) {
        return ((IAT1608CardReader)iin);
      }
      return new Proxy(obj);
    }
    @Override
    public IBinder asBinder()
    {
      return this;
    }
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
      String descriptor = DESCRIPTOR;
      // Codes 1 to 0x00FFFFFF are the range from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION
      // used for application calls. For these, enforceInterface consumes the token the proxy wrote
      // first and throws SecurityException on a mismatch. Framework codes such as
      // INTERFACE_TRANSACTION fall outside this range and carry no token.
      if (code >= 0x00000001 && code <= 0x00FFFFFF){
        data.enforceInterface(descriptor);
      }
      switch (code)
      {
        // Answers a descriptor query with the interface name and no exception header.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        // Each case reads arguments in exactly the order the matching Proxy method wrote them,
        // writes the no-exception header, then the result, then any outputs.
        case TRANSACTION_openDevice:
        {
          int port = data.readInt();
          ResultWrapper _result = this.openDevice(port);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_closeDevice:
        {
          ResultWrapper _result = this.closeDevice();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_powerUp:
        {
          int type = data.readInt();
          // The output wrapper is created here because the proxy never sends one. Whatever the
          // implementation stores in it is written after the result.
          BytesWrapper cardData = new BytesWrapper();
          ResultWrapper _result = this.powerUp(type, cardData);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          // Writing cardData after the result is the order the proxy reads at 102–104.
          _Parcel.writeTypedObject(reply, cardData, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_powerDown:
        {
          ResultWrapper _result = this.powerDown();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_verifyKey:
        {
          int key = data.readInt();
          // createByteArray returns null when the proxy sent a null array, so the implementation
          // can receive a null pattern.
          byte[] pattern = data.createByteArray();
          IntWrapper errorCode = new IntWrapper();
          ResultWrapper _result = this.verifyKey(key, pattern, errorCode);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, errorCode, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_changeKey:
        {
          int key = data.readInt();
          byte[] pattern = data.createByteArray();
          ResultWrapper _result = this.changeKey(key, pattern);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_readError:
        {
          int counterCode = data.readInt();
          IntWrapper errorCount = new IntWrapper();
          ResultWrapper _result = this.readError(counterCode, errorCount);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, errorCount, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_readCard:
        {
          int address = data.readInt();
          int length = data.readInt();
          BytesWrapper cardData = new BytesWrapper();
          ResultWrapper _result = this.readCard(address, length, cardData);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, cardData, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_writeCard:
        {
          int address = data.readInt();
          // The request's byte array is handed to writeCard under the local name content.
          byte[] content = data.createByteArray();
          ResultWrapper _result = this.writeCard(address, content);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_readAccessStatus:
        {
          // The implementation receives a fresh wrapper, so it cannot observe any value the client
          // had in its own accessStatus.
          IntWrapper accessStatus = new IntWrapper();
          ResultWrapper _result = this.readAccessStatus(accessStatus);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, accessStatus, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_changeAccessStatus:
        {
          int curPassword = data.readInt();
          ResultWrapper _result = this.changeAccessStatus(curPassword);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_setUserZone:
        {
          int curKey = data.readInt();
          ResultWrapper _result = this.setUserZone(curKey);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_readFuse:
        {
          IntWrapper interfaceType = new IntWrapper();
          ResultWrapper _result = this.readFuse(interfaceType);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, interfaceType, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_writeFuse:
        {
          ResultWrapper _result = this.writeFuse();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_authenticate:
        {
          byte[] extPassword = data.createByteArray();
          // The caller's binder is read and turned into a callable object through
          // GcCalculator.Stub.asInterface before it reaches the implementation.
          GcCalculator callbackFunc = GcCalculator.Stub.asInterface(data.readStrongBinder());
          IntWrapper outKey = new IntWrapper();
          ResultWrapper _result = this.authenticate(extPassword, callbackFunc, outKey);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, outKey, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_readAuthInfo:
        {
          // Both outputs start empty and are written after the result, pStatus then outAuthInfo,
          // matching the proxy's reads.
          IntWrapper pStatus = new IntWrapper();
          BytesWrapper outAuthInfo = new BytesWrapper();
          ResultWrapper _result = this.readAuthInfo(pStatus, outAuthInfo);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, pStatus, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          _Parcel.writeTypedObject(reply, outAuthInfo, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_writeAuthInfo:
        {
          int status = data.readInt();
          byte[] authInfo = data.createByteArray();
          // Two byte arrays in a row; each createByteArray consumes its own length prefix, so the
          // second starts right after the first.
          byte[] programPassword = data.createByteArray();
          ResultWrapper _result = this.writeAuthInfo(status, authInfo, programPassword);
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_ioTest:
        {
          ResultWrapper _result = this.ioTest();
          reply.writeNoException();
          _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        // Unmatched codes go to Binder.onTransact, which handles the framework's own codes and
        // returns false for anything else.
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Each call's code is FIRST_CALL_TRANSACTION plus its index, 0 to 17, for the 18 operations.
     * FIRST_CALL_TRANSACTION is 1, so openDevice is 1 and readCard is 8. Proxy and Stub share
     * these constants, so a client built with a different numbering would invoke a different
     * method.
     */
    static final int TRANSACTION_openDevice = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_closeDevice = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_powerUp = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_powerDown = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_verifyKey = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_changeKey = (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_readError = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_readCard = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_writeCard = (IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_readAccessStatus = (IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_changeAccessStatus = (IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_setUserZone = (IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_readFuse = (IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_writeFuse = (IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_authenticate = (IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_readAuthInfo = (IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_writeAuthInfo = (IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_ioTest = (IBinder.FIRST_CALL_TRANSACTION + 17);
  }
  /**
   * Paired helpers for nullable Parcelables. The writer puts an int flag before the object and the
   * reader checks that flag, so both sides stay aligned even when a value is null.
   */
  class _Parcel {
    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
      // A non-zero flag means an object follows and is built by the creator. A 0 flag returns null
      // and consumes nothing further.
      if (parcel.readInt() != 0) {
        return c.createFromParcel(parcel);
      } else {
        return null;
      }
    }
    private static <T extends Parcelable> void writeTypedObject(
        Parcel parcel, T value, int parcelableFlags) {
      // A present value is written as 1 followed by the object, with the flags passed on to
      // writeToParcel. A null is written as a lone 0.
      if (value != null) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, parcelableFlags);
      } else {
        parcel.writeInt(0);
      }
    }
  }
  /**
   * No-op implementation: every operation, and asBinder, returns null. Callers receive no
   * ResultWrapper, and output wrappers are left untouched.
   */
  public static class Default implements IAT1608CardReader
  {
    @Override
    public IBinder asBinder()
    {
      return null;
    }
    @Override
    public ResultWrapper openDevice(int port) throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper closeDevice() throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper powerUp(int type, BytesWrapper cardData) throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper powerDown() throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper verifyKey(int key, byte[] pattern, IntWrapper errorCode) throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper changeKey(int key, byte[] pattern) throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper readError(int counterCode, IntWrapper errorCount) throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper readCard(int address, int length, BytesWrapper cardData) throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper writeCard(int address, byte[] data) throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper readAccessStatus(IntWrapper accessStatus) throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper changeAccessStatus(int curPassword) throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper setUserZone(int curKey) throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper readFuse(IntWrapper interfaceType) throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper writeFuse() throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper authenticate(byte[] extPassword, GcCalculator callbackFunc, IntWrapper outKey) throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper readAuthInfo(IntWrapper pStatus, BytesWrapper outAuthInfo) throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper writeAuthInfo(int status, byte[] authInfo, byte[] programPassword) throws RemoteException
    {
      return null;
    }
    @Override
    public ResultWrapper ioTest() throws RemoteException
    {
      return null;
    }
  }
}
