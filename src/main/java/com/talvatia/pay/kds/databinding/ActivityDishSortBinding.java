/*
 * Binds the activity_dish_sort layout's views to typed fields. The two inflate overloads funnel
 * into bind, which looks up eighteen required children in a fixed order and passes them, with the
 * root cast to ConstraintLayout, to the private constructor. A missing child stops the lookups at
 * that point and raises a NullPointerException naming the missing id. The guidelines and the
 * nested containers are found and required exactly like the plain widgets. The result gives typed
 * access to every child through public final fields, and to the root through getRoot.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ActivityDishSortBinding implements ViewBinding {
  /**
   * Root view held privately; getRoot returns it with the ConstraintLayout type that bind cast it
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final RecyclerView dishRw;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ImageView fixedPositionIv1;

  @NonNull
  public final ImageView fixedPositionIv2;

  @NonNull
  public final ImageView fixedPositionIv3;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout headerLl;

  @NonNull
  public final TextView hintTv1;

  @NonNull
  public final TextView hintTv2;

  @NonNull
  public final TextView hintTv3;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView selectBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topBar;

  /**
   * Only bind calls this, and only after every argument has been checked non-null, so each field
   * here is non-null once built.
   */
  private ActivityDishSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull RecyclerView dishRw, @NonNull TextView emptyTv,
      @NonNull ImageView fixedPositionIv1, @NonNull ImageView fixedPositionIv2,
      @NonNull ImageView fixedPositionIv3, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull LinearLayout headerLl, @NonNull TextView hintTv1,
      @NonNull TextView hintTv2, @NonNull TextView hintTv3, @NonNull ConstraintLayout leftContainer,
      @NonNull LinearLayout rightContainer, @NonNull Button saveBtn, @NonNull TextView selectBtn,
      @NonNull TextView titleTv, @NonNull View topBar) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.dishRw = dishRw;
    this.emptyTv = emptyTv;
    this.fixedPositionIv1 = fixedPositionIv1;
    this.fixedPositionIv2 = fixedPositionIv2;
    this.fixedPositionIv3 = fixedPositionIv3;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.headerLl = headerLl;
    this.hintTv1 = hintTv1;
    this.hintTv2 = hintTv2;
    this.hintTv3 = hintTv3;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.saveBtn = saveBtn;
    this.selectBtn = selectBtn;
    this.titleTv = titleTv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDishSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, for callers that install the root
    // themselves, for example as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDishSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so that bind always
    // gets the layout's own root. The parent, if present, only supplies layout params. The manual
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dish_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDishSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id that failed. Only a fully successful pass reaches the return inside.
    missingId: {
      // Assigning id before each search is what lets the error path name the right view; moving
      // these assignments would misreport which view is missing.
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.dishRw;
      RecyclerView dishRw = ViewBindings.findChildViewById(rootView, id);
      if (dishRw == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.fixedPositionIv1;
      ImageView fixedPositionIv1 = ViewBindings.findChildViewById(rootView, id);
      if (fixedPositionIv1 == null) {
        break missingId;
      }

      id = R.id.fixedPositionIv2;
      ImageView fixedPositionIv2 = ViewBindings.findChildViewById(rootView, id);
      if (fixedPositionIv2 == null) {
        break missingId;
      }

      id = R.id.fixedPositionIv3;
      ImageView fixedPositionIv3 = ViewBindings.findChildViewById(rootView, id);
      if (fixedPositionIv3 == null) {
        break missingId;
      }

      // Guideline is a helper view in ConstraintLayout, so it carries an id in the tree and is
      // required here like any other child.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.headerLl;
      LinearLayout headerLl = ViewBindings.findChildViewById(rootView, id);
      if (headerLl == null) {
        break missingId;
      }

      id = R.id.hintTv1;
      TextView hintTv1 = ViewBindings.findChildViewById(rootView, id);
      if (hintTv1 == null) {
        break missingId;
      }

      id = R.id.hintTv2;
      TextView hintTv2 = ViewBindings.findChildViewById(rootView, id);
      if (hintTv2 == null) {
        break missingId;
      }

      id = R.id.hintTv3;
      TextView hintTv3 = ViewBindings.findChildViewById(rootView, id);
      if (hintTv3 == null) {
        break missingId;
      }

      // Looked up by id under the root; its presence is checked independently of the root's own
      // type.
      id = R.id.leftContainer;
      ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      TextView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast is unchecked until runtime; a root of another type throws ClassCastException here
      // even though all eighteen children were found.
      return new ActivityDishSortBinding((ConstraintLayout) rootView, backImageView, dishRw, emptyTv,
          fixedPositionIv1, fixedPositionIv2, fixedPositionIv3, guideline, guideline2, headerLl,
          hintTv1, hintTv2, hintTv3, leftContainer, rightContainer, saveBtn, selectBtn, titleTv,
          topBar);
    }
    // The id left from the last assignment is turned into its full resource name. For example, if
    // the layout lacks saveBtn, the fourteen earlier lookups succeed, id holds the saveBtn id, and
    // the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
