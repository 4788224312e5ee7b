/*
 * Wraps one inflated weight-screen layout whose root is a LinearLayout and exposes its fourteen
 * named child views as final fields, so callers can reach them without their own id lookups. Both
 * inflate overloads build the view tree from R.layout.fragment_weight_screen and hand its root to
 * bind. bind finds every child by id and only then calls the private constructor. A binding
 * therefore exists only when all fourteen views were found; otherwise bind throws before any
 * object is made. The fields are set once and never reassigned, so a binding stays tied to the
 * single view tree it was built from.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class FragmentWeightScreenBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout, and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout holds two parallel groups, one with the already prefix and one with the wait
   * prefix. Each group is a RecyclerView, a LinearLayout and two TextViews, and each field is
   * filled by its own lookup.
   */
  @NonNull
  public final LinearLayout alreadyEmptyLl;

  @NonNull
  public final TextView alreadyScrollDownBtn;

  @NonNull
  public final TextView alreadyScrollUpBtn;

  @NonNull
  public final RecyclerView alreadyWeightRv;

  /**
   * Declared as Button, while the other click-named views here are plain TextViews. The view at
   * this id must be a Button or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView scaleStatusTv;

  @NonNull
  public final TextView selectedProductNameTv;

  @NonNull
  public final TextView unitLabelTv;

  @NonNull
  public final LinearLayout waitEmptyLl;

  @NonNull
  public final TextView waitScrollDownBtn;

  @NonNull
  public final TextView waitScrollUpBtn;

  @NonNull
  public final RecyclerView waitWeightRv;

  @NonNull
  public final TextView weightUnitTv;

  @NonNull
  public final TextView weightValueTv;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null. The argument
   * order must match bind's call, because many parameters share the TextView type and a swap would
   * still compile.
   */
  private FragmentWeightScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alreadyEmptyLl, @NonNull TextView alreadyScrollDownBtn,
      @NonNull TextView alreadyScrollUpBtn, @NonNull RecyclerView alreadyWeightRv,
      @NonNull Button confirmBtn, @NonNull TextView scaleStatusTv,
      @NonNull TextView selectedProductNameTv, @NonNull TextView unitLabelTv,
      @NonNull LinearLayout waitEmptyLl, @NonNull TextView waitScrollDownBtn,
      @NonNull TextView waitScrollUpBtn, @NonNull RecyclerView waitWeightRv,
      @NonNull TextView weightUnitTv, @NonNull TextView weightValueTv) {
    this.rootView = rootView;
    this.alreadyEmptyLl = alreadyEmptyLl;
    this.alreadyScrollDownBtn = alreadyScrollDownBtn;
    this.alreadyScrollUpBtn = alreadyScrollUpBtn;
    this.alreadyWeightRv = alreadyWeightRv;
    this.confirmBtn = confirmBtn;
    this.scaleStatusTv = scaleStatusTv;
    this.selectedProductNameTv = selectedProductNameTv;
    this.unitLabelTv = unitLabelTv;
    this.waitEmptyLl = waitEmptyLl;
    this.waitScrollDownBtn = waitScrollDownBtn;
    this.waitScrollUpBtn = waitScrollUpBtn;
    this.waitWeightRv = waitWeightRv;
    this.weightUnitTv = weightUnitTv;
    this.weightValueTv = weightValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created with no parent, so its XML layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static FragmentWeightScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the call returns the layout's own
    // root rather than the parent. The parent still supplies layout params, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_weight_screen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root view of fragment_weight_screen. A root of another type fails the LinearLayout
   * cast with a ClassCastException, and any absent child raises a NullPointerException naming its
   * id.
   */
  @NonNull
  public static FragmentWeightScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this fixed order, and the only normal exit is the return at the end. If both
    // confirmBtn and weightValueTv were missing, id would hold confirmBtn's id and that is the one
    // reported.
    missingId: {
      id = R.id.alreadyEmptyLl;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. id is assigned before each call so the error path can report it.
      LinearLayout alreadyEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (alreadyEmptyLl == null) {
        break missingId;
      }

      id = R.id.alreadyScrollDownBtn;
      TextView alreadyScrollDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (alreadyScrollDownBtn == null) {
        break missingId;
      }

      id = R.id.alreadyScrollUpBtn;
      TextView alreadyScrollUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (alreadyScrollUpBtn == null) {
        break missingId;
      }

      id = R.id.alreadyWeightRv;
      RecyclerView alreadyWeightRv = ViewBindings.findChildViewById(rootView, id);
      if (alreadyWeightRv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.scaleStatusTv;
      TextView scaleStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (scaleStatusTv == null) {
        break missingId;
      }

      id = R.id.selectedProductNameTv;
      TextView selectedProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedProductNameTv == null) {
        break missingId;
      }

      id = R.id.unitLabelTv;
      TextView unitLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (unitLabelTv == null) {
        break missingId;
      }

      id = R.id.waitEmptyLl;
      LinearLayout waitEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (waitEmptyLl == null) {
        break missingId;
      }

      id = R.id.waitScrollDownBtn;
      TextView waitScrollDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (waitScrollDownBtn == null) {
        break missingId;
      }

      id = R.id.waitScrollUpBtn;
      TextView waitScrollUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (waitScrollUpBtn == null) {
        break missingId;
      }

      id = R.id.waitWeightRv;
      RecyclerView waitWeightRv = ViewBindings.findChildViewById(rootView, id);
      if (waitWeightRv == null) {
        break missingId;
      }

      id = R.id.weightUnitTv;
      TextView weightUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTv == null) {
        break missingId;
      }

      id = R.id.weightValueTv;
      TextView weightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weightValueTv == null) {
        break missingId;
      }

      return new FragmentWeightScreenBinding((LinearLayout) rootView, alreadyEmptyLl,
          alreadyScrollDownBtn, alreadyScrollUpBtn, alreadyWeightRv, confirmBtn, scaleStatusTv,
          selectedProductNameTv, unitLabelTv, waitEmptyLl, waitScrollDownBtn, waitScrollUpBtn,
          waitWeightRv, weightUnitTv, weightValueTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // confirmBtn is reported by a name ending in id/confirmBtn rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
