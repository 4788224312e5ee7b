/*
 * Binds include_search_product_layout, a RelativeLayout with an EditText and two ImageViews, into
 * final fields. inflate builds the tree and hands the root to bind. bind looks up the three
 * children by id and throws a NullPointerException naming the first one missing. Unlike the other
 * fields, searchLayout is not looked up: it is the root itself.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class IncludeSearchProductLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchDeleteIv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  /**
   * Same object as rootView and getRoot(), so changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final RelativeLayout searchLayout;

  private IncludeSearchProductLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchDeleteIv, @NonNull EditText searchEt, @NonNull ImageView searchIv,
      @NonNull RelativeLayout searchLayout) {
    this.rootView = rootView;
    this.searchDeleteIv = searchDeleteIv;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the search layout root rather than the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.include_search_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchProductLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only the three children are checked. searchLayout has no lookup, so a missing-view error can
    // never name it.
    missingId: {
      id = R.id.searchDeleteIv;
      ImageView searchDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (searchDeleteIv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      // The root itself fills the searchLayout role, so it is taken from rootView by cast rather
      // than searched for among the descendants.
      RelativeLayout searchLayout = (RelativeLayout) rootView;

      return new IncludeSearchProductLayoutBinding((RelativeLayout) rootView, searchDeleteIv,
          searchEt, searchIv, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
