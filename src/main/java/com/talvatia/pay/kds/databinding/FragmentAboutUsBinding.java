/*
 * Binds the fragment_about_us layout, whose RelativeLayout root holds an icon, several text views
 * and a custom ItemTitleView. The inflate overloads create the tree and pass it to bind, which
 * resolves the six children in order and throws on the first one absent, naming its resource. Only
 * a complete set reaches the private constructor, so each field is non-null once a binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutUsIvIcon;

  @NonNull
  public final TextView aboutUsTvName;

  @NonNull
  public final TextView appVersionTv;

  /**
   * Typed as the project's ItemTitleView, so the layout element with this id must be that class or
   * a subclass.
   */
  @NonNull
  public final ItemTitleView llLangSetting;

  @NonNull
  public final TextView logUploadTv;

  @NonNull
  public final TextView upgradeAppTv;

  private FragmentAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutUsIvIcon,
      @NonNull TextView aboutUsTvName, @NonNull TextView appVersionTv,
      @NonNull ItemTitleView llLangSetting, @NonNull TextView logUploadTv,
      @NonNull TextView upgradeAppTv) {
    this.rootView = rootView;
    this.aboutUsIvIcon = aboutUsIvIcon;
    this.aboutUsTvName = aboutUsTvName;
    this.appVersionTv = appVersionTv;
    this.llLangSetting = llLangSetting;
    this.logUploadTv = logUploadTv;
    this.upgradeAppTv = upgradeAppTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params; use the three-argument form to
    // supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    // Attachment is done here rather than by the inflater; attachToParent true with a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out with id still set to the failing id; for example, a layout
    // lacking appVersionTv is reported as appVersionTv even if later views are also missing.
    missingId: {
      // Ids written with underscores map to camel-case fields, so about_us_iv_icon is bound to
      // aboutUsIvIcon.
      id = R.id.about_us_iv_icon;
      ImageView aboutUsIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsIvIcon == null) {
        break missingId;
      }

      id = R.id.about_us_tv_name;
      TextView aboutUsTvName = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTvName == null) {
        break missingId;
      }

      id = R.id.appVersionTv;
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.ll_lang_setting;
      // The assignment casts to ItemTitleView, so a different element type under this id throws a
      // ClassCastException.
      ItemTitleView llLangSetting = ViewBindings.findChildViewById(rootView, id);
      if (llLangSetting == null) {
        break missingId;
      }

      id = R.id.logUploadTv;
      TextView logUploadTv = ViewBindings.findChildViewById(rootView, id);
      if (logUploadTv == null) {
        break missingId;
      }

      id = R.id.upgradeAppTv;
      TextView upgradeAppTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAppTv == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout.
      return new FragmentAboutUsBinding((RelativeLayout) rootView, aboutUsIvIcon, aboutUsTvName,
          appVersionTv, llLangSetting, logUploadTv, upgradeAppTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
