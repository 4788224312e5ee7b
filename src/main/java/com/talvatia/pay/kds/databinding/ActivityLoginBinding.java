/*
 * Binds the activity_login layout, exposing twenty-two required child views as public final
 * fields, including a third-party Banner and a ConstraintLayout Flow helper. inflate loads the
 * layout detached, adds it to the parent only when asked, and passes the root to bind. bind
 * searches each child by id in a fixed order and builds the binding only if every search succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * ConstraintLayout for the final cast to pass.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.youth.banner.Banner;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot with the ConstraintLayout type established by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView account;

  @NonNull
  public final RelativeLayout accountLayout;

  /**
   * Bound from the id account_pass; snake_case ids map to camelCase field names, while error
   * messages keep the id's own spelling.
   */
  @NonNull
  public final EditText accountPass;

  @NonNull
  public final TextView appIntoTv;

  @NonNull
  public final TextView appSnEt;

  @NonNull
  public final ImageView appSnIv;

  @NonNull
  public final RelativeLayout appSnLayout;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final TextView buildTypeTv;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Flow infoFLow;

  @NonNull
  public final ImageView loginIdShuxian;

  @NonNull
  public final ImageView loginIdText;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final ImageView pwdIconIv;

  @NonNull
  public final LinearLayout savePwdLayout;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final Button userLogon;

  /**
   * Only bind constructs this, after all twenty-two arguments have been found, so no field can be
   * null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView account, @NonNull RelativeLayout accountLayout,
      @NonNull EditText accountPass, @NonNull TextView appIntoTv, @NonNull TextView appSnEt,
      @NonNull ImageView appSnIv, @NonNull RelativeLayout appSnLayout, @NonNull Banner bannerView,
      @NonNull TextView buildTypeTv, @NonNull ImageButton closeBtn, @NonNull Guideline guideline,
      @NonNull Flow infoFLow, @NonNull ImageView loginIdShuxian, @NonNull ImageView loginIdText,
      @NonNull ImageView logoIv, @NonNull ImageButton next, @NonNull RelativeLayout passwordLayout,
      @NonNull ImageView pwdIconIv, @NonNull LinearLayout savePwdLayout, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull Button userLogon) {
    this.rootView = rootView;
    this.account = account;
    this.accountLayout = accountLayout;
    this.accountPass = accountPass;
    this.appIntoTv = appIntoTv;
    this.appSnEt = appSnEt;
    this.appSnIv = appSnIv;
    this.appSnLayout = appSnLayout;
    this.bannerView = bannerView;
    this.buildTypeTv = buildTypeTv;
    this.closeBtn = closeBtn;
    this.guideline = guideline;
    this.infoFLow = infoFLow;
    this.loginIdShuxian = loginIdShuxian;
    this.loginIdText = loginIdText;
    this.logoIv = logoIv;
    this.next = next;
    this.passwordLayout = passwordLayout;
    this.pwdIconIv = pwdIconIv;
    this.savePwdLayout = savePwdLayout;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.userLogon = userLogon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout params until it is
    // installed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only applies its layout params. Attachment happens below through
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first and breaks out on null. After the block, id therefore names the
    // first missing child, and later children are not searched.
    missingId: {
      id = R.id.account;
      AutoCompleteTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      RelativeLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      // The id here is account_pass, not accountPass; a rename in the layout must update this
      // lookup.
      id = R.id.account_pass;
      EditText accountPass = ViewBindings.findChildViewById(rootView, id);
      if (accountPass == null) {
        break missingId;
      }

      id = R.id.appIntoTv;
      TextView appIntoTv = ViewBindings.findChildViewById(rootView, id);
      if (appIntoTv == null) {
        break missingId;
      }

      id = R.id.appSnEt;
      TextView appSnEt = ViewBindings.findChildViewById(rootView, id);
      if (appSnEt == null) {
        break missingId;
      }

      id = R.id.appSnIv;
      ImageView appSnIv = ViewBindings.findChildViewById(rootView, id);
      if (appSnIv == null) {
        break missingId;
      }

      id = R.id.appSnLayout;
      RelativeLayout appSnLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSnLayout == null) {
        break missingId;
      }

      // Banner is a custom view class; the lookup and the cast to it succeed only if the layout
      // declares this id with a Banner-compatible type.
      id = R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.buildTypeTv;
      TextView buildTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (buildTypeTv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Flow is a ConstraintLayout helper view; like the guideline, it has an id and is required.
      id = R.id.infoFLow;
      Flow infoFLow = ViewBindings.findChildViewById(rootView, id);
      if (infoFLow == null) {
        break missingId;
      }

      // Looked up by login_id_shuxian and stored as loginIdShuxian, following the snake_case to
      // camelCase mapping.
      id = R.id.login_id_shuxian;
      ImageView loginIdShuxian = ViewBindings.findChildViewById(rootView, id);
      if (loginIdShuxian == null) {
        break missingId;
      }

      id = R.id.login_id_text;
      ImageView loginIdText = ViewBindings.findChildViewById(rootView, id);
      if (loginIdText == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.pwdIconIv;
      ImageView pwdIconIv = ViewBindings.findChildViewById(rootView, id);
      if (pwdIconIv == null) {
        break missingId;
      }

      id = R.id.savePwdLayout;
      LinearLayout savePwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (savePwdLayout == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.user_logon;
      Button userLogon = ViewBindings.findChildViewById(rootView, id);
      if (userLogon == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, account, accountLayout,
          accountPass, appIntoTv, appSnEt, appSnIv, appSnLayout, bannerView, buildTypeTv, closeBtn,
          guideline, infoFLow, loginIdShuxian, loginIdText, logoIv, next, passwordLayout,
          pwdIconIv, savePwdLayout, txt1, txt2, userLogon);
    }
    // getResourceName returns the full package:type/entry name for id. For example, a layout
    // without user_logon passes the first twenty-one lookups, and the message ends with
    // id/user_logon, the id's snake_case spelling.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
