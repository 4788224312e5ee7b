/*
 * Binds the item_standard_mid_card layout, whose root is a FrameLayout, to twelve required child
 * views. The inflate overloads produce the tree without letting the inflater attach it, add it to
 * a parent if asked, and always finish in bind. bind looks up each id in field order and returns a
 * new binding when all are present. The first absent id stops the search and is reported in a
 * NullPointerException. Compared with the big card binding, this one adds bgCl and has a
 * FrameLayout root, so getRoot returns a FrameLayout.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/**
 * A view binding for the layout file item_standard_mid_card.xml which provides a reference to the
 * root view, typically a ViewGroup, of the layout. Implements the ViewBinding interface.
 */
public final class ItemStandardMidCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind only checks that a view with this id exists, whatever its class.
   */
  @NonNull
  public final View bgCl;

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

  /**
   * The assignment in bind casts the found view to ConstraintLayout, so a view of another class
   * under this id throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final ConstraintLayout normalFl;

  @NonNull
  public final TextView tableNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View topDeskRl;

  private ItemStandardMidCardBinding(@NonNull FrameLayout rootView, @NonNull View bgCl,
      @NonNull View bottomLl, @NonNull TextView countTv, @NonNull TextView detailTv,
      @NonNull TextView devierTmTv, @NonNull TextView dishInfoTv, @NonNull TextView dishNameTv,
      @NonNull TextView fixNameTv, @NonNull ConstraintLayout normalFl, @NonNull TextView tableNameTv,
      @NonNull TextView timeTv, @NonNull View topDeskRl) {
    this.rootView = rootView;
    this.bgCl = bgCl;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandardMidCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the FrameLayout root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardMidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view stays the layout root that bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.item_standard_mid_card, parent, false);
    // Requires a non-null parent when true; addView then appends the root as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardMidCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break leaves id on the failed lookup. A tree
    // lacking bgCl fails the first check and is reported without the other eleven views being
    // searched.
    missingId: {
      id = R.id.bgCl;
      View bgCl = ViewBindings.findChildViewById(rootView, id);
      if (bgCl == null) {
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

      // Reached only after all twelve lookups have found a view.
      return new ItemStandardMidCardBinding((FrameLayout) rootView, bgCl, bottomLl, countTv,
          detailTv, devierTmTv, dishInfoTv, dishNameTv, fixNameTv, normalFl, tableNameTv, timeTv,
          topDeskRl);
    }
    // Resolves id to its full resource name, so the message names the missing view instead of
    // giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
