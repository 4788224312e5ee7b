/*
 * Keeps one process-wide manager that, once init registers its lifecycle callbacks, tracks every
 * created activity through weak references. It also records the last resumed BaseActivity and
 * counts started activities to tell when the app moves between foreground and background. Progress
 * and restart dialogs are shown against that current activity, so they depend on a screen having
 * resumed. logout and exitApp walk the same tracked list to finish the open screens before opening
 * login or ending the process.
 */
package com.talvatia.pay.kds;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.kds.activity.LoginActivity;
import com.talvatia.pay.kds.base.BaseActivity;
import com.talvatia.pay.kds.dialog.SystemTimeErrorDialog;
import com.talvatia.pay.kds.mqtt.MQTTManager;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.pay.translate.I18nUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Acts as the handler's callback, so the delayed MSG_DIALOG posted by showDialog(int) comes back
 * into handleMessage on the handler's thread.
 */
public class ActivityManager implements Handler.Callback {
    /**
     * The only message what-value handled here: showDialog(int) posts it and dismissDialog cancels
     * it.
     */
    private static final int MSG_DIALOG = 1;
    /**
     * Filled in onActivityCreated and trimmed in onActivityDestroyed; weak, so this list alone
     * does not keep a screen from being garbage collected.
     */
    private ArrayList<WeakReference<Activity>> activityRefs = new ArrayList<>();
    /**
     * Set only after show() succeeds and reset to null on dismiss or failure; showSettingTime
     * checks it so two time dialogs never stack.
     */
    private SystemTimeErrorDialog systemTimeErrorDialog;

    /**
     * Eager singleton built when the class loads, which is also when the handler below is created
     * on that thread's looper.
     */
    private static ActivityManager instance = new ActivityManager();
    /**
     * Updated from onActivityResumed and cleared only when no tracked activity remains, so after a
     * pause it still points at the paused screen.
     */
    private BaseActivity currentActivity;
    private Handler handler = new Handler(this);

    public static ActivityManager getInstance() {
        return instance;
    }

    /**
     * Must run once with the Application. Without it activityRefs stays empty, front never
     * changes, and currentActivity is only what setCurrentActivity sets.
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(InnerActivityLifecycleCallbacks);
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Asks for a fullscreen, low-profile system UI on the given view; a null view is ignored.
     */
    public void setFullView(View view) {
        if (view == null) return;
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        view.setSystemUiVisibility(uiOptions);
    }

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; crossing zero flips
     * front.
     */
    private int activityStartCount = 0;
    /**
     * 标识程序是否是在前台
     * 默认认为在前台
     */
    private boolean front = true;

    public void setCurrentActivity(BaseActivity activity) {
        this.currentActivity = activity;
    }

    public BaseActivity getCurrentActivity() {
        return this.currentActivity;
    }

    /**
     * 申明一个错误，必须重启应用
     */
    public void appErrorRestart(boolean needLogin) {
        appErrorRestart(needLogin, null);
    }

