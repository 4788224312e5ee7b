/*
 * Connects to an external product-recognition service through WmSDK in a chain of steps: open
 * binds the service, then initWithCallback, then initPos, then tryOpenCamera. Each step sets its
 * own success flag and, when that flag is already set, skips straight to the next step, so a
 * repeated open resumes at the first step that has not yet succeeded. Each failure and the final
 * success are reported through onMatchListener.onMatchInit, posted via runOnMainThread. Once
 * initPos has succeeded, startMatch runs one autoDetect and reports the matching local
 * ProductModel rows, and markProduct sends feedback tied to the last kept session id. close clears
 * the three flags and unbinds, so the next open runs the whole chain again.
 */
package com.talvatia.pay.device.product.match;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.minevo.wmaidl.IOnBindPosCallback;
import com.minevo.wmaidl.IOnDataOperate;
import com.minevo.wmaidl.IOnPreLearningCallback;
import com.minevo.wmpos.WmSDK;
import com.minevo.wmpos.bean.DetectResult;
import com.minevo.wmpos.bean.ProductMatch;
import com.minevo.wmpos.listener.IOnWmServiceConListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆芒AI识别服务
 */
public class YuanMangMatchService extends BaseMatchService {
    public static final String MATCH_AI_PACKAGE = "com.minevo.wmaidl";

    /**
     * Upper bound on autoDetect attempts in tryOpenCamera, so the loop runs for times 0, 1 and 2
     * at most.
     */
    private final int CAMERA_TRY_OPEN_TIMES = 3;
    /**
     * Set true only by onConnectSuccess, and cleared by onConnectFailed and close.
     */
    private boolean bindServiceSuccess;
    /**
     * Set true only by initWithCallback's onSuccess, and cleared by onFail and close.
     */
    private boolean initWithCallbackSuccess;
    /**
     * Set true only by initPos's bindSuccess and cleared only by close; it gates both startMatch
     * and isCanTask.
     */
    private boolean initPosSuccess;
    /**
     * Time at which mLastSessionId was last replaced; startMatch compares it against a 2000 ms
     * window.
     */
    private long mLastMatchTime;
    /**
     * Start time of the current detection, which startMatch uses to release a stuck isMatching
     * after 3000 ms.
     */
    private long mLastMatchStartTime = 0l;
    /**
     * Session id passed to setFeedBack in markProduct; it stays empty until a detection replaces
     * it.
     */
    private String mLastSessionId;
    public YuanMangMatchService(Context context) {
        super(context);
        mLastMatchTime = System.currentTimeMillis();
        mLastSessionId = "";
    }

    @Override
    public void open() {

        bindService();
    }

    @Override
    protected void workUpload() {
        List<ProductMatch> productMatches = transUploadScaleData();
        WmSDK.getInstance().preLearning(productMatches, new IOnPreLearningCallback.Stub() {

                                    @Override
                                    public void onSuccess(int learningSize) throws RemoteException {
                                        Log.d(String.format("预学习成功，学习的商品数量:%s", learningSize));
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message, int learningSize) throws RemoteException {
                                        Log.d(String.format("预学习失败, code:%s, message:%s, 学习的商品数 量:%s", errorCode, message, learningSize));
                                    }


        });

    }

    /**
     * Walks the ids returned by findProductWithAiMatch, skips any id whose product row is missing,
     * and uses goodsId as a string for the product number (goodsId 1025 becomes "1025"). An empty
     * id array yields an empty list.
     */
    private static List<ProductMatch> transUploadScaleData() {
        List<ProductMatch> productMatchs = new ArrayList<>();
        long[] goodsIdList = SqliteProductManager.getInstance().findProductWithAiMatch();
        for (long goodsId : goodsIdList) {
            ProductModel productModel = SqliteProductManager.getInstance().findProductTable(goodsId);
            if (productModel != null) {
                String productCode = productModel.getGoodsId() + ""; //商品编号
                ProductMatch productMatch = new ProductMatch();
                productMatch.setProductName(productModel.getGoodsName()); //商品名称
                productMatch.setProductNumber(productCode);

                productMatchs.add(productMatch);
            }
        }
        return productMatchs;

    }

