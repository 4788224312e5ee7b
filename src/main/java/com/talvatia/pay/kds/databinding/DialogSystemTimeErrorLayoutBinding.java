/*
 * Binds the dialog_system_time_error_layout tree to typed fields for its text views, buttons,
 * layouts and a plain divider view. The inflate overloads create the tree and pass its root to
 * bind; bind looks up all twelve children in a fixed order and throws on the first one missing.
 * Only a complete set of views reaches the private constructor, so each public field is non-null
 * once a binding exists. The fields are final and never change after construction.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogSystemTimeErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView dateTimeTv;

  @NonNull
  public final TextView errorCodeTv;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Typed as plain View, so whatever element carries this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView localTitleTv;

  @NonNull
  public final TextView premptTv;

  @NonNull
  public final TextView serverTitleTv;

  @NonNull
  public final Button settingBtn;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Every argument has already passed the null checks in bind; the constructor only stores them.
   */
  private DialogSystemTimeErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertTv, @NonNull Button cancelBtn, @NonNull TextView dateTimeTv,
      @NonNull TextView errorCodeTv, @NonNull LinearLayout infoLayout, @NonNull View lineView,
      @NonNull TextView localTitleTv, @NonNull TextView premptTv, @NonNull TextView serverTitleTv,
      @NonNull Button settingBtn, @NonNull LinearLayout timeLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.alertTv = alertTv;
    this.cancelBtn = cancelBtn;
    this.dateTimeTv = dateTimeTv;
    this.errorCodeTv = errorCodeTv;
    this.infoLayout = infoLayout;
    this.lineView = lineView;
    this.localTitleTv = localTitleTv;
    this.premptTv = premptTv;
    this.serverTitleTv = serverTitleTv;
    this.settingBtn = settingBtn;
    this.timeLayout = timeLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemTimeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container; use the
    // three-argument form when its sizing depends on where it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemTimeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching is done by hand below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_system_time_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemTimeErrorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each lookup overwrites id before searching, so after a break it names the view that failed;
    // for example, if alertTv and cancelBtn are found but dateTimeTv is not, the exception reports
    // dateTimeTv and no later lookup runs.
    missingId: {
      id = R.id.alertTv;
      TextView alertTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dateTimeTv;
      TextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.errorCodeTv;
      TextView errorCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      // The View type makes this lookup fail only when the id is absent, never because the element
      // is of a different class.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.localTitleTv;
      TextView localTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (localTitleTv == null) {
        break missingId;
      }

      id = R.id.premptTv;
      TextView premptTv = ViewBindings.findChildViewById(rootView, id);
      if (premptTv == null) {
        break missingId;
      }

      id = R.id.serverTitleTv;
      TextView serverTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (serverTitleTv == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      Button settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; another root type throws
      // a ClassCastException here.
      return new DialogSystemTimeErrorLayoutBinding((LinearLayout) rootView, alertTv, cancelBtn,
          dateTimeTv, errorCodeTv, infoLayout, lineView, localTitleTv, premptTv, serverTitleTv,
          settingBtn, timeLayout, titleTv);
    }
    // Only a failed lookup gets here; the resource name makes the message readable instead of
    // showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
