/*
 * Shows a full-screen dialog with three work-type radio buttons (PEI_DISH, MAKE_DISH,
 * TRANFER_DISH), preselects them from the selectModels string passed in, and on save reports the
 * checked set to the listener. onCreate does all the setup: it resets each button, checks the ones
 * whose WorkType key occurs in selectModels, and stores that starting state in each button's tag.
 * The save handler rebuilds both output strings from the current checks in a fixed order, calls
 * the listener if one is set and then always dismisses. The back key is swallowed, so from the
 * user's side the dialog closes through the close icon or save.
 */
package com.talvatia.pay.kds.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.activity.SyncConfigActivity
import com.talvatia.pay.kds.databinding.DialogSelectWorkStyleBinding
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.utils.ClickUtils

/**
 * @Description: 选择工作模式 选择排菜 出餐
 */
class SelectWorkTypeDialog(context: Activity, var selectModels: String) :
    Dialog(context, R.style.fullDialog) {

    /**
     * Null until onCreate inflates it; every handler reaches the views through safe calls on it.
     */
    var binding: DialogSelectWorkStyleBinding? = null

    /**
     * Assign before save is pressed; when it is null, save still dismisses but nothing is
     * reported.
     */
    var listener: SelectWorkTypeListener? = null

    interface SelectWorkTypeListener {
        fun selectCallBack(showName: String, selectModel: String)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSelectWorkStyleBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = attributes

        // Clears every button first so only keys found in selectModels end up checked; the tag
        // keeps the checked state as it was when the dialog opened.
        binding?.tranferRb?.isChecked = false
        binding?.peiRb?.isChecked = false
        binding?.makeRb?.isChecked = false
        binding?.tranferRb?.tag = false
        binding?.peiRb?.tag = false
        binding?.makeRb?.tag = false

        // contains is a substring test on the raw string, not a split on separators.
        if (selectModels.contains(WorkType.PEI_DISH.key)) {
            binding?.peiRb?.isChecked = true
            binding?.peiRb?.tag = true
        }

        if (selectModels.contains(WorkType.MAKE_DISH.key)) {
            binding?.makeRb?.isChecked = true
            binding?.makeRb?.tag = true
        }

        if (selectModels.contains(WorkType.TRANFER_DISH.key)) {
            binding?.tranferRb?.isChecked = true
            binding?.tranferRb?.tag = true
        }
        // 同步配置页面中隐藏关闭按钮
        if(ownerActivity is SyncConfigActivity){
            binding?.closeIv?.visibility = View.INVISIBLE
        }

        binding?.closeIv?.setOnClickListener { dismiss() }
        binding?.saveBtn?.setOnClickListener {
            // A save that ClickUtils reports as a rapid repeat is ignored, so the listener is not
            // called twice.
            if (ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            val selectModel = StringBuilder()
            // 选择状态与之前相同时不做额外处理
            if (binding?.peiRb?.isChecked == binding?.peiRb?.tag
                && binding?.tranferRb?.isChecked == binding?.tranferRb?.tag
                && binding?.makeRb?.isChecked == binding?.makeRb?.tag
            ) {
            }
            // showName collects showName values joined by "+", while selectModel collects key
            // values joined by ",".
            val showName = StringBuilder()

            // The order here (pei, make, tranfer) fixes the order of items in both strings,
            // whatever order the user checked them in.
            if (binding?.peiRb?.isChecked == true) {
                selectModel.append(WorkType.PEI_DISH.key)
                showName.append(WorkType.PEI_DISH.showName)
            }

            if (binding?.makeRb?.isChecked == true) {
                // The separator is added only when something is already appended, so there is no
                // leading comma; with only make checked, selectModel is just the MAKE_DISH key.
                if (!TextUtils.isEmpty(selectModel.toString())) {
                    selectModel.append(",")
                }
                selectModel.append(WorkType.MAKE_DISH.key)
                if (!TextUtils.isEmpty(showName.toString())) {
                    showName.append("+")
                }
                showName.append(WorkType.MAKE_DISH.showName)
            }

            if (binding?.tranferRb?.isChecked == true) {
                if (!TextUtils.isEmpty(selectModel.toString())) {
                    selectModel.append(",")
                }
                selectModel.append(WorkType.TRANFER_DISH.key)
                if (!TextUtils.isEmpty(showName.toString())) {
                    showName.append("+")
                }
                showName.append(WorkType.TRANFER_DISH.showName)
            }

            // If no button is checked, both strings are empty and are still passed on.
            if (listener != null) {
                // showName is the "+" list and selectModel is the "," key list. With pei and make
                // checked this gives roughly "PEI showName+MAKE showName" and "PEI key,MAKE key".
                listener?.selectCallBack(showName.toString(), selectModel.toString())
            }
            // Dismisses even when no listener was set.
            dismiss()
        }
    }

    /**
     * Returning true consumes BACK, so it never reaches the default cancel handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截BACK操作
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
