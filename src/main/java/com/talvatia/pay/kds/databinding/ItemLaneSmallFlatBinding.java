package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/** A view binding for the layout {@code item_lane_small_flat.xml} root view {@link FrameLayout}. */
public final class ItemLaneSmallFlatBinding implements ViewBinding {
  /** The root of the inflated view, never null. */
  private final FrameLayout rootView;
  /** The view bound to this binding, never null. */
  public final FrameLayout normalFl;
  /** The view bound to this binding, never null. */
  public final LinearLayout titleLl;
  /** The view bound to this binding, never null. */
  public final TextView dishNameTv;
  /** The view bound to this binding, never null. */
  public final TextView dishInfoTv;
  /** The view bound to this binding, never null. */
  public final LinearLayout bottomLl;
  /** The view bound to this binding, never null. */
  public final TextView countTv;
  /** The view bound to this binding, never null. */
  public final TextView detailTv;
  /** The view bound to this binding, never null. */
  public final View selectView;
  /** The view bound to this binding, never null. */
  public final TextView fixNameTv;

  /**
   * Private: only bind creates one, and only once all nine views are present.
   */
  private ItemLaneSmallFlatBinding(FrameLayout rootView, FrameLayout normalFl, LinearLayout titleLl, TextView dishNameTv, TextView dishInfoTv, LinearLayout bottomLl, TextView countTv, TextView detailTv, View selectView, TextView fixNameTv) {
    this.rootView = rootView;
    this.normalFl = normalFl;
    this.titleLl = titleLl;
    this.dishNameTv = dishNameTv;
    this.dishInfoTv = dishInfoTv;
    this.bottomLl = bottomLl;
    this.countTv = countTv;
    this.detailTv = detailTv;
    this.selectView = selectView;
    this.fixNameTv = fixNameTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not taken from any container.
   */
  public static ItemLaneSmallFlatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLaneSmallFlatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the FrameLayout root rather than the parent. addView
    // follows when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_lane_small_flat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLaneSmallFlatBinding bind(View rootView) {
    int id;
    // The first absent view ends the block, and id is left naming it for the error.
    missingId: {
      id = R.id.normalFl;
      FrameLayout normalFl = ViewBindings.findChildViewById(rootView, id);
      if (normalFl == null) {
        break missingId;
      }

      id = R.id.titleLl;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.dishNameTv;
      TextView dishNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dishNameTv == null) {
        break missingId;
      }

      id = R.id.dishInfoTv;
      TextView dishInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (dishInfoTv == null) {
        break missingId;
      }

      id = R.id.bottomLl;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.selectView;
      // selectView may be any View type, since only View is required.
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.fixNameTv;
      TextView fixNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fixNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemLaneSmallFlatBinding((FrameLayout) rootView, normalFl, titleLl, dishNameTv, dishInfoTv, bottomLl, countTv, detailTv, selectView, fixNameTv);
    }
    // The full resource name names the absent view in the thrown message. No partial binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
