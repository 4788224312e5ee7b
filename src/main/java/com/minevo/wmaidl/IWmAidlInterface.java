/*
 * Declares the operations a client can call on a remote recognition service, going by the method
 * documentation: initialisation, camera images and crop settings, detection, learning, data
 * import/export, POS binding and device sync. It also carries the Binder plumbing that moves those
 * calls between processes. A client turns an IBinder into this interface with Stub.asInterface,
 * which returns the in-process implementation directly or wraps the binder in Proxy. Proxy writes
 * each call's arguments into a Parcel in a fixed order under a numeric transaction code, and the
 * service's Stub subclass reads them back in onTransact, calls the matching method and writes the
 * reply. Both ends must agree on DESCRIPTOR, every TRANSACTION_ code and every argument order.
 * Default is a do-nothing implementation that setDefaultImpl can install as the process-wide
 * fallback Proxy uses when the remote side does not handle a code.
 */
package com.minevo.wmaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.minevo.wmpos.bean.DetectResult;
import com.minevo.wmpos.bean.ImageBean;
import com.minevo.wmpos.bean.ImageProductBean;
import com.minevo.wmpos.bean.ProductMatch;
import com.minevo.wmpos.bean.ProductStatusWithChange;
import com.minevo.wmpos.bean.ScaleBitmap;
import com.minevo.wmpos.bean.ScaleSetting;

import java.util.List;

/**
 * Every method declares RemoteException because, reached through Proxy, it crosses a process
 * boundary and can fail in transit. The service side implements these methods by extending Stub.
 * Default gives empty bodies that return each type's default value.
 */
public interface IWmAidlInterface extends IInterface {
    /**
     * 初始化函数
     *
     * @param bbToServerMode 存储模式，
     *                       true-数据存储在后台Window模块（通过AIDL获取NMM算法数据），此方式不占用APP本身内存
     *                       false-数据存储在本地APP内存（通过AAR获取NMM算法数据），此方式需占用APP部分系统内存
     * @param modelLayer     模型的层数，一般默认值，参数tModelParam
     * @param recogThreshold 识别阈值，可根据时间商品识别效果调节，范围0.5-0.9，值越高识别准确率越高，但产生新品的概率也越大，参数tRecogThreshold
     * @return 函数执行结果状态
     * @throws RemoteException 远程异常
     */
    int init(boolean bbToServerMode, int modelLayer, float recogThreshold) throws RemoteException;

    /**
     * 初始化函数：之前init函数的回调版本
     *
     * @param bbToServerMode 存储模式，
     *                       true-数据存储在后台Window模块（通过AIDL获取NMM算法数据），此方式不占用APP本身内存
     *                       false-数据存储在本地APP内存（通过AAR获取NMM算法数据），此方式需占用APP部分系统内存
     * @param modelLayer     模型的层数，一般默认值，参数tModelParam
     * @param recogThreshold 识别阈值，可根据时间商品识别效果调节，范围0.5-0.9，值越高识别准确率越高，但产生新品的概率也越大，参数tRecogThreshold
     * @param callback       回调函数，返回数据格式为JSON，status代表连接状态，0为未连接，1为connecting，2为已连接，13为错误，wechat代表连接码
     * @return 函数执行结果状态
     */
    int initWithCallback(boolean bbToServerMode, int modelLayer, float recogThreshold, IOnDataOperate callback) throws RemoteException;

    /**
     * 初始化POS商户信息
     *
     * @param cmcc             POS终端商户号
     * @param tmid             POS终端号
     * @param devicenumber     POS设备MAC地址（无":"分隔符）
     * @param onBindPosCallback 回调函数
     */
    void initPos(String cmcc, String tmid, String devicenumber, IOnBindPosCallback onBindPosCallback) throws RemoteException;

    /**
     * 设置摄像头ID，默认为1
     *
     * @param cameraId 设备摄像头ID，default=1
     */
    void setCameraId(int cameraId) throws RemoteException;

    /**
     * 获取原图，不裁剪
     *
     * @param needRotate 是否需要旋转图片，可通过 ScaleSetting 参数设置
     */
    ScaleBitmap getScaleBitmap(boolean needRotate) throws RemoteException;

    /**
     * 保存裁剪设置。裁剪步骤：
     * 第一步：根据裁剪率裁剪最小的宽和高；
     * 第二步：根据最终出图分辨率，计算出相应的缩放比例，然后缩放出图到指定分辨率
     *
     * @return Code
     */
    int saveScaleSetting(ScaleSetting scaleSetting) throws RemoteException;

    /**
     * 查询裁剪设置，默认第三种比例参数，输出宽高1024*1024
     * @return true-自定义裁剪参数；false-系统默认裁剪模式
     */
    boolean getScaleSetting() throws RemoteException;

    /**
     * 查询裁剪设置，默认第三种比例参数，输出宽高1024*1024
     *
     * @param scaleSetting 自定义的截图比例参数，详情参考ScaleSetting实体类
     * @return true-自定义裁剪参数；false-系统默认裁剪模式
     */
    boolean getScaleSettingWithRefParam(ScaleSetting scaleSetting) throws RemoteException;

    /**
     * 解绑POS商户
     *
     * @param cmcc              POS终端商户号
     * @param tmid              POS终端号
     * @param onUnBindPosCallback 回调函数
     */
    void unBindPos(String cmcc, String tmid, IOnUnBindPosCallback onUnBindPosCallback) throws RemoteException;

    /**
     * 清除训练数据
     */
    void clearTrainedData() throws RemoteException;

    /**
     * 检测接口，利用余置算法检测商品
     *
     * @return 识别商品列表
     */
    DetectResult autoDetect() throws RemoteException;

    /**
     * 商品自动识别后反馈结果详情。在每次识别后根据用户实际结算商品进行反馈，以提高商品识别准确率。
     *
     * @param recRcdId 商品识别记录号。该字段可在识别商品后返回的数据中读取
     * @param querySuc 商品识别结果是否正确
     * @param cmntSn 多个解算商品的列表，用","分隔。需传SKU码，例：[01001,01002]。
     *               当closeCmnt为true，表示该次bill的所有样本都关闭。
     *               当closeCmnt为false，表示results为查询正确的商品SN列表
     * @param closeCmnt true-该次所有样本都关闭；false-记录识别结果列表
     */
    void setFeedBack(String recRcdId, String querySuc, String cmntSn, boolean closeCmnt) throws RemoteException;

    /**
     * 商品无推荐后反馈结算商品详情。
     * 当所有商品识别无推荐时或您商品部分识别有误，在获得商品明细后，将实际结算商品进行反馈，以提高商品识别准确率。
     *
     * @param snCodesStr 商品SN码列表，SKU码，例：[01001,01002]
     */
    void setNoRecommend(String snCodesStr) throws RemoteException;

    /**
     * 更新学习数据
     */
    void updateLearningData() throws RemoteException;

    /**
     * 获取大图的地址
     */
    String getLocalImagePath(String barcode) throws RemoteException;

