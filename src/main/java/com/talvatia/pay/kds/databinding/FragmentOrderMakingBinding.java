/*
 * Binds the fragment_order_making layout to a typed holder of its RelativeLayout root, a
 * LinearLayout and two RecyclerViews. Both inflate overloads end in bind. bind finds each child by
 * id in a fixed order and builds the holder only when all three are present; otherwise it throws
 * with the name of the first missing id.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class FragmentOrderMakingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final RecyclerView foodRw;

  @NonNull
  public final RecyclerView indicatorRw;

  private FragmentOrderMakingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLl, @NonNull RecyclerView foodRw,
      @NonNull RecyclerView indicatorRw) {
    this.rootView = rootView;
    this.emptyLl = emptyLl;
    this.foodRw = foodRw;
    this.indicatorRw = indicatorRw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters from it, while
    // attaching is left to the addView below. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_order_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderMakingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the id that failed; if only
    // indicatorRw is absent, the message ends in id/indicatorRw.
    missingId: {
      id = R.id.emptyLl;
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.foodRw;
      RecyclerView foodRw = ViewBindings.findChildViewById(rootView, id);
      if (foodRw == null) {
        break missingId;
      }

      id = R.id.indicatorRw;
      RecyclerView indicatorRw = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRw == null) {
        break missingId;
      }

      return new FragmentOrderMakingBinding((RelativeLayout) rootView, emptyLl, foodRw,
          indicatorRw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
