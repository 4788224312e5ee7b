/*
 * Defines a Binder IPC contract for cellular telephony: toggling and querying mobile data, reading
 * SIM and device identifiers, managing APN entries, choosing the data SIM and network type, and
 * reading carrier details, each returning a ResultWrapper status. Stub.asInterface gives a caller
 * either the in-process Stub itself or a Proxy. The Proxy writes a token and the arguments into a
 * Parcel and sends them under a numbered code, and Stub.onTransact decodes them, calls the
 * implementation, and writes back the result plus any out-value. Both sides share the _Parcel
 * marker encoding and the codes, so write and read orders must stay in step.
 */
package com.synetec.corebridge.aidl.telephony;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.corebridge.aidl.type.BooleanWrapper;
import com.synetec.corebridge.aidl.type.ResultWrapper;
import com.synetec.corebridge.aidl.type.StringWrapper;

/**
 * Every method returns a ResultWrapper status. Through the Proxy, methods with an out parameter
 * need the caller to pass a non-null object, which is filled from the reply; its prior contents
 * are never sent to the server.
 */
public interface ITelephonyAbility extends IInterface {
    /**
     * Proxy calls write this string as the interface token, and onTransact checks it with
     * enforceInterface, so both processes must use the same value; it is also the key that
     * attachInterface registers and queryLocalInterface looks up.
     */
    public static final String DESCRIPTOR = "com.synetec.corebridge.aidl.telephony.ITelephonyAbility";

    /** 查询数据移动网络连接状态 */
    public ResultWrapper isCellularDataEnabled(BooleanWrapper out) throws RemoteException;
    /** 开启数据移动网络连接 */
    public ResultWrapper enableCellularData() throws RemoteException;
    /** 关闭数据移动网络连接 */
    public ResultWrapper disableCellularData() throws RemoteException;
    /** 获取IMEI码 */
    public ResultWrapper getIMEI(int simId, StringWrapper out) throws RemoteException;
    /** 获取IMSI码 */
    public ResultWrapper getSubscriberId(int simId, StringWrapper out) throws RemoteException;
    /** 获取SIM卡序列号（ICCID） */
    public ResultWrapper getSimSerialNumber(int simId, StringWrapper out) throws RemoteException;
    /** 获取网络模式 */
    public ResultWrapper getNetworkMode(StringWrapper out) throws RemoteException;
    /** 获取MEID码 */
    public ResultWrapper getMEID(int simId, StringWrapper out) throws RemoteException;
    /** 设置主卡 */
    public ResultWrapper setSimDefaultDataSubId(int simId) throws RemoteException;
    /** 添加APN */
    public ResultWrapper addAPN(APNInfo apn) throws RemoteException;
    /** 删除APN */
    public ResultWrapper deleteAPN(APNInfo apn) throws RemoteException;
    /** 设置APN */
    public ResultWrapper setPreferredAPN(APNInfo apn) throws RemoteException;
    /** 设置网络制式 */
    public ResultWrapper setPreferredNetworkType(int simId, int preferredNetworkType) throws RemoteException;
    /** 读取运营商信息 */
    public ResultWrapper getCarrierInfo(CarrierInfo out) throws RemoteException;

    /**
     * Subclass this in the serving process and implement the interface methods; incoming Binder
     * calls arrive at onTransact, which decodes arguments by transaction code and dispatches to
     * those methods.
     */
    abstract class Stub extends Binder implements ITelephonyAbility {
        /**
         * These numbers are what actually travel between processes, so Proxy and Stub must agree
         * on each one. getCarrierInfo is 11 and setPreferredAPN is 12, which differs from the
         * declaration order above; renumbering them would break peers built with these values.
         */
        static final int TRANSACTION_isCellularDataEnabled = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_enableCellularData = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_disableCellularData = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getIMEI = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getSubscriberId = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getSimSerialNumber = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getNetworkMode = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getMEID = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_setSimDefaultDataSubId = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_addAPN = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_deleteAPN = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getCarrierInfo = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_setPreferredAPN = IBinder.FIRST_CALL_TRANSACTION + 12;
        /**
         * Highest code in use; any larger call code falls to the default branch of onTransact.
         */
        static final int TRANSACTION_setPreferredNetworkType = IBinder.FIRST_CALL_TRANSACTION + 13;

