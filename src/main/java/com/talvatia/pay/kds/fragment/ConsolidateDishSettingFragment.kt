/*
 * Shows a centred dialog where the user switches on or off the rules for merging identical dishes,
 * then saves those choices into a DishStateUiConfig when it closes. The five rows in mList each
 * carry one ConsolidatedDishType, and their isCheck values serve as working copies of the matching
 * config flags. initView copies the flags into the rows and wires a master switch to the row grid.
 * onDismiss copies the rows back and then runs dissMissCallBack. The caller must set
 * uiSettingConfig before the view is built and dissMissCallBack before the dialog closes.
 */
package com.talvatia.pay.kds.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.kds.KDSDataContstants.ConsolidatedDishType
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseFragment
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.databinding.FragmentSetConsolidatedDishBinding
import com.talvatia.pay.kds.model.VoiceRemindModel
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import android.content.DialogInterface

/**
 * 合并菜品设置
 */

class ConsolidateDishSettingFragment : BaseFragment<BasePresenter<IBaseView>>() {

    /**
     * Set in getLayoutRes, so that has to run before initView touches any view.
     */
    lateinit var binding: FragmentSetConsolidatedDishBinding

    /**
     * Read in initView and written in the master-switch listener and in onDismiss; when it is
     * null, every row stays unchecked and nothing is saved.
     */
    var uiSettingConfig: DishStateUiConfig? = null

    /**
     * Invoked at the end of every dismissal; as a lateinit, reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dissMissCallBack: () -> Unit

    var adapter: QuickAdapter<VoiceRemindModel>? = null

    var checkList: MutableList<CheckBox> = ArrayList()
    /**
     * One row per ConsolidatedDishType; rows start with isCheck as the model sets it, and titles
     * and descriptions are resolved through I18nUtils when the fragment is constructed.
     */
    var mList: MutableList<VoiceRemindModel> = mutableListOf(
        VoiceRemindModel().apply {
            this.voiceType = ConsolidatedDishType.DIFFERENT_ORDERS
            this.title = I18nUtils.getString(R.string.bu_tong_ding_dan_he_bing_xiang_tong_cai)
            this.content =
                I18nUtils.getString(R.string.bu_tong_ding_dan_gzhuo_tai_xia_dan_dgui_ge_dzuo_fa_dbei_zhu_deng_xin_xi_wan_quan_xiang_tong_de_cai_pin_he_bing_zhan_shi)
        },
        VoiceRemindModel().apply {
            this.voiceType = ConsolidatedDishType.IGNORE_PKG
            this.title = I18nUtils.getString(R.string.tao_can_zi_shang_pin_he_pu_tong_shang_pin_he_bing)
            this.content =
                I18nUtils.getString(R.string.tong_yi_cai_pin_dbu_guan_shi_tao_can_shou_mai_hai_shi_dan_du_shou_mai_dtong_yi_he_bing_dao_yi_qi_chu_li_dtui_jian_kai_qi)
        },
        VoiceRemindModel().apply {
            this.voiceType = ConsolidatedDishType.DIFFERENT_FEEDING
            this.title = I18nUtils.getString(R.string.bu_qu_fen_zuo_fa_gjia_liao_gda_bao_he_bing_xiang_tong_cai)
            this.content =
                I18nUtils.getString(R.string.tong_yi_cai_pin_dbu_guan_zuo_fa_djia_liao_dda_bao_zhuang_tai_shi_fou_xiang_tong_ddou_he_bing_zhan_shi)
        },
        VoiceRemindModel().apply {
            this.voiceType = ConsolidatedDishType.OVER_TIME_DISH
            this.title = I18nUtils.getString(R.string.chao_shi_cai_pin_he_bing_zhan_shi)
            this.content =
                I18nUtils.getString(R.string.tong_yi_cai_pin_dbu_guan_shi_fou_chao_shi_ddou_xi_wang_he_bing_yi_qi_chu_li_shi_dtui_jian_kai_qi)
        },
        VoiceRemindModel().apply {
            this.voiceType = ConsolidatedDishType.DIFFERENT_REMARK
            this.title = I18nUtils.getString(R.string.bu_qu_fen_bei_zhu_he_bing_xiang_tong_cai_pin)
            this.content = I18nUtils.getString(R.string.tong_yi_cai_pin_dbu_guan_bei_zhu_shi_fou_xiang_tong_ddou_he_bing_zhan_shi)
        },
    )

