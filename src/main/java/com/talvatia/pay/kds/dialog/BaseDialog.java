package com.talvatia.pay.kds.dialog;

import android.app.Dialog;
import android.content.Context;

import com.talvatia.pay.kds.R;

/**
 * Dialog in the app's dialog style; subclasses set their content in onCreate.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        // Every dialog built on this one uses the R.style.Dialog theme.
        super(context, R.style.Dialog);
    }
}
