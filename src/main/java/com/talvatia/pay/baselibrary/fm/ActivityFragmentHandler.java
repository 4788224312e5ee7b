/*
 * Ties fragment switching to one FragmentActivity. The constructor takes the activity's support
 * FragmentManager and observes its lifecycle, so ON_DESTROY drops the manager and the listener.
 * After each switch it forwards the after-notice to the listener given to invoke and clears the
 * transaction, so the next switch needs invokeBefore to open a fresh one.
 */
package com.talvatia.pay.baselibrary.fm;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * fragment依附于activity的切换类
 */
public class ActivityFragmentHandler extends FragmentManagerHandler implements LifecycleObserver {
    public static final String TAG = ActivityFragmentHandler.class.getName();

    private FragmentActivity fragmentActivity;

    public ActivityFragmentHandler(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
        // Registering here is what makes onDestroy run when the activity is destroyed.
        this.fragmentActivity.getLifecycle().addObserver(this);
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    @Override
    public void invokeAfter() {
        Log.d(TAG, "切换fragment后置通知");
        if (fmEngineNotice != null) {
            fmEngineNotice.invokeAfter();
        }
        // Clearing the transaction forces each switch to begin its own transaction in
        // invokeBefore.
        this.fragmentTransaction = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.e(TAG, fragmentActivity.getClass().getName() + "--onDestroy");
        // After this, invokeBefore can only recover a manager from currentFragment; if it finds
        // none, it throws.
        fragmentManager = null;
        fmEngineNotice = null;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @Override
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
