// Stand-in for the Minevo AI scale SDK AIDL (not served by Maven): a callback the scale service calls back on.
package com.minevo.wmaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OnQueryPosRegisterInfoCallback extends IInterface {

    abstract class Stub extends Binder implements OnQueryPosRegisterInfoCallback {

        /**
         * The local callback behind a binder; a binder of another process has no proxy here.
         */
        public static OnQueryPosRegisterInfoCallback asInterface(IBinder binder) {
            return binder instanceof OnQueryPosRegisterInfoCallback ? (OnQueryPosRegisterInfoCallback) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
