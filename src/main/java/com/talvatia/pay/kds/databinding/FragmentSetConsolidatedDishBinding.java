/*
 * Holds the four ID'd views of the fragment_set_consolidated_dish layout under a CardView root.
 * inflate builds the tree, and bind finds closeIv, titleTv, voiceRemindRw and voiceRemindTitleTv
 * in that order. bind throws for the first one missing and otherwise hands all four to the private
 * constructor.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView;

public final class FragmentSetConsolidatedDishBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView voiceRemindRw;

  /**
   * An ItemTitleView from the settings UI package. It is found by ID like the standard widgets and
   * must be present for bind to succeed.
   */
  @NonNull
  public final ItemTitleView voiceRemindTitleTv;

  private FragmentSetConsolidatedDishBinding(@NonNull CardView rootView,
      @NonNull ImageView closeIv, @NonNull TextView titleTv, @NonNull RecyclerView voiceRemindRw,
      @NonNull ItemTitleView voiceRemindTitleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.titleTv = titleTv;
    this.voiceRemindRw = voiceRemindRw;
    this.voiceRemindTitleTv = voiceRemindTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetConsolidatedDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetConsolidatedDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root, which bind needs.
    // addView attaches it afterwards only when asked.
    View root = inflater.inflate(R.layout.fragment_set_consolidated_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetConsolidatedDishBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's ID. For example, a missing
    // voiceRemindRw leaves id at R.id.voiceRemindRw, and voiceRemindTitleTv is never searched.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.voiceRemindRw;
      RecyclerView voiceRemindRw = ViewBindings.findChildViewById(rootView, id);
      if (voiceRemindRw == null) {
        break missingId;
      }

      id = R.id.voiceRemindTitleTv;
      ItemTitleView voiceRemindTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceRemindTitleTv == null) {
        break missingId;
      }

      // A root of any type other than CardView makes this cast throw ClassCastException.
      return new FragmentSetConsolidatedDishBinding((CardView) rootView, closeIv, titleTv,
          voiceRemindRw, voiceRemindTitleTv);
    }
    // Reports the first missing view by resource name, not by its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
