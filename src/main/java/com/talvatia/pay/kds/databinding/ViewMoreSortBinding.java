/*
 * Binds the view_more_sort layout, whose FrameLayout root holds eleven required descendants: a
 * LinearLayout, a HorizontalScrollView, three ImageViews, two FrameLayouts, two TextViews, a
 * ConstraintLayout and a SmallCardRightView. inflate creates the hierarchy and passes its root to
 * bind, and bind can also wrap a hierarchy inflated elsewhere. Lookups run in a fixed order and
 * stop at the first absent id, so the constructor runs only when all eleven are found. Each public
 * field therefore stays non-null for the binding's lifetime, and nothing in this class changes a
 * view's state.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.SmallCardRightView;

public final class ViewMoreSortBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is kept private and exposed through getRoot, typed as
   * FrameLayout rather than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final HorizontalScrollView containerScroll;

  @NonNull
  public final ImageView emptyLl;

  @NonNull
  public final TextView leftCountTv;

  @NonNull
  public final FrameLayout pageLeftFl;

  @NonNull
  public final ImageView pageLeftIv;

  @NonNull
  public final FrameLayout pageRightFl;

  @NonNull
  public final ImageView pageRightIv;

  @NonNull
  public final TextView rightCountTv;

  @NonNull
  public final ConstraintLayout rootContainerLl;

  @NonNull
  public final SmallCardRightView smallCardView;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees that every
   * argument is non-null.
   */
  private ViewMoreSortBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout containerLl,
      @NonNull HorizontalScrollView containerScroll, @NonNull ImageView emptyLl,
      @NonNull TextView leftCountTv, @NonNull FrameLayout pageLeftFl, @NonNull ImageView pageLeftIv,
      @NonNull FrameLayout pageRightFl, @NonNull ImageView pageRightIv,
      @NonNull TextView rightCountTv, @NonNull ConstraintLayout rootContainerLl,
      @NonNull SmallCardRightView smallCardView) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.containerScroll = containerScroll;
    this.emptyLl = emptyLl;
    this.leftCountTv = leftCountTv;
    this.pageLeftFl = pageLeftFl;
    this.pageLeftIv = pageLeftIv;
    this.pageRightFl = pageRightFl;
    this.pageRightIv = pageRightIv;
    this.rightCountTv = rightCountTv;
    this.rootContainerLl = rootContainerLl;
    this.smallCardView = smallCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout params declared on the XML root, and the
    // view gets params only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false, and attachment happens below exactly when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_more_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to that lookup's id. Lookups follow the field order, so if both emptyLl and smallCardView
    // are absent, only emptyLl is reported.
    missingId: {
      id = R.id.containerLl;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.containerScroll;
      HorizontalScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
      if (containerScroll == null) {
        break missingId;
      }

      id = R.id.emptyLl;
      ImageView emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.leftCountTv;
      TextView leftCountTv = ViewBindings.findChildViewById(rootView, id);
      if (leftCountTv == null) {
        break missingId;
      }

      id = R.id.pageLeftFl;
      FrameLayout pageLeftFl = ViewBindings.findChildViewById(rootView, id);
      if (pageLeftFl == null) {
        break missingId;
      }

      id = R.id.pageLeftIv;
      ImageView pageLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (pageLeftIv == null) {
        break missingId;
      }

      id = R.id.pageRightFl;
      FrameLayout pageRightFl = ViewBindings.findChildViewById(rootView, id);
      if (pageRightFl == null) {
        break missingId;
      }

      id = R.id.pageRightIv;
      ImageView pageRightIv = ViewBindings.findChildViewById(rootView, id);
      if (pageRightIv == null) {
        break missingId;
      }

      id = R.id.rightCountTv;
      TextView rightCountTv = ViewBindings.findChildViewById(rootView, id);
      if (rightCountTv == null) {
        break missingId;
      }

      id = R.id.rootContainerLl;
      ConstraintLayout rootContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerLl == null) {
        break missingId;
      }

      id = R.id.smallCardView;
      SmallCardRightView smallCardView = ViewBindings.findChildViewById(rootView, id);
      if (smallCardView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type fails here with
      // ClassCastException, even though all eleven child lookups have already succeeded.
      return new ViewMoreSortBinding((FrameLayout) rootView, containerLl, containerScroll,
          emptyLl, leftCountTv, pageLeftFl, pageLeftIv, pageRightFl, pageRightIv, rightCountTv,
          rootContainerLl, smallCardView);
    }
    // getResourceName turns the numeric id into a package:type/entry string. A missing pageRightIv
    // is therefore reported as "Missing required view with ID: " followed by a name ending in
    // id/pageRightIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
