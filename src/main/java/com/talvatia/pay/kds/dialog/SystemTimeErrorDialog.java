/*
 * Full-screen popup that compares the device clock or time zone with a reference from
 * TimeZoneUtils and rechecks once a second. The constructor inflates the layout against the
 * current activity and initView calls updateTime, which either closes the popup, restarts the app,
 * or fills the views and schedules message 0 one second later; handleMessage calls updateTime
 * again, so the check loops on the main looper. The overridden dismiss does nothing, so only
 * fyDismiss closes the popup, and clearing the handler there ends the loop.
 */
package com.talvatia.pay.kds.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.kds.ActivityManager;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.base.BaseActivity;
import com.talvatia.pay.kds.utils.StringHelp;
import com.talvatia.pay.kds.views.BasePopupWindow;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Date;

/**
 * 时间校准
 */
public class SystemTimeErrorDialog extends BasePopupWindow implements View.OnClickListener, Handler.Callback {
    BaseActivity activity;

    public SystemTimeErrorDialog() {
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // The activity is captured once here; show() later anchors to its root view.
        activity = ActivityManager.getInstance().getCurrentActivity();
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_system_time_error_layout, null);
        setContentView(rootView);
        setFocusable(true);
        setOutsideTouchable(false);
        setClippingEnabled(false);
        initView();
    }

    TextView localTitleTv, serverTitleTv, dateTimeTv, errorCodeTv, alertTv;
    TextView premptTv;
    Handler handler;

    View cancelBtn;
    View infoLayout;

    @Override
    public void dismiss() {
        //外部不允许隐藏
    }

    @Override
    public void initView() {
        // Main-looper handler with this class as callback, so each tick reaches handleMessage on
        // the UI thread.
        handler = new Handler(Looper.getMainLooper(), this);
        infoLayout = findViewById(R.id.infoLayout);
        localTitleTv = findViewById(R.id.localTitleTv);
        serverTitleTv = findViewById(R.id.serverTitleTv);
        dateTimeTv = findViewById(R.id.dateTimeTv);
        premptTv = findViewById(R.id.premptTv);
        errorCodeTv = findViewById(R.id.errorCodeTv);
        alertTv = findViewById(R.id.alertTv);
        cancelBtn = findViewById(R.id.cancelBtn);
        findViewById(R.id.settingBtn).setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        updateTime();
    }

    private void updateTime() {
        Pair<Integer, String> pair = TimeZoneUtils.getLocalTimeErrorStr(false);
        // Null means no error: the close is posted rather than run directly, so it runs on the
        // main looper after the current call returns, and no next tick is scheduled.
        if (pair == null) {
            //消失弹窗
            handler.post(this::fyDismiss);
        } else {
            String currentTime;//参考时间
            String appTime;
            //0 不处理，1: 关闭程序、2显示提示并继续使用 后续扩展
            if (pair.first == 1) {
                //禁止进入application 退出  error 重新打开
                ActivityManager.getInstance().appErrorRestart(false, pair.second);
                // After the restart request the popup closes and returns before any view is filled
                // or a tick is scheduled.
                handler.post(this::fyDismiss);
                return;
            } else if (pair.first == 2) {
                // Code 2 shows the alert and the continue button; any other code hides both,
                // leaving only the settings button.
                alertTv.setVisibility(View.VISIBLE);
                cancelBtn.setVisibility(View.VISIBLE);
            } else {
                alertTv.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.GONE);
            }

            premptTv.setText(pair.second);
            boolean isTimeZoneError = TimeZoneUtils.isLocalTimeZoneError();
            // The detail block is hidden only when the time zone is right and no server time is
            // known.
            if (isTimeZoneError == false && TimeZoneUtils.getServerTime() == null) {
                infoLayout.setVisibility(View.GONE);
            } else {
                infoLayout.setVisibility(View.VISIBLE);
            }
            String[] datetimeList;
            String[] serverTimeList;
            if (isTimeZoneError) {
                currentTime = TimeZoneUtils.getTargetTimeZonGmtStr();
                appTime = TimeZoneUtils.getLocalGmtStr();
                // In the time-zone case both strings are split into single characters and compared
                // position by position, with no separators added back.
                serverTimeList = currentTime.split("");
                datetimeList = appTime.split("");
                localTitleTv.setText(I18nUtils.getString(R.string.dang_qian_shi_qu_b));
                serverTitleTv.setText(I18nUtils.getString(R.string.she_zhi_shi_qu_b));
            } else {
                //日期 yyyy-MM-dd HH:mm:ss
                currentTime = TimeZoneUtils.getServerTimeStr();
                appTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date(System.currentTimeMillis()));
                datetimeList = getTimeList(appTime);
                // With no server time, serverTimeList stays null and errorCodeTv below shows the
                // device time without highlighting.
                serverTimeList = currentTime == null ? null : getTimeList(currentTime);
                localTitleTv.setText(I18nUtils.getString(R.string.xi_tong_shi_jian_b));
                serverTitleTv.setText(I18nUtils.getString(R.string.can_kao_shi_jian_b));
            }
            dateTimeTv.setText(currentTime);
            if (serverTimeList != null) {
                SpannableStringBuilder strBuilder = new SpannableStringBuilder();
                // Each device field that differs from the server field at the same index is
                // colored red. For a yyyy-MM-dd HH:mm:ss string the six fields get "-" after
                // indexes 0 and 1, a space after 2, ":" after 3 and 4 and nothing after 5,
                // rebuilding the original layout.
                for (int i = 0; i < datetimeList.length; i++) {
                    String str = datetimeList[i];
                    if (!str.equals(serverTimeList[i])) {
                        StringHelp.hignStr(strBuilder, str, Color.RED);
                    } else {
                        strBuilder.append(str);
                    }

                    if (isTimeZoneError == false) {
                        if (i == 0 || i == 1) {
                            strBuilder.append("-");
                        } else if (i == 2) {
                            strBuilder.append(" ");
                        } else if (i == 3 || i == 4) {
                            strBuilder.append(":");
                        }
                    }
                }
                errorCodeTv.setText(strBuilder);
            } else {
                errorCodeTv.setText(appTime);
            }
            // Reached only when the popup stays open, so the next check is scheduled only on this
            // path.
            sendMsg();
        }
    }

    private String[] getTimeList(String appTime) {
        // All three separators become commas, so a yyyy-MM-dd HH:mm:ss string splits into six
        // fields: year, month, day, hour, minute, second.
        appTime = appTime.replace("-", ",");
        appTime = appTime.replace(" ", ",");
        appTime = appTime.replace(":", ",");
        return appTime.split(",");
    }

    public void fyDismiss() {
        if (handler != null) {
            // Dropping pending ticks and nulling the handler stops the once-a-second loop; sendMsg
            // then returns at once.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        XLog.d("SystemTimeErrorDialog fyDismiss");
        super.dismiss();
    }

    private void sendMsg() {
        if (handler == null) {
            return;
        }
        // Removing message 0 first keeps at most one tick pending.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Static flag set only when the user taps the continue button; nothing in this class resets
     * it.
     */
    public static boolean isContinueUseApp = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn://继续使用
                isContinueUseApp = true;
                fyDismiss();
                break;
            case R.id.settingBtn:
                //跳转设置界面
                Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                // Opens the system date settings while the popup stays up; the next tick picks up
                // any change.
                ActivityManager.getInstance().getCurrentActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        updateTime();
        return false;
    }

    public void show() {
        showAtLocation(activity.getRootView(),
                Gravity.CENTER, 0, 0);
        XLog.d("SystemTimeErrorDialog show");
    }
}
