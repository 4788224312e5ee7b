/*
 * Builds request parameters for the KDS client and sends them through the shared HttpManager, to
 * the offline base URL, the cloud config URL or the SP data URL. init must run first: it installs
 * the config and a network listener whose httpResponse hook receives request results, and only
 * then initialises the manager. Request methods resolve a base URL through getUrl, which also
 * stamps the request tag that httpResponse later compares. When no base URL is set, they answer
 * the callback with a local failure status. Parameter builders read the logged-in user from
 * LoginCtrl and static values from LMAppConfig.
 */
package com.talvatia.pay.kds.htttp;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.FyHttpConfig;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.OnNetworkChangeListener;
import com.talvatia.pay.kds.ActivityManager;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.MyApplication;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.manager.UserLoginManager;
import com.talvatia.pay.kds.model.UserModel;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.kds.utils.LanScanner;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Locale;

/**
 * @function：网络工具类
 */
public class HttpUtils {

    private static boolean addHeader = false;
    /**
     * Counts 100001 responses from non-login requests since the last response that reached the
     * reset branch in httpResponse; volatile so the value is visible across threads.
     */
    private static volatile long keyErrorCount = 0;

    /**
     * 初始化HTTP管理器及网络状态监听
     */
    public static void init(Context context) {
        FyHttpConfig httpConfig = new FyHttpConfig();
        HttpManager instance = HttpManager.getInstance();

        instance.setConfig(httpConfig);
        instance.setOnNetworkChangeListener(new OnNetworkChangeListener() {
            @Override
            public void onOfflineError(boolean hasWifi, boolean hasEth) {
                // Marks the server unreachable; no handler in this listener sets it back to true.
                LMAppConfig.isConnectServer = false;
            }

            @Override
            public void onNetworkHttpWifi(boolean hasWifi) {
            }

            @Override
            public void onNetworkEthChange(boolean hasEth) {
            }

            @Override
            public void onNetworkChange(boolean hasWifi, boolean hasEth) {
                // Remembered in the static fields declared after getUrl.
                lastHasEth = hasEth;
                lastHasWifi = hasWifi;

                MyApplication.applicaiton.setNetWork(hasWifi, hasEth, false);
            }

            /**
             * 请求结果回调：处理网络错误、验签失败及未登录
             */
            @Override
            public synchronized void httpResponse(HttpStatus status) {
                if (status == null)
                    return;

                String tag = status.tag;

                if (status.httpCode < 0) { // 网络连接错误，重新尝试连接最优网络模式
                    HttpManager.getInstance().checkBestNetwork();
                } else if (!HttpUri.LOGIN.value.equals(status.tag) && "100001".equals(status.code)) { // Key验证失败
                    keyErrorCount++;
                    if (keyErrorCount >= 3) {
                        XLog.e("---------------验签失败超过【" + keyErrorCount + "】次，注销登录信息，关闭程序---------------");
                        ActivityManager.getInstance().appErrorRestart(true, I18nUtils.getString(R.string.ying_yong_cheng_xu_xu_yao_zhong_qi_dqing_zhong_xin_da_kai_ying_yong_emcuo_wu_yuan_yin_bkeyerrorn));
                        return;
                    }
                    // Below the limit, asks UserLoginManager for the key again.
                    UserLoginManager.getInstance().getKeyNoCheck(false, true, false, false, null);
                } else if ("SAAS100004".equals(status.code)) {
                    ActivityManager.getInstance().appErrorRestart(true,
                            I18nUtils.getString(R.string.qing_zhong_xin_da_kai_ying_yong_bing_deng_lu_i));
                } else {
                    // Any other result, success included, resets the key error count.
                    keyErrorCount = 0;
                }
            }
        });
        // The manager is initialised only after its config and listener are in place.
        HttpManager.getInstance().init(context);
    }

    /**
     * Sets httpParams.tag to the URI value as a side effect, and httpResponse compares that tag
     * with the login URI. A null base falls back to the offline URL; an empty base yields an empty
     * string, which callers treat as not connected.
     */
    private static String getUrl(String offlineUrl, HttpUri httpUri, HttpParams httpParams) {
        httpParams.tag = httpUri.value;

        if (offlineUrl == null) {
            offlineUrl = LMAppConfig.getOfflineUrl();
        }

        if (TextUtils.isEmpty(offlineUrl)) {
            return "";
        }
        return offlineUrl + httpUri.toString();
    }

    private static boolean lastHasEth;
    private static boolean lastHasWifi;

