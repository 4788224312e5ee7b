package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/** A view binding for the layout {@code select_work_model.xml} root view {@link LinearLayout}. */
public final class SelectWorkModelBinding implements ViewBinding {
  /** The root of the inflated view, never null. */
  private final LinearLayout rootView;
  /** The view bound to this binding, never null. */
  public final TextView titleTv;
  /** The view bound to this binding, never null. */
  public final TextView contentTv;
  /** The view bound to this binding, never null. */
  public final TextView selectWorkModelTv;
  /** The view bound to this binding, never null. */
  public final TextView preViewTv;
  /** The view bound to this binding, never null. */
  public final ImageView selectIv;

  private SelectWorkModelBinding(LinearLayout rootView, TextView titleTv, TextView contentTv, TextView selectWorkModelTv, TextView preViewTv, ImageView selectIv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.contentTv = contentTv;
    this.selectWorkModelTv = selectWorkModelTv;
    this.preViewTv = preViewTv;
    this.selectIv = selectIv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SelectWorkModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectWorkModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout's own root. A non-null parent still
    // gives it layout params.
    View root = inflater.inflate(R.layout.select_work_model, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All five views are required and looked up in field order. If, say, preViewTv is missing, the
   * exception names preViewTv, and selectIv is never looked up.
   */
  public static SelectWorkModelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.selectWorkModelTv;
      TextView selectWorkModelTv = ViewBindings.findChildViewById(rootView, id);
      if (selectWorkModelTv == null) {
        break missingId;
      }

      id = R.id.preViewTv;
      TextView preViewTv = ViewBindings.findChildViewById(rootView, id);
      if (preViewTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      return new SelectWorkModelBinding((LinearLayout) rootView, titleTv, contentTv, selectWorkModelTv, preViewTv, selectIv);
    }
    // id is the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
