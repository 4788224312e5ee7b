/*
 * Holds process-wide static configuration: device and shop identifiers, the selected server
 * environment and the base URLs of backend services. URLs come from a JSON config, either passed
 * in by a caller or re-read from the copy cached in SharedPreferences under "AppUrlInfo".
 * configUrlInfo walks its groups, and parseUrlJSONObject and switchConfigUrl fill the URL fields,
 * choosing per entry between two addresses by enableXS. init and updateConfig reload from the
 * cache and clear the login state when nothing usable is stored. Some getters reload lazily while
 * their field is null, and setUrlDataType wipes the cache and sign key before switching.
 */
package com.talvatia.pay.kds;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.VoiceUtils;
import com.talvatia.pay.kds.htttp.HttpUri;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.pay.kds.utils.StringHelp;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.translate.I18nUtils;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * app配置参数
 */
public final class LMAppConfig implements KDSAppConst, AppConst.ConfigUrlType {
    public static final boolean APP_DEBUG = false;
    public static String TP;
    public static String TA;
    public static String TPE;
    public static final String APP_TYPE = "KDS";
    public static final String SYSTEM_TYPE = "Android";

    /**
     * Null until set; cloudConfigUrl comes from cloudInitUrl, while the SaaS, scan, sp, crm and
     * tpay addresses come from switchConfigUrl with a trailing slash.
     */
    private static String cloudConfigUrl,tpayUrl, mqttUrl, mqttIP, saasUrl, hignSaasUrl, scanAppUrl, spUrl, spDataUrl, crmUrl, xsSaasUrl, shSaasUrl, unionUrl;

    public static String deviceSn = "";

    public static String signKey;

    public static String appSn = "";

    public static String mchntCd = "";

    public static String shopId = "";

    public static boolean canHandleOrderListPush = true;

    public static String busiModel = "1";

    //是否 pad 版
    public static final boolean IS_PAD = APP_TYPE.contains("pad");

    public static final boolean IS_UAT = false;

    public static final String CHANNEL_TYPE = "01";

    public static final String padAppSn = StringHelp.getPadRealSerialNo();

    //当前APP版本
    public static final String appVersion = BuildConfig.VERSION_NAME + "(" + BuildConfig.VERSION_CODE + ")";

    public static String configEnv = "MX";

    public static String cashierVersion = "";

    public static String cashierAppSn = "";

    public static boolean isWinCashier = false;

    public static final String supportAndroidServerVersion = "5.6.3";
    //AI 版本
    public static final String supportAndroidServerVersionAI = "7.1.0";
    //电子称版本
    public static final String supportAndroidServerVersionWeight = "7.1.5";
    //Windows 版本
    public static final String supportWindowServerVersion = "5.9.0";

    public static boolean activitySaveInstanceState;
    public static String offlineHost = "";//离线服务器 IP 缓存
    public static boolean isPushTest = false;

    private static boolean enableXS = false;
    // 1 UAT，2 测试，其他 生产
    private static int urlDataType = 2;
    private static String SP_DATA_REPEASE = "https://sp.example/";
    private static boolean enableTxUrl = false;
    private static boolean blackStyle = false;
    private static boolean initCloudConfig = false;

    public static final boolean MQTT_ENABLE = true, MQTT_BY_CLOUD = true;

    public static boolean websocketClose = false;
    public static boolean isConnectServer = false;

    public static boolean isEnableXS() {
        return enableXS;
    }

    public static boolean isInitCloudConfig() {
        return initCloudConfig;
    }

    /**
     * Reads the saved flags and environment, then reloads URLs from the cached config through
     * updateConfig.
     */
    public static void init() {

        enableTxUrl = SharedPreferencesUtil.get("enableTxUrl", false);
        urlDataType = SharedPreferencesUtil.get("urlDataType", urlDataType);
        urlDataType = 0;
        updateConfig();
    }

    /**
     * resetUrlInfo runs first and empties the cached config and sign key, so the updateConfig at
     * the end finds nothing stored, and a fresh config has to be passed to configUrlInfo for the
     * new environment.
     */
    public static void setUrlDataType(int urlDataType) {
        XLog.d("切换环境，初始化url和key");
        resetUrlInfo();
        LMAppConfig.urlDataType = urlDataType;
        SharedPreferencesUtil.put("urlDataType", urlDataType);
        updateConfig();
    }

    public static int getUrlDataType() {
        return urlDataType;
    }

    /**
     * 初始化 appSn
     *
     * @param appSn
     */

    public static void initAppSn(String appSn) {
        LMAppConfig.appSn = appSn;
        XLog.e("读取到设备AppSn=" + LMAppConfig.appSn);

        // Attaches the appSn to crash reports both as the user id and as a user-data entry.
        CrashReport.setUserId(LMAppConfig.appSn);
        CrashReport.putUserData(MyApplication.applicaiton, "appSn", LMAppConfig.appSn);
    }

