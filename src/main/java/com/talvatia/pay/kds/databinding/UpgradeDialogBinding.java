package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/** A view binding for the layout {@code upgrade_dialog.xml} root view {@link FrameLayout}. */
public final class UpgradeDialogBinding implements ViewBinding {
  /** The root of the inflated view, never null. */
  private final FrameLayout rootView;
  /** The view bound to this binding, never null. */
  public final LinearLayout bottomView;
  /** The view bound to this binding, never null. */
  public final TextView cancelTv;
  /** The view bound to this binding, never null. */
  public final TextView confirmTv;
  /** The view bound to this binding, never null. */
  public final TextView contentTv;
  /** The view bound to this binding, never null. */
  public final RelativeLayout flProgress;
  /** The view bound to this binding, never null. */
  public final TextView hint1Tv;
  /** The view bound to this binding, never null. */
  public final TextView hintTv;
  /** The view bound to this binding, never null. */
  public final ProgressBar progressBar;
  /** The view bound to this binding, never null. */
  public final TextView tvProgress;
  /** The view bound to this binding, never null. */
  public final ImageView upIv;
  /** The view bound to this binding, never null. */
  public final TextView versionTitleTv;

  /**
   * Only bind() calls this, after all eleven views have been found, so every public field holds a
   * non-null view.
   */
  private UpgradeDialogBinding(FrameLayout rootView, LinearLayout bottomView, TextView cancelTv,
      TextView confirmTv, TextView contentTv, RelativeLayout flProgress, TextView hint1Tv,
      TextView hintTv, ProgressBar progressBar, TextView tvProgress, ImageView upIv,
      TextView versionTitleTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.flProgress = flProgress;
    this.hint1Tv = hint1Tv;
    this.hintTv = hintTv;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.upIv = upIv;
    this.versionTitleTv = versionTitleTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  public static UpgradeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is {@code null}.
   */
  public static UpgradeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached by addView below, so it is
    // never added twice.
    View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws the NullPointerException
      // named in the javadoc.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view hierarchy to a new binding. Assumes that the views are laid out exactly
   * as expected based on the resource ID in the binding; otherwise, a {@link NullPointerException}
   * is thrown.
   */
  public static UpgradeDialogBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the view being searched for, so after a break it names the first
    // missing one.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // Found by id anywhere under the root, so a view nested in another bound container is still
      // found.
      id = R.id.fl_progress;
      RelativeLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.hint1Tv;
      TextView hint1Tv = ViewBindings.findChildViewById(rootView, id);
      if (hint1Tv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.upIv;
      ImageView upIv = ViewBindings.findChildViewById(rootView, id);
      if (upIv == null) {
        break missingId;
      }

      id = R.id.versionTitleTv;
      TextView versionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a different root type throws
      // ClassCastException.
      return new UpgradeDialogBinding((FrameLayout) rootView, bottomView, cancelTv, confirmTv,
          contentTv, flProgress, hint1Tv, hintTv, progressBar, tvProgress, upIv, versionTitleTv);
    }
    // The resource name, not the raw integer, is put in the exception so the missing view can be
    // told apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
