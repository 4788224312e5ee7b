/*
 * Binds the item_order_dish_select_card layout: a CardView root plus eleven required children,
 * made up of seven text views, a check box, a ConstraintLayout and two plain Views. Callers
 * inflate through one of the two inflate overloads, or pass an existing root to bind, then read
 * the public final fields; the root stays private behind getRoot. bind resolves the children one
 * at a time in alphabetical id order and creates the holder only after all of them are found, so
 * no partly filled binding is ever returned.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemOrderDishSelectCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Declared only as View, so bind accepts any view class under this id and callers must cast to
     * reach anything more specific.
     */
    @NonNull
    public final View bottomLl;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView devierTmTv;

    @NonNull
    public final TextView dishInfoTv;

    @NonNull
    public final TextView dishNameTv;

    @NonNull
    public final TextView fixNameTv;

    @NonNull
    public final ConstraintLayout normalFl;

    @NonNull
    public final CheckBox selectCb;

    @NonNull
    public final TextView tableNameTv;

    @NonNull
    public final TextView timeTv;

    /**
     * Also typed as plain View; no RelativeLayout type is enforced here, unlike the field of the
     * same name in ItemOrderProductBinding.
     */
    @NonNull
    public final View topDeskRl;

    /**
     * Private, so an instance exists only after bind has found every child; parameters arrive in
     * the order bind resolves them.
     */
    private ItemOrderDishSelectCardBinding(@NonNull CardView rootView, @NonNull View bottomLl,
            @NonNull TextView countTv, @NonNull TextView devierTmTv, @NonNull TextView dishInfoTv,
            @NonNull TextView dishNameTv, @NonNull TextView fixNameTv,
            @NonNull ConstraintLayout normalFl, @NonNull CheckBox selectCb,
            @NonNull TextView tableNameTv, @NonNull TextView timeTv, @NonNull View topDeskRl) {
        this.rootView = rootView;
        this.bottomLl = bottomLl;
        this.countTv = countTv;
        this.devierTmTv = devierTmTv;
        this.dishInfoTv = dishInfoTv;
        this.dishNameTv = dishNameTv;
        this.fixNameTv = fixNameTv;
        this.normalFl = normalFl;
        this.selectCb = selectCb;
        this.tableNameTv = tableNameTv;
        this.timeTv = timeTv;
        this.topDeskRl = topDeskRl;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDishSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout parameters from, so layout_
        // attributes on the root element take effect only once the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDishSelectCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView makes bind receive the layout root itself
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_order_dish_select_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDishSelectCardBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        // Lookups stop at the first gap: if both countTv and timeTv were absent, only countTv
        // would be named in the exception.
        missingId: {
            id = R.id.bottomLl;
            View bottomLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomLl == null) {
                break missingId;
            }

            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.devierTmTv;
            TextView devierTmTv = ViewBindings.findChildViewById(rootView, id);
            if (devierTmTv == null) {
                break missingId;
            }

            id = R.id.dishInfoTv;
            TextView dishInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (dishInfoTv == null) {
                break missingId;
            }

            id = R.id.dishNameTv;
            TextView dishNameTv = ViewBindings.findChildViewById(rootView, id);
            if (dishNameTv == null) {
                break missingId;
            }

            id = R.id.fixNameTv;
            TextView fixNameTv = ViewBindings.findChildViewById(rootView, id);
            if (fixNameTv == null) {
                break missingId;
            }

            id = R.id.normalFl;
            // findChildViewById is generic, so the class check happens at this assignment: a view
            // with this id that is not a ConstraintLayout raises ClassCastException here rather
            // than reaching the missing-id path.
            ConstraintLayout normalFl = ViewBindings.findChildViewById(rootView, id);
            if (normalFl == null) {
                break missingId;
            }

            id = R.id.selectCb;
            CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
            if (selectCb == null) {
                break missingId;
            }

            id = R.id.tableNameTv;
            TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
            if (tableNameTv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.topDeskRl;
            View topDeskRl = ViewBindings.findChildViewById(rootView, id);
            if (topDeskRl == null) {
                break missingId;
            }

            // The cast assumes the layout root is a CardView; none of the child lookups above
            // check the root's own class.
            return new ItemOrderDishSelectCardBinding((CardView) rootView, bottomLl, countTv,
                    devierTmTv, dishInfoTv, dishNameTv, fixNameTv, normalFl, selectCb, tableNameTv,
                    timeTv, topDeskRl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
