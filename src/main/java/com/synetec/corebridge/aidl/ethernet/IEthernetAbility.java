/*
 * Carries a set of Ethernet control and query calls across an Android Binder connection. A client
 * gets an IEthernetAbility from Stub.asInterface: in the same process this is the service object
 * itself, and across processes it is a Proxy. The Proxy marshals each call into a Parcel and sends
 * it with a numeric transaction code. Stub.onTransact decodes that code, runs the subclass's
 * implementation and writes the reply. Every call returns a ResultWrapper, and most also fill a
 * caller-supplied wrapper object in place. Both sides encode nullable objects through _Parcel, and
 * the proxy must read the reply in exactly the order the stub writes it.
 */
package com.synetec.corebridge.aidl.ethernet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.corebridge.aidl.type.BooleanWrapper;
import com.synetec.corebridge.aidl.type.IntWrapper;
import com.synetec.corebridge.aidl.type.ResultWrapper;
import com.synetec.corebridge.aidl.type.StringWrapper;

public interface IEthernetAbility extends IInterface {
    /**
     * The proxy writes this token first in every request, and the stub checks it with
     * enforceInterface. A peer built with a different descriptor string therefore fails every
     * call.
     */
    String DESCRIPTOR = "com.synetec.corebridge.aidl.ethernet.IEthernetAbility";

    /**
     * Server-side base class. A service subclasses it and implements the interface methods, while
     * onTransact does all of the decoding and reply encoding.
     */
    public static abstract class Stub extends Binder implements IEthernetAbility {
        /**
         * These codes are the wire contract between Proxy and onTransact, so both must use the
         * same number for each method. All ten values lie between 1 and 10, inside the
         * FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION range, so onTransact checks the
         * interface token for every one of them.
         */
        static final int TRANSACTION_disableEthernet = 3;
        static final int TRANSACTION_enableEthernet = 2;
        static final int TRANSACTION_getHardwareAddr = 7;
        static final int TRANSACTION_getIfaceConfig = 10;
        static final int TRANSACTION_getIfaceState = 5;
        static final int TRANSACTION_getNetworkConnetionState = 6;
        static final int TRANSACTION_isDhcpEnabled = 8;
        static final int TRANSACTION_isEthernetActive = 4;
        static final int TRANSACTION_isEthernetExist = 1;
        static final int TRANSACTION_setIfaceConfig = 9;

        private static class Proxy implements IEthernetAbility {
            private IBinder mRemote;

