/*
 * Shows a full-screen dialog for editing the standard-style dish card settings held in one
 * DishStateUiConfig. The caller assigns mDishUiConfig and dissCallBack before the dialog is shown.
 * initView snapshots the config into originData, fills each row with its current value, and wires
 * pickers and switches that write straight into that same DishUiConfig object, most of them then
 * calling updateDisplay to refresh row visibility, preview images and hint text. Saving writes the
 * config into the cached settings for the config's work type and persists it, while back uses
 * checkData to compare against the snapshot and either closes or asks whether to save or discard.
 */
package com.talvatia.pay.kds.fragment

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talvatia.pay.kds.KDSDataContstants.DishShowModelType
import com.talvatia.pay.kds.KDSDataContstants.DishTemplateType
import com.talvatia.pay.kds.KDSDataContstants.OrderTemplateType
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseFragment
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.databinding.FragmentStandardStyleDisplaySettingBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.model.KeyValueModel
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.setting.DishUiConfig
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

/**
 * @description: 标准样式卡片配置
 */
class StandardStyleCardSettingFragment : BaseFragment<BasePresenter<IBaseView>>() {

    /**
     * The config being edited: its type selects the WorkType cache entry on save, and every
     * control mutates its dishUiConfig in place.
     */
    var mDishUiConfig: DishStateUiConfig? = null
    /**
     * Snapshot of the config taken when the view is set up and again after the save button;
     * checkData compares the live config against it, and choosing to exit without saving writes it
     * back into mDishUiConfig.
     */
    var originData: DishUiConfig? = null

    /**
     * Inflates the binding here, so binding is assigned before initView reads it; padding on the
     * root and on the dialog window's decor view is zeroed so the content reaches the window
     * edges.
     */
    override fun getLayoutRes(): Any {
        binding = FragmentStandardStyleDisplaySettingBinding.inflate(layoutInflater)
        val window = dialog?.window
        binding.root.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        return binding.root
    }

