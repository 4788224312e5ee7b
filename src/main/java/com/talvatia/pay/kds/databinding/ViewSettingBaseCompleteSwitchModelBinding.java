/*
 * Gives typed access to the layout view_setting_base_complete_switch_model, whose root is a
 * RadioGroup holding two RadioButtons, doubleClick and singleClick. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each button by id and only then calls the
 * private constructor, so an instance never holds a null view. A layout that lacks either button
 * makes bind throw rather than return a partial object.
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

public final class ViewSettingBaseCompleteSwitchModelBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton doubleClick;

  @NonNull
  public final RadioButton singleClick;

  private ViewSettingBaseCompleteSwitchModelBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton doubleClick, @NonNull RadioButton singleClick) {
    this.rootView = rootView;
    this.doubleClick = doubleClick;
    this.singleClick = singleClick;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingBaseCompleteSwitchModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingBaseCompleteSwitchModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done by
    // hand below, so calling with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_setting_base_complete_switch_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingBaseCompleteSwitchModelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id still set in 'id'.
    int id;
    missingId: {
      id = R.id.double_click;
      RadioButton doubleClick = ViewBindings.findChildViewById(rootView, id);
      if (doubleClick == null) {
        break missingId;
      }

      id = R.id.single_click;
      RadioButton singleClick = ViewBindings.findChildViewById(rootView, id);
      if (singleClick == null) {
        break missingId;
      }

      return new ViewSettingBaseCompleteSwitchModelBinding((RadioGroup) rootView, doubleClick,
          singleClick);
    }
    // Reached only through a break, with id holding the lookup that failed. If both buttons are
    // missing, double_click is checked first, so the message names only double_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
