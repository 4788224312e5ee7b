/*
 * Modal message dialog with a close icon and an OK button. The message passed to the first
 * constructor replaces the layout's text, and the OK listener runs before the dialog closes.
 */
package com.talvatia.pay.kds.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.databinding.DialogPermissionBinding;

public class PermissionDialog extends Dialog {
    private OnOkComfirmListener listener;
    private String msg;
    private DialogPermissionBinding binding;

    public PermissionDialog(Context context, String msg) {
        super(context, R.style.Dialog);
        this.msg = msg;
    }

    /**
     * This constructor leaves msg null, so the layout's default message text is kept.
     */
    public PermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPermissionBinding.inflate(getLayoutInflater());
        // Together with the back-key override below, this leaves the close icon and the OK button
        // as the only ways to close the dialog.
        setCanceledOnTouchOutside(false);
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (msg != null) {
            binding.tipsMsgTv.setText(msg);
        }
        binding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
                if(listener != null)
                    listener.onOk();
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it cannot cancel the dialog; other keys get the default
        // handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setListener(OnOkComfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnOkComfirmListener {
        void onOk();
    }
}
