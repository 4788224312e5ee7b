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

/** A view binding for the layout {@code ly_kitchen_top_bar.xml} root view {@link LinearLayout}. */
public final class LyKitchenTopBarBinding implements ViewBinding {
  /** The root of the inflated view, never null. */
  private final LinearLayout rootView;
  /** The view bound to this binding, never null. */
  public final ImageView logoIv;
  /** The view bound to this binding, never null. */
  public final TextView tvName;
  /** The view bound to this binding, never null. */
  public final TextView openTableTv;

  private LyKitchenTopBarBinding(LinearLayout rootView, ImageView logoIv, TextView tvName, TextView openTableTv) {
    this.rootView = rootView;
    this.logoIv = logoIv;
    this.tvName = tvName;
    this.openTableTv = openTableTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LyKitchenTopBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LyKitchenTopBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's root rather than the parent, which bind needs. A
    // given parent only contributes layout params.
    View root = inflater.inflate(R.layout.ly_kitchen_top_bar, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required. A missing id throws NullPointerException naming that id, not returning
   * null.
   */
  public static LyKitchenTopBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.openTableTv;
      TextView openTableTv = ViewBindings.findChildViewById(rootView, id);
      if (openTableTv == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new LyKitchenTopBarBinding((LinearLayout) rootView, logoIv, tvName, openTableTv);
    }
    // This names the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
