/*
 * Binds the spiner_window_layout layout to typed references. inflate builds the view tree from
 * that layout and hands it to bind. bind looks up the popup_listview child, throws if it is
 * absent, and wraps the LinearLayout root and the list view in a holder with final fields. Callers
 * either inflate fresh or call bind on a view that is already inflated.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class SpinerWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView popupListview;

  private SpinerWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView popupListview) {
    this.rootView = rootView;
    this.popupListview = popupListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent's layout params for the root, and
    // attaching is left to the next step. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.spiner_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerWindowLayoutBinding bind(@NonNull View rootView) {
    ListView popupListview = ViewBindings.findChildViewById(rootView, R.id.popup_listview);
    if (popupListview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.popup_listview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SpinerWindowLayoutBinding((LinearLayout) rootView, popupListview);
  }
}