    /**
     * 学习接口，异步接口。SKU码为具体商品SN码
     *
     * @param countPerSn 创建的训练图张数，范围为1-200张，默认120张。
     *                   推荐准确率：只变换亮度参数时，单商品60张或120张图片；
     *                   旋转和亮度参数都变换时为单商品120张图片；
     *                   旋转、亮度和矫正率都变换时为单商品200张及以上图片
     * @param coverRatio 样本覆盖率，二次训练使用，新一次学习覆盖旧一次学习的图像比例
     * @param imageArray 图片列表，分Bitmap数组和BarCode数据组
     * @param onlyCoded  true-完全独立学习（不参与商品本身及近似商品学习）,false-参与学习
     */
    void imageLearn(int countPerSn, int coverRatio, List<ImageBean> imageArray, boolean onlyCoded) throws RemoteException;

    /**
     * 学习接口，同步接口。SKU码为具体商品SN码
     *
     * @param countPerSn 创建的训练图张数，范围为1-200张，默认120张。
     *                   推荐准确率：只变换亮度参数时，单商品60张或120张图片；
     *                   旋转和亮度参数都变换时为单商品120张图片；
     *                   旋转、亮度和矫正率都变换时为单商品200张及以上图片
     * @param coverRatio 样本覆盖率，二次训练使用，新一次学习覆盖旧一次学习的图像比例
     * @param imageArray 图片列表，分Bitmap数组和BarCode数据组
     * @param onlyCoded  true-完全独立学习（不参与商品本身及近似商品学习）,false-参与学习
     */
    void imageLearnSync(int countPerSn, int coverRatio, List<ImageBean> imageArray, boolean onlyCoded) throws RemoteException;

    /**
     * 取消学习
     */
    void imageLearnCancel() throws RemoteException;

    /**
     * 导出数据，异步接口
     */
    void exportData(IOnDataOperate callback) throws RemoteException;

    /**
     * 导入数据，异步接口
     *
     * @param isOverwrite true-清空现有数据，覆盖导入；false-数据合并画像
     */
    void importData(boolean isOverwrite, IOnDataOperate callback) throws RemoteException;

    /**
     * 开启服务端，提供数据传输
     */
    void startServer() throws RemoteException;

    /**
     * 关闭服务端
     */
    void stopServer() throws RemoteException;

    /**
     * 批量复制指定图片到某商品下，用于新增样本图片，异步接口
     */
    void copyProductImage(IOnDataOperate callback) throws RemoteException;

    /**
     * 商品自动摘取接口，异步接口
     *
     * @param itemList 待处理的商品图片列表
     */
    void autoProductImage(List<ImageProductBean> itemList, IOnAutoProductImageCallback callback) throws RemoteException;

    /**
     * 调整Camx 当前结果Flush到JNI接口
     */
    void cropCameraBitmap() throws RemoteException;

    /**
     * 是否初始化成功
     *
     * @return bool值
     */
    boolean isInitSuccess() throws RemoteException;

    /**
     * 数据订正功能
     *
     * @param itemList 需要纠正标签的数据
     */
    void updateDetectData(String[] itemList, IOnDataOperate callback) throws RemoteException;

    /**
     * 打开裁剪比例设置界面
     */
    void openCropPage() throws RemoteException;

    /**
     * 打开注册POS界面
     */
    void openRegisterPage() throws RemoteException;

    /**
     * 敛口量和小票的缩略图做自动配对
     *
     * @param tempList 需要配对的缩略图列表
     */
    void thumbnailsAutoMatch(List<ProductMatch> tempList, IOnAutoMatchCallBack callBack) throws RemoteException;

    /**
     * POS机的匹配MAC地址接口
     *
     * @param callBack 回调
     */
    void queryPosByMac(OnQueryPosRegisterInfoCallback callBack) throws RemoteException;

    /**
     * 绑机与验证
     *
     * @param sn        sn码
     * @param timestamp 上一步服务端返回的时间戳
     * @param callBack  回调
     */
    void checkSnCodeVerification(String sn, long timestamp, IOnCheckSnCodeVerificationCallback callBack) throws RemoteException;

    /**
     * 预学习接口
     *
     * @param itemList 需要预学习的列表
     */
    void preLearning(List<ProductMatch> itemList, IOnPreLearningCallback callback) throws RemoteException;

    /**
     * 下载文件接口
     *
     * @param sn       sn码
     * @param callBack 回调
     */
    void downloadFeatureBySn(String sn, IOnDownloadBySnCallback callBack) throws RemoteException;

    /**
     * 获取POS的激活状态
     *
     * @return true：激活；false：未激活
     */
    boolean getPosActivationStatus() throws RemoteException;

    /**
     * 检测图片，本地图片检测用
     *
     * @param scaleBitmap ScaleBitmap实体类
     * @return 检测结果
     */
    DetectResult detectImage(ScaleBitmap scaleBitmap) throws RemoteException;

    /**
     * 打开Service页面
     */
    void openServicePage() throws RemoteException;

    /**
     * 根据指定参数初始化
     *
     * @param bbToServerMode 存储模式，
     *                       true-数据存储在后台Window模块（通过AIDL获取NMM算法数据），此方式不占用APP本身内存
     *                       false-数据存储在本地APP内存（通过AAR获取NMM算法数据），此方式需占用APP部分系统内存
     * @param modelLayer     模型的层数，一般默认值，参数tModelParam
     * @param recogThreshold 识别阈值，可根据时间商品识别效果调节，范围0.5-0.9，值越高识别准确率越高，但产生新品的概率也越大，参数tRecogThreshold
     * @param initPos        true-需要初始化/绑定pos机；false-绑定pos机
     * @param cb             回调函数，返回数据格式为JSON，status代表连接状态，
     *                       0为未连接，1为connecting，2为已连接,3为初始化Pos机,4为绑定Pos机,13为错误，
     *                       wechat代表连接码
     * @return 函数执行结果状态
     */
    int initWithCameraStatus(boolean bbToServerMode, int modelLayer, float recogThreshold, boolean initPos, IOnDataOperate cb) throws RemoteException;

    /**
     * 试用，获取试用许可
     *
     * @param callback 回调函数，返回试用时间和到期时间
     */
    void probation(IOnProbationCallback callback) throws RemoteException;

    /**
     * 商品销售状态修改
     *
     * @param productList 商品列表，restSn码 + isSell状态
     * @return 终端调用失败，返回异常，具体异常信息可参考溯源
     */
    int changeCommodityStatus(List<ProductStatusWithChange> productList) throws RemoteException;

    /**
     * 删除指定商品训练匹配数据
     *
     * @param productSNs 商品SN码列表
     * @return 终端调用失败，返回异常，具体异常信息可参考溯源
     */
    int deleteTrainedDataByCode(List<String> productSNs) throws RemoteException;

    /**
     * 主主 同步其他主pos机的 本地的 ntm和leng
     *
     * @param userId 用户id
     * @param posSn 匹配的POS编号
     */
    void syncTrainedDataFromTargetDevice(String userId, String posSn, IOnSyncDataCallBack callBack) throws RemoteException;

    /**
     * 获取当前网段内局域网中其他设备的主主服务地址列表
     * 用于多个主主POS机相互同步训练好的学习数据
     */
    List<String> getAllCommunicableDevicesIpAddress() throws RemoteException;

    /**
     * 主机pos和服务器同步访问数量
     *
     * @param userId 用户id
     */
    void uploadDatabaseToServer(String userId, IOnDataOperate callback) throws RemoteException;

    /**
     * 主机pos器更新访问数量
     *
     * @param userId 用户id
     */
    void downloadDatabaseFromServer(String userId, IOnDataOperate callback) throws RemoteException;

