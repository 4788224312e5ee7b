/*
 * Binds the fragment_language_setting layout: inflate builds the tree, and bind finds a search
 * EditText, an included layout and a RecyclerView. It wraps the include in its own
 * ViewCancelConfirmLayoutBinding before returning everything with the LinearLayout root.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class FragmentLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLanguageSearch;

  @NonNull
  public final ViewCancelConfirmLayoutBinding include;

  @NonNull
  public final RecyclerView languageRw;

  private FragmentLanguageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLanguageSearch, @NonNull ViewCancelConfirmLayoutBinding include,
      @NonNull RecyclerView languageRw) {
    this.rootView = rootView;
    this.etLanguageSearch = etLanguageSearch;
    this.include = include;
    this.languageRw = languageRw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_language_setting, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource name et_language_search differs from the field name, so an error for this
      // view reports et_language_search.
      id = R.id.et_language_search;
      EditText etLanguageSearch = ViewBindings.findChildViewById(rootView, id);
      if (etLanguageSearch == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding right after it is found, before languageRw
      // is looked up.
      ViewCancelConfirmLayoutBinding binding_include = ViewCancelConfirmLayoutBinding.bind(include);

      id = R.id.languageRw;
      RecyclerView languageRw = ViewBindings.findChildViewById(rootView, id);
      if (languageRw == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentLanguageSettingBinding((LinearLayout) rootView, etLanguageSearch,
          binding_include, languageRw);
    }
    // Example: if the include view is absent, id still equals R.id.include and the message names
    // that resource; languageRw is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
