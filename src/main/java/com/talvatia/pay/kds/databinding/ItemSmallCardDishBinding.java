/*
 * Binds the item_small_card_dish layout, whose root is a CardView, to seven typed child fields.
 * The inflate overloads create the tree without letting the inflater attach it, add it to a parent
 * only on request, and pass the root to bind. bind resolves each id in turn and either constructs
 * the binding or throws a NullPointerException naming the first view that is absent. The resulting
 * object only holds references and does no further lookups.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/**
 * A view binding for the layout file item_small_card_dish.xml which provides a reference to the
 * root view, typically a ViewGroup, of the layout. Implements the ViewBinding interface.
 */
public final class ItemSmallCardDishBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView dishInfoTv;

  @NonNull
  public final TextView dishTagTv;

  @NonNull
  public final TextView orderNmTv;

  /**
   * The assignment in bind casts the found view to LinearLayout, so a view of another class under
   * this id throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final RelativeLayout topDeskRl;

  private ItemSmallCardDishBinding(@NonNull CardView rootView, @NonNull TextView countTv,
      @NonNull TextView dishInfoTv, @NonNull TextView dishTagTv, @NonNull TextView orderNmTv,
      @NonNull LinearLayout statusLl, @NonNull TextView timeTv,
      @NonNull RelativeLayout topDeskRl) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.dishInfoTv = dishInfoTv;
    this.dishTagTv = dishTagTv;
    this.orderNmTv = orderNmTv;
    this.statusLl = statusLl;
    this.timeTv = timeTv;
    this.topDeskRl = topDeskRl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallCardDishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CardView root gets no layout parameters generated from its XML and stays
    // detached until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallCardDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned View is the CardView itself
    // and can go straight to bind.
    View root = inflater.inflate(R.layout.item_small_card_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallCardDishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so on a break it holds exactly the id that was not
    // found. For example, a tree missing only topDeskRl passes the first six checks and reports
    // topDeskRl.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.dishInfoTv;
      TextView dishInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (dishInfoTv == null) {
        break missingId;
      }

      id = R.id.dishTagTv;
      TextView dishTagTv = ViewBindings.findChildViewById(rootView, id);
      if (dishTagTv == null) {
        break missingId;
      }

      id = R.id.orderNmTv;
      TextView orderNmTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNmTv == null) {
        break missingId;
      }

      id = R.id.statusLl;
      LinearLayout statusLl = ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topDeskRl;
      RelativeLayout topDeskRl = ViewBindings.findChildViewById(rootView, id);
      if (topDeskRl == null) {
        break missingId;
      }

      return new ItemSmallCardDishBinding((CardView) rootView, countTv, dishInfoTv, dishTagTv,
          orderNmTv, statusLl, timeTv, topDeskRl);
    }
    // Reached only through a break, so id is always one of the seven ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
