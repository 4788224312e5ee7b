/*
 * Binds the support_recycler_view_load_more layout, a progress bar plus a message text view,
 * straight into a parent the caller supplies. There is no detached inflate here: inflate adds the
 * layout's views to parent and then binds parent itself, so the returned holder's root is that
 * parent. bind finds the two children in order and throws for the first one missing.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class SupportRecyclerViewLoadMoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoadMoreMessage;

  private SupportRecyclerViewLoadMoreBinding(@NonNull View rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvLoadMoreMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvLoadMoreMessage = tvLoadMoreMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportRecyclerViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message "parent"
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent, which is why the next
    // call binds parent rather than a returned child view.
    inflater.inflate(R.layout.support_recycler_view_load_more, parent);
    return bind(parent);
  }

  @NonNull
  public static SupportRecyclerViewLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      TextView tvLoadMoreMessage = ViewBindings.findChildViewById(rootView, R.id.tv_load_more_message);
      if (tvLoadMoreMessage == null) {
        id = R.id.tv_load_more_message;
        break missingId;
      }

      return new SupportRecyclerViewLoadMoreBinding(rootView, progressBar, tvLoadMoreMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
