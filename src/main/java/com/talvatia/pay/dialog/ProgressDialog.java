/*
 * A modal loading dialog with a progress bar, a title and a message. The content is inflated from
 * a layout when the dialog is created and fills the window. It cannot be dismissed by touching
 * outside.
 */
package com.talvatia.pay.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.AppViewUtils;

/**
 * 加载中 弹出框
 * 
 * 禁止触摸外部消失
 */
public class ProgressDialog extends FyBaseDialog {
    TextView titleTv, msgTv;
    ProgressBar progressBar;
    /**
     * Kept from each constructor because onCreate inflates the layout with it.
     */
    public Context context;

    public ProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    protected ProgressDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window sizing runs before setContentView, so the full-size layout applies to the
        // inflated content.
        AppViewUtils.setDialogFull(this);
        View view = View.inflate(context, R.layout.layout_dialog_progress, null);
        setContentView(view);

        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        progressBar = findViewById(R.id.progressBar);
        titleTv = findViewById(R.id.titleTv);
        msgTv = findViewById(R.id.msgTv);
    }

    /**
     * These getters return the views found in onCreate and are null until the dialog has been
     * created, so callers set the title or message after show().
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getMsgTv() {
        return msgTv;
    }
}
