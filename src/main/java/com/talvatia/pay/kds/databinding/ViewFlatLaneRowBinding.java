/*
 * Wraps view_flat_lane_row. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout, optionally attaches the root, and calls bind. bind resolves laneNameTv and
 * rw below the root before building the instance. A missing child ends in a NullPointerException
 * carrying its resource name, instead of a partly filled binding.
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

public final class ViewFlatLaneRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView laneNameTv;

  @NonNull
  public final RecyclerView rw;

  /**
   * Private, so bind is the only source of instances, and every field is non-null once one exists.
   */
  private ViewFlatLaneRowBinding(@NonNull LinearLayout rootView, @NonNull TextView laneNameTv,
      @NonNull RecyclerView rw) {
    this.rootView = rootView;
    this.laneNameTv = laneNameTv;
    this.rw = rw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlatLaneRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlatLaneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flat_lane_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlatLaneRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when both views are missing the error names laneNameTv.
      id = R.id.laneNameTv;
      TextView laneNameTv = ViewBindings.findChildViewById(rootView, id);
      if (laneNameTv == null) {
        break missingId;
      }

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      // The cast comes only after both children are found; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ViewFlatLaneRowBinding((LinearLayout) rootView, laneNameTv, rw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
