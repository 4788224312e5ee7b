package com.talvatia.pay.kds.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.kds.MyApplication;

/**
 * App and device facts (version, device id and model, screen size) plus small UI helpers:
 * toasts, dp conversion, finding the activity behind a context.
 */
public final class AppInfoUtils {
    public static String VERSION_NAME = "";
    public static int VERSION_CODE = 0;
    public static final String DEVICE_MODEL = Build.MODEL;
    public static final String DEVICE_COMPANY = Build.MANUFACTURER;
    /**
     * Read once when the class loads, before the static block below runs. Null when the
     * application isn't set yet or when the read fails.
     */
    public static String DEVICE_MAC = getMac();

    /** Screen width and height in pixels and the screen's density in dpi. */
    public static int widthPs;
    public static int heightPs;
    public static int trueDpi;

    /**
     * Bound to the main looper so that toast() can hand work to the UI thread from any thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        // Runs after the field initialisers above, on first use of the class. init() can be called
        // again to re-read the metrics.
        init();
    }

    /**
     * Reads the screen size and density.
     */
    public static void init() {
        // Before the application object exists, the system resources supply the metrics instead of
        // the app's.
        DisplayMetrics dm = MyApplication.applicaiton != null
                ? MyApplication.applicaiton.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
        widthPs = dm.widthPixels;
        heightPs = dm.heightPixels;
        trueDpi = dm.densityDpi;
    }

    /**
     * Reads the version name and code of the installed app.
     */
    public static void getVersion(Context context) {
        // On failure the earlier values stay: "" and 0 until a read succeeds.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            VERSION_NAME = info.versionName;
            VERSION_CODE = info.versionCode;
        } catch (Exception e) {
            XLog.e("读取版本信息失败" + e);
        }
    }

    /**
     * Compares dotted versions part by part as numbers: negative when v1 is older than v2, 0 when
     * equal, positive when newer. Parts that are not numbers count as 0.
     */
    public static int compareVersion(String v1, String v2) {
        // Null counts as having no parts, so it compares equal to "0" and to "0.0".
        String[] a = v1 == null ? new String[0] : v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        // The shorter version is padded with zeros: "1.2" vs "1.2.0" gives 0, and "1.10" vs "1.9"
        // gives 1 (10 - 9).
        int n = Math.max(a.length, b.length);
        for (int i = 0; i < n; i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                // Both parts are non-negative ints, so the difference can't overflow.
                return x - y;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            // Keeps only the leading digits: "3-beta" gives 3. "rc1" becomes "" and fails to
            // parse, so it gives 0, as does a digit run too large for an int.
            return Integer.parseInt(s.replaceAll("[^0-9].*$", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The device's id (appSn): from API 29 on, the hardware serial can't be read, so a generated
     * id kept in the preferences is used; before that the serial number, or a generated id when
     * it's empty.
     */
    public static String getDeviceUUID(Context context) {
        // API 29 and above.
        if (Build.VERSION.SDK_INT > 28) {
            return DeviceNmUtil.generateSerialNm(context, false);
        }
        String serial = StringHelp.getPadRealSerialNo();
        if (TextUtils.isEmpty(serial) || Build.UNKNOWN.equals(serial)) {
            return DeviceNmUtil.generateSerialNm(context, false);
        }
        return serial;
    }

    /**
     * The device's serial number (deviceSn).
     */
    public static String getAppSN() {
        return StringHelp.getPadRealSerialNo();
    }

    private static String getMac() {
        try {
            if (MyApplication.applicaiton == null) return null;
            WifiManager wifiManager = (WifiManager) MyApplication.applicaiton.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            return info == null ? null : info.getMacAddress();
        } catch (Exception e) {
            return null;
        }
    }

    public static void toast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Shows a toast on the main thread, from any thread; empty messages are not shown.
     */
    public static void toast(final String msg, final int duration) {
        // Also drops the message while the application object is not set yet.
        if (TextUtils.isEmpty(msg) || MyApplication.applicaiton == null) {
            return;
        }
        Runnable show = () -> Toast.makeText(MyApplication.applicaiton, msg, duration).show();
        // On the main thread the toast shows at once, keeping its order with the caller's other UI
        // work. Other threads post it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            mainHandler.post(show);
        }
    }

    public static int dipToPx(float dip) {
        float density = MyApplication.applicaiton != null
                ? MyApplication.applicaiton.getResources().getDisplayMetrics().density
                : Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for non-negative values: 3 dp at
        // density 1.5 is 4.5, which becomes 5. Negative values truncate toward zero.
        return (int) (dip * density + 0.5f);
    }

    /**
     * The view's top-left corner on the screen, as {x, y}.
     */
    public static int[] getAnchorLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * The activity a (possibly wrapped) context belongs to, or null.
     */
    public static Activity unwrap(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            // A wrapper whose base is itself would loop forever, so the walk stops there. A null
            // base ends the loop with null.
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    public static Activity scanForActivity(Context context) {
        return unwrap(context);
    }

    private static Intent marketIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets the intent start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Whether an app market on the device can show this app.
     */
    public static boolean isSupportMarket() {
        Context context = MyApplication.applicaiton;
        // False when no installed app handles the market: scheme, or before the application object
        // is set.
        return context != null && marketIntent(context).resolveActivity(context.getPackageManager()) != null;
    }

    public static void openAppMarket(Activity activity) {
        if (activity == null) return;
        try {
            // Throws when no app can take the intent; the error is logged and nothing is shown.
            activity.startActivity(marketIntent(activity));
        } catch (Exception e) {
            XLog.e("打开应用市场失败" + e);
        }
    }
}
