/*
 * Wraps view_global_setting_info, a ConstraintLayout root with seventeen required children:
 * fifteen ItemTitleView rows plus the TextViews globalSettingTitleTv and printSetting. inflate
 * turns the layout into views and hands the root to bind. bind checks each id in alphabetical
 * order of the field names. It then either constructs the binding with all seventeen references or
 * throws a NullPointerException naming the first id that has no view. Callers reach the rows
 * through the public final fields and the root through getRoot.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView;

public final class ViewGlobalSettingInfoBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as ConstraintLayout;
   * no id lookup produces it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each ItemTitleView field is assigned without an explicit cast, so a view of a different class
   * under one of these ids raises ClassCastException at that lookup instead of the missing-view
   * error.
   */
  @NonNull
  public final ItemTitleView bitmapPrintIv;

  @NonNull
  public final ItemTitleView completeSwitchModelSettingTv;

  @NonNull
  public final ItemTitleView dishCompletionPrintCountIv;

  @NonNull
  public final ItemTitleView displayThirdProductSettingTv;

  /**
   * One of the two plain TextView children; any TextView subclass in the layout is accepted here.
   */
  @NonNull
  public final TextView globalSettingTitleTv;

  @NonNull
  public final ItemTitleView huaDishSecondConfirmIv;

  @NonNull
  public final ItemTitleView noComfirmDishDisplayIv;

  @NonNull
  public final ItemTitleView orderDisplayRangeIv;

  @NonNull
  public final ItemTitleView orderHuaDishPrintTypeIv;

  @NonNull
  public final ItemTitleView overTimeDishNoPrintIv;

  @NonNull
  public final ItemTitleView posHuaDishSyncToKdsIv;

  @NonNull
  public final TextView printSetting;

  @NonNull
  public final ItemTitleView printWitchIv;

  @NonNull
  public final ItemTitleView setUSBPrinterGlobalIv;

  @NonNull
  public final ItemTitleView ticketBmpPrintIv;

  @NonNull
  public final ItemTitleView waiMaiPrintTicketsIv;

  @NonNull
  public final ItemTitleView waitCallDishEnableHuaDishIv;

  /**
   * Parameters follow the same alphabetical order as the fields and the lookups. Fifteen of them
   * share the ItemTitleView type, so swapping two arguments would still compile and silently bind
   * the wrong rows; keep this order and bind's call in step.
   */
  private ViewGlobalSettingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTitleView bitmapPrintIv,
      @NonNull ItemTitleView completeSwitchModelSettingTv,
      @NonNull ItemTitleView dishCompletionPrintCountIv,
      @NonNull ItemTitleView displayThirdProductSettingTv, @NonNull TextView globalSettingTitleTv,
      @NonNull ItemTitleView huaDishSecondConfirmIv,
      @NonNull ItemTitleView noComfirmDishDisplayIv, @NonNull ItemTitleView orderDisplayRangeIv,
      @NonNull ItemTitleView orderHuaDishPrintTypeIv,
      @NonNull ItemTitleView overTimeDishNoPrintIv, @NonNull ItemTitleView posHuaDishSyncToKdsIv,
      @NonNull TextView printSetting, @NonNull ItemTitleView printWitchIv,
      @NonNull ItemTitleView setUSBPrinterGlobalIv, @NonNull ItemTitleView ticketBmpPrintIv,
      @NonNull ItemTitleView waiMaiPrintTicketsIv,
      @NonNull ItemTitleView waitCallDishEnableHuaDishIv) {
    this.rootView = rootView;
    this.bitmapPrintIv = bitmapPrintIv;
    this.completeSwitchModelSettingTv = completeSwitchModelSettingTv;
    this.dishCompletionPrintCountIv = dishCompletionPrintCountIv;
    this.displayThirdProductSettingTv = displayThirdProductSettingTv;
    this.globalSettingTitleTv = globalSettingTitleTv;
    this.huaDishSecondConfirmIv = huaDishSecondConfirmIv;
    this.noComfirmDishDisplayIv = noComfirmDishDisplayIv;
    this.orderDisplayRangeIv = orderDisplayRangeIv;
    this.orderHuaDishPrintTypeIv = orderHuaDishPrintTypeIv;
    this.overTimeDishNoPrintIv = overTimeDishNoPrintIv;
    this.posHuaDishSyncToKdsIv = posHuaDishSyncToKdsIv;
    this.printSetting = printSetting;
    this.printWitchIv = printWitchIv;
    this.setUSBPrinterGlobalIv = setUSBPrinterGlobalIv;
    this.ticketBmpPrintIv = ticketBmpPrintIv;
    this.waiMaiPrintTicketsIv = waiMaiPrintTicketsIv;
    this.waitCallDishEnableHuaDishIv = waitCallDishEnableHuaDishIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlobalSettingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlobalSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true, the
    // addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_global_setting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalSettingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // First of seventeen checks. Once any check breaks out, the remaining ids are not looked up,
      // so a layout missing both bitmapPrintIv and waitCallDishEnableHuaDishIv reports only
      // bitmapPrintIv.
      id = R.id.bitmapPrintIv;
      ItemTitleView bitmapPrintIv = ViewBindings.findChildViewById(rootView, id);
      if (bitmapPrintIv == null) {
        break missingId;
      }

      id = R.id.completeSwitchModelSettingTv;
      ItemTitleView completeSwitchModelSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (completeSwitchModelSettingTv == null) {
        break missingId;
      }

      id = R.id.dishCompletionPrintCountIv;
      ItemTitleView dishCompletionPrintCountIv = ViewBindings.findChildViewById(rootView, id);
      if (dishCompletionPrintCountIv == null) {
        break missingId;
      }

      id = R.id.displayThirdProductSettingTv;
      ItemTitleView displayThirdProductSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (displayThirdProductSettingTv == null) {
        break missingId;
      }

      // Typed as TextView while its neighbours are ItemTitleView, so the layout must keep a
      // TextView or subclass under this id.
      id = R.id.globalSettingTitleTv;
      TextView globalSettingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (globalSettingTitleTv == null) {
        break missingId;
      }

      id = R.id.huaDishSecondConfirmIv;
      ItemTitleView huaDishSecondConfirmIv = ViewBindings.findChildViewById(rootView, id);
      if (huaDishSecondConfirmIv == null) {
        break missingId;
      }

      id = R.id.noComfirmDishDisplayIv;
      ItemTitleView noComfirmDishDisplayIv = ViewBindings.findChildViewById(rootView, id);
      if (noComfirmDishDisplayIv == null) {
        break missingId;
      }

      id = R.id.orderDisplayRangeIv;
      ItemTitleView orderDisplayRangeIv = ViewBindings.findChildViewById(rootView, id);
      if (orderDisplayRangeIv == null) {
        break missingId;
      }

      id = R.id.orderHuaDishPrintTypeIv;
      ItemTitleView orderHuaDishPrintTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (orderHuaDishPrintTypeIv == null) {
        break missingId;
      }

      id = R.id.overTimeDishNoPrintIv;
      ItemTitleView overTimeDishNoPrintIv = ViewBindings.findChildViewById(rootView, id);
      if (overTimeDishNoPrintIv == null) {
        break missingId;
      }

      id = R.id.posHuaDishSyncToKdsIv;
      ItemTitleView posHuaDishSyncToKdsIv = ViewBindings.findChildViewById(rootView, id);
      if (posHuaDishSyncToKdsIv == null) {
        break missingId;
      }

      // The second plain TextView; like globalSettingTitleTv, it is checked with the same
      // break-on-null pattern as the ItemTitleView rows.
      id = R.id.printSetting;
      TextView printSetting = ViewBindings.findChildViewById(rootView, id);
      if (printSetting == null) {
        break missingId;
      }

      id = R.id.printWitchIv;
      ItemTitleView printWitchIv = ViewBindings.findChildViewById(rootView, id);
      if (printWitchIv == null) {
        break missingId;
      }

      id = R.id.setUSBPrinterGlobalIv;
      ItemTitleView setUSBPrinterGlobalIv = ViewBindings.findChildViewById(rootView, id);
      if (setUSBPrinterGlobalIv == null) {
        break missingId;
      }

      id = R.id.ticketBmpPrintIv;
      ItemTitleView ticketBmpPrintIv = ViewBindings.findChildViewById(rootView, id);
      if (ticketBmpPrintIv == null) {
        break missingId;
      }

      id = R.id.waiMaiPrintTicketsIv;
      ItemTitleView waiMaiPrintTicketsIv = ViewBindings.findChildViewById(rootView, id);
      if (waiMaiPrintTicketsIv == null) {
        break missingId;
      }

      // Last check; reaching the return below means all seventeen lookups produced non-null views.
      id = R.id.waitCallDishEnableHuaDishIv;
      ItemTitleView waitCallDishEnableHuaDishIv = ViewBindings.findChildViewById(rootView, id);
      if (waitCallDishEnableHuaDishIv == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child is found, and a root of another
      // class throws ClassCastException here. A root that is not a ViewGroup never gets this far,
      // because findChildViewById returns null for it and the first check breaks out.
      return new ViewGlobalSettingInfoBinding((ConstraintLayout) rootView, bitmapPrintIv,
          completeSwitchModelSettingTv, dishCompletionPrintCountIv, displayThirdProductSettingTv,
          globalSettingTitleTv, huaDishSecondConfirmIv, noComfirmDishDisplayIv, orderDisplayRangeIv,
          orderHuaDishPrintTypeIv, overTimeDishNoPrintIv, posHuaDishSyncToKdsIv, printSetting,
          printWitchIv, setUSBPrinterGlobalIv, ticketBmpPrintIv, waiMaiPrintTicketsIv,
          waitCallDishEnableHuaDishIv);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message ends in
    // id/printWitchIv when that view is missing. The exception is not caught here and reaches the
    // caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