    /**
     * On an empty URL the callback, if any, gets a local failure with code 000001 and nothing is
     * sent. Params are MAC-signed with LMAppConfig.signKey only after the URL check and only when
     * enableSign is set.
     */
    public static void asyncWithUri(String offlineUrl, HttpUri httpUri, HttpParams httpParams, HttpCallback httpCallback) {
        String url = getUrl(offlineUrl, httpUri, httpParams);
        if (TextUtils.isEmpty(url)) {
            if (httpCallback != null) {
                HttpStatus httpStatus = new HttpStatus<>();
                httpStatus.code = "000001";
                httpStatus.success = false;
                httpStatus.msg = I18nUtils.getString(R.string.qing_xian_lian_jie_zhu_shou_yin_ji_i);
                httpCallback.onResponse(httpStatus);
            }
            return;
        }

        if (httpParams.enableSign) {
            httpParams.calcMacSign(LMAppConfig.signKey);
        }

        HttpManager.getInstance().fyPostJsonAsync(url, httpParams, httpCallback);
    }

    /**
     * Joins the given base with the URI directly, without the tag, fallback, empty check or
     * signing that asyncWithUri performs.
     */
    public static void asyncWithUriTest(String offlineUrl, HttpUri httpUri, HttpParams httpParams, HttpCallback httpCallback) {
        String url = offlineUrl + httpUri.toString();
        HttpManager.getInstance().fyPostJsonAsync(url, httpParams, httpCallback);
    }

    public static void asyncWithUri(HttpUri httpUri, HttpParams httpParams, HttpCallback httpCallback) {
        String offlineUrl = LMAppConfig.getOfflineUrl();

        if (!httpParams.offlineRequest) {//  是否是离线请求 ，离线请求走分路由，非离线请求直接走云端
            offlineUrl = LMAppConfig.getCloudConfigUrl();
        }

        // An empty base here reports a check-network message, not the connect-cashier message used
        // when getUrl yields nothing. The non-null base passed on skips getUrl's fallback.
        if (TextUtils.isEmpty(offlineUrl)) {
            if (httpCallback != null) {
                HttpStatus httpStatus = new HttpStatus<>();
                httpStatus.code = "000001";
                httpStatus.success = false;
                httpStatus.msg = I18nUtils.getString(R.string.qing_jian_cha_wang_luo_i);
                httpCallback.onResponse(httpStatus);
            }
            return;
        }
        asyncWithUri(offlineUrl, httpUri, httpParams, httpCallback);
    }


    /**
     * Sends the params as given, with no tag, signing or URL check.
     */
    public static HttpStatus syncWithUri(String url, HttpParams httpParams) {
        return HttpManager.getInstance().fyPostSync(url, HttpMethod.POST_JSON, httpParams);
    }

    public static HttpStatus syncWithUri(HttpUri httpUri, HttpParams httpParams) {
        // Unlike the async path, signing happens before the URL is checked, and an empty URL
        // returns a failure status rather than null.
        if (httpParams.enableSign) {
            httpParams.calcMacSign(LMAppConfig.signKey);
        }
        String url = getUrl(LMAppConfig.getOfflineUrl(), httpUri, httpParams);
        if (TextUtils.isEmpty(url)) {
            HttpStatus httpStatus = new HttpStatus<>();
            httpStatus.code = "000001";
            httpStatus.success = false;
            httpStatus.msg = I18nUtils.getString(R.string.qing_xian_lian_jie_zhu_shou_yin_ji_i);
            return httpStatus;
        }
        return syncWithUri(url, httpParams);
    }

    public static HttpParams getHttpParams(boolean offlineRequest) {
        return getHttpParams(LoginCtrl.getInstance().getUserModel().getCashierId(), offlineRequest);
    }

    public static HttpParams getHttpCloudParams() {
        return getHttpParams(LoginCtrl.getInstance().getUserModel().getCashierId(), true);
    }

    public static HttpParams getHttpLanParams() {
        return getHttpParams(LoginCtrl.getInstance().getUserModel().getCashierId(), false);
    }

    public static HttpParams getHttpParams() {
        return getHttpParams(false);
    }

    /**
     * offlineRequest is stored as the inverse of the argument and set before addHttpParams, which
     * reads it to decide whether device fields are added. Example: getHttpCloudParams passes true,
     * so offlineRequest becomes false, the KDS fields are skipped, and asyncWithUri then targets
     * the cloud config URL.
     */
    public static synchronized HttpParams getHttpParams(String cashierId, boolean offlineRequest) {
        HttpParams httpParams = new HttpParams();
        httpParams.isKDS = true;
        httpParams.offlineRequest = !offlineRequest;
        addHttpParams(httpParams);
        // An explicit non-empty cashierId is put after the defaults, so it is the last value
        // written for that key.
        if (!TextUtils.isEmpty(cashierId)) {
            httpParams.putSignParam("cashierId", cashierId);
        }

        return httpParams;
    }

