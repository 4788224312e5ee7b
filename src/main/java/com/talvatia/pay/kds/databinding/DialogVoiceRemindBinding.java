/*
 * Binds the dialog_voice_remind layout, which needs no child lookups, so the binding holds only
 * its ConstraintLayout root. The inflate overloads create the tree and pass it to bind, which
 * checks for null, casts and wraps the root.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.kds.R;

public final class DialogVoiceRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogVoiceRemindBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_voice_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceRemindBinding bind(@NonNull View rootView) {
    // With no child lookups in this binding, this explicit check is the only thing that rejects a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the layout's root is not a ConstraintLayout.
    return new DialogVoiceRemindBinding((ConstraintLayout) rootView);
  }
}
