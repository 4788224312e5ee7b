/*
 * Binds the dialog_reconnect_loading layout, a CardView holding a progress bar and a tip text
 * view, to typed fields. bind looks up both children and throws NullPointerException naming the
 * first one absent, so a built instance holds no null view.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogReconnectLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar reconnectProgressBar;

  @NonNull
  public final TextView reconnectTipTv;

  private DialogReconnectLoadingBinding(@NonNull CardView rootView,
      @NonNull ProgressBar reconnectProgressBar, @NonNull TextView reconnectTipTv) {
    this.rootView = rootView;
    this.reconnectProgressBar = reconnectProgressBar;
    this.reconnectTipTv = reconnectTipTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReconnectLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReconnectLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachment happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reconnect_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReconnectLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If reconnectProgressBar is absent, the block ends at once with id set to its id, and
    // reconnectTipTv is never searched.
    missingId: {
      id = R.id.reconnectProgressBar;
      ProgressBar reconnectProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reconnectProgressBar == null) {
        break missingId;
      }

      id = R.id.reconnectTipTv;
      TextView reconnectTipTv = ViewBindings.findChildViewById(rootView, id);
      if (reconnectTipTv == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type makes this cast throw ClassCastException.
      return new DialogReconnectLoadingBinding((CardView) rootView, reconnectProgressBar,
          reconnectTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
