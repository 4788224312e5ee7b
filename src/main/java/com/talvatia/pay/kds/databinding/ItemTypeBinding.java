/*
 * Gives typed access to the item_type layout, which is one TextView at its root, so textTv and the
 * root are the same view. Either inflate overload produces that view, and bind wraps it after a
 * null check and a cast, with no id lookups.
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

public final class ItemTypeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textTv;

    private ItemTypeBinding(@NonNull TextView rootView, @NonNull TextView textTv) {
        this.rootView = rootView;
        this.textTv = textTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because the view is added to it
        // right after inflation.
        View root = inflater.inflate(R.layout.item_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTypeBinding bind(@NonNull View rootView) {
        // Guards against null explicitly, since annotations alone do not stop a null argument from
        // arriving.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // textTv is the root cast to TextView; any other root type raises ClassCastException
        // before a binding exists.
        TextView textTv = (TextView) rootView;

        return new ItemTypeBinding((TextView) rootView, textTv);
    }
}
