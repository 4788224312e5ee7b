/*
 * Holds the view_offline_connect hierarchy: a RelativeLayout root plus two ImageViews located
 * under it by id. inflate builds the layout and forwards its root to bind. bind looks up imageIv
 * and then offlineHintIv, and constructs the binding only if both exist.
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

public final class ViewOfflineConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageView offlineHintIv;

  private ViewOfflineConnectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageIv,
      @NonNull ImageView offlineHintIv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.offlineHintIv = offlineHintIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfflineConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfflineConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields parent-based layout params without attaching,
    // and the manual addView below decides attachment. A null parent with attachToParent true
    // fails at that call.
    View root = inflater.inflate(R.layout.view_offline_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfflineConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If imageIv is missing, offlineHintIv is never checked, and the exception names imageIv even
    // when both views are absent.
    missingId: {
      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.offlineHintIv;
      ImageView offlineHintIv = ViewBindings.findChildViewById(rootView, id);
      if (offlineHintIv == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // RelativeLayout surfaces as ClassCastException rather than as a missing-view error.
      return new ViewOfflineConnectBinding((RelativeLayout) rootView, imageIv, offlineHintIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
