/*
 * Holds typed references to the views of the item_hua_dish_input_count layout, whose
 * RelativeLayout root contains one EditText, one ImageView and four TextViews. The inflate
 * overloads build the view tree and hand its root to bind. bind can also be called directly on a
 * tree that was inflated elsewhere. bind looks up each child by ID and builds the object only when
 * all six are found, so every public field is non-null once an instance exists.
 */
package com.talvatia.pay.kds.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.kds.R;

public final class ItemHuaDishInputCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addDishTmTv;

  @NonNull
  public final ImageView inputIv;

  @NonNull
  public final EditText inputNumTv;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView tableNameTv;

  private ItemHuaDishInputCountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addDishTmTv, @NonNull ImageView inputIv, @NonNull EditText inputNumTv,
      @NonNull TextView orderTypeTv, @NonNull TextView remarkTv, @NonNull TextView tableNameTv) {
    this.rootView = rootView;
    this.addDishTmTv = addDishTmTv;
    this.inputIv = inputIv;
    this.inputNumTv = inputNumTv;
    this.orderTypeTv = orderTypeTv;
    this.remarkTv = remarkTv;
    this.tableNameTv = tableNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHuaDishInputCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHuaDishInputCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the next step, so a call with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hua_dish_input_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHuaDishInputCountBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the first view that was not found
    // rather than the last one tried.
    int id;
    missingId: {
      id = R.id.addDishTmTv;
      TextView addDishTmTv = rootView.findViewById(id);
      if (addDishTmTv == null) {
        break missingId;
      }

      id = R.id.inputIv;
      ImageView inputIv = rootView.findViewById(id);
      if (inputIv == null) {
        break missingId;
      }

      id = R.id.inputNumTv;
      EditText inputNumTv = rootView.findViewById(id);
      if (inputNumTv == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = rootView.findViewById(id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.tableNameTv;
      TextView tableNameTv = rootView.findViewById(id);
      if (tableNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, for example
      // when bind is handed a child view instead of the layout's root.
      return new ItemHuaDishInputCountBinding((RelativeLayout) rootView, addDishTmTv, inputIv,
          inputNumTv, orderTypeTv, remarkTv, tableNameTv);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // ID absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
