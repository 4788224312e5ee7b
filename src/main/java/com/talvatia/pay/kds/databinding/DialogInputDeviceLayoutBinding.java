/*
 * Binds the views of the dialog_input_device_layout layout to thirteen final fields under a
 * LinearLayout root. Children include a ConstraintLayout Flow helper, nested LinearLayouts,
 * buttons, text views and a CheckBox. The inflate overloads create the tree and pass its root to
 * bind. bind checks each id in a fixed order, throws a NullPointerException naming the first
 * absent view, and otherwise casts the root and fills every field through the private constructor.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogInputDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Flow helper, which is itself a View, so bind can find it by id like any other child.
   */
  @NonNull
  public final Flow bottomBtnLayout;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final Button confirmBtn;

  /**
   * Lookups search all descendants of the root, so these nested LinearLayouts and the views inside
   * them are found wherever they sit in the tree.
   */
  @NonNull
  public final LinearLayout deviceCompanyLayout;

  @NonNull
  public final LinearLayout deviceTypeLayout;

  @NonNull
  public final TextView deviceTypeTv;

  /**
   * Typed as plain View, so any kind of view under lineView fits and no cast can fail for it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final Button printTicketBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unbindBtn;

  @NonNull
  public final TextView usbInfoTv;

  @NonNull
  public final LinearLayout usbLayout;

  /**
   * The view under useSocketCb must be a CheckBox or a subclass of it, since bind assigns the
   * lookup result to this type.
   */
  @NonNull
  public final CheckBox useSocketCb;

  /**
   * Private; only bind calls it, so all thirteen views and the root are non-null when assigned.
   */
  private DialogInputDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Flow bottomBtnLayout, @NonNull TextView companyTv, @NonNull Button confirmBtn,
      @NonNull LinearLayout deviceCompanyLayout, @NonNull LinearLayout deviceTypeLayout,
      @NonNull TextView deviceTypeTv, @NonNull View lineView, @NonNull Button printTicketBtn,
      @NonNull TextView titleTv, @NonNull TextView unbindBtn, @NonNull TextView usbInfoTv,
      @NonNull LinearLayout usbLayout, @NonNull CheckBox useSocketCb) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.companyTv = companyTv;
    this.confirmBtn = confirmBtn;
    this.deviceCompanyLayout = deviceCompanyLayout;
    this.deviceTypeLayout = deviceTypeLayout;
    this.deviceTypeTv = deviceTypeTv;
    this.lineView = lineView;
    this.printTicketBtn = printTicketBtn;
    this.titleTv = titleTv;
    this.unbindBtn = unbindBtn;
    this.usbInfoTv = usbInfoTv;
    this.usbLayout = usbLayout;
    this.useSocketCb = useSocketCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root's layout attributes are ignored until the caller attaches
    // it with its own LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's LinearLayout root; passing true would
    // return parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.dialog_input_device_layout, parent, false);
    if (attachToParent) {
      // Runs only when requested, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputDeviceLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.bottomBtnLayout;
      // The order of these checks decides which id is reported: if both confirmBtn and titleTv are
      // missing, the error names confirmBtn because it is looked up first.
      Flow bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.companyTv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.deviceCompanyLayout;
      LinearLayout deviceCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceCompanyLayout == null) {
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

      id = R.id.lineView;
      // Any view type passes here, so this check fails only when no view has the lineView id.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.printTicketBtn;
      Button printTicketBtn = ViewBindings.findChildViewById(rootView, id);
      if (printTicketBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unbindBtn;
      TextView unbindBtn = ViewBindings.findChildViewById(rootView, id);
      if (unbindBtn == null) {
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

      id = R.id.useSocketCb;
      // Last check; reaching the return below means all thirteen lookups succeeded.
      CheckBox useSocketCb = ViewBindings.findChildViewById(rootView, id);
      if (useSocketCb == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new DialogInputDeviceLayoutBinding((LinearLayout) rootView, bottomBtnLayout, companyTv,
          confirmBtn, deviceCompanyLayout, deviceTypeLayout, deviceTypeTv, lineView, printTicketBtn,
          titleTv, unbindBtn, usbInfoTv, usbLayout, useSocketCb);
    }
    // getResourceName converts the int id into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
