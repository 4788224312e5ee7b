/*
 * Binds the dialog_select_work_style layout, rooted in a FrameLayout, to typed fields: a close
 * image, a title, a save text view, a LinearLayout named selectRg and three check boxes. Both
 * inflate overloads lead into bind, which requires all seven children and throws
 * NullPointerException with the resource name of the first absent one.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogSelectWorkStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final CheckBox makeRb;

  @NonNull
  public final CheckBox peiRb;

  @NonNull
  public final TextView saveBtn;

  /**
   * Typed as a LinearLayout; the makeRb, peiRb and tranferRb options are CheckBox fields, which
   * the framework does not make mutually exclusive, so as far as these views go more than one can
   * be checked at a time.
   */
  @NonNull
  public final LinearLayout selectRg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CheckBox tranferRb;

  private DialogSelectWorkStyleBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull CheckBox makeRb, @NonNull CheckBox peiRb, @NonNull TextView saveBtn,
      @NonNull LinearLayout selectRg, @NonNull TextView titleTv, @NonNull CheckBox tranferRb) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.makeRb = makeRb;
    this.peiRb = peiRb;
    this.saveBtn = saveBtn;
    this.selectRg = selectRg;
    this.titleTv = titleTv;
    this.tranferRb = tranferRb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWorkStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWorkStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false limits the parent to supplying layout parameters; the
    // addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_work_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWorkStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id before searching, so a break leaves id on the first missing view; a
    // layout without saveBtn, for instance, stops at the fourth lookup, leaving selectRg, titleTv
    // and tranferRb unsearched.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.makeRb;
      CheckBox makeRb = ViewBindings.findChildViewById(rootView, id);
      if (makeRb == null) {
        break missingId;
      }

      id = R.id.peiRb;
      CheckBox peiRb = ViewBindings.findChildViewById(rootView, id);
      if (peiRb == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.selectRg;
      LinearLayout selectRg = ViewBindings.findChildViewById(rootView, id);
      if (selectRg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tranferRb;
      CheckBox tranferRb = ViewBindings.findChildViewById(rootView, id);
      if (tranferRb == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; other root types throw ClassCastException here,
      // after all the lookups have passed.
      return new DialogSelectWorkStyleBinding((FrameLayout) rootView, closeIv, makeRb, peiRb,
          saveBtn, selectRg, titleTv, tranferRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
