/*
 * Lets the user toggle a set of desk areas with checkboxes in a list sized to the screen. Each tap
 * adds or removes the area id in the caller's own selectAreas set right away. Submit passes that
 * same set to onDismissCallback and dismisses. Cancel only dismisses.
 */
package com.talvatia.pay.kds.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CheckBox
import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.PopSelectAreaBinding
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.saas.model.DeskAreaModel

class SelectAreaDialog(
    context: Context,
    private val areaList: List<DeskAreaModel>,
    private val selectAreas: MutableSet<Long>,
    private val onDismissCallback: (MutableSet<Long>) -> Unit
) : Dialog(context) {

    /**
     * Inflated when the dialog is constructed, using the activity ActivityManager reports as
     * current rather than the dialog's context.
     */
    private val mBinding: PopSelectAreaBinding =
        PopSelectAreaBinding.inflate(LayoutInflater.from(ActivityManager.getInstance().currentActivity))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(0))
        val wlp = window?.attributes
        // The window takes 70% of ViewHelps.widthPs and 80% of heightPs, truncated to whole
        // pixels; a width of 1920 gives 1344.
        window?.setLayout((ViewHelps.widthPs * 0.7).toInt(), (ViewHelps.heightPs * 0.8).toInt())
        window?.attributes = wlp
        initAdapter()
    }

    private fun initAdapter() {
        mBinding.areaRw.adapter = object : QuickAdapter<DeskAreaModel>(areaList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_select_area
            }

            override fun convert(holder: VH?, data: DeskAreaModel, position: Int) {
                (holder?.itemView as? CheckBox)?.run {
                    // The check state comes from the shared set each time a row is bound, so
                    // recycled rows show the right state.
                    this.isChecked = selectAreas.contains(data.areaId)
                    this.text = data.areaName
                    this.setOnClickListener {
                        // add returns false when the id is already present, and the id is then
                        // removed. With {3}, a tap on area 3 leaves {} and unchecks the box.
                        if (!selectAreas.add(data.areaId)) {
                            selectAreas.remove(data.areaId)
                        }
                        this.isChecked = selectAreas.contains(data.areaId)
                    }
                }
            }
        }
        //确定按钮
        mBinding.submit.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The callback gets the very set object that was passed in, not a copy.
            onDismissCallback(selectAreas)
            dismiss()
        }
        mBinding.cancel.setOnClickListener {
            dismiss()
        }
    }

}
