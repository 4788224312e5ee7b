/*
 * Wraps the item_order_dish_show layout, a LinearLayout root holding a check box and two text
 * views, in a holder with typed fields. inflate builds the view tree and delegates to bind. bind
 * looks up dishCheckBox, dishNameTv and dishQtyTv in that order and either returns a fully
 * populated binding or throws a NullPointerException naming the first absent id.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemOrderDishShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox dishCheckBox;

    @NonNull
    public final TextView dishNameTv;

    @NonNull
    public final TextView dishQtyTv;

    /**
     * Private, so instances exist only after bind has checked all three children.
     */
    private ItemOrderDishShowBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox dishCheckBox, @NonNull TextView dishNameTv,
            @NonNull TextView dishQtyTv) {
        this.rootView = rootView;
        this.dishCheckBox = dishCheckBox;
        this.dishNameTv = dishNameTv;
        this.dishQtyTv = dishQtyTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDishShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDishShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; returning the root rather than the parent
        // is what lets the LinearLayout cast in bind succeed.
        View root = inflater.inflate(R.layout.item_order_dish_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDishShowBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        // If dishCheckBox is missing the block exits at once, so dishNameTv and dishQtyTv are
        // never looked up.
        missingId: {
            id = R.id.dishCheckBox;
            CheckBox dishCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (dishCheckBox == null) {
                break missingId;
            }

            id = R.id.dishNameTv;
            TextView dishNameTv = ViewBindings.findChildViewById(rootView, id);
            if (dishNameTv == null) {
                break missingId;
            }

            id = R.id.dishQtyTv;
            TextView dishQtyTv = ViewBindings.findChildViewById(rootView, id);
            if (dishQtyTv == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is some other ViewGroup type.
            return new ItemOrderDishShowBinding((LinearLayout) rootView, dishCheckBox, dishNameTv,
                    dishQtyTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
