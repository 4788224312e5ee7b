/*
 * Binds the item_dish_status_color layout: a LinearLayout root holding an image view and a nested
 * LinearLayout, both exposed as final fields. inflate builds the view tree and hands it to bind,
 * which resolves the two children in order and throws if either is absent.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemDishStatusColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDragHandle;

  @NonNull
  public final LinearLayout llColorPickers;

  private ItemDishStatusColorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDragHandle, @NonNull LinearLayout llColorPickers) {
    this.rootView = rootView;
    this.ivDragHandle = ivDragHandle;
    this.llColorPickers = llColorPickers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDishStatusColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDishStatusColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dish_status_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDishStatusColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivDragHandle;
      ImageView ivDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivDragHandle == null) {
        break missingId;
      }

      id = R.id.llColorPickers;
      // The generic lookup takes its type from the assignment, so a view with this ID that is not
      // a LinearLayout fails with ClassCastException rather than the missing-view error.
      LinearLayout llColorPickers = ViewBindings.findChildViewById(rootView, id);
      if (llColorPickers == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root itself must be a LinearLayout or the cast
      // throws.
      return new ItemDishStatusColorBinding((LinearLayout) rootView, ivDragHandle, llColorPickers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
