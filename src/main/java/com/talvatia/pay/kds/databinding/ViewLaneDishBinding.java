/*
 * Wraps view_lane_dish, whose RelativeLayout root holds laneNameTv and the RecyclerView rw. bind
 * looks both up below the root and returns a binding, or throws a NullPointerException naming the
 * missing id. Both inflate overloads end in bind.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ViewLaneDishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same ids and field types as in ViewFlatLaneRowBinding, but the root here is a RelativeLayout.
   * Each class casts to its own root type, so the two layouts are not interchangeable.
   */
  @NonNull
  public final TextView laneNameTv;

  /**
   * Only the reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rw;

  private ViewLaneDishBinding(@NonNull RelativeLayout rootView, @NonNull TextView laneNameTv,
      @NonNull RecyclerView rw) {
    this.rootView = rootView;
    this.laneNameTv = laneNameTv;
    this.rw = rw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLaneDishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLaneDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lane_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLaneDishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.laneNameTv;
      TextView laneNameTv = ViewBindings.findChildViewById(rootView, id);
      if (laneNameTv == null) {
        break missingId;
      }

      // Checked only after laneNameTv is found, so when both are missing only laneNameTv is
      // reported.
      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after both
      // children were found.
      return new ViewLaneDishBinding((RelativeLayout) rootView, laneNameTv, rw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
