/*
 * Holds typed references to the views of the item_notify layout, whose root is a CardView, so
 * callers reach them without repeated lookups. Either inflate overload creates the layout and
 * hands its root to bind; bind can also be given a view inflated elsewhere. bind finds each
 * required child by id in a fixed order and builds the holder in a single step, so a returned
 * binding has every field set.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemNotifyBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView expandTv;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final TextView iKnowTv;

    @NonNull
    public final LinearLayout otherNotifyLl;

    private ItemNotifyBinding(@NonNull CardView rootView, @NonNull TextView expandTv,
            @NonNull FrameLayout fl, @NonNull TextView iKnowTv,
            @NonNull LinearLayout otherNotifyLl) {
        this.rootView = rootView;
        this.expandTv = expandTv;
        this.fl = fl;
        this.iKnowTv = iKnowTv;
        this.otherNotifyLl = otherNotifyLl;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent only as a source of layout parameters and makes inflate
        // return the layout's own root. Attaching inside inflate would return the parent instead,
        // which bind could not cast. The attach is therefore done by hand, and a true flag with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.item_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotifyBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        // The label lets any failed lookup jump straight to the error path; id still holds the
        // last attempted id at that point.
        missingId: {
            id = R.id.expandTv;
            TextView expandTv = ViewBindings.findChildViewById(rootView, id);
            if (expandTv == null) {
                break missingId;
            }

            id = R.id.fl;
            FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.iKnowTv;
            TextView iKnowTv = ViewBindings.findChildViewById(rootView, id);
            if (iKnowTv == null) {
                break missingId;
            }

            id = R.id.otherNotifyLl;
            LinearLayout otherNotifyLl = ViewBindings.findChildViewById(rootView, id);
            if (otherNotifyLl == null) {
                break missingId;
            }

            // A root that is not a CardView fails this cast with a ClassCastException, not the
            // missing-view error.
            return new ItemNotifyBinding((CardView) rootView, expandTv, fl, iKnowTv,
                    otherNotifyLl);
        }
        // getResourceName turns the numeric id into its package:id/name form so the message names
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
