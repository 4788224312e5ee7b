/*
 * Binds layout_menu, a LinearLayout holding eight required children: three FrameLayouts, three
 * ImageViews, a ServerConView and a plain View. inflate creates the tree and passes it to bind.
 * bind resolves each child in turn, throws naming the first one missing, and otherwise builds the
 * binding with every field non-null. The binding attaches no listeners and changes no visibility;
 * callers do that through the fields.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.ServerConView;

public final class LayoutMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout guqingBtn;

  /**
   * The field keeps the id's spelling, ofVeiw, since binding field names follow the layout ids.
   */
  @NonNull
  public final ServerConView ofVeiw;

  @NonNull
  public final FrameLayout refundRecordBtn;

  /**
   * Typed as plain View, so any view class with this id passes bind.
   */
  @NonNull
  public final View refundRedDotView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final FrameLayout serverView;

  @NonNull
  public final ImageView settingIv;

  /**
   * Declared as an ImageView even though the name ends in Tv, so code expecting a TextView here
   * will not compile.
   */
  @NonNull
  public final ImageView userInfoTv;

  /**
   * Three FrameLayout parameters and three ImageView parameters share types, so the order of those
   * arguments is checked only by name, not by the compiler.
   */
  private LayoutMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout guqingBtn,
      @NonNull ServerConView ofVeiw, @NonNull FrameLayout refundRecordBtn,
      @NonNull View refundRedDotView, @NonNull ImageView searchIv,
      @NonNull FrameLayout serverView, @NonNull ImageView settingIv, @NonNull ImageView userInfoTv) {
    this.rootView = rootView;
    this.guqingBtn = guqingBtn;
    this.ofVeiw = ofVeiw;
    this.refundRecordBtn = refundRecordBtn;
    this.refundRedDotView = refundRedDotView;
    this.searchIv = searchIv;
    this.serverView = serverView;
    this.settingIv = settingIv;
    this.userInfoTv = userInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the menu root; if attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.guqingBtn;
      FrameLayout guqingBtn = ViewBindings.findChildViewById(rootView, id);
      if (guqingBtn == null) {
        break missingId;
      }

      id = R.id.ofVeiw;
      // ServerConView is a project class; a view of another class under this id makes the
      // assignment throw ClassCastException.
      ServerConView ofVeiw = ViewBindings.findChildViewById(rootView, id);
      if (ofVeiw == null) {
        break missingId;
      }

      id = R.id.refundRecordBtn;
      FrameLayout refundRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundRecordBtn == null) {
        break missingId;
      }

      id = R.id.refundRedDotView;
      View refundRedDotView = ViewBindings.findChildViewById(rootView, id);
      if (refundRedDotView == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.serverView;
      FrameLayout serverView = ViewBindings.findChildViewById(rootView, id);
      if (serverView == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.userInfoTv;
      ImageView userInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new LayoutMenuBinding((LinearLayout) rootView, guqingBtn, ofVeiw, refundRecordBtn,
          refundRedDotView, searchIv, serverView, settingIv, userInfoTv);
    }
    // For example, if settingIv is absent, id holds R.id.settingIv, and the message ends with
    // id/settingIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
