/*
 * Binds the top_bar layout, a RelativeLayout root holding a back ImageView, to typed fields.
 * inflate builds the tree detached and passes it to bind. bind looks up backImageView and either
 * returns the holder or throws with the missing ID's resource name.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class TopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImageView;

  private TopBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImageView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    ImageView backImageView = ViewBindings.findChildViewById(rootView, R.id.backImageView);
    if (backImageView == null) {
      // getResourceName turns the numeric ID into a readable package:type/entry name, so the
      // exception message names the view the layout lacks.
      String missingId = rootView.getResources().getResourceName(R.id.backImageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the bound root to be a RelativeLayout, and binding any other view type
    // throws a ClassCastException.
    return new TopBarBinding((RelativeLayout) rootView, backImageView);
  }
}
