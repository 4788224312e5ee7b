/*
 * Static helpers that adjust Android windows, dialogs and text views, launch another installed
 * app, and pick light or dark text for a background color. The dialog helpers chain together:
 * setDialogFull passes MATCH_PARENT to setDialogSize, which returns early on API 23 and below and
 * otherwise calls workDialogSize to strip the title, padding and background and then set the
 * window size. openApp reports its outcome through the OPEN_APP_ constants instead of throwing.
 * Both luminance checks treat a color as dark when its ColorUtils luminance is under 0.5.
 */
package com.talvatia.pay.baselibrary.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.elvishew.xlog.XLog;

import java.util.List;

/**
 * view 类工具
 *
 */
public class AppViewUtils {
    /**
     * Return codes of openApp: 1 when a launch was started, 2 when none of the given packages is
     * installed, 3 when the launch attempt threw.
     */
    public static final int OPEN_APP_SUCCESS=1;
    public static final int OPEN_APP_NO_INSTALL=2;
    public static final int OPEN_APP_ERROR=3;

    /**
     * 全屏显示
     *
     * @param window
     */
    public static void setStickFullScreen(Window window) {
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                ;
        // The flags are ORed into the current visibility, so flags set elsewhere are kept; with
        // sticky immersive mode, system bars that are swiped in hide again on their own.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
    }

    /**
     * 设置 dialog的大小
     *
     * @param dialog
     * @param width
     * @param height
     */
    public static void setDialogSize(Dialog dialog, int width, int height) {
        //SDK 6.0 以上版本才使用
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.M) return;
        // Only reached on API 24 and above, because the guard also returns on API 23 (M) itself.
        workDialogSize(dialog,width,height);

    }

    private static void workDialogSize(Dialog dialog, int width, int height) {
        // Android requires window features to be requested before the dialog's content is added,
        // so this must run before the dialog's content view is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = dialog.getWindow();
        // Zero decor padding lets the requested size cover the whole window, with no inset from
        // the default dialog frame.
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);//不要标题
        //可去掉可不去掉 看需求
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉白行
        // Width and height may be pixel sizes or LayoutParams constants such as MATCH_PARENT,
        // which setDialogFull passes.
        dialogWindow.setLayout(width, height);
    }

    /**
     * 全屏
     * @param dialog
     */
    public static void setDialogFull(Dialog dialog){
        setDialogSize(dialog,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }
    /**
     * 设置dialog 不获取焦点，避免弹出底部导航栏
     * @param dialog
     */
    public static void setDialogHideBottomBar(Dialog dialog) {
        // A window that is not focusable gets no key input focus, so text fields inside the dialog
        // cannot take keyboard input.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * 设置textView有下划线
     * @param textView
     */
    public static void textBottomLine(TextView textView){
        TextPaint textPaint = textView.getPaint();
        textPaint.setAntiAlias(true);
        //下划线
        textView.setPaintFlags(textView.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }



    /**
     * 打开APP
     */
    public static int openApp(Context context ,String...  packageNames){
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES);
        PackageInfo appPackage=null;
        // Names are tried in the order given, and the first installed one wins: openApp(ctx, "a",
        // "b") with both installed opens "a".
        for (String packageName : packageNames) {
            for (PackageInfo installedPackage : installedPackages) {
                if(packageName.equals(installedPackage.packageName)){
                    appPackage=installedPackage;
                    break;
                }
            }
            if(appPackage!=null){
                break;
            }
        }
        // This is also the result when packageNames is empty.
        if(appPackage==null) return OPEN_APP_NO_INSTALL;//没有安装
        XLog.d("发起打开应用："+appPackage.packageName+" "+appPackage.versionName+" "+appPackage
                .versionCode);
        try {
            // getLaunchIntentForPackage returns null for a package with no launcher activity; any
            // exception from the launch, including a non-Activity context without
            // FLAG_ACTIVITY_NEW_TASK, is caught and reported as OPEN_APP_ERROR.
            Intent launchIntentForPackage = pm.getLaunchIntentForPackage(appPackage.packageName);
            context.startActivity(launchIntentForPackage);

        }catch (Exception e){
            XLog.e("打开程序失败",e);
            return OPEN_APP_ERROR;
        }
        return OPEN_APP_SUCCESS;

    }

    public static void setTextViewMaxLength(TextView tv,int maxLength){
        if(tv!=null&&maxLength>0){
            // This replaces every filter already on the view with the single length filter; a null
            // view or a length of zero or less leaves the view untouched.
            tv.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
        }
    }


    /**
     * 根据颜色判断需要用什么样式的字体
     * 颜色较浅，需要用黑色字体
     * 颜色较深，用白色字体
     * @param backgroundColor
     * @return
     */
    public static boolean isInColorDark(Integer backgroundColor) {
        // A null color counts as light, so callers get false.
        if(backgroundColor==null) return false;
        double luminance=ColorUtils.calculateLuminance(backgroundColor);
        // Luminance runs from 0 for black to 1 for white, so black returns true and white returns
        // false.
        return luminance < 0.5;
    }

    /**
     * 根据颜色判断需要用什么样式的字体
     * @param color
     * @return
     */
    public static boolean isColorDark(String color) {
        try {
            // parseColor takes forms such as "#RRGGBB" or "#AARRGGBB"; an unparsable string throws
            // IllegalArgumentException, which is caught and ends in false.
            double luminance=ColorUtils.calculateLuminance(Color.parseColor(color));
            return luminance < 0.5;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }
}
