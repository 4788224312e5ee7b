/*
 * Gives typed access to the two views of the view_setting_dish_status_color layout. inflate puts
 * the layout's views straight into a parent supplied by the caller, and bind then finds the
 * RecyclerView and the hint TextView under that parent. bind fails fast with a
 * NullPointerException that names the first id it cannot find, so callers get either a complete
 * binding or none.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ViewSettingDishStatusColorBinding implements ViewBinding {
  /**
   * When the binding is built through inflate, this is the caller's parent, because the layout is
   * inflated into that parent rather than into a new root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvDishStatusColor;

  @NonNull
  public final TextView tvDishStatusHint;

  private ViewSettingDishStatusColorBinding(@NonNull View rootView,
      @NonNull RecyclerView rvDishStatusColor, @NonNull TextView tvDishStatusHint) {
    this.rootView = rootView;
    this.rvDishStatusColor = rvDishStatusColor;
    this.tvDishStatusHint = tvDishStatusHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingDishStatusColorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are added straight to it and it then becomes
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_setting_dish_status_color, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSettingDishStatusColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvDishStatusColor;
      RecyclerView rvDishStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (rvDishStatusColor == null) {
        break missingId;
      }

      id = R.id.tvDishStatusHint;
      TextView tvDishStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDishStatusHint == null) {
        break missingId;
      }

      return new ViewSettingDishStatusColorBinding(rootView, rvDishStatusColor, tvDishStatusHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
