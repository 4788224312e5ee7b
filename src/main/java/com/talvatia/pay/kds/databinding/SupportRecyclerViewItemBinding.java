/*
 * Binds the support_recycler_view_item layout, whose root is a SwipeMenuLayout holding a content
 * FrameLayout and left and right SwipeMenuView children. inflate creates the tree and delegates to
 * bind. bind resolves the three children in a fixed order and returns a holder of final fields, or
 * throws naming the first child it could not find.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.recyclerview.SwipeMenuLayout;
import com.talvatia.pay.kds.views.recyclerview.SwipeMenuView;

public final class SupportRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout swipeContent;

  @NonNull
  public final SwipeMenuView swipeLeft;

  @NonNull
  public final SwipeMenuView swipeRight;

  private SupportRecyclerViewItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull FrameLayout swipeContent, @NonNull SwipeMenuView swipeLeft,
      @NonNull SwipeMenuView swipeRight) {
    this.rootView = rootView;
    this.swipeContent = swipeContent;
    this.swipeLeft = swipeLeft;
    this.swipeRight = swipeRight;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached here and is added to parent only when asked. Passing
    // attachToParent as true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.support_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportRecyclerViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its resource ID and breaks out of this labelled block, which
    // skips the constructor so that the one shared throw below reports it. For example, if
    // swipe_content is found but swipe_left is not, id becomes R.id.swipe_left and swipe_right is
    // never looked up.
    missingId: {
      FrameLayout swipeContent = ViewBindings.findChildViewById(rootView, R.id.swipe_content);
      if (swipeContent == null) {
        id = R.id.swipe_content;
        break missingId;
      }

      SwipeMenuView swipeLeft = ViewBindings.findChildViewById(rootView, R.id.swipe_left);
      if (swipeLeft == null) {
        id = R.id.swipe_left;
        break missingId;
      }

      SwipeMenuView swipeRight = ViewBindings.findChildViewById(rootView, R.id.swipe_right);
      if (swipeRight == null) {
        id = R.id.swipe_right;
        break missingId;
      }

      return new SupportRecyclerViewItemBinding((SwipeMenuLayout) rootView, swipeContent,
          swipeLeft, swipeRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
