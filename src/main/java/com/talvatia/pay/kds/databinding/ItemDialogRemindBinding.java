/*
 * Binds item_dialog_remind, a RelativeLayout holding a plain View, a Switch and a TextView, into
 * final fields. inflate builds the tree and passes its root to bind. bind finds the three children
 * in the order lineView, openSw, titleTv and builds the binding only if all exist. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemDialogRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the layout element with this id may be any view class; callers get
   * only View methods from it.
   */
  @NonNull
  public final View lineView;

  /**
   * Declared as android.widget.Switch, so the layout element must be that class or a subclass.
   * Another widget at this id fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final Switch openSw;

  @NonNull
  public final TextView titleTv;

  private ItemDialogRemindBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull Switch openSw, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.openSw = openSw;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind receives the row root, not the parent. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With lineView and titleTv both absent, the block is left at lineView, and only that id is
    // named in the error.
    missingId: {
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.openSw;
      Switch openSw = ViewBindings.findChildViewById(rootView, id);
      if (openSw == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemDialogRemindBinding((RelativeLayout) rootView, lineView, openSw, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
