/*
 * Popup subclasses look up views in their own rootView; rootView must be set, typically in
 * initView, before findViewById is called, or a NullPointerException is thrown.
 */
package com.talvatia.pay.kds.views;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow over a content view (rootView) that subclasses set up in initView and search with
 * findViewById.
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected View rootView;

    public abstract void initView();

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }
}
