/*
 * Defines a Binder IPC contract for changing device settings and carries each call between
 * processes. The settings covered are boot animation, airplane mode, Wi-Fi, system time and NTP,
 * language, time zone, display color temperature, screen lock, NFC and an accessibility service. A
 * client gets an ISettingAbility from Stub.asInterface: in the same process this is the service
 * object itself, and otherwise it is a Proxy. The Proxy writes the interface token and the
 * arguments into a Parcel, sends it under a numbered transaction code and decodes the reply. On
 * the service side, Stub.onTransact reads the arguments back in the same order, calls the
 * implementation and writes an exception status, the ResultWrapper and, for query methods, a
 * filled output object or list. The _Parcel helpers put an int marker before each nullable
 * Parcelable so that null survives the trip, so both sides must keep the same field order and the
 * same transaction numbers.
 */
package com.synetec.corebridge.aidl.setting;

import android.content.ComponentName;
import android.os.Binder;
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
 * Every method returns a ResultWrapper status. The query methods take an object or list argument
 * that the call fills in, instead of returning the value directly.
 */
public interface ISettingAbility extends IInterface {
    /**
     * This is the interface token. Proxy writes it at the start of each request, Stub checks it
     * with enforceInterface, and attachInterface and queryLocalInterface use it as the lookup key.
     * The string must therefore be identical in the client and service builds.
     */
    String DESCRIPTOR = "com.synetec.corebridge.aidl.setting.ISettingAbility";
    ResultWrapper setBootAnimation(String animationFilePath) throws RemoteException;
    ResultWrapper resetBootAnimation() throws RemoteException;
    ResultWrapper enableAirplaneMode() throws RemoteException;
    ResultWrapper disableAirplaneMode() throws RemoteException;
    ResultWrapper enableWifi() throws RemoteException;
    ResultWrapper disableWifi() throws RemoteException;
    ResultWrapper setSystemTime(String date) throws RemoteException;
    ResultWrapper setNtpServerConfig(NtpServerConfig ntpServerConfig) throws RemoteException;
    /**
     * Across processes the passed object is only an output: the proxy sends none of its fields,
     * and the service fills a fresh NtpServerConfig whose contents are then copied back into it.
     * In the same process the implementation receives the caller's object directly.
     */
    ResultWrapper getNtpServerConfig(NtpServerConfig ntpServerConfig) throws RemoteException;
    ResultWrapper setSystemLanguage(String language, String country, String script) throws RemoteException;
    ResultWrapper setAutoTimeZoneEnable(boolean enable) throws RemoteException;
    ResultWrapper setAutoTimeEnable(boolean enable) throws RemoteException;
    ResultWrapper setTimeZone(String zoneId) throws RemoteException;
    /**
     * Across processes the list is filled, not read. Elements the caller put in beforehand are not
     * sent to the service, and the proxy rebuilds the list from the entries the service wrote
     * back.
     */
    ResultWrapper getSystemSupportTimeZone(List<TimeZoneInfo> timeZoneList) throws RemoteException;
    /**
     * Sent as the display id followed by three floats in r, g, b order. The code here passes the
     * values through without any range check.
     */
    ResultWrapper setColorTemperature(int displayId, float r, float g, float b) throws RemoteException;
    /**
     * The ColorTemperature argument is an output filled from the reply, in the same way as
     * getNtpServerConfig. getFactoryColorTemperature uses its argument the same way.
     */
    ResultWrapper getColorTemperature(int displayId, ColorTemperature colorTemperature) throws RemoteException;
    ResultWrapper restoreColorTemperature(int displayId) throws RemoteException;
    ResultWrapper getFactoryColorTemperature(int displayId, ColorTemperature colorTemperature) throws RemoteException;
    ResultWrapper clearScreenLock() throws RemoteException;
    ResultWrapper setNFCEnable(boolean enabled) throws RemoteException;
    /**
     * The NFC state comes back through the BooleanWrapper argument, not through the returned
     * ResultWrapper.
     */
    ResultWrapper isNFCEnable(BooleanWrapper nfcEnabled) throws RemoteException;
    ResultWrapper setAccessibilityServiceEnabled(ComponentName serviceComponent, boolean enabled) throws RemoteException;

