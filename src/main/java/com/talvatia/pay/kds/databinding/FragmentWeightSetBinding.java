/*
 * Binds the weight-settings layout, rooted in a ScrollView, to nine final view fields, one of them
 * a custom ItemTitleView from the settings package. inflate builds the tree from
 * R.layout.fragment_weight_set and passes its root to bind. bind resolves every child by id before
 * the private constructor runs, so no partly filled binding can exist. A missing child ends bind
 * with a NullPointerException naming that child's id.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView;

public final class FragmentWeightSetBinding implements ViewBinding {
  /**
   * Same object that bind received; it must be a ScrollView or the cast in bind throws a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout addCard;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final LinearLayout balanceCard;

  @NonNull
  public final TextView balanceNameTv;

  @NonNull
  public final TextView balanceSubTv;

  @NonNull
  public final TextView changeBalanceBtn;

  @NonNull
  public final TextView deleteBalanceBtn;

  @NonNull
  public final TextView exampleTv;

  /**
   * Declared as ItemTitleView, so the layout element with this id must be that class or a
   * subclass. Any other view type makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final ItemTitleView manualWeightIv;

  private FragmentWeightSetBinding(@NonNull ScrollView rootView, @NonNull FrameLayout addCard,
      @NonNull TextView badgeTv, @NonNull LinearLayout balanceCard, @NonNull TextView balanceNameTv,
      @NonNull TextView balanceSubTv, @NonNull TextView changeBalanceBtn,
      @NonNull TextView deleteBalanceBtn, @NonNull TextView exampleTv,
      @NonNull ItemTitleView manualWeightIv) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.badgeTv = badgeTv;
    this.balanceCard = balanceCard;
    this.balanceNameTv = balanceNameTv;
    this.balanceSubTv = balanceSubTv;
    this.changeBalanceBtn = changeBalanceBtn;
    this.deleteBalanceBtn = deleteBalanceBtn;
    this.exampleTv = exampleTv;
    this.manualWeightIv = manualWeightIv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned value is the inflated ScrollView, not the
    // parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_weight_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. With both balanceCard and exampleTv absent, id holds
    // balanceCard's id when the block is left, and that name is the one reported.
    missingId: {
      id = R.id.addCard;
      FrameLayout addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.badgeTv;
      TextView badgeTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeTv == null) {
        break missingId;
      }

      id = R.id.balanceCard;
      LinearLayout balanceCard = ViewBindings.findChildViewById(rootView, id);
      if (balanceCard == null) {
        break missingId;
      }

      id = R.id.balanceNameTv;
      TextView balanceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceNameTv == null) {
        break missingId;
      }

      id = R.id.balanceSubTv;
      TextView balanceSubTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceSubTv == null) {
        break missingId;
      }

      id = R.id.changeBalanceBtn;
      TextView changeBalanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBalanceBtn == null) {
        break missingId;
      }

      id = R.id.deleteBalanceBtn;
      TextView deleteBalanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBalanceBtn == null) {
        break missingId;
      }

      id = R.id.exampleTv;
      TextView exampleTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.manualWeightIv;
      ItemTitleView manualWeightIv = ViewBindings.findChildViewById(rootView, id);
      if (manualWeightIv == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views. Argument order must match the
      // constructor, because several parameters are TextViews and a swap would still compile.
      return new FragmentWeightSetBinding((ScrollView) rootView, addCard, badgeTv, balanceCard,
          balanceNameTv, balanceSubTv, changeBalanceBtn, deleteBalanceBtn, exampleTv,
          manualWeightIv);
    }
    // The message carries the resource name, for example one ending in id/addCard, rather than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
