/*
 * Binds the fragment_set_batch_handle_dish layout, whose root is a CardView, to fifteen public
 * view fields. A caller first inflates the layout, or already has its root, and then calls bind.
 * bind searches for each ID in the order written and throws as soon as one is missing. Only a
 * complete set reaches the private constructor, so no instance ever has a null field. The object
 * keeps only references into that single view tree and holds no other state.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class FragmentSetBatchHandleDishBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout cbDetailBatchHandle;

  @NonNull
  public final LinearLayout cbNoBatchHandle;

  @NonNull
  public final LinearLayout cbOftenBatchHandle;

  @NonNull
  public final LinearLayout cbOnlyOneDishHandle;

  @NonNull
  public final LinearLayout cbSeldomBatchHandle;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView ivBatchHandlePreview;

  /**
   * This field and the other four indicator fields are declared as plain View, so callers can use
   * only View members on them without a cast. Their concrete class is never checked when they are
   * stored.
   */
  @NonNull
  public final View ivDetailBatchIndicator;

  @NonNull
  public final View ivNoBatchIndicator;

  @NonNull
  public final View ivOftenBatchIndicator;

  @NonNull
  public final View ivOnlyOneDishHandleIndicator;

  @NonNull
  public final View ivSeldomBatchIndicator;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Sixteen parameters, several of the same type: five LinearLayout, five View, three TextView and
   * two ImageView. A swapped pair would still compile but would store the wrong view, so the order
   * must match the argument list in bind.
   */
  private FragmentSetBatchHandleDishBinding(@NonNull CardView rootView, @NonNull TextView cancelTv,
      @NonNull LinearLayout cbDetailBatchHandle, @NonNull LinearLayout cbNoBatchHandle,
      @NonNull LinearLayout cbOftenBatchHandle, @NonNull LinearLayout cbOnlyOneDishHandle,
      @NonNull LinearLayout cbSeldomBatchHandle, @NonNull ImageView closeIv,
      @NonNull ImageView ivBatchHandlePreview, @NonNull View ivDetailBatchIndicator,
      @NonNull View ivNoBatchIndicator, @NonNull View ivOftenBatchIndicator,
      @NonNull View ivOnlyOneDishHandleIndicator, @NonNull View ivSeldomBatchIndicator,
      @NonNull TextView saveBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.cbDetailBatchHandle = cbDetailBatchHandle;
    this.cbNoBatchHandle = cbNoBatchHandle;
    this.cbOftenBatchHandle = cbOftenBatchHandle;
    this.cbOnlyOneDishHandle = cbOnlyOneDishHandle;
    this.cbSeldomBatchHandle = cbSeldomBatchHandle;
    this.closeIv = closeIv;
    this.ivBatchHandlePreview = ivBatchHandlePreview;
    this.ivDetailBatchIndicator = ivDetailBatchIndicator;
    this.ivNoBatchIndicator = ivNoBatchIndicator;
    this.ivOftenBatchIndicator = ivOftenBatchIndicator;
    this.ivOnlyOneDishHandleIndicator = ivOnlyOneDishHandleIndicator;
    this.ivSeldomBatchIndicator = ivSeldomBatchIndicator;
    this.saveBtn = saveBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetBatchHandleDishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetBatchHandleDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the CardView root itself, rather than
    // parent, so bind receives the root it expects. When attachToParent is true, addView attaches
    // the root afterwards. Either way the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_set_batch_handle_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetBatchHandleDishBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its ID in id before the lookup and breaks out on a null result. So when
    // control falls out of the labelled block, id identifies exactly one missing view. For
    // example, if cb_often_batch_handle were missing, id would be R.id.cb_often_batch_handle, and
    // none of the twelve later IDs would be searched.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.cb_detail_batch_handle;
      LinearLayout cbDetailBatchHandle = ViewBindings.findChildViewById(rootView, id);
      if (cbDetailBatchHandle == null) {
        break missingId;
      }

      id = R.id.cb_no_batch_handle;
      LinearLayout cbNoBatchHandle = ViewBindings.findChildViewById(rootView, id);
      if (cbNoBatchHandle == null) {
        break missingId;
      }

      id = R.id.cb_often_batch_handle;
      LinearLayout cbOftenBatchHandle = ViewBindings.findChildViewById(rootView, id);
      if (cbOftenBatchHandle == null) {
        break missingId;
      }

      id = R.id.cb_only_one_dish_handle;
      LinearLayout cbOnlyOneDishHandle = ViewBindings.findChildViewById(rootView, id);
      if (cbOnlyOneDishHandle == null) {
        break missingId;
      }

      id = R.id.cb_seldom_batch_handle;
      LinearLayout cbSeldomBatchHandle = ViewBindings.findChildViewById(rootView, id);
      if (cbSeldomBatchHandle == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.iv_batch_handle_preview;
      ImageView ivBatchHandlePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchHandlePreview == null) {
        break missingId;
      }

      id = R.id.iv_detail_batch_indicator;
      View ivDetailBatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBatchIndicator == null) {
        break missingId;
      }

      id = R.id.iv_no_batch_indicator;
      View ivNoBatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivNoBatchIndicator == null) {
        break missingId;
      }

      id = R.id.iv_often_batch_indicator;
      View ivOftenBatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivOftenBatchIndicator == null) {
        break missingId;
      }

      id = R.id.iv_only_one_dish_handle_indicator;
      View ivOnlyOneDishHandleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyOneDishHandleIndicator == null) {
        break missingId;
      }

      id = R.id.iv_seldom_batch_indicator;
      View ivSeldomBatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeldomBatchIndicator == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The cast requires the layout root to be a
      // CardView and throws ClassCastException otherwise.
      return new FragmentSetBatchHandleDishBinding((CardView) rootView, cancelTv,
          cbDetailBatchHandle, cbNoBatchHandle, cbOftenBatchHandle, cbOnlyOneDishHandle,
          cbSeldomBatchHandle, closeIv, ivBatchHandlePreview, ivDetailBatchIndicator,
          ivNoBatchIndicator, ivOftenBatchIndicator, ivOnlyOneDishHandleIndicator,
          ivSeldomBatchIndicator, saveBtn, titleTv);
    }
    // getResourceName converts the stored id into a readable name, so the message identifies the
    // missing view even though only the integer was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
