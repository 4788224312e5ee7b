/*
 * Binds the dialog_input_str layout's CardView root and six child views to final fields, including
 * an EditText inside a LinearLayout. The inflate overloads create the tree and pass its root to
 * bind. bind resolves each id in a fixed order and throws a NullPointerException that names the
 * first view not found. Otherwise it casts the root and builds the instance through the private
 * constructor.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogInputStrBinding implements ViewBinding {
  /**
   * Kept private and exposed as a CardView through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView closeIv;

  /**
   * The view under inputEt must be an EditText or a subclass of it, since bind assigns the lookup
   * result to this type.
   */
  @NonNull
  public final EditText inputEt;

  /**
   * A LinearLayout, not a FrameLayout; bind assigns its lookup to LinearLayout, so the layout must
   * use that type under inputFl.
   */
  @NonNull
  public final LinearLayout inputFl;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; instances come only from bind, so every field is non-null.
   */
  private DialogInputStrBinding(@NonNull CardView rootView, @NonNull TextView cancelBtn,
      @NonNull ImageView closeIv, @NonNull EditText inputEt, @NonNull LinearLayout inputFl,
      @NonNull TextView saveBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.inputEt = inputEt;
    this.inputFl = inputFl;
    this.saveBtn = saveBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputStrBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller decides where the CardView root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CardView root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_input_str, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputStrBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // findChildViewById searches the whole subtree, so a view nested inside inputFl is still
      // found from the root.
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.inputFl;
      LinearLayout inputFl = ViewBindings.findChildViewById(rootView, id);
      if (inputFl == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new DialogInputStrBinding((CardView) rootView, cancelBtn, closeIv, inputEt, inputFl,
          saveBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the readable name, so a layout missing any of the six ids
    // fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
