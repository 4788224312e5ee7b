/*
 * Defines a Binder interface for GPIO access through six calls that take integer group, port,
 * direction and value arguments. Stub.asInterface hands a client either the same-process
 * implementation or a Proxy that sends each call as a numbered transaction. Stub.onTransact reads
 * the arguments back and dispatches them to the concrete subclass. Default returns zero from every
 * call. The interface's six method signatures and their transaction codes match the GPIO part of
 * ICashDrawerService, but the descriptor differs.
 */
package android.os;

public interface IGpioService extends IInterface {
    /**
     * Written first in every request and enforced by onTransact. Because this string differs from
     * ICashDrawerService's, a request packed for one interface is rejected by the other even
     * though the codes match.
     */
    public static final String DESCRIPTOR = "android.os.IGpioService";

    /**
     * Service side: a subclass implements the six GPIO methods and Binder delivers calls to it
     * through onTransact.
     */
    public static abstract class Stub extends Binder implements IGpioService {
        /**
         * These codes are the proxy-to-service contract and must stay identical on both sides;
         * renumbering one side misroutes calls.
         */
        static final int TRANSACTION_gpioDirection = 3;
        static final int TRANSACTION_gpioGetNumber = 6;
        static final int TRANSACTION_gpioRead = 2;
        static final int TRANSACTION_gpioRegKeyEvent = 4;
        static final int TRANSACTION_gpioUnregKeyEvent = 5;
        static final int TRANSACTION_gpioWrite = 1;

        /**
         * Client side: wraps a remote IBinder and makes one blocking transaction per method call.
         */
        private static class Proxy implements IGpioService {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IGpioService.DESCRIPTOR;
            }

            /**
             * Packs the token, group and value in that order, which onTransact relies on when it
             * reads them back.
             */
            public int gpioWrite(int group, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IGpioService.DESCRIPTOR);
                    data.writeInt(group);
                    data.writeInt(value);
                    // Flags 0 waits for the reply instead of sending one-way.
                    this.mRemote.transact(TRANSACTION_gpioWrite, data, reply, 0);
                    // Surfaces a service-side exception here before any result is read.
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
                    data.writeInterfaceToken(IGpioService.DESCRIPTOR);
                    data.writeInt(group);
                    this.mRemote.transact(TRANSACTION_gpioRead, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The three ints travel as group, port and direction, the order onTransact reads.
             */
            public int gpioDirection(int group, int port, int direction) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IGpioService.DESCRIPTOR);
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
                    data.writeInterfaceToken(IGpioService.DESCRIPTOR);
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
                    data.writeInterfaceToken(IGpioService.DESCRIPTOR);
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
             * Sends the token alone, because this call has no arguments.
             */
            public int gpioGetNumber() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IGpioService.DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_gpioGetNumber, data, reply, 0);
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
         * Registers this object under DESCRIPTOR so asInterface can return it directly to callers
         * in the same process.
         */
        public Stub() {
            attachInterface(this, IGpioService.DESCRIPTOR);
        }

        /**
         * A null binder yields null. A binder whose local interface is an IGpioService is returned
         * as is, and anything else is wrapped in a Proxy.
         */
        public static IGpioService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(IGpioService.DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IGpioService)) {
                return new Proxy(iBinder);
            }
            return (IGpioService) queryLocalInterface;
        }

        /**
         * Handles one incoming call. It returns true for the six GPIO codes and the interface
         * query, and passes everything else to Binder.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int result;
            // Only call codes carry the token, so system codes skip the check.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(IGpioService.DESCRIPTOR);
            }
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(IGpioService.DESCRIPTOR);
                    return true;
                case TRANSACTION_gpioWrite:
                    // Left-to-right argument evaluation reads group and then value, mirroring the
                    // Proxy.
                    result = gpioWrite(data.readInt(), data.readInt());
                    // Writes the no-exception marker ahead of the result, the layout Proxy's
                    // readException then readInt expects.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_gpioRead:
                    result = gpioRead(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_gpioDirection:
                    // Reads group, port and direction in the order the Proxy wrote them.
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
                default:
                    // Codes 7 and 8, which ICashDrawerService uses for open and detect, land here
                    // because this interface has no such methods.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Implements every method as a call that returns 0 and has no Binder behind it.
     */
    public static class Default implements IGpioService {
        public IBinder asBinder() {
            return null;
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
    }

    /**
     * The abstract methods are declared after the nested classes; Java does not care where they
     * appear in the interface body.
     */
    int gpioDirection(int group, int port, int direction) throws RemoteException;

    int gpioGetNumber() throws RemoteException;

    int gpioRead(int group) throws RemoteException;

    int gpioRegKeyEvent(int group) throws RemoteException;

    int gpioUnregKeyEvent(int group) throws RemoteException;

    int gpioWrite(int group, int value) throws RemoteException;
}
