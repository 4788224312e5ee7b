/*
 * Binds the view_setting_keyboard_style layout, a RadioGroup root with the keyboardStyle26Rb and
 * keyboardStyleMinimalRb buttons. inflate creates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind resolves both buttons and casts the root to RadioGroup.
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
 * 键盘样式布局的ViewBinding
 */
public final class ViewSettingKeyboardStyleBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton keyboardStyle26Rb;

  @NonNull
  public final RadioButton keyboardStyleMinimalRb;

  private ViewSettingKeyboardStyleBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton keyboardStyle26Rb, @NonNull RadioButton keyboardStyleMinimalRb) {
    this.rootView = rootView;
    this.keyboardStyle26Rb = keyboardStyle26Rb;
    this.keyboardStyleMinimalRb = keyboardStyleMinimalRb;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingKeyboardStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingKeyboardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the returned view, which
    // bind needs because it casts that root to RadioGroup. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_setting_keyboard_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingKeyboardStyleBinding bind(@NonNull View rootView) {
    int id;
    // If keyboardStyle26Rb is missing, the break skips the second lookup and the exception names
    // keyboardStyle26Rb's id. The RadioGroup cast runs only once both buttons are found.
    missingId: {
      id = R.id.keyboardStyle26Rb;
      RadioButton keyboardStyle26Rb = ViewBindings.findChildViewById(rootView, id);
      if (keyboardStyle26Rb == null) {
        break missingId;
      }

      id = R.id.keyboardStyleMinimalRb;
      RadioButton keyboardStyleMinimalRb = ViewBindings.findChildViewById(rootView, id);
      if (keyboardStyleMinimalRb == null) {
        break missingId;
      }

      return new ViewSettingKeyboardStyleBinding((RadioGroup) rootView, keyboardStyle26Rb,
          keyboardStyleMinimalRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
