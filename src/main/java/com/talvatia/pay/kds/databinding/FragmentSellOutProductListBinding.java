/*
 * Gives direct access to the views in the fragment_sell_out_product_list layout, whose root must
 * be a ConstraintLayout. Both inflate methods build the view tree and pass its root to bind. bind
 * looks up twelve child views by ID and stops at the first one it cannot find. Only when every
 * lookup succeeds does it call the private constructor, so every public field on an existing
 * instance is non-null.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.NoDataView;
import com.talvatia.pay.kds.views.SettingMenuView;

public final class FragmentSellOutProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backImageView;

  @NonNull
  public final TextView cancelQueryBtn;

  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final RecyclerView goodsRw;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final EditText queryEt;

  @NonNull
  public final ImageView searchDeleteIv;

  @NonNull
  public final Switch sellOutSw;

  @NonNull
  public final SettingMenuView settingView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final RecyclerView typeRw;

  /**
   * Only stores the references it is given and does no checks of its own, so it relies on bind
   * having found each view. Several parameters share a type, so their order must match the call in
   * bind exactly.
   */
  private FragmentSellOutProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backImageView, @NonNull TextView cancelQueryBtn,
      @NonNull NoDataView emptyDataView, @NonNull RecyclerView goodsRw,
      @NonNull LinearLayout mainView, @NonNull EditText queryEt,
      @NonNull ImageView searchDeleteIv, @NonNull Switch sellOutSw,
      @NonNull SettingMenuView settingView, @NonNull TextView titleTv,
      @NonNull RelativeLayout topBar, @NonNull RecyclerView typeRw) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.cancelQueryBtn = cancelQueryBtn;
    this.emptyDataView = emptyDataView;
    this.goodsRw = goodsRw;
    this.mainView = mainView;
    this.queryEt = queryEt;
    this.searchDeleteIv = searchDeleteIv;
    this.sellOutSw = sellOutSw;
    this.settingView = settingView;
    this.titleTv = titleTv;
    this.topBar = topBar;
    this.typeRw = typeRw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellOutProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellOutProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind receives the right view. Attaching, when asked, happens separately through
    // addView. Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_sell_out_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellOutProductListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a break leaves this block it still holds the first ID
    // that was not found. For example, if queryEt were absent, the checks would stop after
    // mainView with id equal to R.id.queryEt, and the views after it would not be looked up.
    missingId: {
      id = R.id.backImageView;
      TextView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.cancelQueryBtn;
      TextView cancelQueryBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelQueryBtn == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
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

      id = R.id.queryEt;
      EditText queryEt = ViewBindings.findChildViewById(rootView, id);
      if (queryEt == null) {
        break missingId;
      }

      id = R.id.searchDeleteIv;
      ImageView searchDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (searchDeleteIv == null) {
        break missingId;
      }

      id = R.id.sellOutSw;
      Switch sellOutSw = ViewBindings.findChildViewById(rootView, id);
      if (sellOutSw == null) {
        break missingId;
      }

      id = R.id.settingView;
      SettingMenuView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.typeRw;
      RecyclerView typeRw = ViewBindings.findChildViewById(rootView, id);
      if (typeRw == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. If the layout root is not a
      // ConstraintLayout, this cast throws ClassCastException.
      return new FragmentSellOutProductListBinding((ConstraintLayout) rootView, backImageView,
          cancelQueryBtn, emptyDataView, goodsRw, mainView, queryEt, searchDeleteIv, sellOutSw,
          settingView, titleTv, topBar, typeRw);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the exception
    // message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
