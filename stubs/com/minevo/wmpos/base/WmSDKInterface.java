// Stand-in for the Minevo AI scale SDK (not served by Maven): the SDK facade's calls.
package com.minevo.wmpos.base;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.minevo.wmaidl.OnQueryPosRegisterInfoCallback;
import com.minevo.wmpos.bean.DetectResult;
import com.minevo.wmpos.bean.ImageBean;
import com.minevo.wmpos.bean.ImageProductBean;
import com.minevo.wmpos.bean.ProductMatch;
import com.minevo.wmpos.bean.ProductStatusWithChange;
import com.minevo.wmpos.bean.ScaleBitmap;
import com.minevo.wmpos.bean.ScaleSetting;
import com.minevo.wmpos.listener.IOnWmServiceConListener;
import java.util.List;

public interface WmSDKInterface {

    void bindService(Context context, IOnWmServiceConListener iOnWmServiceConnectListener);

    void unbindService();

    int init(boolean isStartTrain, int productMode);

    int init(boolean isStartTrain, int productMode, float threshold);

    int initWithCallback(boolean isStartTrain, int productMode, float threshold, IOnDataOperate onDataOperate);

    void initPos(String featureID, String posID, String posIP, IOnBindPosCallback onBindPosCallback);

    void setCameraId(int cameraId);

    ScaleBitmap getScaleBitmap(boolean returnBase64);

    int saveScaleSetting(ScaleSetting scaleSetting);

    boolean getScaleSetting();

    boolean getScaleSettingWithRefParam(ScaleSetting scaleSetting);

    void unBindPos(String featureID, String posID, IOnUnBindPosCallback onUnBindPosCallback);

    void clearTrainedData();

    DetectResult autoDetect();

    DetectResult detectImage(Bitmap bitmap);

    void setFeedBack(String posId, String shopId, String price, boolean status);

    void setNoRecommend(String sessionId);

    void updateLearningData();

    String getLocalImagePath(String localProductCode);

    void imageLearn(int productMode, int dataForm, List<ImageBean> pathList, boolean isDeleteOldData);

    void imageLearnSync(int productMode, int dataForm, List<ImageBean> pathList, boolean isDeleteOldData);

    void imageLearnCancel();

    void exportData(IOnDataOperate onDataOperate);

    void importData(boolean cleanProduct, IOnDataOperate onDataOperate);

    void startServer();

    void stopServer();

    void copyProductImage(IOnDataOperate onDataOperate);

    void autoProductImage(List<ImageProductBean> sourcePathList, IOnAutoProductImageCallback onAutoProductImageCallback);

    void openCropPage();

    boolean isInitSuccess();

    void updateDetectData(String[] idHashAndPriceHash, IOnDataOperate iOnDataOperate);

    void openRegisterPage();

    boolean isServicePackageInstalled(Context context);

    void thumbnailsAutoMatch(List<ProductMatch> productMatchList, IOnAutoMatchCallBack onAutoMatchCallBack);

    void queryPosByMac(OnQueryPosRegisterInfoCallback onQueryPosRegisterInfoCallback);

    void checkSnCodeVerification(String posId, long timestamp, IOnCheckSnCodeVerificationCallback onCheckSnCodeVerificationCallback);

    void preLearning(List<ProductMatch> productMatchList, IOnPreLearningCallback onPreLearningCallback);

    void downloadFeatureBySn(String posSn, IOnDownloadBySnCallback onDownloadBySnCallback);

    boolean getPosActivationStatus();

    void openServicePage();

    int initWithCameraStatus(boolean isStartTrain, int isSupportedMulCameras, float threshold, boolean isOpenCameras, IOnDataOperate onDataOperate);

    void probation(IOnProbationCallback onProbationCallback);

    int changeCommodityStatus(List<ProductStatusWithChange> productStatusWithChangeList);

    int deleteTrainedDataByCode(List<String> productCodeList);

    void syncTrainedDataFromTargetDevice(String targetIp, String targetDevicePath, IOnSyncDataCallBack onSyncDataCallBack);

    List<String> getAllCommunicableDevicesIpAddress();

    void uploadDatabaseToServer(String targetIp, IOnDataOperate onDataOperate);

    void downloadDatabaseFromServer(String targetIp, IOnDataOperate onDataOperate);

    List<ProductStatusWithChange> getAllLearnedProducts();

    Bitmap getBitmapBySessionId(String sessionId);

    void cropCameraBitmap();

    int[] checkLeakedPermissions();
}
