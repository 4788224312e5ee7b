/*
 * Wraps the item_setting_text layout in an immutable holder of nine required child views plus the
 * RelativeLayout root. Every instance is created through bind. The inflate overloads build the
 * view tree without attaching it, add it to a parent if asked, and then call bind. bind searches
 * rootView for each id in declaration order and either returns a new binding or throws a
 * NullPointerException naming the first missing id. Callers read the public final fields directly,
 * and no view is looked up again after bind.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/**
 * A view binding for the layout file item_setting_text.xml which provides a reference to the
 * root view, typically a ViewGroup, of the layout. Implements the ViewBinding interface.
 */
public final class ItemSettingTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView redPointView;

  @NonNull
  public final FrameLayout rightFl;

  @NonNull
  public final TextView secondTitleTv;

  @NonNull
  public final Switch sw;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  private ItemSettingTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull View line, @NonNull TextView redPointView, @NonNull FrameLayout rightFl,
      @NonNull TextView secondTitleTv, @NonNull Switch sw, @NonNull LinearLayout titleLl,
      @NonNull TextView titleTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.line = line;
    this.redPointView = redPointView;
    this.rightFl = rightFl;
    this.secondTitleTv = secondTitleTv;
    this.sw = sw;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root and nothing is attached;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; a parent, when given, only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.item_setting_text, parent, false);
    // addView runs only after inflation; passing true with a null parent throws
    // NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still holding the id it searched for. For a tree
    // missing both rightFl and valueTv, the fourth check breaks and the message names rightFl, the
    // earlier of the two.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.redPointView;
      TextView redPointView = ViewBindings.findChildViewById(rootView, id);
      if (redPointView == null) {
        break missingId;
      }

      id = R.id.rightFl;
      FrameLayout rightFl = ViewBindings.findChildViewById(rootView, id);
      if (rightFl == null) {
        break missingId;
      }

      id = R.id.secondTitleTv;
      TextView secondTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTv == null) {
        break missingId;
      }

      id = R.id.sw;
      Switch sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.titleLl;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ItemSettingTextBinding((RelativeLayout) rootView, contentTv, line, redPointView,
          rightFl, secondTitleTv, sw, titleLl, titleTv, valueTv);
    }
    // Converts the integer id to its package-qualified resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