    private static void loadLocalUrl() {
        // 本地没有可用的URL配置时退出登录状态
        if (!configUrlInfo(null, false) && LoginCtrl.getInstance().isLogin()) {
            LoginCtrl.getInstance().setLogin(false);
        }
    }

    public static void updateConfig() {
        loadLocalUrl();
    }

    /**
     * Picks the config server base by urlDataType, with any value other than 1 or 2 taking the
     * default branch, and by enableXS; configUrlInfo re-runs it on every call.
     */
    private static void cloudInitUrl() {
        switch (urlDataType) {
            case 1:
                cloudConfigUrl = enableXS ? "https://cloud-xs.example/" : "https://cloud-uat.example/";
                break;
            case 2:
                cloudConfigUrl = enableXS ? "https://cloud-test-xs.example/" : "https://cloud-test.example/";
                break;
            default:
                cloudConfigUrl = enableXS ? "https://cloud-xs.example/" : "https://cloud.example/";

        }
    }

    public static String getCloudConfigUrl() {
        if (cloudConfigUrl == null) {
            cloudInitUrl();
        }
        return cloudConfigUrl;
    }

    /**
     * If spDataUrl is unset this reloads the cached config, which sets it only when that config
     * holds a type "06" entry; otherwise null is still returned.
     */
    public static String getSpDataUrl() {
        if (spDataUrl == null) {
            updateConfig();
        }
        return spDataUrl;
    }

    /**
     * 解析URL配置信息，object 为空时读取本地缓存
     */
    public static boolean configUrlInfo(JSONObject object, boolean flag) {
        // signKey is checked before it is reloaded below, so noSignKey only decides whether an
        // empty cache gets logged.
        cloudInitUrl();
        boolean noSignKey = signKey == null;
        boolean fromLocal = object == null;
        if (fromLocal) {
            String json = SharedPreferencesUtil.get("AppUrlInfo", "");
            if (TextUtils.isEmpty(json)) {
                if (noSignKey) {
                    XLog.e("configUrlInfo 读取本地URL信息为空");
                }
                return false;
            }
            try {
                object = new JSONObject(json);
            } catch (Exception e) {
                XLog.e("configUrlInfo 初始化JSONObject失败", e);
                return false;
            }
        }
        // From here the result is true for any object with at least one key, even when parsing
        // ends in the catch below; a missing configGroupList or an empty detail list ends there,
        // keeping the URLs set so far.
        if (object != null && object.length() >= 1) {
            try {
                signKey = SharedPreferencesUtil.get("_fy_mac_str", null);
                JSONArray groupList = object.optJSONArray("configGroupList");
                for (int i = 0; i < groupList.length(); i++) {
                    JSONObject group = groupList.optJSONObject(i);
                    String configType = group.optString("configType");
                    JSONArray detailList = group.optJSONArray("configDetailList");
                    // Only groups of configType "01" are parsed; other groups are ignored.
                    if ("01".equals(configType)) {
                        parseUrlJSONObject(detailList);
                    }
                }
                // Only a caller-supplied config is cached, so a reload from the cache never
                // rewrites it, and because this runs after the loop, a config whose parse throws
                // is not stored.
                if (!fromLocal) {
                    SharedPreferencesUtil.put("AppUrlInfo", object.toString());
                }
                initCloudConfig = true;
            } catch (Exception e) {
                XLog.e("configUrlInfo JSON解析数据失败", e);
            }
            return true;
        }
        XLog.e("configUrlInfo JSONObject对象为空！");
        return false;
    }

    private static void parseUrlJSONObject(JSONArray array) throws Exception {
        // Throwing here also ends the caller's loop over groups, since configUrlInfo catches
        // around the whole loop.
        if (array == null || array.length() < 1) {
            throw new Exception("parseUrlJSONObject JSONArray is null!");
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject detail = array.optJSONObject(i);
            // remark1 is the default address and remark2 the one chosen when enableXS is set; each
            // gets a slash, so "host/api" becomes "host/api/", and a missing remark, read as "",
            // becomes "/".
            switchConfigUrl(detail.optString("detailType"), detail.optString("remark1") + "/",
                    detail.optString("remark2") + "/");
        }
        XLog.d(getStringBuffer().toString());
    }

