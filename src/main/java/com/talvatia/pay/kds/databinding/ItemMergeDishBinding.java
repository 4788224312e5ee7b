/*
 * Binds the item_merge_dish layout, whose root is a CardView, to sixteen typed fields: five
 * LinearLayouts, nine TextViews, one ImageView and one CheckBox. The two inflate overloads create
 * the view tree and pass its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves the children in a fixed order. It either returns a binding with every
 * field set or throws, naming the first ID it could not find. Code holding an instance therefore
 * never needs null checks on these fields.
 */
package com.talvatia.pay.kds.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.kds.R;

public final class ItemMergeDishBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bookRl;

  @NonNull
  public final ImageView bookTagIv;

  @NonNull
  public final TextView channelTypeTv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout completeLl;

  @NonNull
  public final TextView devierTmTv;

  @NonNull
  public final TextView dishState;

  @NonNull
  public final TextView foodDesTv;

  @NonNull
  public final TextView foodNameTv;

  @NonNull
  public final LinearLayout makingLl;

  @NonNull
  public final TextView orderCompleteTv;

  @NonNull
  public final TextView productTagTv;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView tableNameTv;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final TextView timeTv;

  /**
   * Private so instances come only from bind, which has already checked each argument for null
   * before calling here.
   */
  private ItemMergeDishBinding(@NonNull CardView rootView, @NonNull LinearLayout bookRl,
      @NonNull ImageView bookTagIv, @NonNull TextView channelTypeTv, @NonNull CheckBox checkbox,
      @NonNull LinearLayout completeLl, @NonNull TextView devierTmTv, @NonNull TextView dishState,
      @NonNull TextView foodDesTv, @NonNull TextView foodNameTv, @NonNull LinearLayout makingLl,
      @NonNull TextView orderCompleteTv, @NonNull TextView productTagTv,
      @NonNull LinearLayout rightView, @NonNull TextView tableNameTv, @NonNull LinearLayout timeLl,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bookRl = bookRl;
    this.bookTagIv = bookTagIv;
    this.channelTypeTv = channelTypeTv;
    this.checkbox = checkbox;
    this.completeLl = completeLl;
    this.devierTmTv = devierTmTv;
    this.dishState = dishState;
    this.foodDesTv = foodDesTv;
    this.foodNameTv = foodNameTv;
    this.makingLl = makingLl;
    this.orderCompleteTv = orderCompleteTv;
    this.productTagTv = productTagTv;
    this.rightView = rightView;
    this.tableNameTv = tableNameTv;
    this.timeLl = timeLl;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView rather than View, so callers can use card-specific methods on the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static ItemMergeDishBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root. Attaching is done separately
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_merge_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeDishBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labelled block can report
    // which view was missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If a layout lacked both checkbox
      // and timeTv, only checkbox would be reported.
      id = R.id.bookRl;
      LinearLayout bookRl = rootView.findViewById(id);
      if (bookRl == null) {
        break missingId;
      }

      id = R.id.bookTagIv;
      // findViewById is generic, so a view whose actual class does not match the declared local
      // type fails with ClassCastException here rather than returning null.
      ImageView bookTagIv = rootView.findViewById(id);
      if (bookTagIv == null) {
        break missingId;
      }

      id = R.id.channelTypeTv;
      TextView channelTypeTv = rootView.findViewById(id);
      if (channelTypeTv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.completeLl;
      LinearLayout completeLl = rootView.findViewById(id);
      if (completeLl == null) {
        break missingId;
      }

      id = R.id.devierTmTv;
      TextView devierTmTv = rootView.findViewById(id);
      if (devierTmTv == null) {
        break missingId;
      }

      id = R.id.dishState;
      TextView dishState = rootView.findViewById(id);
      if (dishState == null) {
        break missingId;
      }

      id = R.id.foodDesTv;
      TextView foodDesTv = rootView.findViewById(id);
      if (foodDesTv == null) {
        break missingId;
      }

      id = R.id.foodNameTv;
      TextView foodNameTv = rootView.findViewById(id);
      if (foodNameTv == null) {
        break missingId;
      }

      id = R.id.makingLl;
      LinearLayout makingLl = rootView.findViewById(id);
      if (makingLl == null) {
        break missingId;
      }

      id = R.id.orderCompleteTv;
      TextView orderCompleteTv = rootView.findViewById(id);
      if (orderCompleteTv == null) {
        break missingId;
      }

      id = R.id.productTagTv;
      TextView productTagTv = rootView.findViewById(id);
      if (productTagTv == null) {
        break missingId;
      }

      id = R.id.rightView;
      LinearLayout rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tableNameTv;
      TextView tableNameTv = rootView.findViewById(id);
      if (tableNameTv == null) {
        break missingId;
      }

      id = R.id.timeLl;
      LinearLayout timeLl = rootView.findViewById(id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a CardView.
      return new ItemMergeDishBinding((CardView) rootView, bookRl, bookTagIv, channelTypeTv,
          checkbox, completeLl, devierTmTv, dishState, foodDesTv, foodNameTv, makingLl,
          orderCompleteTv, productTagTv, rightView, tableNameTv, timeLl, timeTv);
    }
    // Reached only through a break, so id holds the ID of the first missing view. getResourceName
    // turns it into the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on failure, so callers never see a partially filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