    override fun createPresenter() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the FullScreenDialog theme
        // applies; onStart then sizes the window.
        this.setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }


    /**
     * Assigned in getLayoutRes.
     */
    lateinit var binding: FragmentStandardStyleDisplaySettingBinding

    override fun initView() {
        // ConfigSetManager returns the cached settings for the work type derived from
        // mDishUiConfig.type, and the edited dish config replaces its dishUiConfig before the
        // whole model is saved.
        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val manager = ConfigSetManager
                .getUISettingConfigForCache(WorkType.getWorkType(mDishUiConfig!!.type))
            // A copy is assigned, so later edits on this screen do not reach the cached config.
            manager.dishUiConfig = mDishUiConfig!!.dishUiConfig?.clone()
            // Re-snapshotting after a save makes checkData report no changes until the next edit,
            // so back then closes without a prompt.
            originData = mDishUiConfig!!.dishUiConfig?.clone()
            ConfigSetManager.saveAppSetModel(manager)
            AppInfoUtils.toast(I18nUtils.getString(R.string.bao_cun_cheng_gong_i))
        }
        // Back closes directly when nothing changed, otherwise it shows a save-or-exit prompt
        // whose callback receives true for the save choice.
        binding.backImageView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            } else if (!isAdded) {
                return@setOnClickListener
            }
            // With no config set, back does nothing and the dialog stays open.
            mDishUiConfig?.let {
                if (!checkData()) {
                    DialogUtils.showHintDialog(requireActivity(), "",
                        I18nUtils.getString(R.string.dang_qian_xiu_gai_shang_wei_bao_cun_dshi_fou_li_ji_bao_cun_j),
                        I18nUtils.getString(R.string.li_ji_bao_cun),
                        I18nUtils.getString(R.string.reng_ran_tui_chu)
                    ) { dialog, type ->
                        if (type) {
                            val manager = ConfigSetManager
                                .getUISettingConfigForCache(WorkType.getWorkType(mDishUiConfig!!.type))
                            // Unlike the save button, this path assigns the edited object itself,
                            // not a clone, to the cached settings.
                            manager.dishUiConfig = mDishUiConfig!!.dishUiConfig
                            ConfigSetManager.saveAppSetModel(manager)
                            AppInfoUtils.toast(I18nUtils.getString(R.string.bao_cun_cheng_gong_i))
                            // Dismissal is posted 1000 ms later on reviewIv so the success toast
                            // is visible before the dialog closes.
                            binding.reviewIv.postDelayed(Runnable { dismiss() }, 1000)
                        } else {
                            dismiss()
                            // Discarding restores the snapshot taken at setup or at the last save,
                            // so the caller's DishStateUiConfig no longer holds the abandoned
                            // edits.
                            mDishUiConfig!!.dishUiConfig = originData
                        }
                        dialog.dismiss()
                    }
                } else {
                    dismiss()
                }
            }
        }

        // Every row is bound only when a dish config exists; otherwise the screen shows the layout
        // defaults and no picker or switch is wired.
        mDishUiConfig?.dishUiConfig?.let { config ->
            originData = config.clone()
            binding.showModelTypeMv.setValue(config.dishShowModelText(true))
            binding.showModelTypeMv.setRightClick {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setRightClick
                } else if (!isAdded) {
                    return@setRightClick
                }
                // list holds only the entry whose key equals the current display mode, so the
                // picker opens with that entry preselected.
                val list = mutableListOf<KeyValueModel<String>>()
                val modelText = DishShowModelType.dishShowModelText
                modelText.forEach {
                    if (config.dishShowModelType == it.key) {
                        list.add(it)
                    }
                }

                binding.showModelTypeMv.textView?.let {
                    DialogUtils.showSelectPopWindow(
                        requireActivity(), it, modelText.toMutableList(), list, false
                    ) { showName, key, index ->
                        config.dishShowModelType = key
                        // Choosing sort mode opens a second picker, anchored to the same text
                        // view, for the row span; its callback refreshes the label and preview
                        // again once a span is chosen.
                        if (key == DishShowModelType.BY_DISH_SORT) {
                            val modelText2 = DishShowModelType.dishSortRowText
                            val list2 = mutableListOf<KeyValueModel<String>>()
                            modelText2.forEach {
                                if (config.dishShowSortRowSpan == it.key) {
                                    list2.add(it)
                                }
                            }
                            DialogUtils.showSelectPopWindow(
                                requireActivity(),
                                it,
                                modelText2.toMutableList(),
                                list2,
                                false
                            ) { showName2, key2, index2 ->
                                config.dishShowSortRowSpan = key2
                                binding.showModelTypeMv.setValue(config.dishShowModelText(true))
                                updateDisplay()
                            }
                        }
                        // Runs right after the first pick, so the label and preview reflect the
                        // new mode at once, using whatever row span was already stored.
                        binding.showModelTypeMv.setValue(config.dishShowModelText(true))
                        updateDisplay()
                    }
                }
            }

            binding.customColumnCountMv.setValue(
                I18nUtils.getString(
                    R.string.yislie,
                    config.customColumnCount
                )
            )
            binding.customColumnCountMv.setRightClick {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setRightClick
                } else if (!isAdded) {
                    return@setRightClick
                }
                // Keys are parsed with toInt, so each must be a decimal integer string; with
                // customColumnCount 3, only the entry keyed "3" is preselected.
                val list = OrderTemplateType.getDishCustomColumnList()
                val list2 = list.filter { it.key.toInt() == config.customColumnCount }.toMutableList()
                binding.customColumnCountMv.textView?.let {
                    DialogUtils.showSelectPopWindow(
                        requireActivity(), it, list.toMutableList(), list2, false
                    ) { showName, key, index ->
                        config.customColumnCount = key.toInt()
                        // The column count does not affect the preview, so updateDisplay is not
                        // called here.
                        binding.customColumnCountMv.setValue(
                            I18nUtils.getString(
                                R.string.yislie,
                                config.customColumnCount
                            )
                        )
                    }
                }
            }
            //卡片大小
            binding.standardCardSizeMv.setValue(config.standardStyleCardSizeName())
            // The card size picker lists the standard template types and preselects the one
            // matching standardStyleCardType.
            binding.standardCardSizeMv.setRightClick {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setRightClick
                } else if (!isAdded) {
                    return@setRightClick
                }
                val list = mutableListOf<KeyValueModel<String>>()
                val modelText = DishTemplateType.getStandardDishTemplateType()
                modelText.forEach {
                    if (config.standardStyleCardType == it.key) {
                        list.add(it)
                    }
                }

                binding.standardCardSizeMv.textView?.let {
                    DialogUtils.showSelectPopWindow(
                        requireActivity(), it, modelText.toMutableList(), list, false
                    ) { showName, key, index ->
                        config.standardStyleCardType = key
                        // The label takes the picked display name directly instead of recomputing
                        // it with standardStyleCardSizeName.
                        binding.standardCardSizeMv.setValue(showName)
                        updateDisplay()
                    }
                }
            }

            /**
             * 隐藏空白分类
             */
            binding.hideEmptySortMv.setSwitch(config.hideEmptySort)
                ?.setOnCheckedChangeListener { button, isChecked ->
                    config.hideEmptySort = isChecked
                    // This switch's row is shown only in sort mode, as updateDisplay decides.
                    updateDisplay()
                }
            // Sets initial visibility, previews and hint for the loaded config; the switches bound
            // below already exist in the layout, so their visibility is set too.
            updateDisplay()

            binding.displayTableNmMv.setSwitch(config.displayTableNm)
                ?.setOnCheckedChangeListener { button, isChecked ->
                    config.displayTableNm = isChecked
                    updateDisplay()
                }

            binding.focusRemarkMv.setSwitch(config.focuseRemark)
                ?.setOnCheckedChangeListener { button, isChecked ->
                    config.focuseRemark = isChecked
                    updateDisplay()
                }

            // No updateDisplay here: this row is hidden for each of the BIG, MID and SMALL card
            // sizes, and the previews do not depend on the flag.
            binding.selftAdaptionMv.setSwitch(config.selfAdaption)
                ?.setOnCheckedChangeListener { button, isChecked ->
                    config.selfAdaption = isChecked
                }
        }
    }

    /**
     * Rebuilds everything that depends on the config: the hide-empty-sort row is visible only in
     * sort mode, the top preview follows mode, row span and card size, and reviewIv, hint text and
     * row visibility follow the card size. It returns early when the fragment is not added,
     * because requireContext would throw without a host.
     */
    fun updateDisplay() {
        if (!isAdded) {
            return
        }
        mDishUiConfig?.dishUiConfig?.apply {
            if (dishShowModelType == DishShowModelType.BY_DISH_SORT) {
                binding.hideEmptySortMv.visibility = View.VISIBLE
            } else {
                binding.hideEmptySortMv.visibility = View.GONE
            }
            setPreviewImage()
            // A card size other than these three leaves reviewIv, hint text and row visibility as
            // they were.
            when (standardStyleCardType) {
                DishTemplateType.BIG -> {
                    binding.hintTv.text = I18nUtils.getString(R.string.da_ka_pian_bzi_ti_geng_da_dcai_pin_xin_xi_zhan_shi_geng_duo_ddan_ping_ke_zhan_shi_yibage_cai_pin_ka_pian_nshi_yong_yu_kuai_can_xiao_dian_huo_fu_ze_cai_pin_jiao_shao_de_dang_kou)
                    // With focuseRemark on, the highlighted review image is shown instead of the
                    // normal one.
                    if (focuseRemark) {
                        binding.reviewIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), R.mipmap.card_size_big_right_review_highlight
                            )
                        )
                    } else {
                        binding.reviewIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), R.mipmap.card_size_big_right_review_normal
                            )
                        )
                    }

                    binding.displayTableNmMv.visibility = View.VISIBLE
                    binding.focusRemarkMv.visibility = View.VISIBLE
                    binding.selftAdaptionMv.visibility = View.GONE
                }
                DishTemplateType.MID -> {
                    if (focuseRemark) {
                        binding.reviewIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), R.mipmap.card_size_mid_right_review_highlight
                            )
                        )
                    } else {
                        binding.reviewIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), R.mipmap.card_size_mid_right_review_normal
                            )
                        )
                    }

                    binding.displayTableNmMv.visibility = View.VISIBLE
                    binding.focusRemarkMv.visibility = View.VISIBLE
                    binding.selftAdaptionMv.visibility = View.GONE
                    binding.hintTv.text =
                        I18nUtils.getString(R.string.zhong_ka_pian_bchi_cun_shi_zhong_ddan_ping_zhan_shi_ersige_cai_pin_ka_pian) + "\n" + I18nUtils.getString(
                            R.string.shi_yong_yu_da_bu_fen_ye_tai
                        ) + "\n"
                }
                DishTemplateType.SMALL -> {
                    binding.displayTableNmMv.visibility = View.VISIBLE
                    // The small card shows the table-number image only when displayTableNm is on
                    // and the mode is BY_DISH; in sort mode the plain image is used even with the
                    // switch on.
                    if (displayTableNm && dishShowModelType == DishShowModelType.BY_DISH) {
                        binding.reviewIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.mipmap.card_size_small_right_review_normal_have_table_nm
                            )
                        )
                    } else {
                        binding.reviewIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), R.mipmap.card_size_small_right_review_normal
                            )
                        )
                    }
                    // The focus-remark row is hidden for small cards, and the small review image
                    // ignores focuseRemark.
                    binding.focusRemarkMv.visibility = View.GONE
                    binding.selftAdaptionMv.visibility = View.GONE
                    binding.hintTv.text =
                        I18nUtils.getString(R.string.xiao_ka_pian_bjin_zhan_shi_cai_pin_ming_cheng_afen_shu_abiao_qian_ddian_ji_you_ce_zhan_shi_mei_ge_ding_dan_gzhuo_tai_gai_cai_pin_de_xiang_qing) + "\n" + I18nUtils.getString(
                            R.string.shi_yong_yu_shao_kao_deng_tong_shi_chu_pin_cai_pin_jiao_duo_de_men_dian_djian_yi_tong_shi_kai_qi_she_zhi_zhong_he_bing_xiang_tong_cai_kai_guan_she_zhi
                        ) + "\n"
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows across
        // the full-screen window.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on each dismissal, whichever path closed the dialog; dissCallBack is lateinit, so
        // it must be assigned beforehand or reading it throws.
        dissCallBack.invoke()

    }

    lateinit var dissCallBack: () -> Unit

    /**
     * Reports true only when a snapshot exists and equals the live config by DishUiConfig.equals;
     * with originData null it returns false, so back shows the save prompt.
     */
    fun checkData(): Boolean {
        if (originData?.equals(mDishUiConfig?.dishUiConfig) == true) {//点击菜品卡样式后不保存直接返回
            return true
        }
        return false
    }


    /**
     * 设置图片
     */
    private fun setPreviewImage() {
        // BY_DISH picks a preview from card size alone; any other mode picks by row span and then
        // card size, for example SORT_ROW_SPAN2 with MID gives the middle two-card category
        // preview. An unmatched row span or size leaves the previous image.
        mDishUiConfig?.dishUiConfig?.let { config ->
            if (config.dishShowModelType == DishShowModelType.BY_DISH) {//普通样式
                when (config.standardStyleCardType) {
                    DishTemplateType.BIG -> binding.previewIv.setImageResource(R.mipmap.dish_preview_normal_big_card)
                    DishTemplateType.MID -> binding.previewIv.setImageResource(R.mipmap.dish_preview_normal_middle_card)
                    DishTemplateType.SMALL -> binding.previewIv.setImageResource(R.mipmap.dish_preview_normal_small_card)
                }
            } else {//分类样式
                when (config.dishShowSortRowSpan) {
                    DishShowModelType.SORT_ROW_SPAN1 -> {
                        when (config.standardStyleCardType) {
                            DishTemplateType.BIG -> binding.previewIv.setImageResource(R.mipmap.dish_preview_categroy_big_one_card)
                            DishTemplateType.MID -> binding.previewIv.setImageResource(R.mipmap.dish_preview_categroy_middle_one_card)
                            DishTemplateType.SMALL -> binding.previewIv.setImageResource(R.mipmap.dish_preview_categroy_small_one_card)
                        }
                    }
                    DishShowModelType.SORT_ROW_SPAN2 -> {
                        when (config.standardStyleCardType) {
                            DishTemplateType.BIG -> binding.previewIv.setImageResource(R.mipmap.dish_preview_categroy_big_two_card)
                            DishTemplateType.MID -> binding.previewIv.setImageResource(R.mipmap.dish_preview_categroy_middle_two_card)
                            DishTemplateType.SMALL -> binding.previewIv.setImageResource(R.mipmap.dish_preview_categroy_small_two_card)
                        }
                    }
                    DishShowModelType.SORT_ROW_SPAN3 -> {
                        when (config.standardStyleCardType) {
                            DishTemplateType.BIG -> binding.previewIv.setImageResource(R.mipmap.dish_preview_categroy_big_three_card)
                            DishTemplateType.MID -> binding.previewIv.setImageResource(R.mipmap.dish_preview_categroy_middle_three_card)
                            DishTemplateType.SMALL -> binding.previewIv.setImageResource(R.mipmap.dish_preview_categroy_small_three_card)
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments; the caller must assign mDishUiConfig and
         * dissCallBack before showing it.
         */
        fun newInstance(): StandardStyleCardSettingFragment {
            val settingFragment = StandardStyleCardSettingFragment()
            return settingFragment
        }

    }
}
