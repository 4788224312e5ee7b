/*
 * Maps the six child views of the activity_search layout, including a NoticeTipView and a
 * FrameLayout named containerLl, onto final fields beside its ConstraintLayout root. Callers get
 * an instance in one of two ways. The inflate overloads inflate the layout and delegate to bind,
 * or callers call bind directly on an already inflated tree. bind throws unless all six IDs
 * resolve.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.NoticeTipView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final FrameLayout containerLl;

  @NonNull
  public final ImageView deleteSearchIv;

  @NonNull
  public final NoticeTipView noticeTipView;

  @NonNull
  public final EditText queryEt;

  /**
   * Bound as a plain View, so any view class under this ID passes the lookup.
   */
  @NonNull
  public final View topView;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull FrameLayout containerLl,
      @NonNull ImageView deleteSearchIv, @NonNull NoticeTipView noticeTipView,
      @NonNull EditText queryEt, @NonNull View topView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.containerLl = containerLl;
    this.deleteSearchIv = deleteSearchIv;
    this.noticeTipView = noticeTipView;
    this.queryEt = queryEt;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, with parent only lending layout parameters. When
   * attachToParent is true, the root is appended with addView afterwards, which requires a
   * non-null parent.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, so only the first failure is reported. If both noticeTipView and
    // topView were missing, the break at noticeTipView happens before id is ever set to
    // R.id.topView, so only noticeTipView is named.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.containerLl;
      FrameLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.deleteSearchIv;
      ImageView deleteSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteSearchIv == null) {
        break missingId;
      }

      id = R.id.noticeTipView;
      NoticeTipView noticeTipView = ViewBindings.findChildViewById(rootView, id);
      if (noticeTipView == null) {
        break missingId;
      }

      id = R.id.queryEt;
      EditText queryEt = ViewBindings.findChildViewById(rootView, id);
      if (queryEt == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new ActivitySearchBinding((ConstraintLayout) rootView, backImageView, containerLl,
          deleteSearchIv, noticeTipView, queryEt, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
