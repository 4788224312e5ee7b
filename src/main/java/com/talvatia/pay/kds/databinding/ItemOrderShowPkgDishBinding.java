/*
 * Binds the item_order_show_pkg_dish layout, a LinearLayout root that holds an included sub-layout
 * and a RecyclerView. Unlike the other holders, one field is itself a binding. bind finds the
 * included view by id, passes it to ItemNProductTestBinding.bind and stores that nested holder,
 * then looks up subRw. An id that cannot be found throws a NullPointerException naming it.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemOrderShowPkgDishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Callers reach the included layout's children through this nested binding, not through fields
     * on this class.
     */
    @NonNull
    public final ItemNProductTestBinding parentDishLl;

    @NonNull
    public final RecyclerView subRw;

    private ItemOrderShowPkgDishBinding(@NonNull LinearLayout rootView,
            @NonNull ItemNProductTestBinding parentDishLl, @NonNull RecyclerView subRw) {
        this.rootView = rootView;
        this.parentDishLl = parentDishLl;
        this.subRw = subRw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderShowPkgDishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderShowPkgDishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_show_pkg_dish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderShowPkgDishBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The lookup uses the resource id exactly as declared, parent_dish_ll, while the field
            // uses the camel-case name.
            id = R.id.parent_dish_ll;
            View parentDishLl = ViewBindings.findChildViewById(rootView, id);
            if (parentDishLl == null) {
                break missingId;
            }
            // This runs before subRw is checked, so an exception thrown by the nested bind leaves
            // this method directly and skips the missing-id path below, even if subRw is also
            // absent.
            ItemNProductTestBinding binding_parentDishLl = ItemNProductTestBinding.bind(parentDishLl);

            id = R.id.subRw;
            RecyclerView subRw = ViewBindings.findChildViewById(rootView, id);
            if (subRw == null) {
                break missingId;
            }

            return new ItemOrderShowPkgDishBinding((LinearLayout) rootView, binding_parentDishLl,
                    subRw);
        }
        // Only reached through a break, with id holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
