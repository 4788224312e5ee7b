package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/** A view binding for the layout {@code ttsdemo.xml} root view {@link LinearLayout}. */
public final class TtsdemoBinding implements ViewBinding {
  /** The root of the inflated view, never null. */
  private final LinearLayout rootView;
  /** The view bound to this binding, never null. */
  public final ImageButton imageTtsSet;
  /** The view bound to this binding, never null. */
  public final Button ttsBtnPersonSelect;
  /** The view bound to this binding, never null. */
  public final Button ttsCancel;
  /** The view bound to this binding, never null. */
  public final Button ttsPause;
  /** The view bound to this binding, never null. */
  public final Button ttsPlay;
  /** The view bound to this binding, never null. */
  public final RadioButton ttsRadioCloud;
  /** The view bound to this binding, never null. */
  public final RadioButton ttsRadioLocal;
  /** The view bound to this binding, never null. */
  public final RadioButton ttsRadioXtts;
  /** The view bound to this binding, never null. */
  public final RadioGroup ttsRediogroup;
  /** The view bound to this binding, never null. */
  public final Button ttsResume;
  /** The view bound to this binding, never null. */
  public final EditText ttsText;

  /**
   * Only bind() calls this, after every view has been looked up and checked, so each field is set
   * once and is never null.
   */
  private TtsdemoBinding(LinearLayout rootView, ImageButton imageTtsSet,
      Button ttsBtnPersonSelect, Button ttsCancel, Button ttsPause, Button ttsPlay,
      RadioButton ttsRadioCloud, RadioButton ttsRadioLocal, RadioButton ttsRadioXtts,
      RadioGroup ttsRediogroup, Button ttsResume, EditText ttsText) {
    this.rootView = rootView;
    this.imageTtsSet = imageTtsSet;
    this.ttsBtnPersonSelect = ttsBtnPersonSelect;
    this.ttsCancel = ttsCancel;
    this.ttsPause = ttsPause;
    this.ttsPlay = ttsPlay;
    this.ttsRadioCloud = ttsRadioCloud;
    this.ttsRadioLocal = ttsRadioLocal;
    this.ttsRadioXtts = ttsRadioXtts;
    this.ttsRediogroup = ttsRediogroup;
    this.ttsResume = ttsResume;
    this.ttsText = ttsText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  public static TtsdemoBinding inflate(LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is {@code null}.
   */
  public static TtsdemoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params and the view is added once, below.
    View root = inflater.inflate(R.layout.ttsdemo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, as the
      // javadoc says.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view hierarchy to a new binding. Assumes that the views are laid out exactly
   * as expected based on the resource ID in the binding; otherwise, a {@link NullPointerException}
   * is thrown.
   */
  public static TtsdemoBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its resource id in id before it searches, so breaking out leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.image_tts_set;
      ImageButton imageTtsSet = ViewBindings.findChildViewById(rootView, id);
      if (imageTtsSet == null) {
        break missingId;
      }

      id = R.id.tts_btn_person_select;
      Button ttsBtnPersonSelect = ViewBindings.findChildViewById(rootView, id);
      if (ttsBtnPersonSelect == null) {
        break missingId;
      }

      id = R.id.tts_cancel;
      Button ttsCancel = ViewBindings.findChildViewById(rootView, id);
      if (ttsCancel == null) {
        break missingId;
      }

      id = R.id.tts_pause;
      Button ttsPause = ViewBindings.findChildViewById(rootView, id);
      if (ttsPause == null) {
        break missingId;
      }

      id = R.id.tts_play;
      Button ttsPlay = ViewBindings.findChildViewById(rootView, id);
      if (ttsPlay == null) {
        break missingId;
      }

      // The three radio buttons and their group are looked up separately by id, and the search
      // does not depend on which view holds which.
      id = R.id.tts_radioCloud;
      RadioButton ttsRadioCloud = ViewBindings.findChildViewById(rootView, id);
      if (ttsRadioCloud == null) {
        break missingId;
      }

      id = R.id.tts_radioLocal;
      RadioButton ttsRadioLocal = ViewBindings.findChildViewById(rootView, id);
      if (ttsRadioLocal == null) {
        break missingId;
      }

      id = R.id.tts_radioXtts;
      RadioButton ttsRadioXtts = ViewBindings.findChildViewById(rootView, id);
      if (ttsRadioXtts == null) {
        break missingId;
      }

      id = R.id.tts_rediogroup;
      RadioGroup ttsRediogroup = ViewBindings.findChildViewById(rootView, id);
      if (ttsRediogroup == null) {
        break missingId;
      }

      id = R.id.tts_resume;
      Button ttsResume = ViewBindings.findChildViewById(rootView, id);
      if (ttsResume == null) {
        break missingId;
      }

      id = R.id.tts_text;
      EditText ttsText = ViewBindings.findChildViewById(rootView, id);
      if (ttsText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails with a
      // ClassCastException, not the missing-view exception.
      return new TtsdemoBinding((LinearLayout) rootView, imageTtsSet, ttsBtnPersonSelect, ttsCancel,
          ttsPause, ttsPlay, ttsRadioCloud, ttsRadioLocal, ttsRadioXtts, ttsRediogroup, ttsResume,
          ttsText);
    }
    // getResourceName turns the numeric id back into its package, type and entry name, so the
    // message names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
