/*
 * Binds the item_standard_big_card layout, rooted in a CardView, to eleven required child views.
 * The inflater is never allowed to attach the tree. The second inflate overload adds the root to a
 * parent on request, and both overloads send it through bind. bind resolves ids in the order the
 * fields are declared and builds the binding only when every one is found; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/**
 * Because bottomLl and topDeskRl are typed as plain View, bind accepts a view of any class under
 * those ids, while the other lookups cast to their declared types.
 */
public final class ItemStandardBigCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type lets callers use the
   * CardView without a cast.
   */
  @NonNull
  private final CardView rootView;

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
  public final TextView fixNameTv;

  @NonNull
  public final ConstraintLayout normalFl;

  @NonNull
  public final TextView tableNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View topDeskRl;

  private ItemStandardBigCardBinding(@NonNull CardView rootView, @NonNull View bottomLl,
      @NonNull TextView countTv, @NonNull TextView detailTv, @NonNull TextView devierTmTv,
      @NonNull TextView dishInfoTv, @NonNull TextView dishNameTv, @NonNull TextView fixNameTv,
      @NonNull ConstraintLayout normalFl, @NonNull TextView tableNameTv, @NonNull TextView timeTv,
      @NonNull View topDeskRl) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.countTv = countTv;
    this.detailTv = detailTv;
    this.devierTmTv = devierTmTv;
    this.dishInfoTv = dishInfoTv;
    this.dishNameTv = dishNameTv;
    this.fixNameTv = fixNameTv;
    this.normalFl = normalFl;
    this.tableNameTv = tableNameTv;
    this.timeTv = timeTv;
    this.topDeskRl = topDeskRl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandardBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are generated for the root and nothing is attached; the
    // caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the card root is returned even when a parent is given;
    // the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_standard_big_card, parent, false);
    // Attaching after inflation requires a non-null parent; true with null fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardBigCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each of the eleven steps sets id before searching, so a break leaves id on the view that
    // failed. If detailTv and timeTv are both absent, the third check breaks and the message names
    // detailTv.
    missingId: {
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

      id = R.id.fixNameTv;
      TextView fixNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fixNameTv == null) {
        break missingId;
      }

      id = R.id.normalFl;
      ConstraintLayout normalFl = ViewBindings.findChildViewById(rootView, id);
      if (normalFl == null) {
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
      View topDeskRl = ViewBindings.findChildViewById(rootView, id);
      if (topDeskRl == null) {
        break missingId;
      }

      // bind throws ClassCastException here if the root is not a CardView or a subclass of it.
      return new ItemStandardBigCardBinding((CardView) rootView, bottomLl, countTv, detailTv,
          devierTmTv, dishInfoTv, dishNameTv, fixNameTv, normalFl, tableNameTv, timeTv, topDeskRl);
    }
    // getResourceName maps the numeric id back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
