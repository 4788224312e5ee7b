/*
 * Shows a blocking progress dialog with a message and a cancel button that starts hidden. Back
 * presses and outside touches cannot close it. The cancel button appears at show time if
 * setCanCancel(true) was called, or after 60 seconds through showCancelRunnable if the dialog is
 * still showing. show and dismiss catch and swallow exceptions.
 */
package com.talvatia.pay.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.AppViewUtils;

public class LoadDialog extends FyBaseDialog {
    public Context context;
    ProgressBar progressBar;
    TextView msgTv;
    View cancelBtn;
    private boolean canCancel = false;
    private String message = "";
    /**
     * Checks isShowing, so a timer that fires after dismissal does nothing.
     */
    private Runnable showCancelRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (cancelBtn != null && isShowing()) {

                    cancelBtn.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {

            }
        }
    };

    public LoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    protected LoadDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


    public LoadDialog(Context context) {
        // Uses the R.style.Dialog theme by default.
        this(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppViewUtils.setDialogFull(this);
        super.onCreate(savedInstanceState);
        // The view lookups below depend on this inflation.
        setContentView(View.inflate(context, R.layout.layout_dialog_load, null));
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        progressBar = findViewById(R.id.progressBar);
        msgTv = findViewById(R.id.msgTv);
        cancelBtn = findViewById(R.id.cancelBtn);


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Reapplies the message and cancel visibility on every show, which covers values set
        // before onCreate, when msgTv and cancelBtn were still null.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                msgTv.setText(message);
                cancelBtn.setVisibility(canCancel ? View.VISIBLE : View.INVISIBLE);

            }
        });
    }

    /**
     * Before onCreate msgTv is null, so the value is only stored. An empty message is stored but
     * not written to the view, which keeps the old text until the next show.
     */
    public void setMessage(String message) {
        this.message = message;
        if (msgTv != null && !TextUtils.isEmpty(message)) {
            msgTv.setText(message);
        }
    }


    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        if (cancelBtn != null) {
            cancelBtn.setVisibility(canCancel ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            // super.show() has already run onCreate, so msgTv is set here. Removing the callback
            // first leaves one pending timer, so a second show() restarts the 60000 ms countdown
            // instead of queuing another.
            msgTv.removeCallbacks(showCancelRunnable);
            msgTv.postDelayed(showCancelRunnable, 60000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        try {
            // msgTv is null if dismiss is called before the first show.
            if (msgTv != null) {
                msgTv.removeCallbacks(showCancelRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }
}
