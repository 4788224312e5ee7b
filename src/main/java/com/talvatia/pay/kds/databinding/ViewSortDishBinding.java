/*
 * Binds the view_sort_dish layout, a RelativeLayout root with a GridView and two TextViews,
 * sortNameTv and tvEmpty. inflate creates the layout, adds it to a parent on request, and hands
 * the root to bind. bind resolves all three children or throws a NullPointerException naming the
 * first missing id.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ViewSortDishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView rw;

  @NonNull
  public final TextView sortNameTv;

  /**
   * Looked up through R.id.tv_empty, the only id in this binding whose spelling differs from its
   * field name.
   */
  @NonNull
  public final TextView tvEmpty;

  private ViewSortDishBinding(@NonNull RelativeLayout rootView, @NonNull GridView rw,
      @NonNull TextView sortNameTv, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rw = rw;
    this.sortNameTv = sortNameTv;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSortDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSortDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with attachToRoot false supplies LayoutParams only, so the returned RelativeLayout is
    // what bind casts. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sort_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSortDishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rw;
      GridView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.sortNameTv;
      TextView sortNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sortNameTv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after rw, sortNameTv and tvEmpty are all found; the RelativeLayout cast then
      // checks the root's type.
      return new ViewSortDishBinding((RelativeLayout) rootView, rw, sortNameTv, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
