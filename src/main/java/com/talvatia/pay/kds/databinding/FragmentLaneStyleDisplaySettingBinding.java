/*
 * Binds the views of the fragment_lane_style_display_setting layout to typed fields, eleven of
 * them ItemTitleView instances from the settings UI package. inflate builds the view tree from
 * that resource and passes its root to bind. bind looks up twenty-one required children one by one
 * and throws on the first missing id; otherwise it builds a single instance holding them with the
 * ConstraintLayout root. All fields are final, so each reference set by bind stays fixed for the
 * life of the instance.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView;

public final class FragmentLaneStyleDisplaySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so only TextView methods are available on it; the layout's view with
   * this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView backImageView;

  /**
   * ItemTitleView is looked up like any platform view; if the view with this id has another class,
   * the assignment in bind throws ClassCastException instead of storing null.
   */
  @NonNull
  public final ItemTitleView bottomFrontSizeMv;

  @NonNull
  public final CardView bottomView;

  @NonNull
  public final ItemTitleView dishFrontSizeMv;

  /**
   * Only a layout guide, but still required: a layout without this id makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ItemTitleView laneTemplateTypeTv;

  @NonNull
  public final ItemTitleView pkgNameFrontSizeMv;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final TextView reStoreBtn;

  @NonNull
  public final ItemTitleView remarkContentMv;

  @NonNull
  public final ItemTitleView remarkDisplayStyleMv;

  @NonNull
  public final ItemTitleView remarkFrontColorMv;

  @NonNull
  public final ItemTitleView remarkFrontSizeMv;

  @NonNull
  public final ItemTitleView remarkTagTypeMv;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final ItemTitleView showPkgDishEndbleMv;

  /**
   * title1, title2 and title3 are separate required fields; dropping any one of them from the
   * layout breaks bind.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final ItemTitleView titleNameFrontSizeMv;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Private: bind is the only caller, and it passes each view only after checking it is non-null.
   */
  private FragmentLaneStyleDisplaySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backImageView, @NonNull ItemTitleView bottomFrontSizeMv,
      @NonNull CardView bottomView, @NonNull ItemTitleView dishFrontSizeMv,
      @NonNull Guideline guideline, @NonNull ItemTitleView laneTemplateTypeTv,
      @NonNull ItemTitleView pkgNameFrontSizeMv, @NonNull ImageView previewIv,
      @NonNull TextView reStoreBtn, @NonNull ItemTitleView remarkContentMv,
      @NonNull ItemTitleView remarkDisplayStyleMv, @NonNull ItemTitleView remarkFrontColorMv,
      @NonNull ItemTitleView remarkFrontSizeMv, @NonNull ItemTitleView remarkTagTypeMv,
      @NonNull TextView saveBtn, @NonNull ItemTitleView showPkgDishEndbleMv,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull ItemTitleView titleNameFrontSizeMv, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bottomFrontSizeMv = bottomFrontSizeMv;
    this.bottomView = bottomView;
    this.dishFrontSizeMv = dishFrontSizeMv;
    this.guideline = guideline;
    this.laneTemplateTypeTv = laneTemplateTypeTv;
    this.pkgNameFrontSizeMv = pkgNameFrontSizeMv;
    this.previewIv = previewIv;
    this.reStoreBtn = reStoreBtn;
    this.remarkContentMv = remarkContentMv;
    this.remarkDisplayStyleMv = remarkDisplayStyleMv;
    this.remarkFrontColorMv = remarkFrontColorMv;
    this.remarkFrontSizeMv = remarkFrontSizeMv;
    this.remarkTagTypeMv = remarkTagTypeMv;
    this.saveBtn = saveBtn;
    this.showPkgDishEndbleMv = showPkgDishEndbleMv;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.titleNameFrontSizeMv = titleNameFrontSizeMv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaneStyleDisplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaneStyleDisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the new root, not the parent; attaching is done by
    // hand below once the parent has supplied layout params.
    View root = inflater.inflate(R.layout.fragment_lane_style_display_setting, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaneStyleDisplaySettingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and lands on the error path; id is set
    // before each lookup, so it always names the most recent one.
    missingId: {
      // Lookups run in the same order as the fields, so when several views are absent the error
      // names whichever comes first here, such as backImageView before topBar.
      id = R.id.backImageView;
      TextView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bottomFrontSizeMv;
      ItemTitleView bottomFrontSizeMv = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrontSizeMv == null) {
        break missingId;
      }

      id = R.id.bottomView;
      CardView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.dishFrontSizeMv;
      ItemTitleView dishFrontSizeMv = ViewBindings.findChildViewById(rootView, id);
      if (dishFrontSizeMv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.laneTemplateTypeTv;
      ItemTitleView laneTemplateTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (laneTemplateTypeTv == null) {
        break missingId;
      }

      id = R.id.pkgNameFrontSizeMv;
      ItemTitleView pkgNameFrontSizeMv = ViewBindings.findChildViewById(rootView, id);
      if (pkgNameFrontSizeMv == null) {
        break missingId;
      }

      id = R.id.previewIv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.reStoreBtn;
      TextView reStoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (reStoreBtn == null) {
        break missingId;
      }

      id = R.id.remarkContentMv;
      ItemTitleView remarkContentMv = ViewBindings.findChildViewById(rootView, id);
      if (remarkContentMv == null) {
        break missingId;
      }

      id = R.id.remarkDisplayStyleMv;
      ItemTitleView remarkDisplayStyleMv = ViewBindings.findChildViewById(rootView, id);
      if (remarkDisplayStyleMv == null) {
        break missingId;
      }

      id = R.id.remarkFrontColorMv;
      ItemTitleView remarkFrontColorMv = ViewBindings.findChildViewById(rootView, id);
      if (remarkFrontColorMv == null) {
        break missingId;
      }

      id = R.id.remarkFrontSizeMv;
      ItemTitleView remarkFrontSizeMv = ViewBindings.findChildViewById(rootView, id);
      if (remarkFrontSizeMv == null) {
        break missingId;
      }

      id = R.id.remarkTagTypeMv;
      ItemTitleView remarkTagTypeMv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTagTypeMv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.showPkgDishEndbleMv;
      ItemTitleView showPkgDishEndbleMv = ViewBindings.findChildViewById(rootView, id);
      if (showPkgDishEndbleMv == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.titleNameFrontSizeMv;
      ItemTitleView titleNameFrontSizeMv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameFrontSizeMv == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the cast throws ClassCastException if
      // the root view is not a ConstraintLayout.
      return new FragmentLaneStyleDisplaySettingBinding((ConstraintLayout) rootView, backImageView,
          bottomFrontSizeMv, bottomView, dishFrontSizeMv, guideline, laneTemplateTypeTv,
          pkgNameFrontSizeMv, previewIv, reStoreBtn, remarkContentMv, remarkDisplayStyleMv,
          remarkFrontColorMv, remarkFrontSizeMv, remarkTagTypeMv, saveBtn, showPkgDishEndbleMv,
          title1, title2, title3, titleNameFrontSizeMv, topBar);
    }
    // Example: if every view through title1 is found but title2 is missing, id equals R.id.title2
    // and the exception message ends with its full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only resource or inflation exceptions
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
