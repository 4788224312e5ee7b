/*
 * Binds the view_select_table_code layout, rooted at a LinearLayout, and exposes fifteen
 * descendants. These are five TextViews, four ImageViews, four RelativeLayouts and two plain
 * Views, several of them in pairs suffixed 1 and 2. inflate builds the hierarchy and passes its
 * root to bind, which can also wrap a root inflated elsewhere. bind resolves the ids in a fixed
 * order and constructs the binding only when every one is found. It stops at the first absent id
 * with a NullPointerException naming it, so each public field is non-null once a binding exists.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ViewSelectTableCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Field names are camelCase forms of the layout ids. This field is bound to R.id.lane_iv, and
   * previewStandardIv to R.id.preview_standard_iv, so a search for the field name among the
   * resources will not find them.
   */
  @NonNull
  public final ImageView laneIv;

  @NonNull
  public final ImageView previewStandardIv;

  /**
   * rl1 and rl2 are separate ids from select1Rl and select2Rl. All four are RelativeLayouts, and
   * each one is looked up independently.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout select1Rl;

  @NonNull
  public final TextView select1Tv;

  @NonNull
  public final RelativeLayout select2Rl;

  @NonNull
  public final TextView select2Tv;

  @NonNull
  public final ImageView selectGouView1;

  @NonNull
  public final ImageView selectGouView2;

  /**
   * Typed as plain View, so only View methods are available through this field and its pair, and
   * bind requires nothing more specific of them.
   */
  @NonNull
  public final View selectLineView1;

  @NonNull
  public final View selectLineView2;

  /**
   * Typed as TextView, so Button-only API is not reachable through this field. setOnClickListener
   * comes from View and still applies.
   */
  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so all fifteen arguments come from bind's successful lookups.
   */
  private ViewSelectTableCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull ImageView laneIv, @NonNull ImageView previewStandardIv, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout select1Rl, @NonNull TextView select1Tv,
      @NonNull RelativeLayout select2Rl, @NonNull TextView select2Tv,
      @NonNull ImageView selectGouView1, @NonNull ImageView selectGouView2,
      @NonNull View selectLineView1, @NonNull View selectLineView2, @NonNull TextView sumbitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.laneIv = laneIv;
    this.previewStandardIv = previewStandardIv;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.select1Rl = select1Rl;
    this.select1Tv = select1Tv;
    this.select2Rl = select2Rl;
    this.select2Tv = select2Tv;
    this.selectGouView1 = selectGouView1;
    this.selectGouView2 = selectGouView2;
    this.selectLineView1 = selectLineView1;
    this.selectLineView2 = selectLineView2;
    this.sumbitBtn = sumbitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectTableCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the XML root are ignored until a caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectTableCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params without adding
    // the view. attachToParent true with a null parent then throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_select_table_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectTableCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order, and each one first stores its id. A break therefore leaves
    // id pointing at the earliest missing view in this sequence, and later views are not searched.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // The resource id is lane_iv, while the field and local variable are named laneIv.
      id = R.id.lane_iv;
      ImageView laneIv = ViewBindings.findChildViewById(rootView, id);
      if (laneIv == null) {
        break missingId;
      }

      id = R.id.preview_standard_iv;
      ImageView previewStandardIv = ViewBindings.findChildViewById(rootView, id);
      if (previewStandardIv == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.select1Rl;
      RelativeLayout select1Rl = ViewBindings.findChildViewById(rootView, id);
      if (select1Rl == null) {
        break missingId;
      }

      id = R.id.select1Tv;
      TextView select1Tv = ViewBindings.findChildViewById(rootView, id);
      if (select1Tv == null) {
        break missingId;
      }

      id = R.id.select2Rl;
      RelativeLayout select2Rl = ViewBindings.findChildViewById(rootView, id);
      if (select2Rl == null) {
        break missingId;
      }

      id = R.id.select2Tv;
      TextView select2Tv = ViewBindings.findChildViewById(rootView, id);
      if (select2Tv == null) {
        break missingId;
      }

      id = R.id.selectGouView1;
      ImageView selectGouView1 = ViewBindings.findChildViewById(rootView, id);
      if (selectGouView1 == null) {
        break missingId;
      }

      id = R.id.selectGouView2;
      ImageView selectGouView2 = ViewBindings.findChildViewById(rootView, id);
      if (selectGouView2 == null) {
        break missingId;
      }

      id = R.id.selectLineView1;
      View selectLineView1 = ViewBindings.findChildViewById(rootView, id);
      if (selectLineView1 == null) {
        break missingId;
      }

      id = R.id.selectLineView2;
      View selectLineView2 = ViewBindings.findChildViewById(rootView, id);
      if (selectLineView2 == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after all fifteen children are found,
      // so a different root type throws ClassCastException here.
      return new ViewSelectTableCodeBinding((LinearLayout) rootView, cancelTv, laneIv,
          previewStandardIv, rl1, rl2, select1Rl, select1Tv, select2Rl, select2Tv, selectGouView1,
          selectGouView2, selectLineView1, selectLineView2, sumbitBtn, titleTv);
    }
    // The id is turned into its resource name for the message. For example, an absent sumbitBtn
    // yields text ending in id/sumbitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
