/*
 * Shows a connection-failure dialog on the current activity whose retry button dismisses it and
 * then runs the optional onRetry callback.
 */
package com.talvatia.pay.kds.dialog

import android.os.Bundle
import android.widget.Button
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.utils.ClickUtils

class BalanceConnectFailDialog(
    private val onRetry: (() -> Unit)?
) : BaseDialog(ActivityManager.getInstance().currentActivity) {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_balance_connect_fail)
        
        findViewById<Button>(R.id.retryBtn)?.setOnClickListener {
            // Fast repeat taps are ignored so the retry does not run twice.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
            onRetry?.invoke()
        }
    }
}
