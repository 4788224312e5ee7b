/*
 * Binds the dialog_hint layout's CardView root and its four TextViews to final fields. inflate
 * builds the tree and passes the root to bind. bind looks up each child by id in a fixed order and
 * throws a NullPointerException naming the first one absent. Otherwise it passes all views to the
 * private constructor, so each field is non-null from then on.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Both cancelBtn and submitBtn are typed as TextView, so a Button or any other TextView subclass
   * under these ids fits.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private DialogHintBinding(@NonNull CardView rootView, @NonNull TextView cancelBtn,
      @NonNull TextView contentTv, @NonNull TextView submitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentTv = contentTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the CardView itself, which bind and getRoot
    // need.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      // Attaching here rather than during inflation keeps root pointing at the CardView; parent
      // must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // Each lookup is assigned to its declared type without a check; a view of an unrelated type
      // under this id throws ClassCastException, not the missing-view error.
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView; otherwise the cast throws.
      return new DialogHintBinding((CardView) rootView, cancelBtn, contentTv, submitBtn, titleTv);
    }
    // Reached only through a break, so id still holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
