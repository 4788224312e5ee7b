/*
 * Binds the views of the dialog_display layout to final fields: a Banner, an ImageView and two
 * TextViews inside a FrameLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind resolves each view by id, throws a NullPointerException that names the first id it
 * cannot find, and otherwise builds the instance through the private constructor.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.youth.banner.Banner;

public final class DialogDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Banner from the com.youth.banner library. bind finds it like any other view, so the view
   * under bannerView must be a Banner or a subclass of it.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView title1Tv;

  /**
   * Called only from bind, once all four views have been found.
   */
  private DialogDisplayBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerView,
      @NonNull ImageView bgView, @NonNull TextView saveBtn, @NonNull TextView title1Tv) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bgView = bgView;
    this.saveBtn = saveBtn;
    this.title1Tv = title1Tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's FrameLayout root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.dialog_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisplayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.bannerView;
      // Checked first: if this view is absent, the error names bannerView even when later views
      // are also missing.
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title1Tv;
      TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type fails here with
      // ClassCastException.
      return new DialogDisplayBinding((FrameLayout) rootView, bannerView, bgView, saveBtn,
          title1Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never get a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
