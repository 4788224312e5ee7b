/*
 * Wraps the view tree of the activity_test layout, a RelativeLayout holding fifteen views with
 * ids, and exposes each as a final field. Most are Buttons, plus two EditTexts, a TextView and a
 * ColorPickerItemView. Either inflate overload builds the tree and forwards its root to bind. bind
 * resolves all fifteen ids in order and returns a binding only when each is found, and otherwise
 * throws a NullPointerException naming the first absent id.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.ColorPickerItemView;

/**
 * Holds only view references set once by the private constructor, and adds no behaviour to the
 * views themselves.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clearRefundBtn;

  @NonNull
  public final Button closeWbBtn;

  /**
   * Unlike most fields here, this is the project's own ColorPickerItemView type, and the generic
   * lookup in bind casts to that type when assigning.
   */
  @NonNull
  public final ColorPickerItemView colorPickerView;

  @NonNull
  public final Button connectWsBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button floatingBtn;

  @NonNull
  public final EditText hostEt;

  @NonNull
  public final Button playVoiceBtn;

  @NonNull
  public final Button sendWsBtn;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final Button testSpeakTableName;

  @NonNull
  public final Button testSpeakmealCode;

  @NonNull
  public final TextView textStyleTv;

  @NonNull
  public final Button usbPrinterBtn;

  @NonNull
  public final Button voiceFIleSaveBtn;

  /**
   * Only bind calls this, passing the root plus the fifteen views in the same order as the fields
   * are declared.
   */
  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull Button clearRefundBtn,
      @NonNull Button closeWbBtn, @NonNull ColorPickerItemView colorPickerView,
      @NonNull Button connectWsBtn, @NonNull EditText editText, @NonNull Button floatingBtn,
      @NonNull EditText hostEt, @NonNull Button playVoiceBtn, @NonNull Button sendWsBtn,
      @NonNull Button testBtn, @NonNull Button testSpeakTableName, @NonNull Button testSpeakmealCode,
      @NonNull TextView textStyleTv, @NonNull Button usbPrinterBtn,
      @NonNull Button voiceFIleSaveBtn) {
    this.rootView = rootView;
    this.clearRefundBtn = clearRefundBtn;
    this.closeWbBtn = closeWbBtn;
    this.colorPickerView = colorPickerView;
    this.connectWsBtn = connectWsBtn;
    this.editText = editText;
    this.floatingBtn = floatingBtn;
    this.hostEt = hostEt;
    this.playVoiceBtn = playVoiceBtn;
    this.sendWsBtn = sendWsBtn;
    this.testBtn = testBtn;
    this.testSpeakTableName = testSpeakTableName;
    this.testSpeakmealCode = testSpeakmealCode;
    this.textStyleTv = textStyleTv;
    this.usbPrinterBtn = usbPrinterBtn;
    this.voiceFIleSaveBtn = voiceFIleSaveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached, and its root has no layout
   * params derived from a parent.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout's own
    // root rather than the parent. That lets bind receive the RelativeLayout itself.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // Attaching needs a non-null parent. The single-argument inflate always passes false, so it
    // never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that its last value survives the break and can
    // be named in the exception below.
    missingId: {
      // The fifteen lookups run in field order, from clearRefundBtn to voiceFIleSaveBtn. The first
      // null result stops the search, and later ids are not checked.
      id = R.id.clearRefundBtn;
      Button clearRefundBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearRefundBtn == null) {
        break missingId;
      }

      id = R.id.closeWbBtn;
      Button closeWbBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeWbBtn == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerItemView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.connectWsBtn;
      Button connectWsBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectWsBtn == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.floatingBtn;
      Button floatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtn == null) {
        break missingId;
      }

      id = R.id.hostEt;
      EditText hostEt = ViewBindings.findChildViewById(rootView, id);
      if (hostEt == null) {
        break missingId;
      }

      id = R.id.playVoiceBtn;
      Button playVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceBtn == null) {
        break missingId;
      }

      id = R.id.sendWsBtn;
      Button sendWsBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendWsBtn == null) {
        break missingId;
      }

      id = R.id.testBtn;
      Button testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
        break missingId;
      }

      id = R.id.testSpeakTableName;
      Button testSpeakTableName = ViewBindings.findChildViewById(rootView, id);
      if (testSpeakTableName == null) {
        break missingId;
      }

      id = R.id.testSpeakmealCode;
      Button testSpeakmealCode = ViewBindings.findChildViewById(rootView, id);
      if (testSpeakmealCode == null) {
        break missingId;
      }

      id = R.id.textStyleTv;
      TextView textStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (textStyleTv == null) {
        break missingId;
      }

      id = R.id.usbPrinterBtn;
      Button usbPrinterBtn = ViewBindings.findChildViewById(rootView, id);
      if (usbPrinterBtn == null) {
        break missingId;
      }

      id = R.id.voiceFIleSaveBtn;
      Button voiceFIleSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceFIleSaveBtn == null) {
        break missingId;
      }

      // The lookups above do not check the root's type, so a root that is not a RelativeLayout
      // fails here with a ClassCastException even when every child was found.
      return new ActivityTestBinding((RelativeLayout) rootView, clearRefundBtn, closeWbBtn,
          colorPickerView, connectWsBtn, editText, floatingBtn, hostEt, playVoiceBtn, sendWsBtn,
          testBtn, testSpeakTableName, testSpeakmealCode, textStyleTv, usbPrinterBtn,
          voiceFIleSaveBtn);
    }
    // If, say, only hostEt is missing, the first six lookups succeed and id holds R.id.hostEt at
    // the break. The message then ends with that id's package:id/hostEt resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
