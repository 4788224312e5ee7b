/*
 * A numeric keypad dialog that builds an amount as text in a StringBuilder, one key at a time, and
 * hands the shown text to a listener on confirm. The caller sets the listener, the maximum, the
 * initial value and whether a decimal point is allowed before showing it. Key listeners are
 * attached in the show callback, so these setters must run before show(). Each key is checked two
 * ways before it is added: at most two digits may follow the decimal point, and the new number may
 * not go above the maximum.
 */
package com.talvatia.pay.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.Locale;

@SuppressLint("ResourceType")
public class NumInputDialog extends FyBaseDialog {
    private EditText inputTv;
    private TextView inputMaxValTv;
    private InputNumListener listener;

    private Button doubleZeroBtn;
    private Button pointBtn;
    private StringBuilder numSb = new StringBuilder();
    /**
     * Marks that no maximum has been set: the show callback compares maxNum with it to decide
     * whether to show the maximum label.
     */
    private final double DEFAUT_MAX_NUM = Double.parseDouble("99999999");

    private double maxNum = DEFAUT_MAX_NUM;
    /**
     * Only applied when a custom maximum has been set and the value is above zero; otherwise the
     * field starts empty.
     */
    private double initVal = 0;
    /**
     * When false, the point key is hidden and the 0 and 00 keys cannot start an empty number, so
     * whole numbers never have a leading zero.
     */
    private boolean isUsePoint = true;

    public NumInputDialog(Context context, int i) {
        super(context, i);
    }

