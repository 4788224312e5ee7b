/*
 * Base for dialog fragments whose subclasses supply a layout ID and an initView step. onCreateView
 * sets up the dialog window: no title, no cancel on outside touch, optional full-screen size and a
 * transparent background. It then inflates the layout returned by contentViewId. onViewCreated
 * looks up the numeric keyboard view and then calls initView, so subclasses can query their views
 * there. Toast helpers and a show overload that records the host activity complete it.
 */
package com.talvatia.pay.kds.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.base.BaseActivity;
import com.talvatia.pay.kds.keyboard.NumKeyboardView;
import com.talvatia.pay.kds.utils.AppInfoUtils;

/**
 * Dialog父类
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Simple class name, used in log lines and as the fragment tag in show(FragmentActivity).
     */
    public final String TAG = this.getClass().getSimpleName();
    protected FragmentActivity activity;
    protected View rootView;
    private int mLayout;//布局ID
    protected ViewGroup viewGroup;
    protected boolean isFragmentHide = false;
    protected boolean isCanKeyBoard = true;
    /**
     * Read in onCreateView, so setFullWindow only takes effect when called before the view is
     * created.
     */
    protected boolean isFullWindow = true;
    /**
     * 获取所在Activity
     */
    public FragmentActivity getMainActivity() {
        return activity;
    }

    /**
     * 获取ContentViewID
     */
    protected abstract int contentViewId();

    protected abstract void initView();

    /**
     * Searches the fragment's root view, so it only works between onCreateView and onDestroyView;
     * outside that span getView() is null.
     */
    public <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XLog.i(TAG + " onCreateView");
        this.viewGroup = container;
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // MATCH_PARENT in both directions plus zero decor padding lets the dialog cover the whole
        // window.
        if (isFullWindow) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // A colour of 0 is fully transparent, so only the inflated layout is visible around the
        // content.
        window.setBackgroundDrawable( new ColorDrawable(0));

        mLayout = contentViewId();
        // A content ID of 0 means no layout; the default DialogFragment view is returned instead
        // and rootView stays unset.
        if (mLayout != 0) {
            return rootView = inflater.inflate(mLayout, container, false);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setFullWindow(boolean keep) {
        isFullWindow = keep;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        XLog.i(TAG + " onViewCreated onViewCreated");
        // Null when the layout has no view with this ID; it is looked up before initView so
        // subclasses can use it there.
        numKeyboardView = findViewById(R.id.numKeyboardView);
        initView();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLog.i(TAG + " onCreate");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        XLog.i(TAG + " onDestroyView");
    }
    NumKeyboardView numKeyboardView;

    /**
     * 显示Toast
     *
     * @param text 文本内容StringID
     */
    protected void toast(@StringRes int text) {
        // Negative IDs are ignored rather than passed to getString.
        if (text < 0) return;
        toast(getString(text));
    }

    /**
     * 显示Toast
     *
     * @param text 文本内容
     */
    protected void toast(final CharSequence text) {
        AppInfoUtils.toast(text.toString());
    }


    public void setMainActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void show(FragmentActivity activity) {
        this.activity = activity;
        show(activity.getSupportFragmentManager(), TAG);
    }
}
