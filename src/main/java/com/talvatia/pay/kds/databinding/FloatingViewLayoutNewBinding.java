/*
 * Binds the floating_view_layout_new tree, a FrameLayout root with two text views. inflate creates
 * the tree and bind finds contentTv and then orderNmTv, throwing a NullPointerException that names
 * the first missing id. The private constructor runs only when both are found.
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

public final class FloatingViewLayoutNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView orderNmTv;

  private FloatingViewLayoutNewBinding(@NonNull FrameLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView orderNmTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.orderNmTv = orderNmTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_view_layout_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewLayoutNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // If contentTv is missing, the search for orderNmTv never runs, and id still holds contentTv's
    // id for the message.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.orderNmTv;
      TextView orderNmTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNmTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new FloatingViewLayoutNewBinding((FrameLayout) rootView, contentTv, orderNmTv);
    }
    // Turns the failing id into its resource name so the error shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
