/*
 * Binds the fragment_order_dish_show layout to its root RelativeLayout and eight typed child
 * views, among them a RecyclerView and two Buttons. The inflate overloads both end in bind, and
 * bind looks up each id in order, then either builds the binding from all eight views or throws on
 * the first id it cannot find. The fields are final and are set only by the private constructor
 * that bind calls.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class FragmentOrderDishShowBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind casts the root to RelativeLayout before
     * storing it, so the layout's root element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLl;

    @NonNull
    public final Button closeBtn;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RecyclerView dishRw;

    /**
     * Declared as a plain View, so the lookup in bind accepts a view of any class at this id.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final LinearLayout titleLl;

    @NonNull
    public final TextView titleTv;

    /**
     * Called only from bind after every child passed its null check; it stores the references and
     * does nothing else.
     */
    private FragmentOrderDishShowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLl,
            @NonNull Button closeBtn, @NonNull ImageView closeIv, @NonNull RecyclerView dishRw,
            @NonNull View lineView, @NonNull Button submitBtn, @NonNull LinearLayout titleLl,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bottomLl = bottomLl;
        this.closeBtn = closeBtn;
        this.closeIv = closeIv;
        this.dishRw = dishRw;
        this.lineView = lineView;
        this.submitBtn = submitBtn;
        this.titleLl = titleLl;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderDishShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderDishShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, and the parent only supplies layout params;
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_order_dish_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each assignment casts the found view to its declared type, so for example a non-RecyclerView
     * under dishRw throws ClassCastException instead of reaching the missing-view error.
     */
    @NonNull
    public static FragmentOrderDishShowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bottomLl;
            LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomLl == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            Button closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.dishRw;
            RecyclerView dishRw = ViewBindings.findChildViewById(rootView, id);
            if (dishRw == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            Button submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.titleLl;
            LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
            if (titleLl == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only once all eight lookups have succeeded; the root cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new FragmentOrderDishShowBinding((RelativeLayout) rootView, bottomLl, closeBtn, closeIv, dishRw,
                    lineView, submitBtn, titleLl, titleTv);
        }
        // id still holds the first id that failed, for example R.id.closeIv, whose resource name,
        // of the form package:id/closeIv, ends the message; ids after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
