/*
 * Binds layout_introduce, a RelativeLayout holding a Banner from a third-party library, two
 * buttons and a RecyclerView, all required. inflate builds the tree and delegates to bind. bind
 * throws at the first missing child and otherwise returns a binding with every field non-null.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.youth.banner.Banner;

public final class LayoutIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final Button clickBtn;

  @NonNull
  public final Button gotoAppBtn;

  @NonNull
  public final RecyclerView rw;

  /**
   * Two of the parameters are Buttons, so passing clickBtn and gotoAppBtn in swapped order would
   * compile.
   */
  private LayoutIntroduceBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerView,
      @NonNull Button clickBtn, @NonNull Button gotoAppBtn, @NonNull RecyclerView rw) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.clickBtn = clickBtn;
    this.gotoAppBtn = gotoAppBtn;
    this.rw = rw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is returned because attachToRoot is false; attaching is done by hand below and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.layout_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroduceBinding bind(@NonNull View rootView) {
    // On a failed lookup this holds the id that was not found, and the message is built from it.
    int id;
    missingId: {
      id = R.id.bannerView;
      // The Banner is only located here; all of its setup is left to the caller.
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.clickBtn;
      Button clickBtn = ViewBindings.findChildViewById(rootView, id);
      if (clickBtn == null) {
        break missingId;
      }

      id = R.id.gotoAppBtn;
      Button gotoAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoAppBtn == null) {
        break missingId;
      }

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // all four children are found.
      return new LayoutIntroduceBinding((RelativeLayout) rootView, bannerView, clickBtn, gotoAppBtn,
          rw);
    }
    // For example, a missing gotoAppBtn yields a message ending in id/gotoAppBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
