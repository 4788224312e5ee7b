/*
 * Keyboard event callbacks with empty defaults; subclasses override only the events they need.
 */
package com.talvatia.pay.kds.keyboard;

import android.widget.TextView;

public abstract class OnKeyboardListener {

    public void onKeyboardValueChange(TextView view, String text) {

    }

    public void onKeyboardPoint(TextView view) {

    }

    public void onKeyboardConfirm(String text) {

    }
}
