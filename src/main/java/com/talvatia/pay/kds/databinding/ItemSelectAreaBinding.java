/*
 * Wraps the item_select_area layout, whose root is itself a CheckBox with no bound children, so
 * the binding carries only that root. inflate creates the view and passes it to bind.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.kds.R;

public final class ItemSelectAreaBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ItemSelectAreaBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CheckBox itself comes back. A true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAreaBinding bind(@NonNull View rootView) {
    // There are no child lookups here to fail, so this check is the only guard against a null
    // root. The cast below would accept null, and the binding would then hold it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a CheckBox; any other view class throws a
    // ClassCastException.
    return new ItemSelectAreaBinding((CheckBox) rootView);
  }
}