        public Stub() {
            // Registering this object under DESCRIPTOR makes queryLocalInterface on this binder
            // return the object itself, which is how asInterface recognises a same-process
            // service.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null yields null. A binder from this process registered under DESCRIPTOR is returned as
         * the local object, so calls run directly with no parceling; any other binder gets a new
         * Proxy on every call.
         */
        public static ITelephonyAbility asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps a local object registered under the same descriptor but
            // not implementing this interface from being cast.
            if (iin != null && iin instanceof ITelephonyAbility) {
                return (ITelephonyAbility) iin;
            }
            return new ITelephonyAbility.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it hands out itself.
            return this;
        }

        /**
         * Runs in the serving process for each incoming call; it reads arguments from data in the
         * order the matching Proxy method wrote them and writes the reply in the order that Proxy
         * method reads it.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only call-range codes carry an interface token. enforceInterface reads it and throws
            // SecurityException on a mismatch, which also moves the read position past the token
            // so the argument reads below start in the right place.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }

            switch (code) {
                // The framework's descriptor query lies outside the call range, so no token was
                // read; the reply is just the descriptor string.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;

                case TRANSACTION_isCellularDataEnabled: {
                    // Out-parameter pattern: the server makes a fresh empty wrapper, lets the
                    // implementation fill it, then writes the status and the wrapper in that
                    // order, each behind a presence marker, matching the reads in
                    // Proxy.isCellularDataEnabled.
                    BooleanWrapper _arg0 = new BooleanWrapper();
                    ResultWrapper _result = this.isCellularDataEnabled(_arg0);
                    // This writes the no-error header that the Proxy's readException consumes
                    // first, so it must come before the result.
                    reply.writeNoException();
                    // A null result is encoded as a lone 0 marker and arrives at the caller as
                    // null; the return-value flag is handed to the object's writeToParcel.
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    // The out-wrapper is never null here, so the caller always sees marker 1 and
                    // its readFromParcel always runs.
                    _Parcel.writeTypedObject(reply, _arg0, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_enableCellularData: {
                    ResultWrapper _result = this.enableCellularData();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_disableCellularData: {
                    ResultWrapper _result = this.disableCellularData();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_getIMEI: {
                    // The SIM id is the only argument read from data; no out-value is read, so
                    // whatever the caller put in its StringWrapper never reaches the
                    // implementation.
                    int _arg0 = data.readInt();
                    StringWrapper _arg1 = new StringWrapper();
                    ResultWrapper _result = this.getIMEI(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_getSubscriberId: {
                    int _arg0 = data.readInt();
                    StringWrapper _arg1 = new StringWrapper();
                    ResultWrapper _result = this.getSubscriberId(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_getSimSerialNumber: {
                    int _arg0 = data.readInt();
                    StringWrapper _arg1 = new StringWrapper();
                    ResultWrapper _result = this.getSimSerialNumber(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // getNetworkMode takes no SIM id, so data carries only the token, and the
                // out-string is the only thing after the result.
                case TRANSACTION_getNetworkMode: {
                    StringWrapper _arg0 = new StringWrapper();
                    ResultWrapper _result = this.getNetworkMode(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg0, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_getMEID: {
                    int _arg0 = data.readInt();
                    StringWrapper _arg1 = new StringWrapper();
                    ResultWrapper _result = this.getMEID(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_setSimDefaultDataSubId: {
                    // The SIM id is passed through as a raw int; no range check is done at this
                    // layer.
                    int _arg0 = data.readInt();
                    ResultWrapper _result = this.setSimDefaultDataSubId(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_addAPN: {
                    // The APN comes behind a presence marker; if the caller passed null, the
                    // marker is 0 and the implementation receives null. The same holds for
                    // deleteAPN and setPreferredAPN below.
                    APNInfo _arg0 = _Parcel.readTypedObject(data, APNInfo.CREATOR);
                    ResultWrapper _result = this.addAPN(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_deleteAPN: {
                    APNInfo _arg0 = _Parcel.readTypedObject(data, APNInfo.CREATOR);
                    ResultWrapper _result = this.deleteAPN(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_getCarrierInfo: {
                    // CarrierInfo is built with its no-argument constructor, filled by the
                    // implementation, and sent back after the result like the other out-values.
                    CarrierInfo _arg0 = new CarrierInfo();
                    ResultWrapper _result = this.getCarrierInfo(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg0, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_setPreferredAPN: {
                    APNInfo _arg0 = _Parcel.readTypedObject(data, APNInfo.CREATOR);
                    ResultWrapper _result = this.setPreferredAPN(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_setPreferredNetworkType: {
                    // simId is read before preferredNetworkType, matching the write order in
                    // Proxy.setPreferredNetworkType; if either side swapped them, the two ints
                    // would be exchanged with no error.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    ResultWrapper _result = this.setPreferredNetworkType(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                default:
                    // Unrecognised codes are left to Binder's own handling rather than answered
                    // here.
                    return super.onTransact(code, data, reply, flags);
            }
            // True tells the Binder layer the call was handled and the reply should be returned to
            // the caller.
            return true;
        }

        /**
         * Client-side implementation for a service in another process. It holds only the remote
         * binder and keeps no per-call state; each call obtains and recycles its own pair of
         * Parcels.
         */
        private static class Proxy implements ITelephonyAbility {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // This returns the remote binder, so passing this proxy's binder to asInterface
                // elsewhere wraps the same remote object.
                return this.mRemote;
            }

