package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/** A view binding for the layout {@code pop_select_area.xml} root view {@link LinearLayout}. */
public final class PopSelectAreaBinding implements ViewBinding {
  /** The root of the inflated view, never null. */
  private final LinearLayout rootView;
  /** The view bound to this binding, never null. */
  public final RecyclerView areaRw;
  /** The view bound to this binding, never null. */
  public final TextView cancel;
  /** The view bound to this binding, never null. */
  public final TextView submit;

  private PopSelectAreaBinding(LinearLayout rootView, RecyclerView areaRw, TextView cancel, TextView submit) {
    this.rootView = rootView;
    this.areaRw = areaRw;
    this.cancel = cancel;
    this.submit = submit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopSelectAreaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopSelectAreaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it is the layout's root, not the parent. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.pop_select_area, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks for areaRw, cancel and submit in that order. The first one absent ends the lookup with
   * an exception naming its id.
   */
  public static PopSelectAreaBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.areaRw;
      RecyclerView areaRw = ViewBindings.findChildViewById(rootView, id);
      if (areaRw == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // This fails with ClassCastException unless the root is a LinearLayout.
      return new PopSelectAreaBinding((LinearLayout) rootView, areaRw, cancel, submit);
    }
    // id holds the id of the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
