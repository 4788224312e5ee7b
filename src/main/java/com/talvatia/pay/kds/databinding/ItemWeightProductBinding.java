/*
 * Binds the item_weight_product layout, a CardView root with five required TextViews. inflate
 * produces the tree and calls bind. bind resolves each TextView by id in declaration order and
 * throws a NullPointerException naming the first id that is absent. Only when all five are found
 * does the private constructor store them, and since the fields are final, a binding points at the
 * same views for its whole life.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemWeightProductBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView createTimeTv;

    @NonNull
    public final TextView dishNameTv;

    @NonNull
    public final TextView memoTv;

    @NonNull
    public final TextView tableNameTv;

    @NonNull
    public final TextView weightTv;

    private ItemWeightProductBinding(@NonNull CardView rootView, @NonNull TextView createTimeTv,
                                     @NonNull TextView dishNameTv, @NonNull TextView memoTv,
                                     @NonNull TextView tableNameTv, @NonNull TextView weightTv) {
        this.rootView = rootView;
        this.createTimeTv = createTimeTv;
        this.dishNameTv = dishNameTv;
        this.memoTv = memoTv;
        this.tableNameTv = tableNameTv;
        this.weightTv = weightTv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeightProductBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the caller places getRoot() where it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeightProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing the parent lets the inflater build matching layout params, while attaching stays
        // under the flag checked below. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_weight_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeightProductBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block.
        int id;
        // id outlives the block so the code after it knows which lookup broke out. A layout
        // missing memoTv and weightTv reports memoTv, the third lookup, before weightTv is ever
        // checked.
        missingId: {
            id = R.id.createTimeTv;
            TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (createTimeTv == null) {
                break missingId;
            }

            id = R.id.dishNameTv;
            TextView dishNameTv = ViewBindings.findChildViewById(rootView, id);
            if (dishNameTv == null) {
                break missingId;
            }

            id = R.id.memoTv;
            TextView memoTv = ViewBindings.findChildViewById(rootView, id);
            if (memoTv == null) {
                break missingId;
            }

            id = R.id.tableNameTv;
            TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
            if (tableNameTv == null) {
                break missingId;
            }

            id = R.id.weightTv;
            // Last lookup, so a layout missing only weightTv still runs the four earlier lookups
            // before failing here.
            TextView weightTv = ViewBindings.findChildViewById(rootView, id);
            if (weightTv == null) {
                break missingId;
            }

            // The cast to CardView runs only after all five children were found, and throws
            // ClassCastException for any other root type.
            return new ItemWeightProductBinding((CardView) rootView, createTimeTv, dishNameTv, memoTv,
                    tableNameTv, weightTv);
        }
        // Converts the failed id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
