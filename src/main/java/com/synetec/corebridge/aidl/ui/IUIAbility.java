/*
 * Exposes a set of UI and display operations across processes through Android Binder, and supplies
 * both ends of each call. On the client side, Proxy writes the interface token and the arguments
 * into a Parcel, sends them under the method's transaction code, and reads back an exception
 * header, a ResultWrapper and, for query methods, a filled-in holder object. On the server side,
 * Stub.onTransact reads the same fields in the same order, calls the concrete implementation, and
 * writes the reply in the order Proxy expects. Stub.asInterface decides whether a caller talks to
 * a local object directly or through a Proxy. Because the two sides share no schema beyond this
 * file, any change to argument order, types or transaction codes must be made in Proxy and
 * onTransact together.
 */
package com.synetec.corebridge.aidl.ui;

import android.os.Parcel;

import com.synetec.corebridge.aidl.type.BooleanWrapper;
import com.synetec.corebridge.aidl.type.IntWrapper;
import com.synetec.corebridge.aidl.type.ResultWrapper;

/**
 * Every method returns a ResultWrapper that may arrive as null when the server wrote none. The
 * three methods taking a BooleanWrapper, PointInfo or IntWrapper use that argument only as an
 * output holder: its current contents are never sent, and the Proxy overwrites it from the reply.
 */
public interface IUIAbility extends android.os.IInterface {
    /**
     * Interface token written at the head of every request and checked by Stub.onTransact; it is
     * also the string returned for INTERFACE_TRANSACTION. Both processes must use the same value,
     * or every call fails the token check.
     */
    public static final java.lang.String DESCRIPTOR = "com.synetec.corebridge.aidl.ui.IUIAbility";

    /**
     * Output-only parameter: the server works on its own fresh BooleanWrapper, and the Proxy
     * copies the reply into this object, so it must be non-null.
     */
    ResultWrapper isPanelExpandEnabled(BooleanWrapper enabled) throws android.os.RemoteException;

    ResultWrapper enablePanelExpand() throws android.os.RemoteException;

    ResultWrapper disablePanelExpand() throws android.os.RemoteException;

    /**
     * Sent on the wire as int, int, string, int, string in exactly this parameter order, with each
     * boolean encoded as 1 or 0.
     */
    ResultWrapper showSystemAlertDialog(boolean cancelable, boolean outcancelable, String title, boolean showIcon, String content) throws android.os.RemoteException;

    /**
     * category is forwarded as a raw int with no range check on either side of this file, so its
     * meaning is fixed only by the implementation.
     */
    ResultWrapper setPanelNotificationEnabled(int category, boolean enabled) throws android.os.RemoteException;

    ResultWrapper setKioskMenuDisplay(boolean display) throws android.os.RemoteException;

    ResultWrapper setSystemWidgetDisplay(int displayId, boolean display) throws android.os.RemoteException;

    ResultWrapper setDisplayDensity(int displayId, int density) throws android.os.RemoteException;

    /**
     * Width and height travel as plain ints after displayId; nothing here validates them, so zero
     * or negative values reach the implementation unchanged.
     */
    ResultWrapper setDisplaySize(int displayId, int width, int height) throws android.os.RemoteException;

    ResultWrapper resetDisplayDensity(int displayId) throws android.os.RemoteException;

    ResultWrapper resetDisplaySize(int displayId) throws android.os.RemoteException;

    /**
     * The two lists are sent as typed parcelable lists and the listener as a binder, so the server
     * gets a live callback object rather than a copy; a null listener arrives as null.
     */
    ResultWrapper showCustomSystemAlertDialog(boolean cancelable, boolean outcancelable, String title, java.util.List<DialogContentInfo> contentsInfo, java.util.List<DialogButtonInfo> buttonsInfo, IButtonClickListener listener) throws android.os.RemoteException;

    /**
     * Same wire shape as getDisplaySize: displayId goes out, and the result plus a filled
     * PointInfo come back.
     */
    ResultWrapper getInitialDisplaySize(int displayId, PointInfo pointInfo) throws android.os.RemoteException;

    /**
     * Output-only holder, handled like the BooleanWrapper in isPanelExpandEnabled; only displayId
     * is actually sent.
     */
    ResultWrapper getInitialDisplayDensity(int displayId, IntWrapper density) throws android.os.RemoteException;

    /**
     * Sent as a 64-bit long, so the Stub must read it with readLong; reading an int instead would
     * misalign the parcel.
     */
    ResultWrapper setScreenTimeout(long timeout) throws android.os.RemoteException;

