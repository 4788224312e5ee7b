/*
 * Shows a dialog of app version logs built from AppLogData: the left list shows each version, and
 * the text area shows the selected entry's date and log. The selected entry is held in appLog,
 * starts as the first item, and changes when a row is clicked, which updates the text and rebinds
 * the list so only the matching row is marked selected.
 */
package com.talvatia.pay.kds.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.ActivityChangelogBinding
import com.talvatia.pay.kds.model.AppLog
import com.talvatia.pay.kds.model.AppLogData

/**
 * @description: APP版本日志
 */
class AppLogDialog(context: Context) : Dialog(context) {

    /**
     * Inflated with the current activity's inflater rather than the dialog's own context.
     */
    private val mBinding: ActivityChangelogBinding = ActivityChangelogBinding.inflate(
        LayoutInflater.from(
            ActivityManager.getInstance().currentActivity
        )
    )

    private val mList: List<AppLog> = AppLogData.buildLogList()

    var appLog: AppLog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window?.attributes
        // Sizes the window to 70% of ViewHelps.widthPs and 80% of heightPs; for example, a width
        // of 1000 gives 700.
        window?.setLayout(
            (ViewHelps.widthPs * 0.7).toInt(), (ViewHelps.heightPs * 0.8).toInt()
        )
        window?.setAttributes(layoutParams)
        // first() throws if the log list is empty.
        appLog = mList.first()
        updateLog(appLog!!)
        initAdapter()
    }

    private fun updateLog(data: AppLog) {
        mBinding.timeDateTv.text = data.date
        mBinding.appLogTv.text = data.log
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        val leftItemRw = mBinding.leftItemRw
        leftItemRw.adapter = object : QuickAdapter<AppLog>(mList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_type
            }

            override fun convert(holder: VH?, data: AppLog, position: Int) {
                (holder?.itemView as TextView).text = data.version
                if (appLog != data) {
                    holder.itemView.isSelected = false
                } else {
                    holder.itemView.isSelected = true
                }
                holder.itemView?.setOnClickListener {
                    appLog = data
                    updateLog(data)
                    // Rebinding every row lets convert clear the old selection and mark the
                    // clicked one.
                    notifyDataSetChanged()
                }
            }
        }

        mBinding.closeIv.setOnClickListener {
            dismiss()
        }
        mBinding.cancel.setOnClickListener {
            dismiss()
        }
    }

}
