/*
 * Binds the test_layout layout, a FrameLayout root holding one HuaDisInputView under the ID
 * hua_dish_input_view. inflate creates the tree and passes its root to bind. bind returns the
 * binding, or throws naming that ID if the view is absent.
 */
package com.talvatia.pay.kds.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.HuaDisInputView;

public final class TestLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HuaDisInputView huaDishInputView;

  private TestLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull HuaDisInputView huaDishInputView) {
    this.rootView = rootView;
    this.huaDishInputView = huaDishInputView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id is assigned only on the failure path, since it is needed only for
      // the error message.
      HuaDisInputView huaDishInputView = rootView.findViewById(R.id.hua_dish_input_view);
      if (huaDishInputView == null) {
        id = R.id.hua_dish_input_view;
        break missingId;
      }
      // Throws ClassCastException if the given root is not a FrameLayout.
      return new TestLayoutBinding((FrameLayout) rootView, huaDishInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