    /**
     * A no-op implementation: asBinder and every operation return null. Code holding it gets null
     * results, and no IPC takes place.
     */
    public static class Default implements ISettingAbility {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public ResultWrapper setBootAnimation(String animationFilePath) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper resetBootAnimation() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper enableAirplaneMode() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper disableAirplaneMode() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper enableWifi() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper disableWifi() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setSystemTime(String date) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setNtpServerConfig(NtpServerConfig ntpServerConfig) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getNtpServerConfig(NtpServerConfig ntpServerConfig) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setSystemLanguage(String language, String country, String script) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setAutoTimeZoneEnable(boolean enable) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setAutoTimeEnable(boolean enable) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setTimeZone(String zoneId) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getSystemSupportTimeZone(List<TimeZoneInfo> timeZoneList) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setColorTemperature(int displayId, float r, float g, float b) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getColorTemperature(int displayId, ColorTemperature colorTemperature) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper restoreColorTemperature(int displayId) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getFactoryColorTemperature(int displayId, ColorTemperature colorTemperature) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper clearScreenLock() throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setNFCEnable(boolean enabled) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper isNFCEnable(BooleanWrapper nfcEnabled) throws RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setAccessibilityServiceEnabled(ComponentName serviceComponent, boolean enabled) throws RemoteException {
            return null;
        }
    }

