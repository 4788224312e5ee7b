/*
 * Holds typed references to the views of the item_order_show_type_indicator layout, so callers can
 * reach each one without repeating id lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind resolves every required child by id and then either
 * returns a filled binding or throws if any child is absent. The one-argument inflate inflates
 * with no parent and no attachment. All fields are final and set once in the private constructor,
 * so a binding always reflects the tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemOrderShowTypeIndicatorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the root it is given to that class, so a root of any other class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addDishIv;

  @NonNull
  public final LinearLayout bgRl;

  @NonNull
  public final ImageView bookIv;

  @NonNull
  public final ImageView cuiDishIv;

  @NonNull
  public final ImageView dabaoIv;

  @NonNull
  public final TextView orderNmTv;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final ImageView overTimeIv;

  @NonNull
  public final LinearLayout topTagLl;

  @NonNull
  public final ImageView waitCallIv;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemOrderShowTypeIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addDishIv, @NonNull LinearLayout bgRl, @NonNull ImageView bookIv,
      @NonNull ImageView cuiDishIv, @NonNull ImageView dabaoIv, @NonNull TextView orderNmTv,
      @NonNull TextView orderTypeTv, @NonNull ImageView overTimeIv, @NonNull LinearLayout topTagLl,
      @NonNull ImageView waitCallIv) {
    this.rootView = rootView;
    this.addDishIv = addDishIv;
    this.bgRl = bgRl;
    this.bookIv = bookIv;
    this.cuiDishIv = cuiDishIv;
    this.dabaoIv = dabaoIv;
    this.orderNmTv = orderNmTv;
    this.orderTypeTv = orderTypeTv;
    this.overTimeIv = overTimeIv;
    this.topTagLl = topTagLl;
    this.waitCallIv = waitCallIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderShowTypeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderShowTypeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while passing false stops it
    // from attaching and makes it return the inflated root rather than the parent. Attaching then
    // happens below only on request, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_show_type_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderShowTypeIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing child view and reports its id.
    int id;
    // For example, if addDishIv and bgRl are found but bookIv is not, id still holds R.id.bookIv
    // when the break runs. The message then names that resource, and the remaining seven lookups
    // are skipped.
    missingId: {
      id = R.id.addDishIv;
      ImageView addDishIv = ViewBindings.findChildViewById(rootView, id);
      if (addDishIv == null) {
        break missingId;
      }

      id = R.id.bgRl;
      LinearLayout bgRl = ViewBindings.findChildViewById(rootView, id);
      if (bgRl == null) {
        break missingId;
      }

      id = R.id.bookIv;
      ImageView bookIv = ViewBindings.findChildViewById(rootView, id);
      if (bookIv == null) {
        break missingId;
      }

      id = R.id.cuiDishIv;
      ImageView cuiDishIv = ViewBindings.findChildViewById(rootView, id);
      if (cuiDishIv == null) {
        break missingId;
      }

      id = R.id.dabaoIv;
      ImageView dabaoIv = ViewBindings.findChildViewById(rootView, id);
      if (dabaoIv == null) {
        break missingId;
      }

      id = R.id.orderNmTv;
      TextView orderNmTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNmTv == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.overTimeIv;
      ImageView overTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (overTimeIv == null) {
        break missingId;
      }

      id = R.id.topTagLl;
      LinearLayout topTagLl = ViewBindings.findChildViewById(rootView, id);
      if (topTagLl == null) {
        break missingId;
      }

      id = R.id.waitCallIv;
      ImageView waitCallIv = ViewBindings.findChildViewById(rootView, id);
      if (waitCallIv == null) {
        break missingId;
      }

      return new ItemOrderShowTypeIndicatorBinding((ConstraintLayout) rootView, addDishIv, bgRl,
          bookIv, cuiDishIv, dabaoIv, orderNmTv, orderTypeTv, overTimeIv, topTagLl, waitCallIv);
    }
    // Reached only through a break, with id set to the lookup that failed. The resource name turns
    // the numeric id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
