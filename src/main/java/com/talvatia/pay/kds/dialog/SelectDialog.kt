/*
 * Offers a generic multi-select over KeyValueModel items, shown as checkbox rows in a dialog sized
 * to the screen. Taps add or remove items in the caller's selectList as they happen. Submit passes
 * that list to onDismissCallback and dismisses. Cancel only dismisses. It reuses the area row
 * layout, and each row shows the item's key.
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
import com.talvatia.pay.kds.databinding.DialogTableDisplayTypeStateBinding
import com.talvatia.pay.kds.model.KeyValueModel
import com.talvatia.pay.kds.utils.ClickUtils

class SelectDialog<T>(
    context: Context,
    private val list: List<KeyValueModel<T>>,
    private val selectList: MutableList<KeyValueModel<T>>,
    private val onDismissCallback: (List<KeyValueModel<T>>) -> Unit
) : Dialog(context) {

    /**
     * Inflated at construction time with the inflater of the activity ActivityManager reports as
     * current.
     */
    private val mBinding: DialogTableDisplayTypeStateBinding =
        DialogTableDisplayTypeStateBinding.inflate(LayoutInflater.from(ActivityManager.getInstance().currentActivity))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(0))
        val wlp = window?.attributes
        // Sets the window to 70% of ViewHelps.widthPs by 80% of heightPs; a height of 1080 gives
        // 864.
        window?.setLayout((ViewHelps.widthPs * 0.7).toInt(), (ViewHelps.heightPs * 0.8).toInt())
        window?.attributes = wlp
        initAdapter()
    }

    private fun initAdapter() {
        mBinding.rw.adapter = object : QuickAdapter<KeyValueModel<T>>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_select_area
            }

            override fun convert(holder: VH?, data: KeyValueModel<T>, position: Int) {
                (holder?.itemView as? CheckBox)?.run {
                    // contains uses KeyValueModel equality, so an equal item in selectList checks
                    // the row even when it is a different instance.
                    this.isChecked = selectList.contains(data)
                    this.text = data.key
                    this.setOnClickListener {
                        // Toggle: an item already in the list is removed, otherwise it is
                        // appended, so the list keeps the order in which items were ticked.
                        if (selectList.contains(data)) {
                            selectList.remove(data)
                        } else {
                            selectList.add(data)
                        }
                        this.isChecked = selectList.contains(data)
                    }
                }
            }
        }
        //确定按钮
        mBinding.submit.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The callback receives the caller's own mutable list, with every toggle made while
            // the dialog was open.
            onDismissCallback(selectList)
            dismiss()
        }
        mBinding.cancel.setOnClickListener {
            dismiss()
        }
    }

}
