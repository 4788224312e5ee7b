/*
 * Binds the tranfer_dish_status layout to typed fields so callers reach its views without repeated
 * findViewById calls. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up 52 descendant views in a fixed order and calls the private constructor only once every
 * lookup has succeeded. kitchenView is the one exception to plain references: it is wrapped in a
 * nested LyKitchenTopBarBinding. The only state is the final fields set once by the constructor,
 * and getRoot exposes the RelativeLayout that contains all of them.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.DishScreenCheck;
import com.talvatia.pay.kds.views.OrderDisplayRangeTextView;
import com.talvatia.pay.kds.views.ProductSortTextView;
import com.talvatia.pay.kds.views.SelectAreaText;
import com.talvatia.pay.kds.views.SettingMenuView;

/**
 * Implements ViewBinding so code written against the interface can ask for the root view. The
 * constructor is private and only bind calls it, so every public field has been checked non-null
 * before an instance exists.
 */
public final class TranferDishStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete RelativeLayout type; the cast at
   * the end of bind is what guarantees that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DishScreenCheck addDishScreenCk;

  @NonNull
  public final DishScreenCheck allDishScreenCk;

  @NonNull
  public final FrameLayout containerLl;

  @NonNull
  public final DishScreenCheck cuiDishScreenCk;

  @NonNull
  public final LinearLayout dishScreenLL;

  @NonNull
  public final TextView dishStateCompleteTv;

  @NonNull
  public final ConstraintLayout dishStateLl;

  @NonNull
  public final ImageView dishStateMakeIv;

  @NonNull
  public final LinearLayout dishStateMakeLL;

  @NonNull
  public final RelativeLayout dishStateMakeSwitch;

  @NonNull
  public final TextView dishStateMakeTv;

  @NonNull
  public final ImageView dishStatePeiIv;

  @NonNull
  public final LinearLayout dishStatePeiLl;

  @NonNull
  public final RelativeLayout dishStatePeiSwitch;

  @NonNull
  public final TextView dishStatePeiTv;

  @NonNull
  public final TextView dishStateStartTv;

  @NonNull
  public final LinearLayout dishStateTranferLL;

  @NonNull
  public final TextView dishStateTranferTv;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final FrameLayout expandLL;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final FrameLayout kitchenLl;

  /**
   * Holds a nested binding rather than a View. Reach the included layout's root through its
   * getRoot and its children through its own fields.
   */
  @NonNull
  public final LyKitchenTopBarBinding kitchenView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of the views it references inside its ConstraintLayout parent.
   */
  @NonNull
  public final Group orderCountGp;

  @NonNull
  public final OrderDisplayRangeTextView orderDisplayRangeTv;

  /**
   * This field and the two after it are filled from snake_case ids such as R.id.order_num_tang_tv,
   * unlike most fields. Renaming either side means editing both the layout id and the matching
   * lookup in bind.
   */
  @NonNull
  public final TextView orderNumTangTv;

  @NonNull
  public final TextView orderNumWdTv;

  @NonNull
  public final TextView orderNumWmTv;

  @NonNull
  public final DishScreenCheck overTmDishScreenCk;

  @NonNull
  public final LinearLayout rightContainerLl;

  @NonNull
  public final ConstraintLayout screenCl;

  /**
   * These four fields are typed only as TextView, so they expose TextView methods whatever
   * subclass the layout declares. Their ids are also snake_case in bind.
   */
  @NonNull
  public final TextView screenOrderTypeAllCb;

  @NonNull
  public final TextView screenOrderTypeTangCb;

  @NonNull
  public final TextView screenOrderTypeWdCb;

  @NonNull
  public final TextView screenOrderTypeWmCb;

  @NonNull
  public final FrameLayout searchFl1;

  @NonNull
  public final FrameLayout searchFl2;

  @NonNull
  public final SelectAreaText selectAreaBtn;

  @NonNull
  public final SettingMenuView settingView;

  /**
   * showTypeDishBtn and showTypeOrderBtn are held separately from showTypeGp, so a caller can
   * check a button directly or listen on the RadioGroup instead.
   */
  @NonNull
  public final RadioButton showTypeDishBtn;

  @NonNull
  public final RadioGroup showTypeGp;

  @NonNull
  public final RadioButton showTypeOrderBtn;

  @NonNull
  public final ProductSortTextView sortTextView;

  @NonNull
  public final LinearLayout startLL;

  /**
   * TextClock refreshes its own text with the current time; nothing in this class drives it.
   */
  @NonNull
  public final TextClock textClock1;

  @NonNull
  public final FrameLayout textClockRl;

  @NonNull
  public final TextView totalPeiCountTv;

  @NonNull
  public final TextView totalWaitMakeCountTv;

  @NonNull
  public final TextView totalWaitTranferCountTv;

  @NonNull
  public final DishScreenCheck waitDishScreenCk;

  @NonNull
  public final TextView waitStartCountTv;

  @NonNull
  public final LinearLayout workStateLl;

  /**
   * The parameter order matches the field order and the argument list in bind. Many parameters
   * share a type, so swapping two TextView arguments would still compile but bind the wrong views.
   * Adding a view means adding a field, a parameter, an assignment, a lookup in bind and an
   * argument, each in the same position.
   */
  private TranferDishStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull DishScreenCheck addDishScreenCk, @NonNull DishScreenCheck allDishScreenCk,
      @NonNull FrameLayout containerLl, @NonNull DishScreenCheck cuiDishScreenCk,
      @NonNull LinearLayout dishScreenLL, @NonNull TextView dishStateCompleteTv,
      @NonNull ConstraintLayout dishStateLl, @NonNull ImageView dishStateMakeIv,
      @NonNull LinearLayout dishStateMakeLL, @NonNull RelativeLayout dishStateMakeSwitch,
      @NonNull TextView dishStateMakeTv, @NonNull ImageView dishStatePeiIv,
      @NonNull LinearLayout dishStatePeiLl, @NonNull RelativeLayout dishStatePeiSwitch,
      @NonNull TextView dishStatePeiTv, @NonNull TextView dishStateStartTv,
      @NonNull LinearLayout dishStateTranferLL, @NonNull TextView dishStateTranferTv,
      @NonNull ImageView expandIv, @NonNull FrameLayout expandLL, @NonNull TextView expandTv,
      @NonNull FrameLayout kitchenLl, @NonNull LyKitchenTopBarBinding kitchenView,
      @NonNull Group orderCountGp, @NonNull OrderDisplayRangeTextView orderDisplayRangeTv,
      @NonNull TextView orderNumTangTv, @NonNull TextView orderNumWdTv,
      @NonNull TextView orderNumWmTv, @NonNull DishScreenCheck overTmDishScreenCk,
      @NonNull LinearLayout rightContainerLl, @NonNull ConstraintLayout screenCl,
      @NonNull TextView screenOrderTypeAllCb, @NonNull TextView screenOrderTypeTangCb,
      @NonNull TextView screenOrderTypeWdCb, @NonNull TextView screenOrderTypeWmCb,
      @NonNull FrameLayout searchFl1, @NonNull FrameLayout searchFl2,
      @NonNull SelectAreaText selectAreaBtn, @NonNull SettingMenuView settingView,
      @NonNull RadioButton showTypeDishBtn, @NonNull RadioGroup showTypeGp,
      @NonNull RadioButton showTypeOrderBtn, @NonNull ProductSortTextView sortTextView,
      @NonNull LinearLayout startLL, @NonNull TextClock textClock1,
      @NonNull FrameLayout textClockRl, @NonNull TextView totalPeiCountTv,
      @NonNull TextView totalWaitMakeCountTv, @NonNull TextView totalWaitTranferCountTv,
      @NonNull DishScreenCheck waitDishScreenCk, @NonNull TextView waitStartCountTv,
      @NonNull LinearLayout workStateLl) {
    // Plain assignments with no checks. The fields are final, so a binding stays tied to the one
    // view tree it was built from.
    this.rootView = rootView;
    this.addDishScreenCk = addDishScreenCk;
    this.allDishScreenCk = allDishScreenCk;
    this.containerLl = containerLl;
    this.cuiDishScreenCk = cuiDishScreenCk;
    this.dishScreenLL = dishScreenLL;
    this.dishStateCompleteTv = dishStateCompleteTv;
    this.dishStateLl = dishStateLl;
    this.dishStateMakeIv = dishStateMakeIv;
    this.dishStateMakeLL = dishStateMakeLL;
    this.dishStateMakeSwitch = dishStateMakeSwitch;
    this.dishStateMakeTv = dishStateMakeTv;
    this.dishStatePeiIv = dishStatePeiIv;
    this.dishStatePeiLl = dishStatePeiLl;
    this.dishStatePeiSwitch = dishStatePeiSwitch;
    this.dishStatePeiTv = dishStatePeiTv;
    this.dishStateStartTv = dishStateStartTv;
    this.dishStateTranferLL = dishStateTranferLL;
    this.dishStateTranferTv = dishStateTranferTv;
    this.expandIv = expandIv;
    this.expandLL = expandLL;
    this.expandTv = expandTv;
    this.kitchenLl = kitchenLl;
    this.kitchenView = kitchenView;
    this.orderCountGp = orderCountGp;
    this.orderDisplayRangeTv = orderDisplayRangeTv;
    this.orderNumTangTv = orderNumTangTv;
    this.orderNumWdTv = orderNumWdTv;
    this.orderNumWmTv = orderNumWmTv;
    this.overTmDishScreenCk = overTmDishScreenCk;
    this.rightContainerLl = rightContainerLl;
    this.screenCl = screenCl;
    this.screenOrderTypeAllCb = screenOrderTypeAllCb;
    this.screenOrderTypeTangCb = screenOrderTypeTangCb;
    this.screenOrderTypeWdCb = screenOrderTypeWdCb;
    this.screenOrderTypeWmCb = screenOrderTypeWmCb;
    this.searchFl1 = searchFl1;
    this.searchFl2 = searchFl2;
    this.selectAreaBtn = selectAreaBtn;
    this.settingView = settingView;
    this.showTypeDishBtn = showTypeDishBtn;
    this.showTypeGp = showTypeGp;
    this.showTypeOrderBtn = showTypeOrderBtn;
    this.sortTextView = sortTextView;
    this.startLL = startLL;
    this.textClock1 = textClock1;
    this.textClockRl = textClockRl;
    this.totalPeiCountTv = totalPeiCountTv;
    this.totalWaitMakeCountTv = totalWaitMakeCountTv;
    this.totalWaitTranferCountTv = totalWaitTranferCountTv;
    this.waitDishScreenCk = waitDishScreenCk;
    this.waitStartCountTv = waitStartCountTv;
    this.workStateLl = workStateLl;
  }

  /**
   * Returns the outermost view of the layout. This is the view to pass to setContentView or to add
   * to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no LayoutParams from a parent, and the
   * caller must place the root in the hierarchy itself.
   */
  @NonNull
  public static TranferDishStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller supply a parent for LayoutParams and choose whether the root is added to it. The
   * result is always the binding, never the parent.
   */
  @NonNull
  public static TranferDishStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. With false, LayoutInflater returns
    // the layout's own root rather than the parent, which bind needs. It still uses parent to
    // build the root's LayoutParams.
    View root = inflater.inflate(R.layout.tranfer_dish_status, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true; otherwise addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the root is already
    // attached to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts a root that has already been inflated, for example from a list item or a fragment
   * view. It either returns a fully populated binding or throws; it never returns a partly filled
   * one.
   */
  @NonNull
  public static TranferDishStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every null check breaks out of this labeled block. The success path returns from inside it,
    // so the code after the block runs only when a view is missing. For example, if expandIv were
    // absent, the first 18 lookups would succeed and the break would leave id equal to
    // R.id.expandIv.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still names the view that
      // failed. This is also why the reported view is the first missing one in this order, not
      // every missing one.
      id = R.id.addDishScreenCk;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. Its generic result is cast to the local variable's type at this assignment, so a
      // view of an unexpected class fails with ClassCastException here rather than producing null.
      DishScreenCheck addDishScreenCk = ViewBindings.findChildViewById(rootView, id);
      if (addDishScreenCk == null) {
        break missingId;
      }

      id = R.id.allDishScreenCk;
      DishScreenCheck allDishScreenCk = ViewBindings.findChildViewById(rootView, id);
      if (allDishScreenCk == null) {
        break missingId;
      }

      id = R.id.containerLl;
      FrameLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.cuiDishScreenCk;
      DishScreenCheck cuiDishScreenCk = ViewBindings.findChildViewById(rootView, id);
      if (cuiDishScreenCk == null) {
        break missingId;
      }

      id = R.id.dishScreenLL;
      LinearLayout dishScreenLL = ViewBindings.findChildViewById(rootView, id);
      if (dishScreenLL == null) {
        break missingId;
      }

      id = R.id.dishStateCompleteTv;
      TextView dishStateCompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (dishStateCompleteTv == null) {
        break missingId;
      }

      id = R.id.dishStateLl;
      ConstraintLayout dishStateLl = ViewBindings.findChildViewById(rootView, id);
      if (dishStateLl == null) {
        break missingId;
      }

      id = R.id.dishStateMakeIv;
      ImageView dishStateMakeIv = ViewBindings.findChildViewById(rootView, id);
      if (dishStateMakeIv == null) {
        break missingId;
      }

      id = R.id.dishStateMakeLL;
      LinearLayout dishStateMakeLL = ViewBindings.findChildViewById(rootView, id);
      if (dishStateMakeLL == null) {
        break missingId;
      }

      id = R.id.dishStateMakeSwitch;
      RelativeLayout dishStateMakeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dishStateMakeSwitch == null) {
        break missingId;
      }

      id = R.id.dishStateMakeTv;
      TextView dishStateMakeTv = ViewBindings.findChildViewById(rootView, id);
      if (dishStateMakeTv == null) {
        break missingId;
      }

      id = R.id.dishStatePeiIv;
      ImageView dishStatePeiIv = ViewBindings.findChildViewById(rootView, id);
      if (dishStatePeiIv == null) {
        break missingId;
      }

      id = R.id.dishStatePeiLl;
      LinearLayout dishStatePeiLl = ViewBindings.findChildViewById(rootView, id);
      if (dishStatePeiLl == null) {
        break missingId;
      }

      id = R.id.dishStatePeiSwitch;
      RelativeLayout dishStatePeiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dishStatePeiSwitch == null) {
        break missingId;
      }

      id = R.id.dishStatePeiTv;
      TextView dishStatePeiTv = ViewBindings.findChildViewById(rootView, id);
      if (dishStatePeiTv == null) {
        break missingId;
      }

      id = R.id.dishStateStartTv;
      TextView dishStateStartTv = ViewBindings.findChildViewById(rootView, id);
      if (dishStateStartTv == null) {
        break missingId;
      }

      id = R.id.dishStateTranferLL;
      LinearLayout dishStateTranferLL = ViewBindings.findChildViewById(rootView, id);
      if (dishStateTranferLL == null) {
        break missingId;
      }

      id = R.id.dishStateTranferTv;
      TextView dishStateTranferTv = ViewBindings.findChildViewById(rootView, id);
      if (dishStateTranferTv == null) {
        break missingId;
      }

      id = R.id.expandIv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.expandLL;
      FrameLayout expandLL = ViewBindings.findChildViewById(rootView, id);
      if (expandLL == null) {
        break missingId;
      }

      id = R.id.expandTv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.kitchenLl;
      FrameLayout kitchenLl = ViewBindings.findChildViewById(rootView, id);
      if (kitchenLl == null) {
        break missingId;
      }

      id = R.id.kitchenView;
      // Looked up as a plain View because it is handed straight to the nested binding below, not
      // stored directly.
      View kitchenView = ViewBindings.findChildViewById(rootView, id);
      if (kitchenView == null) {
        break missingId;
      }
      // LyKitchenTopBarBinding.bind resolves the included layout's own children. Any exception it
      // throws is not caught here and propagates out of this bind.
      LyKitchenTopBarBinding binding_kitchenView = LyKitchenTopBarBinding.bind(kitchenView);

      // Group extends View, so it is found by id like any other child even though it only
      // references other views.
      id = R.id.orderCountGp;
      Group orderCountGp = ViewBindings.findChildViewById(rootView, id);
      if (orderCountGp == null) {
        break missingId;
      }

      id = R.id.orderDisplayRangeTv;
      OrderDisplayRangeTextView orderDisplayRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDisplayRangeTv == null) {
        break missingId;
      }

      // The ids from here through R.id.order_num_wm_tv are snake_case, while the fields they fill
      // are camelCase.
      id = R.id.order_num_tang_tv;
      TextView orderNumTangTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTangTv == null) {
        break missingId;
      }

      id = R.id.order_num_wd_tv;
      TextView orderNumWdTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumWdTv == null) {
        break missingId;
      }

      id = R.id.order_num_wm_tv;
      TextView orderNumWmTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumWmTv == null) {
        break missingId;
      }

      id = R.id.overTmDishScreenCk;
      DishScreenCheck overTmDishScreenCk = ViewBindings.findChildViewById(rootView, id);
      if (overTmDishScreenCk == null) {
        break missingId;
      }

      id = R.id.rightContainerLl;
      LinearLayout rightContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (rightContainerLl == null) {
        break missingId;
      }

      id = R.id.screenCl;
      ConstraintLayout screenCl = ViewBindings.findChildViewById(rootView, id);
      if (screenCl == null) {
        break missingId;
      }

      // Another snake_case group: these four ids fill the screenOrderType fields.
      id = R.id.screen_order_type_all_cb;
      TextView screenOrderTypeAllCb = ViewBindings.findChildViewById(rootView, id);
      if (screenOrderTypeAllCb == null) {
        break missingId;
      }

      id = R.id.screen_order_type_tang_cb;
      TextView screenOrderTypeTangCb = ViewBindings.findChildViewById(rootView, id);
      if (screenOrderTypeTangCb == null) {
        break missingId;
      }

      id = R.id.screen_order_type_wd_cb;
      TextView screenOrderTypeWdCb = ViewBindings.findChildViewById(rootView, id);
      if (screenOrderTypeWdCb == null) {
        break missingId;
      }

      id = R.id.screen_order_type_wm_cb;
      TextView screenOrderTypeWmCb = ViewBindings.findChildViewById(rootView, id);
      if (screenOrderTypeWmCb == null) {
        break missingId;
      }

      id = R.id.searchFl1;
      FrameLayout searchFl1 = ViewBindings.findChildViewById(rootView, id);
      if (searchFl1 == null) {
        break missingId;
      }

      id = R.id.searchFl2;
      FrameLayout searchFl2 = ViewBindings.findChildViewById(rootView, id);
      if (searchFl2 == null) {
        break missingId;
      }

      id = R.id.selectAreaBtn;
      SelectAreaText selectAreaBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaBtn == null) {
        break missingId;
      }

      id = R.id.settingView;
      SettingMenuView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.showTypeDishBtn;
      RadioButton showTypeDishBtn = ViewBindings.findChildViewById(rootView, id);
      if (showTypeDishBtn == null) {
        break missingId;
      }

      id = R.id.showTypeGp;
      RadioGroup showTypeGp = ViewBindings.findChildViewById(rootView, id);
      if (showTypeGp == null) {
        break missingId;
      }

      id = R.id.showTypeOrderBtn;
      RadioButton showTypeOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (showTypeOrderBtn == null) {
        break missingId;
      }

      id = R.id.sortTextView;
      ProductSortTextView sortTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortTextView == null) {
        break missingId;
      }

      id = R.id.startLL;
      LinearLayout startLL = ViewBindings.findChildViewById(rootView, id);
      if (startLL == null) {
        break missingId;
      }

      id = R.id.textClock1;
      TextClock textClock1 = ViewBindings.findChildViewById(rootView, id);
      if (textClock1 == null) {
        break missingId;
      }

      id = R.id.textClockRl;
      FrameLayout textClockRl = ViewBindings.findChildViewById(rootView, id);
      if (textClockRl == null) {
        break missingId;
      }

      id = R.id.totalPeiCountTv;
      TextView totalPeiCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPeiCountTv == null) {
        break missingId;
      }

      id = R.id.totalWaitMakeCountTv;
      TextView totalWaitMakeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalWaitMakeCountTv == null) {
        break missingId;
      }

      id = R.id.totalWaitTranferCountTv;
      TextView totalWaitTranferCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalWaitTranferCountTv == null) {
        break missingId;
      }

      id = R.id.waitDishScreenCk;
      DishScreenCheck waitDishScreenCk = ViewBindings.findChildViewById(rootView, id);
      if (waitDishScreenCk == null) {
        break missingId;
      }

      id = R.id.waitStartCountTv;
      TextView waitStartCountTv = ViewBindings.findChildViewById(rootView, id);
      if (waitStartCountTv == null) {
        break missingId;
      }

      id = R.id.workStateLl;
      LinearLayout workStateLl = ViewBindings.findChildViewById(rootView, id);
      if (workStateLl == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all 52 lookups succeed. A layout whose root
      // is another type would fail here with ClassCastException. The argument passed for
      // kitchenView is the nested binding, binding_kitchenView, not the raw View.
      return new TranferDishStatusBinding((RelativeLayout) rootView, addDishScreenCk,
          allDishScreenCk, containerLl, cuiDishScreenCk, dishScreenLL, dishStateCompleteTv,
          dishStateLl, dishStateMakeIv, dishStateMakeLL, dishStateMakeSwitch, dishStateMakeTv,
          dishStatePeiIv, dishStatePeiLl, dishStatePeiSwitch, dishStatePeiTv, dishStateStartTv,
          dishStateTranferLL, dishStateTranferTv, expandIv, expandLL, expandTv, kitchenLl,
          binding_kitchenView, orderCountGp, orderDisplayRangeTv, orderNumTangTv, orderNumWdTv,
          orderNumWmTv, overTmDishScreenCk, rightContainerLl, screenCl, screenOrderTypeAllCb,
          screenOrderTypeTangCb, screenOrderTypeWdCb, screenOrderTypeWmCb, searchFl1, searchFl2,
          selectAreaBtn, settingView, showTypeDishBtn, showTypeGp, showTypeOrderBtn, sortTextView,
          startLL, textClock1, textClockRl, totalPeiCountTv, totalWaitMakeCountTv,
          totalWaitTranferCountTv, waitDishScreenCk, waitStartCountTv, workStateLl);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName
    // returns the full package:type/entry name, for example one ending in :id/expandIv, which
    // makes the message point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately at bind time with the resource name, rather than leaving a null field to
    // surface later as an unexplained crash when that field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
