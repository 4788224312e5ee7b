/*
 * Binder IPC contract for a system service in which each call returns a ResultWrapper status and
 * may fill a caller-supplied out-parameter. On the client side, Stub.asInterface hands out either
 * the local Stub itself or a Proxy that marshals arguments into a Parcel, calls transact with a
 * numeric code, then reads the status and out-values back from the reply. On the service side,
 * Stub.onTransact reads the same arguments in the same order, creates fresh out-objects, calls the
 * subclass implementation and writes the results back. Proxy methods and onTransact cases must
 * keep identical field order and identical transaction codes, or the peers will misread each
 * other's parcels.
 */
package com.synetec.corebridge.aidl.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.corebridge.aidl.type.BooleanWrapper;
import com.synetec.corebridge.aidl.type.ResultWrapper;
import com.synetec.corebridge.aidl.type.StringWrapper;

import java.util.ArrayList;
import java.util.List;

public interface ISystemAbility extends IInterface {
    /**
     * Written as the interface token at the start of every Proxy request and checked by
     * onTransact. It is also the key used by attachInterface and queryLocalInterface, so both
     * processes must carry the same string.
     */
    String DESCRIPTOR = "com.synetec.corebridge.aidl.system.ISystemAbility";

    /**
     * Across processes only packageName is sent. The service fills a fresh StringWrapper, and the
     * Proxy then copies its fields into the caller's usage object with readFromParcel, so usage
     * must be non-null and acts as an out-parameter only.
     */
    ResultWrapper getUsage(String packageName, StringWrapper usage) throws RemoteException;
    ResultWrapper getStatus(String packageName, ComponentStatus info) throws RemoteException;
    /**
     * The status comes back at once through the return value, while the listener is passed as a
     * binder object so the service can call back into the caller later.
     */
    ResultWrapper getStatusAsync(String packageName, IGetStatusListener listener) throws RemoteException;
    ResultWrapper getSystemInfo(String packageName, StringWrapper info) throws RemoteException;
    ResultWrapper getDeviceInfo(String packageName, StringWrapper info) throws RemoteException;
    ResultWrapper isSupportFeature(int type, BooleanWrapper info) throws RemoteException;
    /**
     * The Proxy fills statsList from the reply rather than sending its contents, so the caller
     * supplies an existing list to receive the UsageStats entries.
     */
    ResultWrapper queryUsageStats(int interval, long beginTime, long endTime, List<UsageStats> statsList) throws RemoteException;
    ResultWrapper setRebootTime(int hour, int minute, int second) throws RemoteException;
    ResultWrapper setNotificationWhiteList(List<String> allowApps) throws RemoteException;

    /**
     * Encodes a nullable Parcelable as an int flag: 0 means null, and 1 means the object's own
     * fields follow. Both sides use this layout for every ResultWrapper and out-parameter.
     */
    class _Parcel {
        private static <T> T readTypedObject(Parcel in, Parcelable.Creator<T> creator) {
            // Reads the flag and returns null for 0, so a null status written by the service
            // reaches the caller as null instead of misreading later fields.
            if (in.readInt() != 0) return creator.createFromParcel(in);
            return null;
        }
        /**
         * For example, a non-null status writes [1][fields], while null writes only [0] and uses
         * one int slot.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel out, T value, int parcelableFlags) {
            if (value != null) {
                out.writeInt(1);
                value.writeToParcel(out, parcelableFlags);
            } else out.writeInt(0);
        }
    }

    /**
     * Every method returns null, and asBinder returns null as well, so this type carries no binder
     * and performs no work.
     */
    class Default implements ISystemAbility {
        @Override public ResultWrapper getUsage(String packageName, StringWrapper usage) throws RemoteException { return null; }
        @Override public ResultWrapper getStatus(String packageName, ComponentStatus info) throws RemoteException { return null; }
        @Override public ResultWrapper getStatusAsync(String packageName, IGetStatusListener listener) throws RemoteException { return null; }
        @Override public ResultWrapper getSystemInfo(String packageName, StringWrapper info) throws RemoteException { return null; }
        @Override public ResultWrapper getDeviceInfo(String packageName, StringWrapper info) throws RemoteException { return null; }
        @Override public ResultWrapper isSupportFeature(int type, BooleanWrapper info) throws RemoteException { return null; }
        @Override public ResultWrapper queryUsageStats(int interval, long beginTime, long endTime, List<UsageStats> statsList) throws RemoteException { return null; }
        @Override public ResultWrapper setRebootTime(int hour, int minute, int second) throws RemoteException { return null; }
        @Override public ResultWrapper setNotificationWhiteList(List<String> allowApps) throws RemoteException { return null; }
        @Override public IBinder asBinder() { return null; }
    }