    /**
     * Builds the log text of the current URL set, with localized headings and the enableXS value.
     */
    private static StringBuffer getStringBuffer() {
        StringBuffer buffer = new StringBuffer(I18nUtils.getString(R.string.configurlinfo_pei_zhi_hou_de_urlxin_xi_bn));
        buffer.append(I18nUtils.getString(R.string.shi_fou_qi_yong_xia_sha_huan_jing_b)).append(enableXS)
                .append("\nshSaasUrl=");
        buffer.append(shSaasUrl).append("\nxsSaasUrl=").append(xsSaasUrl).append("\nsaasUrl=").append(saasUrl)
                .append("\nhignSaasUrl=").append(hignSaasUrl).append("\nscanAppUrl=").append(scanAppUrl)
                .append("\nspUrl=").append(spUrl).append("\nspDataUrl=").append(spDataUrl).append("\ncrmUrl=")
                .append(crmUrl).append("\ntpayUrl=").append(tpayUrl).append("\n");
        return buffer;
    }

    private static void switchConfigUrl(String type, String shUrl, String xsUrl) {
        // Type "01" also keeps both addresses in shSaasUrl and xsSaasUrl for getHearyBeat; other
        // types store only the address selected by enableXS, and unlisted types such as "04" are
        // ignored.
        switch (type) {
            case "01":
                shSaasUrl = shUrl;
                xsSaasUrl = xsUrl;
                saasUrl = enableXS ? xsUrl : shUrl;
                break;
            case "02":
                hignSaasUrl = enableXS ? xsUrl : shUrl;
                break;
            case "03":
                scanAppUrl = enableXS ? xsUrl : shUrl;
                break;
            case "05":
                spUrl = enableXS ? xsUrl : shUrl;
                break;
            case "06":
                spDataUrl = enableXS ? xsUrl : shUrl;
                break;
            case "07":
                crmUrl = enableXS ? xsUrl : shUrl;
                break;
            case "08":
                tpayUrl = enableXS ? xsUrl : shUrl;
                break;
            default:
                break;
        }
    }

    public static String getAppUrlJson() {
        return SharedPreferencesUtil.get("AppUrlInfo", "");
    }

    public static String getOfflineUrl() {
        if (TextUtils.isEmpty(offlineHost)) {
            offlineHost = SharedPreferencesUtil.get("offline_server", "");
            XLog.i("  缓存上次 服务器 IP： " + offlineHost);
        }
        if (TextUtils.isEmpty(offlineHost)) {
            return "";
        }
        return "http://" + offlineHost + ":16868/";
    }

    /**
     * Only changes the in-memory host; the preferences entry read by getOfflineUrl is not written
     * here.
     */
    public static void setOfflineHost(String offlineHost) {
        LMAppConfig.offlineHost = offlineHost;
    }

    public static boolean isDesk() {
        // busiModel defaults to "1", which is not counted; only "2" and "3" return true.
        return "2".equals(busiModel) || "3".equals(busiModel);
    }

    public static String getSpUrl() {
        return SP_DATA_REPEASE;
    }

    public static String getSoGouTtsUrl(String text) {
        return String.format("https://fanyi.sogou.com/reventondc/synthesis?text={%s}&speed=1&lang=zh-CHS&from=translateweb&speaker=5",
                text);
    }

    public static String getMeituanVoice(String text) {
        // Passes the currently selected environment.
        return getMeituanVoice(text, urlDataType);
    }

    public static String getMeituanVoice(String text, int urlDataType) {
        return VoiceUtils.getMeituanVoice(text, urlDataType);
    }

    /**
     * Writes empty strings instead of removing the keys, so configUrlInfo with a null object then
     * finds an empty cache and returns false; URL fields already in memory are left unchanged.
     */
    public static void resetUrlInfo() {
        initCloudConfig = false;
        signKey = null;
        SharedPreferencesUtil.put("_fy_mac_str", "");
        SharedPreferencesUtil.put("AppUrlInfo", "");
    }

    public static String getMqttUrl() {
        if (mqttUrl == null) {
            updateConfig();
        }
        return mqttUrl;
    }

    public static String getMqttIP() {
        if (mqttIP == null) {
            updateConfig();
        }
        return mqttIP;
    }

    public static String getMqttUser() {
        return "YOUR_MQTT_USER";
    }

    public static String getMqttPwd() {
        return "YOUR_MQTT_PASSWORD";
    }

    public static String getHearyBeat(boolean xs) {
        // xs picks the alternate SaaS address stored for config type "01"; until a config is
        // parsed both are null and the same per-environment cloud base as cloudInitUrl is used,
        // with the heart-beat path appended.
        String baseUrl = xs ? xsSaasUrl : shSaasUrl;
        if (baseUrl == null) {
            switch (urlDataType) {
                case 1:
                    baseUrl = enableXS ? "https://cloud-xs.example/" : "https://cloud-uat.example/";
                    break;
                case 2:
                    baseUrl = enableXS ? "https://cloud-test-xs.example/" : "https://cloud-test.example/";
                    break;
                default:
                    baseUrl = enableXS ? "https://cloud-xs.example/" : "https://cloud.example/";
            }
        }
        return baseUrl + HttpUri.HEART_BEAT.toString();
    }
}
