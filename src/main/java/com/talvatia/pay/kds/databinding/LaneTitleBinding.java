/*
 * Wraps the lane_title layout so callers reach its nine child views through typed final fields
 * instead of repeated lookups. A binding comes either from inflate, which builds the view tree and
 * hands it to bind, or from bind alone on a tree that already exists. bind checks each required
 * child in turn and constructs the object only once all nine are present, so no field of a
 * returned binding is null. The instance holds no state beyond references into the tree it was
 * built from.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class LaneTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindingTypeNameTv;

  @NonNull
  public final TextView laneNameTv;

  @NonNull
  public final TextView laneRowTv;

  @NonNull
  public final TextView operateTv;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView orderTypesTv;

  @NonNull
  public final RadioButton stallGroupRb;

  @NonNull
  public final RadioGroup stallOrGroupRg;

  @NonNull
  public final RadioButton stallRb;

  /**
   * Private, so the only caller in this class is bind, which has already checked every argument
   * for null. Arguments follow the field names alphabetically, and six are TextViews, so swapping
   * two of them would still compile.
   */
  private LaneTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView bindingTypeNameTv,
      @NonNull TextView laneNameTv, @NonNull TextView laneRowTv, @NonNull TextView operateTv,
      @NonNull TextView orderNumTv, @NonNull TextView orderTypesTv,
      @NonNull RadioButton stallGroupRb, @NonNull RadioGroup stallOrGroupRg,
      @NonNull RadioButton stallRb) {
    this.rootView = rootView;
    this.bindingTypeNameTv = bindingTypeNameTv;
    this.laneNameTv = laneNameTv;
    this.laneRowTv = laneRowTv;
    this.operateTv = operateTv;
    this.orderNumTv = orderNumTv;
    this.orderTypesTv = orderTypesTv;
    this.stallGroupRb = stallGroupRb;
    this.stallOrGroupRg = stallOrGroupRg;
    this.stallRb = stallRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaneTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, so layout_
    // attributes on its top element take no effect until the caller adds it with params of its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaneTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would then return the
    // parent instead of the new root; a non-null parent still supplies layout params. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lane_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaneTitleBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first missing view in
    // the order below.
    int id;
    // Each null lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the error at the end.
    missingId: {
      id = R.id.bindingTypeNameTv;
      TextView bindingTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bindingTypeNameTv == null) {
        break missingId;
      }

      id = R.id.laneNameTv;
      TextView laneNameTv = ViewBindings.findChildViewById(rootView, id);
      if (laneNameTv == null) {
        break missingId;
      }

      id = R.id.laneRowTv;
      TextView laneRowTv = ViewBindings.findChildViewById(rootView, id);
      if (laneRowTv == null) {
        break missingId;
      }

      id = R.id.operateTv;
      TextView operateTv = ViewBindings.findChildViewById(rootView, id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.orderTypesTv;
      TextView orderTypesTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypesTv == null) {
        break missingId;
      }

      // The field names are camelCase forms of the snake_case ids stall_group_rb and stall_rb.
      id = R.id.stall_group_rb;
      RadioButton stallGroupRb = ViewBindings.findChildViewById(rootView, id);
      if (stallGroupRb == null) {
        break missingId;
      }

      id = R.id.stallOrGroupRg;
      RadioGroup stallOrGroupRg = ViewBindings.findChildViewById(rootView, id);
      if (stallOrGroupRg == null) {
        break missingId;
      }

      id = R.id.stall_rb;
      RadioButton stallRb = ViewBindings.findChildViewById(rootView, id);
      if (stallRb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; it runs only after
      // all nine children have been found.
      return new LaneTitleBinding((LinearLayout) rootView, bindingTypeNameTv, laneNameTv,
          laneRowTv, operateTv, orderNumTv, orderTypesTv, stallGroupRb, stallOrGroupRg, stallRb);
    }
    // Example: if laneRowTv is absent, id still equals R.id.laneRowTv here, and the message ends
    // with the resource name id/laneRowTv, prefixed by its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