    /**
     * Service-side base class: a subclass implements the interface methods, and Binder delivers
     * incoming calls to onTransact, which decodes them and dispatches to those methods.
     */
    abstract class Stub extends Binder implements ISystemAbility {
        /**
         * Codes are offsets in declaration order, so setNotificationWhiteList is
         * FIRST_CALL_TRANSACTION + 8. Inserting or reordering a method shifts later codes and
         * breaks peers built with the old numbering.
         */
        static final int TRANSACTION_getUsage = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getStatus = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getStatusAsync = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getSystemInfo = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getDeviceInfo = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_isSupportFeature = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_queryUsageStats = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_setRebootTime = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_setNotificationWhiteList = (IBinder.FIRST_CALL_TRANSACTION + 8);

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface in the same process
         * return it directly.
         */
        public Stub() { this.attachInterface(this, ISystemAbility.DESCRIPTOR); }
        /**
         * Returns null for a null binder. If the binder belongs to this process, it returns the
         * Stub itself, so calls run directly with no parceling and the implementation writes
         * straight into the caller's out-objects. Otherwise it wraps the binder in a Proxy.
         */
        public static ISystemAbility asInterface(IBinder obj) {
            if ((obj == null)) return null;
            IInterface iin = obj.queryLocalInterface(ISystemAbility.DESCRIPTOR);
            if (((iin != null) && (iin instanceof ISystemAbility))) return ((ISystemAbility) iin);
            return new ISystemAbility.Stub.Proxy(obj);
        }
        @Override public IBinder asBinder() { return this; }

        /**
         * Client-side marshaller for a binder in another process. mRemote is the only state, and
         * every call builds a new request and reply pair.
         */
        private static class Proxy implements ISystemAbility {
            private IBinder mRemote;
            Proxy(IBinder remote) { this.mRemote = remote; }
            @Override public IBinder asBinder() { return this.mRemote; }
            public String getInterfaceDescriptor() { return ISystemAbility.DESCRIPTOR; }

