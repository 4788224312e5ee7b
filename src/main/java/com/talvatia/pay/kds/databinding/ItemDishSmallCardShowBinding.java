/*
 * Binds item_dish_small_card_show, whose root is a CardView, to eight final child fields: five
 * TextViews, a FrameLayout, a ConstraintLayout and a plain View. inflate builds the tree and
 * passes the root to bind. bind looks up the eight ids one after another and only then calls the
 * private constructor. When any id is absent, bind stops at the first one in its order and throws
 * a NullPointerException naming it, so a binding always holds all eight views.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemDishSmallCardShowBinding implements ViewBinding {
  /**
   * The card itself. getRoot returns it, and bind casts whatever root it is given to CardView, so
   * any other root type throws a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView dishInfoTv;

  @NonNull
  public final TextView dishNameTv;

  @NonNull
  public final TextView fixNameTv;

  @NonNull
  public final FrameLayout normalFl;

  /**
   * Plain View type, so any view class may carry this id in the layout.
   */
  @NonNull
  public final View selectView;

  @NonNull
  public final TextView tableNameTv;

  /**
   * Typed as ConstraintLayout from the constraintlayout library, so the layout element with this
   * id must be that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout topDeskRl;

  /**
   * Only bind calls this, after every lookup returned non-null. Five parameters are TextViews, so
   * their order must match bind's call exactly, or values land in the wrong fields without a
   * compile error.
   */
  private ItemDishSmallCardShowBinding(@NonNull CardView rootView, @NonNull TextView countTv,
      @NonNull TextView dishInfoTv, @NonNull TextView dishNameTv, @NonNull TextView fixNameTv,
      @NonNull FrameLayout normalFl, @NonNull View selectView, @NonNull TextView tableNameTv,
      @NonNull ConstraintLayout topDeskRl) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.dishInfoTv = dishInfoTv;
    this.dishNameTv = dishNameTv;
    this.fixNameTv = fixNameTv;
    this.normalFl = normalFl;
    this.selectView = selectView;
    this.tableNameTv = tableNameTv;
    this.topDeskRl = topDeskRl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDishSmallCardShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDishSmallCardShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the CardView root is what bind receives. With attachToParent
    // true, the card is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_dish_small_card_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDishSmallCardShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Check order follows the fields. If both countTv and topDeskRl are missing, the block is left
    // at countTv and only that id is reported.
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

      id = R.id.fixNameTv;
      TextView fixNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fixNameTv == null) {
        break missingId;
      }

      id = R.id.normalFl;
      FrameLayout normalFl = ViewBindings.findChildViewById(rootView, id);
      if (normalFl == null) {
        break missingId;
      }

      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tableNameTv;
      TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTv == null) {
        break missingId;
      }

      id = R.id.topDeskRl;
      ConstraintLayout topDeskRl = ViewBindings.findChildViewById(rootView, id);
      if (topDeskRl == null) {
        break missingId;
      }

      return new ItemDishSmallCardShowBinding((CardView) rootView, countTv, dishInfoTv, dishNameTv,
          fixNameTv, normalFl, selectView, tableNameTv, topDeskRl);
    }
    // The failure message gives the id's resource name; for a missing tableNameTv, that is a name
    // ending in id/tableNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
