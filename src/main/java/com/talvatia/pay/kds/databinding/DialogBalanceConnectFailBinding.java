/*
 * Binds the dialog_balance_connect_fail layout, exposing the TextView hintTv, the Button retryBtn
 * and the LinearLayout root. The root is stored twice, privately as rootView_ for getRoot and
 * publicly as rootView, and bind fills both from the same view object. bind looks up the two
 * children in order and throws a NullPointerException naming the first one missing.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogBalanceConnectFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final Button retryBtn;

  /**
   * Public alias of the root. bind passes the same cast view here and to rootView_, so both fields
   * always refer to one object.
   */
  @NonNull
  public final LinearLayout rootView;

  private DialogBalanceConnectFailBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView hintTv, @NonNull Button retryBtn, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.hintTv = hintTv;
    this.retryBtn = retryBtn;
    this.rootView = rootView;
  }

  /**
   * Returns rootView_, which is the same object as the public rootView field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogBalanceConnectFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBalanceConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_balance_connect_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBalanceConnectFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // This cast happens only after both children are found, so a root that is not a LinearLayout
      // fails here rather than during the lookups.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new DialogBalanceConnectFailBinding((LinearLayout) rootView, hintTv, retryBtn,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
