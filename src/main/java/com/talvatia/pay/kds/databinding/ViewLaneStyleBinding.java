/*
 * Wraps view_lane_style, a LinearLayout root with addBtn, the RecyclerView rw, topHintTv and an
 * included block under titleLl. bind resolves the direct views itself and hands the titleLl view
 * to LaneTitleBinding.bind, so the result nests a second binding. Lookups stop at the first
 * missing id and throw a NullPointerException naming it.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ViewLaneStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final RecyclerView rw;

  /**
   * Holds a LaneTitleBinding rather than a View, so the included block's own children are reached
   * through this field's members.
   */
  @NonNull
  public final LaneTitleBinding titleLl;

  @NonNull
  public final TextView topHintTv;

  private ViewLaneStyleBinding(@NonNull LinearLayout rootView, @NonNull TextView addBtn,
      @NonNull RecyclerView rw, @NonNull LaneTitleBinding titleLl, @NonNull TextView topHintTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.rw = rw;
    this.titleLl = titleLl;
    this.topHintTv = topHintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLaneStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLaneStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lane_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLaneStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addBtn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.titleLl;
      // Found as a plain View because it is only passed on to LaneTitleBinding.bind, which takes a
      // View.
      View titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }
      // Runs before topHintTv is checked, so anything thrown by LaneTitleBinding.bind surfaces
      // ahead of a missing topHintTv.
      LaneTitleBinding binding_titleLl = LaneTitleBinding.bind(titleLl);

      id = R.id.topHintTv;
      TextView topHintTv = ViewBindings.findChildViewById(rootView, id);
      if (topHintTv == null) {
        break missingId;
      }

      // The nested binding is stored, not the raw titleLl view; the cast of the root to
      // LinearLayout happens only here, after every lookup succeeded.
      return new ViewLaneStyleBinding((LinearLayout) rootView, addBtn, rw, binding_titleLl,
          topHintTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
