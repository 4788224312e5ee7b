/*
 * Binds the views of the dialog_input_num_layout layout, under a ConstraintLayout root, to final
 * fields. These are an ImageView, two TextViews and a NumKeyboardView from the keyboard package.
 * inflate builds the tree and passes the root to bind. bind finds each child by id, throws a
 * NullPointerException naming the first one absent, and otherwise builds the instance.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.keyboard.NumKeyboardView;

public final class DialogInputNumLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as TextView despite its name, so callers see only TextView methods unless they cast.
   */
  @NonNull
  public final TextView editText;

  /**
   * Found by id like the other children; the view under numKeyboardView must be this class or a
   * subclass of it.
   */
  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, once it has found every view.
   */
  private DialogInputNumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView editText,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.editText = editText;
    this.numKeyboardView = numKeyboardView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the ConstraintLayout root keeps no layout attributes until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's ConstraintLayout and not parent,
    // whichever parent is passed.
    View root = inflater.inflate(R.layout.dialog_input_num_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputNumLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.editText;
      // Assigning to TextView means an EditText or any other TextView subclass under editText fits
      // here.
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogInputNumLayoutBinding((ConstraintLayout) rootView, closeIv, editText,
          numKeyboardView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name of the first id not found, e.g. one ending in
    // id/closeIv when closeIv is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
