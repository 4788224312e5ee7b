/*
 * Holds direct references to the four child views of the item_dish_sort layout, so callers read
 * them as fields instead of searching the view tree each time. Both inflate overloads end in bind.
 * bind looks up every required child and fails at the first missing ID; otherwise it builds the
 * immutable binding around the LinearLayout root.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once.
 */
public final class ItemDishSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView goodsIdTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView sortOrderTv;

  private ItemDishSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIv,
      @NonNull TextView goodsIdTv, @NonNull TextView goodsNameTv, @NonNull TextView sortOrderTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.goodsIdTv = goodsIdTv;
    this.goodsNameTv = goodsNameTv;
    this.sortOrderTv = sortOrderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDishSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDishSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root stays a standalone view until
    // the explicit addView below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_dish_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDishSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was absent; if goodsNameTv is missing, for example, the error names goodsNameTv and
    // sortOrderTv is never searched.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.goodsIdTv;
      TextView goodsIdTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsIdTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.sortOrderTv;
      TextView sortOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemDishSortBinding((LinearLayout) rootView, deleteIv, goodsIdTv, goodsNameTv,
          sortOrderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