            /**
             * Reports the descriptor this proxy writes as its interface token.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public ResultWrapper isCellularDataEnabled(BooleanWrapper out) throws RemoteException {
                // Parcels come from a shared pool; both are recycled in the finally block even
                // when transact or readException throws, and must not be used after that.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    // The token must be the first thing in data, because enforceInterface on the
                    // serving side reads it before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking two-way call: transact returns only after the
                    // serving side has filled reply, and a dead remote process surfaces as a
                    // RemoteException.
                    this.mRemote.transact(Stub.TRANSACTION_isCellularDataEnabled,
                        data, reply, 0);
                    // Rethrows any exception the serving side recorded in the reply header; in
                    // that case _result is never assigned and the method leaves through finally.
                    reply.readException();
                    _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    // This reads the presence marker that onTransact wrote after the result. out
                    // must be non-null because readFromParcel is called on it directly, and a 0
                    // marker leaves the caller's object as it was.
                    if (reply.readInt() != 0) {
                        out.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                // This may be null when the implementation returned null, so callers should check
                // it before reading the status.
                return _result;
            }

            @Override
            public ResultWrapper enableCellularData() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_enableCellularData,
                        data, reply, 0);
                    reply.readException();
                    // No out-parameter here, so nothing follows the result in the reply.
                    _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper disableCellularData() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_disableCellularData,
                        data, reply, 0);
                    reply.readException();
                    _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper getIMEI(int simId, StringWrapper out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The SIM id goes immediately after the token, which is the position
                    // onTransact reads it from.
                    data.writeInt(simId);
                    this.mRemote.transact(Stub.TRANSACTION_getIMEI,
                        data, reply, 0);
                    reply.readException();
                    _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    if (reply.readInt() != 0) {
                        out.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper getSubscriberId(int simId, StringWrapper out)
                throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(simId);
                    this.mRemote.transact(Stub.TRANSACTION_getSubscriberId,
                        data, reply, 0);
                    reply.readException();
                    _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    if (reply.readInt() != 0) {
                        out.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper getSimSerialNumber(int simId, StringWrapper out)
                throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(simId);
                    this.mRemote.transact(Stub.TRANSACTION_getSimSerialNumber,
                        data, reply, 0);
                    reply.readException();
                    _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    if (reply.readInt() != 0) {
                        out.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper getNetworkMode(StringWrapper out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getNetworkMode,
                        data, reply, 0);
                    reply.readException();
                    _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    if (reply.readInt() != 0) {
                        out.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper getMEID(int simId, StringWrapper out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(simId);
                    this.mRemote.transact(Stub.TRANSACTION_getMEID,
                        data, reply, 0);
                    reply.readException();
                    _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    if (reply.readInt() != 0) {
                        out.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setSimDefaultDataSubId(int simId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(simId);
                    this.mRemote.transact(Stub.TRANSACTION_setSimDefaultDataSubId,
                        data, reply, 0);
                    reply.readException();
                    _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper addAPN(APNInfo apn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is 0 because the APN is an input argument; a null apn is sent as a
                    // lone 0 marker.
                    _Parcel.writeTypedObject(data, apn, 0);
                    this.mRemote.transact(Stub.TRANSACTION_addAPN,
                        data, reply, 0);
                    reply.readException();
                    _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper deleteAPN(APNInfo apn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(data, apn, 0);
                    this.mRemote.transact(Stub.TRANSACTION_deleteAPN,
                        data, reply, 0);
                    reply.readException();
                    _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper getCarrierInfo(CarrierInfo out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getCarrierInfo,
                        data, reply, 0);
                    reply.readException();
                    _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    // Same marker-then-body read as the string getters, filling the caller's
                    // CarrierInfo in place.
                    if (reply.readInt() != 0) {
                        out.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setPreferredAPN(APNInfo apn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(data, apn, 0);
                    this.mRemote.transact(Stub.TRANSACTION_setPreferredAPN,
                        data, reply, 0);
                    reply.readException();
                    _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setPreferredNetworkType(int simId, int preferredNetworkType)
                throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Order matters: onTransact reads simId first, then the network type.
                    data.writeInt(simId);
                    data.writeInt(preferredNetworkType);
                    this.mRemote.transact(Stub.TRANSACTION_setPreferredNetworkType,
                        data, reply, 0);
                    reply.readException();
                    _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * Every method returns null without doing anything and leaves any out argument untouched, so a
     * caller holding a Default instance gets a null status from each call.
     */
    class Default implements ITelephonyAbility {

