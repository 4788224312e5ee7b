/*
 * Wraps view_main_dish_screen_check, a RelativeLayout root holding a CheckBox and the TextView
 * showNmTv. inflate creates the tree and calls bind. bind checks checkbox, then showNmTv, below
 * the root and returns a binding with both, or throws a NullPointerException naming the first
 * missing id.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ViewMainDishScreenCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is held; this class sets no checked state and registers no listeners.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView showNmTv;

  private ViewMainDishScreenCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView showNmTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.showNmTv = showNmTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainDishScreenCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainDishScreenCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params. With attachToParent true and a null parent,
    // the addView on the next line throws NullPointerException.
    View root = inflater.inflate(R.layout.view_main_dish_screen_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainDishScreenCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkbox;
      // If checkbox is missing, showNmTv is never looked up and the message names checkbox.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.showNmTv;
      TextView showNmTv = ViewBindings.findChildViewById(rootView, id);
      if (showNmTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found; another root class
      // throws ClassCastException here.
      return new ViewMainDishScreenCheckBinding((RelativeLayout) rootView, checkbox, showNmTv);
    }
    // Turns the failed id into its full resource name, so the exception message names the view
    // that was missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
