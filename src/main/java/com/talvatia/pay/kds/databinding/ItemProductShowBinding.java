/*
 * Gives typed access to the views of the item_product_show layout, whose FrameLayout root contains
 * eleven bound child views. The inflate overloads create the tree and call bind. bind fetches each
 * child by id in a fixed order, then either builds the binding or throws for the first child that
 * is missing. All view fields are final and assigned only in the private constructor, so every
 * binding returned has all eleven children set.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemProductShowBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a FrameLayout because bind casts the given root to that class, so
   * binding a view of any other class fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bgCl;

  @NonNull
  public final TextView bookTag;

  /**
   * Held as a plain View, so bind accepts whatever view class the layout uses for this id, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View bottomLl;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView devierTmTv;

  @NonNull
  public final TextView dishInfoTv;

  @NonNull
  public final TextView dishNameTv;

  @NonNull
  public final TextView tableNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final RelativeLayout topDeskRl;

  /**
   * Private, so bind is the only source of instances, and bind checks every child before calling
   * it.
   */
  private ItemProductShowBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bgCl,
      @NonNull TextView bookTag, @NonNull View bottomLl, @NonNull TextView countTv,
      @NonNull TextView detailTv, @NonNull TextView devierTmTv, @NonNull TextView dishInfoTv,
      @NonNull TextView dishNameTv, @NonNull TextView tableNameTv, @NonNull TextView timeTv,
      @NonNull RelativeLayout topDeskRl) {
    this.rootView = rootView;
    this.bgCl = bgCl;
    this.bookTag = bookTag;
    this.bottomLl = bottomLl;
    this.countTv = countTv;
    this.detailTv = detailTv;
    this.devierTmTv = devierTmTv;
    this.dishInfoTv = dishInfoTv;
    this.dishNameTv = dishNameTv;
    this.tableNameTv = tableNameTv;
    this.timeTv = timeTv;
    this.topDeskRl = topDeskRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but false keeps the inflater from attaching and makes it
    // return the inflated root. With attachToParent true, parent must be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.item_product_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductShowBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing child view and reports its id.
    int id;
    // For example, if bgCl through devierTmTv are found and dishInfoTv is not, the break leaves id
    // at R.id.dishInfoTv. The last four lookups, dishNameTv through topDeskRl, never run.
    missingId: {
      id = R.id.bgCl;
      ConstraintLayout bgCl = ViewBindings.findChildViewById(rootView, id);
      if (bgCl == null) {
        break missingId;
      }

      id = R.id.bookTag;
      TextView bookTag = ViewBindings.findChildViewById(rootView, id);
      if (bookTag == null) {
        break missingId;
      }

      id = R.id.bottomLl;
      View bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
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

      id = R.id.devierTmTv;
      TextView devierTmTv = ViewBindings.findChildViewById(rootView, id);
      if (devierTmTv == null) {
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

      id = R.id.tableNameTv;
      TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topDeskRl;
      RelativeLayout topDeskRl = ViewBindings.findChildViewById(rootView, id);
      if (topDeskRl == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a missing child is
      // reported before a wrong root class would be.
      return new ItemProductShowBinding((FrameLayout) rootView, bgCl, bookTag, bottomLl, countTv,
          detailTv, devierTmTv, dishInfoTv, dishNameTv, tableNameTv, timeTv, topDeskRl);
    }
    // Only a break reaches this line, so id always names the single child whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
