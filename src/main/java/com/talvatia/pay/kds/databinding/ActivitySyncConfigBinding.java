/*
 * Wraps the view tree of the activity_sync_config layout and exposes ten of its descendants as
 * typed final fields. inflate builds the tree and passes its root to bind, and bind can also be
 * used on a tree built elsewhere. bind looks up each id in a fixed order and constructs the
 * binding only if all ten are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.IPEditView;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class ActivitySyncConfigBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the passed
   * view to LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout autoScanIpView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView conectHintTv;

  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final IPEditView ipEditText;

  @NonNull
  public final FrameLayout ipInputFl;

  @NonNull
  public final ImageView leftImgIv;

  private ActivitySyncConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout autoScanIpView, @NonNull ImageView backBtn,
      @NonNull TextView conectHintTv, @NonNull TextView connectBtn, @NonNull TextView contentTv,
      @NonNull Guideline guideline, @NonNull TextView hintTv, @NonNull IPEditView ipEditText,
      @NonNull FrameLayout ipInputFl, @NonNull ImageView leftImgIv) {
    this.rootView = rootView;
    this.autoScanIpView = autoScanIpView;
    this.backBtn = backBtn;
    this.conectHintTv = conectHintTv;
    this.connectBtn = connectBtn;
    this.contentTv = contentTv;
    this.guideline = guideline;
    this.hintTv = hintTv;
    this.ipEditText = ipEditText;
    this.ipInputFl = ipInputFl;
    this.leftImgIv = leftImgIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root gets no layout params derived from a parent
   * container and is left detached.
   */
  @NonNull
  public static ActivitySyncConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left to the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_sync_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.autoScanIpView;
      ConstraintLayout autoScanIpView = ViewBindings.findChildViewById(rootView, id);
      if (autoScanIpView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.conectHintTv;
      TextView conectHintTv = ViewBindings.findChildViewById(rootView, id);
      if (conectHintTv == null) {
        break missingId;
      }

      id = R.id.connectBtn;
      TextView connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.ipEditText;
      IPEditView ipEditText = ViewBindings.findChildViewById(rootView, id);
      if (ipEditText == null) {
        break missingId;
      }

      id = R.id.ipInputFl;
      FrameLayout ipInputFl = ViewBindings.findChildViewById(rootView, id);
      if (ipInputFl == null) {
        break missingId;
      }

      id = R.id.leftImgIv;
      ImageView leftImgIv = ViewBindings.findChildViewById(rootView, id);
      if (leftImgIv == null) {
        break missingId;
      }

      return new ActivitySyncConfigBinding((LinearLayout) rootView, autoScanIpView, backBtn,
          conectHintTv, connectBtn, contentTv, guideline, hintTv, ipEditText, ipInputFl, leftImgIv);
    }
    // For example, if backBtn is absent, id still equals R.id.backBtn here and getResourceName
    // yields a name of the form package:id/backBtn, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
