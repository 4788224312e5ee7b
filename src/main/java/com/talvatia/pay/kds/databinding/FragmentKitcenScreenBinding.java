/*
 * Binds the views of the fragment_kitcen_screen layout to typed fields. The inflate overloads turn
 * the layout resource into a view tree and hand its root to bind. bind looks up ten required
 * children by id and stops at the first one it cannot find; otherwise it packs them with the
 * ConstraintLayout root into one instance whose fields never change. Callers read the public
 * fields directly and use getRoot to place the tree on screen.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class FragmentKitcenScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final FrameLayout lastInfoFl;

  @NonNull
  public final TextView lastInfoTv;

  @NonNull
  public final FrameLayout leftView;

  @NonNull
  public final FrameLayout noticeFl;

  @NonNull
  public final RecyclerView noticeLw;

  @NonNull
  public final TextView orderNmTv;

  /**
   * A layout guide, not a drawn view, yet bind still requires it, so a layout without this id
   * makes every bind call throw.
   */
  @NonNull
  public final Guideline verticalLine;

  private FragmentKitcenScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView contentTv, @NonNull GridView gridView,
      @NonNull FrameLayout lastInfoFl, @NonNull TextView lastInfoTv,
      @NonNull FrameLayout leftView, @NonNull FrameLayout noticeFl,
      @NonNull RecyclerView noticeLw, @NonNull TextView orderNmTv,
      @NonNull Guideline verticalLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentTv = contentTv;
    this.gridView = gridView;
    this.lastInfoFl = lastInfoFl;
    this.lastInfoTv = lastInfoTv;
    this.leftView = leftView;
    this.noticeFl = noticeFl;
    this.noticeLw = noticeLw;
    this.orderNmTv = orderNmTv;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitcenScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root element's layout attributes into layout
    // params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitcenScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the call returns the layout root
    // rather than the parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_kitcen_screen, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitcenScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; id is updated before
    // every lookup, so after a break it holds the id of the view that was missing.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.lastInfoFl;
      FrameLayout lastInfoFl = ViewBindings.findChildViewById(rootView, id);
      if (lastInfoFl == null) {
        break missingId;
      }

      id = R.id.lastInfoTv;
      TextView lastInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (lastInfoTv == null) {
        break missingId;
      }

      id = R.id.leftView;
      FrameLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.noticeFl;
      FrameLayout noticeFl = ViewBindings.findChildViewById(rootView, id);
      if (noticeFl == null) {
        break missingId;
      }

      id = R.id.noticeLw;
      RecyclerView noticeLw = ViewBindings.findChildViewById(rootView, id);
      if (noticeLw == null) {
        break missingId;
      }

      id = R.id.orderNmTv;
      TextView orderNmTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNmTv == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      Guideline verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentKitcenScreenBinding((ConstraintLayout) rootView, cardView, contentTv,
          gridView, lastInfoFl, lastInfoTv, leftView, noticeFl, noticeLw, orderNmTv, verticalLine);
    }
    // Example: if cardView is found but contentTv is not, id still equals R.id.contentTv, and the
    // message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
