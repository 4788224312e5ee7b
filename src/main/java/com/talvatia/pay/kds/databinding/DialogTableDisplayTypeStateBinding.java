/*
 * Binds the dialog_table_display_type_state layout, whose root is a FrameLayout holding a
 * ConstraintLayout container, text views, two divider views and a RecyclerView. inflate creates
 * the tree and bind resolves the eight children in the order shown, stopping at the first missing
 * one with a NullPointerException that names its resource. A binding is built only when every
 * lookup succeeds, so its fields can be used without null checks.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogTableDisplayTypeStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View line1;

  /**
   * The binding only locates this view; it sets nothing on it.
   */
  @NonNull
  public final RecyclerView rw;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewLine;

  private DialogTableDisplayTypeStateBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull ConstraintLayout container, @NonNull TextView contentTv, @NonNull View line1,
      @NonNull RecyclerView rw, @NonNull TextView submit, @NonNull TextView titleTv,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.container = container;
    this.contentTv = contentTv;
    this.line1 = line1;
    this.rw = rw;
    this.submit = submit;
    this.titleTv = titleTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableDisplayTypeStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to place getRoot wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableDisplayTypeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_table_display_type_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableDisplayTypeStateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A break leaves id holding the failed lookup; for example, if cancel, container and contentTv
    // are found but line1 is not, the message names line1.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field uses camel case; renaming the id in the
      // layout means changing this reference too.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the root element to be a FrameLayout; any other type fails with a
      // ClassCastException.
      return new DialogTableDisplayTypeStateBinding((FrameLayout) rootView, cancel, container,
          contentTv, line1, rw, submit, titleTv, viewLine);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
