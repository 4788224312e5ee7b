/*
 * Binds the dialog_show_order_model layout to typed fields: the FrameLayouts cancelBtn, dishFl and
 * sumbitBtn, an operations row, two DefineSeekView controls and two SelectShowModelView controls.
 * The inflate overloads and direct callers all reach bind, which resolves the eight children by id
 * in field order. If any child is absent, bind throws NullPointerException naming the first one,
 * so a returned instance holds every view.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.DefineSeekView;
import com.talvatia.pay.kds.views.SelectShowModelView;

public final class DialogShowOrderModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cancelBtn;

  @NonNull
  public final FrameLayout dishFl;

  /**
   * DefineSeekView and SelectShowModelView are classes from the views package, so this binding
   * only casts to them; a layout that declares a different class under these ids fails with
   * ClassCastException during lookup.
   */
  @NonNull
  public final DefineSeekView orderHeightDS;

  @NonNull
  public final LinearLayout orderModelOperateLl;

  @NonNull
  public final DefineSeekView rawCountDS;

  @NonNull
  public final SelectShowModelView showDishModelSm;

  @NonNull
  public final SelectShowModelView showOrderModelSm;

  @NonNull
  public final FrameLayout sumbitBtn;

  private DialogShowOrderModelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cancelBtn, @NonNull FrameLayout dishFl,
      @NonNull DefineSeekView orderHeightDS, @NonNull LinearLayout orderModelOperateLl,
      @NonNull DefineSeekView rawCountDS, @NonNull SelectShowModelView showDishModelSm,
      @NonNull SelectShowModelView showOrderModelSm, @NonNull FrameLayout sumbitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dishFl = dishFl;
    this.orderHeightDS = orderHeightDS;
    this.orderModelOperateLl = orderModelOperateLl;
    this.rawCountDS = rawCountDS;
    this.showDishModelSm = showDishModelSm;
    this.showOrderModelSm = showOrderModelSm;
    this.sumbitBtn = sumbitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowOrderModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowOrderModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters and attaching is left to addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_show_order_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowOrderModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so an early break keeps the id of the first absent view;
    // without rawCountDS, for example, the block exits on the fifth lookup and the three views
    // after it are never searched.
    missingId: {
      id = R.id.cancelBtn;
      FrameLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dishFl;
      FrameLayout dishFl = ViewBindings.findChildViewById(rootView, id);
      if (dishFl == null) {
        break missingId;
      }

      id = R.id.orderHeightDS;
      DefineSeekView orderHeightDS = ViewBindings.findChildViewById(rootView, id);
      if (orderHeightDS == null) {
        break missingId;
      }

      id = R.id.orderModelOperateLl;
      LinearLayout orderModelOperateLl = ViewBindings.findChildViewById(rootView, id);
      if (orderModelOperateLl == null) {
        break missingId;
      }

      id = R.id.rawCountDS;
      DefineSeekView rawCountDS = ViewBindings.findChildViewById(rootView, id);
      if (rawCountDS == null) {
        break missingId;
      }

      id = R.id.showDishModelSm;
      SelectShowModelView showDishModelSm = ViewBindings.findChildViewById(rootView, id);
      if (showDishModelSm == null) {
        break missingId;
      }

      id = R.id.showOrderModelSm;
      SelectShowModelView showOrderModelSm = ViewBindings.findChildViewById(rootView, id);
      if (showOrderModelSm == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      FrameLayout sumbitBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumbitBtn == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass; it must be a LinearLayout or this
      // throws ClassCastException.
      return new DialogShowOrderModelBinding((LinearLayout) rootView, cancelBtn, dishFl,
          orderHeightDS, orderModelOperateLl, rawCountDS, showDishModelSm, showOrderModelSm,
          sumbitBtn);
    }
    // getResourceName returns the full package:id/entry name, which the message appends to its
    // fixed text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
