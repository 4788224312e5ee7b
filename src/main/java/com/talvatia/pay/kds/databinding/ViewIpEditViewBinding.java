/*
 * Wraps view_ip_edit_view, a RelativeLayout root holding title and hint TextViews, a LinearLayout
 * ipLl, four TextViews named firstIpEt through fourthIpEt, and a NumKeyboardView. inflate builds
 * the tree and passes the root to bind. bind resolves all eight children and returns a binding
 * with typed references, or throws a NullPointerException naming the first id it could not find.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.keyboard.NumKeyboardView;

public final class ViewIpEditViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four Ip fields are declared as TextView, so callers get only TextView methods on them
   * unless they cast.
   */
  @NonNull
  public final TextView firstIpEt;

  @NonNull
  public final TextView fourthIpEt;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final LinearLayout ipLl;

  /**
   * The layout must place a NumKeyboardView or subclass under this id; another class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView secondIpEt;

  @NonNull
  public final TextView thirdIpEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind's return statement is its only caller and passes arguments in this same order.
   */
  private ViewIpEditViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstIpEt,
      @NonNull TextView fourthIpEt, @NonNull TextView hintTv, @NonNull LinearLayout ipLl,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView secondIpEt,
      @NonNull TextView thirdIpEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.firstIpEt = firstIpEt;
    this.fourthIpEt = fourthIpEt;
    this.hintTv = hintTv;
    this.ipLl = ipLl;
    this.numKeyboardView = numKeyboardView;
    this.secondIpEt = secondIpEt;
    this.thirdIpEt = thirdIpEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIpEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIpEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root receives parent-derived layout
    // params. Attaching is done by addView, which needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_ip_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIpEditViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checks run alphabetically rather than first to fourth: firstIpEt, fourthIpEt, hintTv,
      // ipLl, numKeyboardView, secondIpEt, thirdIpEt, titleTv. If secondIpEt and fourthIpEt are
      // both missing, the message names fourthIpEt.
      id = R.id.firstIpEt;
      TextView firstIpEt = ViewBindings.findChildViewById(rootView, id);
      if (firstIpEt == null) {
        break missingId;
      }

      id = R.id.fourthIpEt;
      TextView fourthIpEt = ViewBindings.findChildViewById(rootView, id);
      if (fourthIpEt == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree under each child of the root, so views nested
      // inside ipLl or elsewhere are still found; only the root itself is excluded.
      id = R.id.ipLl;
      LinearLayout ipLl = ViewBindings.findChildViewById(rootView, id);
      if (ipLl == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.secondIpEt;
      TextView secondIpEt = ViewBindings.findChildViewById(rootView, id);
      if (secondIpEt == null) {
        break missingId;
      }

      id = R.id.thirdIpEt;
      TextView thirdIpEt = ViewBindings.findChildViewById(rootView, id);
      if (thirdIpEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewIpEditViewBinding((RelativeLayout) rootView, firstIpEt, fourthIpEt, hintTv,
          ipLl, numKeyboardView, secondIpEt, thirdIpEt, titleTv);
    }
    // The name comes from the app's resources, so the message ends in something like id/titleTv
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
