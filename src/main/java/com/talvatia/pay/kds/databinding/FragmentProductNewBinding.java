/*
 * Binds the fragment_product_new layout to a typed holder of its RelativeLayout root and three
 * FrameLayouts. inflate builds the tree and passes it to bind. bind checks bottomFl, topFl and
 * topKeyboardFl in that order and returns the holder only when all three are found; otherwise it
 * throws with the name of the first missing id.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class FragmentProductNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomFl;

  @NonNull
  public final FrameLayout topFl;

  @NonNull
  public final FrameLayout topKeyboardFl;

  private FragmentProductNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomFl, @NonNull FrameLayout topFl, @NonNull FrameLayout topKeyboardFl) {
    this.rootView = rootView;
    this.bottomFl = bottomFl;
    this.topFl = topFl;
    this.topKeyboardFl = topKeyboardFl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attachment happens through addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_product_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id before searching, so a break leaves id naming the missing view; if
      // only topKeyboardFl is absent, the exception names id/topKeyboardFl.
      id = R.id.bottomFl;
      FrameLayout bottomFl = ViewBindings.findChildViewById(rootView, id);
      if (bottomFl == null) {
        break missingId;
      }

      id = R.id.topFl;
      FrameLayout topFl = ViewBindings.findChildViewById(rootView, id);
      if (topFl == null) {
        break missingId;
      }

      id = R.id.topKeyboardFl;
      FrameLayout topKeyboardFl = ViewBindings.findChildViewById(rootView, id);
      if (topKeyboardFl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and runs only once all three
      // FrameLayouts are found.
      return new FragmentProductNewBinding((RelativeLayout) rootView, bottomFl, topFl,
          topKeyboardFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
