/*
 * Binds layout_hua_dish, whose root is a CardView holding ten required children: an image, a
 * RecyclerView and eight TextViews. inflate creates the tree and calls bind. bind finds each child
 * in a fixed order, stops at the first missing one with an exception naming it, and otherwise
 * constructs the binding. Each field is final and set once, so a binding always points at the same
 * views it was built with.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class LayoutHuaDishBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView gang;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final RecyclerView productRw;

  @NonNull
  public final TextView remainderCountId;

  @NonNull
  public final TextView remainderTitleId;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final TextView totalTitleId;

  @NonNull
  public final TextView x;

  /**
   * Eight of the parameters are TextViews in alphabetical field order, so the compiler cannot
   * catch two of them being swapped.
   */
  private LayoutHuaDishBinding(@NonNull CardView rootView, @NonNull ImageView closeIv,
      @NonNull TextView gang, @NonNull TextView productNameTv, @NonNull RecyclerView productRw,
      @NonNull TextView remainderCountId, @NonNull TextView remainderTitleId,
      @NonNull TextView titleTv, @NonNull TextView totalCountTv, @NonNull TextView totalTitleId,
      @NonNull TextView x) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.gang = gang;
    this.productNameTv = productNameTv;
    this.productRw = productRw;
    this.remainderCountId = remainderCountId;
    this.remainderTitleId = remainderTitleId;
    this.titleTv = titleTv;
    this.totalCountTv = totalCountTv;
    this.totalTitleId = totalTitleId;
    this.x = x;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHuaDishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card's layout_ attributes stay unapplied until it is added to a
    // container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHuaDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root is returned; the manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hua_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHuaDishBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup; if a break occurs, that is the id reported as
    // missing.
    int id;
    // Breaking out of this labeled block on a null lookup bypasses the constructor and goes
    // straight to the exception.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.gang;
      TextView gang = ViewBindings.findChildViewById(rootView, id);
      if (gang == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productRw;
      // bind only locates the RecyclerView; no adapter or layout manager is set here, so the
      // caller must supply them before any rows can appear.
      RecyclerView productRw = ViewBindings.findChildViewById(rootView, id);
      if (productRw == null) {
        break missingId;
      }

      id = R.id.remainderCountId;
      TextView remainderCountId = ViewBindings.findChildViewById(rootView, id);
      if (remainderCountId == null) {
        break missingId;
      }

      id = R.id.remainderTitleId;
      TextView remainderTitleId = ViewBindings.findChildViewById(rootView, id);
      if (remainderTitleId == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalCountTv;
      TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTv == null) {
        break missingId;
      }

      id = R.id.totalTitleId;
      TextView totalTitleId = ViewBindings.findChildViewById(rootView, id);
      if (totalTitleId == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      // All ten children were found; the cast then requires the root to be a CardView or throws
      // ClassCastException.
      return new LayoutHuaDishBinding((CardView) rootView, closeIv, gang, productNameTv, productRw,
          remainderCountId, remainderTitleId, titleTv, totalCountTv, totalTitleId, x);
    }
    // Example: if productNameTv is absent, id is R.id.productNameTv here, and the message ends
    // with id/productNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
