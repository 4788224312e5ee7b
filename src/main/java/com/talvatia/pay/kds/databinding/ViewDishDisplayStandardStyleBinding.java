package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.ChildRecyclerView;
import com.talvatia.pay.kds.views.SmallCardRightView;

/** A view binding for the layout {@code view_dish_display_standard_style.xml} root view {@link FrameLayout}. */
public final class ViewDishDisplayStandardStyleBinding implements ViewBinding {
  /** The root of the inflated view, never null. */
  private final FrameLayout rootView;
  /** The view bound to this binding, never null. */
  public final ImageView emptyLl;
  /** The view bound to this binding, never null. */
  public final ChildRecyclerView foodRw;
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
   * Called only from bind(), after all nine child views are found and non-null.
   */
  private ViewDishDisplayStandardStyleBinding(FrameLayout rootView, ImageView emptyLl,
      ChildRecyclerView foodRw, LinearLayout pageBtnLl, FrameLayout pageDownFl, ImageView pageDownIv,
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
  public static ViewDishDisplayStandardStyleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is {@code null}.
   */
  public static ViewDishDisplayStandardStyleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below attaches when asked, so the view is never added
    // twice.
    View root = inflater.inflate(R.layout.view_dish_display_standard_style, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view hierarchy to a new binding. Assumes that the views are laid out exactly
   * as expected based on the resource ID in the binding; otherwise, a {@link NullPointerException}
   * is thrown.
   */
  public static ViewDishDisplayStandardStyleBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup; the first null breaks out with id still naming that
    // view.
    missingId: {
      id = R.id.emptyLl;
      ImageView emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.foodRw;
      // foodRw must be a ChildRecyclerView here, while the test layout's binding types the same id
      // as a GridView.
      ChildRecyclerView foodRw = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a FrameLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new ViewDishDisplayStandardStyleBinding((FrameLayout) rootView, emptyLl, foodRw,
          pageBtnLl, pageDownFl, pageDownIv, pageUpFl, pageUpIv, smallCardView, standardStyleFl);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
