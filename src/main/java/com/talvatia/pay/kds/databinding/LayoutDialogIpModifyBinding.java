/*
 * Binds the layout_dialog_ip_modify layout, giving typed fields for its twelve required child
 * views: two buttons, a radio group with two radio buttons, four numbered EditText fields and
 * several text and plain views. inflate creates the tree under a LinearLayout root and delegates
 * to bind. bind resolves the children one by one and builds the binding only if none is missing;
 * otherwise it throws, naming the first absent id. The binding reads no text and handles no
 * clicks, so callers do that work through these fields.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class LayoutDialogIpModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This button, balanceTypeDahuaRb and balanceTypeRg are each looked up separately. bind does not
   * check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton balanceTypeAclasRb;

  @NonNull
  public final RadioButton balanceTypeDahuaRb;

  @NonNull
  public final RadioGroup balanceTypeRg;

  @NonNull
  public final Button cancelBtn;

  /**
   * firstIpEt through fourthIpEt are four independent EditText fields. The binding neither joins
   * nor validates their contents.
   */
  @NonNull
  public final EditText firstIpEt;

  @NonNull
  public final EditText fourthIpEt;

  @NonNull
  public final TextView scanIpTv;

  @NonNull
  public final EditText secondIpEt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final EditText thirdIpEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * The parameter order is alphabetical, not first to fourth: firstIpEt, fourthIpEt, scanIpTv,
   * secondIpEt, then thirdIpEt. All four IP fields share a type, so a positional mix-up would
   * compile and bind the wrong field.
   */
  private LayoutDialogIpModifyBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton balanceTypeAclasRb, @NonNull RadioButton balanceTypeDahuaRb,
      @NonNull RadioGroup balanceTypeRg, @NonNull Button cancelBtn, @NonNull EditText firstIpEt,
      @NonNull EditText fourthIpEt, @NonNull TextView scanIpTv, @NonNull EditText secondIpEt,
      @NonNull Button submitBtn, @NonNull EditText thirdIpEt, @NonNull TextView titleTv,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.balanceTypeAclasRb = balanceTypeAclasRb;
    this.balanceTypeDahuaRb = balanceTypeDahuaRb;
    this.balanceTypeRg = balanceTypeRg;
    this.cancelBtn = cancelBtn;
    this.firstIpEt = firstIpEt;
    this.fourthIpEt = fourthIpEt;
    this.scanIpTv = scanIpTv;
    this.secondIpEt = secondIpEt;
    this.submitBtn = submitBtn;
    this.thirdIpEt = thirdIpEt;
    this.titleTv = titleTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogIpModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout_ attributes are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogIpModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the new root; if attachToParent is
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_ip_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogIpModifyBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on failure it identifies the first missing child in this
    // fixed order.
    int id;
    // A null result at any step breaks here and skips the constructor; later lookups are not
    // tried.
    missingId: {
      id = R.id.balanceTypeAclasRb;
      RadioButton balanceTypeAclasRb = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypeAclasRb == null) {
        break missingId;
      }

      id = R.id.balanceTypeDahuaRb;
      RadioButton balanceTypeDahuaRb = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypeDahuaRb == null) {
        break missingId;
      }

      id = R.id.balanceTypeRg;
      RadioGroup balanceTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypeRg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.firstIpEt;
      EditText firstIpEt = ViewBindings.findChildViewById(rootView, id);
      if (firstIpEt == null) {
        break missingId;
      }

      id = R.id.fourthIpEt;
      EditText fourthIpEt = ViewBindings.findChildViewById(rootView, id);
      if (fourthIpEt == null) {
        break missingId;
      }

      id = R.id.scanIpTv;
      TextView scanIpTv = ViewBindings.findChildViewById(rootView, id);
      if (scanIpTv == null) {
        break missingId;
      }

      id = R.id.secondIpEt;
      EditText secondIpEt = ViewBindings.findChildViewById(rootView, id);
      if (secondIpEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.thirdIpEt;
      EditText thirdIpEt = ViewBindings.findChildViewById(rootView, id);
      if (thirdIpEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutDialogIpModifyBinding((LinearLayout) rootView, balanceTypeAclasRb,
          balanceTypeDahuaRb, balanceTypeRg, cancelBtn, firstIpEt, fourthIpEt, scanIpTv,
          secondIpEt, submitBtn, thirdIpEt, titleTv, viewLine);
    }
    // For example, if cancelBtn is absent, the checks for the three views before it pass, id holds
    // R.id.cancelBtn, and the message ends in id/cancelBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
