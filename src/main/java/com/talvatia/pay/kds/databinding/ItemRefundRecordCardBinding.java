/*
 * Binds the item_refund_record_card layout, a CardView root with ten required child views, into
 * final typed fields. Both inflate overloads inflate that layout and route its root through bind.
 * bind checks the children one by one in declaration order and either builds the binding or throws
 * for the first absent id. Because the constructor is private, every instance comes from a
 * successful bind.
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

public final class ItemRefundRecordCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView. bind casts the root to that class, so any other root
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView dishInfoTv;

  @NonNull
  public final TextView dishNameTv;

  /**
   * dividerView, topBarView and unreadDotView are held as plain View, so bind accepts any view
   * class the layout places under those ids.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView refundReasonTv;

  @NonNull
  public final TextView refundTimeTv;

  @NonNull
  public final TextView tableNameTv;

  @NonNull
  public final View topBarView;

  @NonNull
  public final View unreadDotView;

  /**
   * Called only from bind, after all ten lookups have returned non-null views.
   */
  private ItemRefundRecordCardBinding(@NonNull CardView rootView, @NonNull TextView countTv,
      @NonNull TextView dishInfoTv, @NonNull TextView dishNameTv, @NonNull View dividerView,
      @NonNull TextView orderNoTv, @NonNull TextView refundReasonTv,
      @NonNull TextView refundTimeTv, @NonNull TextView tableNameTv, @NonNull View topBarView,
      @NonNull View unreadDotView) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.dishInfoTv = dishInfoTv;
    this.dishNameTv = dishNameTv;
    this.dividerView = dividerView;
    this.orderNoTv = orderNoTv;
    this.refundReasonTv = refundReasonTv;
    this.refundTimeTv = refundTimeTv;
    this.tableNameTv = tableNameTv;
    this.topBarView = topBarView;
    this.unreadDotView = unreadDotView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundRecordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundRecordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the card itself instead of the
    // parent. addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_record_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundRecordCardBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing child view and reports its id.
    int id;
    // For example, if countTv exists but dishInfoTv does not, id is left at R.id.dishInfoTv and
    // the other eight lookups are skipped.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.dishInfoTv;
      TextView dishInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (dishInfoTv == null) {
        break missingId;
      }

      id = R.id.dishNameTv;
      TextView dishNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dishNameTv == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.refundReasonTv;
      TextView refundReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (refundReasonTv == null) {
        break missingId;
      }

      id = R.id.refundTimeTv;
      TextView refundTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeTv == null) {
        break missingId;
      }

      id = R.id.tableNameTv;
      TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTv == null) {
        break missingId;
      }

      id = R.id.topBarView;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.unreadDotView;
      View unreadDotView = ViewBindings.findChildViewById(rootView, id);
      if (unreadDotView == null) {
        break missingId;
      }

      // Reached only when all ten children were found. The cast to CardView happens last, after
      // those checks.
      return new ItemRefundRecordCardBinding((CardView) rootView, countTv, dishInfoTv, dishNameTv,
          dividerView, orderNoTv, refundReasonTv, refundTimeTv, tableNameTv, topBarView,
          unreadDotView);
    }
    // id holds the failed lookup, and its resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
