/*
 * Binds the item_fix_dish_card_show layout, whose CardView root holds seven required children:
 * text views, two plain views and a ConstraintLayout. Both inflate forms end in bind. bind
 * searches the children in a fixed order and either returns a binding with every field set or
 * throws with the first ID it could not find.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemFixDishCardShowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView dishInfoTv;

  @NonNull
  public final TextView dishNameTv;

  /**
   * selectView, like statusBg, is typed as plain View, so any widget carrying that ID satisfies
   * the binding.
   */
  @NonNull
  public final View selectView;

  @NonNull
  public final View statusBg;

  @NonNull
  public final TextView tableNameTv;

  @NonNull
  public final ConstraintLayout topDeskRl;

  private ItemFixDishCardShowBinding(@NonNull CardView rootView, @NonNull TextView countTv,
      @NonNull TextView dishInfoTv, @NonNull TextView dishNameTv, @NonNull View selectView,
      @NonNull View statusBg, @NonNull TextView tableNameTv, @NonNull ConstraintLayout topDeskRl) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.dishInfoTv = dishInfoTv;
    this.dishNameTv = dishNameTv;
    this.selectView = selectView;
    this.statusBg = statusBg;
    this.tableNameTv = tableNameTv;
    this.topDeskRl = topDeskRl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFixDishCardShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFixDishCardShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does the attaching
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fix_dish_card_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFixDishCardShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first failure: if dishNameTv is absent,
    // countTv and dishInfoTv were found, the last four are never searched, and the exception names
    // dishNameTv.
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

      id = R.id.dishNameTv;
      TextView dishNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dishNameTv == null) {
        break missingId;
      }

      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.statusBg;
      View statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.tableNameTv;
      TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTv == null) {
        break missingId;
      }

      id = R.id.topDeskRl;
      // The generic lookup returns whatever view has this ID; a view there that is not a
      // ConstraintLayout throws ClassCastException on this assignment rather than the missing-view
      // error.
      ConstraintLayout topDeskRl = ViewBindings.findChildViewById(rootView, id);
      if (topDeskRl == null) {
        break missingId;
      }

      // The CardView cast assumes the layout's root element type; a different root throws
      // ClassCastException.
      return new ItemFixDishCardShowBinding((CardView) rootView, countTv, dishInfoTv, dishNameTv,
          selectView, statusBg, tableNameTv, topDeskRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
