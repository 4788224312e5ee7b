/*
 * Gives typed access to the six required child views of layout_color_picker_pop, including the
 * project's ColorPaletteView, all under one LinearLayout root. inflate builds the tree and passes
 * it to bind. bind looks up each child and throws at the first missing one; otherwise it
 * constructs the binding. Instances hold only references into that tree.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.ColorPaletteView;

public final class LayoutColorPickerPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ColorPaletteView colorPalette;

  @NonNull
  public final EditText etB;

  @NonNull
  public final EditText etG;

  @NonNull
  public final EditText etR;

  @NonNull
  public final SeekBar sbHue;

  /**
   * etB, etG and etR are all EditText and are passed in alphabetical order B, G, R, so swapping
   * two of these arguments would still compile.
   */
  private LayoutColorPickerPopBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull ColorPaletteView colorPalette, @NonNull EditText etB, @NonNull EditText etG,
      @NonNull EditText etR, @NonNull SeekBar sbHue) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.colorPalette = colorPalette;
    this.etB = etB;
    this.etG = etG;
    this.etR = etR;
    this.sbHue = sbHue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorPickerPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorPickerPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the new root as the return value. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_color_picker_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorPickerPopBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup failed, and the error message uses it.
    int id;
    missingId: {
      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.colorPalette;
      // If the view with this id is of another class, this assignment throws ClassCastException
      // instead of reaching the missing-id error.
      ColorPaletteView colorPalette = ViewBindings.findChildViewById(rootView, id);
      if (colorPalette == null) {
        break missingId;
      }

      id = R.id.etB;
      EditText etB = ViewBindings.findChildViewById(rootView, id);
      if (etB == null) {
        break missingId;
      }

      id = R.id.etG;
      EditText etG = ViewBindings.findChildViewById(rootView, id);
      if (etG == null) {
        break missingId;
      }

      id = R.id.etR;
      EditText etR = ViewBindings.findChildViewById(rootView, id);
      if (etR == null) {
        break missingId;
      }

      id = R.id.sbHue;
      SeekBar sbHue = ViewBindings.findChildViewById(rootView, id);
      if (sbHue == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six children are found and fails if the
      // root is of another type.
      return new LayoutColorPickerPopBinding((LinearLayout) rootView, btnReset, colorPalette, etB,
          etG, etR, sbHue);
    }
    // getResourceName turns the failing id into its full package:id/name form, so the exception
    // names the absent view, for example id/sbHue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
