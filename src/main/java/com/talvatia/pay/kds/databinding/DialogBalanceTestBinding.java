/*
 * Binds the dialog_balance_test layout, a LinearLayout root holding an ImageView closeIv, a Button
 * finishBtn and two TextViews, weightUnitTv and weightValueTv, each kept in a final field. inflate
 * creates the tree and hands its root to bind. bind checks the four ids in that order and builds
 * the binding only when all are present, and otherwise throws a NullPointerException that names
 * the first missing one.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogBalanceTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final TextView weightUnitTv;

  @NonNull
  public final TextView weightValueTv;

  /**
   * Private so that instances come only from bind, which ensures every argument is a found,
   * non-null view.
   */
  private DialogBalanceTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull Button finishBtn, @NonNull TextView weightUnitTv, @NonNull TextView weightValueTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.finishBtn = finishBtn;
    this.weightUnitTv = weightUnitTv;
    this.weightValueTv = weightValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBalanceTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBalanceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root instead of the
    // parent, keeping bind's LinearLayout cast valid.
    View root = inflater.inflate(R.layout.dialog_balance_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBalanceTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.finishBtn;
      Button finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.weightUnitTv;
      TextView weightUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTv == null) {
        break missingId;
      }

      id = R.id.weightValueTv;
      TextView weightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weightValueTv == null) {
        break missingId;
      }

      return new DialogBalanceTestBinding((LinearLayout) rootView, closeIv, finishBtn, weightUnitTv,
          weightValueTv);
    }
    // For example, with closeIv and finishBtn found but weightUnitTv absent, the third lookup
    // breaks out with id set to R.id.weightUnitTv, and weightValueTv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
