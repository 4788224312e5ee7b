/*
 * Sets up process-wide state when the app starts, then holds the device's network status for the
 * rest of the app. The static block installs the default pull-to-refresh header and footer
 * builders when the class loads. onCreate stores the instance in applicaiton and then initializes
 * translation, storage, logging, HTTP statistics, device, printing, crash-report, database and
 * notification helpers in a fixed order. Callers push connection state through the setters, most
 * of which end in networkChange; that posts a NetworkMessage on the default EventBus, but only
 * while LoginCtrl reports a login.
 */
package com.talvatia.pay.kds;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.FULog;
import com.talvatia.pay.baselibrary.util.MMKVUtils;
import com.talvatia.pay.http.statistical.FUHttpStatistical;
import com.talvatia.pay.kds.htttp.HttpUtils;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.manager.LiteDeviceManager;
import com.talvatia.pay.kds.message.NetworkMessage;
import com.talvatia.pay.kds.print.NewPrintUtils;
import com.talvatia.pay.kds.services.AppForegroundService;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.pay.kds.utils.NotificationUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application {
    /**
     * Static handle to the running instance. It stays null in the LeakCanary analyzer process,
     * because onCreate returns before assigning it there.
     */
    public static MyApplication applicaiton;
    private static final String TAG = "CustomApplicaiton";
    /**
     * Connection flags start false until a caller reports a connection; isNetworkConnect and
     * getNetworkType read them.
     */
    private boolean mobile = false;
    private boolean wifi = false;
    private boolean otherNetwork = false;
    private boolean eth = false;
    /**
     * Counts as connected in isNetworkConnect but is never reported by getNetworkType, and setting
     * it posts no NetworkMessage.
     */
    private boolean enablaWifi;//是否用过wifi后台连接 后台不开启wifi

    static {
        //设置全局的Header 构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Called by SmartRefreshLayout to build a header; the two colour ids are applied to
            // that layout before the ClassicsHeader is returned.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.tran, R.color.gray_80);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        // Assigned before any init call below, so code reached from those calls sees a non-null
        // applicaiton.
        applicaiton = this;
        I18nUtils.init(this);
        BaseLanguage.loadData();
        SharedPreferencesUtil.init(applicaiton);
        MMKVUtils.init(applicaiton);
        ActivityManager.getInstance().init(applicaiton);
        FULog.init(applicaiton, false, "kds");
        FUHttpStatistical.getInstance().init(this, false);
        LiteDeviceManager.getInstance().preInit(applicaiton);
        NewPrintUtils.init(applicaiton);
        initBaiduStat(this);
        // The same strategy object is passed to Bugly.init and to initCrashReport; setAppChannel
        // is called between those two calls.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false, strategy);
        Beta.initDelay = 1 * 1000;
        strategy.setAppChannel("kds");

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
        CrashReport.setUserId(LMAppConfig.padAppSn); //设置当前用户信息，在上报信息Extra Data里面可以看到
        // Tags the report with the pad serial number prefixed by "KDS-", so a padAppSn of "A1" is
        // stored as "KDS-A1".
        CrashReport.putUserData(this, "appSn", "KDS-" + LMAppConfig.padAppSn); //标记用户信息
        CrashReport.setUserSceneTag(this, 241793);
        CrashReport.setIsDevelopmentDevice(this, false); //设置是否处于调试设备中

        SqlManager.getInstance().init(this, false);
        SharedPreferencesUtil.init(applicaiton);
        LMAppConfig.init();
        AppInfoUtils.getVersion(applicaiton);
        HttpUtils.init(applicaiton);
        NotificationUtils.setNotificationChanl(this);
        XLog.i("Application Create");
        // VERSION_NAME and VERSION_CODE are logged only after AppInfoUtils.getVersion has run
        // above.
        XLog.i("App verison: " + AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")");
        XLog.i("Device Info: " + " MANUFACTURER  " + Build.MANUFACTURER + " MODEL: " + Build.MODEL + " system version :" + Build.VERSION.SDK_INT);
    }


    private static void initBaiduStat(final Application context) {
    }

    /**
     * Any exception from starting AppForegroundService is printed and swallowed, so a refused
     * start never reaches the caller. One example is Android refusing a background service start
     * on newer releases.
     */
    public void startNotification() {
        try {
            startService(new Intent(MyApplication.this, AppForegroundService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopNotification() {
        try {
            stopService(new Intent(MyApplication.this, AppForegroundService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEnablaWifi(boolean enablaWifi) {
        this.enablaWifi = enablaWifi;
    }

    /**
     * Posts a change event even when the value is the same as before.
     */
    public void setWifi(boolean wifi) {
        this.wifi = wifi;
        networkChange();
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
        networkChange();
    }

    public boolean isOtherNetwork() {
        return otherNetwork;
    }

    public boolean isWifi() {
        return wifi;
    }

    public boolean isMobile() {
        return mobile;
    }

    /**
     * 是否已连接以太网
     *
     * @param eth
     */
    public void setEth(boolean eth) {
        this.eth = eth;
        networkChange();
    }

    /**
     * Checks run in the order mobile, other, wifi, and a later match overwrites an earlier one, so
     * wifi wins over other and other wins over mobile. With only mobile and wifi set the result is
     * "wifi". With only eth set the result is the string "null".
     */
    public String getNetworkType() {
        String networkType = "null";
        if (isMobile()) {
            networkType = "mobile";
        }
        if (isOtherNetwork()) {
            networkType = "other";
        }
        if (isWifi()) {
            networkType = "wifi";
        }
        return networkType;
    }

    /**
     * Returns early when the value is unchanged, so repeated reports of the same state post no
     * duplicate event.
     */
    public void setOtherNetwork(boolean otherNetwork) {
        if (this.otherNetwork == otherNetwork) {
            return;
        }
        this.otherNetwork = otherNetwork;
        networkChange();
    }

    /**
     * Clears the four link flags and notifies once. enablaWifi is left as is, so isNetworkConnect
     * can still return true afterwards.
     */
    public void setNetworkDisconnct() {
        eth = false;
        otherNetwork = false;
        mobile = false;
        wifi = false;
        networkChange();
    }

    /**
     * Replaces wifi, eth and otherNetwork in one step with a single event. mobile and enablaWifi
     * keep their earlier values.
     */
    public void setNetWork(boolean wifi, boolean eth, boolean otherNetwork) {
        this.wifi = wifi;
        this.eth = eth;
        this.otherNetwork = otherNetwork;
        XLog.d("NETWORK wifi=" + wifi + " eth=" + eth + " otherNetwork=" + this.otherNetwork);
        networkChange();
    }

    /**
     * True when any one of the five flags is set.
     */
    public boolean isNetworkConnect() {
        return wifi || mobile || enablaWifi || otherNetwork || eth;
    }

    /**
     * While no one is logged in, the flags still change but no event is posted, so listeners see
     * only changes made after login.
     */
    private void networkChange() {
        if (LoginCtrl.getInstance().isLogin()) {
            EventBus.getDefault().post(new NetworkMessage(isNetworkConnect()));
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager mgrConn = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (mgrConn != null) {
            NetworkInfo info = mgrConn.getActiveNetworkInfo();
            if (info != null && info.isAvailable() && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    wifi = true;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mobile = true;
                } else {
                    otherNetwork = true;
                }
            }
        }
        if (!wifi) {
            WifiManager mWifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
            if (mWifiInfo != null) {
                if (!TextUtils.isEmpty(mWifiInfo.getSSID())) {
                    wifi = true;
                }
            }
        }
        return false;
    }
}
