/*
 * Binds the fragment_consolidate_dish layout, rooted in a ConstraintLayout, to five child views:
 * three TextViews, an ImageView and a GridView. Either inflate overload inflates the layout,
 * attaches it to the parent only on request and passes the root to bind. bind finds each child by
 * id and either throws at the first one missing or builds the binding through the private
 * constructor.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/**
 * Holds nothing but view references. Calling bind twice on the same root gives two bindings whose
 * fields point at the same views.
 */
public final class FragmentConsolidateDishBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView closeBtn;

    @NonNull
    public final ImageView closeIv;

    /**
     * bind casts the found view to GridView when it assigns it, so a dishRw element of another
     * type fails there with ClassCastException.
     */
    @NonNull
    public final GridView dishRw;

    @NonNull
    public final TextView submitBtn;

    @NonNull
    public final TextView titleTv;

    private FragmentConsolidateDishBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView closeBtn, @NonNull ImageView closeIv, @NonNull GridView dishRw,
            @NonNull TextView submitBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.closeIv = closeIv;
        this.dishRw = dishRw;
        this.submitBtn = submitBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConsolidateDishBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConsolidateDishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_consolidate_dish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConsolidateDishBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The ids are tried in the order closeBtn, closeIv, dishRw, submitBtn, titleTv. Only the
        // first absent one is reported, even if later ones are absent too.
        missingId: {
            id = R.id.closeBtn;
            TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.dishRw;
            GridView dishRw = ViewBindings.findChildViewById(rootView, id);
            if (dishRw == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views.
            return new FragmentConsolidateDishBinding((ConstraintLayout) rootView, closeBtn,
                    closeIv, dishRw, submitBtn, titleTv);
        }
        // id still holds the failed lookup, which turns, for example, dishRw into
        // "com.talvatia.pay.kds:id/dishRw" in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
