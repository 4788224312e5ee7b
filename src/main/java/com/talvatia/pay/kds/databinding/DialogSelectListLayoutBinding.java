/*
 * Binds the dialog_select_list_layout layout to typed fields for a title, a search box and its
 * container, a divider view, a list and a bottom button area. The inflate overloads end in bind,
 * which finds each child by id and throws on the first missing one. The root is stored twice,
 * privately as rootView_ for getRoot and publicly as rootView, and both refer to the same
 * LinearLayout.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class DialogSelectListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final View lineView;

  @NonNull
  public final ListView listView;

  /**
   * Filled by bind with the root itself rather than a looked-up child, so it equals what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final TextView titleTv;

  private DialogSelectListLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout bottomBtnLayout, @NonNull EditText etSearch, @NonNull View lineView,
      @NonNull ListView listView, @NonNull LinearLayout rootView,
      @NonNull FrameLayout searchContainer, @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.bottomBtnLayout = bottomBtnLayout;
    this.etSearch = etSearch;
    this.lineView = lineView;
    this.listView = listView;
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogSelectListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; addView below does any attaching, and with
    // attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_select_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the lookup in progress, so an early break leaves it on the first view not
    // found; with lineView missing, for example, the break comes on the third lookup and listView,
    // searchContainer and titleTv are not searched.
    missingId: {
      id = R.id.bottomBtnLayout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast, not searched, so there is no null check and id keeps the previous
      // lookup's value; a root that is not a LinearLayout throws ClassCastException at this point.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.searchContainer;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogSelectListLayoutBinding((LinearLayout) rootView, bottomBtnLayout, etSearch,
          lineView, listView, rootView_, searchContainer, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
