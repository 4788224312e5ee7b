/*
 * Drives a separately installed recognition plugin through a bound Android service. open checks
 * that the plugin package is installed and binds to it. When the binder arrives, sdkInit sends the
 * company credentials, and the remote aiInitResult callback sets initSuccess, uploads the product
 * catalogue on success and reports through onMatchInit. After that, isCanTask gates startMatch,
 * markProduct, showUI and workUpload, which all call into the binder. aiOnEventMatching stores a
 * matching tag, which markProduct sends back with the chosen product and then clears.
 */
package com.talvatia.pay.device.product.match;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.talvatia.pay.ai.FyAIProvider;
import com.talvatia.pay.ai.FyAIRemoteCallback;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 富友商品识别客服端
 */
public class FyMatchService extends BaseMatchService {

    /**
     * 商品识别插件
     */
    public static final String FY_MATCH_AI_PACKAGE = "com.talvatia.pay.ai";

    /**
     * 初始化完成
     */
    private boolean initSuccess = false;

    /**
     * 获取实例
     */
    private FyAIProvider mService;

    /**
     * 上次更新识别标识的时间
     */
    private long lastTime = System.currentTimeMillis();

    /**
     * 商品识别标识
     */
    private String matchResultTag = "";

    /**
     * 插件是否安装
     */
    private boolean isPlugInstall = false;

    /**
     * 最后一次识别时间
     */
    private long lastMatchingTime = 0;

    /**
     * Set while an aiInitSdk request is outstanding; cleared when aiInitResult arrives or when the
     * request throws.
     */
    private boolean isIniting = false;

    /**
     * True only after bindService accepted the bind. close unbinds only when this is set, so
     * unbindService is not called for a connection that was never bound.
     */
    private boolean isBound = false;


    @Override
    public boolean isCanTask() {
        // Needs both a live binder and a successful init result; once onServiceDisconnected or
        // close clears mService this becomes false, whatever initSuccess holds.
        return mService != null
                && initSuccess;
    }

    public FyMatchService(Context context) {
        super(context);
    }

