/*
 * Shows a modal success dialog with an optional icon, description and change line, and a confirm
 * button that can count down and report success by itself. The builder-style setters only store
 * values. Dialog.show runs onCreate on the first show, and onCreate binds those values to the
 * views, so the setters must be called before then. show then starts the optional timer. Both the
 * timer's finish and a button click call the same OnSuccessListener, and dismiss stops the timer.
 * Back presses and touches outside the dialog do not close it.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.StringResHelper;

public class SuccessCountDownDialog extends Dialog implements View.OnClickListener {
  ImageView iconIv;
  TextView descTv;
  TextView changeTv;
  Button submitTxt;

  int icon = 0;
  String desc = "";
  String changeStr = "";

  private final static String TAG = "SuccessCountDownDialog";
  Context context;
  private boolean isCountDown = false;
  private long millisInFuture;
  private CountDownTimer countDownTimer;
  public OnSuccessListener onSuccessListener;

  public SuccessCountDownDialog(Context context) {
    super(context, R.style.Dialog);
    this.context = context;
  }

  public SuccessCountDownDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
  }

  protected SuccessCountDownDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    this.context = context;
  }

  /**
   * 设置是否倒计时,值不小于1000开启倒计时 单位毫秒
   */
  public SuccessCountDownDialog setCountDown(long isCountDown) {
    // Anything under one second, including zero or negative values, turns the countdown off and
    // keeps the earlier millisInFuture. For example, 5000 enables a five-second countdown.
    if (isCountDown < 1000) {
      this.isCountDown = false;
    } else {
      this.millisInFuture = isCountDown;
      this.isCountDown = true;
    }

    return this;
  }

  public SuccessCountDownDialog setIcon(int icon) {
    this.icon = icon;
    return this;
  }

  public SuccessCountDownDialog setDesc(String desc) {
    this.desc = desc;
    return this;
  }

  public SuccessCountDownDialog setChangeStr(String changeStr) {
    this.changeStr = changeStr;
    return this;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_success_dialog);
    super.setCanceledOnTouchOutside(false);
    getWindow().setGravity(Gravity.CENTER);
    initViews();
    setDatas();
  }

  private void initViews() {
    submitTxt = findViewById(R.id.submitTxt);
    descTv = findViewById(R.id.desc);
    changeTv = findViewById(R.id.changeTv);
    iconIv = findViewById(R.id.icon);

    submitTxt.setOnClickListener(this);
  }

  @Override
  public void show() {
    // super.show() must come first because on the first show it runs onCreate, which finds
    // submitTxt, and updateBtn writes to submitTxt.
    super.show();
    setCountDown(isCountDown);
  }

  private void setDatas() {
    if (!TextUtils.isEmpty(desc)) {
      descTv.setText(desc);
    }

    if (!TextUtils.isEmpty(changeStr)) {
      changeTv.setText(changeStr);
      changeTv.setVisibility(View.VISIBLE);
    } else {
      changeTv.setVisibility(View.GONE);
    }

    // Zero means no icon was set, so the layout's own background stays.
    if (icon != 0) {
      iconIv.setBackground(context.getResources().getDrawable(icon));
    }
  }

  private void setCountDown(boolean isCountDown) {

    if (isCountDown) {
      // The first label gets 200 ms added: 5000 becomes 5200, so updateBtn shows 5200/1000 = 5.
      // Ticks near 4200, 3200, 2200 and 1200 then show 4, 3, 2 and 1.
      millisInFuture += 200;
      updateBtn(millisInFuture);
      countDownTimer = new CountDownTimer(millisInFuture, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
          updateBtn(millisUntilFinished);
        }

        @Override
        public void onFinish() {
          // Finishing the countdown fires the same callback as pressing the button. Nothing is
          // dismissed here; that is left to the listener.
          if (onSuccessListener != null) {
            onSuccessListener.OnSuccess(SuccessCountDownDialog.this);
          }
        }
      };
      countDownTimer.start();
    }
  }

  private void updateBtn(long millis) {
    long s = millis / 1000;
    Log.d(TAG, "millis = " + millis);
    // Below one second s is 0 and the label keeps its last value, so it never reads 0S.
    if (s > 0) {
      submitTxt.setText(StringResHelper.getString(R.string.complete) + "( " + s + "S )");
    }

  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.submitTxt) {
      if (onSuccessListener != null) {
        onSuccessListener.OnSuccess(this);
      }
    }
  }

  public SuccessCountDownDialog setOnSuccessListener(OnSuccessListener onSuccessListener) {
    this.onSuccessListener = onSuccessListener;
    return this;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {

      // Returning false without calling super skips Dialog's own back-key handling, so back does
      // not cancel the dialog.
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void dismiss() {
    try {

      // Cancelling the timer first stops onFinish from firing OnSuccess after the dialog is gone.
      // Any exception thrown while dismissing is only printed.
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
      countDownTimer = null;
      super.dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public interface OnSuccessListener {
    void OnSuccess(Dialog dialog);
  }

}
