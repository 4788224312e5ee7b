/*
 * Full-screen dialog for entering a new quantity for one order line, or a manual weight. Callers
 * pass the product with setData; the show listener fills the order, product, table and unit labels
 * from it. Tapping the count field opens a decimal pop-up keyboard limited to 0–10000000. The
 * submit button validates the text, then either hands the value to the manual-weight listener or
 * sends it through DataManager.changeDishCount, reporting success to OnChangeListener after a
 * fixed delay.
 */
package com.talvatia.pay.kds.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.talvatia.pay.dialog.FyBaseDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.ActivityManager;
import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.data.OnDataListener;
import com.talvatia.pay.kds.databinding.DialogChangeDishCountBinding;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.kds.utils.ClickUtils;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.translate.I18nUtils;

import java.text.DecimalFormat;

@SuppressLint("ClickableViewAccessibility")
public class ChangeDishCountDialog extends FyBaseDialog implements View.OnClickListener {

    private DialogChangeDishCountBinding binding;
    private OnChangeListener listener;
    private KDSOrderProductModel productModel;
    KeyBoardDialog keyBoardDialog;

    /**
     * Set only by setManualWeightMode; when true, submit skips the server call and just returns
     * the value.
     */
    private boolean isManualWeightMode = false;
    private OnManualWeightListener manualWeightListener;

    public ChangeDishCountDialog(Context context) {
        super(context, R.style.fullDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DialogChangeDishCountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();

        // Runs on every show, so the labels reflect whatever product was last passed to setData;
        // with no product the labels keep their layout text.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (ChangeDishCountDialog.this.productModel != null) {
                    // Order numbers above 100 are shown directly; otherwise the third-party number
                    // is shown, e.g. orderNo 57 displays thirdOrderNo.
                    if (ChangeDishCountDialog.this.productModel.orderNo > 100) {
                        binding.orderNoTv.setText(I18nUtils.getString(R.string.dan_hao_b) + ChangeDishCountDialog.this.productModel.orderNo);
                    } else {
                        binding.orderNoTv.setText(I18nUtils.getString(R.string.dan_hao_b) + ChangeDishCountDialog.this.productModel.thirdOrderNo);
                    }
                    binding.productNameTv.setText(I18nUtils.getString(R.string.shang_pin_ming_cheng_b) + ChangeDishCountDialog.this.productModel.getDisplayGoodsName());
                    binding.tableNameTv.setText(I18nUtils.getString(R.string.zhuo_tai_b) + ChangeDishCountDialog.this.productModel.tmOrderNm);
                    binding.productUnitTv.setText( ChangeDishCountDialog.this.productModel.getDisplayUnit());
                }
            }
        });

    }

    private void init() {
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        // Opens the custom keyboard when the finger lifts; returning false lets the EditText still
        // handle the touch itself.
        binding.countEt.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The keyboard dialog is created on the first tap and reused for later taps.
                if (null == keyBoardDialog) {
                    keyBoardDialog = new KeyBoardDialog(AppInfoUtils.unwrap(getContext()), binding.countEt, SceneType.KDS);
                }
                keyBoardDialog.setEtCurrentShow(binding.countEt)
                        .setEtFirstSelected(true)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setIsDecimalInput(true)
                        .setStockInput(true)
                        .setMinNumber("0")
                        .setMaxNumber("10000000")
                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog keyDialog) {
                                if (TextUtils.isEmpty(binding.countEt.getText().toString()))
                                    binding.countEt.setText("");
                            }
                        })
                        .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog keyDialog) {
                                String val = binding.countEt.getText().toString();
                                // Empty input keeps the keyboard open and only shows a prompt.
                                if (TextUtils.isEmpty(val)) {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_hua_cai_shu_liang_i));
                                    return;
                                }
                                keyDialog.dismissWithAnimation();
                                double newValue = AmtHelps.strToBigDecimal(val).doubleValue();
                            }
                        })
                        .show();
            }
            return false;
        });


    }

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public void setData(KDSOrderProductModel productModel) {
        this.productModel = productModel;
    }

    /**
     * Writes to binding, which exists only after onCreate, so this must be called once the dialog
     * has been created. A positive weight is pre-filled with three decimals, e.g. 1.5 becomes
     * 1.500, and the cursor moves to the end.
     */
    public void setManualWeightMode(double initialWeight, OnManualWeightListener listener) {
        this.isManualWeightMode = true;
        this.manualWeightListener = listener;
        if (initialWeight > 0) {
            binding.countEt.setText(new DecimalFormat("0.000").format(initialWeight));
            binding.countEt.setSelection(binding.countEt.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // Ignores taps that come too quickly after the previous one, so one press sends
                // one change.
                if (ClickUtils.isFastDoubleClick()) return;
                String value = binding.countEt.getText().toString();
                // Empty input closes the global loading dialog and toasts the field's hint text;
                // this dialog itself stays open.
                if (TextUtils.isEmpty(value)) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(binding.countEt.getHint().toString());
                    return;
                }
                double newValue = AmtHelps.strToBigDecimal(value).doubleValue();
                // A parsed quantity of zero, including text such as 0.000, is rejected the same
                // way.
                if (newValue == 0) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_shu_liang_bu_neng_gai_wei_ling));
                    return;
                }

                // Manual-weight mode returns the parsed value to its listener and closes without
                // contacting the server.
                if (isManualWeightMode) {
                    if (manualWeightListener != null) {
                        manualWeightListener.onManualWeight(newValue);
                    }
                    dismiss();
                    return;
                }

                // Shows the global loading dialog, which the delayed callback below closes.
                ActivityManager.getInstance().showDialog();
                DataManager.getInstance().changeDishCount(productModel, newValue, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {

                        // The result is handled 2000 ms later on the UI thread through the unit
                        // label's handler. On success the change listener runs, a success toast
                        // appears and the dialog closes; on failure the server message is toasted
                        // and the dialog stays open for another try.
                        binding.productUnitTv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityManager.getInstance().dismissDialog();
                                if (status.success) {
                                    if (listener != null)
                                        listener.changeComplete();
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.xiu_gai_cheng_gong_iii));
                                    dismiss();
                                } else {
                                    AppInfoUtils.toast(status.msg);
                                }
                            }
                        }, 2000);
                    }
                });
                break;
        }
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard tied to the count field before closing the dialog.
        KeyboardUtils.hideInput(binding.countEt, getContext());
        super.dismiss();
    }

    public interface OnManualWeightListener {
        void onManualWeight(double weight);
    }

    public interface OnChangeListener {
        void changeComplete();
    }
}