    public NumInputDialog(Context context) {
        this(context, R.style.fullDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_num_input);
        getWindow().setGravity(Gravity.CENTER);
        inputTv = findViewById(R.id.inputTv);
        inputMaxValTv = findViewById(R.id.inputMaxValTv);
        doubleZeroBtn = findViewById(R.id.button_00);
        pointBtn = findViewById(R.id.button_point);
        // Setup runs on each show, after the setters have run, so the key listeners and labels use
        // the current settings.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                initEvent();
                String initInputV;
                // Setting a maximum of exactly 99999999 counts as no maximum, and the label stays
                // hidden.
                if (maxNum == DEFAUT_MAX_NUM) {
                    inputMaxValTv.setVisibility(View.GONE);
                } else {
                    inputMaxValTv.setVisibility(View.VISIBLE);
                    if (isUsePoint) {
                        // With decimals on, an initial value of 5 is shown as "5.00" and also
                        // loaded into numSb, so later keys extend that text.
                        initInputV = String.format(Locale.US, "%.2f", initVal);
                        inputMaxValTv.setText(I18nUtils.getString(R.string.zui_da_zhi_b) + String.format("%.2f", maxNum));
                    } else {
                        initInputV = String.format("%.0f", initVal);
                        inputMaxValTv.setText(I18nUtils.getString(R.string.zui_da_zhi_b) + String.format("%.0f", maxNum));
                    }
                    if (initVal > 0) {
                        inputTv.setText(initInputV);
                        numSb.setLength(0);
                        numSb.append(initInputV);
                    }

                }

            }
        });

    }

    /**
     * Every key shares one click listener, which tells keys apart by view id. The digit text is
     * read from each view's tag.
     */
    private void initEvent() {
        findViewById(R.id.button_0).setOnClickListener(clickListener);
        findViewById(R.id.button_1).setOnClickListener(clickListener);
        findViewById(R.id.button_2).setOnClickListener(clickListener);
        findViewById(R.id.button_3).setOnClickListener(clickListener);
        findViewById(R.id.button_4).setOnClickListener(clickListener);
        findViewById(R.id.button_5).setOnClickListener(clickListener);
        findViewById(R.id.button_6).setOnClickListener(clickListener);
        findViewById(R.id.button_7).setOnClickListener(clickListener);
        findViewById(R.id.button_8).setOnClickListener(clickListener);
        findViewById(R.id.button_9).setOnClickListener(clickListener);
        findViewById(R.id.button_00).setOnClickListener(clickListener);
        findViewById(R.id.button_delete).setOnClickListener(clickListener);
        findViewById(R.id.confirmBtn).setOnClickListener(clickListener);
        findViewById(R.id.button_delete).setOnLongClickListener(longClickListener);
        if (isUsePoint) {
            pointBtn.setVisibility(View.VISIBLE);
            pointBtn.setOnClickListener(clickListener);
        } else {
            pointBtn.setVisibility(View.GONE);
        }

    }

    /**
     * A long press on delete clears the whole number. Returning false leaves the event unconsumed,
     * so the normal delete click can also run; on an empty number that only sets the empty text
     * again.
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            clear();
            return false;
        }
    };
    View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("DefaultLocale")
        @Override
        public void onClick(View v) {
            // The 0 to 9 keys carry their digit as a String tag. Casting any other key's tag gives
            // the value its branch never uses.
            String ipStr = (String) v.getTag();
            int id = v.getId();
            if (id == R.id.button_0) {
                if (!isUsePoint && numSb.length() == 0) {
                    return;
                }
                if (!checkPiont()) {
                    return;
                }
                if (!checkOverMaxNum(String.format("%s", ipStr))) {
                    // An empty number with decimals on becomes "0." instead of a bare zero. After
                    // that, a zero is added only if the number does not start with '0' or already
                    // has a point, so "0" never becomes "00".
                    if (numSb.length() == 0 && isUsePoint) {
                        numSb = numSb.append("0.");
                    } else if (numSb.length() != 0 && (numSb.charAt(0) != 48 || numSb.indexOf(".") >= 0)) {
                        numSb = numSb.append(ipStr);
                    }
                    inputTv.setText(numSb.toString());
                }


                return;
            } else if (id == R.id.button_1
                    || id == R.id.button_2
                    || id == R.id.button_3
                    || id == R.id.button_4
                    || id == R.id.button_5
                    || id == R.id.button_6
                    || id == R.id.button_7
                    || id == R.id.button_8
                    || id == R.id.button_9) {
                // checkOverMaxNum returns true when the new number is too large, so a digit is
                // refused when it would be a third decimal or would pass the maximum.
                if (!checkPiont() || checkOverMaxNum(ipStr)) {
                    return;
                }

                // Replaces a lone leading zero so that typing 5 after "0" gives "5", not "05".
                if (numSb.length() == 1 && numSb.charAt(0) == 48) {// 0
                    numSb = numSb.delete(0, numSb.length());
                }
                numSb = numSb.append(ipStr);
                inputTv.setText(numSb.toString());
                return;
            } else if (id == R.id.button_00) {
                if (!isUsePoint && numSb.length() == 0) {
                    return;
                }
                // Refused once any digit follows the point. "12." may still take "00" and become
                // "12.00".
                if (!checkPiont() || numSb.indexOf(".") >= 0 && numSb.indexOf(".") < numSb.length() - 1) {
                    return;
                }
                if (!checkOverMaxNum("00")) {
                    // The limit check uses the "00" that is appended; it is refused once a decimal
                    // has been typed.
                    if (numSb.length() == 0 && isUsePoint) {
                        numSb = numSb.append("0.");
                    } else if (numSb.length() != 0 && numSb.charAt(0) != 48) {
                        numSb = numSb.append("00");
                    }
                    inputTv.setText(numSb);
                }

                return;
            } else if (id == R.id.button_delete) {
                if (numSb.length() != 0) {
                    numSb = numSb.deleteCharAt(numSb.length() - 1);
                }
                inputTv.setText(numSb.toString());
                return;
            } else if (id == R.id.button_point) {// 小数点
                if (numSb.length() != 0) {
                    int pointCount = 0;
                    // Scans back over the trailing digits and stops at the first non-digit. For
                    // "12.3" it reaches the '.', counts it and stops, so no second point is added.
                    // For "12" it counts none and appends ".".
                    for (int i = numSb.length() - 1; i >= 0; i--) {
                        if (numSb.charAt(i) == 46) {
                            pointCount++;
                        }
                        if (!(numSb.charAt(i) >= 48 && numSb.charAt(i) <= 57)) {
                            break;
                        }
                    }
                    if (pointCount == 0) {
                        numSb = numSb.append(".");
                    }
                } else {
                    // A point typed first gives "0." so the text always starts with a digit.
                    numSb = numSb.append("0.");
                }
                inputTv.setText(numSb.toString());
                return;
            } else if (id == R.id.confirmBtn) { // 确定
                // Reads the shown text, not numSb, so when setShowInputView has swapped in an
                // outside EditText, that field's text is returned. The dialog closes even with no
                // listener.
                if (listener != null) {
                    String s = inputTv.getText().toString();
                    listener.inputCallBack(s);
                }
                dismiss();
                return;
            }
        }
    };


    public interface InputNumListener {
        void inputCallBack(String num);
    }

    public void setListener(InputNumListener listener) {
        this.listener = listener;
    }


    /**
     * Zero or negative maximums are ignored and the current one stays.
     */
    public void setMaxNum(double maxNum) {
        if (maxNum <= 0) {
            return;
        }
        this.maxNum = maxNum;
    }

    public void setInitVal(double initVal) {
        this.initVal = initVal;
    }

    public void setShowPoint(boolean showPoint) {
        isUsePoint = showPoint;
    }

    /**
     * Call this after the dialog is created, since both branches need inputTv to be set already.
     * With an outside EditText, the built-in field is hidden and all later key presses write to
     * the outside one. Without one, only the hint changes: it is desc, or a localized default when
     * desc is empty.
     */
    public void setShowInputView(EditText input, String desc, boolean isSmallText) {
        if (this.inputTv != null && input != null) {
            this.inputTv.setVisibility(View.GONE);
            this.inputTv = input;
        } else if (this.inputTv != null) {
            String textStr = I18nUtils.getString(R.string.qing_shu_ru);
            if (!TextUtils.isEmpty(desc)) {
                textStr = desc;
            }
            SpannableString ss = new SpannableString(textStr);
            // The true flag sets the size in dip: 18 for small text, 30 otherwise, covering the
            // whole hint.
            AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(isSmallText ? 18 : 30, true);
            ss.setSpan(textSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.inputTv.setHint(new SpannedString(ss));
        }
    }

    /**
     * @return true表示可以输入
     */
    private boolean checkPiont() {
        // Returns false once two or more characters follow the last point. For "12.34" the length
        // 5 exceeds 2 + 2, so no key is taken, while "12.3" (length 4) still takes one more.
        String sb = numSb.toString();
        if (numSb.length() > 1 && sb.contains(".")) {
            int pointIndex = sb.lastIndexOf(".");

            if (sb.length() > pointIndex + 1 + 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 校验输入的数据是否已经是最大值
     */
    private boolean checkOverMaxNum(String ipStr) {
        // Adds the key text to the current number and compares it as a double with maxNum. True
        // means too large. "0." parses, so a bare point does not break the check.
        String newNumStr = numSb.toString() + ipStr;
        BigDecimal newNum = new BigDecimal(newNumStr);
        Double dou = newNum.doubleValue();
        if (dou > maxNum) {
            return true;
        }
        return false;
    }


    /**
     * Empties numSb in place and shows empty text. Also used by the long press on delete.
     */
    public void clear() {
        numSb = numSb.delete(0, numSb.length());
        inputTv.setText(numSb.toString());
    }


}
