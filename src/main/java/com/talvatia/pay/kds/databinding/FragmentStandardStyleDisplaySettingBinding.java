/*
 * Exposes the seventeen ID'd views of the fragment_standard_style_display_setting layout, whose
 * root is a ConstraintLayout. Seven of them are ItemTitleView instances, and the rest are standard
 * widgets, a CardView and a Guideline. inflate creates the tree and passes its root to bind. bind
 * finds every view in a fixed order and aborts at the first absence with a NullPointerException
 * naming it. Because the constructor is private and fed only by bind, every field of an instance
 * refers to a real view in that one tree.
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

public final class FragmentStandardStyleDisplaySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backImageView;

  @NonNull
  public final CardView bottomView;

  @NonNull
  public final ItemTitleView customColumnCountMv;

  @NonNull
  public final ItemTitleView displayTableNmMv;

  @NonNull
  public final ItemTitleView focusRemarkMv;

  /**
   * A Guideline is a ConstraintLayout helper that only positions other views. It is still held
   * here, and bind fails if the layout lacks this ID.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ItemTitleView hideEmptySortMv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final ImageView reviewIv;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final ItemTitleView selftAdaptionMv;

  @NonNull
  public final ItemTitleView showModelTypeMv;

  @NonNull
  public final ItemTitleView standardCardSizeMv;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Only assigns fields, and relies on bind for every null check. Many parameters share a type,
   * for example seven ItemTitleView and five TextView, so the order here must match the argument
   * list in bind, or views would be stored in the wrong fields without any compile error.
   */
  private FragmentStandardStyleDisplaySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backImageView, @NonNull CardView bottomView,
      @NonNull ItemTitleView customColumnCountMv, @NonNull ItemTitleView displayTableNmMv,
      @NonNull ItemTitleView focusRemarkMv, @NonNull Guideline guideline,
      @NonNull ItemTitleView hideEmptySortMv, @NonNull TextView hintTv,
      @NonNull ImageView previewIv, @NonNull ImageView reviewIv, @NonNull TextView saveBtn,
      @NonNull ItemTitleView selftAdaptionMv, @NonNull ItemTitleView showModelTypeMv,
      @NonNull ItemTitleView standardCardSizeMv, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bottomView = bottomView;
    this.customColumnCountMv = customColumnCountMv;
    this.displayTableNmMv = displayTableNmMv;
    this.focusRemarkMv = focusRemarkMv;
    this.guideline = guideline;
    this.hideEmptySortMv = hideEmptySortMv;
    this.hintTv = hintTv;
    this.previewIv = previewIv;
    this.reviewIv = reviewIv;
    this.saveBtn = saveBtn;
    this.selftAdaptionMv = selftAdaptionMv;
    this.showModelTypeMv = showModelTypeMv;
    this.standardCardSizeMv = standardCardSizeMv;
    this.title1 = title1;
    this.title2 = title2;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandardStyleDisplaySettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandardStyleDisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // parent. That is the view bind must receive for its lookups and its final cast. Attaching is
    // a separate addView call, made only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_standard_style_display_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandardStyleDisplaySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seventeen steps sets id and then searches for it, breaking out on null. On exit
    // from the block, id therefore names the earliest missing view in this order. For instance, if
    // hintTv and title2 were both missing, only hintTv would be reported, because the search stops
    // before title2.
    missingId: {
      id = R.id.backImageView;
      TextView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      CardView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.customColumnCountMv;
      ItemTitleView customColumnCountMv = ViewBindings.findChildViewById(rootView, id);
      if (customColumnCountMv == null) {
        break missingId;
      }

      id = R.id.displayTableNmMv;
      ItemTitleView displayTableNmMv = ViewBindings.findChildViewById(rootView, id);
      if (displayTableNmMv == null) {
        break missingId;
      }

      id = R.id.focusRemarkMv;
      ItemTitleView focusRemarkMv = ViewBindings.findChildViewById(rootView, id);
      if (focusRemarkMv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hideEmptySortMv;
      ItemTitleView hideEmptySortMv = ViewBindings.findChildViewById(rootView, id);
      if (hideEmptySortMv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.previewIv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.reviewIv;
      ImageView reviewIv = ViewBindings.findChildViewById(rootView, id);
      if (reviewIv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.selftAdaptionMv;
      ItemTitleView selftAdaptionMv = ViewBindings.findChildViewById(rootView, id);
      if (selftAdaptionMv == null) {
        break missingId;
      }

      id = R.id.showModelTypeMv;
      ItemTitleView showModelTypeMv = ViewBindings.findChildViewById(rootView, id);
      if (showModelTypeMv == null) {
        break missingId;
      }

      id = R.id.standardCardSizeMv;
      ItemTitleView standardCardSizeMv = ViewBindings.findChildViewById(rootView, id);
      if (standardCardSizeMv == null) {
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

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Runs only after all seventeen views are found. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentStandardStyleDisplaySettingBinding((ConstraintLayout) rootView,
          backImageView, bottomView, customColumnCountMv, displayTableNmMv, focusRemarkMv,
          guideline, hideEmptySortMv, hintTv, previewIv, reviewIv, saveBtn, selftAdaptionMv,
          showModelTypeMv, standardCardSizeMv, title1, title2, topBar);
    }
    // Resolves the stored id to a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
