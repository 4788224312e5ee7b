/*
 * Wraps the view_flat_lane layout. inflate builds the view tree and passes its root to bind. bind
 * looks up the required children and returns an instance holding typed references, or throws a
 * NullPointerException that names the first missing id. The root LinearLayout is exposed both
 * through getRoot and through rootContainerLl, so both refer to one view.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.SmallCardRightView;

public final class ViewFlatLaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final LinearLayout rootContainerLl;

  /**
   * The lookup in bind assigns to this type without an explicit cast, so a view of another class
   * under this id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SmallCardRightView smallCardView;

  private ViewFlatLaneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLl,
      @NonNull LinearLayout rootContainerLl, @NonNull SmallCardRightView smallCardView) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.rootContainerLl = rootContainerLl;
    this.smallCardView = smallCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlatLaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlatLaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_flat_lane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlatLaneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.containerLl;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, because findChildViewById searches only
      // below rootView. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootContainerLl = (LinearLayout) rootView;

      id = R.id.smallCardView;
      SmallCardRightView smallCardView = ViewBindings.findChildViewById(rootView, id);
      if (smallCardView == null) {
        break missingId;
      }

      return new ViewFlatLaneBinding((LinearLayout) rootView, containerLl, rootContainerLl,
          smallCardView);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, it holds
    // smallCardView when containerLl was found but the card was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
