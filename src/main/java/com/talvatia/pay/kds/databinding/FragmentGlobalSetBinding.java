/*
 * Binds the fragment_global_set layout, rooted in a RelativeLayout, to a GlobalSetInfoView and a
 * ScrollView. inflate inflates without attaching, optionally adds the root to the parent, then
 * calls bind. bind finds both children by id and throws if either is missing.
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
import com.talvatia.pay.kds.setting.ui.GlobalSetInfoView;

/**
 * Only the private constructor sets the fields, and bind is its only caller, so both child fields
 * are non-null once a binding exists.
 */
public final class FragmentGlobalSetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GlobalSetInfoView globalView;

    @NonNull
    public final ScrollView scrollView;

    private FragmentGlobalSetBinding(@NonNull RelativeLayout rootView,
            @NonNull GlobalSetInfoView globalView, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.globalView = globalView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGlobalSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGlobalSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, a null parent fails at addView before bind runs.
        View root = inflater.inflate(R.layout.fragment_global_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGlobalSetBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // globalView is checked before scrollView, so when both are absent the message names
        // globalView.
        missingId: {
            id = R.id.globalView;
            GlobalSetInfoView globalView = ViewBindings.findChildViewById(rootView, id);
            if (globalView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only after both lookups succeed.
            return new FragmentGlobalSetBinding((RelativeLayout) rootView, globalView, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
