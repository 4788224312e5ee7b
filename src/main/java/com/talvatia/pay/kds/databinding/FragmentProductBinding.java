/*
 * Binds the fragment_product layout to a typed holder of its LinearLayout root and five
 * descendants, two of them the app's own ChildRecyclerView and SmallCardRightView classes. inflate
 * creates the view tree and hands it to bind, and bind can also wrap a tree inflated elsewhere.
 * Lookups run emptyLl, foodRw, smallCardRightRl, smallCardView, standardStyleFl in that order. The
 * first one not found stops the chain and is named in the exception message.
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
import com.talvatia.pay.kds.views.ChildRecyclerView;
import com.talvatia.pay.kds.views.SmallCardRightView;

public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final ChildRecyclerView foodRw;

  @NonNull
  public final FrameLayout smallCardRightRl;

  @NonNull
  public final SmallCardRightView smallCardView;

  @NonNull
  public final FrameLayout standardStyleFl;

  private FragmentProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLl,
      @NonNull ChildRecyclerView foodRw, @NonNull FrameLayout smallCardRightRl,
      @NonNull SmallCardRightView smallCardView, @NonNull FrameLayout standardStyleFl) {
    this.rootView = rootView;
    this.emptyLl = emptyLl;
    this.foodRw = foodRw;
    this.smallCardRightRl = smallCardRightRl;
    this.smallCardView = smallCardView;
    this.standardStyleFl = standardStyleFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from one, and the caller must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; the addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLl;
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.foodRw;
      // findChildViewById returns its generic type unchecked. If the element with this id is not a
      // ChildRecyclerView, this assignment throws ClassCastException instead of reaching the null
      // check.
      ChildRecyclerView foodRw = ViewBindings.findChildViewById(rootView, id);
      if (foodRw == null) {
        break missingId;
      }

      id = R.id.smallCardRightRl;
      FrameLayout smallCardRightRl = ViewBindings.findChildViewById(rootView, id);
      if (smallCardRightRl == null) {
        break missingId;
      }

      id = R.id.smallCardView;
      SmallCardRightView smallCardView = ViewBindings.findChildViewById(rootView, id);
      if (smallCardView == null) {
        break missingId;
      }

      id = R.id.standardStyleFl;
      FrameLayout standardStyleFl = ViewBindings.findChildViewById(rootView, id);
      if (standardStyleFl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and it runs only after all five
      // lookups have succeeded.
      return new FragmentProductBinding((LinearLayout) rootView, emptyLl, foodRw, smallCardRightRl,
          smallCardView, standardStyleFl);
    }
    // getResourceName renders the int id as a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
