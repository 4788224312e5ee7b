/*
 * Contract for swapping the visible fragment in a container: showOrHideFragment runs invokeBefore,
 * invoke and invokeAfter in that order, so an implementation can open a transaction before the
 * switch and clean up after it.
 */
package com.talvatia.pay.baselibrary.fm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * fragment切换契约
 */
public interface FmEngine extends FmEngineNotice {

    FragmentManager getFragmentManager();

    Fragment getCurrentFragment();

    void invoke(Fragment fragment, int rootViewId, FmEngineNotice fmEngineNotice);

    default void showOrHideFragment(Fragment fragment, int rootViewId) {
        // Passes no listener, so only the engine's own before and after steps run.
        showOrHideFragment(fragment, rootViewId, null);
    }

    default void showOrHideFragment(Fragment fragment, int rootViewId, FmEngineNotice fmEngineNotice) {
        invokeBefore();
        invoke(fragment, rootViewId, fmEngineNotice);
        invokeAfter();
    }

}
