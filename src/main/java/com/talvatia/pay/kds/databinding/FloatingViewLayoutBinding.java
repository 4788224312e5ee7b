/*
 * Binds the floating_view_layout tree: a FrameLayout root with four text views, two of which are
 * used as buttons. The inflate overloads create the tree and hand the root to bind, which finds
 * the four children in order and throws, naming the resource, on the first one that is missing.
 * The private constructor is reached only with all four found, so the fields are non-null.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class FloatingViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionTv;

  /**
   * Typed as TextView rather than Button, matching the type bind requests for this id.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView textContentTv;

  @NonNull
  public final TextView withdrawBtn;

  private FloatingViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView actionTv,
      @NonNull TextView cancelBtn, @NonNull TextView textContentTv,
      @NonNull TextView withdrawBtn) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.cancelBtn = cancelBtn;
    this.textContentTv = textContentTv;
    this.withdrawBtn = withdrawBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_view_layout, parent, false);
    // Attaching is manual; a true attachToParent requires a non-null parent or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // After a break, id names the lookup that failed; for example, if actionTv is found but
    // cancelBtn is not, cancelBtn is reported and the last two lookups never run.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      // The result is cast to TextView at this assignment, so if the layout gives this id an
      // element that is not a TextView, a ClassCastException is thrown instead of the missing-view
      // error.
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.textContentTv;
      TextView textContentTv = ViewBindings.findChildViewById(rootView, id);
      if (textContentTv == null) {
        break missingId;
      }

      id = R.id.withdrawBtn;
      TextView withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      // Requires a FrameLayout root element.
      return new FloatingViewLayoutBinding((FrameLayout) rootView, actionTv, cancelBtn,
          textContentTv, withdrawBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
