/*
 * Binds the item_tao_product layout, a RelativeLayout root with nine required children: text
 * views, two image views, a FrameLayout, a nested RelativeLayout and a ConstraintHeightListView
 * from this project. inflate builds the tree and hands it to bind. bind looks up each child by id
 * and throws on the first one absent. Only when all are found does the private constructor store
 * them in public final fields, which callers read directly and which never change afterwards.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.ConstraintHeightListView;

public final class ItemTaoProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TextView crtTimeTv;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final ImageView productTagIv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final FrameLayout rightFl;

  @NonNull
  public final ConstraintHeightListView subProductCV;

  /**
   * Found by its own id like the other children; getRoot returns the outer RelativeLayout passed
   * to bind, not this one.
   */
  @NonNull
  public final RelativeLayout topView;

  private ItemTaoProductBinding(@NonNull RelativeLayout rootView, @NonNull TextView completeTv,
      @NonNull TextView crtTimeTv, @NonNull ImageView expandIv, @NonNull TextView productNameTv,
      @NonNull ImageView productTagIv, @NonNull TextView remarkTv, @NonNull FrameLayout rightFl,
      @NonNull ConstraintHeightListView subProductCV, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.completeTv = completeTv;
    this.crtTimeTv = crtTimeTv;
    this.expandIv = expandIv;
    this.productNameTv = productNameTv;
    this.productTagIv = productTagIv;
    this.remarkTv = remarkTv;
    this.rightFl = rightFl;
    this.subProductCV = subProductCV;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaoProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes the inflater return
    // the layout's own root, which bind needs. Passing true to the inflater would return the
    // parent instead, and the cast in bind would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.item_tao_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaoProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // The nine lookups run in the declared order, so when several children are absent only the
    // earliest is reported. For example, with both expandIv and remarkTv missing, expandIv is
    // named because it is checked third and remarkTv sixth.
    missingId: {
      id = R.id.completeTv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.crtTimeTv;
      TextView crtTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (crtTimeTv == null) {
        break missingId;
      }

      id = R.id.expandIv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productTagIv;
      ImageView productTagIv = ViewBindings.findChildViewById(rootView, id);
      if (productTagIv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.rightFl;
      FrameLayout rightFl = ViewBindings.findChildViewById(rootView, id);
      if (rightFl == null) {
        break missingId;
      }

      id = R.id.subProductCV;
      // The generic lookup takes its type from this assignment. A view with this id that is not a
      // ConstraintHeightListView therefore throws ClassCastException here rather than taking the
      // missing-id path.
      ConstraintHeightListView subProductCV = ViewBindings.findChildViewById(rootView, id);
      if (subProductCV == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child was found, so a wrong root type
      // surfaces only for a layout that is otherwise complete.
      return new ItemTaoProductBinding((RelativeLayout) rootView, completeTv, crtTimeTv, expandIv,
          productNameTv, productTagIv, remarkTv, rightFl, subProductCV, topView);
    }
    // Reached only through a break; the full resource name of the failed id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
