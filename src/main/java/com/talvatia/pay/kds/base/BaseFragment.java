/*
 * Lifecycle order matters here. The context is kept in onAttach, the presenter exists before the
 * fragment joins the default EventBus, and the fragment leaves the bus in onDestroy, so subclasses
 * that override these hooks must call super. Loading indicators go through the ActivityManager
 * singleton, not through this fragment's own views.
 */
package com.talvatia.pay.kds.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talvatia.pay.kds.ActivityManager;
import com.talvatia.pay.kds.message.BaseMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the pages and panels: a page when added to a container, a dialog when shown. The
 * presenter is made in onCreate, the view comes from getLayoutRes, and initView runs once the view
 * is created. Receives EventBus messages in onEventMainThread.
 */
public abstract class BaseFragment<P extends BasePresenter> extends DialogFragment implements IBaseView {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected P mPresenter;
    protected boolean isFragmentHide = false;

    /**
     * The view: a View, or a layout resource id.
     */
    public abstract Object getLayoutRes();

    public abstract void createPresenter();

    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before register, so a message delivered right after registering already finds the
        // presenter.
        createPresenter();
        // EventBus rejects a subscriber with no @Subscribe method; onEventMainThread below gives
        // every subclass one.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object res = getLayoutRes();
        if (res instanceof View) {
            return (View) res;
        } else if (res instanceof Integer) {
            return inflater.inflate((Integer) res, container, false);
        }
        // Any other value falls back to the DialogFragment default, which may be null. With no
        // view, onViewCreated and initView are not called.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Does nothing here; subclasses override it to handle BaseMessage events, which are delivered
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
    }

    @Override
    public void showLoading() {
        ActivityManager.getInstance().showDialog();
    }

    public void showLoading(String msg) {
        ActivityManager.getInstance().showDialog(msg);
    }

    @Override
    public void hideLoading() {
        ActivityManager.getInstance().dismissDialog();
    }
}
