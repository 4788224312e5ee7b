/*
 * Maps seven child views of the activity_set layout onto final fields beside a LinearLayout root.
 * They include a RecyclerView, a CardView, a SettingMenuView and a FrameLayout named
 * rightFragment. Either inflate overload inflates the layout and passes the root to bind. bind
 * returns a binding only once all seven IDs resolve, and otherwise throws naming the first missing
 * one.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.SettingMenuView;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so bind requires the view with ID backImageView to be a TextView or a
   * subclass. Any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView backImageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView leftItemRw;

  @NonNull
  public final FrameLayout rightFragment;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final SettingMenuView settingView;

  @NonNull
  public final TextView testBtn;

  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull TextView backImageView,
      @NonNull CardView cardView, @NonNull RecyclerView leftItemRw,
      @NonNull FrameLayout rightFragment, @NonNull TextView saveBtn,
      @NonNull SettingMenuView settingView, @NonNull TextView testBtn) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.cardView = cardView;
    this.leftItemRw = leftItemRw;
    this.rightFragment = rightFragment;
    this.saveBtn = saveBtn;
    this.settingView = settingView;
    this.testBtn = testBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from this labelled block skips the return and falls through to the throw below, with
    // id still set to the failed lookup. For example, if saveBtn is absent, the checks for
    // backImageView through rightFragment pass and the message names saveBtn.
    missingId: {
      id = R.id.backImageView;
      TextView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.leftItemRw;
      RecyclerView leftItemRw = ViewBindings.findChildViewById(rootView, id);
      if (leftItemRw == null) {
        break missingId;
      }

      id = R.id.rightFragment;
      FrameLayout rightFragment = ViewBindings.findChildViewById(rootView, id);
      if (rightFragment == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.settingView;
      SettingMenuView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.testBtn;
      TextView testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown even after all lookups succeed.
      return new ActivitySetBinding((LinearLayout) rootView, backImageView, cardView, leftItemRw,
          rightFragment, saveBtn, settingView, testBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
