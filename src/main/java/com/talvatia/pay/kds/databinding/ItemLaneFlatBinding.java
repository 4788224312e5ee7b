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

/** A view binding for the layout {@code item_lane_flat.xml} root view {@link LinearLayout}. */
public final class ItemLaneFlatBinding implements ViewBinding {
  /** The root of the inflated view, never null. */
  private final LinearLayout rootView;
  /** The view bound to this binding, never null. */
  public final LinearLayout titleLl;
  /** The view bound to this binding, never null. */
  public final TextView tableNameTv;
  /** The view bound to this binding, never null. */
  public final FrameLayout normalFl;
  /** The view bound to this binding, never null. */
  public final TextView tagTv;
  /** The view bound to this binding, never null. */
  public final TextView dishNameTv;
  /** The view bound to this binding, never null. */
  public final TextView pkgNameTv;
  /** The view bound to this binding, never null. */
  public final TextView dishInfoTv;
  /** The view bound to this binding, never null. */
  public final LinearLayout bottomLl;
  /** The view bound to this binding, never null. */
  public final TextView timeTv;
  /** The view bound to this binding, never null. */
  public final TextView countTv;
  /** The view bound to this binding, never null. */
  public final TextView detailTv;
  /** The view bound to this binding, never null. */
  public final TextView fixNameTv;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ItemLaneFlatBinding(LinearLayout rootView, LinearLayout titleLl, TextView tableNameTv, FrameLayout normalFl, TextView tagTv, TextView dishNameTv, TextView pkgNameTv, TextView dishInfoTv, LinearLayout bottomLl, TextView timeTv, TextView countTv, TextView detailTv, TextView fixNameTv) {
    this.rootView = rootView;
    this.titleLl = titleLl;
    this.tableNameTv = tableNameTv;
    this.normalFl = normalFl;
    this.tagTv = tagTv;
    this.dishNameTv = dishNameTv;
    this.pkgNameTv = pkgNameTv;
    this.dishInfoTv = dishInfoTv;
    this.bottomLl = bottomLl;
    this.timeTv = timeTv;
    this.countTv = countTv;
    this.detailTv = detailTv;
    this.fixNameTv = fixNameTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container.
   */
  public static ItemLaneFlatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLaneFlatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so that bind receives the row root rather than the parent.
    // attachToParent adds it afterwards, and throws when parent is null.
    View root = inflater.inflate(R.layout.item_lane_flat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLaneFlatBinding bind(View rootView) {
    int id;
    // The lookups stop at the first absent view. id then still holds that view's id for the
    // message below.
    missingId: {
      id = R.id.titleLl;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.tableNameTv;
      TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTv == null) {
        break missingId;
      }

      id = R.id.normalFl;
      FrameLayout normalFl = ViewBindings.findChildViewById(rootView, id);
      if (normalFl == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.dishNameTv;
      TextView dishNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dishNameTv == null) {
        break missingId;
      }

      id = R.id.pkgNameTv;
      TextView pkgNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pkgNameTv == null) {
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

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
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

      id = R.id.fixNameTv;
      TextView fixNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fixNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemLaneFlatBinding((LinearLayout) rootView, titleLl, tableNameTv, normalFl, tagTv, dishNameTv, pkgNameTv, dishInfoTv, bottomLl, timeTv, countTv, detailTv, fixNameTv);
    }
    // getResourceName gives the full "package:type/entry" name, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view fails the whole bind. No binding is returned with only some views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
