/*
 * Holds typed references to the views of the view_more_lane layout: a FrameLayout root with two
 * LinearLayouts and a SmallCardRightView beneath it. Callers get an instance in one of two ways.
 * inflate builds the layout, optionally attaches it, and then hands the root to bind. bind can
 * also be called directly on a root inflated elsewhere. bind resolves every child before
 * constructing the object, so a returned binding never holds a null field, and one absent id
 * aborts with a NullPointerException that names it.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.SmallCardRightView;

public final class ViewMoreLaneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final LinearLayout rootContainerLl;

  @NonNull
  public final SmallCardRightView smallCardView;

  /**
   * Private, so every instance passes through the lookups in bind.
   */
  private ViewMoreLaneBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout containerLl,
      @NonNull LinearLayout rootContainerLl, @NonNull SmallCardRightView smallCardView) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.rootContainerLl = rootContainerLl;
    this.smallCardView = smallCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreLaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreLaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view, and the view is then added by hand. Calling this with
    // attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_more_lane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreLaneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.containerLl;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.rootContainerLl;
      LinearLayout rootContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerLl == null) {
        break missingId;
      }

      id = R.id.smallCardView;
      SmallCardRightView smallCardView = ViewBindings.findChildViewById(rootView, id);
      if (smallCardView == null) {
        break missingId;
      }

      return new ViewMoreLaneBinding((FrameLayout) rootView, containerLl, rootContainerLl,
          smallCardView);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // root that lacks smallCardView yields a message ending in "id/smallCardView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
