/*
 * Binds the activty_kitchen_screen layout by holding only its ConstraintLayout root, since no
 * child view is exposed as a field. inflate builds the tree, and bind wraps whatever root it is
 * given.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.kds.R;

public final class ActivtyKitchenScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivtyKitchenScreenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyKitchenScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyKitchenScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activty_kitchen_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyKitchenScreenBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this explicit null test, which names the
    // parameter in its message, and the cast below, which rejects a root that is not a
    // ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivtyKitchenScreenBinding((ConstraintLayout) rootView);
  }
}
