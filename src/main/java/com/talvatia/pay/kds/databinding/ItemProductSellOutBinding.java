/*
 * Binds the item_product_sell_out layout, whose RelativeLayout root holds one required text view,
 * into a typed binding. inflate creates the tree and hands its root to bind, which checks for that
 * child before building the binding.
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

public final class ItemProductSellOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameTv;

  private ItemProductSellOutBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSellOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSellOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false returns the inflated root itself.
    // Attaching is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_sell_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSellOutBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed: the lookup result is checked
    // directly, and a missing view throws with its resource name.
    int id = R.id.nameTv;
    TextView nameTv = ViewBindings.findChildViewById(rootView, id);
    if (nameTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemProductSellOutBinding((RelativeLayout) rootView, nameTv);
  }
}
