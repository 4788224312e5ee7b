/*
 * Maps the ten child views of the activity_select_work_model layout onto final fields beside its
 * ConstraintLayout root. They include three SelectWorkModelKDSView instances, three FrameLayouts
 * and a Guideline. inflate delegates to bind, which resolves every ID in turn and builds the
 * object only when all ten are present. The returned binding keeps only the views, not the
 * inflater or the parent.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.SelectWorkModelKDSView;

public final class ActivitySelectWorkModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeBtn;

  /**
   * A Guideline is a ConstraintLayout helper view, but it is looked up and required like the other
   * fields, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The three SelectWorkModelKDSView fields are told apart only by their IDs. The lookup itself
   * checks no type, so a view of another class under one of these IDs makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final SelectWorkModelKDSView select1;

  @NonNull
  public final FrameLayout selectKDSModelFl;

  @NonNull
  public final FrameLayout selectKitchenFl;

  @NonNull
  public final SelectWorkModelKDSView selectKitchenSwm;

  @NonNull
  public final FrameLayout selectWeightFl;

  @NonNull
  public final SelectWorkModelKDSView selectWeightSwm;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  private ActivitySelectWorkModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeBtn, @NonNull Guideline guideline,
      @NonNull SelectWorkModelKDSView select1, @NonNull FrameLayout selectKDSModelFl,
      @NonNull FrameLayout selectKitchenFl, @NonNull SelectWorkModelKDSView selectKitchenSwm,
      @NonNull FrameLayout selectWeightFl, @NonNull SelectWorkModelKDSView selectWeightSwm,
      @NonNull TextView submitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.guideline = guideline;
    this.select1 = select1;
    this.selectKDSModelFl = selectKDSModelFl;
    this.selectKitchenFl = selectKitchenFl;
    this.selectKitchenSwm = selectKitchenSwm;
    this.selectWeightFl = selectWeightFl;
    this.selectWeightSwm = selectWeightSwm;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWorkModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWorkModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root rather than the parent, and that root
    // is what bind must receive.
    View root = inflater.inflate(R.layout.activity_select_work_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWorkModelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If the layout lacks several IDs, only the first in this order is reported: closeBtn,
    // guideline, select1, selectKDSModelFl, selectKitchenFl, selectKitchenSwm, selectWeightFl,
    // selectWeightSwm, submitBtn, titleTv. With closeBtn present and guideline missing, id holds
    // R.id.guideline at the break and the message names guideline.
    missingId: {
      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.select1;
      SelectWorkModelKDSView select1 = ViewBindings.findChildViewById(rootView, id);
      if (select1 == null) {
        break missingId;
      }

      id = R.id.selectKDSModelFl;
      FrameLayout selectKDSModelFl = ViewBindings.findChildViewById(rootView, id);
      if (selectKDSModelFl == null) {
        break missingId;
      }

      id = R.id.selectKitchenFl;
      FrameLayout selectKitchenFl = ViewBindings.findChildViewById(rootView, id);
      if (selectKitchenFl == null) {
        break missingId;
      }

      id = R.id.selectKitchenSwm;
      SelectWorkModelKDSView selectKitchenSwm = ViewBindings.findChildViewById(rootView, id);
      if (selectKitchenSwm == null) {
        break missingId;
      }

      id = R.id.selectWeightFl;
      FrameLayout selectWeightFl = ViewBindings.findChildViewById(rootView, id);
      if (selectWeightFl == null) {
        break missingId;
      }

      id = R.id.selectWeightSwm;
      SelectWorkModelKDSView selectWeightSwm = ViewBindings.findChildViewById(rootView, id);
      if (selectWeightSwm == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All ten lookups passed, but the cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivitySelectWorkModelBinding((ConstraintLayout) rootView, closeBtn, guideline,
          select1, selectKDSModelFl, selectKitchenFl, selectKitchenSwm, selectWeightFl,
          selectWeightSwm, submitBtn, titleTv);
    }
    // id now holds the ID whose lookup returned null, and its resource name replaces the bare
    // integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
