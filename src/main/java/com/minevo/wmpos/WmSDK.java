/*
 * Client-side facade that binds to a separately installed service package through Android's
 * bound-service mechanism and forwards each call to it through the IWmAidlInterface proxy. A
 * caller takes the process-wide instance from getInstance, calls bindService, and waits for the
 * listener's onConnectSuccess before using the other methods, because aidlInterface stays null
 * until onServiceConnected assigns it. The shared state is the proxy plus the isBound and
 * isServiceConnected flags, which bindService and the connection callbacks set and unbindService
 * clears. Each forwarding method catches any exception, logs it, and returns a fallback such as
 * null, false, -1, an empty collection, 4003 or 1001 instead of propagating it. Among the methods
 * that take a callback, only initPos reports a thrown call through that callback; the others only
 * log.
 */
package com.minevo.wmpos;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.minevo.wmaidl.IOnAutoMatchCallBack;
import com.minevo.wmaidl.IOnAutoProductImageCallback;
import com.minevo.wmaidl.IOnBindPosCallback;
import com.minevo.wmaidl.IOnCheckSnCodeVerificationCallback;
import com.minevo.wmaidl.IOnDataOperate;
import com.minevo.wmaidl.IOnDownloadBySnCallback;
import com.minevo.wmaidl.IOnPreLearningCallback;
import com.minevo.wmaidl.IOnProbationCallback;
import com.minevo.wmaidl.IOnSyncDataCallBack;
import com.minevo.wmaidl.IOnUnBindPosCallback;
import com.minevo.wmaidl.IWmAidlInterface;
import com.minevo.wmaidl.OnQueryPosRegisterInfoCallback;
import com.minevo.wmpos.base.WmSDKInterface;
import com.minevo.wmpos.bean.DetectResult;
import com.minevo.wmpos.bean.ImageBean;
import com.minevo.wmpos.bean.ImageProductBean;
import com.minevo.wmpos.bean.ProductMatch;
import com.minevo.wmpos.bean.ProductStatusWithChange;
import com.minevo.wmpos.bean.ScaleBitmap;
import com.minevo.wmpos.bean.ScaleSetting;
import com.minevo.wmpos.listener.IOnWmServiceConListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements WmSDKInterface by delegation alone. No method here does detection, learning or
 * storage itself; each hands its arguments to the bound service and turns failures into return
 * values.
 */
public class WmSDK implements WmSDKInterface {
    /**
     * 服务包名
     */
    private static final String SERVICE_PACKAGE = "com.minevo.wmaidl";
    /**
     * 服务注册Action
     */
    private static final String SERVICE_ACTION = "com.minevo.wmaidl.service";
    /**
     * 裁切大图Action
     */
    private static final String CROP_SCALE_ACTION = "com.minevo.wmaidl.cropbitmap";

    private final static String TAG = "WmSDK";
    /**
     * AIDL通信接口
     */
    private IWmAidlInterface aidlInterface;
    /**
     * 单例
     */
    private static WmSDK instance;
    /**
     * 服务是否连接成功
     */
    private boolean isServiceConnected = false;
    /**
     * 是否已调用bindService且尚未解绑
     */
    private boolean isBound = false;
    /**
     * 绑定状态监听
     */
    private IOnWmServiceConListener onWmServiceConListener;

    /**
     * Application context captured by bindService and reused by unbindService. It stays null until
     * bindService runs, so before then getContext returns null and unbindService does nothing.
     */
    private Context context;