    override fun getLayoutRes(): Any {
        // The binding root is returned as the content view, and its padding and the window decor's
        // padding are zeroed so the layout fills the dialog edge to edge.
        binding = FragmentSetConsolidatedDishBinding.inflate(layoutInflater).apply {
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
        // Width is 80% of AppInfoUtils.widthPs, truncated to an int (1366 gives 1092), and height
        // wraps the content.
        window?.setLayout(
            (AppInfoUtils.widthPs * 0.8).toInt(),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
    }

    override fun initView() {
        // Lays the rows out in two columns, so five rows fill three lines.
        RecyclerViewUitl.setGrid(binding.voiceRemindRw, 2)
        // Master switch: turning it off clears every row, while turning it on touches no row.
        binding.voiceRemindTitleTv.setCheckListener { buttonView, isChecked ->
            if (isChecked == false) { //当前关闭开关时,所有的都关闭,当前开启开关时,所有开关都恢复之前的状态,因此不用管
                mList.forEach {
                    it.isCheck = false
                }
            }
            // The master flag goes into the config right away, while row flags wait for onDismiss;
            // a null isChecked is saved as false.
            uiSettingConfig?.isConsolidatedDishEnble = isChecked ?: false
            // Redraws the grid so the cleared rows show as off.
            adapter?.notifyDataSetChanged()
        }
        // Copies each config flag into the row with the matching type; this runs before the
        // adapter is built, so the first bind already shows saved values.
        uiSettingConfig?.let { config ->
            binding.voiceRemindTitleTv.setSwitch(config.isConsolidatedDishEnble)
            mList.forEach {
                if (it.voiceType == ConsolidatedDishType.DIFFERENT_ORDERS) {
                    it.isCheck = config.isConsolidatedDishInorgeOrder
                }
                if (it.voiceType == ConsolidatedDishType.IGNORE_PKG) {
                    it.isCheck = config.isConsolidatedDishInorgePkg
                }
                if (it.voiceType == ConsolidatedDishType.DIFFERENT_FEEDING) {
                    it.isCheck = config.isConsolidatedDishInorgeFeeding
                }
                if (it.voiceType == ConsolidatedDishType.OVER_TIME_DISH) {
                    it.isCheck = config.isConsolidatedDishHasOverTimeDish
                }
                if (it.voiceType == ConsolidatedDishType.DIFFERENT_REMARK) {
                    it.isCheck = config.isConsolidatedDishInorgeRemark
                }
            }
        }
        // The adapter shares mList, so the row listeners edit the same models that onDismiss later
        // reads.
        adapter = object : QuickAdapter<VoiceRemindModel>(mList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_switch
            }

            override fun convert(holder: VH?, data: VoiceRemindModel, position: Int) {
                val titleView = holder?.getView<ItemTitleView>(R.id.mv)
                titleView?.let {
                    it.setTitle(data.title)
                    it.setContent(data.content)
                    it.setSwitch(data.isCheck)
                    // A row change only updates its model; turning any row on also turns the
                    // master switch on, but turning the last row off leaves the master switch as
                    // it is.
                    it.setCheckListener { buttonView, isChecked ->
                        data.isCheck = isChecked
                        if (isChecked) { //当打开自定义时
                            binding.voiceRemindTitleTv.setSwitch(true)
                        }
                    }
                }
            }
        }
        binding.voiceRemindRw.adapter = adapter
        binding.closeIv.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Mirrors the mapping used in initView to write every row's isCheck back to its config flag,
     * before super.onDismiss and the callback, so the callback sees the saved values.
     */
    override fun onDismiss(dialog: DialogInterface) {
        uiSettingConfig?.let { config ->
            mList.forEach {
                if (it.voiceType == ConsolidatedDishType.DIFFERENT_ORDERS) {
                    config.isConsolidatedDishInorgeOrder = it.isCheck
                }
                if (it.voiceType == ConsolidatedDishType.IGNORE_PKG) {
                    config.isConsolidatedDishInorgePkg = it.isCheck
                }
                if (it.voiceType == ConsolidatedDishType.DIFFERENT_FEEDING) {
                    config.isConsolidatedDishInorgeFeeding = it.isCheck
                }
                if (it.voiceType == ConsolidatedDishType.OVER_TIME_DISH) {
                    config.isConsolidatedDishHasOverTimeDish = it.isCheck
                }
                if (it.voiceType == ConsolidatedDishType.DIFFERENT_REMARK) {
                    config.isConsolidatedDishInorgeRemark = it.isCheck
                }
            }
        }

        super.onDismiss(dialog)
        dissMissCallBack.invoke()
    }


    companion object {
        /**
         * Returns a bare instance; uiSettingConfig and dissMissCallBack are assigned by the caller
         * afterwards.
         */
        fun newInstance() = ConsolidateDishSettingFragment()
    }

    /**
     * No presenter is created for this dialog.
     */
    override fun createPresenter() {

    }
}
