/*
 * Holds typed references to the views of the item_table_info layout, whose root is a CardView.
 * Either inflate overload builds the view tree and hands it to bind. bind finds the four required
 * children by id and throws if any is absent; otherwise it passes them to the private constructor.
 * An instance therefore exists only with every child reference non-null, each set once in final
 * fields.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemTableInfoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView dishCountTv;

    @NonNull
    public final ConstraintLayout itemV;

    @NonNull
    public final TextView tableNameTv;

    @NonNull
    public final TextView timeTv;

    private ItemTableInfoBinding(@NonNull CardView rootView, @NonNull TextView dishCountTv,
                                 @NonNull ConstraintLayout itemV, @NonNull TextView tableNameTv,
                                 @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.dishCountTv = dishCountTv;
        this.itemV = itemV;
        this.tableNameTv = tableNameTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTableInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller receives a loose view and must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent is given to the inflater only so it can build layout params suited to that
        // container; attaching is left to the next step. That is why attachToParent true with a
        // null parent fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_table_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block.
        int id;
        // id is declared outside the labeled block so that after a break it still holds the id
        // whose lookup failed. For example, if itemV and timeTv were both absent, itemV is checked
        // first and is the one reported.
        missingId: {
            id = R.id.dishCountTv;
            TextView dishCountTv = ViewBindings.findChildViewById(rootView, id);
            if (dishCountTv == null) {
                break missingId;
            }

            id = R.id.itemV;
            ConstraintLayout itemV = ViewBindings.findChildViewById(rootView, id);
            if (itemV == null) {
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

            // Reached only after all four lookups found their view; the cast throws
            // ClassCastException if the layout root is not a CardView.
            return new ItemTableInfoBinding((CardView) rootView, dishCountTv, itemV, tableNameTv, timeTv);
        }
        // Turns the numeric id back into its resource name, so the exception message names the
        // missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
