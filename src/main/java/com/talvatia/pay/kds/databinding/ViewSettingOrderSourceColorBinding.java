/*
 * Binds the view_setting_order_source_color layout, a LinearLayout root holding three
 * ColorPickerItemView children: takeAwayOrderColorPicker, takeOutOrderColorPicker and
 * tangOrderColorPicker. Callers inflate the layout, optionally attach it to a parent, and then
 * reach each picker through the public fields. bind is the single place that resolves the ids:
 * either every field is set or a NullPointerException naming the missing id is thrown.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.ColorPickerItemView;

public final class ViewSettingOrderSourceColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorPickerItemView takeAwayOrderColorPicker;

  @NonNull
  public final ColorPickerItemView takeOutOrderColorPicker;

  @NonNull
  public final ColorPickerItemView tangOrderColorPicker;

  private ViewSettingOrderSourceColorBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPickerItemView takeAwayOrderColorPicker,
      @NonNull ColorPickerItemView takeOutOrderColorPicker,
      @NonNull ColorPickerItemView tangOrderColorPicker) {
    this.rootView = rootView;
    this.takeAwayOrderColorPicker = takeAwayOrderColorPicker;
    this.takeOutOrderColorPicker = takeOutOrderColorPicker;
    this.tangOrderColorPicker = tangOrderColorPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingOrderSourceColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingOrderSourceColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the layout get LayoutParams from the parent
    // while still returning the LinearLayout itself, so bind receives the view it can cast.
    View root = inflater.inflate(R.layout.view_setting_order_source_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingOrderSourceColorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run take-away, then take-out, then tang. The first null breaks out with id left at
    // that picker's id, which getResourceName turns into the full resource name for the message.
    missingId: {
      id = R.id.takeAwayOrderColorPicker;
      ColorPickerItemView takeAwayOrderColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (takeAwayOrderColorPicker == null) {
        break missingId;
      }

      id = R.id.takeOutOrderColorPicker;
      ColorPickerItemView takeOutOrderColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (takeOutOrderColorPicker == null) {
        break missingId;
      }

      id = R.id.tangOrderColorPicker;
      ColorPickerItemView tangOrderColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (tangOrderColorPicker == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type, even when all three pickers were found.
      return new ViewSettingOrderSourceColorBinding((LinearLayout) rootView,
          takeAwayOrderColorPicker, takeOutOrderColorPicker, tangOrderColorPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
