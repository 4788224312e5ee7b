/*
 * Binds the item_single_dish layout, whose root is a CardView, to eighteen typed fields. Several
 * field names match ItemMergeDishBinding, but here makingLl and rightView are RelativeLayouts and
 * timeLl is a FrameLayout. There are also two extra fields, bottomRL and completeTv. inflate
 * builds the tree and delegates to bind, which looks up every child by ID in a fixed order. bind
 * returns a fully populated instance or throws naming the first absent ID. Code shared between the
 * two item bindings cannot treat these same-named fields as one view type.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.kds.R;

public final class ItemSingleDishBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bookRl;

  @NonNull
  public final ImageView bookTagIv;

  /**
   * Has no counterpart in ItemMergeDishBinding, so code working on both bindings must handle this
   * field separately.
   */
  @NonNull
  public final RelativeLayout bottomRL;

  @NonNull
  public final TextView channelTypeTv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout completeLl;

  /**
   * Also specific to this layout; ItemMergeDishBinding has orderCompleteTv but no completeTv.
   */
  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TextView devierTmTv;

  @NonNull
  public final TextView dishState;

  @NonNull
  public final TextView foodDesTv;

  @NonNull
  public final TextView foodNameTv;

  /**
   * Typed RelativeLayout here but LinearLayout in ItemMergeDishBinding. Code that touches makingLl
   * for both item types must use a common supertype such as ViewGroup.
   */
  @NonNull
  public final RelativeLayout makingLl;

  @NonNull
  public final TextView orderCompleteTv;

  @NonNull
  public final TextView productTagTv;

  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final TextView tableNameTv;

  /**
   * FrameLayout here, while the field with the same name in ItemMergeDishBinding is a
   * LinearLayout.
   */
  @NonNull
  public final FrameLayout timeLl;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so construction goes through bind, which guarantees all eighteen arguments are
   * non-null.
   */
  private ItemSingleDishBinding(@NonNull CardView rootView, @NonNull LinearLayout bookRl,
      @NonNull ImageView bookTagIv, @NonNull RelativeLayout bottomRL,
      @NonNull TextView channelTypeTv, @NonNull CheckBox checkbox, @NonNull LinearLayout completeLl,
      @NonNull TextView completeTv, @NonNull TextView devierTmTv, @NonNull TextView dishState,
      @NonNull TextView foodDesTv, @NonNull TextView foodNameTv, @NonNull RelativeLayout makingLl,
      @NonNull TextView orderCompleteTv, @NonNull TextView productTagTv,
      @NonNull RelativeLayout rightView, @NonNull TextView tableNameTv,
      @NonNull FrameLayout timeLl, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bookRl = bookRl;
    this.bookTagIv = bookTagIv;
    this.bottomRL = bottomRL;
    this.channelTypeTv = channelTypeTv;
    this.checkbox = checkbox;
    this.completeLl = completeLl;
    this.completeTv = completeTv;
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
    // Returns the CardView that bind was given, typed so no cast is needed for card-specific
    // calls.
    return rootView;
  }

  @NonNull
  public static ItemSingleDishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params matching that container, while
    // attachment is deferred to addView. A call with attachToParent true and a null parent
    // therefore fails.
    View root = inflater.inflate(R.layout.item_single_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleDishBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so on a break it identifies the first view that was not
    // found.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent; bookRl is
      // checked first, timeTv last.
      id = R.id.bookRl;
      LinearLayout bookRl = rootView.findViewById(id);
      if (bookRl == null) {
        break missingId;
      }

      id = R.id.bookTagIv;
      ImageView bookTagIv = rootView.findViewById(id);
      if (bookTagIv == null) {
        break missingId;
      }

      id = R.id.bottomRL;
      RelativeLayout bottomRL = rootView.findViewById(id);
      if (bottomRL == null) {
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

      id = R.id.completeTv;
      TextView completeTv = rootView.findViewById(id);
      if (completeTv == null) {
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
      // The result is assigned to a RelativeLayout, so if the layout declared this ID on another
      // view class the assignment would throw ClassCastException.
      RelativeLayout makingLl = rootView.findViewById(id);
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
      RelativeLayout rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tableNameTv;
      TextView tableNameTv = rootView.findViewById(id);
      if (tableNameTv == null) {
        break missingId;
      }

      id = R.id.timeLl;
      // Same rule as above, but for FrameLayout: the layout's view for this ID must be a
      // FrameLayout or a subclass.
      FrameLayout timeLl = rootView.findViewById(id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Only reached after all eighteen lookups succeed. The cast requires the root passed to bind
      // to be the CardView itself.
      return new ItemSingleDishBinding((CardView) rootView, bookRl, bookTagIv, bottomRL,
          channelTypeTv, checkbox, completeLl, completeTv, devierTmTv, dishState, foodDesTv,
          foodNameTv, makingLl, orderCompleteTv, productTagTv, rightView, tableNameTv, timeLl,
          timeTv);
    }
    // After a break, id holds the first missing view's ID. getResourceName expands it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
