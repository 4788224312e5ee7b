package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/** A view binding for the layout {@code view_color_picker_item.xml} root view {@link LinearLayout}. */
public final class ViewColorPickerItemBinding implements ViewBinding {
  /** The root of the inflated view, never null. */
  private final LinearLayout rootView;
  /** The view bound to this binding, never null. */
  public final ImageView cpArrowIv;
  /** The view bound to this binding, never null. */
  public final View cpColorBlock;
  /** The view bound to this binding, never null. */
  public final TextView cpTitleTv;

  /**
   * Built only by bind(), after all three views are found, so no field is null.
   */
  private ViewColorPickerItemBinding(LinearLayout rootView, ImageView cpArrowIv, View cpColorBlock,
      TextView cpTitleTv) {
    this.rootView = rootView;
    this.cpArrowIv = cpArrowIv;
    this.cpColorBlock = cpColorBlock;
    this.cpTitleTv = cpTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  public static ViewColorPickerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is {@code null}.
   */
  public static ViewColorPickerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, so the view is added
    // once.
    View root = inflater.inflate(R.layout.view_color_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view hierarchy to a new binding. Assumes that the views are laid out exactly
   * as expected based on the resource ID in the binding; otherwise, a {@link NullPointerException}
   * is thrown.
   */
  public static ViewColorPickerItemBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so the break leaves it naming the first missing view.
    missingId: {
      id = R.id.cpArrowIv;
      ImageView cpArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (cpArrowIv == null) {
        break missingId;
      }

      id = R.id.cpColorBlock;
      View cpColorBlock = ViewBindings.findChildViewById(rootView, id);
      if (cpColorBlock == null) {
        break missingId;
      }

      id = R.id.cpTitleTv;
      TextView cpTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cpTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewColorPickerItemBinding((LinearLayout) rootView, cpArrowIv, cpColorBlock,
          cpTitleTv);
    }
    // The resource name makes the error message readable in place of a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
