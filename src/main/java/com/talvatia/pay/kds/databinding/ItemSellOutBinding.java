/*
 * Binds the item_sell_out layout, a RelativeLayout root holding three required text views, into a
 * typed binding. inflate creates the tree and calls bind, which looks the text views up by id in a
 * fixed order. bind either returns a binding with all three set or throws for the first one
 * missing. Fields are final and set only through the private constructor.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemSellOutBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed RelativeLayout because bind casts the given root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productTagTv;

  @NonNull
  public final TextView sellLimitCountTv;

  private ItemSellOutBinding(@NonNull RelativeLayout rootView, @NonNull TextView productNameTv,
      @NonNull TextView productTagTv, @NonNull TextView sellLimitCountTv) {
    this.rootView = rootView;
    this.productNameTv = productNameTv;
    this.productTagTv = productTagTv;
    this.sellLimitCountTv = sellLimitCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the inflated root rather than
    // parent. Attaching is done below only on request, with a non-null parent.
    View root = inflater.inflate(R.layout.item_sell_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellOutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing child view and reports its id.
    int id;
    // For example, if productNameTv is found and productTagTv is not, the break leaves id at
    // R.id.productTagTv, and sellLimitCountTv is never looked up.
    missingId: {
      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productTagTv;
      TextView productTagTv = ViewBindings.findChildViewById(rootView, id);
      if (productTagTv == null) {
        break missingId;
      }

      id = R.id.sellLimitCountTv;
      TextView sellLimitCountTv = ViewBindings.findChildViewById(rootView, id);
      if (sellLimitCountTv == null) {
        break missingId;
      }

      // Reached only when all three text views exist. A root that is not a RelativeLayout fails at
      // this cast.
      return new ItemSellOutBinding((RelativeLayout) rootView, productNameTv, productTagTv,
          sellLimitCountTv);
    }
    // id always names the one lookup that returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
