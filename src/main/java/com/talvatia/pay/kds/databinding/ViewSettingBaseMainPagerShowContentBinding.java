/*
 * Gives typed access to the layout view_setting_base_main_pager_show_content: a LinearLayout root
 * with three TextViews, areaSecreenCb, sellOutCb and timeDisplayCb. Either inflate overload
 * inflates the layout and passes the root to bind. bind resolves all three children by id before
 * the private constructor stores them, so each field is non-null. A layout without one of them
 * throws, naming the first id not found.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ViewSettingBaseMainPagerShowContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaSecreenCb;

  @NonNull
  public final TextView sellOutCb;

  @NonNull
  public final TextView timeDisplayCb;

  private ViewSettingBaseMainPagerShowContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areaSecreenCb, @NonNull TextView sellOutCb,
      @NonNull TextView timeDisplayCb) {
    this.rootView = rootView;
    this.areaSecreenCb = areaSecreenCb;
    this.sellOutCb = sellOutCb;
    this.timeDisplayCb = timeDisplayCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingBaseMainPagerShowContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingBaseMainPagerShowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach to false gives the root the parent's layout params
    // but still returns the root itself. The manual addView below then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_setting_base_main_pager_show_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingBaseMainPagerShowContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id still set in 'id'.
    int id;
    missingId: {
      id = R.id.areaSecreenCb;
      TextView areaSecreenCb = ViewBindings.findChildViewById(rootView, id);
      if (areaSecreenCb == null) {
        break missingId;
      }

      id = R.id.sellOutCb;
      TextView sellOutCb = ViewBindings.findChildViewById(rootView, id);
      if (sellOutCb == null) {
        break missingId;
      }

      id = R.id.timeDisplayCb;
      TextView timeDisplayCb = ViewBindings.findChildViewById(rootView, id);
      if (timeDisplayCb == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups succeed, so a root of a
      // different class fails here with ClassCastException rather than with the missing-id
      // message.
      return new ViewSettingBaseMainPagerShowContentBinding((LinearLayout) rootView, areaSecreenCb, sellOutCb,
          timeDisplayCb);
    }
    // The checks run areaSecreenCb, sellOutCb, timeDisplayCb, so if sellOutCb and timeDisplayCb
    // are both missing the message names only sellOutCb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
