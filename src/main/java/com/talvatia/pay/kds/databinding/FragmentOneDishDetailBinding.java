/*
 * Binds the fragment_one_dish_detail layout, whose root is a FrameLayout, to thirteen typed
 * fields. inflate turns the resource into a view tree and passes its root to bind, which looks up
 * each required child by id in a fixed order and throws on the first one missing. Only when all
 * are found does it build the instance. Three of the fields are plain View objects, so callers get
 * no widget-specific methods on them.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class FragmentOneDishDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView dishCrtTimeTv;

  @NonNull
  public final TextView dishIconTv;

  @NonNull
  public final TextView dishNameTv;

  /**
   * Typed only as View, so any view class in the layout with this id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView mealCodeTv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final ImageView timeClockIv;

  @NonNull
  public final View viewLine;

  /**
   * Private; every instance comes from bind, after all thirteen views have been found.
   */
  private FragmentOneDishDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView closeIv, @NonNull TextView countTv, @NonNull TextView detailTv,
      @NonNull TextView dishCrtTimeTv, @NonNull TextView dishIconTv, @NonNull TextView dishNameTv,
      @NonNull View line, @NonNull View line1, @NonNull TextView mealCodeTv,
      @NonNull TextView submit, @NonNull ImageView timeClockIv, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeIv = closeIv;
    this.countTv = countTv;
    this.detailTv = detailTv;
    this.dishCrtTimeTv = dishCrtTimeTv;
    this.dishIconTv = dishIconTv;
    this.dishNameTv = dishNameTv;
    this.line = line;
    this.line1 = line1;
    this.mealCodeTv = mealCodeTv;
    this.submit = submit;
    this.timeClockIv = timeClockIv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneDishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneDishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the root instead of the parent; attaching, when
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_one_dish_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneDishDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps past the return to the error path, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.dishCrtTimeTv;
      TextView dishCrtTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dishCrtTimeTv == null) {
        break missingId;
      }

      id = R.id.dishIconTv;
      TextView dishIconTv = ViewBindings.findChildViewById(rootView, id);
      if (dishIconTv == null) {
        break missingId;
      }

      id = R.id.dishNameTv;
      TextView dishNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dishNameTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mealCodeTv;
      TextView mealCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mealCodeTv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.timeClockIv;
      ImageView timeClockIv = ViewBindings.findChildViewById(rootView, id);
      if (timeClockIv == null) {
        break missingId;
      }

      // The resource is named view_line while the field is viewLine, so a missing view here is
      // reported as view_line.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all child
      // views were found.
      return new FragmentOneDishDetailBinding((FrameLayout) rootView, cancel, closeIv, countTv,
          detailTv, dishCrtTimeTv, dishIconTv, dishNameTv, line, line1, mealCodeTv, submit,
          timeClockIv, viewLine);
    }
    // Example: with cancel and closeIv found but countTv missing, id equals R.id.countTv and the
    // message ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
