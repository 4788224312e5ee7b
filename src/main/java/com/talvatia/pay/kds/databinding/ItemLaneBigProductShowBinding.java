/*
 * Binds the item_lane_big_product_show layout, whose FrameLayout root contains fourteen required
 * views: mostly text views, plus a CardView, a FrameLayout, a ConstraintLayout and two plain
 * views. The inflate overloads build the tree, attach it on request and hand it to bind. bind
 * resolves every child in a fixed sequence. The first one it cannot find ends the sequence with a
 * NullPointerException naming its resource; otherwise all fourteen go into final fields of a new
 * binding.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemLaneBigProductShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, as topDeskRl is, so any widget type with this ID binds without a cast
   * failure.
   */
  @NonNull
  public final View bottomLl;

  /**
   * cardView is a child found by ID and is separate from the FrameLayout returned by getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout countFl;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView dishInfoTv;

  @NonNull
  public final TextView dishNameTv;

  @NonNull
  public final TextView fixNameTv;

  @NonNull
  public final ConstraintLayout normalFl;

  @NonNull
  public final TextView pkgNameTv;

  @NonNull
  public final TextView tableNameTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View topDeskRl;

  /**
   * Argument order matches the bind lookups and the field order; because the constructor is
   * private, every instance comes from bind with all fifteen references non-null.
   */
  private ItemLaneBigProductShowBinding(@NonNull FrameLayout rootView, @NonNull View bottomLl,
      @NonNull CardView cardView, @NonNull FrameLayout countFl, @NonNull TextView countTv,
      @NonNull TextView detailTv, @NonNull TextView dishInfoTv, @NonNull TextView dishNameTv,
      @NonNull TextView fixNameTv, @NonNull ConstraintLayout normalFl, @NonNull TextView pkgNameTv,
      @NonNull TextView tableNameTv, @NonNull TextView tagTv, @NonNull TextView timeTv,
      @NonNull View topDeskRl) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.cardView = cardView;
    this.countFl = countFl;
    this.countTv = countTv;
    this.detailTv = detailTv;
    this.dishInfoTv = dishInfoTv;
    this.dishNameTv = dishNameTv;
    this.fixNameTv = fixNameTv;
    this.normalFl = normalFl;
    this.pkgNameTv = pkgNameTv;
    this.tableNameTv = tableNameTv;
    this.tagTv = tagTv;
    this.timeTv = timeTv;
    this.topDeskRl = topDeskRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaneBigProductShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaneBigProductShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachToParent true requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.item_lane_big_product_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaneBigProductShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run in field order; if timeTv is absent, the twelve lookups before it
    // succeed, topDeskRl is never searched, and the exception names timeTv.
    missingId: {
      id = R.id.bottomLl;
      View bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.countFl;
      FrameLayout countFl = ViewBindings.findChildViewById(rootView, id);
      if (countFl == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.dishInfoTv;
      TextView dishInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (dishInfoTv == null) {
        break missingId;
      }

      id = R.id.dishNameTv;
      TextView dishNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dishNameTv == null) {
        break missingId;
      }

      id = R.id.fixNameTv;
      TextView fixNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fixNameTv == null) {
        break missingId;
      }

      id = R.id.normalFl;
      // The ConstraintLayout type comes from the assignment; a view with this ID of another type
      // throws ClassCastException here, not the missing-view error.
      ConstraintLayout normalFl = ViewBindings.findChildViewById(rootView, id);
      if (normalFl == null) {
        break missingId;
      }

      id = R.id.pkgNameTv;
      TextView pkgNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pkgNameTv == null) {
        break missingId;
      }

      id = R.id.tableNameTv;
      TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topDeskRl;
      View topDeskRl = ViewBindings.findChildViewById(rootView, id);
      if (topDeskRl == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass; the root must be a FrameLayout or this cast
      // throws.
      return new ItemLaneBigProductShowBinding((FrameLayout) rootView, bottomLl, cardView, countFl,
          countTv, detailTv, dishInfoTv, dishNameTv, fixNameTv, normalFl, pkgNameTv, tableNameTv,
          tagTv, timeTv, topDeskRl);
    }
    // id still holds the ID that failed, so getResourceName returns its full package, type and
    // entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