    /**
     * The service-side base class. An implementation extends it, supplies the 22 methods and is
     * handed out as an IBinder, and onTransact turns each incoming Parcel into a call on those
     * methods.
     */
    public static abstract class Stub extends Binder implements ISettingAbility {
        /**
         * The transaction codes are the wire identity of each method: Proxy sends these constants
         * and onTransact switches on them. A peer using different numbers would reach the wrong
         * method. All 22 values lie within the FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION
         * range that onTransact checks.
         */
        static final int TRANSACTION_setBootAnimation = 1;
        static final int TRANSACTION_resetBootAnimation = 2;
        static final int TRANSACTION_enableAirplaneMode = 3;
        static final int TRANSACTION_disableAirplaneMode = 4;
        static final int TRANSACTION_enableWifi = 5;
        static final int TRANSACTION_disableWifi = 6;
        static final int TRANSACTION_setSystemTime = 7;
        static final int TRANSACTION_setNtpServerConfig = 8;
        static final int TRANSACTION_getNtpServerConfig = 9;
        static final int TRANSACTION_setSystemLanguage = 10;
        static final int TRANSACTION_setAutoTimeZoneEnable = 11;
        static final int TRANSACTION_setAutoTimeEnable = 12;
        static final int TRANSACTION_setTimeZone = 13;
        static final int TRANSACTION_getSystemSupportTimeZone = 14;
        static final int TRANSACTION_setColorTemperature = 15;
        static final int TRANSACTION_getColorTemperature = 16;
        static final int TRANSACTION_restoreColorTemperature = 17;
        static final int TRANSACTION_getFactoryColorTemperature = 18;
        static final int TRANSACTION_clearScreenLock = 19;
        static final int TRANSACTION_setNFCEnable = 20;
        static final int TRANSACTION_isNFCEnable = 21;
        static final int TRANSACTION_setAccessibilityServiceEnabled = 22;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it. As a result,
         * asInterface in the same process returns this object directly instead of a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder's queryLocalInterface yields an
         * ISettingAbility for DESCRIPTOR, that object is returned unwrapped. Any other binder is
         * wrapped in a new Proxy, and nothing checks that the remote side implements this
         * interface until its enforceInterface sees the token on a call.
         */
        public static ISettingAbility asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ISettingAbility) {
                return (ISettingAbility) iin;
            }
            return new ISettingAbility.Stub.Proxy(obj);
        }

        /**
         * The Stub is itself the Binder, so the object handed to clients is this instance.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only the application call range carries an interface token. System codes such as
            // INTERFACE_TRANSACTION lie outside this range and arrive without one. A request whose
            // token differs from DESCRIPTOR makes enforceInterface throw before any method runs.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                // Answers the framework's descriptor query with the interface name, without
                // calling the implementation.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_setBootAnimation:
                    // readString yields null when the client sent a null path, and that value is
                    // passed on unchecked.
                    ResultWrapper result1 = this.setBootAnimation(data.readString());
                    // The no-exception status must come first, because Proxy calls readException
                    // before reading anything else. If the implementation throws, these writes are
                    // skipped and the exception propagates out of onTransact.
                    reply.writeNoException();
                    // PARCELABLE_WRITE_RETURN_VALUE means the object is being written as a return
                    // value. A null result is sent as a 0 marker and arrives on the client as null.
                    _Parcel.writeTypedObject(reply, result1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                // The no-argument commands read nothing from data beyond the token that was
                // already enforced.
                case TRANSACTION_resetBootAnimation:
                    ResultWrapper result2 = this.resetBootAnimation();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_enableAirplaneMode:
                    ResultWrapper result3 = this.enableAirplaneMode();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result3, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_disableAirplaneMode:
                    ResultWrapper result4 = this.disableAirplaneMode();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result4, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_enableWifi:
                    ResultWrapper result5 = this.enableWifi();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result5, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_disableWifi:
                    ResultWrapper result6 = this.disableWifi();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result6, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_setSystemTime:
                    // The single string is handed to setSystemTime as its date argument exactly as
                    // it was read.
                    ResultWrapper result7 = this.setSystemTime(data.readString());
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result7, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_setNtpServerConfig:
                    // A zero marker from the client produces a null config, and the implementation
                    // is called with it as null.
                    ResultWrapper result8 = this.setNtpServerConfig(_Parcel.readTypedObject(data, NtpServerConfig.CREATOR));
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result8, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_getNtpServerConfig:
                    // The output object is created here rather than read from the request, because
                    // the proxy sends nothing for this argument. The implementation fills it in.
                    NtpServerConfig ntpServerConfigRef = new NtpServerConfig();
                    ResultWrapper result9 = this.getNtpServerConfig(ntpServerConfigRef);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result9, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    // Written after the result, and never null, so its marker is always 1. The
                    // proxy reads the result, then this marker, then the fields, in exactly this
                    // order.
                    _Parcel.writeTypedObject(reply, ntpServerConfigRef, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_setSystemLanguage:
                    // Java evaluates arguments left to right, so the three reads map to language,
                    // country and script in the order the proxy wrote them.
                    ResultWrapper result10 = this.setSystemLanguage(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result10, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_setAutoTimeZoneEnable:
                    // Booleans travel as ints: the proxy writes 1 or 0, and any nonzero value
                    // reads as true here.
                    ResultWrapper result11 = this.setAutoTimeZoneEnable(data.readInt() != 0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result11, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_setAutoTimeEnable:
                    ResultWrapper result12 = this.setAutoTimeEnable(data.readInt() != 0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result12, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_setTimeZone:
                    ResultWrapper result13 = this.setTimeZone(data.readString());
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result13, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_getSystemSupportTimeZone:
                    // A fresh empty list collects the zones. Its contents, not the client's list,
                    // are what travel back.
                    List<TimeZoneInfo> mTimeZone = new ArrayList<>();
                    ResultWrapper result14 = this.getSystemSupportTimeZone(mTimeZone);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result14, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    // Written after the result. The proxy reads it with readTypedList from that
                    // same position.
                    reply.writeTypedList(mTimeZone);
                    return true;
                case TRANSACTION_setColorTemperature:
                    // Reads the display id and then r, g, b, relying on left-to-right argument
                    // evaluation to match the proxy's write order.
                    ResultWrapper result15 = this.setColorTemperature(data.readInt(), data.readFloat(), data.readFloat(), data.readFloat());
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result15, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_getColorTemperature:
                    // The display id is the only request argument and is read first. The output
                    // object is then created empty for the implementation to fill.
                    int id = data.readInt();
                    ColorTemperature colorTemperatureRef = new ColorTemperature();
                    ResultWrapper result16 = this.getColorTemperature(id, colorTemperatureRef);
                    reply.writeNoException();
                    // The result goes first and the color values second, which matches the order
                    // in which the proxy reads them.
                    _Parcel.writeTypedObject(reply, result16, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, colorTemperatureRef, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_restoreColorTemperature:
                    ResultWrapper result17 = this.restoreColorTemperature(data.readInt());
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result17, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_getFactoryColorTemperature:
                    int displayId = data.readInt();
                    // Same pattern as getColorTemperature: the factory values go into a fresh
                    // object, which is sent back after the result.
                    ColorTemperature colorTemperatureRef2 = new ColorTemperature();
                    ResultWrapper result18 = this.getFactoryColorTemperature(displayId, colorTemperatureRef2);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result18, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, colorTemperatureRef2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_clearScreenLock:
                    ResultWrapper result19 = this.clearScreenLock();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result19, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_setNFCEnable:
                    ResultWrapper result20 = this.setNFCEnable(data.readInt() != 0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result20, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_isNFCEnable:
                    // A new BooleanWrapper holds the NFC state. It is sent after the result, and
                    // the proxy copies it into the caller's wrapper.
                    BooleanWrapper nfcEnableRef = new BooleanWrapper();
                    ResultWrapper result21 = this.isNFCEnable(nfcEnableRef);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result21, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, nfcEnableRef, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_setAccessibilityServiceEnabled:
                    // The ComponentName arrives as null when its marker is zero. The flag int
                    // follows the component's fields, so left-to-right evaluation must read the
                    // component completely before the int.
                    ResultWrapper result22 = this.setAccessibilityServiceEnabled(_Parcel.readTypedObject(data, ComponentName.CREATOR), data.readInt() != 0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, result22, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
            }
            // Unknown codes, and system codes not handled above, go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * The client-side implementation for a binder in another process. Each method builds a
         * request Parcel, sends it with transact and decodes the reply in the order onTransact
         * wrote it.
         */
        private static class Proxy implements ISettingAbility {
            /**
             * Every call goes through this remote binder, which is set once at construction.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote binder, so passing it to asInterface again produces another Proxy
             * rather than unwrapping this one.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not declared by ISettingAbility. It reports the same descriptor that the proxy
             * writes as its token.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public ResultWrapper setBootAnimation(String animationFilePath) throws RemoteException {
                // Both parcels are obtained from the platform pool. They are returned to it in the
                // finally block, even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first, because onTransact calls enforceInterface
                    // before reading any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(animationFilePath);

                    // Flags 0 makes this a blocking two-way call. transact returns once the
                    // service has filled reply, or it throws a RemoteException if the remote side
                    // is unreachable.
                    mRemote.transact(Stub.TRANSACTION_setBootAnimation, data, reply, 0);

                    // Rethrows any exception the service reported in the reply. Only after this
                    // check is the rest of the reply read.
                    reply.readException();
                    // A zero marker from the service becomes null here. Callers therefore have to
                    // handle a null ResultWrapper, which is also what the Default implementation
                    // returns.
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    // The return value is built from reply before the finally block runs, so
                    // recycling here does not affect it.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper resetBootAnimation() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    mRemote.transact(Stub.TRANSACTION_resetBootAnimation, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper enableAirplaneMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    mRemote.transact(Stub.TRANSACTION_enableAirplaneMode, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper disableAirplaneMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    mRemote.transact(Stub.TRANSACTION_disableAirplaneMode, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper enableWifi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    mRemote.transact(Stub.TRANSACTION_enableWifi, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper disableWifi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    mRemote.transact(Stub.TRANSACTION_disableWifi, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper setSystemTime(String zoneId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The string is sent as the request's only argument and reaches the
                    // implementation's setSystemTime as its date parameter.
                    data.writeString(zoneId);

                    mRemote.transact(Stub.TRANSACTION_setSystemTime, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper setNtpServerConfig(NtpServerConfig ntpServerConfig) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 marks a plain argument write. A null config is sent as a lone 0
                    // marker and reaches the service as null.
                    _Parcel.writeTypedObject(data, ntpServerConfig, 0);

                    mRemote.transact(Stub.TRANSACTION_setNtpServerConfig, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper getNtpServerConfig(NtpServerConfig ntpServerConfig) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    // No config data is sent. The argument is filled only from the reply.
                    mRemote.transact(Stub.TRANSACTION_getNtpServerConfig, data, reply, 0);

                    reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    // The service writes a marker before the config. When the marker is nonzero,
                    // the fields are read straight into the caller's object, so that object must
                    // not be null and its readFromParcel must consume exactly what writeToParcel
                    // produced. On zero the object is left as it was.
                    if (reply.readInt() != 0) {
                        ntpServerConfig.readFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper setSystemLanguage(String language, String country, String script) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(language);
                    data.writeString(country);
                    data.writeString(script);

                    mRemote.transact(Stub.TRANSACTION_setSystemLanguage, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper setAutoTimeZoneEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);

                    mRemote.transact(Stub.TRANSACTION_setAutoTimeZoneEnable, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper setAutoTimeEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);

                    mRemote.transact(Stub.TRANSACTION_setAutoTimeEnable, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper setTimeZone(String zoneId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(zoneId);

                    mRemote.transact(Stub.TRANSACTION_setTimeZone, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper getSystemSupportTimeZone(List<TimeZoneInfo> timeZoneList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    mRemote.transact(Stub.TRANSACTION_getSystemSupportTimeZone, data, reply, 0);

                    reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                    // readTypedList reads the count written by writeTypedList and reuses, adds or
                    // drops entries so that the caller's list ends up holding the service's
                    // elements. The list passed in must not be null.
                    reply.readTypedList(timeZoneList, TimeZoneInfo.CREATOR);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper setColorTemperature(int displayId, float r, float g, float b) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The order int, then r, g, b must match the reads in onTransact's
                    // TRANSACTION_setColorTemperature case.
                    data.writeInt(displayId);
                    data.writeFloat(r);
                    data.writeFloat(g);
                    data.writeFloat(b);

                    mRemote.transact(Stub.TRANSACTION_setColorTemperature, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper getColorTemperature(int displayId, ColorTemperature colorTemperature) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(displayId);

                    mRemote.transact(Stub.TRANSACTION_getColorTemperature, data, reply, 0);

                    reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);

                    // Uses the same marker-then-fields reading as getNtpServerConfig. The display
                    // id was the only thing sent.
                    if(reply.readInt() != 0) {
                        colorTemperature.readFromParcel(reply);
                    }

                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper restoreColorTemperature(int displayId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(displayId);

                    mRemote.transact(Stub.TRANSACTION_restoreColorTemperature, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper getFactoryColorTemperature(int displayId, ColorTemperature colorTemperature) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(displayId);

                    mRemote.transact(Stub.TRANSACTION_getFactoryColorTemperature, data, reply, 0);

                    reply.readException();
                    ResultWrapper _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);

                    // Fills the caller's object with the factory values only when the service sent
                    // a nonzero marker.
                    if(reply.readInt() != 0) {
                        colorTemperature.readFromParcel(reply);
                    }

                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper clearScreenLock() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    mRemote.transact(Stub.TRANSACTION_clearScreenLock, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper setNFCEnable(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enabled ? 1 : 0);

                    mRemote.transact(Stub.TRANSACTION_setNFCEnable, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper isNFCEnable(BooleanWrapper nfcEnabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    mRemote.transact(Stub.TRANSACTION_isNFCEnable, data, reply, 0);
                    reply.readException();

                    ResultWrapper _result = _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);

                    // The NFC state is copied into the caller's wrapper only when the marker is
                    // nonzero. Otherwise the wrapper keeps its previous value.
                    if(reply.readInt() != 0) {
                        nfcEnabled.readFromParcel(reply);
                    }

                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ResultWrapper setAccessibilityServiceEnabled(ComponentName serviceComponent, boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The component goes first, behind its own null marker, and the flag follows
                    // as 1 or 0. The service reads them back in this order.
                    _Parcel.writeTypedObject(data, serviceComponent, 0);
                    data.writeInt(enabled ? 1 : 0);

                    mRemote.transact(Stub.TRANSACTION_setAccessibilityServiceEnabled, data, reply, 0);

                    reply.readException();
                    return _Parcel.readTypedObject(reply, ResultWrapper.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Helpers for nullable Parcelables, used by both Stub and Proxy. Each value is preceded by an
     * int marker: 1 for present and 0 for null.
     */
    static class _Parcel {
        /**
         * Reads the marker and only then lets the creator build the object. For example, a parcel
         * holding [0] yields null and consumes one int. A parcel holding [1, fields…] yields a new
         * object and consumes the marker plus whatever the creator reads.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * parcelableFlags is passed straight to writeToParcel. Stub passes
         * PARCELABLE_WRITE_RETURN_VALUE for reply values, and Proxy passes 0 for arguments.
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