        @Override
        public ResultWrapper isCellularDataEnabled(BooleanWrapper out) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper enableCellularData() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper disableCellularData() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getIMEI(int simId, StringWrapper out) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getSubscriberId(int simId, StringWrapper out) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getSimSerialNumber(int simId, StringWrapper out)
            throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getNetworkMode(StringWrapper out) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getMEID(int simId, StringWrapper out) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setSimDefaultDataSubId(int simId) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper addAPN(APNInfo apn) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper deleteAPN(APNInfo apn) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getCarrierInfo(CarrierInfo out) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setPreferredAPN(APNInfo apn) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setPreferredNetworkType(int simId, int preferredNetworkType)
            throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            // There is no binder behind this instance.
            return null;
        }
    }

    /**
     * Shared nullable-object encoding: an int marker of 1 followed by the object's own fields, or
     * a lone 0 for null. Stub writes results and out-values with it, and Proxy reads the same
     * format, so changing the marker changes the wire format of every method.
     */
    class _Parcel {
        private static <T> T readTypedObject(Parcel parcel,
                                             Parcelable.Creator<T> c) {
            // Any non-zero marker counts as present, so only 0 means null; the creator then reads
            // exactly the fields the object's writeToParcel wrote.
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value,
                                                                    int parcelableFlags) {
            // parcelableFlags is passed unchanged to writeToParcel; a null value writes only the 0
            // marker and no body.
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