    ResultWrapper setSettingMenuItemEnable(java.util.List<MenuItem> items) throws android.os.RemoteException;

    ResultWrapper setStatusBarItemEnable(java.util.List<MenuItem> items) throws android.os.RemoteException;

    ResultWrapper setDefaultLauncherSwitchEnable(boolean enable) throws android.os.RemoteException;

    /**
     * packageName may be null; writeString and readString carry null through as null rather than
     * as an empty string.
     */
    ResultWrapper setDefaultLauncher(String packageName, boolean mandatory) throws android.os.RemoteException;

    /**
     * Like the other two MenuItem-list methods, the list is written with writeTypedList and
     * rebuilt on the server as a new ArrayList.
     */
    ResultWrapper setShutdownMenuDisplay(java.util.List<MenuItem> items) throws android.os.RemoteException;

    ResultWrapper getDisplaySize(int displayId, PointInfo pointInfo) throws android.os.RemoteException;

    /**
     * No-op implementation in which every method, asBinder included, returns null, so callers
     * relying on it must cope with a null ResultWrapper and must not expect output holders to be
     * filled.
     */
    public static class Default implements IUIAbility {
        @Override
        public ResultWrapper isPanelExpandEnabled(BooleanWrapper enabled) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper enablePanelExpand() throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper disablePanelExpand() throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper showSystemAlertDialog(boolean cancelable, boolean outcancelable, String title, boolean showIcon, String content) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setPanelNotificationEnabled(int category, boolean enabled) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setKioskMenuDisplay(boolean display) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setSystemWidgetDisplay(int displayId, boolean display) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setDisplayDensity(int displayId, int density) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setDisplaySize(int displayId, int width, int height) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper resetDisplayDensity(int displayId) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper resetDisplaySize(int displayId) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper showCustomSystemAlertDialog(boolean cancelable, boolean outcancelable, String title, java.util.List<DialogContentInfo> contentsInfo, java.util.List<DialogButtonInfo> buttonsInfo, IButtonClickListener listener) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getInitialDisplaySize(int displayId, PointInfo pointInfo) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getInitialDisplayDensity(int displayId, IntWrapper density) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setScreenTimeout(long timeout) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setSettingMenuItemEnable(java.util.List<MenuItem> items) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setStatusBarItemEnable(java.util.List<MenuItem> items) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setDefaultLauncherSwitchEnable(boolean enable) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setDefaultLauncher(String packageName, boolean mandatory) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper setShutdownMenuDisplay(java.util.List<MenuItem> items) throws android.os.RemoteException {
            return null;
        }

        @Override
        public ResultWrapper getDisplaySize(int displayId, PointInfo pointInfo) throws android.os.RemoteException {
            return null;
        }

        /**
         * Returning null means a Default has no binder, so it cannot be handed to another process
         * the way a Stub can.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /**
     * Server-side base: subclasses implement the interface methods, and the Binder framework feeds
     * incoming calls to onTransact, which decodes them and calls those methods.
     */
    public static abstract class Stub extends android.os.Binder implements com.synetec.corebridge.aidl.ui.IUIAbility {
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // can find it when caller and server share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it lives in this process, and
         * otherwise a Proxy that parcels each call.
         */
        public static com.synetec.corebridge.aidl.ui.IUIAbility asInterface(android.os.IBinder binder) {
            if ((binder == null)) {
                return null;
            }
            // queryLocalInterface yields the attached object only for a binder owned by this
            // process; for a remote binder it yields null and the code falls through to a Proxy.
            android.os.IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards against a local object that registered the same
            // descriptor without implementing this interface.
            if (((iin != null) && (iin instanceof com.synetec.corebridge.aidl.ui.IUIAbility))) {
                return ((com.synetec.corebridge.aidl.ui.IUIAbility) iin);
            }
            return new Proxy(binder);
        }

        @Override
        public android.os.IBinder asBinder() {
            // A Stub is itself the Binder, so handing it out as a binder lets other processes
            // reach onTransact.
            return this;
        }

