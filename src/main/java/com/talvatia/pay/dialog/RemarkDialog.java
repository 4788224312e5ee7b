/*
 * A deprecated dialog for typing a remark. Submit passes the typed text to the callback, then
 * closes. Cancel closes with no callback.
 */
package com.talvatia.pay.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 备注输入弹出框
 */
@Deprecated
public class RemarkDialog extends FyBaseDialog {
    public Context context;
    TextView remark, remarkTitleTv;
    public onRemarkCallBack callBack;
    private String remarkTitle;

    public RemarkDialog(Context context) {
        super(context);
        this.context = context;
    }

    public RemarkDialog(Context context, int theme) {
        super(context, theme);
        // Only this constructor sets the base-class flag hasInputEdit; the other two leave it as
        // the base class sets it.
        this.hasInputEdit = true;
        this.context = context;
    }

    protected RemarkDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.layout_dialog_remark, null);
        setContentView(view);

        remark = findViewById(R.id.remark_text);
        remarkTitleTv = findViewById(R.id.remark_title);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);


        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Reads the text at the moment of the tap. With no callback set, the text is dropped and
        // the dialog still closes.
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.result(remark.getText().toString());
                }
                dismiss();
            }
        });

        // Applies a title set before creation. An empty or null title keeps the layout's default
        // text.
        if (!TextUtils.isEmpty(remarkTitle)) {
            remarkTitleTv.setText(remarkTitle);
        }

    }

    public interface onRemarkCallBack {
        void result(String remark);
    }

    public void setOnRemarkResult(onRemarkCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Before creation the title is only stored for onCreate. After creation it is also written
     * straight to the view, even if empty.
     */
    public void setRemarkTitle(String title) {
        this.remarkTitle = title;
        if (remarkTitleTv != null) {
            remarkTitleTv.setText(title);
        }

    }

}
