// Stand-in for the Synetec OmniDriver AIDL (not served by Maven): the key calculation callback of an AT1608 card.
package com.synetec.omnidriver.aidl.iccard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface GcCalculator extends IInterface {

    abstract class Stub extends Binder implements GcCalculator {

        /**
         * The local object behind a binder; there is no service process here to proxy.
         */
        public static GcCalculator asInterface(IBinder binder) {
            // A remote binder gives null here; generated AIDL code wraps it in a proxy.
            return binder instanceof GcCalculator ? (GcCalculator) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
