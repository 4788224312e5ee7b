/*
 * Runs the terminal's sign-in sequence against a cloud config server through one shared instance:
 * it fetches a signing key, fetches cloud configuration and posts the cashier login, and it also
 * fetches MQTT config. login chains these steps by calling itself again from callbacks. It runs
 * cloudConfig first when cloud config isn't initialised, then getKeyNoCheck when
 * LMAppConfig.signKey is empty, and finally doLogin. Shared state lives in static LMAppConfig
 * fields (signKey, mchntCd, shopId, URL info), the LoginCtrl login flag and user, and
 * SharedPreferences entries. Online logins are stored in the local database so cloudConfig can
 * fall back to an offline login on network errors.
 */
package com.talvatia.pay.kds.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.ActivityManager;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.data.OnDataListener;
import com.talvatia.pay.kds.htttp.HttpUri;
import com.talvatia.pay.kds.htttp.HttpUtils;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.model.UserModel;
import com.talvatia.pay.kds.mqtt.MQTTManager;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.pay.saas.model.LoginUserModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

/**
 * 用户登录相关
 * <p>
 * 1. 获取签名KEY
 * 2. 获取云配置信息
 * 3. 获取商户登录
 */
public class UserLoginManager {

    /**
     * Created eagerly; the private constructor makes getInstance the only way in, so every caller
     * shares the isKeyRequesting flag.
     */
    private static UserLoginManager manager = new UserLoginManager();
    // 是否正在请求签名Key的标志
    private boolean isKeyRequesting;

    private UserLoginManager() {
    }

    public static UserLoginManager getInstance() {
        return manager;
    }

    /**
     * 获取签名key，显示进度框
     */
    public void getKeyWithBestNetwork(boolean force, boolean saveFile, boolean deviceId, OnDataListener onDataListener) {
        // Forwards with showProgress fixed to true, so the key request, and its dialog, only
        // happen when force is true.
        getKeyNoCheck(true, force, saveFile, deviceId, onDataListener);
    }

    /**
     * 不发起请求，直接回调成功
     */

    public void getKeyNoCheck(boolean showProgress, boolean saveFile, boolean deviceId, OnDataListener onDataListener) {
        // Passes force as false, so this overload never goes to the network: the listener gets an
        // immediate success status and the other arguments have no effect.
        getKeyNoCheck(showProgress, false, saveFile, deviceId, onDataListener);
    }

    /**
     * force为false时直接回调成功，否则请求签名key
     */
    public void getKeyNoCheck(boolean showProgress, boolean force, boolean saveFile, boolean deviceId, OnDataListener onDataListener) {
        // With force false the method reports success synchronously and returns; no key is fetched
        // and LMAppConfig.signKey is left as it was.
        if (!force) {
            if (onDataListener != null) {
                HttpStatus httpStatus = new HttpStatus();
                httpStatus.success = true;
                onDataListener.callBack(httpStatus);
            }
            return;
        }

        // Guards against overlapping key requests: while one is in flight, a second call returns
        // at once and its listener is never called. The flag is cleared in onResponse and by login
        // before it asks for a key.
        if (isKeyRequesting) return;
        isKeyRequesting = true;

        HttpParams httpParams = HttpUtils.getHttpParams(true);
        // Starts from the shared default parameters but empties them, so this request carries only
        // the fields added below.
        httpParams.clear();
        httpParams.longRequest = false;
        httpParams.enableSign = false;
        // appSn and a millisecond timestamp are signed parameters for the MD5 signature that
        // calcMd5Sign computes, so each key request's signature differs.
        httpParams.putSignParam("appSn", LMAppConfig.appSn);
        httpParams.putSignParam("randomStr", "" + System.currentTimeMillis());
        httpParams.put("autoSaveTerm", saveFile);
        httpParams.calcMd5Sign("YOUR_SIGN_SALT");
        httpParams.put("systemType", LMAppConfig.SYSTEM_TYPE);
        httpParams.put("version", LMAppConfig.appVersion);
        HttpUtils.asyncWithUri(LMAppConfig.getCloudConfigUrl(), HttpUri.GET_KEY, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                // Clears the in-flight flag first so later calls can request again, and dismisses
                // the dialog only when onHttpStart showed one.
                isKeyRequesting = false;
                if (showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                //获取签名key
                String cacheJson = null;
                // The raw key response is cached in SharedPreferences under the GET_KEY URI
                // string. A success refreshes that cache, while a failure with code "-1" reuses
                // the last cached body, so an earlier key can still be loaded. Any other failure
                // leaves cacheJson null and skips parsing.
                String urlCacheKey = HttpUri.GET_KEY.toString();
                if (status.success) {
                    cacheJson = status.obj.toString();
                    SharedPreferencesUtil.put(urlCacheKey, cacheJson);
                } else if ("-1".equals(status.code)) {
                    cacheJson = SharedPreferencesUtil.get(urlCacheKey, null);
                }

                if (cacheJson != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(cacheJson);
                        JSONObject jsonBody = jsonObject;
                        // macKey becomes the global signing key and is also persisted under
                        // "_fy_mac_str". An empty or missing macKey turns the status into a
                        // failure with code "-1", even when the HTTP call itself succeeded.
                        LMAppConfig.signKey = jsonBody.optString("macKey", "");
                        SharedPreferencesUtil.put("_fy_mac_str", LMAppConfig.signKey);
                        if (!TextUtils.isEmpty(LMAppConfig.signKey)) {
                            status.success = true;
                            status.code = "000000";
                            status.msg = I18nUtils.getString(R.string.success);
                        } else {
                            status.code = "-1";
                            status.success = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                }

                // The message is rebuilt for every outcome, starting with the code in brackets and
                // an initialisation-failure text. Code "-1" appends a network hint, "400000"
                // replaces everything with the server message, and any other code appends a
                // provider hint plus the original msg in 【】. For example, a success with code
                // "000000" becomes "[000000]" followed by that text, the hint and the success
                // string.
                String msg = "[" + status.code + "]" + I18nUtils.getString(R.string.qi_dong_cheng_xu_chu_shi_hua_shi_bai);
                if ("-1".equals(status.code)) {
                    msg += I18nUtils.getString(R.string.dqing_jian_cha_wang_luo_huo_kai_qi_shou_ji_re_dian_zai_shi_enkai_qi_shou_ji_re_dian_bu_zhou_bnyiada_kai_wifikai_guan_cnerayong_shou_yin_ji_lian_jie_shou_ji_re_dian_zai_shi_e);
                } else if ("400000".equals(status.code)) {
                    msg = status.msg;
                } else {
                    msg += I18nUtils.getString(R.string.dqing_lian_xi_ni_de_zhuang_ji_fu_wu_shang_e) + "【" + status.msg + "】";
                }
                //不管成功还是失败，弹窗都显示整理过后的信息
                status.msg = msg;
                if (onDataListener != null) onDataListener.callBack(status);

            }
        });

    }

