/*
 * Binds the views of the activity_main layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by ID and throws if one is absent. Only after all lookups succeed does
 * it run the private constructor. A caller keeps the returned instance and uses getRoot() as the
 * view to display.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.MainPageTopBar;
import com.talvatia.pay.kds.views.NoScrollViewPager;
import com.talvatia.pay.kds.views.NoticeTipView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dishStateShowLl;

  @NonNull
  public final MainPageTopBar dishStateView;

  @NonNull
  public final NoticeTipView noticeTipView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final LinearLayout topFl;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each public field is
   * non-null for the life of the object.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dishStateShowLl, @NonNull MainPageTopBar dishStateView,
      @NonNull NoticeTipView noticeTipView, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull LinearLayout topFl, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.dishStateShowLl = dishStateShowLl;
    this.dishStateView = dishStateView;
    this.noticeTipView = noticeTipView;
    this.progressBar = progressBar;
    this.topFl = topFl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout
   * parameters for the root; attaching is done by hand afterwards. When attachToParent is true,
   * parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the ID of the
    // view that was not found. For example, if progress_bar resolves but topFl does not, the
    // message ends with a name of the form package:id/topFl.
    missingId: {
      id = R.id.dishStateShowLl;
      LinearLayout dishStateShowLl = ViewBindings.findChildViewById(rootView, id);
      if (dishStateShowLl == null) {
        break missingId;
      }

      id = R.id.dishStateView;
      MainPageTopBar dishStateView = ViewBindings.findChildViewById(rootView, id);
      if (dishStateView == null) {
        break missingId;
      }

      id = R.id.noticeTipView;
      NoticeTipView noticeTipView = ViewBindings.findChildViewById(rootView, id);
      if (noticeTipView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topFl;
      LinearLayout topFl = ViewBindings.findChildViewById(rootView, id);
      if (topFl == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, dishStateShowLl, dishStateView,
          noticeTipView, progressBar, topFl, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
