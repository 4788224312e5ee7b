package com.talvatia.pay.dialog.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talvatia.pay.dialog.customkeyboard.SceneType;

/**
 * Keeps a number field to at most integerDigits digits before the point and decimalDigits after
 * it; a leading point becomes "0." and leading zeros are dropped.
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    /**
     * A quantity takes three decimals, an amount two; both up to nine integer digits.
     */
    public DecimalInputTextWatcher(EditText editText, SceneType sceneType, boolean isQuantity) {
        // sceneType does not change the limits.
        this(editText, 9, isQuantity ? 3 : 2);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = fix(text);
        if (!fixed.equals(text)) {
            // replace fires afterTextChanged again, so the listener is detached while replacing to
            // avoid the nested call.
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), fixed);
            editText.addTextChangedListener(this);
        }
    }

    String fix(String text) {
        // For example, ".5" becomes "0.5" and "." becomes "0.".
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        int point = text.indexOf('.');
        String intPart = point < 0 ? text : text.substring(0, point);
        String decPart = point < 0 ? null : text.substring(point + 1);
        // Leading zeros go but a single 0 stays; "007.5" becomes "7.5" and "00" becomes "0".
        while (intPart.length() > 1 && intPart.startsWith("0")) {
            intPart = intPart.substring(1);
        }
        if (intPart.length() > integerDigits) {
            // Extra integer digits are cut from the end; with 9 digits, "1234567890" keeps
            // "123456789".
            intPart = intPart.substring(0, integerDigits);
        }
        if (decPart == null) {
            return intPart;
        }
        // With no decimals allowed, the point is dropped too, so "12." becomes "12".
        if (decimalDigits <= 0) {
            return intPart;
        }
        if (decPart.length() > decimalDigits) {
            decPart = decPart.substring(0, decimalDigits);
        }
        // A trailing point with no decimals yet is kept, so "12." stays while typing.
        return intPart + "." + decPart;
    }
}
