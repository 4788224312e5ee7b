/*
 * Binds the activity_changelog layout's views to typed fields. inflate loads the layout,
 * optionally adds it to a parent, and hands the root to bind. bind resolves each required child by
 * id and builds the binding through the private constructor. The root must be a FrameLayout and
 * every listed child must exist, or bind throws and no binding is returned. Callers then reach the
 * children through the public final fields and the layout root through getRoot.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ActivityChangelogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which ViewBinding requires; its declared type
   * matches the cast applied in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appLogTitleTv;

  @NonNull
  public final TextView appLogTv;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView leftItemRw;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView mealCodeTv;

  @NonNull
  public final TextView timeDateTitleTv;

  @NonNull
  public final TextView timeDateTv;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ActivityChangelogBinding(@NonNull FrameLayout rootView, @NonNull TextView appLogTitleTv,
      @NonNull TextView appLogTv, @NonNull TextView cancel, @NonNull ImageView closeIv,
      @NonNull RecyclerView leftItemRw, @NonNull View line, @NonNull View line1,
      @NonNull TextView mealCodeTv, @NonNull TextView timeDateTitleTv, @NonNull TextView timeDateTv) {
    this.rootView = rootView;
    this.appLogTitleTv = appLogTitleTv;
    this.appLogTv = appLogTv;
    this.cancel = cancel;
    this.closeIv = closeIv;
    this.leftItemRw = leftItemRw;
    this.line = line;
    this.line1 = line1;
    this.mealCodeTv = mealCodeTv;
    this.timeDateTitleTv = timeDateTitleTv;
    this.timeDateTv = timeDateTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangelogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Attaching is a separate step, so
    // bind always receives the inflated root rather than the parent. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_changelog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangelogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first child not found. Checks run in declaration order, and the first miss skips
    // the rest.
    missingId: {
      id = R.id.appLogTitleTv;
      TextView appLogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appLogTitleTv == null) {
        break missingId;
      }

      id = R.id.appLogTv;
      TextView appLogTv = ViewBindings.findChildViewById(rootView, id);
      if (appLogTv == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.leftItemRw;
      RecyclerView leftItemRw = ViewBindings.findChildViewById(rootView, id);
      if (leftItemRw == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mealCodeTv;
      TextView mealCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mealCodeTv == null) {
        break missingId;
      }

      id = R.id.timeDateTitleTv;
      TextView timeDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeDateTitleTv == null) {
        break missingId;
      }

      id = R.id.timeDateTv;
      TextView timeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (timeDateTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new ActivityChangelogBinding((FrameLayout) rootView, appLogTitleTv, appLogTv, cancel,
          closeIv, leftItemRw, line, line1, mealCodeTv, timeDateTitleTv, timeDateTv);
    }
    // Converts the failing numeric id into its resource name for the message. For example, a
    // layout that has cancel but lacks closeIv passes the first three checks and then reports the
    // closeIv entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
