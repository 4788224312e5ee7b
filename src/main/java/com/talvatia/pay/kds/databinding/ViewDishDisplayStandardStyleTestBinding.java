package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.SmallCardRightView;

/** A view binding for the layout {@code view_dish_display_standard_style_test.xml} root view {@link FrameLayout}. */
public final class ViewDishDisplayStandardStyleTestBinding implements ViewBinding {
  /** The root of the inflated view, never null. */
  private final FrameLayout rootView;
  /** The view bound to this binding, never null. */
  public final ImageView emptyLl;
  /** The view bound to this binding, never null. */
  public final GridView foodRw;
  /** The view bound to this binding, never null. */
  public final LinearLayout pageBtnLl;
  /** The view bound to this binding, never null. */
  public final FrameLayout pageDownFl;
  /** The view bound to this binding, never null. */
  public final ImageView pageDownIv;
  /** The view bound to this binding, never null. */
  public final FrameLayout pageUpFl;
  /** The view bound to this binding, never null. */
  public final ImageView pageUpIv;
  /** The view bound to this binding, never null. */
  public final SmallCardRightView smallCardView;
  /** The view bound to this binding, never null. */
  public final RelativeLayout standardStyleFl;

  /**
   * Only bind() calls this, with all nine views already found and non-null.
   */
  private ViewDishDisplayStandardStyleTestBinding(FrameLayout rootView, ImageView emptyLl,
      GridView foodRw, LinearLayout pageBtnLl, FrameLayout pageDownFl, ImageView pageDownIv,
      FrameLayout pageUpFl, ImageView pageUpIv, SmallCardRightView smallCardView,
      RelativeLayout standardStyleFl) {
    this.rootView = rootView;
    this.emptyLl = emptyLl;
    this.foodRw = foodRw;
    this.pageBtnLl = pageBtnLl;
    this.pageDownFl = pageDownFl;
    this.pageDownIv = pageDownIv;
    this.pageUpFl = pageUpFl;
    this.pageUpIv = pageUpIv;
    this.smallCardView = smallCardView;
    this.standardStyleFl = standardStyleFl;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  public static ViewDishDisplayStandardStyleTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is {@code null}.
   */
  public static ViewDishDisplayStandardStyleTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if any, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.view_dish_display_standard_style_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view hierarchy to a new binding. Assumes that the views are laid out exactly
   * as expected based on the resource ID in the binding; otherwise, a {@link NullPointerException}
   * is thrown.
   */
  public static ViewDishDisplayStandardStyleTestBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id follows each lookup, so after a break it holds the first missing view's id.
    missingId: {
      id = R.id.emptyLl;
      ImageView emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.foodRw;
      // The same foodRw id is a GridView in this layout, so code shared with the standard binding
      // cannot assume one type.
      GridView foodRw = ViewBindings.findChildViewById(rootView, id);
      if (foodRw == null) {
        break missingId;
      }

      id = R.id.pageBtnLl;
      LinearLayout pageBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (pageBtnLl == null) {
        break missingId;
      }

      id = R.id.pageDownFl;
      FrameLayout pageDownFl = ViewBindings.findChildViewById(rootView, id);
      if (pageDownFl == null) {
        break missingId;
      }

      id = R.id.pageDownIv;
      ImageView pageDownIv = ViewBindings.findChildViewById(rootView, id);
      if (pageDownIv == null) {
        break missingId;
      }

      id = R.id.pageUpFl;
      FrameLayout pageUpFl = ViewBindings.findChildViewById(rootView, id);
      if (pageUpFl == null) {
        break missingId;
      }

      id = R.id.pageUpIv;
      ImageView pageUpIv = ViewBindings.findChildViewById(rootView, id);
      if (pageUpIv == null) {
        break missingId;
      }

      id = R.id.smallCardView;
      SmallCardRightView smallCardView = ViewBindings.findChildViewById(rootView, id);
      if (smallCardView == null) {
        break missingId;
      }

      id = R.id.standardStyleFl;
      RelativeLayout standardStyleFl = ViewBindings.findChildViewById(rootView, id);
      if (standardStyleFl == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewDishDisplayStandardStyleTestBinding((FrameLayout) rootView, emptyLl, foodRw,
          pageBtnLl, pageDownFl, pageDownIv, pageUpFl, pageUpIv, smallCardView, standardStyleFl);
    }
    // The resource name of the first missing id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
