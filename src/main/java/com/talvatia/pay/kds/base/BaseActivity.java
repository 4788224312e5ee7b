/*
 * Every screen gets the same lifecycle from this class. The locale chosen in the settings is
 * applied before the context is attached. onCreate goes through mContext, the presenter, the
 * content and EventBus registration in a fixed order, and onDestroy undoes the registration and
 * the loading dialog. One LoadDialog is created on first use and then reused by showProgress,
 * showLoading and hideLoading. Permission results go through EasyPermissions back to the two empty
 * callbacks, which subclasses override. Back presses pass through the onBackAction hook.
 */
package com.talvatia.pay.kds.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.LoadDialog;
import com.talvatia.pay.kds.ActivityManager;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.manager.InputScannerManager;
import com.talvatia.pay.kds.message.BaseMessage;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the screens: makes the presenter, sets the content view the subclass returns, then
 * calls initView. Receives EventBus messages in onEventMainThread and, when useScannerKey is set,
 * hands key events to the barcode scanner first.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity
        implements IBaseView, EasyPermissions.PermissionCallbacks {
    public final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected P mPresenter;
    /**
     * The content view returned by setContentViewOb.
     */
    protected View mRootView;
    /**
     * Key events go to InputScannerManager before the activity handles them.
     */
    protected boolean useScannerKey = false;
    private LoadDialog loadDialog;

    public abstract void createPresenter();

    /**
     * The content: a View, or a layout resource id.
     */
    public abstract Object setContentViewOb();

    protected void initView() {
    }

    /**
     * Shows the screen in the language chosen in the settings, when one is chosen.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Locale locale = I18nUtils.getSettingLocale(newBase);
        super.attachBaseContext(locale == null ? newBase : I18nUtils.updateLocale(newBase, locale));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that subclass code in createPresenter, setContentViewOb and initView can
        // already use mContext.
        mContext = this;
        // The presenter exists before the content is asked for, so setContentViewOb and initView
        // may use mPresenter.
        createPresenter();
        Object content = setContentViewOb();
        // Any other return, including null, sets no content; the content frame then has no child
        // and mRootView ends up null.
        if (content instanceof View) {
            setContentView((View) content);
        } else if (content instanceof Integer) {
            setContentView((Integer) content);
        }
        // android.R.id.content is the frame the content goes into; its first child is the view set
        // above, whether it was passed in or inflated from a layout id.
        mRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Registered before initView, so messages posted while a subclass sets up already reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before teardown so no message reaches a destroyed screen; dismissing the
        // dialog keeps its window from outliving the activity.
        EventBus.getDefault().unregister(this);
        dismissProgress();
        super.onDestroy();
    }

    /**
     * Empty here; EventBus calls it on the main thread for each posted BaseMessage, and subclasses
     * override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When the scanner manager takes an event it is consumed here and views never see it; any
        // event it declines goes through normal dispatch.
        if (useScannerKey && InputScannerManager.getInstance().dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Asks for the permissions; when all are held already, onPermissionsGranted is called at once.
     */
    public void appRequestPermissions(String[] permissions, String rationale, int requestCode) {
        EasyPermissions.requestPermissions(this, rationale, requestCode, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied
        // on this activity with the matching permission lists.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showProgress(String msg, boolean cancelable) {
        // The dialog is made once per activity; later calls only change its message and whether it
        // can be cancelled.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.setMessage(msg);
        loadDialog.setCanCancel(cancelable);
        // A dialog that is already showing is not shown again, so repeated calls while loading
        // just update the text.
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void dismissProgress() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void showLoading(String msg) {
        showProgress(msg, false);
    }

    @Override
    public void showLoading() {
        showProgress(null, false);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    /**
     * Back goes back only when onBackAction returns true.
     */
    protected boolean onBackAction() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // A subclass returns false to swallow the back press and keep the screen open.
        if (onBackAction()) {
            super.onBackPressed();
        }
    }

    /**
     * Asks whether to close the app and closes it on confirm.
     */
    public void onExitPrompt() {
        CommomDialog dialog = new CommomDialog(this, I18nUtils.getString(R.string.shi_fou_tui_chu_cheng_xu_j));
        dialog.setPositiveButton(I18nUtils.getString(R.string.tui_chu_cheng_xu));
        dialog.setNegativeButton(I18nUtils.getString(R.string.cancel));
        // The dialog closes on either button; only confirm calls ActivityManager.exitApp.
        dialog.setListener((d, confirm) -> {
            d.dismiss();
            if (confirm) {
                ActivityManager.getInstance().exitApp();
            }
        });
        dialog.show();
    }
}
