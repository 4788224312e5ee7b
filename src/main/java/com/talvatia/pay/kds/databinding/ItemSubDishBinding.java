/*
 * Binds the item_sub_dish layout, a RelativeLayout root with two ImageViews, two TextViews and a
 * LinearLayout, to typed public fields. The inflate overloads inflate the layout detached, add it
 * to a parent when asked, and pass the root to bind. bind finds each of the five children by id in
 * a fixed order and either returns the binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemSubDishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView completeIv;

  @NonNull
  public final TextView dishCountTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final ImageView tagIv;

  private ItemSubDishBinding(@NonNull RelativeLayout rootView, @NonNull ImageView completeIv,
      @NonNull TextView dishCountTv, @NonNull TextView productNameTv,
      @NonNull LinearLayout rightLl, @NonNull ImageView tagIv) {
    this.rootView = rootView;
    this.completeIv = completeIv;
    this.dishCountTv = dishCountTv;
    this.productNameTv = productNameTv;
    this.rightLl = rightLl;
    this.tagIv = tagIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubDishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no generated layout parameters and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the RelativeLayout itself; a non-null parent
    // is used only for layout parameters.
    View root = inflater.inflate(R.layout.item_sub_dish, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubDishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Any failed lookup jumps past the constructor with id still set to that view's id. For a tree
    // missing only tagIv, the four earlier checks pass and the message names tagIv.
    missingId: {
      id = R.id.completeIv;
      ImageView completeIv = ViewBindings.findChildViewById(rootView, id);
      if (completeIv == null) {
        break missingId;
      }

      id = R.id.dishCountTv;
      TextView dishCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dishCountTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.rightLl;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemSubDishBinding((RelativeLayout) rootView, completeIv, dishCountTv,
          productNameTv, rightLl, tagIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
