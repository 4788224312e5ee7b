/*
 * Binds the fragment_ui_config_set layout to an object holding typed references to its
 * RelativeLayout root, a ScrollView and a UISettingView. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id and throws a NullPointerException
 * naming the first id it cannot find. Only when both are found does it call the private
 * constructor, so an instance never holds a null view.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.setting.ui.UISettingView;

/**
 * fragment_ui_config_set 布局 ViewBinding
 */
public final class FragmentUiConfigSetBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final UISettingView settingView;

    /**
     * Private, so the only way to get an instance is through bind, after both lookups have
     * succeeded.
     */
    private FragmentUiConfigSetBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ScrollView scrollView,
                                       @NonNull UISettingView settingView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.settingView = settingView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUiConfigSetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUiConfigSetBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates detached so that the layout root, not the parent, is returned, while a non-null
        // parent still supplies its layout params. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_ui_config_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If an id is missing, bind throws after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentUiConfigSetBinding bind(@NonNull View rootView) {
        int id = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.settingView;
        UISettingView settingView = ViewBindings.findChildViewById(rootView, id);
        if (settingView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        return new FragmentUiConfigSetBinding((RelativeLayout) rootView, scrollView, settingView);
    }
}
