/*
 * Base dialog that creates its window as non-focusable, so the window does not take key input
 * focus or raise the soft keyboard. It also hides the keyboard on dismiss. Subclasses with text
 * inputs set hasInputEdit; show() then clears the non-focusable flag 20 ms after the window
 * appears and switches it to immersive full screen.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.talvatia.pay.dialog.utils.KeyboardUtils;

import java.util.Objects;

public class FyBaseDialog extends Dialog {
    /**
     * Read only in show(), so it must be set before show() is called.
     */
    protected boolean hasInputEdit = false;

    public FyBaseDialog(Context context) {
        super(context);
    }

    public FyBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public FyBaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // FLAG_NOT_FOCUSABLE keeps key input and the soft keyboard with the window behind until
        // the flag is cleared.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setCanceledOnTouchOutside(false);
    }

    /**
     * true adds FLAG_NOT_FOCUSABLE and false removes it. The window must already exist, because
     * getWindow() is used directly.
     */
    public void canSystemKeyBoard(boolean isCanSystemKeyBoard){
        if(isCanSystemKeyBoard){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }else{
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    private void setNoNavigation(){
        Objects.requireNonNull(getWindow())
                .getDecorView().setSystemUiVisibility(
                        // hide nav bar
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // hide status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


    @Override
    public void show() {
        super.show();
        // The flag change and immersive mode are posted to the decor view 20 ms after super.show()
        // rather than run inline.
        if(hasInputEdit) {
            View decorView = getWindow().getDecorView();
            if (decorView != null)
                decorView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        setNoNavigation();
                    }
                }, 20l);
        }
    }

    @Override
    public void dismiss() {

        // Hides the keyboard against the decor view while the window is still attached, then
        // dismisses.
        KeyboardUtils.hideInput(getWindow().getDecorView(), getContext());

            super.dismiss();

    }
}
