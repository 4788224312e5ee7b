/*
 * Displays live readings from WeightManager in a fragment dialog. initView binds the layout,
 * registers weightCallback and starts listening. The callback writes each successful reading to
 * the weight and unit text views on the UI thread, and onDestroyView unregisters it. The close and
 * finish buttons are the only ways out, since cancelling is turned off.
 */
package com.talvatia.pay.kds.dialog

import android.view.View
import com.elvishew.xlog.XLog
import com.talvatia.pay.device.balance.WeightManager
import com.talvatia.pay.device.listener.OnWeightCallback
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.DialogBalanceTestBinding

class BalanceTestDialog : BaseDialogFragment(), View.OnClickListener {

    private var binding: DialogBalanceTestBinding? = null

    init {
        // Configures the base dialog as not full-window and with its keyboard flag off.
        isFullWindow = false
        isCanKeyBoard = false
    }

    override fun initView() {
        binding = DialogBalanceTestBinding.bind(rootView)
        binding?.closeIv?.setOnClickListener(this)
        binding?.finishBtn?.setOnClickListener(this)
        isCancelable = false // 不允许点击外部和返回键关闭
        
        WeightManager.getInstance().apply {
            setOnWeightCallback(weightCallback)
            startListener()
        }
    }

    override fun contentViewId(): Int {
        return R.layout.dialog_balance_test
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeIv, R.id.finishBtn -> {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the callback stops later readings from touching views of a destroyed dialog.
        WeightManager.getInstance().setOnWeightCallback(null)
        super.onDestroyView()
    }

    private val weightCallback = object : OnWeightCallback {
        override fun onWeightNotify(
            success: Boolean,
            msg: String?,
            value: Double,
            unit: String?,
            isStable: Boolean
        ) {
            XLog.i("onWeightNotify: $success, $msg, $value, $unit, $isStable")
            // Failed readings are only logged, so the display keeps its last value.
            if (success) {
                activity?.runOnUiThread {
                    binding?.let {
                        // Formats to three decimals in the default locale, so 1.2345 shows as
                        // 1.235; a null unit shows as kg.
                        it.weightValueTv.text = String.format("%.3f", value)
                        it.weightUnitTv.text = unit ?: "kg"
                    }
                }
            }
        }

        override fun onS2DevideWeightStatus(
            isLightWeight: Boolean,
            overload: Boolean,
            clearZeroErr: Boolean,
            calibrationErr: Boolean
        ) {
        }

        override fun isBlanceCanUse(isCan: Boolean) {}

        override fun onS2DevideWeightInfoNotify(
            success: Boolean,
            net: Double,
            pNet: Double,
            unit: String?,
            isStable: Boolean
        ) {
        }
    }
}