    private void bindService() {
        // Already bound, so the bind step is skipped and the chain moves on to the callback init.
        if (bindServiceSuccess) {
            initWithCallback();
            return;
        }
        WmSDK.getInstance().bindService(context, new IOnWmServiceConListener() {
            @Override
            public void onConnectSuccess() {
                bindServiceSuccess = true;
                initWithCallback();
            }

            @Override
            public void onConnectFailed() {
                bindServiceSuccess = false;
                runOnMainThread(() -> {
                    // A bind failure always reports code -1 with a fixed bind-failed message
                    // rather than a mapped SDK code.
                    onMatchListener.onMatchInit(false, -1, I18nUtils.getString(R.string.she_bei_bang_ding_shi_bai));
                }, true);
            }
        });
    }


    private void initWithCallback() {
        // Callback init already done, so the chain goes directly to initPos.
        if (initWithCallbackSuccess) {
            initPos();
            return;
        }
        WmSDK.getInstance().initWithCallback(false, 0, 0.8f, new IOnDataOperate.Stub() {

            @Override
            public void onSuccess() throws RemoteException {
                initWithCallbackSuccess = true;
                initPos();
            }

            @Override
            public void onFail(int errorCode) throws RemoteException {
                initWithCallbackSuccess = false;
                runOnMainThread(() -> {
                    // The SDK error code is turned into localized text; codes not listed in
                    // getErrorMessageByCode get the generic message.
                    onMatchListener.onMatchInit(false, errorCode, getErrorMessageByCode(errorCode));
                }, true);
            }
        });
    }

    private void initPos() {
        // POS already bound in this cycle, so only the camera step is repeated.
        if (initPosSuccess) {
            tryOpenCamera();
            return;
        }
        // The rewrite is stored back into initParam, so later initPos calls send the replaced
        // value as well.
        if ("fyym".equals(initParam.getSocialCode())) {
            initParam.setSocialCode("fyrj");
        }
        // Binds with the device serial from SettingConst.appSn plus the social code and cd key
        // from initParam.
        WmSDK.getInstance().initPos(SettingConst.appSn, initParam.getSocialCode(), initParam.getCdKey(), new IOnBindPosCallback.Stub() {
            @Override
            public void bindLoading() throws RemoteException {

            }

            @Override
            public void bindSuccess() throws RemoteException {
                initPosSuccess = true;
                tryOpenCamera();
            }

            @Override
            public void bindFail(int errorCode, String msg) throws RemoteException {
                // The SDK's own message is passed through unmapped, and initPosSuccess is not
                // changed here.
                runOnMainThread(() -> {
                    onMatchListener.onMatchInit(false, errorCode, msg);
                }, true);
            }
        });
    }


    private void tryOpenCamera() {
        // With no bound device, init is reported as successful without probing the camera;
        // initPosSuccess is already true, so startMatch is allowed.
        if (TextUtils.isEmpty(initParam.getIsBindDevice())) { //非设备
            runOnMainThread(() -> {
                onMatchListener.onMatchInit(true, 0, I18nUtils.getString(R.string.chu_shi_hua_cheng_gong_i));
            }, true);
            return;
        }
        boolean isSuccess = false;
        DetectResult detectResult = null;
        // Stops at the first result with a non-empty session id. Code 2000 switches to camera 0
        // and retries, code 3003 opens the crop page and stops without success, and a null result
        // simply retries. For example, results of 2000, 2000 and 2000 end the loop unsuccessful
        // and report 2000.
        for (int times = 0; times < CAMERA_TRY_OPEN_TIMES; times++) {
            detectResult = WmSDK.getInstance().autoDetect();
            if (detectResult != null) {
                Log.d("tryOpenCamera,times=" + times + ",errorCode=" + detectResult.getErrorCode() + "sessionId=" + detectResult.getSessionId());
                if (!TextUtils.isEmpty(detectResult.getSessionId())) {
                    isSuccess = true;
                    break;
                }
                if (detectResult.getErrorCode() == 2000) {
                    WmSDK.getInstance().setCameraId(0);
                }
                if (detectResult.getErrorCode() == 3003) {
                    WmSDK.getInstance().openCropPage();
                    break;
                }

            }
        }
        if ((!isSuccess)) {
            // Only the last attempt's result is kept, so attempts of 2000, 2000 and then null
            // report -1, which maps to the generic message.
            int errorCode = detectResult == null ? -1 : detectResult.getErrorCode();
            runOnMainThread(() -> {
                onMatchListener.onMatchInit(false, errorCode, getErrorMessageByCode(errorCode));
            }, true);
        } else {
            runOnMainThread(() -> {
                onMatchListener.onMatchInit(true, 0, I18nUtils.getString(R.string.chu_shi_hua_cheng_gong_i));
            }, true);
        }

    }

