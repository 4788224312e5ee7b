/*
 * Shows a centred dialog that turns the return-dish reminder popup on or off and writes the choice
 * into a BaseSetInfoConfig as "1"/"0" strings when it closes. The master switch and the per-row
 * switches in mList are kept in step both ways. Clicking the master area sets every row, and any
 * row change sets the master to whether at least one row is on. onDismiss saves the master state
 * and, only when it is on, each row's value, then runs dissMissCallBack.
 */
package com.talvatia.pay.kds.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Switch
import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.kds.KDSDataContstants.DialogRemindType
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseFragment
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.databinding.FragmentDialogRemindBinding
import com.talvatia.pay.kds.model.DialogRemindModel
import com.talvatia.pay.kds.setting.BaseSetInfoConfig
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

/**
 * 退菜提醒
 */

class DialogRemindFragment : BaseFragment<BasePresenter<IBaseView>>() {

    lateinit var binding: FragmentDialogRemindBinding

    /**
     * Invoked at the end of every dismissal and must be assigned before then, because reading an
     * unset lateinit throws.
     */
    lateinit var dissMissCallBack: () -> Unit

    /**
     * Holds "1"/"0" string flags; when it is null, initView loads nothing and onDismiss saves
     * nothing.
     */
    var baseSettingInfo: BaseSetInfoConfig? = null

    var adapter: QuickAdapter<DialogRemindModel>? = null
    var checkList: MutableList<CheckBox> = ArrayList()
    /**
     * Single row for the return-dish reminder; its switch field holds "1" or "0".
     */
    var mList: MutableList<DialogRemindModel> = mutableListOf(
        DialogRemindModel().apply {
            this.title = I18nUtils.getString(R.string.tui_cai_ti_xing)
            this.content = I18nUtils.getString(R.string.ni_you_cai_pin_tui_cai_le)
            this.dialogType = DialogRemindType.RETURN_DISH
        },
    )

    override fun getLayoutRes(): Any {
        binding = FragmentDialogRemindBinding.inflate(layoutInflater).apply {
            // 去除padding
            val window = dialog?.window
            root.setPadding(0, 0, 0, 0)
            window?.decorView?.setPadding(0, 0, 0, 0)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            (AppInfoUtils.widthPs / 2),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
    }

    override fun initView() {
        RecyclerViewUitl.setGrid(binding.dialogRemindRw, 2)
        // The empty listener means the master switch changes only through the frame click below or
        // through code in this class.
        binding.openSw.setOnCheckedChangeListener { buttonView, isChecked ->
        }
        // Clicking the surrounding frame flips the master switch and forces every row to match it;
        // for example, turning it on makes every row "1", so closing right away saves "1".
        binding.openSwFl.setOnClickListener {
            binding.openSw.isChecked = !binding.openSw.isChecked
            if (binding.openSw.isChecked) {
                mList.forEach { it.switch = "1" }
            } else {
                mList.forEach { it.switch = "0" }
            }
            adapter?.notifyDataSetChanged()
        }
        baseSettingInfo?.let { baseSetting ->
            binding.openSw.isChecked = baseSetting.isDialogRemind()
            var isHasSelect = false
            mList.forEach { data ->
                if (data.dialogType == DialogRemindType.RETURN_DISH) {
                    data.switch = baseSetting.returnDishDialogRemind
                }
                if (data.switch == "1") {
                    isHasSelect = true
                }
            }
            // The master reflects the rows, not isDialogRemind(); for example, isDialogRemind()
            // true with returnDishDialogRemind "0" leaves the master off.
            binding.openSw.isChecked = isHasSelect
        }
        adapter = object : QuickAdapter<DialogRemindModel>(mList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_dialog_remind
            }

            override fun convert(holder: VH?, data: DialogRemindModel, position: Int) {
                val openSw = holder?.getView<Switch>(R.id.openSw)
                holder?.setText(R.id.titleTv, data.title)
                // The listener is attached before isChecked is set, so the state change at bind
                // time writes into this row's model rather than into one the recycled Switch was
                // showing before.
                openSw?.setOnCheckedChangeListener { compoundButton, isCheck ->
                    if (isCheck) {
                        data.switch = "1"
                    } else {
                        data.switch = "0"
                    }
                    // Recomputes the master as "any row is on" after each row change.
                    var isHasSelect = false
                    mList.forEach { data ->
                        if (data.switch == "1") {
                            isHasSelect = true
                        }
                    }
                    binding.openSw.isChecked = isHasSelect
                }
                openSw?.isChecked = data.switch == "1"
            }
        }
        binding.dialogRemindRw.adapter = adapter
        binding.closeIv.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        baseSettingInfo?.let {
            // The master switch decides the saved dialogRemind value.
            it.dialogRemind = if (binding.openSw.isChecked) "1" else "0"
            if (it.dialogRemind == "1") {
                // With the master on, the RETURN_DISH row's "1"/"0" is copied into
                // returnDishDialogRemind.
                mList.forEachIndexed(action = { index, model ->
                    if (model.dialogType == DialogRemindType.RETURN_DISH) {
                        it.returnDishDialogRemind = model.switch
                    }
                })
            } else {
                // With the master off, the row flag is forced to "0" whatever the row showed.
                it.returnDishDialogRemind = "0" //重置
            }

        }

        // The config is written before super.onDismiss and the callback, so the callback reads the
        // new values.
        super.onDismiss(dialog)
        dissMissCallBack.invoke()
    }


    companion object {
        /**
         * Returns a bare instance; the caller assigns baseSettingInfo and dissMissCallBack
         * afterwards.
         */
        fun newInstance() = DialogRemindFragment()
    }

    override fun createPresenter() {

    }
}