            @Override
            public ResultWrapper getUsage(String packageName, StringWrapper usage) throws RemoteException {
                // Both parcels come from the shared pool and are returned in the finally block
                // even when transact or readException throws, so they are not leaked.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first because onTransact checks it before it reads any
                    // argument.
                    data.writeInterfaceToken(ISystemAbility.DESCRIPTOR);
                    data.writeString(packageName);
                    // A flags value of 0 makes this a synchronous call that blocks until the
                    // service has written the reply.
                    mRemote.transact(Stub.TRANSACTION_getUsage, data, reply, 0);
                    // Rethrows an exception the service reported in the reply, so status and
                    // out-values are read only after a successful call.
                    reply.readException();
                    // Order mirrors the service's writes: status first, then the out-object flag.
                    // For example, a reply of [no-exception][0][1][StringWrapper fields] gives a
                    // null result while usage is still filled.
                    ResultWrapper result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    // A 0 flag leaves usage unchanged. In the shown onTransact, the out-object is
                    // always non-null, so the flag is 1.
                    if (reply.readInt() != 0) usage.readFromParcel(reply);
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper getStatus(String packageName, ComponentStatus info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISystemAbility.DESCRIPTOR);
                    data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_getStatus, data, reply, 0);
                    reply.readException();
                    ResultWrapper result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    // info is overwritten in place with the service's ComponentStatus, so it must
                    // be non-null when the flag is 1.
                    if (reply.readInt() != 0) info.readFromParcel(reply);
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper getStatusAsync(String packageName, IGetStatusListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISystemAbility.DESCRIPTOR);
                    data.writeString(packageName);
                    // Sends the listener's binder object so the service can call it later. Nothing
                    // but the status is read back for this call.
                    data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_getStatusAsync, data, reply, 0);
                    reply.readException();
                    ResultWrapper retVal = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    return retVal;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper getSystemInfo(String packageName, StringWrapper info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISystemAbility.DESCRIPTOR);
                    data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_getSystemInfo, data, reply, 0);
                    reply.readException();
                    ResultWrapper result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    // Same layout as getUsage: the status first, then a flagged StringWrapper
                    // copied into info.
                    if (reply.readInt() != 0) info.readFromParcel(reply);
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper getDeviceInfo(String packageName, StringWrapper info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISystemAbility.DESCRIPTOR);
                    data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_getDeviceInfo, data, reply, 0);
                    reply.readException();
                    ResultWrapper result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    if (reply.readInt() != 0) info.readFromParcel(reply);
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper isSupportFeature(int type, BooleanWrapper info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISystemAbility.DESCRIPTOR);
                    // Only the int type travels to the service. The BooleanWrapper is output only
                    // and is filled from the reply.
                    data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_isSupportFeature, data, reply, 0);
                    reply.readException();
                    ResultWrapper result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    if (reply.readInt() != 0) info.readFromParcel(reply);
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper queryUsageStats(int interval, long beginTime, long endTime, List<UsageStats> statsList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISystemAbility.DESCRIPTOR);
                    data.writeInt(interval);
                    // Order int, long, long must match the reads in the
                    // TRANSACTION_queryUsageStats case.
                    data.writeLong(beginTime);
                    data.writeLong(endTime);
                    mRemote.transact(Stub.TRANSACTION_queryUsageStats, data, reply, 0);
                    reply.readException();
                    ResultWrapper result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    // Reads the count and the flagged elements written by writeTypedList into the
                    // caller's statsList.
                    reply.readTypedList(statsList, UsageStats.CREATOR);
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper setRebootTime(int hour, int minute, int second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISystemAbility.DESCRIPTOR);
                    data.writeInt(hour);
                    data.writeInt(minute);
                    data.writeInt(second);
                    // No out-parameter here, so after the status nothing else is read from the
                    // reply.
                    mRemote.transact(Stub.TRANSACTION_setRebootTime, data, reply, 0);
                    reply.readException();
                    ResultWrapper retVal = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    return retVal;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper setNotificationWhiteList(List<String> allowApps) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISystemAbility.DESCRIPTOR);
                    // A null list is written with length -1, and the service's
                    // createStringArrayList turns that back into null.
                    data.writeStringList(allowApps);
                    mRemote.transact(Stub.TRANSACTION_setNotificationWhiteList, data, reply, 0);
                    reply.readException();
                    ResultWrapper retVal = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    return retVal;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only interface-defined codes carry a token, so system codes such as
            // INTERFACE_TRANSACTION skip the check. A wrong token makes enforceInterface throw
            // before any argument is read.
            if (((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION))) {
                data.enforceInterface(ISystemAbility.DESCRIPTOR);
            }
            switch (code) {
                // Answers a descriptor query with DESCRIPTOR, letting a peer confirm which
                // interface this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(ISystemAbility.DESCRIPTOR);
                    return true;

                case TRANSACTION_getUsage: {
                    String packageName = data.readString();
                    // A fresh object is created on every call, so the client's out-object contents
                    // are never seen here. Only what the implementation sets is returned.
                    StringWrapper usage = new StringWrapper();
                    ResultWrapper _result = this.getUsage(packageName, usage);
                    // The no-exception marker must be written before the results, because the
                    // Proxy reads it first through readException.
                    reply.writeNoException();
                    // Parcelable.PARCELABLE_WRITE_RETURN_VALUE marks these objects as return
                    // values rather than arguments.
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    // Always written with flag 1 since usage is never null, giving the reply
                    // layout [marker][status flag + fields][1][usage fields].
                    _Parcel.writeTypedObject(reply, usage, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_getStatus: {
                    String packageName = data.readString();
                    ComponentStatus info = new ComponentStatus();
                    ResultWrapper _result = this.getStatus(packageName, info);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    // Status first and then info, the order Proxy.getStatus reads them.
                    _Parcel.writeTypedObject(reply, info, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_getStatusAsync: {
                    String packageName = data.readString();
                    // asInterface yields the listener object itself when it lives in this process,
                    // and otherwise a proxy to the caller's binder.
                    IGetStatusListener listener = IGetStatusListener.Stub.asInterface(data.readStrongBinder());
                    ResultWrapper retVal = this.getStatusAsync(packageName, listener);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, retVal, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_getSystemInfo: {
                    String packageName = data.readString();
                    StringWrapper info = new StringWrapper();
                    ResultWrapper _result = this.getSystemInfo(packageName, info);
                    reply.writeNoException();
                    // Written in the same status-then-out order as getUsage, matching
                    // Proxy.getSystemInfo.
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, info, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_getDeviceInfo: {
                    String packageName = data.readString();
                    StringWrapper info = new StringWrapper();
                    ResultWrapper _result = this.getDeviceInfo(packageName, info);
                    reply.writeNoException();
                    // Written in the same status-then-out order, matching Proxy.getDeviceInfo.
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, info, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_isSupportFeature: {
                    int type = data.readInt();
                    // Created on the service side as an output-only holder for the implementation
                    // to set.
                    BooleanWrapper info = new BooleanWrapper();
                    ResultWrapper _result = this.isSupportFeature(type, info);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, info, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_queryUsageStats: {
                    int interval = data.readInt();
                    long beginTime = data.readLong();
                    long endTime = data.readLong();
                    // Starts empty, so the reply holds exactly what the implementation adds.
                    List<UsageStats> statsList = new ArrayList();
                    ResultWrapper _result = this.queryUsageStats(interval, beginTime, endTime, statsList);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    // Written after the status as a count followed by flagged elements, the format
                    // the Proxy's readTypedList expects.
                    reply.writeTypedList(statsList);
                    return true;
                }

                case TRANSACTION_setRebootTime: {
                    int hour = data.readInt();
                    int minute = data.readInt();
                    // Read in the hour, minute, second order in which the Proxy wrote them.
                    int second = data.readInt();
                    ResultWrapper retVal = this.setRebootTime(hour, minute, second);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, retVal, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_setNotificationWhiteList: {
                    // Yields null when the client sent a null list, so the implementation has to
                    // handle a null allowApps.
                    List<String> allowApps = data.createStringArrayList();
                    ResultWrapper retVal = this.setNotificationWhiteList(allowApps);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, retVal, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                default:
                    // Unknown codes go to Binder's default handling, which serves built-in system
                    // codes and returns false for anything else.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
