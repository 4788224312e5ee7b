/*
 * Shows a static example dialog from the dialog_balance_example layout, attached to whichever
 * activity is current when it is constructed.
 */
package com.talvatia.pay.kds.dialog

import android.os.Bundle
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.R

/**
 * 电子秤示例弹框
 */
class BalanceExampleDialog : BaseDialog(ActivityManager.getInstance().currentActivity) {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_balance_example)
    }
}
