/*
 * Binds the view_single_notify layout, a RelativeLayout root with four TextViews and one
 * ImageView: contentTv, emptyLl, mealCodeTv, notifyTypeId and voiceIv. inflate builds the layout
 * and may add it to a parent, then bind resolves each child in declaration order. bind returns a
 * binding only when all five children exist; otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class ViewSingleNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * emptyLl is bound as a TextView. The view under R.id.emptyLl must be a TextView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView emptyLl;

  @NonNull
  public final TextView mealCodeTv;

  /**
   * notifyTypeId is a view reference, not a numeric id; it holds the TextView found under
   * R.id.notifyTypeId.
   */
  @NonNull
  public final TextView notifyTypeId;

  @NonNull
  public final ImageView voiceIv;

  private ViewSingleNotifyBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView emptyLl, @NonNull TextView mealCodeTv, @NonNull TextView notifyTypeId,
      @NonNull ImageView voiceIv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.emptyLl = emptyLl;
    this.mealCodeTv = mealCodeTv;
    this.notifyTypeId = notifyTypeId;
    this.voiceIv = voiceIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout itself comes back for bind to cast. Adding it to
    // parent is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_single_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.emptyLl;
      TextView emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.mealCodeTv;
      TextView mealCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mealCodeTv == null) {
        break missingId;
      }

      id = R.id.notifyTypeId;
      TextView notifyTypeId = ViewBindings.findChildViewById(rootView, id);
      if (notifyTypeId == null) {
        break missingId;
      }

      id = R.id.voiceIv;
      ImageView voiceIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceIv == null) {
        break missingId;
      }

      // The RelativeLayout cast succeeds only when bind receives a RelativeLayout root, such as
      // the view returned by inflate.
      return new ViewSingleNotifyBinding((RelativeLayout) rootView, contentTv, emptyLl, mealCodeTv,
          notifyTypeId, voiceIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
