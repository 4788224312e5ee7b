/*
 * Wraps the item_welcome layout, whose whole content is one ImageView at the root, so the binding
 * holds nothing but that root. inflate builds it, and bind checks for null and casts. There are no
 * child views to look up and no missing-id error path.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.kds.R;

public final class ItemWelcomeBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private ItemWelcomeBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent only informs layout params here; with attachToParent true it must be
        // non-null, since the view is added to it right after.
        View root = inflater.inflate(R.layout.item_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWelcomeBinding bind(@NonNull View rootView) {
        // An explicit null check, since @NonNull is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not an ImageView.
        return new ItemWelcomeBinding((ImageView) rootView);
    }
}
