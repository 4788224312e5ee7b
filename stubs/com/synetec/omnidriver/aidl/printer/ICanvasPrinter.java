// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the canvas printer.
package com.synetec.omnidriver.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.synetec.omnidriver.aidl.type.ResultWrapper;

public interface ICanvasPrinter extends IInterface {

    ResultWrapper startPrint(OnPrintListener listener) throws RemoteException;

    abstract class Stub extends Binder implements ICanvasPrinter {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static ICanvasPrinter asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof ICanvasPrinter ? (ICanvasPrinter) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
