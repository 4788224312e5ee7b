/*
 * Defines a Binder interface for a cash drawer: opening it, a detect query, and a set of GPIO
 * calls that take integer group, port, direction and value arguments. A client gets an
 * implementation from Stub.asInterface, which returns the local object when the service lives in
 * the same process and otherwise a Proxy. The Proxy packs each call's arguments into a Parcel and
 * sends it under a numbered transaction code. On the service side, Stub.onTransact unpacks the
 * arguments in the same order and calls the concrete subclass. Default is a no-op implementation
 * that returns zero or false without any Binder.
 */
package android.os;

public interface ICashDrawerService extends IInterface {
    /**
     * Interface token written first in every request and checked by Stub.onTransact, so a request
     * packed for another interface is rejected rather than misread.
     */
    public static final String DESCRIPTOR = "android.os.ICashDrawerService";

    /**
     * Carried over Binder as an int, where any nonzero value means true.
     */
    public boolean open() throws RemoteException;

    public int detect() throws RemoteException;

    int gpioDirection(int group, int port, int direction) throws RemoteException;

    int gpioGetNumber() throws RemoteException;

    int gpioRead(int group) throws RemoteException;

    int gpioRegKeyEvent(int group) throws RemoteException;

    int gpioUnregKeyEvent(int group) throws RemoteException;

    int gpioWrite(int group, int value) throws RemoteException;

    /**
     * Service side: a concrete subclass supplies the eight methods, and Binder routes each
     * incoming transaction to them through onTransact.
     */
    public static abstract class Stub extends Binder implements ICashDrawerService {
        /**
         * Proxy and onTransact must share these codes: changing one number on only one side sends
         * a call to the wrong method. The numbers run 1 to 8, inside the range where onTransact
         * checks the interface token.
         */
        static final int TRANSACTION_detect = 8;
        static final int TRANSACTION_gpioDirection = 3;
        static final int TRANSACTION_gpioGetNumber = 6;
        static final int TRANSACTION_gpioRead = 2;
        static final int TRANSACTION_gpioRegKeyEvent = 4;
        static final int TRANSACTION_gpioUnregKeyEvent = 5;
        static final int TRANSACTION_gpioWrite = 1;
        static final int TRANSACTION_open = 7;

        /**
         * Client side: holds the remote IBinder and turns each interface call into one synchronous
         * transact.
         */
        private static class Proxy implements ICashDrawerService {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ICashDrawerService.DESCRIPTOR;
            }

            /**
             * The request holds the token, then group, then value; onTransact reads them back in
             * exactly this order.
             */
            public int gpioWrite(int group, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICashDrawerService.DESCRIPTOR);
                    data.writeInt(group);
                    data.writeInt(value);
                    // Flags 0 makes the call block until the service has written its reply.
                    this.mRemote.transact(TRANSACTION_gpioWrite, data, reply, 0);
                    // Rethrows any exception the service recorded in the reply, so readInt runs
                    // only when the call succeeded.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int gpioRead(int group) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICashDrawerService.DESCRIPTOR);
                    data.writeInt(group);
                    this.mRemote.transact(TRANSACTION_gpioRead, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int gpioDirection(int group, int port, int direction) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICashDrawerService.DESCRIPTOR);
                    data.writeInt(group);
                    data.writeInt(port);
                    data.writeInt(direction);
                    this.mRemote.transact(TRANSACTION_gpioDirection, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int gpioRegKeyEvent(int group) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICashDrawerService.DESCRIPTOR);
                    data.writeInt(group);
                    this.mRemote.transact(TRANSACTION_gpioRegKeyEvent, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int gpioUnregKeyEvent(int group) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICashDrawerService.DESCRIPTOR);
                    data.writeInt(group);
                    this.mRemote.transact(TRANSACTION_gpioUnregKeyEvent, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the interface token, because the call takes no arguments.
             */
            public int gpioGetNumber() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICashDrawerService.DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_gpioGetNumber, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean open() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICashDrawerService.DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_open, data, reply, 0);
                    reply.readException();
                    // Decodes the 1 or 0 that onTransact writes for the boolean result.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int detect() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICashDrawerService.DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_detect, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
         * same-process callers skip parceling.
         */
        public Stub() {
            attachInterface(this, ICashDrawerService.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Otherwise it returns the same-process object directly,
         * or a new Proxy when the binder is remote or its local interface is not an
         * ICashDrawerService.
         */
        public static ICashDrawerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(ICashDrawerService.DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICashDrawerService)) {
                return new Proxy(iBinder);
            }
            return (ICashDrawerService) queryLocalInterface;
        }

        /**
         * Runs on a Binder thread for each incoming call. It returns true when the code was
         * handled and otherwise defers to Binder.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int result;
            // The token check applies only to ordinary call codes; system codes such as
            // INTERFACE_TRANSACTION carry no token.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(ICashDrawerService.DESCRIPTOR);
            }
            switch (code) {
                // Lets a caller ask which interface this binder implements.
                case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(ICashDrawerService.DESCRIPTOR);
                    return true;
                case TRANSACTION_gpioWrite:
                    // Java evaluates arguments left to right, so the first readInt yields group
                    // and the second value, matching the Proxy's write order.
                    result = gpioWrite(data.readInt(), data.readInt());
                    // The no-exception marker must come before the result, because the Proxy's
                    // readException consumes it before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_gpioRead:
                    result = gpioRead(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_gpioDirection:
                    result = gpioDirection(data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_gpioRegKeyEvent:
                    result = gpioRegKeyEvent(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_gpioUnregKeyEvent:
                    result = gpioUnregKeyEvent(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_gpioGetNumber:
                    result = gpioGetNumber();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_open:
                    boolean open = open();
                    reply.writeNoException();
                    // Encodes the boolean as 1 or 0, which the Proxy turns back into a boolean.
                    reply.writeInt(open ? 1 : 0);
                    return true;
                case TRANSACTION_detect:
                    result = detect();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                default:
                    // Codes outside 1 to 8 and the system codes other than INTERFACE_TRANSACTION
                    // go to Binder's handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Does nothing: every int method returns 0 and open returns false. asBinder is null because no
     * Binder stands behind it.
     */
    public static class Default implements ICashDrawerService {
        public IBinder asBinder() {
            return null;
        }

        public int detect() throws RemoteException {
            return 0;
        }

        public int gpioDirection(int group, int port, int direction) throws RemoteException {
            return 0;
        }

        public int gpioGetNumber() throws RemoteException {
            return 0;
        }

        public int gpioRead(int group) throws RemoteException {
            return 0;
        }

        public int gpioRegKeyEvent(int group) throws RemoteException {
            return 0;
        }

        public int gpioUnregKeyEvent(int group) throws RemoteException {
            return 0;
        }

        public int gpioWrite(int group, int value) throws RemoteException {
            return 0;
        }

        public boolean open() throws RemoteException {
            return false;
        }
    }
}
