/*
 * Binds the item_n_product_test layout: inflate builds the row, and bind looks up its three text
 * views by id. A missing view fails fast with the resource name of the first one not found.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/** A view binding for the layout {@code item_n_product_test.xml} root view {@link LinearLayout}. */
public final class ItemNProductTestBinding implements ViewBinding {
  /** The root of the inflated view, never null. */
  private final LinearLayout rootView;
  /** The view bound to this binding, never null. */
  public final TextView productNameTv;
  /** The view bound to this binding, never null. */
  public final TextView productCountTv;
  /** The view bound to this binding, never null. */
  public final TextView dishInfoTv;

  private ItemNProductTestBinding(LinearLayout rootView, TextView productNameTv, TextView productCountTv, TextView dishInfoTv) {
    this.rootView = rootView;
    this.productNameTv = productNameTv;
    this.productCountTv = productCountTv;
    this.dishInfoTv = dishInfoTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemNProductTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNProductTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and then added by hand, so the returned root is always
    // the row itself and not the parent.
    View root = inflater.inflate(R.layout.item_n_product_test, parent, false);
    // Passing true needs a non-null parent, or addView throws; the one-argument inflate passes
    // null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNProductTestBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, and the lines
    // after the block turn it into the exception message.
    missingId: {
      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.dishInfoTv;
      TextView dishInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (dishInfoTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so calling bind on a root of another type throws
      // ClassCastException.
      return new ItemNProductTestBinding((LinearLayout) rootView, productNameTv, productCountTv, dishInfoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
