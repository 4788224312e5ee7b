/*
 * Binds the views of the dialog_connect_error layout, a CardView holding four TextViews, to final
 * fields. inflate builds the tree and passes the root to bind. bind finds each child by id in a
 * fixed order, stops with a NullPointerException at the first one absent, and otherwise builds the
 * instance through the private constructor.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogConnectErrorBinding implements ViewBinding {
  /**
   * The CardView root, exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView connectErrorContentTv;

  /**
   * Declared as TextView, not Button, so any TextView subclass under this id fits; callers get
   * only TextView methods.
   */
  @NonNull
  public final TextView connectErrorLogoutBtn;

  @NonNull
  public final TextView connectErrorRetryBtn;

  @NonNull
  public final TextView connectErrorTitleTv;

  /**
   * Reached only from bind, which has already checked that none of these views is null.
   */
  private DialogConnectErrorBinding(@NonNull CardView rootView,
      @NonNull TextView connectErrorContentTv, @NonNull TextView connectErrorLogoutBtn,
      @NonNull TextView connectErrorRetryBtn, @NonNull TextView connectErrorTitleTv) {
    this.rootView = rootView;
    this.connectErrorContentTv = connectErrorContentTv;
    this.connectErrorLogoutBtn = connectErrorLogoutBtn;
    this.connectErrorRetryBtn = connectErrorRetryBtn;
    this.connectErrorTitleTv = connectErrorTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are dropped and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the dialog's own CardView and not the parent;
    // bind depends on receiving that root.
    View root = inflater.inflate(R.layout.dialog_connect_error, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.connectErrorContentTv;
      // Lookups run in this order, so if both the content and the title views are absent, the
      // message names connectErrorContentTv.
      TextView connectErrorContentTv = ViewBindings.findChildViewById(rootView, id);
      if (connectErrorContentTv == null) {
        break missingId;
      }

      id = R.id.connectErrorLogoutBtn;
      TextView connectErrorLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectErrorLogoutBtn == null) {
        break missingId;
      }

      id = R.id.connectErrorRetryBtn;
      TextView connectErrorRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectErrorRetryBtn == null) {
        break missingId;
      }

      id = R.id.connectErrorTitleTv;
      TextView connectErrorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (connectErrorTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, or a ClassCastException is thrown.
      return new DialogConnectErrorBinding((CardView) rootView, connectErrorContentTv,
          connectErrorLogoutBtn, connectErrorRetryBtn, connectErrorTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is this fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
