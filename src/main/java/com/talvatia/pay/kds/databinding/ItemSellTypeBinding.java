/*
 * Binds the item_sell_type layout, a LinearLayout root holding a selection image and a text view,
 * into typed fields. inflate inflates the layout and passes its root to bind, which finds both
 * children by id and throws, naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemSellTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView textTv;

  private ItemSellTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectIv,
      @NonNull TextView textTv) {
    this.rootView = rootView;
    this.selectIv = selectIv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_sell_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellTypeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing child view and reports its id.
    int id;
    // selectIv is checked first, so when both children are missing the message names selectIv.
    missingId: {
      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // Runs only after both children were found. The root must be a LinearLayout or the cast
      // throws.
      return new ItemSellTypeBinding((LinearLayout) rootView, selectIv, textTv);
    }
    // id still holds the failed lookup, converted here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
