/*
 * Carries app-management calls across process boundaries: installing and uninstalling packages,
 * reading installed apps, running processes and tasks, and setting or reading keep-alive,
 * uninstallable, blocked, allowed and restricted app lists. A client passes an IBinder to
 * Stub.asInterface and gets back either the same-process implementation or a Proxy. The Proxy
 * writes the interface token and arguments into a Parcel, sends them under a numeric transaction
 * code, and then reads a ResultWrapper followed by any out-values. On the serving side
 * Stub.onTransact reads the same fields in the same order, calls the concrete method and writes
 * the reply. Both ends share the transaction constants and the _Parcel null-flag helpers, so the
 * field order of every request and reply must match exactly on both sides.
 */
package com.synetec.corebridge.aidl.app;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.synetec.corebridge.aidl.type.BooleanWrapper;
import com.synetec.corebridge.aidl.type.ResultWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method returns its status as a ResultWrapper and hands data back through its parameters.
 * List and BooleanWrapper arguments of the get and is methods are out-values that a remote call
 * fills from the reply. String, int, boolean and input-list arguments travel only from caller to
 * service.
 */
public interface IAppAbility extends IInterface {
    /**
     * Proxy writes this string as the first field of every request, and onTransact checks it with
     * enforceInterface. Stub also registers it through attachInterface, which lets
     * queryLocalInterface find a same-process implementation. If only one end changes the string,
     * every call from the other end fails the token check.
     */
    String DESCRIPTOR = "com.synetec.corebridge.aidl.app.IAppAbility";

    /**
     * The observer is sent as a binder reference rather than copied, so the serving side holds a
     * handle it can call back through into the caller's process.
     */
    ResultWrapper installApp(String packageName, IInstallObserver observer) throws RemoteException;

    ResultWrapper uninstallApp(String packageName, IUninstallObserver observer) throws RemoteException;

    /**
     * userId goes out as a plain int, and the list comes back filled with the strings the service
     * wrote into the reply. In a remote call the implementation never sees the caller's own list
     * object.
     */
    ResultWrapper getInstalledApps(int userId, List<String> list) throws RemoteException;

    /**
     * Either argument may be null. Each one is preceded by a presence flag on the wire, so a null
     * arrives as null on the serving side.
     */
    ResultWrapper startActivity(Intent intent, Bundle bundle) throws RemoteException;

    ResultWrapper getRunningProcessInfo(List<RunningProcessInfo> list) throws RemoteException;

    ResultWrapper setKeepAliveAppList(List<String> list) throws RemoteException;

    /**
     * result is an out-value. A proxied call overwrites it from the reply only when the reply's
     * presence flag for it is nonzero; otherwise the caller's object is left as it was.
     */
    ResultWrapper isAppInKeepAliveList(String packageName, BooleanWrapper result) throws RemoteException;

    ResultWrapper setUninstallableAppList(List<String> list) throws RemoteException;

    ResultWrapper isAppInUninstallableAppList(String packageName, BooleanWrapper result) throws RemoteException;

    ResultWrapper setInstallAppBlackList(List<String> list) throws RemoteException;

    ResultWrapper allowAppInstallFromOtherSources(boolean allow) throws RemoteException;

    ResultWrapper isAllowAppInstallFromOtherSources(BooleanWrapper result) throws RemoteException;

    /**
     * The set methods for Bundle lists send their list to the service. The matching get methods
     * receive a list from the reply into the caller's list. Both directions use typed-list
     * encoding, with one presence flag per Bundle.
     */
    ResultWrapper setOfficialInstallSources(List<Bundle> list) throws RemoteException;

    ResultWrapper setRestrictSelfUpdateApps(List<Bundle> list) throws RemoteException;

    ResultWrapper setRestrictInstallApps(List<Bundle> list) throws RemoteException;

    ResultWrapper getOfficialInstallSources(List<Bundle> list) throws RemoteException;

    ResultWrapper getRestrictSelfUpdateApps(List<Bundle> list) throws RemoteException;

