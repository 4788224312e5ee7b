/*
 * Binds the view_select_show_model layout: a RelativeLayout root holding a nested RelativeLayout,
 * two ImageViews and a TextView. inflate creates the hierarchy and calls bind. bind searches under
 * the root for contentRl, imageIv, modelNmTv and selectIv in that order, and constructs the
 * binding only when all four exist. A missing one raises a NullPointerException carrying that
 * view's resource name, so callers never receive a partly filled binding.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ViewSelectShowModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView modelNmTv;

  @NonNull
  public final ImageView selectIv;

  /**
   * Private; bind is the single entry point, and it passes only non-null views.
   */
  private ViewSelectShowModelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRl, @NonNull ImageView imageIv, @NonNull TextView modelNmTv,
      @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.imageIv = imageIv;
    this.modelNmTv = modelNmTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectShowModelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the XML root are discarded until a caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectShowModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attachment happens in the branch below.
    // That branch needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_select_show_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectShowModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves id set to the lookup that returned null. For example, when modelNmTv is
    // absent, the message ends in id/modelNmTv and selectIv is never searched.
    missingId: {
      id = R.id.contentRl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.modelNmTv;
      TextView modelNmTv = ViewBindings.findChildViewById(rootView, id);
      if (modelNmTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // Casting the root comes last, so a RelativeLayout mismatch shows up as ClassCastException
      // only after all four child lookups have succeeded.
      return new ViewSelectShowModelBinding((RelativeLayout) rootView, contentRl, imageIv,
          modelNmTv, selectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