    /**
     * Clears login before the duplicate check, so a second call still logs out even while a
     * restart dialog is already up. If building or showing the dialog throws, the message is
     * toasted on the current activity instead.
     */
    public void appErrorRestart(boolean needLogin, String msg) {
        if (needLogin) {
            LoginCtrl.getInstance().setLogin(false);
        }

        // Only one restart prompt at a time; later reasons are neither logged nor shown.
        if (isShowAppRestartDialog()) return;

        if (TextUtils.isEmpty(msg)) {
            msg = I18nUtils.getString(R.string.activitymanager_need_restart);
        }

        XLog.e("AppRestart 应用程序重启原因：" + msg + " clearLogin：" + needLogin);

        try {
            appRestartDialog = new CommomDialog(currentActivity, msg);
            appRestartDialog.setCanceledOnTouchOutside(false);
            appRestartDialog.setCancelable(false);
            // The positive button gets null and the negative one carries the restart label; the
            // listener ignores confirm, so either button ends in exitApp.
            appRestartDialog.setPositiveButton(null).setNegativeButton(
                    I18nUtils.getString(R.string.activitymanager_restart)).setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    appRestartDialog = null;
                    exitApp();
                }
            });
            appRestartDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            appRestartDialog = null;
            if (currentActivity != null) {
                currentActivity.toast(msg);
            }
        }
    }

    /**
     * Kept so isShowAppRestartDialog can tell whether a restart prompt is on screen.
     */
    CommomDialog appRestartDialog = null;

    public boolean isShowAppRestartDialog() {
        return appRestartDialog != null && appRestartDialog.isShowing();
    }

    public synchronized void showDialog() {
        showDialog(null, false);
    }

    public synchronized void showDialog(String msg) {
        showDialog(msg, false);
    }

    /**
     * Does nothing when no activity is current or it is finishing; an exception from showProgress
     * is printed and swallowed.
     */
    public synchronized void showDialog(String msg, boolean cancelable) {
        if (currentActivity != null && !currentActivity.isFinishing()) {
            try {
                currentActivity.showProgress(msg, cancelable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delays the progress view by showTime milliseconds. For example, showDialog(500) followed by
     * dismissDialog after 200 ms means the view never appears.
     */
    public synchronized void showDialog(int showTime) {
        handler.sendEmptyMessageDelayed(MSG_DIALOG, showTime);
    }

    public synchronized void dismissDialog() {
        // Cancelling the pending message first stops a late MSG_DIALOG from raising a progress
        // view after the work has finished.
        handler.removeMessages(MSG_DIALOG);
        if (currentActivity != null) {
            try {
                currentActivity.dismissProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DIALOG:
                showDialog();
                break;
        }
        return false;
    }

    /**
     * Finishes and untracks each tracked activity whose class name equals cls exactly; subclasses
     * do not match. An exception stops the walk and is only printed.
     */
    public void removeActivity(Class<? extends Activity> cls) {
        try {
            if (!activityRefs.isEmpty()) {
                Iterator<WeakReference<Activity>> iterator = activityRefs.iterator();

                while (iterator.hasNext()) {
                    WeakReference<Activity> wp = iterator.next();
                    Activity activity = wp.get();
                    if (activity.getClass().getName().equals(cls.getName())) {
                        // Removing through the iterator keeps the walk valid while the list
                        // shrinks.
                        iterator.remove();
                        if (!activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the window from the display. For example, a 1920x1080 display gives a 1344x907 window,
     * since 1080 × 0.84 = 907.2 is truncated.
     */
    public void setDialogActivityMeasure(Activity activity) {
        Display d = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 设置窗口宽度为屏幕宽度0.7
        lp.width = (int) (d.getWidth() * 0.7);
        // 设置窗口高度为屏幕高度0.84
        lp.height = (int) (d.getHeight() * 0.84);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        // This is the alpha of the whole window passed in; showDialogBackground and
        // dismissDialogBackground call this with 0.4 and 1.0.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 对话框给背景设置透明度
     */
    public void showDialogBackground(Activity activity) {
        backgroundAlpha(activity, 0.4f);
    }

    public void dismissDialogBackground(Activity activity) {
        backgroundAlpha(activity, 1.0f);
    }

    /**
     * Rocks the view around its centre between -30 and 30 degrees: one pass plus six reversed
     * repeats of 60 ms each, about 420 ms in all.
     */
    public void setRotateAnim(View v) {
        RotateAnimation ra = new RotateAnimation(-30f, 30f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        ra.setRepeatMode(Animation.REVERSE);
        ra.setRepeatCount(6);
        ra.setDuration(60);
        ra.setInterpolator(new LinearInterpolator());
        v.startAnimation(ra);
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftKeyBoard(EditText et, Context context) {
        // Hides the keyboard for et's window when et is given. It then calls
        // setShowSoftInputOnFocus(false) through reflection so that later focus on et does not
        // raise the keyboard; a reflection failure is printed and ignored.
        InputMethodManager ims = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (et != null) {
            ims.hideSoftInputFromWindow(et.getWindowToken(), 0);// 隐藏输入法
        }
        Class<EditText> cls = EditText.class;
        Method method;
        try {
            method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(et, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True when any tracked activity has exactly cls's class name; the loop keeps going after a
     * match, and an exception returns whatever result held by then.
     */
    public boolean hasTheActivity(Class<? extends Activity> cls) {
        boolean result = false;
        try {
            if (!activityRefs.isEmpty()) {
                for (WeakReference<Activity> wp : activityRefs) {
                    if (wp.get().getClass().getName()
                            .equals(cls.getName())) {
                        result = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 登出
     */
    public void loginOut(Activity activity) {
        // Clears login, resets URL info and starts LoginActivity, then finishes every other
        // tracked activity; the passed one is finished directly and skipped in the loop by
        // hashCode. The login screen is not created yet at this point, so it is not in the list.
        LoginCtrl.getInstance().setLogin(false);
        LMAppConfig.resetUrlInfo();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();

        for (WeakReference<Activity> wp : activityRefs) {
            if (wp != null && wp.get().hashCode() != activity.hashCode()) {
                wp.get().finish();
            }
        }
    }

    /**
     * Finishes the live tracked activities, disconnects MQTT and stops the notification before
     * System.exit(0), because nothing after that call runs.
     */
    public void exitApp() {
        for (WeakReference<Activity> wp : activityRefs) {
            if (wp != null && wp.get() != null) {
                wp.get().finish();
            }
        }

        MQTTManager.getInstance().disconnect();
        MyApplication.applicaiton.stopNotification();
        System.exit(0);
    }
    /**
     * Listeners told of foreground changes by onFrontBackChanged; the list is private and this
     * class never adds to it.
     */
    private ArrayList<FrontBackCallback> frontBackCallbacks = new ArrayList<>();

    interface FrontBackCallback {
        void onChanged(Boolean isFront);
    }

    private void onFrontBackChanged(Boolean isFront) {
        for (FrontBackCallback frontBackCallback : frontBackCallbacks) {
            frontBackCallback.onChanged(isFront);
        }
    }

    /**
     * Registered by init: create and destroy maintain activityRefs, resume sets currentActivity,
     * and start and stop drive activityStartCount and front.
     */
    Application.ActivityLifecycleCallbacks InnerActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityRefs.add(new WeakReference<>(activity));
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // For example, with front false a start moves the count from 0 to 1, sets front to
            // true and notifies with true; while front is already true a start only counts.
            activityStartCount++;
            //数值从0变到1说明是从后台切到前台
            if (!front) {
                if (activityStartCount > 0) {
                    front = true;
                    XLog.i(" ================== 程序在前台运行 ================");
                    onFrontBackChanged(front);
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            try {
                // A screen that is not a BaseActivity makes the cast throw; the error is printed
                // and currentActivity keeps its previous value.
                currentActivity = ((BaseActivity) activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Moving between two screens starts the new one before the old one stops, so the count
            // goes 1, 2, 1 and never reaches 0; only leaving every screen reaches 0.
            activityStartCount--;
            //数值从1到0说明是从前台切到后台
            if (activityStartCount <= 0) {
                if (front) {
                    front = false;
                    XLog.i(" ================== 程序在后台运行 ================");
                    onFrontBackChanged(front);
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Breaks right after removing the match, because the for-each iterator must not
            // advance over a list changed underneath it.
            for (WeakReference<Activity> wp : activityRefs) {
                if (wp != null && wp.get() == activity) {
                    activityRefs.remove(wp);
                    break;
                }
            }
            if (activityRefs.isEmpty()) {
                currentActivity = null;
            }
        }
    };

    private void ActivityManager() {
    }

    public void showSettingTime() {
        // The field is assigned only after show() returns, so a failed show leaves room for the
        // next attempt.
        if (systemTimeErrorDialog != null && systemTimeErrorDialog.isShowing()) return;
        try {
            SystemTimeErrorDialog errorDialog = new SystemTimeErrorDialog();
            errorDialog.show();
            systemTimeErrorDialog = errorDialog;
        } catch (Exception e) {
            e.printStackTrace();
            systemTimeErrorDialog = null;
        }

    }

    public void dismissSettDialog() {
        if (systemTimeErrorDialog == null) return;
        try {
            systemTimeErrorDialog.fyDismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when fyDismiss throws, so a later showSettingTime can open a fresh dialog.
        systemTimeErrorDialog = null;
    }
}
