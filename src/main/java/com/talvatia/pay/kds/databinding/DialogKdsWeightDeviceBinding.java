/*
 * Binds the dialog_kds_weight_device layout to typed fields: a confirm button, a connection-type
 * radio group, two radio buttons, rows and labels for device type, rate and USB, and a title. Both
 * inflate overloads end in bind, which looks up thirteen children by id in the order of the fields
 * and throws on the first one missing. The root is kept twice, as the private rootView_ that
 * getRoot returns and as the public rootView field, and both point at the same LinearLayout.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogKdsWeightDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RadioGroup connectTypeGg;

  @NonNull
  public final LinearLayout connectTypeLayout;

  @NonNull
  public final LinearLayout deviceTypeLayout;

  @NonNull
  public final TextView deviceTypeTv;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView rateTv;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the outer layout, not a
   * child of it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton seialRb;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView usbInfoTv;

  @NonNull
  public final LinearLayout usbLayout;

  @NonNull
  public final RadioButton usbRb;

  @NonNull
  public final TextView usbTitleTv;

  private DialogKdsWeightDeviceBinding(@NonNull LinearLayout rootView_,
      @NonNull Button confirmBtn, @NonNull RadioGroup connectTypeGg,
      @NonNull LinearLayout connectTypeLayout, @NonNull LinearLayout deviceTypeLayout,
      @NonNull TextView deviceTypeTv, @NonNull LinearLayout rateLayout, @NonNull TextView rateTv,
      @NonNull LinearLayout rootView, @NonNull RadioButton seialRb, @NonNull TextView titleTv,
      @NonNull TextView usbInfoTv, @NonNull LinearLayout usbLayout, @NonNull RadioButton usbRb,
      @NonNull TextView usbTitleTv) {
    this.rootView_ = rootView_;
    this.confirmBtn = confirmBtn;
    this.connectTypeGg = connectTypeGg;
    this.connectTypeLayout = connectTypeLayout;
    this.deviceTypeLayout = deviceTypeLayout;
    this.deviceTypeTv = deviceTypeTv;
    this.rateLayout = rateLayout;
    this.rateTv = rateTv;
    this.rootView = rootView;
    this.seialRb = seialRb;
    this.titleTv = titleTv;
    this.usbInfoTv = usbInfoTv;
    this.usbLayout = usbLayout;
    this.usbRb = usbRb;
    this.usbTitleTv = usbTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogKdsWeightDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKdsWeightDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only provides layout parameters; the
    // explicit addView below does the attaching, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.dialog_kds_weight_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKdsWeightDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so on an early break id names the first absent view; if
    // rateTv is missing, for example, the block stops at the seventh lookup and the views after it
    // are never searched.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.connectTypeGg;
      RadioGroup connectTypeGg = ViewBindings.findChildViewById(rootView, id);
      if (connectTypeGg == null) {
        break missingId;
      }

      id = R.id.connectTypeLayout;
      LinearLayout connectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectTypeLayout == null) {
        break missingId;
      }

      id = R.id.deviceTypeLayout;
      LinearLayout deviceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeLayout == null) {
        break missingId;
      }

      id = R.id.deviceTypeTv;
      TextView deviceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTv == null) {
        break missingId;
      }

      id = R.id.rateLayout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rateTv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it needs no null check and leaves id unchanged;
      // a root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.seialRb;
      RadioButton seialRb = ViewBindings.findChildViewById(rootView, id);
      if (seialRb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.usbInfoTv;
      TextView usbInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (usbInfoTv == null) {
        break missingId;
      }

      id = R.id.usbLayout;
      LinearLayout usbLayout = ViewBindings.findChildViewById(rootView, id);
      if (usbLayout == null) {
        break missingId;
      }

      id = R.id.usbRb;
      RadioButton usbRb = ViewBindings.findChildViewById(rootView, id);
      if (usbRb == null) {
        break missingId;
      }

      id = R.id.usbTitleTv;
      TextView usbTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (usbTitleTv == null) {
        break missingId;
      }

      // The first cast root fills the private rootView_ and the local rootView_ fills the public
      // rootView, so the two fields end up holding the same object.
      return new DialogKdsWeightDeviceBinding((LinearLayout) rootView, confirmBtn, connectTypeGg,
          connectTypeLayout, deviceTypeLayout, deviceTypeTv, rateLayout, rateTv, rootView_, seialRb,
          titleTv, usbInfoTv, usbLayout, usbRb, usbTitleTv);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message shows which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
