/*
 * Binds the fragment_product_list layout to a typed holder of its ConstraintLayout root and
 * nineteen descendants, among them text and image views, an EditText, a Button, a CardView, two
 * NoDataView instances and three RecyclerViews. inflate builds the tree and passes it to bind.
 * bind checks each id in alphabetical order of the field names and either returns the complete
 * holder or throws naming the first id it could not find. Every field is final and filled in the
 * private constructor, which only bind calls, so a holder is never partly bound.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.NoDataView;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alreadySelectCountTv;

  @NonNull
  public final CardView bottomLy;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView closeIv;

  /**
   * The two NoDataView fields come from separate ids, emptyDataView and emptySearchDataView, so
   * each refers to a distinct view in the layout.
   */
  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final NoDataView emptySearchDataView;

  @NonNull
  public final RecyclerView goodsRw;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final LinearLayout productRwLl;

  @NonNull
  public final EditText queryEt;

  @NonNull
  public final ImageView searchDeleteIv;

  @NonNull
  public final FrameLayout searchGoodsFl;

  @NonNull
  public final RecyclerView searchRw;

  @NonNull
  public final Button selectedBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topShowRl;

  @NonNull
  public final TextView typeAllSelectTv;

  @NonNull
  public final TextView typeNameTv;

  @NonNull
  public final RecyclerView typeRw;

  /**
   * Parameters arrive in the same alphabetical order that bind looks them up in. Several share a
   * type, such as the five TextViews, so a swapped argument would still compile but store the
   * wrong view in a field.
   */
  private FragmentProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alreadySelectCountTv, @NonNull CardView bottomLy,
      @NonNull TextView cancelBtn, @NonNull ImageView closeIv, @NonNull NoDataView emptyDataView,
      @NonNull NoDataView emptySearchDataView, @NonNull RecyclerView goodsRw,
      @NonNull LinearLayout mainView, @NonNull LinearLayout productRwLl, @NonNull EditText queryEt,
      @NonNull ImageView searchDeleteIv, @NonNull FrameLayout searchGoodsFl,
      @NonNull RecyclerView searchRw, @NonNull Button selectedBtn, @NonNull TextView titleTv,
      @NonNull RelativeLayout topShowRl, @NonNull TextView typeAllSelectTv,
      @NonNull TextView typeNameTv, @NonNull RecyclerView typeRw) {
    this.rootView = rootView;
    this.alreadySelectCountTv = alreadySelectCountTv;
    this.bottomLy = bottomLy;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.emptyDataView = emptyDataView;
    this.emptySearchDataView = emptySearchDataView;
    this.goodsRw = goodsRw;
    this.mainView = mainView;
    this.productRwLl = productRwLl;
    this.queryEt = queryEt;
    this.searchDeleteIv = searchDeleteIv;
    this.searchGoodsFl = searchGoodsFl;
    this.searchRw = searchRw;
    this.selectedBtn = selectedBtn;
    this.titleTv = titleTv;
    this.topShowRl = topShowRl;
    this.typeAllSelectTv = typeAllSelectTv;
    this.typeNameTv = typeNameTv;
    this.typeRw = typeRw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no parent layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters. Attachment is done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup first stores its id, so breaking out of missingId leaves id naming the view
      // that failed. With queryEt and typeRw both absent, checking stops at queryEt and only
      // queryEt is reported.
      id = R.id.alreadySelectCountTv;
      TextView alreadySelectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadySelectCountTv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      CardView bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.emptySearchDataView;
      NoDataView emptySearchDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchDataView == null) {
        break missingId;
      }

      id = R.id.goodsRw;
      RecyclerView goodsRw = ViewBindings.findChildViewById(rootView, id);
      if (goodsRw == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.productRwLl;
      LinearLayout productRwLl = ViewBindings.findChildViewById(rootView, id);
      if (productRwLl == null) {
        break missingId;
      }

      id = R.id.queryEt;
      // The return type of findChildViewById is inferred from this variable. An element with this
      // id that is not an EditText therefore throws ClassCastException here instead of being
      // reported as missing.
      EditText queryEt = ViewBindings.findChildViewById(rootView, id);
      if (queryEt == null) {
        break missingId;
      }

      id = R.id.searchDeleteIv;
      ImageView searchDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (searchDeleteIv == null) {
        break missingId;
      }

      id = R.id.searchGoodsFl;
      FrameLayout searchGoodsFl = ViewBindings.findChildViewById(rootView, id);
      if (searchGoodsFl == null) {
        break missingId;
      }

      id = R.id.searchRw;
      RecyclerView searchRw = ViewBindings.findChildViewById(rootView, id);
      if (searchRw == null) {
        break missingId;
      }

      // The resource id is selected_btn while the field is selectedBtn. If this view were absent,
      // the exception message would show selected_btn.
      id = R.id.selected_btn;
      Button selectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topShowRl;
      RelativeLayout topShowRl = ViewBindings.findChildViewById(rootView, id);
      if (topShowRl == null) {
        break missingId;
      }

      id = R.id.typeAllSelectTv;
      TextView typeAllSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (typeAllSelectTv == null) {
        break missingId;
      }

      id = R.id.typeNameTv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      id = R.id.typeRw;
      RecyclerView typeRw = ViewBindings.findChildViewById(rootView, id);
      if (typeRw == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast further requires the
      // layout root to be a ConstraintLayout.
      return new FragmentProductListBinding((ConstraintLayout) rootView, alreadySelectCountTv,
          bottomLy, cancelBtn, closeIv, emptyDataView, emptySearchDataView, goodsRw, mainView,
          productRwLl, queryEt, searchDeleteIv, searchGoodsFl, searchRw, selectedBtn, titleTv,
          topShowRl, typeAllSelectTv, typeNameTv, typeRw);
    }
    // getResourceName gives the full package:id/name form, and the NullPointerException carries it
    // so a layout mismatch is identified by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
