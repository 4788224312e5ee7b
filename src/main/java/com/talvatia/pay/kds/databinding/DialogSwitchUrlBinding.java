/*
 * Wraps the dialog_switch_url layout so callers reach its views through typed fields instead of
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind, which finds
 * each required child and fails on the first one that is absent. Only after every lookup succeeds
 * does bind call the private constructor. A caller that already holds an inflated tree can call
 * bind directly, and the fields are final, so the binding can be kept as long as its root view is
 * in use.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogSwitchUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox amLogCb;

  @NonNull
  public final LinearLayout bottomLv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView currentUrlTv;

  @NonNull
  public final RadioButton grayUrlRb;

  @NonNull
  public final RadioButton proUrlRb;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final RadioButton testUrlRb;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final RadioGroup urlTypeRg;

  private DialogSwitchUrlBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox amLogCb,
      @NonNull LinearLayout bottomLv, @NonNull Button cancelBtn, @NonNull TextView currentUrlTv,
      @NonNull RadioButton grayUrlRb, @NonNull RadioButton proUrlRb, @NonNull Button submitBtn,
      @NonNull RadioButton testUrlRb, @NonNull TextView topTv, @NonNull RadioGroup urlTypeRg) {
    this.rootView = rootView;
    this.amLogCb = amLogCb;
    this.bottomLv = bottomLv;
    this.cancelBtn = cancelBtn;
    this.currentUrlTv = currentUrlTv;
    this.grayUrlRb = grayUrlRb;
    this.proUrlRb = proUrlRb;
    this.submitBtn = submitBtn;
    this.testUrlRb = testUrlRb;
    this.topTv = topTv;
    this.urlTypeRg = urlTypeRg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step; attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_switch_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogSwitchUrlBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to the id
    // that failed; for example, if amLogCb and bottomLv are found but cancelBtn is not, id holds
    // R.id.cancelBtn and that name is reported. Lookups run in the order shown, so only the first
    // missing view appears in the message.
    missingId: {
      id = R.id.amLogCb;
      CheckBox amLogCb = ViewBindings.findChildViewById(rootView, id);
      if (amLogCb == null) {
        break missingId;
      }

      id = R.id.bottomLv;
      LinearLayout bottomLv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.currentUrlTv;
      TextView currentUrlTv = ViewBindings.findChildViewById(rootView, id);
      if (currentUrlTv == null) {
        break missingId;
      }

      id = R.id.grayUrlRb;
      RadioButton grayUrlRb = ViewBindings.findChildViewById(rootView, id);
      if (grayUrlRb == null) {
        break missingId;
      }

      id = R.id.proUrlRb;
      RadioButton proUrlRb = ViewBindings.findChildViewById(rootView, id);
      if (proUrlRb == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.testUrlRb;
      RadioButton testUrlRb = ViewBindings.findChildViewById(rootView, id);
      if (testUrlRb == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.urlTypeRg;
      RadioGroup urlTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (urlTypeRg == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view message.
      return new DialogSwitchUrlBinding((ConstraintLayout) rootView, amLogCb, bottomLv, cancelBtn,
          currentUrlTv, grayUrlRb, proUrlRb, submitBtn, testUrlRb, topTv, urlTypeRg);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