    @Override
    public void open() {
        Log.d("start open , initSuccess=" + initSuccess + " mService=" + mService);
        // 连接AI插件
        checkPlugInstall();

        // The package check runs on every open, so a plugin installed or removed since the last
        // call is noticed here. When the plugin is missing, the listener gets a failed init with
        // code 0 and nothing is bound.
        if (!hasInstallPlug()) {
            // 提醒安装插件
            if (onMatchListener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onMatchListener.onMatchInit(false, 0, I18nUtils.getString(R.string.cha_jian_wei_an_zhuang_dqing_xian_an_zhuang_i));
                    }
                });
            }
            return;
        }
        // Already bound and initialised: success is reported again and init is not run a second
        // time.
        if (isCanTask()) {
            if (onMatchListener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onMatchListener.onMatchInit(true, 0, I18nUtils.getString(R.string.chu_shi_hua_cheng_gong_i));
                    }
                });
            }
            return;
        }

        // A binder whose init failed retries sdkInit on the existing connection instead of binding
        // again.
        if (mService != null) {
            sdkInit();
            return;
        }

        Log.d(" open 发起初始化 mServiceConnection");
        // Intent、Bundle、ContentProvider存放数据的长度不能够超过1M
        Bundle bundle = new Bundle();
        // initParam must have been set through setInitParam before open reaches this point, or
        // this dereference throws.
        bundle.putString("companyName", initParam.getCompanyName());

        Intent intent = new Intent("com.talvatia.pay.ai.service.FyAIService");
        intent.setPackage(FY_MATCH_AI_PACKAGE);
        intent.putExtras(bundle);

        // The result only says whether the bind request was accepted. The binder, and with it
        // sdkInit, arrives later in onServiceConnected on the main thread.
        isBound = context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 检查插件安装
     */
    private void checkPlugInstall() {

        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is absent; the catch leaves packageInfo null,
            // and the check below then treats the plugin as not installed.
            packageInfo = context.getPackageManager().getPackageInfo(FY_MATCH_AI_PACKAGE, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (packageInfo == null || packageInfo.applicationInfo == null) {
            Log.d("监测到插件：" + FY_MATCH_AI_PACKAGE + " 未安装！");
            isPlugInstall = false;
        } else {
            Log.d("监测到插件：" + FY_MATCH_AI_PACKAGE + " 已安装，name=" + packageInfo.applicationInfo.name
                    + " version=" + packageInfo.versionName + " versionCode=" + packageInfo.versionCode);
            isPlugInstall = true;
        }

    }

    @Override
    public boolean hasInstallPlug() {
        return isPlugInstall;
    }

    /**
     * Releases the SDK, unbinds the service connection and drops the binder. initSuccess is
     * not reset here.
     */
    @Override
    public void close() {
        Log.d("close 释放");
        // aiRelease is attempted while the binder is still usable, before unbinding; a failure
        // there is only logged and does not stop the unbind.
        try {
            if (mService != null) {
                mService.aiRelease();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isBound) {
            try {
                context.unbindService(mServiceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isBound = false;
        }
        // With the binder gone isCanTask is false, so later calls report the service as
        // unavailable until open binds again.
        mService = null;
    }


    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    /**
     * 发起初始化操作
     */
    private void sdkInit() {
        // Requires a non-null mService; both callers, open and onServiceConnected, reach this only
        // after a binder exists.
        isIniting = true;
        Log.d("发起插件初始化");
        try {
            // Credentials are sent as a string map. If the binder call throws, isIniting is
            // cleared and the error is only logged, so no onMatchInit follows.
            Map<String, String> map = new HashMap<>();
            map.put("companyName", initParam.getCompanyName());
            map.put("socialCode", initParam.getSocialCode());
            map.put("socialKey", initParam.getSocialKey());
            map.put("cdKey", initParam.getCdKey());
            mService.aiInitSdk(map, aiRemoteCallback);
        } catch (Exception e) {
            Log.e("excuteFyAIAction error ", e);
            isIniting = false;
            return;
        }
    }

    /**
     * 获取连接实例
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        public void onServiceDisconnected(ComponentName name) {
            Log.d("onServiceDisconnected");
            // Loss of the plugin process clears the binder but leaves isBound set, so a later
            // close still unbinds.
            mService = null;
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the raw binder in the generated proxy, and init starts right away,
            // so open needs no separate init call after binding.
            mService = FyAIProvider.Stub.asInterface(service);
            Log.d("onServiceConnected mService = " + mService);
            // 获取实现
            sdkInit();
        }
    };

    @Override
    public void workUpload() {
        // Unlike most results in this class, upload failures are sent on the calling thread
        // instead of being posted to the main handler.
        if (!isCanTask()) {
            if (onMatchListener != null) {
                onMatchListener.onMatchUpload(false, I18nUtils.getString(R.string.shi_bie_fu_wu_bu_ke_yong_i));
            }
            Log.d("workUpload fail,服务不可用");
            return;
        }
        List<Map<String, Object>> list = new LinkedList<>();
        applyProductList(list);
        // An empty catalogue is reported as a failure and nothing is sent. This covers both no
        // products flagged for recognition and no rows found for those ids.
        if (list.isEmpty()) {
            Log.d("workUpload fail,上传的商品列表为空");
            if (onMatchListener != null) {
                onMatchListener.onMatchUpload(false, I18nUtils.getString(R.string.shang_chuan_de_shang_pin_lie_biao_wei_kong_i));
            }
            return;
        }
        Log.d("workUpload 上传商品数量：" + list.size());
        try {
            // Success is not reported here; only a RemoteException produces an onMatchUpload call.
            // This also runs on a binder thread when it is reached from aiInitResult.
            mService.aiUploadScaleData(true, list);
        } catch (RemoteException e) {
            Log.e("workUpload 上传商品列表异常", e);
            // 远程异常
            if (onMatchListener != null) {
                onMatchListener.onMatchUpload(false, I18nUtils.getString(R.string.shang_chuan_shang_pin_lie_biao_shi_bai_i));
            }
        }
    }

    /**
     * 将商品数据按副柜需求加载
     */
    private void applyProductList(List<Map<String, Object>> list) {
        // 加载商品
        long[] goodsIds = SqliteProductManager.getInstance().findProductWithAiMatch();
        for (long goodsId : goodsIds) {
            ProductModel productModel = SqliteProductManager.getInstance().findProductTable(goodsId);
            // Ids whose product row cannot be loaded are skipped without a report.
            if (productModel == null) {
                continue;
            }
            // The plu is the goods id as a decimal string, so goods id 1024 becomes "1024".
            // aiOnEventMatching later maps plu strings back to products through
            // findProductWithAiCode.
            String plu = productModel.getGoodsId() + "";
            Map<String, Object> data = new HashMap<>();
            data.put("plu", plu);
            data.put("isOn", "1");
            data.put("itemName", productModel.getGoodsName());

            data.put("isLock", "0");
            data.put("itemCode", productModel.getBarCode());
            // 重量商品：0-称重商品  1-计件商品
            data.put("unitType", productModel.isWeighGoods() ? 0 : 1);
            // 商品类型:   0-正常商品
            data.put("itemType", "0");

            data.put("pinyin", productModel.getGoodsNameEn());
            // 按1Kg上传
            double count = AmtHelps.kgToUnitCount(productModel.getStockUnit(), 1.0);
            // count is AmtHelps.kgToUnitCount of 1.0 kg in the product's stock unit, so the
            // uploaded unitPrice is goodsTotalAmt of the discount price for that 1.0 kg quantity.
            // This applies to weighed and counted goods alike.
            data.put("unitPrice", AmtHelps.goodsTotalAmt(productModel.getDiscountPrice(), count));
            list.add(data);
        }
    }

    /**
     * Plugin callbacks arrive on binder threads, which is why each listener call below is posted
     * to mainHandler.
     */
    private FyAIRemoteCallback aiRemoteCallback = new FyAIRemoteCallback.Stub() {
        @Override
        public void aiInitResult(int i, String s) throws RemoteException {
            Log.d("aiInitResult code=" + i + " message=" + s);
            // 初始化成功
            initSuccess = i == 0;
            isIniting = false;
            // 更新商品
            if (initSuccess) {
                FyMatchService.this.uploadProducts();
            } else {
                configError = s;
            }
            if (onMatchListener != null) {
                // 申请权限
                if (103 == i) {
                    try {
                        Log.d("申请权限，打开应用：com.talvatia.pay.ai");
                        Intent intentReq = new Intent("com.fuioupay.ai.permission");
                        intentReq.putExtra("companyName", initParam.getCompanyName());
                        context.startActivity(intentReq);
                    } catch (Exception e) {
                        Log.e("申请权限打开应用失败", e);
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // initSuccess is read when the runnable runs and is passed together with
                        // the raw code and message.
                        onMatchListener.onMatchInit(initSuccess, i, s);
                    }
                });
            }
        }

        @Override
        public void aiUpdateResult(int i, String s) throws RemoteException {
            Log.d("aiUpdateResult code=" + i + " message=" + s);
        }

        @Override
        public void aiMarkResult(int i, String s) throws RemoteException {
            Log.d("aiMarkResult code=" + i + " message=" + s);
            // A mark counts as successful only for code 0, and the result goes out through
            // matchMarkResult like the local failures in markProduct.
            matchMarkResult(i == 0, s);
        }

        @Override
        public void aiOnEventMatching(List<String> plus, String tag, String imgPath) throws RemoteException {
            StringBuffer buffer = new StringBuffer();
            DeviceLogUtils.packageLogStart(buffer, "aiOnEventMatching");
            DeviceLogUtils.packageLog(buffer, "matchingTag=" + tag + " plus=[" + StringUtil.arrayToStr(plus, ",") + "] imgPath=" + imgPath);
            long currentTime = System.currentTimeMillis();
            // The stored tag is replaced when the event carries a non-empty tag or when more than
            // 2000 ms have passed since the last replacement. For example, an empty tag 1500 ms
            // after a tagged event keeps the earlier tag for markProduct, while one at 2500 ms
            // overwrites it with empty.
            if (currentTime - lastTime > 2000 || !TextUtils.isEmpty(tag)) {
                matchResultTag = tag;
                lastTime = currentTime;
            }
            // 转换成识别的商品
            List<ProductModel> productModels = new ArrayList<>(10);
            // A plu with no matching product is logged with an empty name and left out, so the
            // listener may receive an empty list.
            if (plus != null && plus.size() > 0) {
                for (String itemPlu : plus) {
                    ProductModel productModel = SqliteProductManager.getInstance().findProductWithAiCode(itemPlu);
                    String goodsName = "";
                    if (productModel != null) {
                        goodsName = productModel.getGoodsName();
                        productModels.add(productModel);
                    }
                    DeviceLogUtils.packageLog(buffer, "识别商品结果：plu=" + itemPlu + " " + goodsName);
                }
            }
            DeviceLogUtils.packageLogEnd(buffer, Log);
            if (onMatchListener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onMatchListener.onMatchResult(productModels);
                        // isMatching is cleared on the main thread only after the listener has the
                        // results, and only when a listener exists. Without one it stays set until
                        // the 3000 ms timeout in startMatch resets it.
                        isMatching = false;
                    }
                });
            }
        }
    };

    @Override
    public void startMatch(double weightKg, boolean isLearn) {

        // Failures here call the listener directly on the caller's thread rather than posting to
        // the main handler.
        if (!isCanTask()) {
            if (onMatchListener != null) {
                onMatchListener.onMatchStart(false, I18nUtils.getString(R.string.shi_bie_fu_wu_bu_ke_yong_i));
            }
            Log.d("startMatch fail,服务不可用");
            return;
        }
        // A request made while one is running is refused. If the running request started 3000 ms
        // or more ago, it is abandoned: isMatching is cleared and the listener gets
        // onMatchResult(null). This call still returns without matching, so the caller must call
        // again.
        if (isMatching) {

            if (System.currentTimeMillis() - lastMatchingTime >= 3000) {
                isMatching = false;
                if (onMatchListener != null) {
                    onMatchListener.onMatchResult(null);
                }
            }
            Log.d("startMatch fail,正在识别中");
            return;
        }

        // 换算成克
        int weightG = (int) AmtHelps.kgToUnitCount("g", weightKg);
        // The cast truncates the converted gram value, so a fractional result such as 250.9 is
        // sent as 250.
        Log.d("weight start weightG=" + weightG + " weightKG=" + weightKg);
        // 构建重要参数
        Map<String, Object> param = new HashMap<String, Object>();
        // 重量
        param.put("weight", weightG);
        // 识别类型
        param.put("type", 1);
        // 是否摄像头录制，学习模式
        param.put("isLearnMode", true);
        // 是否稳定状态
        param.put("stable", 1);
        // onMatchStart(true) is sent before aiMatching, so a RemoteException follows it with a
        // second onMatchStart(false). isMatching and lastMatchingTime are set before the call, so
        // the 3000 ms timeout is measured from here.
        try {
            if (onMatchListener != null) {
                onMatchListener.onMatchStart(true, I18nUtils.getString(R.string.cheng_gong_i));
            }
            lastMatchingTime = System.currentTimeMillis();
            isMatching = true;
            mService.aiMatching(param);
        } catch (RemoteException e) {
            Log.e("发起识别商品 异常", e);
            isMatching = false;
            if (onMatchListener != null) {
                onMatchListener.onMatchStart(false, I18nUtils.getString(R.string.fa_qi_shi_bie_shi_bai_i));
            }
        }
    }

    @Override
    public void markProduct(double weightKg, ProductModel productModel) {
        // Every outcome, including these local failures, reaches the listener through
        // matchMarkResult on the main thread.
        if (!isCanTask()) {
            Log.d("markProduct fail,服务不可用");
            matchMarkResult(false, I18nUtils.getString(R.string.shi_bie_fu_wu_bu_ke_yong_i));
            return;
        }
        if (productModel == null) {
            Log.d("markProduct fail ， productModel == null");
            matchMarkResult(false, I18nUtils.getString(R.string.biao_ji_de_shang_pin_bu_neng_wei_kong_i));
            return;
        }
        if (productModel.isParseJson == false) {
            // The product's JSON is parsed on demand before isWeighGoods and getStockUnit are read
            // below.
            productModel.parseWithJSON();
        }
        boolean isWeighGoods = productModel.isWeighGoods();
        String plu = productModel.getGoodsId() + "";

        // 称重商品按库存单位换算数量，其余为1
        double count = isWeighGoods ? AmtHelps.kgToUnitCount(productModel.getStockUnit(), weightKg) : 1;
        // 换算成克
        int weightG = (int) AmtHelps.kgToUnitCount("g", weightKg);
        Log.d("markProduct start matchResultTag=" + matchResultTag
                + " goodsId=" + productModel.getGoodsId()
                + " plu=" + plu + " name=" + productModel.getGoodsName() + " weightG=" + weightG + " count=" + count + " isWeighGoods=" + isWeighGoods);

        // Marking goes ahead without a tag; an empty matchingTag is then sent.
        if (TextUtils.isEmpty(matchResultTag)) {
            Log.d("发起标记 ⚠️警告 matchResultTag=null");
        }
        // 构建重要参数
        Map<String, Object> param = new HashMap<String, Object>();
        // 标记识别标识
        param.put("matchingTag", matchResultTag + "");
        // 识别类型：标记
        param.put("type", 4);
        // 校准商品重量，单位g
        param.put("weight", weightG);
        // 商品编号
        param.put("plu", plu);
        // 商品名称
        param.put("productName", productModel.getGoodsName());
        // The outcome of aiMark arrives later in aiMarkResult. The tag is cleared after this block
        // whether the call succeeded or threw, so each stored tag is sent with at most one mark.
        try {
            Log.d("发起标记：" + param);
            mService.aiMark(param);
        } catch (RemoteException e) {
            Log.e("发起标记商品：" + productModel.getGoodsName() + " 异常", e);
            matchMarkResult(false, I18nUtils.getString(R.string.fa_qi_shi_bie_shi_bai_i));
        }
        // 重置匹配消息
        matchResultTag = "";
    }

    /**
     * 显示商品插件
     */
    @Override
    public void showUI(int type) {
        // Does nothing when the service is unavailable. Otherwise type is passed to aiShowUI
        // unchanged, and a binder failure is only logged.
        if (!isCanTask()) {
            Log.d("markProduct fail,服务不可用");
            return;
        }
        try {
            mService.aiShowUI(type);
        } catch (RemoteException e) {
            Log.e("aiShowUI：异常", e);
        }
    }

    private void matchMarkResult(final boolean success, final String msg) {

        // Without a listener the result is dropped; with one it is posted, so onMatchMark runs on
        // the main thread.
        if (onMatchListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onMatchListener.onMatchMark(success, msg);
                }
            });
        }
    }
}
