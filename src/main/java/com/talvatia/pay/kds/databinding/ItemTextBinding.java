/*
 * Wraps the item_text layout, whose root is itself a single TextView, so there are no child
 * lookups and txtTv is the same object as the root. inflate builds the view and passes it to bind,
 * which only checks for null and casts.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.kds.R;

public final class ItemTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, so text set through txtTv shows on the view returned by getRoot.
     */
    @NonNull
    public final TextView txtTv;

    private ItemTextBinding(@NonNull TextView rootView, @NonNull TextView txtTv) {
        this.rootView = rootView;
        this.txtTv = txtTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null view is rejected here
        // with a message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast throws ClassCastException if the layout root is not a TextView.
        TextView txtTv = (TextView) rootView;

        return new ItemTextBinding((TextView) rootView, txtTv);
    }
}
