/*
 * Binds the fragment_base_set layout, a RelativeLayout root containing a ScrollView and a custom
 * BaseSetInfoView. inflate creates the tree and bind looks up baseView and then scrollView,
 * throwing a NullPointerException that names the first missing id. The private constructor runs
 * only after both are found.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.setting.ui.BaseSetInfoView;

public final class FragmentBaseSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The project's BaseSetInfoView type; the lookup in bind casts to it, so the layout element must
   * be that class.
   */
  @NonNull
  public final BaseSetInfoView baseView;

  @NonNull
  public final ScrollView scrollView;

  private FragmentBaseSetBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseSetInfoView baseView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_set, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // If baseView is missing, scrollView is never searched and the message names baseView.
    missingId: {
      id = R.id.baseView;
      BaseSetInfoView baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentBaseSetBinding((RelativeLayout) rootView, baseView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
