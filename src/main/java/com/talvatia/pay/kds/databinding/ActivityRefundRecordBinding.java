/*
 * Maps thirteen child views of the activity_refund_record layout, plus its ConstraintLayout root,
 * to final fields. The two inflate overloads create the view tree and pass its root to bind. bind
 * looks up each child by ID in a fixed order and either builds the binding or throws, naming the
 * first ID it could not find. Instances come only from bind, so a caller holding one can use every
 * field without null checks.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ActivityRefundRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView deleteSearchIv;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final RecyclerView foodRw;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final EditText queryEt;

  @NonNull
  public final FrameLayout searchFl;

  @NonNull
  public final TextView tabAfterTransferTv;

  @NonNull
  public final TextView tabAllTv;

  @NonNull
  public final TextView tabBeforeTransferTv;

  @NonNull
  public final LinearLayout tabLl;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as plain View, so only View methods are reachable through this field, and bind accepts
   * any view class under this ID.
   */
  @NonNull
  public final View topBarView;

  private ActivityRefundRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull ImageView deleteSearchIv,
      @NonNull LinearLayout emptyLl, @NonNull RecyclerView foodRw, @NonNull ProgressBar loadingPb,
      @NonNull EditText queryEt, @NonNull FrameLayout searchFl,
      @NonNull TextView tabAfterTransferTv, @NonNull TextView tabAllTv,
      @NonNull TextView tabBeforeTransferTv, @NonNull LinearLayout tabLl,
      @NonNull TextView titleTv, @NonNull View topBarView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.deleteSearchIv = deleteSearchIv;
    this.emptyLl = emptyLl;
    this.foodRw = foodRw;
    this.loadingPb = loadingPb;
    this.queryEt = queryEt;
    this.searchFl = searchFl;
    this.tabAfterTransferTv = tabAfterTransferTv;
    this.tabAllTv = tabAllTv;
    this.tabBeforeTransferTv = tabBeforeTransferTv;
    this.tabLl = tabLl;
    this.titleTv = titleTv;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent: the root gets no parent-derived layout parameters and is not
   * attached anywhere, so the caller must add getRoot() to a window or container itself.
   */
  @NonNull
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true. With true, the inflater would return
    // the parent instead of the layout's own root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_refund_record, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must not be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup writes its ID to id first. A break exits the whole labelled block and skips the
    // constructor call, and the code below turns the last written id into a resource name. If
    // backImageView is present but deleteSearchIv is missing, id equals R.id.deleteSearchIv at the
    // break, and the message ends with a name of the form package:id/deleteSearchIv.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.deleteSearchIv;
      ImageView deleteSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteSearchIv == null) {
        break missingId;
      }

      id = R.id.emptyLl;
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.foodRw;
      RecyclerView foodRw = ViewBindings.findChildViewById(rootView, id);
      if (foodRw == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.queryEt;
      EditText queryEt = ViewBindings.findChildViewById(rootView, id);
      if (queryEt == null) {
        break missingId;
      }

      id = R.id.searchFl;
      FrameLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.tabAfterTransferTv;
      TextView tabAfterTransferTv = ViewBindings.findChildViewById(rootView, id);
      if (tabAfterTransferTv == null) {
        break missingId;
      }

      id = R.id.tabAllTv;
      TextView tabAllTv = ViewBindings.findChildViewById(rootView, id);
      if (tabAllTv == null) {
        break missingId;
      }

      id = R.id.tabBeforeTransferTv;
      TextView tabBeforeTransferTv = ViewBindings.findChildViewById(rootView, id);
      if (tabBeforeTransferTv == null) {
        break missingId;
      }

      id = R.id.tabLl;
      LinearLayout tabLl = ViewBindings.findChildViewById(rootView, id);
      if (tabLl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topBarView;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, even when
      // all thirteen children were found.
      return new ActivityRefundRecordBinding((ConstraintLayout) rootView, backImageView,
          deleteSearchIv, emptyLl, foodRw, loadingPb, queryEt, searchFl, tabAfterTransferTv,
          tabAllTv, tabBeforeTransferTv, tabLl, titleTv, topBarView);
    }
    // getResourceName throws Resources.NotFoundException if the resources do not know the ID, and
    // that exception then surfaces instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
