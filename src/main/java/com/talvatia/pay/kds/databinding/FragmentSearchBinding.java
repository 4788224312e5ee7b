/*
 * Binds the fragment_search layout to a typed holder of its ConstraintLayout root and fifteen
 * descendants. These include two ChildRecyclerViews, a DashedLineView, a NoDataView, an EditText,
 * a ConstraintLayout Group and a plain View. inflate builds the tree and hands it to bind, which
 * looks up each id in alphabetical order of the field names. bind returns the complete holder or
 * throws with the name of the first id not found. The private constructor is called only from
 * bind, so every instance has all fifteen fields set.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.ChildRecyclerView;
import com.talvatia.pay.kds.views.DashedLineView;
import com.talvatia.pay.kds.views.NoDataView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView batchDishBtn;

  @NonNull
  public final LinearLayout bottomBtnLl;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout completeLl;

  @NonNull
  public final ChildRecyclerView completeRw;

  @NonNull
  public final ImageView deleteSearchIv;

  /**
   * Typed RelativeLayout, so if the element with this id is of another class, the lookup fails
   * with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final RelativeLayout makingLl;

  @NonNull
  public final ChildRecyclerView makingRw;

  @NonNull
  public final DashedLineView midLine;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final EditText queryEt;

  /**
   * Group is a ConstraintLayout helper that sets the visibility of the views it references, so
   * changing its visibility affects several views at once.
   */
  @NonNull
  public final Group showSearchGp;

  @NonNull
  public final TextView titleTv;

  /**
   * Bound as a plain View, so an element of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View topView;

  /**
   * Parameter order matches bind's lookup order. Several parameters share a type, such as the
   * three TextViews, so their positions must line up with the call in bind.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull TextView batchDishBtn,
      @NonNull LinearLayout bottomBtnLl, @NonNull TextView cancelBtn,
      @NonNull LinearLayout completeLl, @NonNull ChildRecyclerView completeRw,
      @NonNull ImageView deleteSearchIv, @NonNull RelativeLayout makingLl,
      @NonNull ChildRecyclerView makingRw, @NonNull DashedLineView midLine,
      @NonNull NoDataView noDataView, @NonNull EditText queryEt, @NonNull Group showSearchGp,
      @NonNull TextView titleTv, @NonNull View topView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.batchDishBtn = batchDishBtn;
    this.bottomBtnLl = bottomBtnLl;
    this.cancelBtn = cancelBtn;
    this.completeLl = completeLl;
    this.completeRw = completeRw;
    this.deleteSearchIv = deleteSearchIv;
    this.makingLl = makingLl;
    this.makingRw = makingRw;
    this.midLine = midLine;
    this.noDataView = noDataView;
    this.queryEt = queryEt;
    this.showSearchGp = showSearchGp;
    this.titleTv = titleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; the addView below needs it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before every lookup, so a break leaves it holding the id that failed. If
      // only midLine is missing, nine lookups succeed first and the message names id/midLine.
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.batchDishBtn;
      TextView batchDishBtn = ViewBindings.findChildViewById(rootView, id);
      if (batchDishBtn == null) {
        break missingId;
      }

      id = R.id.bottomBtnLl;
      LinearLayout bottomBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.completeLl;
      LinearLayout completeLl = ViewBindings.findChildViewById(rootView, id);
      if (completeLl == null) {
        break missingId;
      }

      id = R.id.completeRw;
      ChildRecyclerView completeRw = ViewBindings.findChildViewById(rootView, id);
      if (completeRw == null) {
        break missingId;
      }

      id = R.id.deleteSearchIv;
      ImageView deleteSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteSearchIv == null) {
        break missingId;
      }

      id = R.id.makingLl;
      RelativeLayout makingLl = ViewBindings.findChildViewById(rootView, id);
      if (makingLl == null) {
        break missingId;
      }

      id = R.id.makingRw;
      ChildRecyclerView makingRw = ViewBindings.findChildViewById(rootView, id);
      if (makingRw == null) {
        break missingId;
      }

      id = R.id.midLine;
      DashedLineView midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.queryEt;
      EditText queryEt = ViewBindings.findChildViewById(rootView, id);
      if (queryEt == null) {
        break missingId;
      }

      id = R.id.showSearchGp;
      Group showSearchGp = ViewBindings.findChildViewById(rootView, id);
      if (showSearchGp == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout and runs only after all
      // fifteen lookups succeed.
      return new FragmentSearchBinding((ConstraintLayout) rootView, backImageView, batchDishBtn,
          bottomBtnLl, cancelBtn, completeLl, completeRw, deleteSearchIv, makingLl, makingRw,
          midLine, noDataView, queryEt, showSearchGp, titleTv, topView);
    }
    // The numeric id is turned into its package:id/name form so the exception identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
