/*
 * Binds the fragment_common_set layout, whose root is a RelativeLayout, to four typed child views:
 * a ScrollView, two TextViews and a TagFlowLayout. The inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent and pass the root to bind. bind looks up
 * each child in turn and throws at the first absent one; otherwise it builds the binding through
 * the private constructor.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Each field is set once by bind, so a held binding keeps pointing at the same view instances for
 * as long as it lives.
 */
public final class FragmentCommonSetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView syncDataBtn;

    @NonNull
    public final TagFlowLayout tagFlowLayout;

    @NonNull
    public final TextView titleTv;

    private FragmentCommonSetBinding(@NonNull RelativeLayout rootView,
            @NonNull ScrollView scrollView, @NonNull TextView syncDataBtn,
            @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.syncDataBtn = syncDataBtn;
        this.tagFlowLayout = tagFlowLayout;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; with attachToParent true it must be non-null,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_common_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonSetBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Lookups run in the order scrollView, syncDataBtn, tagFlowLayout, titleTv. If only
        // tagFlowLayout is absent, the first two succeed and id ends at tagFlowLayout.
        missingId: {
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.syncDataBtn;
            TextView syncDataBtn = ViewBindings.findChildViewById(rootView, id);
            if (syncDataBtn == null) {
                break missingId;
            }

            id = R.id.tagFlowLayout;
            TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagFlowLayout == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The RelativeLayout cast is reached only when all four children exist.
            return new FragmentCommonSetBinding((RelativeLayout) rootView, scrollView, syncDataBtn,
                    tagFlowLayout, titleTv);
        }
        // getResourceName turns the saved id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
