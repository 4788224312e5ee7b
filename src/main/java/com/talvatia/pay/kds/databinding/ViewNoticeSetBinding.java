/*
 * Binds the view_notice_set layout, rooted at a LinearLayout, and exposes eleven descendants:
 * three Switches, two AppCompatSpinners, four RelativeLayouts and two TextViews. inflate creates
 * the hierarchy from the layout resource and delegates to bind. bind locates each child by id in
 * field order and gives up at the first one absent, throwing a NullPointerException that names
 * that id. Nothing here sets listeners, adapters or checked state, so callers see whatever state
 * the inflated XML produced and must wire behaviour themselves after obtaining the binding.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ViewNoticeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three Switch fields hold no listener when bind returns. Toggling them does nothing until a
   * caller registers one.
   */
  @NonNull
  public final Switch appNoticeSw;

  @NonNull
  public final RelativeLayout appNoticeView;

  @NonNull
  public final TextView noticeTitleTv;

  @NonNull
  public final Switch openSw;

  /**
   * The spinner comes back without an adapter set by this class, so its entries and selection
   * depend on the XML and on later caller code.
   */
  @NonNull
  public final AppCompatSpinner overTimeSp;

  @NonNull
  public final RelativeLayout overTimeView;

  @NonNull
  public final AppCompatSpinner voiceCountSp;

  @NonNull
  public final RelativeLayout voiceCountView;

  @NonNull
  public final Switch voiceSw;

  @NonNull
  public final TextView voiceTitleTv;

  @NonNull
  public final RelativeLayout voiceView;

  /**
   * Private, so every field is filled only after the lookups in bind have all succeeded.
   */
  private ViewNoticeSetBinding(@NonNull LinearLayout rootView, @NonNull Switch appNoticeSw,
      @NonNull RelativeLayout appNoticeView, @NonNull TextView noticeTitleTv,
      @NonNull Switch openSw, @NonNull AppCompatSpinner overTimeSp,
      @NonNull RelativeLayout overTimeView, @NonNull AppCompatSpinner voiceCountSp,
      @NonNull RelativeLayout voiceCountView, @NonNull Switch voiceSw,
      @NonNull TextView voiceTitleTv, @NonNull RelativeLayout voiceView) {
    this.rootView = rootView;
    this.appNoticeSw = appNoticeSw;
    this.appNoticeView = appNoticeView;
    this.noticeTitleTv = noticeTitleTv;
    this.openSw = openSw;
    this.overTimeSp = overTimeSp;
    this.overTimeView = overTimeView;
    this.voiceCountSp = voiceCountSp;
    this.voiceCountView = voiceCountView;
    this.voiceSw = voiceSw;
    this.voiceTitleTv = voiceTitleTv;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the XML root are dropped until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done separately
    // below, and a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_notice_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a break leaves id equal to the failing
    // lookup. If openSw is absent, the views after it such as voiceSw are never searched.
    missingId: {
      id = R.id.appNoticeSw;
      Switch appNoticeSw = ViewBindings.findChildViewById(rootView, id);
      if (appNoticeSw == null) {
        break missingId;
      }

      id = R.id.appNoticeView;
      RelativeLayout appNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (appNoticeView == null) {
        break missingId;
      }

      id = R.id.noticeTitleTv;
      TextView noticeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitleTv == null) {
        break missingId;
      }

      id = R.id.openSw;
      Switch openSw = ViewBindings.findChildViewById(rootView, id);
      if (openSw == null) {
        break missingId;
      }

      id = R.id.overTimeSp;
      AppCompatSpinner overTimeSp = ViewBindings.findChildViewById(rootView, id);
      if (overTimeSp == null) {
        break missingId;
      }

      id = R.id.overTimeView;
      RelativeLayout overTimeView = ViewBindings.findChildViewById(rootView, id);
      if (overTimeView == null) {
        break missingId;
      }

      id = R.id.voiceCountSp;
      AppCompatSpinner voiceCountSp = ViewBindings.findChildViewById(rootView, id);
      if (voiceCountSp == null) {
        break missingId;
      }

      id = R.id.voiceCountView;
      RelativeLayout voiceCountView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCountView == null) {
        break missingId;
      }

      id = R.id.voiceSw;
      Switch voiceSw = ViewBindings.findChildViewById(rootView, id);
      if (voiceSw == null) {
        break missingId;
      }

      id = R.id.voiceTitleTv;
      TextView voiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceTitleTv == null) {
        break missingId;
      }

      id = R.id.voiceView;
      RelativeLayout voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type reaches this cast only after all
      // eleven lookups pass, and then throws ClassCastException.
      return new ViewNoticeSetBinding((LinearLayout) rootView, appNoticeSw, appNoticeView,
          noticeTitleTv, openSw, overTimeSp, overTimeView, voiceCountSp, voiceCountView, voiceSw,
          voiceTitleTv, voiceView);
    }
    // The resource name gives a readable id in the exception, for example one ending in
    // id/voiceCountSp, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
