/*
 * Binds the view_setting_keyboard_position layout, whose root is a RadioGroup holding
 * keyboardBottomRb, keyboardHideRb and keyboardTopRb. Both inflate overloads create the layout and
 * pass the result to bind. bind looks up each button by id in a fixed order and builds the binding
 * only when all three are present.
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

/**
 * 键盘位置 {@link RadioGroup}的 ViewBinding
 */
public final class ViewSettingKeyboardPositionBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton keyboardBottomRb;

  @NonNull
  public final RadioButton keyboardHideRb;

  @NonNull
  public final RadioButton keyboardTopRb;

  private ViewSettingKeyboardPositionBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton keyboardBottomRb, @NonNull RadioButton keyboardHideRb,
      @NonNull RadioButton keyboardTopRb) {
    this.rootView = rootView;
    this.keyboardBottomRb = keyboardBottomRb;
    this.keyboardHideRb = keyboardHideRb;
    this.keyboardTopRb = keyboardTopRb;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingKeyboardPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingKeyboardPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only to build LayoutParams. Attaching happens separately below, so
    // bind receives the inflated RadioGroup rather than the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_setting_keyboard_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingKeyboardPositionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // names the missing view. For example, if keyboardHideRb is absent, the message names that id
    // and keyboardTopRb is never looked up.
    missingId: {
      id = R.id.keyboardBottomRb;
      RadioButton keyboardBottomRb = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomRb == null) {
        break missingId;
      }

      id = R.id.keyboardHideRb;
      RadioButton keyboardHideRb = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHideRb == null) {
        break missingId;
      }

      id = R.id.keyboardTopRb;
      RadioButton keyboardTopRb = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTopRb == null) {
        break missingId;
      }

      return new ViewSettingKeyboardPositionBinding((RadioGroup) rootView, keyboardBottomRb,
          keyboardHideRb, keyboardTopRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