    ResultWrapper getRestrictInstallApps(List<Bundle> list) throws RemoteException;

    /**
     * Like the install observers, the listener goes across as a strong binder so the service can
     * keep a live reference to the caller's object.
     */
    ResultWrapper registerTaskStackListener(ITaskStackListener listener) throws RemoteException;

    ResultWrapper startService(String serviceName, String extra) throws RemoteException;

    ResultWrapper getRunningTasks(int userId, List<String> list) throws RemoteException;

    /**
     * This is the only call with both an input list and an output list: packageNames is sent to
     * the service, and sources is filled from the reply with AppSource entries.
     */
    ResultWrapper getInstallsSource(int userId, List<String> packageNames, List<AppSource> sources) throws RemoteException;

    ResultWrapper getUninstallableAppList(List<String> list) throws RemoteException;

    ResultWrapper setAllowInstallApps(List<Bundle> list) throws RemoteException;

    ResultWrapper getAllowInstallApps(List<Bundle> list) throws RemoteException;

    ResultWrapper setAllowInstallListEnabled(boolean enabled) throws RemoteException;

    ResultWrapper isAllowInstallListEnabled(BooleanWrapper result) throws RemoteException;

    /**
     * This no-op implementation returns null from every method and from asBinder, and it leaves
     * out-parameters untouched. Code that may receive it must therefore check the ResultWrapper
     * for null before reading it.
     */
    class Default implements IAppAbility {
        @Override
        public ResultWrapper installApp(String packageName, IInstallObserver observer) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper uninstallApp(String packageName, IUninstallObserver observer) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getInstalledApps(int userId, List<String> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper startActivity(Intent intent, Bundle bundle) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getRunningProcessInfo(List<RunningProcessInfo> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setKeepAliveAppList(List<String> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper isAppInKeepAliveList(String packageName, BooleanWrapper result) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setUninstallableAppList(List<String> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper isAppInUninstallableAppList(String packageName, BooleanWrapper result) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setInstallAppBlackList(List<String> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper allowAppInstallFromOtherSources(boolean allow) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper isAllowAppInstallFromOtherSources(BooleanWrapper result) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setOfficialInstallSources(List<Bundle> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setRestrictSelfUpdateApps(List<Bundle> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setRestrictInstallApps(List<Bundle> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getOfficialInstallSources(List<Bundle> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getRestrictSelfUpdateApps(List<Bundle> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getRestrictInstallApps(List<Bundle> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper registerTaskStackListener(ITaskStackListener listener) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper startService(String serviceName, String extra) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getRunningTasks(int userId, List<String> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getInstallsSource(int userId, List<String> packageNames, List<AppSource> sources) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getUninstallableAppList(List<String> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setAllowInstallApps(List<Bundle> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getAllowInstallApps(List<Bundle> list) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setAllowInstallListEnabled(boolean enabled) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper isAllowInstallListEnabled(BooleanWrapper result) throws RemoteException {
            return null;
        }

        /**
         * A null binder means this object cannot be passed to another process or identified over
         * Binder.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * This is the base class for the serving side. Because it extends Binder, an implementation
     * can be published as an IBinder, and incoming transactions reach onTransact, which unpacks
     * them and calls the abstract interface methods that the subclass supplies.
     */
    abstract class Stub extends Binder implements IAppAbility {
        /**
         * Each code is FIRST_CALL_TRANSACTION, which is 1, plus a distinct offset from 0 to 26,
         * giving one code per interface method and 27 codes in the range 1 to 27. For example,
         * this one is 1 + 10 = 11. Proxy sends these values and onTransact switches on them, so an
         * offset changed on only one end sends calls to the wrong method.
         */
        static final int TRANSACTION_allowAppInstallFromOtherSources = (Binder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getAllowInstallApps = (Binder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_getInstalledApps = (Binder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getInstallsSource = (Binder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_getOfficialInstallSources = (Binder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getRestrictInstallApps = (Binder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_getRestrictSelfUpdateApps = (Binder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getRunningProcessInfo = (Binder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getRunningTasks = (Binder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_getUninstallableAppList = (Binder.FIRST_CALL_TRANSACTION + 22);
        /**
         * installApp has offset 0, so its code is 1, the lowest user transaction code. The
         * constants are not declared in offset order, so look up the value rather than the
         * position.
         */
        static final int TRANSACTION_installApp = (Binder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isAllowAppInstallFromOtherSources = (Binder.FIRST_CALL_TRANSACTION + 11);
        /**
         * isAllowInstallListEnabled has the highest offset, giving 1 + 26 = 27. A new method needs
         * an unused offset, not one already taken.
         */
        static final int TRANSACTION_isAllowInstallListEnabled = (Binder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_isAppInKeepAliveList = (Binder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_isAppInUninstallableAppList = (Binder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_registerTaskStackListener = (Binder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_setAllowInstallApps = (Binder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_setAllowInstallListEnabled = (Binder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_setInstallAppBlackList = (Binder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_setKeepAliveAppList = (Binder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_setOfficialInstallSources = (Binder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_setRestrictInstallApps = (Binder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_setRestrictSelfUpdateApps = (Binder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_setUninstallableAppList = (Binder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_startActivity = (Binder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_startService = (Binder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_uninstallApp = (Binder.FIRST_CALL_TRANSACTION + 1);

        /**
         * attachInterface stores this object together with DESCRIPTOR. That makes
         * queryLocalInterface on this binder return the object itself, which is how asInterface
         * detects a caller in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null. A binder that is local to this process and registered under
         * DESCRIPTOR is returned as the implementation itself, so calls skip parceling and the
         * implementation fills the caller's out-lists directly. Any other binder is wrapped in a
         * new Proxy on each call.
         */
        public static IAppAbility asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // This is non-null only for a binder living in this process that was attached with
                // the same descriptor. For a remote binder it is null, which leads to the Proxy
                // branch.
                android.os.IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof IAppAbility) {
                    return (IAppAbility) iin;
                } else {
                    return new Proxy(binder);
                }
            }
        }

        /**
         * The Binder framework calls this for each incoming transaction. It returns true when the
         * code was handled here, and otherwise returns whatever Binder's own handler decides for
         * the unknown code.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user call range carry the interface token. System codes such as
            // INTERFACE_TRANSACTION lie outside that range and skip the check. enforceInterface
            // throws when the token read differs from DESCRIPTOR, so no method runs.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // This answers the descriptor query with DESCRIPTOR, which lets a peer ask which
            // interface this binder implements without calling any method.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                // Every case follows the same pattern. It reads arguments in the order the Proxy
                // wrote them, calls the method, writes the no-exception header, writes the
                // ResultWrapper behind a presence flag, and then writes any out-value. If the
                // implementation throws, the writes after the call are skipped.
                switch (code) {
                    // Code 1 carries a package name string followed by a strong binder. The binder
                    // is wrapped as an IInstallObserver before the call.
                    case TRANSACTION_installApp: {
                        String packageName;
                        packageName = data.readString();
                        IInstallObserver observer;
                        observer = IInstallObserver.Stub.asInterface(data.readStrongBinder());
                        ResultWrapper _result = this.installApp(packageName, observer);
                        reply.writeNoException();
                        // This writes int 1 and then the object, or just int 0 if the
                        // implementation returned null. PARCELABLE_WRITE_RETURN_VALUE tells
                        // writeToParcel that the object is being written as a return value.
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 2 has the same layout as installApp, but the binder is wrapped as an
                    // IUninstallObserver.
                    case TRANSACTION_uninstallApp: {
                        String packageName;
                        packageName = data.readString();
                        IUninstallObserver observer;
                        observer = IUninstallObserver.Stub.asInterface(data.readStrongBinder());
                        ResultWrapper _result = this.uninstallApp(packageName, observer);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 3 gives the implementation a fresh empty list, so in a remote call it
                    // always starts with no entries. The list is written after the result,
                    // matching the order in which the Proxy reads them.
                    case TRANSACTION_getInstalledApps: {
                        int userId;
                        userId = data.readInt();
                        List<String> packageNames;
                        packageNames = new ArrayList<>();
                        ResultWrapper _result = this.getInstalledApps(userId, packageNames);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        reply.writeStringList(packageNames);
                        break;
                    }
                    // Code 4 reads the Intent and the Bundle, each behind a presence flag, in that
                    // order. A flag of 0 from the Proxy gives null here.
                    case TRANSACTION_startActivity: {
                        Intent intent;
                        intent = _Parcel.readTypedObject(data, Intent.CREATOR);
                        Bundle bundle;
                        bundle = _Parcel.readTypedObject(data, Bundle.CREATOR);
                        ResultWrapper _result = this.startActivity(intent, bundle);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 5 writes the collected RunningProcessInfo entries as a typed list. The
                    // Proxy decodes them with RunningProcessInfo.CREATOR.
                    case TRANSACTION_getRunningProcessInfo: {
                        List<RunningProcessInfo> processInfos;
                        processInfos = new ArrayList<>();
                        ResultWrapper _result = this.getRunningProcessInfo(processInfos);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        reply.writeTypedList(processInfos);
                        break;
                    }
                    // Code 6 builds a new list from the request. Under Parcel's list encoding, a
                    // null list sent by the Proxy arrives as null rather than as an empty list, so
                    // the implementation must accept either.
                    case TRANSACTION_setKeepAliveAppList: {
                        List<String> packageNames;
                        packageNames = data.createStringArrayList();
                        ResultWrapper _result = this.setKeepAliveAppList(packageNames);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 7 gives the implementation a new BooleanWrapper to set. Because that
                    // object is never null, its presence flag in the reply is always 1, and it
                    // follows the ResultWrapper.
                    case TRANSACTION_isAppInKeepAliveList: {
                        String packageName;
                        packageName = data.readString();
                        BooleanWrapper result;
                        result = new BooleanWrapper();
                        ResultWrapper _result = this.isAppInKeepAliveList(packageName, result);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        _Parcel.writeTypedObject(reply, result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 8 takes a string list as input only. The reply carries nothing but the
                    // status.
                    case TRANSACTION_setUninstallableAppList: {
                        List<String> packageNames;
                        packageNames = data.createStringArrayList();
                        ResultWrapper _result = this.setUninstallableAppList(packageNames);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 9 has the same reply layout as code 7: status first, then the flagged
                    // BooleanWrapper.
                    case TRANSACTION_isAppInUninstallableAppList: {
                        String packageName;
                        packageName = data.readString();
                        BooleanWrapper result;
                        result = new BooleanWrapper();
                        ResultWrapper _result = this.isAppInUninstallableAppList(packageName, result);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        _Parcel.writeTypedObject(reply, result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 10 takes a string list as input only, like the other list setters.
                    case TRANSACTION_setInstallAppBlackList: {
                        List<String> packageNames;
                        packageNames = data.createStringArrayList();
                        ResultWrapper _result = this.setInstallAppBlackList(packageNames);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 11 carries its boolean as an int. Any nonzero value reads as true, so
                    // the Proxy's 1 gives true and 0 gives false.
                    case TRANSACTION_allowAppInstallFromOtherSources: {
                        boolean allow;
                        allow = 0 != data.readInt();
                        ResultWrapper _result = this.allowAppInstallFromOtherSources(allow);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 12 has no arguments after the token. The reply holds the status
                    // followed by the BooleanWrapper the implementation filled.
                    case TRANSACTION_isAllowAppInstallFromOtherSources: {
                        BooleanWrapper result;
                        result = new BooleanWrapper();
                        ResultWrapper _result = this.isAllowAppInstallFromOtherSources(result);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        _Parcel.writeTypedObject(reply, result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 13 rebuilds the Bundle list with Bundle.CREATOR, one flagged element at
                    // a time. A null list from the Proxy arrives as null.
                    case TRANSACTION_setOfficialInstallSources: {
                        List<Bundle> bundles;
                        bundles = data.createTypedArrayList(Bundle.CREATOR);
                        ResultWrapper _result = this.setOfficialInstallSources(bundles);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 14 uses the same typed Bundle-list input as code 13.
                    case TRANSACTION_setRestrictSelfUpdateApps: {
                        List<Bundle> bundles;
                        bundles = data.createTypedArrayList(Bundle.CREATOR);
                        ResultWrapper _result = this.setRestrictSelfUpdateApps(bundles);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 15 also takes a typed Bundle list as input and returns only the status.
                    case TRANSACTION_setRestrictInstallApps: {
                        List<Bundle> bundles;
                        bundles = data.createTypedArrayList(Bundle.CREATOR);
                        ResultWrapper _result = this.setRestrictInstallApps(bundles);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 16 fills an empty list and writes it as a typed list after the result.
                    // The Proxy reads it back with Bundle.CREATOR.
                    case TRANSACTION_getOfficialInstallSources: {
                        List<Bundle> sources;
                        sources = new ArrayList<>();
                        ResultWrapper _result = this.getOfficialInstallSources(sources);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        reply.writeTypedList(sources);
                        break;
                    }
                    // Code 17 is the read-back counterpart of code 14 and has the same out-list
                    // layout as code 16.
                    case TRANSACTION_getRestrictSelfUpdateApps: {
                        List<Bundle> apps;
                        apps = new ArrayList<>();
                        ResultWrapper _result = this.getRestrictSelfUpdateApps(apps);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        reply.writeTypedList(apps);
                        break;
                    }
                    // Code 18 is the read-back counterpart of code 15.
                    case TRANSACTION_getRestrictInstallApps: {
                        List<Bundle> apps;
                        apps = new ArrayList<>();
                        ResultWrapper _result = this.getRestrictInstallApps(apps);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        reply.writeTypedList(apps);
                        break;
                    }
                    // For code 19, in a cross-process call the implementation receives a wrapper
                    // around the caller's binder, not the caller's own object.
                    case TRANSACTION_registerTaskStackListener: {
                        ITaskStackListener listener;
                        listener = ITaskStackListener.Stub.asInterface(data.readStrongBinder());
                        ResultWrapper _result = this.registerTaskStackListener(listener);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 20 reads two strings in order. Only their position ties them to the
                    // Proxy's arguments, not their names.
                    case TRANSACTION_startService: {
                        String serviceName;
                        serviceName = data.readString();
                        String argsKey;
                        argsKey = data.readString();
                        ResultWrapper _result = this.startService(serviceName, argsKey);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 21 reads an int and passes it on as the first argument. The Proxy's
                    // parameter for it has a different name, but only the position matters on the
                    // wire.
                    case TRANSACTION_getRunningTasks: {
                        int userId;
                        userId = data.readInt();
                        List<String> data_abilities;
                        data_abilities = new ArrayList<>();
                        ResultWrapper _result = this.getRunningTasks(userId, data_abilities);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        reply.writeStringList(data_abilities);
                        break;
                    }
                    // Code 22 reads an int, then a string list, and replies with an AppSource
                    // typed list after the status. This is the one case where both request and
                    // reply carry lists.
                    case TRANSACTION_getInstallsSource: {
                        int userId;
                        userId = data.readInt();
                        List<String> packageNames;
                        packageNames = data.createStringArrayList();
                        List<AppSource> appSources;
                        appSources = new ArrayList<>();
                        ResultWrapper _result = this.getInstallsSource(userId, packageNames, appSources);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        reply.writeTypedList(appSources);
                        break;
                    }
                    // Code 23 works like code 3 but without an int argument. The filled string
                    // list follows the status.
                    case TRANSACTION_getUninstallableAppList: {
                        List<String> packageNames;
                        packageNames = new ArrayList<>();
                        ResultWrapper _result = this.getUninstallableAppList(packageNames);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        reply.writeStringList(packageNames);
                        break;
                    }
                    // Code 24 takes a typed Bundle list as input only.
                    case TRANSACTION_setAllowInstallApps: {
                        List<Bundle> packages;
                        packages = data.createTypedArrayList(Bundle.CREATOR);
                        ResultWrapper _result = this.setAllowInstallApps(packages);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 25 fills an empty Bundle list and writes it after the status.
                    case TRANSACTION_getAllowInstallApps: {
                        List<Bundle> packages;
                        packages = new ArrayList<>();
                        ResultWrapper _result = this.getAllowInstallApps(packages);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        reply.writeTypedList(packages);
                        break;
                    }
                    // Code 26 carries an int-encoded boolean, where any nonzero value means
                    // enabled.
                    case TRANSACTION_setAllowInstallListEnabled: {
                        boolean enabled;
                        enabled = 0 != data.readInt();
                        ResultWrapper _result = this.setAllowInstallListEnabled(enabled);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Code 27 has the same reply layout as code 12.
                    case TRANSACTION_isAllowInstallListEnabled: {
                        BooleanWrapper result;
                        result = new BooleanWrapper();
                        ResultWrapper _result = this.isAllowInstallListEnabled(result);
                        reply.writeNoException();
                        _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        _Parcel.writeTypedObject(reply, result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    // Codes this switch does not know, including system transactions outside 1 to
                    // 27, go to Binder's own handler. That handler returns false for codes it does
                    // not recognise either.
                    default: {
                        return super.onTransact(code, data, reply, flags);
                    }
                }
                // Returning true reports that the transaction was handled and that the reply
                // Parcel holds a valid response.
                return true;
            }
        }

        /**
         * The Stub is itself the binder that gets handed to other processes, so it returns itself
         * here.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * This is the client side for a remote binder. Each method obtains two pooled Parcels,
         * writes the token and arguments, and transacts with flags 0, so the call is synchronous
         * and waits for the reply. It then reads the exception header, the status and any
         * out-value in the order the Stub wrote them. Both Parcels are recycled in finally even if
         * transact or a read throws.
         */
        private static class Proxy implements IAppAbility {
            /**
             * This is the remote object every call goes through. It is fixed at construction and
             * also returned by asBinder, so the proxy can be passed on to other calls.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * This returns the local constant without a remote call, so it tells nothing about
             * what the far end actually implements.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * This sends code 1 with the package name and the observer's binder. It returns the
             * decoded status, or null if the service wrote a presence flag of 0.
             */
            @Override
            public ResultWrapper installApp(String packageName, IInstallObserver observer) throws RemoteException {
                // Parcels come from a shared pool. Each must be recycled exactly once and not used
                // afterwards, which the finally block ensures for both.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    // The token must be written first because onTransact checks it before reading
                    // any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // writeStrongInterface writes the observer's binder, or a null binder when the
                    // observer is null, which matches the readStrongBinder on the Stub side.
                    _data.writeStrongInterface(observer);
                    // With flags 0 the call is not one-way, so this thread blocks until the
                    // service has written the whole reply.
                    mRemote.transact(Stub.TRANSACTION_installApp, _data, _reply, 0);
                    // readException consumes the header that writeNoException put in the reply, or
                    // rethrows an exception recorded there. It must come before the status read,
                    // since the header is the first thing in the reply.
                    _reply.readException();
                    // The ResultWrapper sits behind a presence flag: 1 is followed by the object,
                    // while 0 means the service returned null and this gives null.
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * This sends code 2 and mirrors installApp field for field. Only the observer type and
             * the code differ.
             */
            @Override
            public ResultWrapper uninstallApp(String packageName, IUninstallObserver observer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeStrongInterface(observer);
                    mRemote.transact(Stub.TRANSACTION_uninstallApp, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * packageNames must be a non-null list. Its contents after the call come only from the
             * reply, not from what the caller put in it.
             */
            @Override
            public ResultWrapper getInstalledApps(int userId, List<String> packageNames) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    mRemote.transact(Stub.TRANSACTION_getInstalledApps, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // readStringList replaces the list's contents in place with the reply's
                    // entries. For example, a caller list holding 5 names and a reply carrying 2
                    // ends up with exactly those 2.
                    _reply.readStringList(packageNames);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Both objects are written with a presence flag and a parcelable flag of 0. Either may
             * be null, which shows up as flag 0 on the Stub side.
             */
            @Override
            public ResultWrapper startActivity(Intent intent, Bundle argsValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, intent, 0);
                    _Parcel.writeTypedObject(_data, argsValue, 0);
                    mRemote.transact(Stub.TRANSACTION_startActivity, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * readTypedList decodes each element with RunningProcessInfo.CREATOR into the caller's
             * list. That list must be non-null.
             */
            @Override
            public ResultWrapper getRunningProcessInfo(List<RunningProcessInfo> processesList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRunningProcessInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    _reply.readTypedList(processesList, RunningProcessInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * writeStringList writes a count followed by the strings. A null list is encoded so
             * that the Stub's createStringArrayList returns null.
             */
            @Override
            public ResultWrapper setKeepAliveAppList(List<String> packageList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(packageList);
                    mRemote.transact(Stub.TRANSACTION_setKeepAliveAppList, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The request holds only the package name. The answer comes back through result, while
             * the return value carries the status.
             */
            @Override
            public ResultWrapper isAppInKeepAliveList(String packageName, BooleanWrapper result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_isAppInKeepAliveList, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // The BooleanWrapper follows the status behind its own presence flag. With 0,
                    // result is left untouched. With a nonzero flag it is read in place, so result
                    // must be non-null and readFromParcel must consume exactly what the Stub's
                    // writeToParcel produced.
                    if (_reply.readInt() != 0) {
                        result.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * This sends code 8 with a string list and reads back only the status.
             */
            @Override
            public ResultWrapper setUninstallableAppList(List<String> packages) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(packages);
                    mRemote.transact(Stub.TRANSACTION_setUninstallableAppList, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * This sends code 9. The reply is read the same way as for isAppInKeepAliveList:
             * status, then the flagged BooleanWrapper.
             */
            @Override
            public ResultWrapper isAppInUninstallableAppList(String packageName, BooleanWrapper result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_isAppInUninstallableAppList, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // As with code 7, a zero flag leaves the caller's result with whatever value
                    // it held before the call.
                    if (_reply.readInt() != 0) {
                        result.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * This sends code 10 with the package list as the only argument.
             */
            @Override
            public ResultWrapper setInstallAppBlackList(List<String> appList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(appList);
                    mRemote.transact(Stub.TRANSACTION_setInstallAppBlackList, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * This sends code 11 with the boolean encoded as 1 or 0.
             */
            @Override
            public ResultWrapper allowAppInstallFromOtherSources(boolean allow) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(allow ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_allowAppInstallFromOtherSources, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The request is just the token. The reply fills result if its flag is set.
             */
            @Override
            public ResultWrapper isAllowAppInstallFromOtherSources(BooleanWrapper result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isAllowAppInstallFromOtherSources, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if (_reply.readInt() != 0) {
                        result.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * writeTypedList writes a count and then each Bundle behind a presence flag, which
             * matches createTypedArrayList with Bundle.CREATOR on the Stub side.
             */
            @Override
            public ResultWrapper setOfficialInstallSources(List<Bundle> sources) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(sources);
                    mRemote.transact(Stub.TRANSACTION_setOfficialInstallSources, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * This sends code 14 with a typed Bundle list.
             */
            @Override
            public ResultWrapper setRestrictSelfUpdateApps(List<Bundle> restrictedApps) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(restrictedApps);
                    mRemote.transact(Stub.TRANSACTION_setRestrictSelfUpdateApps, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * This sends code 15 with a typed Bundle list.
             */
            @Override
            public ResultWrapper setRestrictInstallApps(List<Bundle> restrictedApps) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(restrictedApps);
                    mRemote.transact(Stub.TRANSACTION_setRestrictInstallApps, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * sources must be non-null. It is replaced in place with the Bundles decoded from the
             * reply.
             */
            @Override
            public ResultWrapper getOfficialInstallSources(List<Bundle> sources) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOfficialInstallSources, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    _reply.readTypedList(sources, Bundle.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * This reads code 17's reply into restrictedApps after the status.
             */
            @Override
            public ResultWrapper getRestrictSelfUpdateApps(List<Bundle> restrictedApps) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRestrictSelfUpdateApps, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    _reply.readTypedList(restrictedApps, Bundle.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * This reads code 18's reply into restrictedApps after the status.
             */
            @Override
            public ResultWrapper getRestrictInstallApps(List<Bundle> restrictedApps) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRestrictInstallApps, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    _reply.readTypedList(restrictedApps, Bundle.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The listener is sent as a strong binder, so the service can call it for as long as
             * it holds the reference.
             */
            @Override
            public ResultWrapper registerTaskStackListener(ITaskStackListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_registerTaskStackListener, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The two strings are written in order, and the Stub reads them back by position.
             */
            @Override
            public ResultWrapper startService(String serviceName, String argsKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(serviceName);
                    _data.writeString(argsKey);
                    mRemote.transact(Stub.TRANSACTION_startService, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The int is written as the only argument, and the reply's string list is read into
             * data_abilities after the status.
             */
            @Override
            public ResultWrapper getRunningTasks(int taskType, List<String> data_abilities) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(taskType);
                    mRemote.transact(Stub.TRANSACTION_getRunningTasks, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    _reply.readStringList(data_abilities);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The int goes first, then the package list. After the status, the AppSource list in
             * the reply is decoded into appSources, which must be non-null.
             */
            @Override
            public ResultWrapper getInstallsSource(int userId, List<String> packageNames, List<AppSource> appSources) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeStringList(packageNames);
                    mRemote.transact(Stub.TRANSACTION_getInstallsSource, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    _reply.readTypedList(appSources, AppSource.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * This sends code 23 with no arguments and reads the returned string list into
             * packageNames.
             */
            @Override
            public ResultWrapper getUninstallableAppList(List<String> packageNames) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUninstallableAppList, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    _reply.readStringList(packageNames);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * This sends code 24 with a typed Bundle list.
             */
            @Override
            public ResultWrapper setAllowInstallApps(List<Bundle> packages) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(packages);
                    mRemote.transact(Stub.TRANSACTION_setAllowInstallApps, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * This sends code 25 and reads the returned Bundles into packages after the status.
             */
            @Override
            public ResultWrapper getAllowInstallApps(List<Bundle> packages) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAllowInstallApps, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    _reply.readTypedList(packages, Bundle.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * This sends code 26 with the flag encoded as 1 or 0.
             */
            @Override
            public ResultWrapper setAllowInstallListEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setAllowInstallListEnabled, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * This sends code 27. result is updated only if the reply's presence flag is nonzero.
             */
            @Override
            public ResultWrapper isAllowInstallListEnabled(BooleanWrapper result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isAllowInstallListEnabled, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    if (_reply.readInt() != 0) {
                        result.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * These helpers encode a possibly-null Parcelable as an int flag followed by the object's own
     * fields. Both Stub and Proxy use them so that nulls survive the trip. For example, a null
     * value writes the single int 0, and reading that back returns null without calling the
     * creator.
     */
    class _Parcel {
        /**
         * A nonzero flag means an object follows, which the creator builds from the parcel's
         * current position. A zero flag consumes only that int and returns null.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * This writes 1 and then the object's fields using the given flags, or only 0 for null.
         * The reader must use readTypedObject with the matching creator at the same position.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