    /**
     * These keys go through putSignParam, unlike the plain put values added in addHttpParams.
     */
    private static void addDefaultSignParams(UserModel userModel, HttpParams httpParams) {
        httpParams.putSignParam("cashierId", userModel.getCashierId());
        httpParams.putSignParam("appSn", LMAppConfig.appSn);
        httpParams.putSignParam("channelType", "01");
        httpParams.putSignParam("mchntCd", LMAppConfig.mchntCd);
        httpParams.putSignParam("shopId", LMAppConfig.shopId);
    }

    /**
     * Null params are ignored. Callers must set offlineRequest beforehand, because it selects
     * whether the device fields are added.
     */
    public static synchronized void addHttpParams(HttpParams httpParams) {
        if (httpParams == null)
            return;

        UserModel userModel = LoginCtrl.getInstance().getUserModel();

        addDefaultSignParams(userModel, httpParams);
        httpParams.put("systemType", LMAppConfig.SYSTEM_TYPE);
        httpParams.put("kdsIpAddress", LanScanner.INSTANCE.getLocalIpAddress());
        httpParams.put("appType", LMAppConfig.APP_TYPE);
        httpParams.put("version", LMAppConfig.appVersion);
        httpParams.put("tmTalvatiaId", userModel.getTermId());
        if (httpParams.offlineRequest) {
            addKDSHttpParams(httpParams);
        }
        addDefaultParams(httpParams);
    }


    /**
     * The Locale object itself is put, not a language tag string.
     */
    public static void addDefaultParams(HttpParams httpParams) {
        /** 设置语言 */
        httpParams.put("language", Locale.getDefault());
    }


    public static void addKDSHttpParams(HttpParams httpParams) {
        if (httpParams == null) {
            return;
        }
        // appSn and deviceSn are filled lazily, only while appSn is empty, so deviceSn is not
        // refreshed once appSn has a value.
        if (TextUtils.isEmpty(LMAppConfig.appSn)) {
            LMAppConfig.appSn = AppInfoUtils.getDeviceUUID(MyApplication.applicaiton);
            LMAppConfig.deviceSn = AppInfoUtils.getAppSN();
        }
        httpParams.put("appSn", LMAppConfig.appSn);//主机序列号
        httpParams.put("deviceSn", LMAppConfig.deviceSn);//设备Sn号
        httpParams.put("version", LMAppConfig.appVersion);
    }


    /**
     * 异步HTTP请求，发送到SP数据地址
     */
    public static void asyncSpUploadWithUri(HttpUri httpUri, HttpParams httpParams, HttpCallback responseCallback) {
        // Same flow as asyncWithUri with an explicit base, so a null SP URL falls back to the
        // offline URL inside getUrl.
        asyncWithUri(LMAppConfig.getSpDataUrl(), httpUri, httpParams, responseCallback);
    }

    /**
     * 获取商拍云所需的基础参数
     *
     * @return HttpParams
     */
    public static HttpParams getSPBaseParams() {
        // All values go in as plain params and enableSign is turned off, so asyncWithUri will not
        // MAC-sign them. When logged in, cashierId also serves as loginId.
        HttpParams httpParams = new HttpParams();
        httpParams.isKDS = true;
        UserModel currentUserModel = LoginCtrl.getInstance().getUserModel();
        httpParams.put("mchntCd", LMAppConfig.mchntCd);
        httpParams.put("tmSerialNo", LMAppConfig.appSn);
        httpParams.put("appVersion", LMAppConfig.appVersion);
        httpParams.put("shopId", LMAppConfig.shopId);
        httpParams.put("systemType", LMAppConfig.SYSTEM_TYPE);
        httpParams.put("appType", LMAppConfig.APP_TYPE);
        addDefaultParams(httpParams);
        /** 已登录时附带收银员信息 */
        if (LoginCtrl.getInstance().isLogin()) {
            httpParams.put("cashierId", currentUserModel.getCashierId());
            httpParams.put("loginId", currentUserModel.getCashierId());
            httpParams.put("ticket", currentUserModel.getTicket());
        }
        httpParams.enableSign = false;
        return httpParams;
    }

    /**
     * The MD5 sign is computed right after appSn and randomStr, the current time in milliseconds,
     * are added, and before systemType, version and appType are put. enableSign stays false, so
     * asyncWithUri skips the MAC path.
     */
    public static HttpParams getMD5HttpParams() {
        HttpParams httpParamsMd5 = new HttpParams();
        httpParamsMd5.isKDS = true;
        httpParamsMd5.enableSign = false;
        httpParamsMd5.putSignParam("appSn", LMAppConfig.appSn);
        httpParamsMd5.putSignParam("randomStr", System.currentTimeMillis() + "");
        httpParamsMd5.calcMd5Sign("YOUR_MD5_SIGN_KEY");
        httpParamsMd5.put("systemType", LMAppConfig.SYSTEM_TYPE);
        httpParamsMd5.put("version", LMAppConfig.appVersion);
        httpParamsMd5.put("appType", LMAppConfig.APP_TYPE);
        return httpParamsMd5;
    }
}
