/*
 * Binds the activity_welcome layout, whose RelativeLayout root must contain an ImageView with id
 * img and an IntroduceView with id introduceView. inflate creates the tree, and bind checks both
 * ids before building the binding, throwing a NullPointerException that names the first absent
 * one.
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
import com.talvatia.pay.kds.views.IntroduceView;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Declared as the project's IntroduceView type. The lookup in bind casts the found view to it on
   * assignment.
   */
  @NonNull
  public final IntroduceView introduceView;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull IntroduceView introduceView) {
    this.rootView = rootView;
    this.img = img;
    this.introduceView = introduceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's RelativeLayout root,
    // which bind then casts.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.introduceView;
      IntroduceView introduceView = ViewBindings.findChildViewById(rootView, id);
      if (introduceView == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((RelativeLayout) rootView, img, introduceView);
    }
    // Reached only through a break. With img present but introduceView absent, id is
    // R.id.introduceView and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
