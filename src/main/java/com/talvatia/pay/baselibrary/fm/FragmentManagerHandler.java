/*
 * Implements the switch for FmEngine. invokeBefore finds a FragmentManager, falling back to the
 * current fragment's own, and opens a transaction. invoke then hides the old fragment, adds the
 * new one to the container if needed, shows and commits it, and records it as current. invoke
 * depends on that transaction, which showOrHideFragment supplies by calling invokeBefore first.
 */
package com.talvatia.pay.baselibrary.fm;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.translateLib.R;

/**
 * fragment切换类
 */
public abstract class FragmentManagerHandler implements FmEngine {
    public static final String TAG = FragmentManagerHandler.class.getName();
    /**
     * fragment管理类
     */
    public FragmentManager fragmentManager;
    /**
     * 管理类事务
     */
    public FragmentTransaction fragmentTransaction;

    /**
     * 当前的fragment
     */
    public Fragment currentFragment;
    public FmEngineNotice fmEngineNotice;

    @Override
    public void invoke(Fragment fragment, int rootViewId, FmEngineNotice fmEngineNotice) {
        // The listener's invokeBefore runs here, after the engine's own transaction is already
        // open; calling the listener's invokeAfter is left to subclasses such as
        // ActivityFragmentHandler.
        this.fmEngineNotice = fmEngineNotice;
        if (this.fmEngineNotice != null) {
            this.fmEngineNotice.invokeBefore();
        }
        Log.d(TAG, "切换fragment");
        if (currentFragment != null && currentFragment != fragment) {
            fragmentTransaction.hide(currentFragment);
        }
        // The fragment is added to rootViewId only on its first switch; later switches just show
        // it again.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(rootViewId, fragment);
        }
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state, at the cost that this change may be lost on restore.
        fragmentTransaction.show(fragment).commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void invokeBefore() {
        Log.d(TAG, "切换fragment前置通知");
        if (this.fragmentManager == null) {
            if (currentFragment != null) {
                this.fragmentManager = currentFragment.getFragmentManager();
            }
        }
        // Throws with a localized message when neither the field nor the current fragment yields a
        // manager.
        if (this.fragmentManager == null)
            throw new NullPointerException(I18nUtils.getString(R.string.huo_qu_fragmentmanagershi_bai));
        this.fragmentTransaction = fragmentManager.beginTransaction();
    }
}
