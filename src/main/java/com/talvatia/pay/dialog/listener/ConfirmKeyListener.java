/*
 * Routes the editor action (the keyboard's enter key) from the keyboard dialog's current input
 * field into that dialog's confirm handling. doListener must run first, because it stores the
 * dialog and registers this object on the field; clearListener detaches it and drops the
 * reference.
 */
package com.talvatia.pay.dialog.listener;

import android.view.KeyEvent;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.utils.DialogLogUtil;

/**
 * 键盘的回车键监听器
 */
public class ConfirmKeyListener implements TextView.OnEditorActionListener {

    private static final String TAG = "ConfirmKeyListener";
    private KeyBoardDialog keyBoardDialog;

    /**
     * 执行监听
     */
    public void doListener(KeyBoardDialog keyBoardDialog) {
        this.keyBoardDialog = keyBoardDialog;
        this.keyBoardDialog.getEtCurrentShow().setOnEditorActionListener(this);
    }

    /**
     * 卸载所有的监听及引用
     */
    public void clearListener() {
        if (keyBoardDialog != null) {
            try {
                keyBoardDialog.getEtCurrentShow().setOnEditorActionListener(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            keyBoardDialog = null;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        DialogLogUtil.i("onEditorAction-v:" + v);
        DialogLogUtil.i("onEditorAction-actionId:" + actionId);
        DialogLogUtil.i("onEditorAction-event:" + event);
        // Returning false while the dialog is hidden leaves the action to the field's default
        // handling; returning true below consumes it.
        if (!keyBoardDialog.isShowing()) {
            return false;
        }
        keyBoardDialog.handleConfirmButtonClick(false);
        return true;
    }
}
