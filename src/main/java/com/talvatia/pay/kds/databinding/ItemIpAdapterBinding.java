/*
 * Binds the item_ip_adapter layout and exposes three text views under a LinearLayout root as final
 * fields. Callers either inflate a new tree or bind an existing one. bind checks all three IDs in
 * order and throws with the resource name of the first absent one.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemIpAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final TextView deviceSnTv;

  @NonNull
  public final TextView ipTextView;

  /**
   * The constructor is private, so every instance passes through bind's null checks, and those
   * checks are what back the NonNull annotations on the fields.
   */
  private ItemIpAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTextView, @NonNull TextView deviceSnTv,
      @NonNull TextView ipTextView) {
    this.rootView = rootView;
    this.confirmTextView = confirmTextView;
    this.deviceSnTv = deviceSnTv;
    this.ipTextView = ipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call itself accepts a null parent, but attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_ip_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If only ipTextView is missing, both earlier lookups succeed, id is left at R.id.ipTextView,
    // and the break sends control to the error path with that ID.
    missingId: {
      id = R.id.confirmTextView;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.deviceSnTv;
      TextView deviceSnTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSnTv == null) {
        break missingId;
      }

      id = R.id.ipTextView;
      TextView ipTextView = ViewBindings.findChildViewById(rootView, id);
      if (ipTextView == null) {
        break missingId;
      }

      return new ItemIpAdapterBinding((LinearLayout) rootView, confirmTextView, deviceSnTv,
          ipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