    @Override
    public void startMatch(double money, boolean callback) {
        // First gate: without a successful initPos, the call fails at once and no detection runs.
        if (!initPosSuccess) {
            runOnMainThread(() -> {
                onMatchListener.onMatchStart(false, I18nUtils.getString(R.string.shi_bie_fu_wu_bu_ke_yong_i));
            }, true);
            Log.d("startMatch fail,服务不可用");
            return;
        }
        boolean scaleSetting = WmSDK.getInstance().getScaleSetting();
        // With no scale setting, the failure is reported and the crop page is opened so an area
        // can be configured before the next attempt.
        if (!scaleSetting) {
            runOnMainThread(() -> {
                onMatchListener.onMatchStart(false, I18nUtils.getString(R.string.wei_she_zhi_shi_bie_qu_yu));
            }, true);
            WmSDK.getInstance().openCropPage();
            return;
        }
        // A second call during a detection never starts a new one. When at least 3000 ms have
        // passed, it clears the flag and reports a null result so the following call can detect.
        // For example, with a start at 10000 ms, a call at 12500 only logs, while a call at 13000
        // clears the flag.
        if (isMatching) {
            //超过3s没有返回结果重试
            if (System.currentTimeMillis() - mLastMatchStartTime >= 3000) {
                isMatching = false;
                runOnMainThread(() -> {
                    onMatchListener.onMatchResult(null);
                }, true);
            }

            Log.d("startMatch fail,正在识别中");
            return;
        }
        // The start is reported before autoDetect runs, and the detection then executes
        // synchronously on the calling thread.
        runOnMainThread(() -> {
            onMatchListener.onMatchStart(true, I18nUtils.getString(R.string.cheng_gong_i));
        }, true);
        mLastMatchStartTime = System.currentTimeMillis();
        isMatching = true;
        DetectResult detectResult = WmSDK.getInstance().autoDetect();
        // A null detection clears isMatching and reports a null result, so the next call can
        // detect again.
        if (detectResult == null) {
            isMatching = false;
            runOnMainThread(() -> {
                onMatchListener.onMatchResult(null);
            }, true);
            return;
        }


        // Code 2000 switches the camera for later detections, but this result is still processed
        // below.
        if (detectResult.getErrorCode() == 2000) {
            WmSDK.getInstance().setCameraId(0);
        }

        // The log block is opened here, filled with the session and per-product lines, and closed
        // by packageLogEnd before the result is posted.
        StringBuffer logBuffer = new StringBuffer();
        DeviceLogUtils.packageLogStart(logBuffer, "aiOnEventMatching");
        DeviceLogUtils.packageLog(logBuffer, "sessionId=" + detectResult.getSessionId()
                + " productIds=[" + StringUtil.arrayToStr(detectResult.getProductIds(), ",") + "]");

        //2s内的连续识别过来的sessionId为空，避免覆盖上一个会话id
        if (System.currentTimeMillis() - mLastMatchTime > 2000 || !TextUtils.isEmpty(detectResult.getSessionId())) {
            mLastSessionId = detectResult.getSessionId();
            mLastMatchTime = System.currentTimeMillis();
        }

        // Each recognised id is looked up by its AI code, and the SDK's order is kept. Ids without
        // a local product are logged with an empty name and left out of the result, and a null or
        // empty list reports an empty list rather than null.
        List<String> plus = detectResult.getProductIds();
        List<ProductModel> productModels = new ArrayList<>(10);
        if (plus != null && !plus.isEmpty()) {
            for (String productId : plus) {
                ProductModel productModel = SqliteProductManager.getInstance().findProductWithAiCode(productId);
                String productName = "";
                if (productModel != null) {
                    productName = productModel.getGoodsName();
                    productModels.add(productModel);
                }
                DeviceLogUtils.packageLog(logBuffer, "识别商品结果：plu=" + productId + " " + productName);
            }
        }
        DeviceLogUtils.packageLogEnd(logBuffer, Log);

        runOnMainThread(() -> {
            onMatchListener.onMatchResult(productModels);
            // isMatching is cleared only inside the posted runnable after the listener runs, so a
            // startMatch arriving before then still sees a detection in progress.
            isMatching = false;
        }, true);

    }

    /**
     * 反馈商品信息
     *
     * @param money
     * @param model
     */
    @Override
    public void markProduct(double money, ProductModel model) {
        // Feedback goes to mLastSessionId, which may belong to an earlier detection under the 2000
        // ms rule. model is dereferenced, so it must be non-null.
        WmSDK.getInstance().setFeedBack(mLastSessionId, model.getGoodsId() + "", model.getGoodsName(), false);
    }

