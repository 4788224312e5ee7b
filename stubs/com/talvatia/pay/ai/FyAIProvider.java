// Stand-in for the AIDL of the separate AI goods-matching plugin app (package com.talvatia.pay.ai, not in this tree): the plugin service's calls. The plugin is not installed here.
package com.talvatia.pay.ai;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public interface FyAIProvider extends IInterface {

    void aiInitSdk(Map map, FyAIRemoteCallback callback) throws RemoteException;

    void aiUploadScaleData(boolean isAll, List<Map<String, Object>> list) throws RemoteException;

    void aiMatching(Map param) throws RemoteException;

    void aiMark(Map param) throws RemoteException;

    void aiShowUI(int type) throws RemoteException;

    void aiRelease() throws RemoteException;

    abstract class Stub {
        /**
         * The plugin's service does not run here, so there is no proxy for a binder.
         */
        public static FyAIProvider asInterface(IBinder binder) {
            return null;
        }
    }
}
