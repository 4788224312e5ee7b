/*
 * Binds the view_small_card_right layout, a RelativeLayout root with eleven required children:
 * seven TextViews, a LinearLayout, a plain View, a NoDataView and a ListView. inflate creates the
 * layout, using the parent only for LayoutParams, adds it to the parent when asked, and passes the
 * root to bind. bind resolves the children one by one in alphabetical field order and builds the
 * binding only after all eleven are found. Code holding an instance can therefore use every field
 * without null checks.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.NoDataView;

public final class ViewSmallCardRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * allHuaBtn, buFenHuaBtn, downBtn and upBtn are typed as TextView despite the Btn suffix, so the
   * layout must supply TextView-compatible views under those ids.
   */
  @NonNull
  public final TextView allHuaBtn;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView buFenHuaBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView downBtn;

  @NonNull
  public final TextView hintTv;

  /**
   * lineView is bound as a plain View, so any view type under that id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  /**
   * bind requires the view under R.id.noDataView to be a NoDataView, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ListView rw;

  @NonNull
  public final TextView selectDishNameTv;

  @NonNull
  public final TextView upBtn;

  private ViewSmallCardRightBinding(@NonNull RelativeLayout rootView, @NonNull TextView allHuaBtn,
      @NonNull LinearLayout bottomLl, @NonNull TextView buFenHuaBtn, @NonNull TextView countTv,
      @NonNull TextView downBtn, @NonNull TextView hintTv, @NonNull View lineView,
      @NonNull NoDataView noDataView, @NonNull ListView rw, @NonNull TextView selectDishNameTv,
      @NonNull TextView upBtn) {
    this.rootView = rootView;
    this.allHuaBtn = allHuaBtn;
    this.bottomLl = bottomLl;
    this.buFenHuaBtn = buFenHuaBtn;
    this.countTv = countTv;
    this.downBtn = downBtn;
    this.hintTv = hintTv;
    this.lineView = lineView;
    this.noDataView = noDataView;
    this.rw = rw;
    this.selectDishNameTv = selectDishNameTv;
    this.upBtn = upBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmallCardRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmallCardRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_small_card_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmallCardRightBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a failure reports only the first missing view. For
    // example, if both countTv and upBtn are absent, the message names countTv and the later
    // lookups are skipped.
    missingId: {
      id = R.id.allHuaBtn;
      TextView allHuaBtn = ViewBindings.findChildViewById(rootView, id);
      if (allHuaBtn == null) {
        break missingId;
      }

      id = R.id.bottomLl;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.buFenHuaBtn;
      TextView buFenHuaBtn = ViewBindings.findChildViewById(rootView, id);
      if (buFenHuaBtn == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.downBtn;
      TextView downBtn = ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rw;
      ListView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.selectDishNameTv;
      TextView selectDishNameTv = ViewBindings.findChildViewById(rootView, id);
      if (selectDishNameTv == null) {
        break missingId;
      }

      id = R.id.upBtn;
      TextView upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      // All eleven references are non-null here. The RelativeLayout cast is the last check and
      // throws ClassCastException if rootView is of another type.
      return new ViewSmallCardRightBinding((RelativeLayout) rootView, allHuaBtn, bottomLl,
          buFenHuaBtn, countTv, downBtn, hintTv, lineView, noDataView, rw, selectDishNameTv, upBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
