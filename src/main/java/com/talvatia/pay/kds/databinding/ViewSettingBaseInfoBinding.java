/*
 * Gives typed access to the settings layout view_setting_base_info: a ConstraintLayout root plus
 * 35 child views, ranging from plain TextViews and layouts to ConstraintLayout Groups and project
 * views such as ItemTitleView. Callers either inflate the layout through one of the two inflate
 * overloads or hand an existing view to bind. Both paths end in bind, which resolves every child
 * by id before the private constructor stores them. Because construction happens only after every
 * lookup succeeds, each public field is non-null for the life of the binding, and a layout that
 * lacks any one id fails at bind time with that id's resource name.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView;
import com.talvatia.pay.kds.views.DishStatusColorView;
import com.talvatia.pay.kds.views.LaneStyleSelectView;

/**
 * Holds the root and the 35 children as final fields set once in the private constructor. A caller
 * can keep them for as long as it keeps the binding, without looking the views up again.
 */
public final class ViewSettingBaseInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group has no children of its own. Setting its visibility applies to the
   * views it references by id in the layout, so this one field can show or hide several views at
   * once.
   */
  @NonNull
  public final Group aiKitchenGp;

  /**
   * Of the 35 children, 26 are ItemTitleView instances, each found and stored exactly the same way
   * regardless of what it displays.
   */
  @NonNull
  public final ItemTitleView allStallEnableIv;

  @NonNull
  public final ItemTitleView dialogRemindItemView;

  @NonNull
  public final ItemTitleView dialogRemindTimeItemView;

  @NonNull
  public final ItemTitleView disPlayFinshDishCountEnbleIv;

  @NonNull
  public final ItemTitleView dishShowTypeSelectIv;

  @NonNull
  public final ItemTitleView dishStateDisplayIv;

  @NonNull
  public final DishStatusColorView dishStatusColorIv;

  @NonNull
  public final ItemTitleView dishStatusColorTitleIv;

  @NonNull
  public final ItemTitleView fixDishPositionIv;

  @NonNull
  public final ItemTitleView fixKeyboardIv;

  @NonNull
  public final ItemTitleView huaDishShowDialogSw;

  @NonNull
  public final ItemTitleView huadishClearSearchIv;

  @NonNull
  public final ItemTitleView kdsNameItemView;

  @NonNull
  public final ItemTitleView keyboardStyleIv;

  @NonNull
  public final ItemTitleView kitchenDisplayLastInfoIv;

  @NonNull
  public final ItemTitleView kitchenDisplayPageShowCountIv;

  @NonNull
  public final ItemTitleView kitchenDisplayTableIv;

  @NonNull
  public final ItemTitleView kitchenDisplayTableTypeIv;

  /**
   * The second of the two Group fields. It is resolved and stored like the first, and neither
   * field knows which views the other references.
   */
  @NonNull
  public final Group kitchenScreenGp;

  @NonNull
  public final FrameLayout laneFl;

  @NonNull
  public final LaneStyleSelectView laneRw;

  @NonNull
  public final ItemTitleView navigationBarContentSetITV;

  @NonNull
  public final ItemTitleView navigationBarExpandITV;

  @NonNull
  public final ItemTitleView orderSourceColorIv;

  @NonNull
  public final LinearLayout overTimeLl;

  /**
   * One of three plain TextView fields. The remaining non-ItemTitleView children are two Groups, a
   * FrameLayout, a LinearLayout and two project views.
   */
  @NonNull
  public final TextView overTimeSettingTitleTv;

  @NonNull
  public final ItemTitleView takeOutOverTimeMoreSettinTv;

  @NonNull
  public final ItemTitleView takeOutOverTimeSettinTv;

  @NonNull
  public final ItemTitleView tangOverTimeMoreSettingTv;

  @NonNull
  public final ItemTitleView tangOverTimeSettinTv;

  @NonNull
  public final TextView uiSettingTv;

  @NonNull
  public final ItemTitleView voiceRemindItemView;

  @NonNull
  public final TextView workModelTitle;

  @NonNull
  public final ItemTitleView workTypeItemView;

  /**
   * Private, so bind is the only way to build an instance. It takes the views in the order bind
   * looks them up and stores each without checking, relying on bind having already rejected nulls.
   */
  private ViewSettingBaseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group aiKitchenGp, @NonNull ItemTitleView allStallEnableIv,
      @NonNull ItemTitleView dialogRemindItemView, @NonNull ItemTitleView dialogRemindTimeItemView,
      @NonNull ItemTitleView disPlayFinshDishCountEnbleIv,
      @NonNull ItemTitleView dishShowTypeSelectIv, @NonNull ItemTitleView dishStateDisplayIv,
      @NonNull DishStatusColorView dishStatusColorIv,
      @NonNull ItemTitleView dishStatusColorTitleIv, @NonNull ItemTitleView fixDishPositionIv,
      @NonNull ItemTitleView fixKeyboardIv, @NonNull ItemTitleView huaDishShowDialogSw,
      @NonNull ItemTitleView huadishClearSearchIv, @NonNull ItemTitleView kdsNameItemView,
      @NonNull ItemTitleView keyboardStyleIv, @NonNull ItemTitleView kitchenDisplayLastInfoIv,
      @NonNull ItemTitleView kitchenDisplayPageShowCountIv,
      @NonNull ItemTitleView kitchenDisplayTableIv,
      @NonNull ItemTitleView kitchenDisplayTableTypeIv, @NonNull Group kitchenScreenGp,
      @NonNull FrameLayout laneFl, @NonNull LaneStyleSelectView laneRw,
      @NonNull ItemTitleView navigationBarContentSetITV,
      @NonNull ItemTitleView navigationBarExpandITV, @NonNull ItemTitleView orderSourceColorIv,
      @NonNull LinearLayout overTimeLl, @NonNull TextView overTimeSettingTitleTv,
      @NonNull ItemTitleView takeOutOverTimeMoreSettinTv,
      @NonNull ItemTitleView takeOutOverTimeSettinTv,
      @NonNull ItemTitleView tangOverTimeMoreSettingTv,
      @NonNull ItemTitleView tangOverTimeSettinTv, @NonNull TextView uiSettingTv,
      @NonNull ItemTitleView voiceRemindItemView, @NonNull TextView workModelTitle,
      @NonNull ItemTitleView workTypeItemView) {
    this.rootView = rootView;
    this.aiKitchenGp = aiKitchenGp;
    this.allStallEnableIv = allStallEnableIv;
    this.dialogRemindItemView = dialogRemindItemView;
    this.dialogRemindTimeItemView = dialogRemindTimeItemView;
    this.disPlayFinshDishCountEnbleIv = disPlayFinshDishCountEnbleIv;
    this.dishShowTypeSelectIv = dishShowTypeSelectIv;
    this.dishStateDisplayIv = dishStateDisplayIv;
    this.dishStatusColorIv = dishStatusColorIv;
    this.dishStatusColorTitleIv = dishStatusColorTitleIv;
    this.fixDishPositionIv = fixDishPositionIv;
    this.fixKeyboardIv = fixKeyboardIv;
    this.huaDishShowDialogSw = huaDishShowDialogSw;
    this.huadishClearSearchIv = huadishClearSearchIv;
    this.kdsNameItemView = kdsNameItemView;
    this.keyboardStyleIv = keyboardStyleIv;
    this.kitchenDisplayLastInfoIv = kitchenDisplayLastInfoIv;
    this.kitchenDisplayPageShowCountIv = kitchenDisplayPageShowCountIv;
    this.kitchenDisplayTableIv = kitchenDisplayTableIv;
    this.kitchenDisplayTableTypeIv = kitchenDisplayTableTypeIv;
    this.kitchenScreenGp = kitchenScreenGp;
    this.laneFl = laneFl;
    this.laneRw = laneRw;
    this.navigationBarContentSetITV = navigationBarContentSetITV;
    this.navigationBarExpandITV = navigationBarExpandITV;
    this.orderSourceColorIv = orderSourceColorIv;
    this.overTimeLl = overTimeLl;
    this.overTimeSettingTitleTv = overTimeSettingTitleTv;
    this.takeOutOverTimeMoreSettinTv = takeOutOverTimeMoreSettinTv;
    this.takeOutOverTimeSettinTv = takeOutOverTimeSettinTv;
    this.tangOverTimeMoreSettingTv = tangOverTimeMoreSettingTv;
    this.tangOverTimeSettinTv = tangOverTimeSettinTv;
    this.uiSettingTv = uiSettingTv;
    this.voiceRemindItemView = voiceRemindItemView;
    this.workModelTitle = workModelTitle;
    this.workTypeItemView = workTypeItemView;
  }

  /**
   * Returns the view that was passed to bind, narrowed to ConstraintLayout. A caller who used the
   * one-argument inflate must add this view to a hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until the caller places it somewhere.
   */
  @NonNull
  public static ViewSettingBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root receives layout params suited to it. Attach stays false so
    // this call returns the inflated root, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.view_setting_base_info, parent, false);
    // Attaching by hand here keeps a single path into bind. With attachToParent true and a null
    // parent, this call throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each of the 35 children under rootView in a fixed order and builds the binding only when
   * every lookup succeeds. ViewBindings.findChildViewById searches below the root by id and
   * returns its result typed by the receiving variable. As a result, a view of the wrong class at
   * an id fails with ClassCastException instead of returning null.
   */
  @NonNull
  public static ViewSettingBaseInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id still set in 'id'.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below. The normal
    // exit is the return at the end of the block.
    missingId: {
      // Lookups follow the ASCII order of the field names. For example,
      // disPlayFinshDishCountEnbleIv comes before dishShowTypeSelectIv because uppercase P sorts
      // before lowercase s.
      id = R.id.aiKitchenGp;
      // A Group is a helper object in the layout, but it carries an id like any other child and
      // must resolve here, or bind fails.
      Group aiKitchenGp = ViewBindings.findChildViewById(rootView, id);
      if (aiKitchenGp == null) {
        break missingId;
      }

      id = R.id.allStallEnableIv;
      ItemTitleView allStallEnableIv = ViewBindings.findChildViewById(rootView, id);
      if (allStallEnableIv == null) {
        break missingId;
      }

      id = R.id.dialogRemindItemView;
      ItemTitleView dialogRemindItemView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemindItemView == null) {
        break missingId;
      }

      id = R.id.dialogRemindTimeItemView;
      ItemTitleView dialogRemindTimeItemView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemindTimeItemView == null) {
        break missingId;
      }

      id = R.id.disPlayFinshDishCountEnbleIv;
      ItemTitleView disPlayFinshDishCountEnbleIv = ViewBindings.findChildViewById(rootView, id);
      if (disPlayFinshDishCountEnbleIv == null) {
        break missingId;
      }

      id = R.id.dishShowTypeSelectIv;
      ItemTitleView dishShowTypeSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (dishShowTypeSelectIv == null) {
        break missingId;
      }

      id = R.id.dishStateDisplayIv;
      ItemTitleView dishStateDisplayIv = ViewBindings.findChildViewById(rootView, id);
      if (dishStateDisplayIv == null) {
        break missingId;
      }

      id = R.id.dishStatusColorIv;
      // Typed as DishStatusColorView, so the view with this id in the layout must be that class or
      // a subclass, or the assignment throws ClassCastException.
      DishStatusColorView dishStatusColorIv = ViewBindings.findChildViewById(rootView, id);
      if (dishStatusColorIv == null) {
        break missingId;
      }

      id = R.id.dishStatusColorTitleIv;
      ItemTitleView dishStatusColorTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (dishStatusColorTitleIv == null) {
        break missingId;
      }

      id = R.id.fixDishPositionIv;
      ItemTitleView fixDishPositionIv = ViewBindings.findChildViewById(rootView, id);
      if (fixDishPositionIv == null) {
        break missingId;
      }

      id = R.id.fixKeyboardIv;
      ItemTitleView fixKeyboardIv = ViewBindings.findChildViewById(rootView, id);
      if (fixKeyboardIv == null) {
        break missingId;
      }

      id = R.id.huaDishShowDialogSw;
      ItemTitleView huaDishShowDialogSw = ViewBindings.findChildViewById(rootView, id);
      if (huaDishShowDialogSw == null) {
        break missingId;
      }

      id = R.id.huadishClearSearchIv;
      ItemTitleView huadishClearSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (huadishClearSearchIv == null) {
        break missingId;
      }

      id = R.id.kdsNameItemView;
      ItemTitleView kdsNameItemView = ViewBindings.findChildViewById(rootView, id);
      if (kdsNameItemView == null) {
        break missingId;
      }

      id = R.id.keyboardStyleIv;
      ItemTitleView keyboardStyleIv = ViewBindings.findChildViewById(rootView, id);
      if (keyboardStyleIv == null) {
        break missingId;
      }

      id = R.id.kitchenDisplayLastInfoIv;
      ItemTitleView kitchenDisplayLastInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (kitchenDisplayLastInfoIv == null) {
        break missingId;
      }

      id = R.id.kitchenDisplayPageShowCountIv;
      ItemTitleView kitchenDisplayPageShowCountIv = ViewBindings.findChildViewById(rootView, id);
      if (kitchenDisplayPageShowCountIv == null) {
        break missingId;
      }

      id = R.id.kitchenDisplayTableIv;
      ItemTitleView kitchenDisplayTableIv = ViewBindings.findChildViewById(rootView, id);
      if (kitchenDisplayTableIv == null) {
        break missingId;
      }

      id = R.id.kitchenDisplayTableTypeIv;
      ItemTitleView kitchenDisplayTableTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (kitchenDisplayTableTypeIv == null) {
        break missingId;
      }

      id = R.id.kitchenScreenGp;
      Group kitchenScreenGp = ViewBindings.findChildViewById(rootView, id);
      if (kitchenScreenGp == null) {
        break missingId;
      }

      // laneFl and laneRw are looked up independently. bind does not check how the two are nested
      // in the layout.
      id = R.id.laneFl;
      FrameLayout laneFl = ViewBindings.findChildViewById(rootView, id);
      if (laneFl == null) {
        break missingId;
      }

      id = R.id.laneRw;
      LaneStyleSelectView laneRw = ViewBindings.findChildViewById(rootView, id);
      if (laneRw == null) {
        break missingId;
      }

      id = R.id.navigationBarContentSetITV;
      ItemTitleView navigationBarContentSetITV = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarContentSetITV == null) {
        break missingId;
      }

      id = R.id.navigationBarExpandITV;
      ItemTitleView navigationBarExpandITV = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarExpandITV == null) {
        break missingId;
      }

      id = R.id.orderSourceColorIv;
      ItemTitleView orderSourceColorIv = ViewBindings.findChildViewById(rootView, id);
      if (orderSourceColorIv == null) {
        break missingId;
      }

      id = R.id.overTimeLl;
      LinearLayout overTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (overTimeLl == null) {
        break missingId;
      }

      id = R.id.overTimeSettingTitleTv;
      TextView overTimeSettingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (overTimeSettingTitleTv == null) {
        break missingId;
      }

      id = R.id.takeOutOverTimeMoreSettinTv;
      ItemTitleView takeOutOverTimeMoreSettinTv = ViewBindings.findChildViewById(rootView, id);
      if (takeOutOverTimeMoreSettinTv == null) {
        break missingId;
      }

      id = R.id.takeOutOverTimeSettinTv;
      ItemTitleView takeOutOverTimeSettinTv = ViewBindings.findChildViewById(rootView, id);
      if (takeOutOverTimeSettinTv == null) {
        break missingId;
      }

      id = R.id.tangOverTimeMoreSettingTv;
      ItemTitleView tangOverTimeMoreSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (tangOverTimeMoreSettingTv == null) {
        break missingId;
      }

      id = R.id.tangOverTimeSettinTv;
      ItemTitleView tangOverTimeSettinTv = ViewBindings.findChildViewById(rootView, id);
      if (tangOverTimeSettinTv == null) {
        break missingId;
      }

      id = R.id.uiSettingTv;
      TextView uiSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (uiSettingTv == null) {
        break missingId;
      }

      id = R.id.voiceRemindItemView;
      ItemTitleView voiceRemindItemView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRemindItemView == null) {
        break missingId;
      }

      id = R.id.workModelTitle;
      TextView workModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (workModelTitle == null) {
        break missingId;
      }

      // The last lookup. Getting past it means all 35 children were found.
      id = R.id.workTypeItemView;
      ItemTitleView workTypeItemView = ViewBindings.findChildViewById(rootView, id);
      if (workTypeItemView == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after all children resolved, so a root
      // of another class throws ClassCastException even when every child id is present.
      return new ViewSettingBaseInfoBinding((ConstraintLayout) rootView, aiKitchenGp,
          allStallEnableIv, dialogRemindItemView, dialogRemindTimeItemView,
          disPlayFinshDishCountEnbleIv, dishShowTypeSelectIv, dishStateDisplayIv, dishStatusColorIv,
          dishStatusColorTitleIv, fixDishPositionIv, fixKeyboardIv, huaDishShowDialogSw,
          huadishClearSearchIv, kdsNameItemView, keyboardStyleIv, kitchenDisplayLastInfoIv,
          kitchenDisplayPageShowCountIv, kitchenDisplayTableIv, kitchenDisplayTableTypeIv,
          kitchenScreenGp, laneFl, laneRw, navigationBarContentSetITV, navigationBarExpandITV,
          orderSourceColorIv, overTimeLl, overTimeSettingTitleTv, takeOutOverTimeMoreSettinTv,
          takeOutOverTimeSettinTv, tangOverTimeMoreSettingTv, tangOverTimeSettinTv, uiSettingTv,
          voiceRemindItemView, workModelTitle, workTypeItemView);
    }
    // Reached only through a break, with id holding the lookup that failed. If both laneFl and
    // workTypeItemView are absent, laneFl is checked first, so the message names only laneFl.
    // Adding it back then surfaces workTypeItemView on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry form, so the message identifies the id
    // the same way it is written in the layout resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
