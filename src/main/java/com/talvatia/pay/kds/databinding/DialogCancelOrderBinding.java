/*
 * Binds the dialog_cancel_order layout, whose root is a CardView containing a RecyclerView,
 * dishRecyclerView, and three TextViews: mealCodeTv, submitBtn and titleTv. inflate builds the
 * tree and passes it to bind. bind looks up the four ids in order and constructs the binding only
 * if each is found, otherwise throwing a NullPointerException that names the first missing id.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogCancelOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Exposed as a plain RecyclerView; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dishRecyclerView;

  @NonNull
  public final TextView mealCodeTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  private DialogCancelOrderBinding(@NonNull CardView rootView,
      @NonNull RecyclerView dishRecyclerView, @NonNull TextView mealCodeTv,
      @NonNull TextView submitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dishRecyclerView = dishRecyclerView;
    this.mealCodeTv = mealCodeTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  /**
   * Returns the CardView root, the ancestor of all four bound views.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent, while
    // keeping the CardView, not parent, as the returned view.
    View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dishRecyclerView;
      RecyclerView dishRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dishRecyclerView == null) {
        break missingId;
      }

      id = R.id.mealCodeTv;
      TextView mealCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mealCodeTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The CardView cast comes after all four lookups, so a wrong root type shows up as a
      // ClassCastException only when every child was found.
      return new DialogCancelOrderBinding((CardView) rootView, dishRecyclerView, mealCodeTv,
          submitBtn, titleTv);
    }
    // If dishRecyclerView is missing, the very first lookup breaks out and the message names its
    // resource, even when the three TextViews are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