    /**
     * 拉取MQTT配置
     */
    public void mqttConfig(boolean showProgress, OnDataListener onDataListener) {

        // Uses the default shared parameters unchanged and the default base URL of asyncWithUri,
        // not the cloud config URL used by the key and login requests.
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        HttpUtils.asyncWithUri(HttpUri.MQTT_CONFIG, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog("");
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                // A successful body is handed to MQTTManager as new connection info; on failure
                // the manager is asked to reconnect with what it already has. Either way the
                // listener receives the status as returned.
                if (status.success) {
                    String body = status.obj.toString();
                    MQTTManager.getInstance().changeMqttInfo(body, true);
                } else {
                    MQTTManager.getInstance().requestConnect();
                }
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * 云配置接口,拉取云信息
     */
    public void cloudConfig(final String cashierId, final String pwd, OnDataListener onDataListener) {
        // Clears merchant id, shop id and the login flag up front, so the app counts as logged out
        // until a later login succeeds.
        LMAppConfig.mchntCd = null;
        LMAppConfig.shopId = null;
        LoginCtrl.getInstance().setLogin(false);
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        final HttpParams params = httpParams;
        // Cashier id and password are signed parameters here; checkOfflineLogin reads them back
        // from this same params object by name.
        params.enableSign = false;
        params.putSignParam("cashierId", cashierId);
        params.putSignParam("pwd", pwd);
        params.put("systemType", LMAppConfig.SYSTEM_TYPE);
        params.put("configEnv", LMAppConfig.configEnv);
        params.calcMd5Sign("YOUR_SIGN_SALT");
        HttpUtils.asyncWithUri(LMAppConfig.getCloudConfigUrl(), HttpUri.SAAS_CONFIG, params, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog("");

            }

            @Override
            public void onResponse(HttpStatus status) {
                // On a network error the stored offline account is tried first. If it decided the
                // result, by accepting or rejecting the password, nothing else runs. With no
                // stored account, or unreadable stored JSON, the error falls through to the normal
                // failure path.
                if (status.isNetworkError()) {
                    if (checkOfflineLogin(params, status, onDataListener)) {
                        return;
                    }
                }

                if (status.success) {
                    // Applies the returned URLs and clears signKey, so the login that follows has
                    // to fetch a fresh key before posting credentials. The dialog stays up on
                    // success because login carries on.
                    LMAppConfig.configUrlInfo((JSONObject) status.obj, true);
                    LMAppConfig.signKey = null;
                } else {
                    //失败就取消登录框
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * 需要配置信息的
     */
    public void login(String cashierId, String pwd, OnDataListener onDataListener) {
        // Full sequence: check cloud config first, and bind to neither shop nor merchant.
        login(true, cashierId, pwd, false, false, onDataListener);
    }

    /**
     * 用户登录
     *
     * @param check        是否需要先检查云配置
     * @param cashierId    收银员信息
     * @param pwd          收银员密码信息
     * @param bindShp      是否绑定到门店
     * @param bindMchnt    是否绑定到商户
     */
    public void login(final boolean check, final String cashierId, final String pwd, final boolean bindShp, final boolean bindMchnt, final OnDataListener onDataListener) {
        // Every entry, including the re-entries from the callbacks below, resets merchant, shop
        // and login state.
        LMAppConfig.mchntCd = null;
        LMAppConfig.shopId = null;
        LoginCtrl.getInstance().setLogin(false);
        //检查是否已初始化云配置
        if (check && !LMAppConfig.isInitCloudConfig()) {
            ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_qing_qiu_zhong));

            cloudConfig(cashierId, pwd, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success) {
                        if (status.offlineRequest) {
                            onDataListener.callBack(status);
                            return;
                        }

                        login(false, cashierId, pwd, bindShp, bindMchnt, onDataListener);
                    } else {
                        onDataListener.callBack(status);
                    }
                }
            });
            return;
        }


        //检测签名key
        if (TextUtils.isEmpty(LMAppConfig.signKey)) {
            isKeyRequesting = false;
            ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_qing_qiu_zhong));

