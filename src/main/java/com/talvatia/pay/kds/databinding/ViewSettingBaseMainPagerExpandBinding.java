/*
 * Gives typed access to the layout view_setting_base_main_pager_expand: a RadioGroup root with two
 * RadioButtons, expandRb and noExpandRb. Each inflate overload inflates the layout and hands the
 * root to bind. bind resolves both buttons by id before the private constructor runs, so every
 * field is non-null. A missing button ends in an exception naming its id.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ViewSettingBaseMainPagerExpandBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton expandRb;

  @NonNull
  public final RadioButton noExpandRb;

  private ViewSettingBaseMainPagerExpandBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton expandRb, @NonNull RadioButton noExpandRb) {
    this.rootView = rootView;
    this.expandRb = expandRb;
    this.noExpandRb = noExpandRb;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingBaseMainPagerExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingBaseMainPagerExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens in the next step, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_setting_base_main_pager_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingBaseMainPagerExpandBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id still set in 'id'.
    int id;
    missingId: {
      id = R.id.expandRb;
      RadioButton expandRb = ViewBindings.findChildViewById(rootView, id);
      if (expandRb == null) {
        break missingId;
      }

      id = R.id.noExpandRb;
      RadioButton noExpandRb = ViewBindings.findChildViewById(rootView, id);
      if (noExpandRb == null) {
        break missingId;
      }

      // The cast to RadioGroup runs after both lookups succeed, so a root of another class throws
      // ClassCastException even when both ids are present.
      return new ViewSettingBaseMainPagerExpandBinding((RadioGroup) rootView, expandRb, noExpandRb);
    }
    // With id still set to the failed lookup, the message names expandRb whenever it is absent,
    // because it is checked before noExpandRb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
