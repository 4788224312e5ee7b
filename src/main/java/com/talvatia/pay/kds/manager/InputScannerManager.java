package com.talvatia.pay.kds.manager;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.talvatia.pay.kds.listener.OnScannerListener;

/**
 * Barcode scanners that type like a keyboard: their key presses are gathered into a code, which
 * the listener gets when Enter arrives. Keys from the on-screen keyboard pass through.
 */
public class InputScannerManager {
    private static final InputScannerManager instance = new InputScannerManager();

    private final StringBuilder buffer = new StringBuilder();
    private OnScannerListener onScannerListener;

    public static InputScannerManager getInstance() {
        return instance;
    }

    public void setOnScannerListener(OnScannerListener onScannerListener) {
        this.onScannerListener = onScannerListener;
    }

    /**
     * True when the event belonged to a scan and was used up here.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        int deviceId = event.getDeviceId();
        // Keys from the on-screen keyboard, or with a negative device id, are never buffered or
        // consumed, so they reach the focused view as usual.
        if (deviceId == KeyCharacterMap.VIRTUAL_KEYBOARD || deviceId < 0) {
            return false;
        }
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            // Enter is consumed on both down and up, but the code goes out only on release and
            // only when something was gathered; a lone Enter is swallowed.
            if (event.getAction() == KeyEvent.ACTION_UP && buffer.length() > 0) {
                String code = buffer.toString();
                // The buffer is emptied before the listener runs, so the next scan starts fresh
                // even if the listener throws.
                buffer.setLength(0);
                if (onScannerListener != null) {
                    onScannerListener.onScannerResult(code);
                }
            }
            return true;
        }
        int ch = event.getUnicodeChar();
        // Keys that give no character (shift and the like) pass through unconsumed.
        if (ch == 0) {
            return false;
        }
        // Only the press adds the character, so each key counts once; its release is still
        // consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            buffer.append((char) ch);
        }
        return true;
    }
}