            getKeyNoCheck(false, true, false, true, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success) {
                        login(false, cashierId, pwd, bindShp, bindMchnt, onDataListener);
                    } else {
                        ActivityManager.getInstance().dismissDialog();
                        onDataListener.callBack(status);
                    }
                }

            });

            return;
        }
        // Step three: the credentials and binding flags are added to the default parameters;
        // doLogin adds configEnv and posts them.
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        httpParams.putSignParam("cashierId", cashierId);
        httpParams.putSignParam("pwd", pwd);
        httpParams.put("bindToShop", bindShp);
        httpParams.put("bindToMer", bindMchnt);
        httpParams.put("systemType", LMAppConfig.SYSTEM_TYPE);
        doLogin(false, httpParams, HttpUri.LOGIN, onDataListener);

    }

    /**
     * 商户号或终端ID 获取的接口登录
     */
    public void loginWithMchntCd(OnDataListener onDataListener) {
        // Posts the default parameters to LOGIN_PARAM with no cashier credentials; doLogin's retry
        // and persistence apply in the same way.
        doLogin(false, HttpUtils.getHttpParams(true), HttpUri.LOGIN_PARAM, onDataListener);
    }


    /**
     * forceLogin marks a retry. A first attempt that fails with "100001" fetches a new key and
     * calls doLogin again with forceLogin true, so a second "100001" is reported instead of
     * looping.
     */
    private void doLogin(final boolean forceLogin, final HttpParams httpParams, HttpUri httpUri, final OnDataListener onDataListener) {
        final HttpParams params = httpParams;
        params.put("configEnv", LMAppConfig.configEnv);
        httpParams.offlineRequest = false;
        HttpUtils.asyncWithUri(LMAppConfig.getCloudConfigUrl(), httpUri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_deng_lu_zhong));

            }

            @Override

            public void onResponse(HttpStatus status) {
                if (status.success) {
                    // A success whose body can't be mapped to UserModel is turned into a failure
                    // and reported at once. Otherwise the ids and LoginCtrl state are set here and
                    // again in loginSuccess, which also handles shop changes and offline storage.
                    UserModel userModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), UserModel.class);
                    status.success = userModel != null;
                    if (userModel == null) {
                        ActivityManager.getInstance().dismissDialog();
                        if (onDataListener != null) onDataListener.callBack(status);
                        return;
                    }
                    LMAppConfig.mchntCd = userModel.getMchntCd();
                    LMAppConfig.shopId = userModel.getShopId();
                    LoginCtrl.getInstance().setLogin(status.success);
                    LoginCtrl.getInstance().setUserModel(userModel);
                    LoginCtrl.getInstance().saveUserInfo();
                    loginSuccess(params, status);

                } else {
                    //签名失败,需要重新请求
                    if (!forceLogin && "100001".equals(status.code)) {
                        getKeyNoCheck(false, true, false, false, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus status) {
                                if (status.success) {
                                    // Drops the params' stored JSON before the same params object
                                    // is reused, so the retry does not resend the body built for
                                    // the first attempt.
                                    params.setJson(null);
                                    doLogin(true, params, httpUri, onDataListener);
                                } else {
                                    ActivityManager.getInstance().dismissDialog();
                                    if (onDataListener != null) {
                                        onDataListener.callBack(status);
                                    }
                                }
                            }
                        });
                        return;
                    }
                    //清空本地地址信息，以便重新拉取
                    if("900002".equals(status.code)){
                        // On "900002" the stored URL info is reset; the failure is still reported
                        // below.
                        LMAppConfig.resetUrlInfo();
                    }
                }
                // Shared ending for success and for every failure that isn't retried: dismiss the
                // dialog and pass the status on.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * 尝试用本地保存的账号脱机登录
     *
     * @return 已处理（含密码错误）时返回true
     */
    private boolean checkOfflineLogin(HttpParams params, HttpStatus status, OnDataListener onDataListener) {
        // Looks up the local account by the cashier id sent in the request. Returning false means
        // no offline decision was made, and the caller treats the network error normally.
        String loginAct = params.get("cashierId");
        String pwd = params.get("pwd");
        LoginUserModel loginUserModel = SqlManager.getInstance().findLoginUserModel(loginAct);
        if (loginUserModel == null) return false;

        // A password mismatch is reported as code "-100" and counts as handled, so no online
        // fallback follows.
        if (!loginUserModel.getUw().equals(pwd)) {
            ActivityManager.getInstance().dismissDialog();
            status.success = false;
            status.msg = I18nUtils.getString(R.string.deng_lu_mi_ma_cuo_wu);
            status.code = "-100";
            if (onDataListener != null) {
                onDataListener.callBack(status);
            }

            return true;
        }

        try {
            // Rebuilds the status as a successful login from the stored user JSON and restores the
            // URL info and signing key saved with it. offlineRequest makes loginSuccess skip
            // rewriting the stored account and makes login stop instead of posting credentials. A
            // JSON parse failure lands in the catch and returns false, possibly after some status
            // fields were already changed.
            status.obj = new JSONObject(loginUserModel.getJson());
            status.code = "000000";
            status.success = true;
            status.msg = BaseLanguage.success;
            status.offlineRequest = true;
            LMAppConfig.configUrlInfo(new JSONObject(loginUserModel.getUrlJSON()), true);
            LMAppConfig.signKey = loginUserModel.getUKey();
            SharedPreferencesUtil.put("_fy_mac_str", LMAppConfig.signKey);
            ActivityManager.getInstance().dismissDialog();
            loginSuccess(params, status);
            if (onDataListener != null) {
                onDataListener.callBack(status);
            }
            return true;
        } catch (Exception e) {
            //do nothing
        }
        return false;
    }

    private void loginSuccess(HttpParams params, HttpStatus status) {
        // Parses the user again from the status body; a null result marks the status failed and
        // returns without touching any state.
        String body = status.obj.toString();
        UserModel userModel = ObjectJsonMapper.parseJsonObject(body, UserModel.class);
        status.success = userModel != null;
        if (userModel == null) return;

        LMAppConfig.mchntCd = userModel.getMchntCd();
        LMAppConfig.shopId = userModel.getShopId();
        // When the shop differs from the one saved at the last login, all local database data is
        // cleared and errors are ignored. An empty lastShopId, as on a first login, clears
        // nothing. Example: lastShopId "A" and new shopId "B" clears the data, then "B" is saved.
        String lastShopId = SharedPreferencesUtil.get("lastShopId", "");
        if (!TextUtils.isEmpty(lastShopId) && !lastShopId.equals(LMAppConfig.shopId)) {
            try {
                SqlManager.getInstance().clearAllData();
            } catch (Exception e) {
            }
            XLog.d("登录成功后，上一次的门店和本次不一致，清除本地数据库 lastShopId=" + lastShopId + " newShopId=" + LMAppConfig.shopId);
        }
        SharedPreferencesUtil.put("lastShopId", LMAppConfig.shopId);
        LoginCtrl.getInstance().setLogin(status.success);
        LoginCtrl.getInstance().setUserModel(userModel);
        LoginCtrl.getInstance().saveUserInfo();
        // Only online logins are stored: cashier id, the password from the request params, the raw
        // body, the current signing key and the URL JSON. checkOfflineLogin later compares against
        // and restores from this record.
        if (!status.offlineRequest) {
            LoginUserModel loginUserModel = new LoginUserModel(userModel.getCashierId(), params.get("pwd"), body);
            loginUserModel.setUKey(LMAppConfig.signKey);
            loginUserModel.setUrlJSON(LMAppConfig.getAppUrlJson());
            SqlManager.getInstance().saveOrUpdateLoginUserModel(loginUserModel);
        }
    }
}
