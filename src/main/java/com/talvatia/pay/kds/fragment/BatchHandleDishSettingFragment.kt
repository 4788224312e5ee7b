/*
 * Shows a centered dialog where the user picks one batch-handling mode for dishes and hands the
 * pick back through a callback. The host sets uiSettingConfig, confirmCallBack and
 * dissMissCallBack before the dialog is shown. initView seeds tempConfig from the stored mode, and
 * each option click overwrites tempConfig. refreshUI then redraws the selection marks, indicators
 * and preview image from that one field. Nothing is saved until the save button passes tempConfig
 * to confirmCallBack, and any dismissal calls dissMissCallBack.
 */
package com.talvatia.pay.kds.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.setPadding
import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.kds.KDSDataContstants.BatchHandleDishType
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseFragment
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.databinding.FragmentSetBatchHandleDishBinding
import com.talvatia.pay.kds.model.VoiceRemindModel
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.utils.AppInfoUtils

class BatchHandleDishSettingFragment : BaseFragment<BasePresenter<IBaseView>>() {

    companion object {
        fun newInstance(): BatchHandleDishSettingFragment {
            return BatchHandleDishSettingFragment()
        }
    }


    override fun createPresenter() {


    }
    lateinit var binding: FragmentSetBatchHandleDishBinding

    var checkList = mutableListOf<CheckBox>()

    /**
     * Inflates the binding here, so binding is only usable from this call on. Padding on the root
     * and on the window decor view is cleared so the dialog content reaches the window edges.
     */
    override fun getLayoutRes(): Any {
        binding = FragmentSetBatchHandleDishBinding.inflate(layoutInflater)

        var window = dialog?.window
        binding.root.setPadding(0)
        window?.decorView?.setPadding(0)



        return binding.root
    }

    /**
     * Sizing is applied in onStart because the dialog window exists by then. The width is 80% of
     * AppInfoUtils.widthPs, so a width of 1920 gives 1536. The height wraps the content.
     */
    override fun onStart() {
        super.onStart()



        // 设置窗口大小和透明度
        val window = dialog?.window

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout((AppInfoUtils.widthPs * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun initView() {

        // The stored mode is only read if uiSettingConfig was set before initView. Otherwise
        // tempConfig stays null, refreshUI is not called, and the views keep their layout
        // defaults.
        uiSettingConfig?.dishUiConfig?.let {
            tempConfig = it.batchHandleDishMode

            refreshUI()
        }


        // Every option follows the same pattern: it sets tempConfig and redraws. Selection is
        // exclusive because refreshUI derives all five states from this single value.
        binding.cbNoBatchHandle.setOnClickListener {
            tempConfig = BatchHandleDishType.NO_BATCH_HANDLE
            refreshUI()
        }


        binding.cbDetailBatchHandle.setOnClickListener {
            tempConfig = BatchHandleDishType.DETAIL_BATCH_HANDLE
            refreshUI()
        }

        binding.cbSeldomBatchHandle.setOnClickListener {
            tempConfig = BatchHandleDishType.SELDOM_BATCH_HANDLE
            refreshUI()
        }

        binding.cbOftenBatchHandle.setOnClickListener {
            tempConfig = BatchHandleDishType.OFTEN_BATCH_HANDLE
            refreshUI()
        }


        binding.cbOnlyOneDishHandle.setOnClickListener {
            tempConfig = BatchHandleDishType.ONLY_ONE_DISH_HANDLE
            refreshUI()
        }

        binding.cancelTv.setOnClickListener {
            dismiss()
        }

        binding.closeIv.setOnClickListener {
            dismiss()
        }

        // A null tempConfig (no stored mode and no click) skips the callback, but the dialog still
        // closes.
        binding.saveBtn.setOnClickListener {

            // confirmCallBack is lateinit, so it must be assigned before the user can press save,
            // or this call throws.
            tempConfig?.let { it1 -> confirmCallBack.invoke(it1) }

            dismiss()
        }

    }


    var tempConfig: String? = null

    /**
     * Each option is marked selected and its indicator made visible only when tempConfig equals
     * its constant. INVISIBLE keeps the hidden indicators' space, so the rows do not shift.
     */
    private fun refreshUI() {

        binding.cbNoBatchHandle.isSelected = tempConfig == BatchHandleDishType.NO_BATCH_HANDLE
        binding.cbDetailBatchHandle.isSelected = tempConfig == BatchHandleDishType.DETAIL_BATCH_HANDLE
        binding.cbSeldomBatchHandle.isSelected = tempConfig == BatchHandleDishType.SELDOM_BATCH_HANDLE
        binding.cbOftenBatchHandle.isSelected = tempConfig == BatchHandleDishType.OFTEN_BATCH_HANDLE
        binding.cbOnlyOneDishHandle.isSelected = tempConfig == BatchHandleDishType.ONLY_ONE_DISH_HANDLE

        binding.ivNoBatchIndicator.visibility =
            if (tempConfig == BatchHandleDishType.NO_BATCH_HANDLE) View.VISIBLE else View.INVISIBLE
        binding.ivDetailBatchIndicator.visibility =
            if (tempConfig == BatchHandleDishType.DETAIL_BATCH_HANDLE) View.VISIBLE else View.INVISIBLE
        binding.ivSeldomBatchIndicator.visibility =
            if (tempConfig == BatchHandleDishType.SELDOM_BATCH_HANDLE) View.VISIBLE else View.INVISIBLE
        binding.ivOftenBatchIndicator.visibility =
            if (tempConfig == BatchHandleDishType.OFTEN_BATCH_HANDLE) View.VISIBLE else View.INVISIBLE
        binding.ivOnlyOneDishHandleIndicator.visibility =
            if (tempConfig == BatchHandleDishType.ONLY_ONE_DISH_HANDLE) View.VISIBLE else View.INVISIBLE

        // If tempConfig is null or matches none of the five constants, no branch runs and the
        // preview keeps its previous image.
        when (tempConfig) {
            BatchHandleDishType.NO_BATCH_HANDLE -> {
                binding.ivBatchHandlePreview.setImageResource(R.mipmap.ic_no_batch_preview)
            }
            BatchHandleDishType.DETAIL_BATCH_HANDLE -> binding.ivBatchHandlePreview.setImageResource(R.mipmap.ic_detail_batch_preview)
            BatchHandleDishType.SELDOM_BATCH_HANDLE -> binding.ivBatchHandlePreview.setImageResource(R.mipmap.ic_seldom_batch_preview)
            BatchHandleDishType.OFTEN_BATCH_HANDLE -> binding.ivBatchHandlePreview.setImageResource(R.mipmap.ic_often_batch_preview)
            BatchHandleDishType.ONLY_ONE_DISH_HANDLE -> binding.ivBatchHandlePreview.setImageResource(R.mipmap.icon_batch_hua_one_dish)
        }

    }

    var adapter: QuickAdapter<VoiceRemindModel>? = null

    var uiSettingConfig: DishStateUiConfig? = null

    /**
     * Runs for the cancel, close and save paths alike, because each of them ends in dismiss().
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dissMissCallBack.invoke()
    }


    lateinit var confirmCallBack: (String) -> Unit

    /**
     * This must be assigned before the dialog is dismissed, because onDismiss calls it
     * unconditionally.
     */
    lateinit var dissMissCallBack: () -> Unit


}