    @Override
    public void showUI(int type) {
        // 1 opens the crop-area page and 2 the service page; any other value does nothing.
        switch (type) {
            case 1:
                WmSDK.getInstance().openCropPage();
                break;
            case 2:
                WmSDK.getInstance().openServicePage();
                break;
        }
    }

    @Override
    public boolean isCanTask() {
        // True only after initPos has succeeded since the last close.
        return initPosSuccess;
    }

    @Override
    public void close() {

        // Clearing all three flags makes the next open rerun bind, callback init and initPos.
        // isMatching and mLastSessionId are left as they are.
        bindServiceSuccess = false;
        initWithCallbackSuccess = false;
        initPosSuccess = false;
        WmSDK.getInstance().unbindService();
    }


    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    /**
     * 2003 and 2004 share one message. Any code not listed, including the -1 used when
     * tryOpenCamera ends on a null result, gets the generic unknown-error text.
     */
    private String getErrorMessageByCode(int errorCode) {
        String errorMsg = "";
        switch (errorCode) {
            // 初始化失败
            case 1001:
                errorMsg = I18nUtils.getString(R.string.chu_shi_hua_shi_bai);
                break;
            // 模型初始化失败
            case 1002:
                errorMsg = I18nUtils.getString(R.string.mo_xing_chu_shi_hua_shi_bai);
                break;
            // 识别的bitmap为空
            case 1003:
                errorMsg = I18nUtils.getString(R.string.shi_bie_de_bitmapwei_kong);
                break;
            // 获取图片信息失败
            case 1004:
                errorMsg = I18nUtils.getString(R.string.huo_qu_tu_pian_xin_xi_shi_bai);
                break;
            // 图片转化失败
            case 1005:
                errorMsg = I18nUtils.getString(R.string.tu_pian_zhuan_hua_shi_bai);
                break;
            // 新品写入失败
            case 1010:
                errorMsg = I18nUtils.getString(R.string.xin_pin_xie_ru_shi_bai);
                break;
            // 获取模型版本号失败
            case 1011:
                errorMsg = I18nUtils.getString(R.string.huo_qu_mo_xing_ban_ben_hao_shi_bai);
                break;
            // 请前往识别服务应用，修改摄像头设置
            case 2000:
                errorMsg = I18nUtils.getString(R.string.qing_qian_wang_shi_bie_fu_wu_ying_yong_fxi_tong_xin_xi_fxiu_gai_she_xiang_tou_she_zhi_dtong_shi_she_zhi_shi_bie_qu_yu);
                break;
            // wmkey密钥文件不存在
            case 2001:
                errorMsg = I18nUtils.getString(R.string.wmkeywmmi_yao_wen_jian_bu_cun_zai);
                break;
            // wmkeypem密钥文件不存在
            case 2002:
                errorMsg = I18nUtils.getString(R.string.wmkeypemmi_yao_wen_jian_bu_cun_zai);
                break;
            // 解密失败
            case 2003:
            case 2004:
                errorMsg = I18nUtils.getString(R.string.jie_mi_shi_bai);
                break;
            // 模型识别失败
            case 2005:
                errorMsg = I18nUtils.getString(R.string.mo_xing_shi_bie_shi_bai);
                break;
            // 没有租户
            case 2006:
                errorMsg = I18nUtils.getString(R.string.mei_you_zu_hu);
                break;
            // 未完成学习数据初始化
            case 2007:
                errorMsg = I18nUtils.getString(R.string.wei_wan_cheng_xue_xi_shu_ju_chu_shi_hua);
                break;
            // 本地未找到snCode
            case 2008:
                errorMsg = I18nUtils.getString(R.string.ben_di_wei_zhao_dao_sncode);
                break;
            // 待识别图片为空
            case 2009:
                errorMsg = I18nUtils.getString(R.string.dai_shi_bie_tu_pian_wei_kong);
                break;
            // 裁剪参数不规范
            case 3001:
                errorMsg = I18nUtils.getString(R.string.cai_jian_can_shu_bu_gui_fan);
                break;
            // 裁剪比例不规范
            case 3002:
                errorMsg = I18nUtils.getString(R.string.cai_jian_bi_li_bu_gui_fan);
                break;
            // 未设置相机裁剪区域，请在识别服务应用中设置识别区域
            case 3003:
                errorMsg = I18nUtils.getString(R.string.wei_she_zhi_xiang_ji_cai_jian_qu_yu_dqing_zai_shi_bie_fu_wu_ying_yong_fshi_bie_qu_yu_dshe_zhi_shi_bie_qu_yu);
                break;
            // 抓取相机图片失败
            case 3004:
                errorMsg = I18nUtils.getString(R.string.zhua_qu_xiang_ji_tu_pian_shi_bai);
                break;
            // 检测到空盘
            case 3005:
                errorMsg = I18nUtils.getString(R.string.jian_ce_dao_kong_pan);
                break;
            // 检测到混称
            case 3006:
                errorMsg = I18nUtils.getString(R.string.jian_ce_dao_hun_cheng);
                break;
            // 数据库文件不存在
            case 4001:
                errorMsg = I18nUtils.getString(R.string.shu_ju_ku_wen_jian_bu_cun_zai);
                break;
            // 接口传入参数非法
            case 4002:
                errorMsg = I18nUtils.getString(R.string.jie_kou_chuan_ru_can_shu_fei_fa);
                break;
            // WMService本地服务连接失败
            case 4003:
                errorMsg = I18nUtils.getString(R.string.wmserviceben_di_fu_wu_lian_jie_shi_bai);
                break;
            // 本机已有学习数据，不需要重复导入
            case 4004:
                errorMsg = I18nUtils.getString(R.string.ben_ji_yi_you_xue_xi_shu_ju_d_bu_xu_yao_zhong_fu_dao_ru);
                break;
            // 后台正在执行耗时任务
            case 4005:
                errorMsg = I18nUtils.getString(R.string.hou_tai_zheng_zai_zhi_xing_hao_shi_ren_wu);
                break;
            // 后台任务正在运行中
            case 4008:
                errorMsg = I18nUtils.getString(R.string.hou_tai_ren_wu_zheng_zai_yun_xing_zhong);
                break;
            // 本机已有学习数据，无需下载
            case 4007:
                errorMsg = I18nUtils.getString(R.string.ben_ji_yi_you_xue_xi_shu_ju_dwu_xu_xia_zai);
                break;
            // 缺少存储权限
            case 5001:
                errorMsg = I18nUtils.getString(R.string.que_shao_cun_chu_quan_xian);
                break;
            // 缺少摄像头权限
            case 5002:
                errorMsg = I18nUtils.getString(R.string.que_shao_she_xiang_tou_quan_xian);
                break;
            // 缺少发送通知权限
            case 5003:
                errorMsg = I18nUtils.getString(R.string.que_shao_fa_song_tong_zhi_quan_xian);
                break;

            // 该SN码不存在
            case 65014:
                errorMsg = I18nUtils.getString(R.string.gai_snma_bu_cun_zai);
                break;
            // 该SN码未绑定
            case 65027:
                errorMsg = I18nUtils.getString(R.string.gai_snma_wei_bang_ding);
                break;
            // 该SN码已被其他设备绑定
            case 65028:
                errorMsg = I18nUtils.getString(R.string.gai_snma_yi_bei_qi_ta_she_bei_bang_ding);
                break;
            // 该SN码未绑定，无需解绑
            case 65019:
                errorMsg = I18nUtils.getString(R.string.gai_snma_wei_bang_ding_dwu_xu_jie_bang);
                break;
            // 该SN码不属于该租户
            case 65024:
                errorMsg = I18nUtils.getString(R.string.gai_snma_bu_shu_yu_gai_zu_hu);
                break;
            // 该POS的MAC地址绑定过其他设备
            case 65006:
                errorMsg = I18nUtils.getString(R.string.gai_posde_macdi_zhi_bang_ding_guo_qi_ta_she_bei);
                break;
            // 该POS的MAC地址和服务器记录的MAC地址不一致
            case 65017:
                errorMsg = I18nUtils.getString(R.string.gai_posde_macdi_zhi_he_fu_wu_qi_ji_lu_de_macdi_zhi_bu_yi_zhi);
                break;
            // 使用已到期
            case 65021:
                errorMsg = I18nUtils.getString(R.string.shi_yong_yi_dao_qi);
                break;
            // 找不到指定的POS机
            case 66001:
                errorMsg = I18nUtils.getString(R.string.zhao_bu_dao_zhi_ding_de_posji);
                break;
            default:
                errorMsg = I18nUtils.getString(R.string.wei_zhi_yi_chang);
        }
        return errorMsg;
    }
}
