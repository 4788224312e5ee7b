/*
 * Gives typed access to the views of the dialog_change_dish_count layout, so callers read fields
 * instead of repeating lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id. If one is absent it throws a NullPointerException
 * that names that id; otherwise it casts the root to FrameLayout and hands every view to the
 * private constructor. Because bind is the only way to build an instance, each field is set once
 * and holds a non-null view.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogChangeDishCountBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * The view under countEt must be an EditText or a subclass of it, since bind assigns its lookup
   * result to this type.
   */
  @NonNull
  public final EditText countEt;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productUnitTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView tableNameTv;

  @NonNull
  public final TextView titleTv;

  private DialogChangeDishCountBinding(@NonNull FrameLayout rootView, @NonNull Button cancelBtn,
      @NonNull EditText countEt, @NonNull TextView orderNoTv, @NonNull TextView productNameTv,
      @NonNull TextView productUnitTv, @NonNull Button submitBtn, @NonNull TextView tableNameTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.countEt = countEt;
    this.orderNoTv = orderNoTv;
    this.productNameTv = productNameTv;
    this.productUnitTv = productUnitTv;
    this.submitBtn = submitBtn;
    this.tableNameTv = tableNameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDishCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout attributes, so the caller must
    // supply LayoutParams when it adds the root elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDishCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies LayoutParams, and inflate then
    // returns the new root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_change_dish_count, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDishCountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // findChildViewById searches below rootView. The result is assigned without a type check, so
      // a non-Button view under this id throws ClassCastException here instead of taking the
      // missing-view path.
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productUnitTv;
      TextView productUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (productUnitTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tableNameTv;
      TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; any other root type throws ClassCastException.
      return new DialogChangeDishCountBinding((FrameLayout) rootView, cancelBtn, countEt, orderNoTv,
          productNameTv, productUnitTv, submitBtn, tableNameTv, titleTv);
    }
    // Turns the int id into its full resource name, ending in id/countEt when countEt was the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
