/*
 * Binds the dialog_permission layout, whose root is a RelativeLayout, to typed fields for a close
 * image, hint, notice and message text views, and an ok text view. Callers inflate through either
 * overload or hand an inflated root to bind; every path ends in bind, which requires all five
 * children.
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

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView noticeTipsTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView tipsMsgTv;

  private DialogPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView hintTv, @NonNull TextView noticeTipsTv,
      @NonNull TextView okTv, @NonNull TextView tipsMsgTv) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.hintTv = hintTv;
    this.noticeTipsTv = noticeTipsTv;
    this.okTv = okTv;
    this.tipsMsgTv = tipsMsgTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no container supplies the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false: the parent only shapes layout parameters, and the
    // view is added below only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and store their id first; the first null breaks out with id still
    // naming that view, so the error points at one missing child rather than all of them.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.noticeTipsTv;
      TextView noticeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTipsTv == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.tipsMsgTv;
      TextView tipsMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsgTv == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a RelativeLayout; other root types throw
      // ClassCastException.
      return new DialogPermissionBinding((RelativeLayout) rootView, closeImageView, hintTv,
          noticeTipsTv, okTv, tipsMsgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