    /**
     * 获取WmSDK 单例
     *
     * @return WmSDK
     */
    public static WmSDK getInstance() {
        // Creates the single instance lazily. The outer null check skips the lock once the
        // instance exists, and the inner check stops two threads that both passed the outer check
        // from each creating one.
        if (instance == null) {
            synchronized (WmSDK.class) {
                if (instance == null) {
                    instance = new WmSDK();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the application context stored by bindService, not the context the caller passed in.
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * Starts an asynchronous bind that returns before the connection exists; the listener learns
     * the outcome later through serviceConnection. Calling it again replaces the stored context
     * and listener.
     */
    @Override
    public void bindService(Context context,IOnWmServiceConListener iOnWmServiceConnectListener) {
        // The application context is kept instead of the caller's, so the binding is not tied to
        // an Activity or other component that may be destroyed while the SDK still holds it.
        this.context = context.getApplicationContext();
        onWmServiceConListener = iOnWmServiceConnectListener;
        // The intent is made explicit by package as well as action, because current Android
        // versions reject bindService with an implicit intent.
        Intent i = new Intent();
        i.setPackage(SERVICE_PACKAGE);
        i.setAction(SERVICE_ACTION);
        // BIND_AUTO_CREATE starts the service if it is not running. The binding is kept, so the
        // platform calls onServiceConnected again if the service process restarts.
        this.context.bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
        // Marks that unbindService has a binding to release.
        isBound = true;
    }

    @Override
    public void unbindService() {
        // The isBound guard keeps a second unbindService call from reaching the platform, which
        // throws IllegalArgumentException for a connection that is no longer registered.
        if (serviceConnection != null && context != null && isBound) {
            // Unbinding does not trigger onServiceDisconnected, so the flags and proxy are reset
            // here. With aidlInterface null, later forwarding calls throw NullPointerException
            // inside their try blocks and fall back to their defaults, while the init methods
            // return 4003.
            context.unbindService(serviceConnection);
            isBound = false;
            isServiceConnected = false;
            aidlInterface = null;
        }
    }

    /**
     * Uses a default threshold of 0.8. For example, init(true, 1) becomes init(true, 1, 0.8F),
     * which returns 4003 before the connection completes and otherwise passes true, 0 and 0.8F to
     * the service.
     */
    @Override
    public int init(boolean isStartTrain, int productMode) {
        return init(isStartTrain,productMode,0.8F);
    }

    @Override
    public int init(boolean isStartTrain, int productMode, float threshold) {
        // Tests the flag rather than aidlInterface. After onServiceDisconnected the proxy is kept
        // but the flag is cleared, so the call is refused with 4003 without reaching the service.
        if (!isServiceConnected) {
            return 4003;
        }
        int code;
        try {
            // 产品模式固定传0
            code = aidlInterface.init(isStartTrain, 0,threshold);
        } catch (Exception e) {
            Log.i(TAG, "init:" + e.toString());
            // Any failure of the remote call, such as a RemoteException from a dead binder, is
            // reported as 1001. The logged exception is the only record of its cause.
            code = 1001;
        }
        Log.i(TAG, "init:" + code);
        return code;
    }

    @Override
    public int initWithCallback(boolean isStartTrain, int productMode,float threshold, IOnDataOperate onDataOperate) {
        // Uses the same connection check and error codes as init. The onDataOperate callback is
        // handed to the service unchanged.
        if (!isServiceConnected) {
            return 4003;
        }
        int code;
        try {
            // 产品模式固定传0
            code = aidlInterface.initWithCallback(isStartTrain, 0,threshold, onDataOperate);
        } catch (Exception e) {
            Log.i(TAG, "initWithCallback:" + e.toString());
            code = 1001;
        }
        Log.i(TAG, "initWithCallback:" + code);
        return code;
    }

    /**
     * Unlike the init methods, this makes no connection check. Before connection aidlInterface is
     * null, so the call throws NullPointerException and the caller still receives bindFail through
     * the catch below.
     */
    @Override
    public void initPos(String featureID, String posID,String posIP, IOnBindPosCallback onBindPosCallback) {
        try {
            // Results arrive only through onBindPosCallback. If the call throws, bindFail is
            // called with 1001.
            aidlInterface.initPos(featureID, posID,posIP, onBindPosCallback);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
            // The nested try stops any exception thrown by bindFail from leaving initPos. Such an
            // exception is dropped without logging.
            try {
                onBindPosCallback.bindFail(1001, e.toString());
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void setCameraId(int cameraId) {
        try {
            aidlInterface.setCameraId(cameraId);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    /**
     * Returns null both when the call throws and when the service replies with null, so callers
     * must null-check the ScaleBitmap.
     */
    @Override
    public ScaleBitmap getScaleBitmap(boolean returnBase64) {
        ScaleBitmap scaleBitmap = null;
        try {
            scaleBitmap = aidlInterface.getScaleBitmap(returnBase64);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return scaleBitmap;
    }

    @Override
    public int saveScaleSetting(ScaleSetting scaleSetting) {
        // -1 is the fallback for a thrown call; any other value comes from the service.
        int code = -1;
        try {
            code = aidlInterface.saveScaleSetting(scaleSetting);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return code;
    }

    @Override
    public boolean getScaleSetting() {
        // false is returned both for a thrown call and for a false reply, so the two cannot be
        // told apart here.
        boolean result = false;
        try {
            result = aidlInterface.getScaleSetting();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return result;
    }

    @Override
    public boolean getScaleSettingWithRefParam(ScaleSetting scaleSetting) {
        boolean result = false;
        try {
            // The ScaleSetting object is passed as given. Whether the service fills it in depends
            // on the parameter's direction in the AIDL declaration.
            result = aidlInterface.getScaleSettingWithRefParam(scaleSetting);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return result;
    }

    /**
     * onUnBindPosCallback is not notified if the call throws; the failure is only logged.
     */
    @Override
    public void unBindPos(String featureID, String posID,IOnUnBindPosCallback onUnBindPosCallback) {
        try {
            aidlInterface.unBindPos(featureID, posID,onUnBindPosCallback);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void clearTrainedData() {
        try {
            aidlInterface.clearTrainedData();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public DetectResult autoDetect() {
        DetectResult result = null;
        try {
            result = aidlInterface.autoDetect();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return result;
    }

    @Override
    public DetectResult detectImage(Bitmap bitmap) {
        DetectResult result = null;
        try {
            // The bitmap is wrapped as the second ScaleBitmap constructor argument, with null as
            // the first, so the service receives it inside the parcelable container rather than as
            // a bare Bitmap.
            result = aidlInterface.detectImage(new ScaleBitmap(null,bitmap));
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return result;
    }

    @Override
    public void setFeedBack(String posId, String shopId,String price,boolean status) {
        try {
            aidlInterface.setFeedBack(posId, shopId,price,status);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void setNoRecommend(String sessionId) {
        try {
            aidlInterface.setNoRecommend(sessionId);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void updateLearningData() {
        try {
            aidlInterface.updateLearningData();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public String getLocalImagePath(String localProductCode) {
        // Falls back to an empty string, not null, when the call throws.
        String path = "";
        try {
            path =aidlInterface.getLocalImagePath(localProductCode);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return path;
    }

    @Override
    public void imageLearn(int productMode,int dataForm,List<ImageBean> pathList,boolean isDeleteOldData) {
        try {
            aidlInterface.imageLearn(productMode,dataForm, pathList,isDeleteOldData);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    /**
     * Forwards the same four arguments as imageLearn, but to a separate remote method. Neither
     * method returns anything to the caller, and failures are only logged.
     */
    @Override
    public void imageLearnSync(int productMode, int dataForm, List<ImageBean> pathList, boolean isDeleteOldData) {
        try {
            aidlInterface.imageLearnSync(productMode, dataForm, pathList, isDeleteOldData);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void imageLearnCancel() {
        try {
            aidlInterface.imageLearnCancel();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void exportData(IOnDataOperate onDataOperate) {
        try {
            aidlInterface.exportData(onDataOperate);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    /**
     * cleanProduct is forwarded as is. Results reach the caller only through onDataOperate, which
     * is not called when the remote call throws.
     */
    @Override
    public void importData(boolean cleanProduct ,IOnDataOperate onDataOperate) {
        try {
            aidlInterface.importData(cleanProduct,onDataOperate);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    /**
     * startServer and stopServer take no arguments and report nothing back, so the caller cannot
     * tell from here whether either call took effect.
     */
    @Override
    public void startServer() {
        try {
            aidlInterface.startServer();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void stopServer() {
        try {
            aidlInterface.stopServer();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void copyProductImage(IOnDataOperate onDataOperate) {
        try {
            aidlInterface.copyProductImage(onDataOperate);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void autoProductImage(List<ImageProductBean> sourcePathList,IOnAutoProductImageCallback onAutoProductImageCallback) {
        try {
            aidlInterface.autoProductImage(sourcePathList,onAutoProductImageCallback);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    /**
     * Still forwards to the service; the annotation only warns callers at compile time.
     */
    @Override
    @Deprecated
    public void cropCameraBitmap() {
        try {
            aidlInterface.cropCameraBitmap();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void openCropPage() {
        try {
            aidlInterface.openCropPage();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    /**
     * Returns false when there is no connection, because the call on a null or dead proxy throws
     * and the fallback is used. A false result therefore does not distinguish an uninitialised
     * service from a missing connection.
     */
    @Override
    public boolean isInitSuccess() {
        boolean result = false;
        try {
            result = aidlInterface.isInitSuccess();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return result;
    }

    @Override
    public void updateDetectData(final String[] idHashAndPriceHash, IOnDataOperate iOnDataOperate) {
        // A null or empty array returns at once without contacting the service. iOnDataOperate is
        // then never called, so the caller gets no completion signal in that case.
        if(idHashAndPriceHash != null && idHashAndPriceHash.length != 0){
            try {
                aidlInterface.updateDetectData(idHashAndPriceHash,iOnDataOperate);
            } catch (Exception e) {
                Log.i(TAG, e.toString());
            }
        }
    }

    @Override
    public void openRegisterPage() {
        try {
            aidlInterface.openRegisterPage();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public boolean isServicePackageInstalled(Context context) {
        try {
            // Asks the package manager for the service package and discards the result; the method
            // depends only on whether the lookup throws NameNotFoundException. The check needs no
            // binding and can run before bindService.
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void thumbnailsAutoMatch(List<ProductMatch> productMatchList, IOnAutoMatchCallBack onAutoMatchCallBack) {
        // A null or empty list is skipped without contacting the service, and onAutoMatchCallBack
        // is not called in that case.
        if(productMatchList != null && productMatchList.size() != 0){
            try {
                aidlInterface.thumbnailsAutoMatch(productMatchList,onAutoMatchCallBack);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    @Override
    public void queryPosByMac(OnQueryPosRegisterInfoCallback onQueryPosRegisterInfoCallback) {
        try {
            aidlInterface.queryPosByMac(onQueryPosRegisterInfoCallback);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void checkSnCodeVerification(String posId,long timestamp, IOnCheckSnCodeVerificationCallback onCheckSnCodeVerificationCallback) {
        try {
            // posId and timestamp are forwarded unchanged; neither is converted or checked on this
            // side.
            aidlInterface.checkSnCodeVerification(posId,timestamp,onCheckSnCodeVerificationCallback);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void preLearning(List<ProductMatch> productMatchList, IOnPreLearningCallback onPreLearningCallback) {
        try {
            aidlInterface.preLearning(productMatchList,onPreLearningCallback);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void downloadFeatureBySn(final String posSn, IOnDownloadBySnCallback onDownloadBySnCallback) {
        try {
            aidlInterface.downloadFeatureBySn(posSn,onDownloadBySnCallback);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public boolean getPosActivationStatus() {
        boolean result = false;
        try {
            result = aidlInterface.getPosActivationStatus();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return result;
    }

    @Override
    public void openServicePage() {
        try {
            aidlInterface.openServicePage();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public int initWithCameraStatus(boolean isStartTrain,int isSupportedMulCameras, float threshold, boolean isOpenCameras,IOnDataOperate onDataOperate) {
        // Uses the same 4003 and 1001 scheme as init. isOpenCameras and onDataOperate are passed
        // through, and isSupportedMulCameras is not.
        if (!isServiceConnected) {
            return 4003;
        }
        int code;
        try {
            // 第二个参数固定传0
            code = aidlInterface.initWithCameraStatus(isStartTrain, 0,threshold, isOpenCameras,onDataOperate);
        } catch (Exception e) {
            Log.e(TAG, "initWithCallback:" + e.toString());
            code = 1001;
        }
        Log.i(TAG, "initWithCallback:" + code);
        return code;
    }

    @Override
    public void probation(IOnProbationCallback onProbationCallback) {
        try {
            aidlInterface.probation(onProbationCallback);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public int changeCommodityStatus(List<ProductStatusWithChange> productStatusWithChangeList) {
        try {
            aidlInterface.changeCommodityStatus(productStatusWithChangeList);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return 1001;
        }
        // Returns 0 only when the remote call did not throw.
        return 0;
    }

    @Override
    public int deleteTrainedDataByCode(List<String> productCodeList) {
        try {
            aidlInterface.deleteTrainedDataByCode(productCodeList);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return 1001;
        }
        // Returns 0 only when the remote call did not throw.
        return 0;
    }

    @Override
    public void syncTrainedDataFromTargetDevice(String targetIp,String targetDevicePath, IOnSyncDataCallBack onSyncDataCallBack) {
        try {
            aidlInterface.syncTrainedDataFromTargetDevice(targetIp,targetDevicePath,onSyncDataCallBack);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public List<String> getAllCommunicableDevicesIpAddress() {
        try {
            return aidlInterface.getAllCommunicableDevicesIpAddress();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        // Returns a fresh empty list only when the call throws. A list or null coming from the
        // service is returned unchanged.
        return new ArrayList<>();
    }

    @Override
    public void uploadDatabaseToServer(String targetIp, IOnDataOperate onDataOperate) {
        try {
            aidlInterface.uploadDatabaseToServer(targetIp,onDataOperate);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void downloadDatabaseFromServer(String targetIp, IOnDataOperate onDataOperate) {
        try {
            aidlInterface.downloadDatabaseFromServer(targetIp,onDataOperate);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public List<ProductStatusWithChange> getAllLearnedProducts() {
        try {
            return aidlInterface.getAllLearnedProducts();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        // The empty ArrayList is the fallback for a thrown call. Whatever the service returns,
        // including null, is passed back as is.
        return new ArrayList<>();
    }

    @Override
    public Bitmap getBitmapBySessionId(String sessionId) {
        // TextUtils.isEmpty treats null and the empty string alike, so both return null without a
        // remote call.
        if(TextUtils.isEmpty(sessionId)){
            return null;
        }
        try {
            ScaleBitmap scaleBitmap = aidlInterface.getBitmapBySessionId(sessionId);
            // Only the crop bitmap is handed back. It is also rejected when already recycled,
            // because drawing a recycled Bitmap throws.
            if(scaleBitmap != null &&
                    scaleBitmap.getCrop() != null &&
                    !scaleBitmap.getCrop().isRecycled()){
                return scaleBitmap.getCrop();
            }else{
                return null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    @Override
    public int[] checkLeakedPermissions() {
        try {
            return aidlInterface.checkLeakedPermissions();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        // An empty array is the fallback for a thrown call, so the caller cannot tell it apart
        // from a reply that lists nothing.
        return new int[]{};
    }



    /**
     * Single connection object shared by bindService and unbindService. Unbinding must pass the
     * same instance that was bound, which is why it is a field rather than created per call.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface returns the local implementation when the service runs in this process
            // and otherwise a proxy that sends each call over the binder.
            aidlInterface = IWmAidlInterface.Stub.asInterface(service);
            Log.i(TAG, "connect success");
            // The flag is set after the proxy is assigned, and the listener is told last, so code
            // reacting to onConnectSuccess finds both ready.
            isServiceConnected = true;
            if (onWmServiceConListener != null) {
                onWmServiceConListener.onConnectSuccess();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "connect fail");
            isServiceConnected = false;
            if (onWmServiceConListener != null) {
                onWmServiceConListener.onConnectFailed();
            }
        }
    };
}