            @Override
            public ResultWrapper disableEthernet() throws RemoteException {
                // Both parcels come from the platform pool and are recycled in the finally block.
                // This means they go back to the pool even when transact or readException throws.
                Parcel
                        _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_disableEthernet, _data, _reply, 0);
                    // This must come before any payload read. The stub writes the exception header
                    // first, and a remote failure is rethrown here instead of being misread as a
                    // ResultWrapper.
                    _reply.readException();
                    // A presence int of 0 in the reply makes this return null instead of a
                    // ResultWrapper.
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper enableEthernet() throws RemoteException {
                Parcel
                        _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_enableEthernet, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public ResultWrapper getHardwareAddr(String iface, StringWrapper hwAddr) throws RemoteException {
                ResultWrapper
                        _result;
                Parcel
                        _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(iface);
                    this.mRemote.transact(Stub.TRANSACTION_getHardwareAddr, _data, _reply, 0);
                    _reply.readException();
                    // The result is read before the out wrapper because the stub writes it first.
                    // For example, a successful reply holds int 0 (no exception), int 1 plus
                    // ResultWrapper fields, and then int 1 plus StringWrapper fields. Swapping the
                    // two reads would decode the wrong object's bytes.
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if (_reply.readInt() != 0) {
                        hwAddr.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper setIfaceConfig(String iface, IfaceConfig config) throws RemoteException {
                Parcel
                        _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(iface);
                    // A null config is sent as a single 0, and on the stub side readTypedObject
                    // turns that back into a null argument for the implementation.
                    _Parcel.writeTypedObject(_data, config, 0);
                    this.mRemote.transact(Stub.TRANSACTION_setIfaceConfig, _data, _reply, 0);
                    _reply.readException();
                    return _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper getIfaceConfig(String iface, IfaceConfig config) throws RemoteException {
                ResultWrapper
                        _result;
                Parcel
                        _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(iface);
                    this.mRemote.transact(Stub.TRANSACTION_getIfaceConfig, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if (_reply.readInt() != 0) {
                        config.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Proxies are created only by asInterface, which wraps a binder that did not yield a
             * local IEthernetAbility.
             */
            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public ResultWrapper isEthernetActive(BooleanWrapper status) throws RemoteException {
                ResultWrapper
                        _result;
                Parcel
                        _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_isEthernetActive, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if (_reply.readInt() != 0) {
                        status.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper isDhcpEnabled(String iface, BooleanWrapper enabled) throws RemoteException {
                ResultWrapper
                        _result;
                Parcel
                        _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(iface);
                    this.mRemote.transact(Stub.TRANSACTION_isDhcpEnabled, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if (_reply.readInt() != 0) {
                        enabled.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper isEthernetExist(BooleanWrapper status) throws RemoteException {
                ResultWrapper
                        _result;
                Parcel
                        _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_isEthernetExist, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if (_reply.readInt() != 0) {
                        status.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper getNetworkConnetionState(String iface, IntWrapper state) throws RemoteException {
                ResultWrapper
                        _result;
                Parcel
                        _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(iface);
                    this.mRemote.transact(Stub.TRANSACTION_getNetworkConnetionState, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if (_reply.readInt() != 0) {
                        state.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ResultWrapper getIfaceState(String iface, IntWrapper state) throws RemoteException {
                ResultWrapper
                        _result;
                Parcel
                        _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(iface);
                    this.mRemote.transact(Stub.TRANSACTION_getIfaceState, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if (_reply.readInt() != 0) {
                        state.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when the caller is in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is an IEthernetAbility is
         * returned as is, so same-process calls skip parceling and the implementation fills the
         * caller's wrappers directly. Any other binder is wrapped in a new Proxy.
         */
        public static IEthernetAbility asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IEthernetAbility)) {
                return new Proxy(obj);
            }
            return (IEthernetAbility) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Decodes one incoming call: it checks the token, reads the arguments in the order the
         * proxy wrote them, and calls the implementation. It then writes the exception header, the
         * result and any out wrapper. It returns true when the code was handled here.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION lies outside this range, so a descriptor query is answered
            // without requiring a token in the request.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // These locals are declared once and reused by several cases. Each case assigns the
            // ones it uses before reading them.
            BooleanWrapper status;
            BooleanWrapper enabled;
            String iface;
            IntWrapper state;
            StringWrapper hwAddr;
            String ifaceName;
            IfaceConfig config;
            switch (code) {
                case TRANSACTION_isEthernetExist:
                    // The stub allocates a fresh out wrapper because the proxy never sends one.
                    // Whatever the implementation stores in it is written back after the result.
                    status = new BooleanWrapper();
                    ResultWrapper _result = isEthernetExist(status);
                    // The no-exception header is written only after the implementation returns. If
                    // the call throws, none of this reply payload is written by this case.
                    reply.writeNoException();
                    // PARCELABLE_WRITE_RETURN_VALUE marks these objects as return values. A null
                    // _result is still valid and goes out as a lone 0.
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, status, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_enableEthernet:
                    ResultWrapper _result2 = enableEthernet();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_disableEthernet:
                    ResultWrapper _result3 = disableEthernet();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result3, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_isEthernetActive:
                    status = new BooleanWrapper();
                    ResultWrapper _result4 = isEthernetActive(status);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result4, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, status, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_getIfaceState:
                    // The proxy wrote the interface name right after the token, so it is read
                    // first here. A null name written by the proxy arrives as null.
                    iface = data.readString();
                    state = new IntWrapper();
                    ResultWrapper _result5 = getIfaceState(iface, state);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result5, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, state, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_getNetworkConnetionState:
                    iface = data.readString();
                    state = new IntWrapper();
                    ResultWrapper _result6 = getNetworkConnetionState(iface, state);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result6, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, state, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_getHardwareAddr:
                    ifaceName = data.readString();
                    hwAddr = new StringWrapper();
                    ResultWrapper _result7 = getHardwareAddr(ifaceName, hwAddr);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result7, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, hwAddr, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_isDhcpEnabled:
                    ifaceName = data.readString();
                    enabled = new BooleanWrapper();
                    ResultWrapper _result8 = isDhcpEnabled(ifaceName, enabled);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result8, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, enabled, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_setIfaceConfig:
                    ifaceName = data.readString();
                    // config may arrive as null if the proxy passed null. It is handed to the
                    // implementation unchanged, and no out value is written back for this call.
                    config = _Parcel.readTypedObject(data, IfaceConfig.CREATOR);
                    ResultWrapper _result9 = setIfaceConfig(ifaceName, config);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result9, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_getIfaceConfig:
                    iface = data.readString();
                    // A new IfaceConfig is created here because getIfaceConfig sends only the
                    // name. The implementation fills this object, and it is returned after the
                    // result.
                    config = new IfaceConfig();
                    ResultWrapper _result10 = getIfaceConfig(iface, config);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result10, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, config, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case INTERFACE_TRANSACTION:
                    // Answers the standard descriptor query with the same string that asInterface
                    // and enforceInterface use.
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes not listed above go to Binder's own handling, which decides whether
                    // the transaction counts as handled.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Inert implementation: asBinder and every call return null, and no out wrapper is touched.
     * Callers of these methods therefore have to handle a null ResultWrapper.
     */
    public static class Default implements IEthernetAbility {
        public IBinder asBinder() {
            return null;
        }

        public ResultWrapper disableEthernet() throws RemoteException {
            return null;
        }

        public ResultWrapper enableEthernet() throws RemoteException {
            return null;
        }

        public ResultWrapper getHardwareAddr(String iface, StringWrapper hwAddr) throws RemoteException {
            return null;
        }

        public ResultWrapper getIfaceConfig(String iface, IfaceConfig config) throws RemoteException {
            return null;
        }

        public ResultWrapper getIfaceState(String iface, IntWrapper state) throws RemoteException {
            return null;
        }

        public ResultWrapper getNetworkConnetionState(String iface, IntWrapper state) throws RemoteException {
            return null;
        }

        public ResultWrapper isDhcpEnabled(String iface, BooleanWrapper enabled) throws RemoteException {
            return null;
        }

        public ResultWrapper isEthernetActive(BooleanWrapper status) throws RemoteException {
            return null;
        }

        public ResultWrapper isEthernetExist(BooleanWrapper status) throws RemoteException {
            return null;
        }

        public ResultWrapper setIfaceConfig(String iface, IfaceConfig config) throws RemoteException {
            return null;
        }
    }

    /**
     * Nullable-object encoding shared by Proxy and Stub. A present value is written as int 1
     * followed by the object's own fields, and null is written as a single int 0.
     */
    public static class _Parcel {
        /**
         * parcelableFlags is passed through to writeToParcel. The stub uses
         * PARCELABLE_WRITE_RETURN_VALUE for replies, and the proxy uses 0 for arguments.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
                return;
            }
            parcel.writeInt(0);
        }

        /**
         * Reads the presence int and, when it is nonzero, has the creator build the object from
         * the following bytes. A 0 yields null and consumes nothing more.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            return parcel.readInt() != 0 ? c.createFromParcel(parcel) : null;
        }
    }

    /**
     * In every method below, the returned ResultWrapper carries the call's outcome, and any
     * wrapper parameter receives the queried value after the call returns.
     */
    ResultWrapper disableEthernet() throws RemoteException;

    ResultWrapper enableEthernet() throws RemoteException;

    ResultWrapper getHardwareAddr(String iface, StringWrapper hwAddr) throws RemoteException;

    ResultWrapper getIfaceConfig(String iface, IfaceConfig config) throws RemoteException;

    ResultWrapper getIfaceState(String iface, IntWrapper state) throws RemoteException;

    ResultWrapper getNetworkConnetionState(String iface, IntWrapper state) throws RemoteException;

    ResultWrapper isDhcpEnabled(String iface, BooleanWrapper enabled) throws RemoteException;

    ResultWrapper isEthernetActive(BooleanWrapper status) throws RemoteException;

    ResultWrapper isEthernetExist(BooleanWrapper status) throws RemoteException;

    ResultWrapper setIfaceConfig(String iface, IfaceConfig config) throws RemoteException;
}