    /**
     * 获取样本缩略图列表
     */
    List<ProductStatusWithChange> getAllLearnedProducts() throws RemoteException;

    /**
     * 获取指定商品识别时传入的敛口量图，传入参数为识别结果返回的sessionId
     *
     * @param sessionId 商品识别结果返回的sessionId
     * @return Bitmap对象的ScaleBitmap结果
     */
    ScaleBitmap getBitmapBySessionId(String sessionId) throws RemoteException;

    /**
     * 检测安全性 权限等校验
     *
     * @return 数组
     */
    int[] checkLeakedPermissions() throws RemoteException;

    /**
     * Service-side base class. It is itself a Binder, so an instance can be handed to other
     * processes, and each incoming transaction arrives in onTransact, which decodes it and calls
     * the abstract method a concrete subclass implements.
     */
    abstract class Stub extends Binder implements IWmAidlInterface {
        /**
         * Token written first into every request and checked by enforceInterface on arrival; it is
         * also the key attachInterface registers so queryLocalInterface can find the local object.
         * Changing it on one side only makes every call fail the token check.
         */
        private static final String DESCRIPTOR = "com.minevo.wmaidl.IWmAidlInterface";
        /**
         * One code per method, starting at 1, which equals IBinder.FIRST_CALL_TRANSACTION. Proxy
         * sends these constants and onTransact switches on them, so both ends must use identical
         * numbers; a peer using a different numbering would dispatch a call to the wrong method or
         * to none.
         */
        static final int TRANSACTION_init = 1;
        static final int TRANSACTION_initWithCallback = 2;
        static final int TRANSACTION_initPos = 3;
        static final int TRANSACTION_setCameraId = 4;
        static final int TRANSACTION_getScaleBitmap = 5;
        static final int TRANSACTION_saveScaleSetting = 6;
        static final int TRANSACTION_getScaleSetting = 7;
        static final int TRANSACTION_getScaleSettingWithRefParam = 8;
        static final int TRANSACTION_unBindPos = 9;
        static final int TRANSACTION_clearTrainedData = 10;
        static final int TRANSACTION_autoDetect = 11;
        static final int TRANSACTION_setFeedBack = 12;
        static final int TRANSACTION_setNoRecommend = 13;
        static final int TRANSACTION_updateLearningData = 14;
        static final int TRANSACTION_getLocalImagePath = 15;
        static final int TRANSACTION_imageLearn = 16;
        static final int TRANSACTION_imageLearnSync = 17;
        static final int TRANSACTION_imageLearnCancel = 18;
        static final int TRANSACTION_exportData = 19;
        static final int TRANSACTION_importData = 20;
        static final int TRANSACTION_startServer = 21;
        static final int TRANSACTION_stopServer = 22;
        static final int TRANSACTION_copyProductImage = 23;
        static final int TRANSACTION_autoProductImage = 24;
        static final int TRANSACTION_cropCameraBitmap = 25;
        static final int TRANSACTION_isInitSuccess = 26;
        static final int TRANSACTION_updateDetectData = 27;
        static final int TRANSACTION_openCropPage = 28;
        static final int TRANSACTION_openRegisterPage = 29;
        static final int TRANSACTION_thumbnailsAutoMatch = 30;
        static final int TRANSACTION_queryPosByMac = 31;
        static final int TRANSACTION_checkSnCodeVerification = 32;
        static final int TRANSACTION_preLearning = 33;
        static final int TRANSACTION_downloadFeatureBySn = 34;
        static final int TRANSACTION_getPosActivationStatus = 35;
        static final int TRANSACTION_detectImage = 36;
        static final int TRANSACTION_openServicePage = 37;
        static final int TRANSACTION_initWithCameraStatus = 38;
        static final int TRANSACTION_probation = 39;
        static final int TRANSACTION_changeCommodityStatus = 40;
        /**
         * The numbering runs without gaps from 1 to 48, and duplicate values would not compile
         * because they appear as case labels in one switch; a new method needs the next free
         * number, 49, on both ends.
         */
        static final int TRANSACTION_deleteTrainedDataByCode=41;
        static final int TRANSACTION_syncTrainedDataFromTargetDevice=42;
        static final int TRANSACTION_getAllCommunicableDevicesIpAddress=43;
        static final int TRANSACTION_uploadDatabaseToServer = 44;
        static final int TRANSACTION_downloadDatabaseFromServer = 45;
        static final int TRANSACTION_getAllLearnedProducts = 46;
        static final int TRANSACTION_getBitmapBySessionId = 47;
        static final int TRANSACTION_checkLeakedPermissions = 48;
        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // attachInterface records this object under DESCRIPTOR so asInterface in the same
            // process gets this object back instead of a Proxy; without it even local callers
            // would go through transact and full parcelling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.minevo.wmaidl.IWmAidlInterface interface,
         * generating a proxy if needed.
         */
        public static IWmAidlInterface asInterface(IBinder obj) {
            // A null binder yields null instead of a Proxy, so callers must check the result
            // before use.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the object registered by attachInterface only when the
            // binder lives in this process and the descriptor matches; for a binder from another
            // process it returns null.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps a local object registered under the same descriptor but of
            // an unrelated type from being cast and returned.
            if (((iin != null) && (iin instanceof IWmAidlInterface))) {
                // Same-process case: calls go straight to the implementation with no Parcel, so it
                // receives the caller's own argument objects, and anything it changes in them is
                // visible to the caller at once.
                return ((IWmAidlInterface) iin);
            }
            // Remote case: each asInterface call creates a new Proxy around the binder, and every
            // method call on it is marshalled through transact.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The service object is its own Binder, and this is what travels to other processes
            // when the interface is passed across.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's request for the interface name; the
                // reply is just DESCRIPTOR, and no token check is done because such a request
                // carries none.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_init: {
                    // enforceInterface reads the token Proxy put first with writeInterfaceToken
                    // and throws SecurityException if it differs from DESCRIPTOR, so a request
                    // meant for another interface never reaches init.
                    data.enforceInterface(descriptor);
                    // Booleans travel as ints; Proxy writes 1 or 0, and any nonzero value reads as
                    // true here.
                    boolean bbToServerMode = (0 != data.readInt());
                    int modelLayer = data.readInt();
                    // Must be readFloat to match Proxy's writeFloat; reading any field with the
                    // wrong type or out of order shifts every later field. For init(true, 3, 0.7f)
                    // the request holds token, 1, 3, 0.7f in that order.
                    float recogThreshold = data.readFloat();
                    int _result = this.init(bbToServerMode, modelLayer, recogThreshold);
                    // The no-exception header must come before the result because Proxy calls
                    // readException first and only then readInt; a result written first would be
                    // taken as the exception header.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_initWithCallback: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    _arg1 = data.readInt();
                    float _arg2;
                    _arg2 = data.readFloat();
                    IOnDataOperate _arg3;
                    // The callback arrives as a raw binder; the callback interface's own
                    // asInterface turns it into an object the implementation can keep and call
                    // later to report status to the caller.
                    _arg3 = IOnDataOperate.Stub.asInterface(data.readStrongBinder());
                    int _result = this.initWithCallback(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_initPos: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    IOnBindPosCallback _arg3;
                    _arg3 = IOnBindPosCallback.Stub.asInterface(data.readStrongBinder());
                    // initPos returns nothing, so the reply holds only the no-exception header and
                    // any outcome reaches the client through the callback.
                    this.initPos(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCameraId: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.setCameraId(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getScaleBitmap: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    ScaleBitmap _result = this.getScaleBitmap(_arg0);
                    reply.writeNoException();
                    // Nullable Parcelable return: a presence flag 1 followed by the object's
                    // fields, or a lone 0 for null; Proxy reads the flag before deciding whether
                    // to call CREATOR.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells the object it is being written as a
                        // return value, which lets a Parcelable release resources it no longer
                        // needs after writing.
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_saveScaleSetting: {
                    data.enforceInterface(descriptor);
                    ScaleSetting _arg0;
                    // Mirrors Proxy.saveScaleSetting: flag 0 means the client passed null, so the
                    // implementation must cope with a null ScaleSetting.
                    if ((0 != data.readInt())) {
                        _arg0 = ScaleSetting.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _result = this.saveScaleSetting(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getScaleSetting: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.getScaleSetting();
                    reply.writeNoException();
                    // Boolean results are written as 1 or 0 and decoded by Proxy with a nonzero
                    // test.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getScaleSettingWithRefParam: {
                    data.enforceInterface(descriptor);
                    ScaleSetting _arg0;
                    // Output-only parameter: the client's ScaleSetting is never sent, so a fresh
                    // one is built here with the no-argument constructor for the implementation to
                    // fill in.
                    _arg0 = new ScaleSetting();
                    boolean _result = this.getScaleSettingWithRefParam(_arg0);
                    reply.writeNoException();
                    // Reply order is result, then presence flag, then the filled object; Proxy
                    // reads in the same order. If the implementation returns false after filling
                    // the setting, the reply is header, 0, 1, fields, and the caller still
                    // receives the filled setting alongside false.
                    reply.writeInt(((_result) ? (1) : (0)));
                    // The flag is always 1 here because the object created above is never null.
                    reply.writeInt(1);
                    _arg0.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_unBindPos: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    IOnUnBindPosCallback _arg2;
                    _arg2 = IOnUnBindPosCallback.Stub.asInterface(data.readStrongBinder());
                    this.unBindPos(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_clearTrainedData: {
                    data.enforceInterface(descriptor);
                    // No arguments and no result: the reply holds only the no-exception header,
                    // written once clearTrainedData returns.
                    this.clearTrainedData();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_autoDetect: {
                    data.enforceInterface(descriptor);
                    DetectResult _result = this.autoDetect();
                    reply.writeNoException();
                    // Same presence-flag encoding as getScaleBitmap; a null DetectResult reaches
                    // the client as null.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setFeedBack: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    boolean _arg3;
                    // Three strings in the order recRcdId, querySuc, cmntSn, then closeCmnt as an
                    // int; a null string written by Proxy is read back as null.
                    _arg3 = (0 != data.readInt());
                    this.setFeedBack(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setNoRecommend: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    // The SN list travels as a single string, so any splitting of its contents
                    // happens inside the implementation.
                    this.setNoRecommend(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateLearningData: {
                    data.enforceInterface(descriptor);
                    this.updateLearningData();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getLocalImagePath: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _result = this.getLocalImagePath(_arg0);
                    reply.writeNoException();
                    // writeString(null) is read back by Proxy as null, so a missing path arrives
                    // as null and not as an empty string.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_imageLearn: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    List<ImageBean> _arg2;
                    // createTypedArrayList reads the element count and builds each ImageBean
                    // through its CREATOR; a list sent as null arrives as null and an empty list
                    // as an empty list.
                    _arg2 = data.createTypedArrayList(ImageBean.CREATOR);
                    boolean _arg3;
                    _arg3 = (0 != data.readInt());
                    this.imageLearn(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_imageLearnSync: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    List<ImageBean> _arg2;
                    // Decoded exactly like imageLearn; only the code differs, so any difference
                    // between the two calls lies in the implementation.
                    _arg2 = data.createTypedArrayList(ImageBean.CREATOR);
                    boolean _arg3;
                    _arg3 = (0 != data.readInt());
                    this.imageLearnSync(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_imageLearnCancel: {
                    data.enforceInterface(descriptor);
                    // No arguments; any learning run the cancel acts on must have been started
                    // earlier by imageLearn or imageLearnSync.
                    this.imageLearnCancel();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_exportData: {
                    data.enforceInterface(descriptor);
                    IOnDataOperate _arg0;
                    // Export takes only a callback, so all progress and results go back through
                    // IOnDataOperate and none through the reply.
                    _arg0 = IOnDataOperate.Stub.asInterface(data.readStrongBinder());
                    this.exportData(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_importData: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // The overwrite flag is read before the callback because Proxy writes it
                    // first.
                    _arg0 = (0 != data.readInt());
                    IOnDataOperate _arg1;
                    _arg1 = IOnDataOperate.Stub.asInterface(data.readStrongBinder());
                    this.importData(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startServer: {
                    data.enforceInterface(descriptor);
                    // startServer and stopServer carry no data either way; whatever they start or
                    // stop is held inside the implementation.
                    this.startServer();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopServer: {
                    data.enforceInterface(descriptor);
                    this.stopServer();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_copyProductImage: {
                    data.enforceInterface(descriptor);
                    IOnDataOperate _arg0;
                    _arg0 = IOnDataOperate.Stub.asInterface(data.readStrongBinder());
                    this.copyProductImage(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_autoProductImage: {
                    data.enforceInterface(descriptor);
                    List<ImageProductBean> _arg0;
                    // Items are rebuilt through ImageProductBean.CREATOR before the callback is
                    // read, matching Proxy's order of list then binder.
                    _arg0 = data.createTypedArrayList(ImageProductBean.CREATOR);
                    IOnAutoProductImageCallback _arg1;
                    _arg1 = IOnAutoProductImageCallback.Stub.asInterface(data.readStrongBinder());
                    this.autoProductImage(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cropCameraBitmap: {
                    data.enforceInterface(descriptor);
                    this.cropCameraBitmap();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isInitSuccess: {
                    data.enforceInterface(descriptor);
                    // Boolean result as 1 or 0, read by Proxy with a nonzero test.
                    boolean _result = this.isInitSuccess();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_updateDetectData: {
                    data.enforceInterface(descriptor);
                    String[] _arg0;
                    // createStringArray reads the length then each string; an array sent as null
                    // arrives as null.
                    _arg0 = data.createStringArray();
                    IOnDataOperate _arg1;
                    _arg1 = IOnDataOperate.Stub.asInterface(data.readStrongBinder());
                    this.updateDetectData(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_openCropPage: {
                    data.enforceInterface(descriptor);
                    this.openCropPage();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_openRegisterPage: {
                    data.enforceInterface(descriptor);
                    this.openRegisterPage();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_thumbnailsAutoMatch: {
                    data.enforceInterface(descriptor);
                    List<ProductMatch> _arg0;
                    // ProductMatch elements are rebuilt through their CREATOR; the same list type
                    // is used by preLearning below.
                    _arg0 = data.createTypedArrayList(ProductMatch.CREATOR);
                    IOnAutoMatchCallBack _arg1;
                    _arg1 = IOnAutoMatchCallBack.Stub.asInterface(data.readStrongBinder());
                    this.thumbnailsAutoMatch(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_queryPosByMac: {
                    data.enforceInterface(descriptor);
                    OnQueryPosRegisterInfoCallback _arg0;
                    // The only input is the callback; any lookup data comes from the service's own
                    // state and goes back through the callback.
                    _arg0 = OnQueryPosRegisterInfoCallback.Stub.asInterface(data.readStrongBinder());
                    this.queryPosByMac(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_checkSnCodeVerification: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    long _arg1;
                    // The timestamp is 64-bit and must be read with readLong to match Proxy's
                    // writeLong; reading it as an int would split it and misplace the callback
                    // binder that follows.
                    _arg1 = data.readLong();
                    IOnCheckSnCodeVerificationCallback _arg2;
                    _arg2 = IOnCheckSnCodeVerificationCallback.Stub.asInterface(data.readStrongBinder());
                    this.checkSnCodeVerification(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_preLearning: {
                    data.enforceInterface(descriptor);
                    List<ProductMatch> _arg0;
                    _arg0 = data.createTypedArrayList(ProductMatch.CREATOR);
                    IOnPreLearningCallback _arg1;
                    _arg1 = IOnPreLearningCallback.Stub.asInterface(data.readStrongBinder());
                    this.preLearning(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_downloadFeatureBySn: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    IOnDownloadBySnCallback _arg1;
                    _arg1 = IOnDownloadBySnCallback.Stub.asInterface(data.readStrongBinder());
                    this.downloadFeatureBySn(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPosActivationStatus: {
                    data.enforceInterface(descriptor);
                    // Activation status returns as 1 or 0.
                    boolean _result = this.getPosActivationStatus();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_detectImage: {
                    data.enforceInterface(descriptor);
                    ScaleBitmap _arg0;
                    // The image to detect uses the same presence-flag encoding as a nullable
                    // return, so the implementation may receive null.
                    if ((0 != data.readInt())) {
                        _arg0 = ScaleBitmap.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // Detection runs while the client is blocked in transact, because Proxy sends
                    // with flags 0, and its result returns in the same reply.
                    DetectResult _result = this.detectImage(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_openServicePage: {
                    data.enforceInterface(descriptor);
                    this.openServicePage();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_initWithCameraStatus: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Order is bbToServerMode, modelLayer, recogThreshold, initPos, then the
                    // callback; it matches initWithCallback with the extra boolean in fourth
                    // place.
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    _arg1 = data.readInt();
                    float _arg2;
                    _arg2 = data.readFloat();
                    boolean _arg3;
                    _arg3 = (0 != data.readInt());
                    IOnDataOperate _arg4;
                    _arg4 = IOnDataOperate.Stub.asInterface(data.readStrongBinder());
                    int _result = this.initWithCameraStatus(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    // The int status goes in the reply while further status reports go through the
                    // callback.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_probation: {
                    data.enforceInterface(descriptor);
                    IOnProbationCallback _arg0;
                    // The callback binder is the only input.
                    _arg0 = IOnProbationCallback.Stub.asInterface(data.readStrongBinder());
                    this.probation(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_changeCommodityStatus: {
                    data.enforceInterface(descriptor);
                    List<ProductStatusWithChange> _arg0;
                    // Each ProductStatusWithChange is rebuilt through its CREATOR; the int result
                    // follows the no-exception header.
                    _arg0 = data.createTypedArrayList(ProductStatusWithChange.CREATOR);
                    int _res = this.changeCommodityStatus(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case  TRANSACTION_deleteTrainedDataByCode:{
                    data.enforceInterface(descriptor);
                    List<String> _arg0;
                    // createStringArrayList mirrors Proxy's writeStringList; a list sent as null
                    // arrives as null.
                    _arg0=data.createStringArrayList();
                    int _res=this.deleteTrainedDataByCode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }

                case  TRANSACTION_syncTrainedDataFromTargetDevice:{
                    data.enforceInterface(descriptor);
                    // The second string is named targetDeviceId here and posSn in the interface;
                    // only its position in the Parcel links the two.
                    String userId;
                    String targetDeviceId;
                    userId=data.readString();
                    targetDeviceId=data.readString();
                    IOnSyncDataCallBack onSyncDataCallBack;
                    onSyncDataCallBack=IOnSyncDataCallBack.Stub.asInterface(data.readStrongBinder());
                     this.syncTrainedDataFromTargetDevice(userId,targetDeviceId,onSyncDataCallBack);
                    reply.writeNoException();
                    return true;
                }
                case  TRANSACTION_getAllCommunicableDevicesIpAddress:{
                    data.enforceInterface(descriptor);
                    // The list is written with writeStringList and rebuilt by Proxy with
                    // createStringArrayList, so a null list returns as null.
                    List<String> _res=getAllCommunicableDevicesIpAddress();
                    reply.writeNoException();
                    reply.writeStringList(_res);
                    return true;
                }

                case  TRANSACTION_uploadDatabaseToServer:{
                    data.enforceInterface(descriptor);
                    String userId;
                    userId=data.readString();
                    IOnDataOperate onSyncDataCallBack;
                    onSyncDataCallBack=IOnDataOperate.Stub.asInterface(data.readStrongBinder());
                    // Called without the this prefix, which invokes the same method on this
                    // object.
                    uploadDatabaseToServer(userId,onSyncDataCallBack);
                    reply.writeNoException();
                    return true;
                }


                case  TRANSACTION_downloadDatabaseFromServer:{
                    data.enforceInterface(descriptor);
                    String userId;
                    userId=data.readString();
                    IOnDataOperate onSyncDataCallBack;
                    onSyncDataCallBack=IOnDataOperate.Stub.asInterface(data.readStrongBinder());
                    // Same layout as uploadDatabaseToServer, user id then callback; only the code
                    // tells the two apart.
                    downloadDatabaseFromServer(userId,onSyncDataCallBack);
                    reply.writeNoException();
                    return true;
                }
                case  TRANSACTION_getAllLearnedProducts: {
                    data.enforceInterface(descriptor);
                    List<ProductStatusWithChange> _res = getAllLearnedProducts();
                    reply.writeNoException();
                    // writeTypedList writes the count and then each element through its
                    // writeToParcel; Proxy rebuilds them with the matching CREATOR.
                    reply.writeTypedList(_res);
                    return true;
                }
                case TRANSACTION_getBitmapBySessionId: {
                    data.enforceInterface(descriptor);
                    // The session id is read inline as the sole argument; the returned bitmap uses
                    // the presence-flag encoding.
                    ScaleBitmap _res = getBitmapBySessionId(data.readString());
                    reply.writeNoException();
                    if ((_res!= null)) {
                        reply.writeInt(1);
                        _res.writeToParcel(reply,  Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_checkLeakedPermissions: {
                    data.enforceInterface(descriptor);
                    int[] _res = checkLeakedPermissions();
                    reply.writeNoException();
                    // writeIntArray writes the length then each int; Proxy reads it with
                    // createIntArray, and a null array returns as null.
                    reply.writeIntArray(_res);
                    return true;
                }
                default: {
                    // Codes not listed go to Binder.onTransact, which handles the framework's own
                    // codes and returns false for any other; that false reaches the caller as the
                    // transact result Proxy checks before using the default implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IWmAidlInterface {
            /**
             * Static, so one fallback is shared by every Proxy in the process; it is written only
             * through Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static IWmAidlInterface sDefaultImpl;
            /**
             * Binder of the remote service; every call goes through its transact.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this wrapper, so the binder can be passed
                // on or compared with another.
                return mRemote;
            }

            /**
             * Answers from the local constant without asking the remote side.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int init(boolean bbToServerMode, int modelLayer, float recogThreshold) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((bbToServerMode) ? (1) : (0)));
                    data.writeInt(modelLayer);
                    data.writeFloat(recogThreshold);
                    // transact returns false only when the remote side did not handle
                    // TRANSACTION_init; an error in transit throws RemoteException instead.
                    boolean _status = mRemote.transact(TRANSACTION_init, data, reply, 0);
                    // If the remote did not handle the code and a fallback is installed, the
                    // fallback answers instead; with no fallback installed the method goes on to
                    // read the reply.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().init(bbToServerMode, modelLayer, recogThreshold);
                    }
                    // readException rethrows an exception the service reported; when none was
                    // reported, the int that follows is the result.
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int initWithCallback(boolean bbToServerMode, int modelLayer, float recogThreshold, IOnDataOperate callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((bbToServerMode) ? (1) : (0)));
                    data.writeInt(modelLayer);
                    data.writeFloat(recogThreshold);
                    // The callback's binder is sent so the service can call back into this
                    // process; a null callback goes as a null binder.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_initWithCallback, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().initWithCallback(bbToServerMode, modelLayer, recogThreshold, callback);
                    }
                    reply.readException();
                    // The int result is read only after readException has consumed the header.
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void initPos(String cmcc, String tmid, String devicenumber, IOnBindPosCallback onBindPosCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(cmcc);
                    data.writeString(tmid);
                    data.writeString(devicenumber);
                    // Callback binder follows the three strings, in the position onTransact
                    // expects.
                    data.writeStrongBinder((((onBindPosCallback != null)) ? (onBindPosCallback.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_initPos, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        // A void method with a fallback still needs the return, so the reply,
                        // which the service did not fill, is never read; finally still recycles
                        // both Parcels.
                        Stub.getDefaultImpl().initPos(cmcc, tmid, devicenumber, onBindPosCallback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setCameraId(int cameraId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Camera id goes as a plain int; any range check happens in the
                    // implementation.
                    data.writeInt(cameraId);
                    boolean _status = mRemote.transact(TRANSACTION_setCameraId, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setCameraId(cameraId);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ScaleBitmap getScaleBitmap(boolean needRotate) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ScaleBitmap _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // needRotate goes as 1 or 0.
                    data.writeInt(((needRotate) ? (1) : (0)));
                    boolean _status = mRemote.transact(TRANSACTION_getScaleBitmap, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScaleBitmap(needRotate);
                    }
                    reply.readException();
                    // Presence flag written by onTransact: 0 means the service returned null, so
                    // no CREATOR call is made.
                    if ((0 != reply.readInt())) {
                        _result = ScaleBitmap.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int saveScaleSetting(ScaleSetting scaleSetting) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Nullable argument: flag 1 then fields, or 0 alone; the flag lets onTransact
                    // tell null from a real setting.
                    if ((scaleSetting != null)) {
                        data.writeInt(1);
                        // Flags 0 because the setting is an argument, not a return value.
                        scaleSetting.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_saveScaleSetting, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().saveScaleSetting(scaleSetting);
                    }
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getScaleSetting() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getScaleSetting, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScaleSetting();
                    }
                    reply.readException();
                    // Any nonzero int decodes as true.
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getScaleSettingWithRefParam(ScaleSetting scaleSetting) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Nothing of scaleSetting is written, because it is output-only; its current
                    // contents never reach the service.
                    boolean _status = mRemote.transact(TRANSACTION_getScaleSettingWithRefParam, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        // On the fallback path the default implementation receives the caller's
                        // object directly and may fill it in place.
                        return Stub.getDefaultImpl().getScaleSettingWithRefParam(scaleSetting);
                    }
                    reply.readException();
                    // The result is read before the object because onTransact writes it first.
                    _result = (0 != reply.readInt());
                    if ((0 != reply.readInt())) {
                        // readFromParcel overwrites the caller's object in place, which is how the
                        // filled setting reaches the caller; when the flag is nonzero,
                        // scaleSetting must be non-null to receive it.
                        scaleSetting.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void unBindPos(String cmcc, String tmid, IOnUnBindPosCallback onUnBindPosCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(cmcc);
                    data.writeString(tmid);
                    // Callback binder goes after the two strings.
                    data.writeStrongBinder((((onUnBindPosCallback != null)) ? (onUnBindPosCallback.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_unBindPos, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().unBindPos(cmcc, tmid, onUnBindPosCallback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void clearTrainedData() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments beyond the token.
                    boolean _status = mRemote.transact(TRANSACTION_clearTrainedData, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().clearTrainedData();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DetectResult autoDetect() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                DetectResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_autoDetect, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().autoDetect();
                    }
                    reply.readException();
                    // Presence flag decides between null and a rebuilt DetectResult.
                    if ((0 != reply.readInt())) {
                        _result = DetectResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setFeedBack(String recRcdId, String querySuc, String cmntSn, boolean closeCmnt) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(recRcdId);
                    data.writeString(querySuc);
                    data.writeString(cmntSn);
                    // closeCmnt goes last, as an int, after the three strings.
                    data.writeInt(((closeCmnt) ? (1) : (0)));
                    boolean _status = mRemote.transact(TRANSACTION_setFeedBack, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setFeedBack(recRcdId, querySuc, cmntSn, closeCmnt);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setNoRecommend(String snCodesStr) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null string is sent as null and arrives as null.
                    data.writeString(snCodesStr);
                    boolean _status = mRemote.transact(TRANSACTION_setNoRecommend, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setNoRecommend(snCodesStr);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateLearningData() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_updateLearningData, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().updateLearningData();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getLocalImagePath(String barcode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(barcode);
                    boolean _status = mRemote.transact(TRANSACTION_getLocalImagePath, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLocalImagePath(barcode);
                    }
                    reply.readException();
                    // readString yields null when the service wrote null.
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void imageLearn(int countPerSn, int coverRatio, List<ImageBean> imageArray, boolean onlyCoded) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(countPerSn);
                    data.writeInt(coverRatio);
                    // writeTypedList writes the count and each ImageBean through its
                    // writeToParcel; the whole list travels in one transaction, so its total size
                    // is bounded by the Binder transaction buffer.
                    data.writeTypedList(imageArray);
                    data.writeInt(((onlyCoded) ? (1) : (0)));
                    boolean _status = mRemote.transact(TRANSACTION_imageLearn, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().imageLearn(countPerSn, coverRatio, imageArray, onlyCoded);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void imageLearnSync(int countPerSn, int coverRatio, List<ImageBean> imageArray, boolean onlyCoded) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(countPerSn);
                    data.writeInt(coverRatio);
                    data.writeTypedList(imageArray);
                    data.writeInt(((onlyCoded) ? (1) : (0)));
                    // Same layout as imageLearn; both calls block the caller until onTransact
                    // returns, so the two differ only in what the implementation does before
                    // returning.
                    boolean _status = mRemote.transact(TRANSACTION_imageLearnSync, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().imageLearnSync(countPerSn, coverRatio, imageArray, onlyCoded);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void imageLearnCancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments; the cancel is sent as its own blocking transaction.
                    boolean _status = mRemote.transact(TRANSACTION_imageLearnCancel, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().imageLearnCancel();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void exportData(IOnDataOperate callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the callback is sent; export output comes back through it.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_exportData, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().exportData(callback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void importData(boolean isOverwrite, IOnDataOperate callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The overwrite flag precedes the callback, the order onTransact reads them
                    // in.
                    data.writeInt(((isOverwrite) ? (1) : (0)));
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_importData, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().importData(isOverwrite, callback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startServer() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // startServer and stopServer send only the token and read only the header.
                    boolean _status = mRemote.transact(TRANSACTION_startServer, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().startServer();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopServer() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_stopServer, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().stopServer();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void copyProductImage(IOnDataOperate callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the callback is sent.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_copyProductImage, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().copyProductImage(callback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void autoProductImage(List<ImageProductBean> itemList, IOnAutoProductImageCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The list is written before the callback binder, matching the read order in
                    // onTransact.
                    data.writeTypedList(itemList);
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_autoProductImage, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().autoProductImage(itemList, callback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cropCameraBitmap() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_cropCameraBitmap, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().cropCameraBitmap();
                        return;
                    }
                    // The reply holds only the header.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isInitSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_isInitSuccess, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isInitSuccess();
                    }
                    reply.readException();
                    // Nonzero decodes as true.
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void updateDetectData(String[] itemList, IOnDataOperate callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeStringArray writes the length then each string; a null array is written
                    // so that it arrives as null.
                    data.writeStringArray(itemList);
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_updateDetectData, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().updateDetectData(itemList, callback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void openCropPage() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_openCropPage, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().openCropPage();
                        return;
                    }
                    // No data either way; whatever the call opens happens in the service process.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void openRegisterPage() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_openRegisterPage, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().openRegisterPage();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void thumbnailsAutoMatch(List<ProductMatch> tempList, IOnAutoMatchCallBack callBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The list comes first, then the callback binder.
                    data.writeTypedList(tempList);
                    data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_thumbnailsAutoMatch, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().thumbnailsAutoMatch(tempList, callBack);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void queryPosByMac(OnQueryPosRegisterInfoCallback callBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the callback binder is sent.
                    data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_queryPosByMac, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().queryPosByMac(callBack);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void checkSnCodeVerification(String sn, long timestamp, IOnCheckSnCodeVerificationCallback callBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(sn);
                    // Written as a 64-bit long, matching readLong on the service side.
                    data.writeLong(timestamp);
                    data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_checkSnCodeVerification, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().checkSnCodeVerification(sn, timestamp, callBack);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void preLearning(List<ProductMatch> itemList, IOnPreLearningCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same encoding as thumbnailsAutoMatch: ProductMatch list then callback.
                    data.writeTypedList(itemList);
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_preLearning, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().preLearning(itemList, callback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void downloadFeatureBySn(String sn, IOnDownloadBySnCallback callBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // SN string then callback binder.
                    data.writeString(sn);
                    data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_downloadFeatureBySn, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().downloadFeatureBySn(sn, callBack);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean getPosActivationStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getPosActivationStatus, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPosActivationStatus();
                    }
                    reply.readException();
                    // Activation flag decoded with a nonzero test.
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public DetectResult detectImage(ScaleBitmap scaleBitmap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                DetectResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The image goes with a presence flag so a null argument stays null on the
                    // service side.
                    if ((scaleBitmap != null)) {
                        data.writeInt(1);
                        scaleBitmap.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_detectImage, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().detectImage(scaleBitmap);
                    }
                    reply.readException();
                    // The result comes back with the same presence-flag encoding as autoDetect.
                    if ((0 != reply.readInt())) {
                        _result = DetectResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void openServicePage() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_openServicePage, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().openServicePage();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int initWithCameraStatus(boolean bbToServerMode, int modelLayer, float recogThreshold, boolean initPos, IOnDataOperate cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((bbToServerMode) ? (1) : (0)));
                    data.writeInt(modelLayer);
                    data.writeFloat(recogThreshold);
                    // initPos goes fourth, after the float and before the callback, matching the
                    // read order in onTransact.
                    data.writeInt(((initPos) ? (1) : (0)));
                    data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_initWithCameraStatus, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().initWithCameraStatus(bbToServerMode, modelLayer, recogThreshold, initPos, cb);
                    }
                    reply.readException();
                    // The status int follows the header; later status comes through cb.
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void probation(IOnProbationCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the callback binder is sent.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_probation, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().probation(callback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int changeCommodityStatus(List<ProductStatusWithChange> productList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The list is written with writeTypedList and rebuilt with CREATOR on the
                    // service side.
                    data.writeTypedList(productList);
                    boolean _status = mRemote.transact(TRANSACTION_changeCommodityStatus, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().changeCommodityStatus(productList);
                    }
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }


            @Override
            public int deleteTrainedDataByCode(List<String> productSNs) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeStringList pairs with createStringArrayList in onTransact.
                    data.writeStringList(productSNs);
                    boolean _status = mRemote.transact(TRANSACTION_deleteTrainedDataByCode, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().deleteTrainedDataByCode(productSNs);
                    }
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }


            @Override
            public void syncTrainedDataFromTargetDevice(String userId, String targetDeviceId,IOnSyncDataCallBack onSyncDataCallBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(userId);
                    // Written second, in the slot onTransact reads as targetDeviceId.
                    data.writeString(targetDeviceId);
                    data.writeStrongBinder((((onSyncDataCallBack != null)) ? (onSyncDataCallBack.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_syncTrainedDataFromTargetDevice, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                         Stub.getDefaultImpl().syncTrainedDataFromTargetDevice(userId,targetDeviceId,onSyncDataCallBack);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<String> getAllCommunicableDevicesIpAddress() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<String> _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getAllCommunicableDevicesIpAddress, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAllCommunicableDevicesIpAddress();
                    }
                    reply.readException();
                    // The string list is rebuilt here; a null list written by the service comes
                    // back as null.
                    _res = reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }


            @Override
            public void uploadDatabaseToServer(String userId, IOnDataOperate callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(userId);
                    // User id then callback binder, the same layout downloadDatabaseFromServer
                    // uses.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_uploadDatabaseToServer, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().uploadDatabaseToServer(userId,callback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void downloadDatabaseFromServer(String userId, IOnDataOperate callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(userId);
                    // Only the code distinguishes this call from uploadDatabaseToServer.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_downloadDatabaseFromServer, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().downloadDatabaseFromServer(userId,callback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<ProductStatusWithChange> getAllLearnedProducts() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<ProductStatusWithChange> _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getAllLearnedProducts, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAllLearnedProducts();
                    }
                    reply.readException();
                    // Rebuilds each element through ProductStatusWithChange.CREATOR; a null list
                    // written by the service returns as null.
                    _res = reply.createTypedArrayList(ProductStatusWithChange.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public ScaleBitmap getBitmapBySessionId(String sessionId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ScaleBitmap _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The session id is the sole argument.
                    data.writeString(sessionId);
                    boolean _status = mRemote.transact(TRANSACTION_getBitmapBySessionId, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getBitmapBySessionId(sessionId);
                    }
                    reply.readException();
                    // The bitmap returns with a presence flag; 0 yields null.
                    if ((0 != reply.readInt())) {
                        _res = ScaleBitmap.CREATOR.createFromParcel(reply);
                    } else {
                        _res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int[] checkLeakedPermissions() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int[] _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_checkLeakedPermissions, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().checkLeakedPermissions();
                    }
                    reply.readException();
                    // createIntArray reads the length then the ints; a null array written by the
                    // service returns as null.
                    _res = reply.createIntArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }
        }

        /**
         * Installs the process-wide fallback Proxy uses when the remote side does not handle a
         * code. A null argument returns false and installs nothing. Because the already-set check
         * runs first, any second call after a successful one throws, even with null:
         * setDefaultImpl(a) returns true, then setDefaultImpl(b) throws IllegalStateException and
         * a stays installed.
         */
        public static boolean setDefaultImpl(IWmAidlInterface impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the installed fallback or null; each Proxy method calls it only after transact
         * has returned false.
         */
        public static IWmAidlInterface getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Default implementation: every call does nothing and returns the type's default value.
     */
    class Default implements IWmAidlInterface {
        /**
         * Returns null, so a Default instance cannot be sent to another process as a binder; it
         * serves in-process use such as the fallback set through setDefaultImpl.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public DetectResult autoDetect() throws RemoteException {
            // Null result, the same value a caller gets when the service itself returns no
            // detection.
            return null;
        }

        @Override
        public void autoProductImage(List<ImageProductBean> itemList, IOnAutoProductImageCallback callback) throws RemoteException {
        }

        @Override
        public int changeCommodityStatus(List<ProductStatusWithChange> productList) throws RemoteException {
            // Returns 0 without doing anything.
            return 0;
        }

        @Override
        public int[] checkLeakedPermissions() throws RemoteException {
            // Null array, the same value a caller receives when the service writes a null array.
            return null;
        }

        @Override
        public void checkSnCodeVerification(String sn, long timestamp, IOnCheckSnCodeVerificationCallback callBack) throws RemoteException {
        }

        @Override
        public void clearTrainedData() throws RemoteException {
        }

        @Override
        public void copyProductImage(IOnDataOperate callback) throws RemoteException {
        }

        @Override
        public void cropCameraBitmap() throws RemoteException {
        }

        @Override
        public int deleteTrainedDataByCode(List<String> productSNs) throws RemoteException {
            return 0;
        }

        @Override
        public DetectResult detectImage(ScaleBitmap scaleBitmap) throws RemoteException {
            return null;
        }

        @Override
        public void downloadDatabaseFromServer(String userId, IOnDataOperate callback) throws RemoteException {
        }

        @Override
        public void downloadFeatureBySn(String sn, IOnDownloadBySnCallback callBack) throws RemoteException {
        }

        @Override
        public void exportData(IOnDataOperate callback) throws RemoteException {
        }

        @Override
        public List<String> getAllCommunicableDevicesIpAddress() throws RemoteException {
            // Null list, not an empty one, so callers iterating the result must check for null.
            return null;
        }

        @Override
        public List<ProductStatusWithChange> getAllLearnedProducts() throws RemoteException {
            return null;
        }

        @Override
        public ScaleBitmap getBitmapBySessionId(String sessionId) throws RemoteException {
            return null;
        }

        @Override
        public String getLocalImagePath(String barcode) throws RemoteException {
            return null;
        }

        @Override
        public boolean getPosActivationStatus() throws RemoteException {
            // Reports not activated without checking anything.
            return false;
        }

        @Override
        public ScaleBitmap getScaleBitmap(boolean needRotate) throws RemoteException {
            return null;
        }

        @Override
        public boolean getScaleSetting() throws RemoteException {
            return false;
        }

        @Override
        public boolean getScaleSettingWithRefParam(ScaleSetting scaleSetting) throws RemoteException {
            // Leaves the passed ScaleSetting untouched, so the caller's object keeps whatever it
            // held before, and returns false.
            return false;
        }

        @Override
        public void imageLearn(int countPerSn, int coverRatio, List<ImageBean> imageArray, boolean onlyCoded) throws RemoteException {
        }

        @Override
        public void imageLearnCancel() throws RemoteException {
        }

        @Override
        public void imageLearnSync(int countPerSn, int coverRatio, List<ImageBean> imageArray, boolean onlyCoded) throws RemoteException {
        }

        @Override
        public void importData(boolean isOverwrite, IOnDataOperate callback) throws RemoteException {
        }

        @Override
        public int init(boolean bbToServerMode, int modelLayer, float recogThreshold) throws RemoteException {
            // Returns 0 without initialising anything; on the fallback path this value comes back
            // from Proxy.init.
            return 0;
        }

        @Override
        public void initPos(String cmcc, String tmid, String devicenumber, IOnBindPosCallback onBindPosCallback) throws RemoteException {
        }

        @Override
        public int initWithCallback(boolean bbToServerMode, int modelLayer, float recogThreshold, IOnDataOperate callback) throws RemoteException {
            return 0;
        }

        @Override
        public int initWithCameraStatus(boolean bbToServerMode, int modelLayer, float recogThreshold, boolean initPos, IOnDataOperate cb) throws RemoteException {
            // Returns 0 and never calls cb, so a caller waiting on the callback gets no status.
            return 0;
        }

        @Override
        public boolean isInitSuccess() throws RemoteException {
            // Reports not initialised.
            return false;
        }

        @Override
        public void openCropPage() throws RemoteException {
        }

        @Override
        public void openRegisterPage() throws RemoteException {
        }

        @Override
        public void openServicePage() throws RemoteException {
        }

        @Override
        public void preLearning(List<ProductMatch> itemList, IOnPreLearningCallback callback) throws RemoteException {
        }

        @Override
        public void probation(IOnProbationCallback callback) throws RemoteException {
        }

        @Override
        public void queryPosByMac(OnQueryPosRegisterInfoCallback callBack) throws RemoteException {
        }

        @Override
        public int saveScaleSetting(ScaleSetting scaleSetting) throws RemoteException {
            // Returns 0 and stores nothing.
            return 0;
        }

        @Override
        public void setCameraId(int cameraId) throws RemoteException {
        }

        @Override
        public void setFeedBack(String recRcdId, String querySuc, String cmntSn, boolean closeCmnt) throws RemoteException {
        }

        @Override
        public void setNoRecommend(String snCodesStr) throws RemoteException {
        }

        @Override
        public void startServer() throws RemoteException {
        }

        @Override
        public void stopServer() throws RemoteException {
        }

        @Override
        public void syncTrainedDataFromTargetDevice(String userId, String posSn, IOnSyncDataCallBack callBack) throws RemoteException {
        }

        @Override
        public void thumbnailsAutoMatch(List<ProductMatch> tempList, IOnAutoMatchCallBack callBack) throws RemoteException {
        }

        @Override
        public void unBindPos(String cmcc, String tmid, IOnUnBindPosCallback onUnBindPosCallback) throws RemoteException {
        }

        @Override
        public void updateDetectData(String[] itemList, IOnDataOperate callback) throws RemoteException {
        }

        @Override
        public void updateLearningData() throws RemoteException {
        }

        /**
         * Does nothing and never invokes the callback.
         */
        @Override
        public void uploadDatabaseToServer(String userId, IOnDataOperate callback) throws RemoteException {
        }
    }
}
