// Stand-in for the Minevo AI scale SDK AIDL (not served by Maven): a callback the scale service calls back on.
package com.minevo.wmaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOnPreLearningCallback extends IInterface {

    void onSuccess(int learningSize) throws RemoteException;

    void onFailure(int errorCode, String message, int learningSize) throws RemoteException;

    /**
     * This stub has no onTransact, so calls arriving over binder reach none of these methods,
     * unlike an AIDL-generated stub, which dispatches them.
     */
    abstract class Stub extends Binder implements IOnPreLearningCallback {

        /**
         * The local callback behind a binder; a binder of another process has no proxy here.
         */
        public static IOnPreLearningCallback asInterface(IBinder binder) {
            return binder instanceof IOnPreLearningCallback ? (IOnPreLearningCallback) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
