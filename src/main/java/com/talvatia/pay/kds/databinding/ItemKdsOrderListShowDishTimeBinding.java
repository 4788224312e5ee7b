/*
 * Binds the item_kds_order_list_show_dish_time layout, a RelativeLayout root with two text views
 * and an image view, so callers reach them through final fields. inflate creates the tree and,
 * only when asked, adds it to the parent before bind resolves each child. A missing child stops
 * binding with a NullPointerException that carries the resource name.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemKdsOrderListShowDishTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dishCrtTimeTv;

  @NonNull
  public final TextView dishNmTv;

  @NonNull
  public final ImageView timeClockIv;

  private ItemKdsOrderListShowDishTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dishCrtTimeTv, @NonNull TextView dishNmTv, @NonNull ImageView timeClockIv) {
    this.rootView = rootView;
    this.dishCrtTimeTv = dishCrtTimeTv;
    this.dishNmTv = dishNmTv;
    this.timeClockIv = timeClockIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKdsOrderListShowDishTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: with no parent, nothing is attached and the addView branch
    // below is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKdsOrderListShowDishTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kds_order_list_show_dish_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKdsOrderListShowDishTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every exit from the block either returns a complete binding or falls through to the throw,
    // so no partly filled binding is ever built.
    missingId: {
      id = R.id.dishCrtTimeTv;
      TextView dishCrtTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dishCrtTimeTv == null) {
        break missingId;
      }

      id = R.id.dishNmTv;
      TextView dishNmTv = ViewBindings.findChildViewById(rootView, id);
      if (dishNmTv == null) {
        break missingId;
      }

      id = R.id.timeClockIv;
      // The assignment makes this lookup an ImageView, so a view of another type with this ID
      // throws ClassCastException instead of reaching the null check.
      ImageView timeClockIv = ViewBindings.findChildViewById(rootView, id);
      if (timeClockIv == null) {
        break missingId;
      }

      return new ItemKdsOrderListShowDishTimeBinding((RelativeLayout) rootView, dishCrtTimeTv,
          dishNmTv, timeClockIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
