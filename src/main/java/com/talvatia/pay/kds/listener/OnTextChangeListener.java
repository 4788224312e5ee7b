/*
 * Narrows TextWatcher to one abstract method: the before and during hooks do nothing, and
 * afterTextChanged passes the final text as a String to onTextChange.
 */
package com.talvatia.pay.kds.listener;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class OnTextChangeListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextChange(s.toString());
    }

    public abstract void onTextChange(String text);
}