        /**
         * Codes are FIRST_CALL_TRANSACTION plus the method's position, so Proxy and Stub agree
         * only while both use this same numbering. Inserting or reordering entries shifts every
         * later code, and a peer built with the old numbering would invoke the wrong method.
         */
        static final int TRANSACTION_isPanelExpandEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_enablePanelExpand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_disablePanelExpand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_showSystemAlertDialog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setPanelNotificationEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_setKioskMenuDisplay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_setSystemWidgetDisplay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_setDisplayDensity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_setDisplaySize = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_resetDisplayDensity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_resetDisplaySize = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_showCustomSystemAlertDialog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getInitialDisplaySize = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getInitialDisplayDensity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_setScreenTimeout = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_setSettingMenuItemEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_setStatusBarItemEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_setDefaultLauncherSwitchEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_setDefaultLauncher = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_setShutdownMenuDisplay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        /**
         * Highest code in use; a new method needs the next unused offset, 21, to keep existing
         * codes stable.
         */
        static final int TRANSACTION_getDisplaySize = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // The token check applies only to the user call range, so framework codes such as
            // INTERFACE_TRANSACTION are answered without one. A request whose leading token
            // differs from DESCRIPTOR makes enforceInterface throw, and no method runs.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR so a caller can learn
                // which interface this binder serves.
                case INTERFACE_TRANSACTION -> {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Each case reads arguments in the order Proxy wrote them, calls the implementation,
            // writes the no-exception header, then writes the result followed by any output
            // holder.
            switch (code) {
                case TRANSACTION_isPanelExpandEnabled -> {
                    // A fresh holder is created because the client never sends one; the
                    // implementation fills it, and it is written back after the result.
                    BooleanWrapper _arg0 = new BooleanWrapper();
                    ResultWrapper _result = isPanelExpandEnabled(_arg0);
                    // writeNoException must come first, since Proxy calls readException before
                    // reading anything else.
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    // The holder goes out after the result, matching the Proxy's read order;
                    // because it is never null here, its marker is always 1 and the Proxy always
                    // fills its own object.
                    _Parcel.writeTypedObject(reply, _arg0, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_enablePanelExpand -> {
                    ResultWrapper _result = enablePanelExpand();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_disablePanelExpand -> {
                    ResultWrapper _result = disablePanelExpand();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_showSystemAlertDialog -> {
                    boolean _arg0;
                    // Booleans arrive as ints, and any nonzero value counts as true, so 1 and,
                    // say, 7 both decode to true.
                    _arg0 = (0 != data.readInt());
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    String _arg2;
                    _arg2 = data.readString();
                    boolean _arg3;
                    _arg3 = (0 != data.readInt());
                    String _arg4;
                    _arg4 = data.readString();
                    // If the implementation throws a RuntimeException, onTransact never reaches
                    // writeNoException for this call.
                    ResultWrapper _result = showSystemAlertDialog(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setPanelNotificationEnabled -> {
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    ResultWrapper _result = setPanelNotificationEnabled(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setKioskMenuDisplay -> {
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    ResultWrapper _result = setKioskMenuDisplay(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setSystemWidgetDisplay -> {
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    ResultWrapper _result = setSystemWidgetDisplay(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setDisplayDensity -> {
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    ResultWrapper _result = setDisplayDensity(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setDisplaySize -> {
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    ResultWrapper _result = setDisplaySize(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_resetDisplayDensity -> {
                    int _arg0;
                    _arg0 = data.readInt();
                    ResultWrapper _result = resetDisplayDensity(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_resetDisplaySize -> {
                    int _arg0;
                    _arg0 = data.readInt();
                    ResultWrapper _result = resetDisplaySize(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_showCustomSystemAlertDialog -> {
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    String _arg2;
                    _arg2 = data.readString();
                    java.util.List<DialogContentInfo> _arg3;
                    // Rebuilds the list from the DialogContentInfo creator; a list sent as null
                    // arrives as null, not as an empty list.
                    _arg3 = data.createTypedArrayList(DialogContentInfo.CREATOR);
                    java.util.List<DialogButtonInfo> _arg4;
                    _arg4 = data.createTypedArrayList(DialogButtonInfo.CREATOR);
                    IButtonClickListener _arg5;
                    // Wraps the received binder so the server can call the client's listener;
                    // asInterface maps a null binder to a null listener.
                    _arg5 = IButtonClickListener.Stub.asInterface(data.readStrongBinder());
                    ResultWrapper _result = showCustomSystemAlertDialog(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getInitialDisplaySize -> {
                    int _arg0;
                    _arg0 = data.readInt();
                    // Fresh output object, filled by the implementation and returned after the
                    // result, exactly as in getDisplaySize.
                    PointInfo _arg1 = new PointInfo();
                    ResultWrapper _result = getInitialDisplaySize(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg1, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getInitialDisplayDensity -> {
                    int _arg0;
                    _arg0 = data.readInt();
                    // Fresh output holder for the density; its value is written back after the
                    // result.
                    IntWrapper _arg1 = new IntWrapper();
                    ResultWrapper _result = getInitialDisplayDensity(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg1, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setScreenTimeout -> {
                    long _arg0;
                    // Reads the 64-bit value written by writeLong in the Proxy.
                    _arg0 = data.readLong();
                    ResultWrapper _result = setScreenTimeout(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setSettingMenuItemEnable -> {
                    java.util.List<MenuItem> _arg0;
                    // Each MenuItem is rebuilt through MenuItem.CREATOR into a new list owned by
                    // the server.
                    _arg0 = data.createTypedArrayList(MenuItem.CREATOR);
                    ResultWrapper _result = setSettingMenuItemEnable(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setStatusBarItemEnable -> {
                    java.util.List<MenuItem> _arg0;
                    _arg0 = data.createTypedArrayList(MenuItem.CREATOR);
                    ResultWrapper _result = setStatusBarItemEnable(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setDefaultLauncherSwitchEnable -> {
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    ResultWrapper _result = setDefaultLauncherSwitchEnable(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setDefaultLauncher -> {
                    String _arg0;
                    // Read before the boolean because the Proxy writes packageName first.
                    _arg0 = data.readString();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    ResultWrapper _result = setDefaultLauncher(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setShutdownMenuDisplay -> {
                    java.util.List<MenuItem> _arg0;
                    _arg0 = data.createTypedArrayList(MenuItem.CREATOR);
                    ResultWrapper _result = setShutdownMenuDisplay(_arg0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getDisplaySize -> {
                    int _arg0;
                    _arg0 = data.readInt();
                    PointInfo _arg1 = new PointInfo();
                    ResultWrapper _result = getDisplaySize(_arg0, _arg1);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    _Parcel.writeTypedObject(reply, _arg1, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Codes outside this interface, including framework ones, are left to Binder's
                // default handling.
                default -> {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side implementation used when the binder belongs to another process; each method
         * turns its call into one synchronous transaction.
         */
        private static class Proxy implements com.synetec.corebridge.aidl.ui.IUIAbility {
            /**
             * Binder of the remote Stub; every transaction goes through it, and asBinder returns
             * it unchanged.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Lets callers read the token this proxy sends, which is the same DESCRIPTOR the Stub
             * checks.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public ResultWrapper isPanelExpandEnabled(BooleanWrapper enabled) throws android.os.RemoteException {
                // Both parcels come from the shared pool and are returned in the finally block,
                // even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    // The token must be the first thing written, because the Stub checks it before
                    // reading any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call: the thread blocks until the server
                    // replies, and a dead remote surfaces as a RemoteException.
                    mRemote.transact(Stub.TRANSACTION_isPanelExpandEnabled, _data, _reply, 0);
                    // Rethrows on the caller's thread any exception the server wrote into the
                    // reply; after writeNoException it returns normally.
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // A marker of 1 means the server sent the holder, so its fields are read into
                    // the caller's object in place; the caller's reference is kept, not replaced.
                    if ((0 != _reply.readInt())) {
                        enabled.readFromParcel(_reply);
                    }
                } finally {
                    // Recycling after the last read is required: reading a recycled parcel would
                    // return garbage.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper enablePanelExpand() throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_enablePanelExpand, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper disablePanelExpand() throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_disablePanelExpand, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper showSystemAlertDialog(boolean cancelable, boolean outcancelable, String title, boolean showIcon, String content) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Booleans go out as 1 or 0, matching the Stub's nonzero test.
                    _data.writeInt(((cancelable) ? (1) : (0)));
                    _data.writeInt(((outcancelable) ? (1) : (0)));
                    _data.writeString(title);
                    _data.writeInt(((showIcon) ? (1) : (0)));
                    _data.writeString(content);
                    mRemote.transact(Stub.TRANSACTION_showSystemAlertDialog, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setPanelNotificationEnabled(int category, boolean enabled) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(category);
                    _data.writeInt(((enabled) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setPanelNotificationEnabled, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setKioskMenuDisplay(boolean display) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((display) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setKioskMenuDisplay, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setSystemWidgetDisplay(int displayId, boolean display) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(displayId);
                    _data.writeInt(((display) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setSystemWidgetDisplay, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setDisplayDensity(int displayId, int density) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(displayId);
                    _data.writeInt(density);
                    mRemote.transact(Stub.TRANSACTION_setDisplayDensity, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setDisplaySize(int displayId, int width, int height) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(displayId);
                    // Width then height after displayId; for example, setDisplaySize(0, 1080,
                    // 1920) writes the token and then 0, 1080 and 1920.
                    _data.writeInt(width);
                    _data.writeInt(height);
                    mRemote.transact(Stub.TRANSACTION_setDisplaySize, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper resetDisplayDensity(int displayId) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(displayId);
                    mRemote.transact(Stub.TRANSACTION_resetDisplayDensity, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper resetDisplaySize(int displayId) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(displayId);
                    mRemote.transact(Stub.TRANSACTION_resetDisplaySize, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper showCustomSystemAlertDialog(boolean cancelable, boolean outcancelable, String title, java.util.List<DialogContentInfo> contentsInfo, java.util.List<DialogButtonInfo> buttonsInfo, IButtonClickListener listener) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((cancelable) ? (1) : (0)));
                    _data.writeInt(((outcancelable) ? (1) : (0)));
                    _data.writeString(title);
                    // writeTypedList stores the element count and then each element, and a null
                    // list is stored so that the Stub rebuilds it as null.
                    _data.writeTypedList(contentsInfo);
                    _data.writeTypedList(buttonsInfo);
                    // Writes the listener's binder, or a null binder if listener is null, so the
                    // server can call the client back across processes.
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_showCustomSystemAlertDialog, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper getInitialDisplaySize(int displayId, PointInfo pointInfo) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(displayId);
                    mRemote.transact(Stub.TRANSACTION_getInitialDisplaySize, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // Reads the PointInfo only when the marker is nonzero; otherwise pointInfo
                    // keeps whatever it held before the call.
                    if ((0 != _reply.readInt())) {
                        pointInfo.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper getInitialDisplayDensity(int displayId, IntWrapper density) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(displayId);
                    mRemote.transact(Stub.TRANSACTION_getInitialDisplayDensity, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // Same marker test as the other holders; the caller's IntWrapper must be
                    // non-null, since readFromParcel is called on it.
                    if ((0 != _reply.readInt())) {
                        density.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setScreenTimeout(long timeout) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writing a long keeps the full 64-bit timeout; the Stub reads it back with
                    // readLong.
                    _data.writeLong(timeout);
                    mRemote.transact(Stub.TRANSACTION_setScreenTimeout, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setSettingMenuItemEnable(java.util.List<MenuItem> items) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The items themselves are serialized, so later changes to the caller's list
                    // do not reach the server.
                    _data.writeTypedList(items);
                    mRemote.transact(Stub.TRANSACTION_setSettingMenuItemEnable, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setStatusBarItemEnable(java.util.List<MenuItem> items) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(items);
                    mRemote.transact(Stub.TRANSACTION_setStatusBarItemEnable, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setDefaultLauncherSwitchEnable(boolean enable) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setDefaultLauncherSwitchEnable, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setDefaultLauncher(String packageName, boolean mandatory) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null packageName is written as a null string, and the Stub reads it back
                    // as null.
                    _data.writeString(packageName);
                    _data.writeInt(((mandatory) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setDefaultLauncher, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper setShutdownMenuDisplay(java.util.List<MenuItem> items) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(items);
                    mRemote.transact(Stub.TRANSACTION_setShutdownMenuDisplay, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ResultWrapper getDisplaySize(int displayId, PointInfo pointInfo) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ResultWrapper _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(displayId);
                    mRemote.transact(Stub.TRANSACTION_getDisplaySize, _data, _reply, 0);
                    _reply.readException();
                    _result = _Parcel.readTypedObject(_reply, ResultWrapper.CREATOR);
                    // The PointInfo is read after the ResultWrapper because the Stub writes them
                    // in that order.
                    if ((0 != _reply.readInt())) {
                        pointInfo.readFromParcel(_reply);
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
     * Helpers for a single nullable parcelable, framed with a 1/0 presence marker; Stub writes and
     * Proxy reads with them, so both sides must frame values the same way.
     */
    static class _Parcel {
        static private <T> T readTypedObject(
                android.os.Parcel parcel,
                android.os.Parcelable.Creator<T> c) {
            // A marker of 0 means the writer sent null and nothing follows; any nonzero marker
            // means the object's fields come next.
            if ((0 != parcel.readInt())) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }
        static private <T extends android.os.Parcelable> void writeTypedObject(
                android.os.Parcel parcel, T value, int parcelableFlags) {
            // For a non-null value, for example a ResultWrapper, the parcel gets 1 followed by the
            // object's own fields; for null it gets only 0, which readTypedObject turns back into
            // null.
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
