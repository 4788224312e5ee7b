// Stand-in for the Minevo AI scale SDK AIDL (not served by Maven): a callback the scale service calls back on.
package com.minevo.wmaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOnSyncDataCallBack extends IInterface {

    abstract class Stub extends Binder implements IOnSyncDataCallBack {

        /**
         * The local callback behind a binder; a binder of another process has no proxy here.
         */
        public static IOnSyncDataCallBack asInterface(IBinder binder) {
            return binder instanceof IOnSyncDataCallBack ? (IOnSyncDataCallBack) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
