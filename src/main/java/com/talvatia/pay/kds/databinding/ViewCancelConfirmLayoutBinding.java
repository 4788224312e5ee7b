package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/** A view binding for the layout {@code view_cancel_confirm_layout.xml} root view {@link ConstraintLayout}. */
public final class ViewCancelConfirmLayoutBinding implements ViewBinding {
  /** The root of the inflated view, never null. */
  private final ConstraintLayout rootView;
  /** The view bound to this binding, never null. */
  public final Button cancelBtn;
  /** The view bound to this binding, never null. */
  public final Button confirmBtn;
  /** The view bound to this binding, never null. */
  public final Flow infoFLow;
  /** The view bound to this binding, never null. */
  public final View lineView;

  /**
   * Reached only from bind(), once all four views are found and non-null.
   */
  private ViewCancelConfirmLayoutBinding(ConstraintLayout rootView, Button cancelBtn,
      Button confirmBtn, Flow infoFLow, View lineView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.infoFLow = infoFLow;
    this.lineView = lineView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  public static ViewCancelConfirmLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is {@code null}.
   */
  public static ViewCancelConfirmLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.view_cancel_confirm_layout, parent, false);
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
  public static ViewCancelConfirmLayoutBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first missing view, and id keeps that view's id for the exception
    // message.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.infoFLow;
      // Flow is a ConstraintLayout helper, and it is still found by id like any other view.
      Flow infoFLow = ViewBindings.findChildViewById(rootView, id);
      if (infoFLow == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewCancelConfirmLayoutBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn,
          infoFLow, lineView);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
