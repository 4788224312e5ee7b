/*
 * Shows a full-screen dialog for editing the lane-style display settings in
 * mDishUiConfig.laneStyleUiConfig: card template, five font sizes, remark contents, color, display
 * style, tags and the package-name switch. Each picker writes its choice straight into that config
 * object, and updateUi keeps a cloned snapshot in originData. checkData compares the two to decide
 * whether leaving needs a save prompt. Saving and restoring defaults put the config into the
 * cached settings for the work type given by mDishUiConfig.type, then persist them through
 * ConfigSetManager.saveAppSetModel. The caller must assign mDishUiConfig before initView runs and
 * dissCallBack before the dialog is dismissed.
 */
package com.talvatia.pay.kds.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup

import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseFragment
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.databinding.FragmentLaneStyleDisplaySettingBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.dialog.HintDialog
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.model.KeyValueModel
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.setting.LaneStyleUiConfig
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

/**
 * Has no presenter of its own: createPresenter is empty, and all logic lives in the click
 * listeners set up in initView and updateUi.
 */
class LaneStyleDisplaySettingFragment : BaseFragment<BasePresenter<IBaseView>>() {

    /**
     * Inflated in getLayoutRes, so any view access before that call throws because the lateinit is
     * unset.
     */
    lateinit var binding: FragmentLaneStyleDisplaySettingBinding

    /**
     * Config object being edited in place; its type selects the work type whose cached settings
     * are read and saved.
     */
    var mDishUiConfig: DishStateUiConfig? = null
    /**
     * Invoked by onDismiss on every dismissal, so it must be assigned first or the lateinit access
     * throws.
     */
    lateinit var dissCallBack: () -> Unit

    /**
     * Clone of the lane config taken in updateUi and after saving; the back button compares
     * against it and the discard path restores it.
     */
    var originData: LaneStyleUiConfig? = null

    var isStandardStyle = true
    /**
     * Builds the view binding and removes padding from the root and the window's decor view so the
     * layout fills the dialog; if the window does not exist yet, the safe call skips that step.
     */
    override fun getLayoutRes(): Any {
        binding = FragmentLaneStyleDisplaySettingBinding.inflate(layoutInflater)
        val window = dialog?.window
        binding.root.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)

        return binding.root
    }

    override fun createPresenter() {

    }

    companion object {

        /**
         * Sets no arguments, so the caller must fill mDishUiConfig and dissCallBack on the
         * returned instance before showing it.
         */
        fun newInstance(): LaneStyleDisplaySettingFragment {
            val fragment = LaneStyleDisplaySettingFragment()
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the dialog style in onCreate, before the dialog is built, applying the
        // FullScreenDialog theme.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs after the back, discard, delayed-save and no-change exits alike, since all of them
        // go through dismiss().
        dissCallBack.invoke()
    }

    override fun initView() {

        binding.saveBtn.setOnClickListener {

            // Ignores the tap when ClickUtils reports it as a rapid repeat, which guards against
            // saving twice; every listener below uses the same guard.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

            // The cached settings for this work type take the edited lane config and are
            // persisted. originData then takes a copy of the saved config, so checkData reports no
            // unsaved changes right after saving.
            val uiSettingConfig =
                ConfigSetManager.getUISettingConfigForCache(WorkType.getWorkType(mDishUiConfig!!.type))

           // Two separate clones are made so that later edits to mDishUiConfig's config reach
           // neither the cached settings nor the snapshot.
           uiSettingConfig.laneStyleUiConfig = mDishUiConfig!!.laneStyleUiConfig?.clone()
           originData= mDishUiConfig!!.laneStyleUiConfig?.clone()
           ConfigSetManager.saveAppSetModel(uiSettingConfig)
           AppInfoUtils.toast(I18nUtils.getString(R.string.bao_cun_cheng_gong_i))

        }
        binding.backImageView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Skips the tap if the fragment is detached or no config was supplied, since the steps
            // below dereference both.
            if (!isAdded || mDishUiConfig == null) return@setOnClickListener

            // checkData is false when the current config differs from the snapshot under ==, and
            // also when no snapshot exists, so either case shows the save-or-leave prompt.
            if (!checkData()) {

                DialogUtils.showHintDialog(
                        activity = requireActivity(),
                        title = "",
                        content = I18nUtils.getString(R.string.dang_qian_xiu_gai_shang_wei_bao_cun_dshi_fou_li_ji_bao_cun_j),
                        confirmTxt = I18nUtils.getString(R.string.li_ji_bao_cun),
                        cancelTxt = I18nUtils.getString(R.string.reng_ran_tui_chu),
                ) { dialog, isSave ->
                    if (isSave) {
                        val uiSettingConfig = ConfigSetManager.getUISettingConfigForCache(
                                WorkType.getWorkType(
                                        mDishUiConfig!!.type
                                )
                        )

                        // The cache receives the instance being edited itself, not a clone as with
                        // the save button.
                        uiSettingConfig.laneStyleUiConfig = mDishUiConfig!!.laneStyleUiConfig
                        ConfigSetManager.saveAppSetModel(uiSettingConfig)
                        AppInfoUtils.toast(I18nUtils.getString(R.string.bao_cun_cheng_gong_i))
                        // The fragment closes one second after the save toast, not immediately.
                        binding.root.postDelayed({
                            dismiss()
                        }, 1000)

                    } else {
                        dismiss()
                        // Puts the snapshot back into mDishUiConfig so the caller's object drops
                        // the unsaved edits; this runs after the dismiss() call.
                        mDishUiConfig!!.laneStyleUiConfig =originData
                    }
                    // The prompt closes itself in both branches.
                    dialog.dismiss()

                }

                return@setOnClickListener

            }


            // No unsaved changes, so the fragment closes without prompting.
            dismiss()

        }


        binding.reStoreBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (!isAdded || mDishUiConfig == null) return@setOnClickListener

            // Restoring defaults is persisted as soon as it is confirmed, without pressing the
            // save button.
            DialogUtils.showHintDialog(
                activity = activity!!,
                title = "",
                content = I18nUtils.getString(R.string.hui_fu_mo_ren_zhi_hui_li_ji_sheng_xiao_dshi_fou_que_ren_hui_fu),
                confirmTxt = I18nUtils.getString(R.string.confirm),
                cancelTxt = I18nUtils.getString(R.string.cancel),
            ) { dialog, isSave ->

                if (isSave) {
                    val uiSettingConfig =
                        ConfigSetManager.getUISettingConfigForCache(
                        WorkType.getWorkType(
                            mDishUiConfig!!.type
                        )
                    )

                    // The default model replaces the edited one, and a clone of it goes into the
                    // cache, so the two do not share an instance.
                    mDishUiConfig!!.laneStyleUiConfig = LaneStyleUiConfig.getDefaultModel()
                    uiSettingConfig.laneStyleUiConfig = mDishUiConfig!!.laneStyleUiConfig?.clone()
                    ConfigSetManager.saveAppSetModel(uiSettingConfig)
                    // Re-running updateUi takes a new snapshot and rebinds every row and listener
                    // to the new config object, so checkData then reports no changes.
                    updateUi()
                }
                dialog.dismiss()

            }

        }


        // Binds the rows once the buttons are wired; if mDishUiConfig is still null at this point,
        // nothing is bound and originData stays null.
        updateUi()

    }

    private fun updatePreView(){

        // Only card type "3" shows the merge preview image; any other value, including an unknown
        // one, shows the standard lane preview.
        if(mDishUiConfig?.laneStyleUiConfig != null){
            var laneStyleUiConfig = mDishUiConfig!!.laneStyleUiConfig!!

            if(laneStyleUiConfig.laneStyleCardType == "3"){
                binding.previewIv.setImageResource(
                    R.mipmap.swimlane_merge_mode_preview)

            }else{
                binding.previewIv.setImageResource(
                    R.mipmap.swimlane_mode_preview)
            }


        }
    }

    private fun updateUi(){
        // Without a config there is nothing to bind; originData stays unset, and the back button
        // then always prompts.
        if(mDishUiConfig == null || mDishUiConfig!!.laneStyleUiConfig == null){
            return
        }

        // Every listener below captures this local reference and mutates it, so they write to
        // whichever object was current when updateUi last ran.
        var laneStyleUiConfig = mDishUiConfig!!.laneStyleUiConfig!!
        // Snapshot against which checkData measures unsaved edits.
        originData = laneStyleUiConfig.clone()

        binding.laneTemplateTypeTv.value = laneStyleUiConfig.laneStyleCardSizeName()
        updatePreView()

        binding.laneTemplateTypeTv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick

            if (!isAdded) return@setRightClick

            val selectedData = ArrayList<KeyValueModel<String>>()

            var typeList = KDSDataContstants.DishTemplateType.getLaneStyleDishTemplateType()

            // Marks the current card type as preselected in the single-choice popup; if no key
            // matches, nothing is preselected.
            for (current in typeList){
                if( laneStyleUiConfig.laneStyleCardType.equals(current.key)){
                    selectedData.add(current)
                }
            }

            val textView = binding.laneTemplateTypeTv.textView
            if(textView != null){

                DialogUtils.showSelectPopWindow(
                    activity!!,
                    textView,
                    typeList.toMutableList(),
                    selectedData,
                    false

                ) { showName, key, index ->

                    if(ConfigSetManager.getBaseSettingInfoConfig().laneStyleScreens.size > 5 && key.equals("3")
                    ){
                        DialogUtils.showHintDialog(
                            activity = requireActivity(),
                            title = I18nUtils.getString(R.string.wen_xin_ti_shi),
                            content = I18nUtils.getString(R.string.yong_dao_mo_shi_xia_suo_you_yong_dao_lie_shu_zong_shu_xu_xiao_yu_deng_yu_wudnqing_xiu_gai_yong_dao_lie_shu),
                            confirmTxt = I18nUtils.getString(R.string.wo_zhi_dao_le),
                            cancelTxt = ""
                        ) { dialog: HintDialog, data: Any ->
                            dialog.dismiss()
                        }
                        return@showSelectPopWindow
                    }

                    // Stored only in memory; persistence waits for save or the back-button prompt.
                    laneStyleUiConfig.laneStyleCardType = key

                    binding.laneTemplateTypeTv.value = showName
                    updatePreView()

                }
            }
        }


        binding.titleNameFrontSizeMv.value = laneStyleUiConfig.laneStyleTitleFontSize.toString()
        binding.titleNameFrontSizeMv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick

            var textView = binding.titleNameFrontSizeMv
            // The current size is passed so the popup can preselect it; the callback stores the
            // chosen size and refreshes the row text.
            selectFrontSize(textView, laneStyleUiConfig.laneStyleTitleFontSize){
                laneStyleUiConfig.laneStyleTitleFontSize = it
                binding.titleNameFrontSizeMv.value = it .toString()
            }

        }

        binding.pkgNameFrontSizeMv.value = laneStyleUiConfig.laneStylePkgNameFontSize.toString()
        binding.pkgNameFrontSizeMv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick

            var textView = binding.pkgNameFrontSizeMv
            selectFrontSize(textView, laneStyleUiConfig.laneStylePkgNameFontSize){
                laneStyleUiConfig.laneStylePkgNameFontSize = it
                binding.pkgNameFrontSizeMv.value = it .toString()
            }

        }

        binding.dishFrontSizeMv.value = laneStyleUiConfig.laneStyleDishNameFontSize.toString()
        binding.dishFrontSizeMv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick

            var textView = binding.dishFrontSizeMv
            selectFrontSize(textView, laneStyleUiConfig.laneStyleDishNameFontSize){
                laneStyleUiConfig.laneStyleDishNameFontSize = it
                binding.dishFrontSizeMv.value = it .toString()
            }

        }

        binding.remarkFrontSizeMv.value = laneStyleUiConfig.laneStyleRemarkFontSize.toString()
        binding.remarkFrontSizeMv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick

            var textView = binding.remarkFrontSizeMv
            selectFrontSize(textView, laneStyleUiConfig.laneStyleRemarkFontSize){
                laneStyleUiConfig.laneStyleRemarkFontSize = it
                binding.remarkFrontSizeMv.value = it .toString()
            }

        }

        binding.bottomFrontSizeMv.value = laneStyleUiConfig.laneStyleBottomFontSize.toString()
        binding.bottomFrontSizeMv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick

            var textView = binding.bottomFrontSizeMv
            selectFrontSize(textView, laneStyleUiConfig.laneStyleBottomFontSize){
                laneStyleUiConfig.laneStyleBottomFontSize = it
                binding.bottomFrontSizeMv.value = it .toString()
            }

        }

        binding.remarkContentMv.value = laneStyleUiConfig.showRemarkContent()
        binding.remarkContentMv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick

            val selectedData = ArrayList<KeyValueModel<String>>()
            val tagList = ArrayList<String>()
            tagList.addAll(laneStyleUiConfig.laneStyleRemarkContents)
            // A copy of the saved contents is drained as matches are found, so the loop stops once
            // all are matched; saved keys missing from laneDisRemarklist are never preselected.
            for (currend in KDSDataContstants.laneDisRemarklist){
                if(tagList.isEmpty()) break
                if( tagList.contains(currend.key)){
                    selectedData.add(currend)
                    tagList.remove(currend.key)
                }
            }

            var textView = binding.remarkContentMv.textView
            if(textView != null){
                // Multi-select popup (last flag true), so the callback's key holds every chosen
                // key joined by commas.
                DialogUtils.showSelectPopWindow(
                    activity!!,
                    textView,
                    KDSDataContstants.laneDisRemarklist.toMutableList(),
                    selectedData,
                    true
                ){
                        showName, key, index ->

                    if(TextUtils.isEmpty(key)){
                        laneStyleUiConfig.laneStyleRemarkContents.clear()
                    }else{
                        laneStyleUiConfig.laneStyleRemarkContents.clear()
                        laneStyleUiConfig.laneStyleRemarkContents.addAll(key.split(",").toList())
                    }

                    binding.remarkContentMv.value = showName
                }
            }

        }

        binding.remarkFrontColorMv.value = laneStyleUiConfig.showRemarkColorTxt()
        binding.remarkFrontColorMv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick

            val selectedData = ArrayList<KeyValueModel<String>>()
            for (currend in KDSDataContstants.DishRemarkColor.list){
                // Color keys are parsed as integers to compare with the stored color, so a
                // non-numeric key would throw NumberFormatException; the loop stops at the first
                // match.
                if(laneStyleUiConfig.laneStyleRemarkFontColor== Integer.parseInt( currend.key)){
                    selectedData.add(currend)
                    break
                }
            }

            var textView = binding.remarkFrontColorMv.textView
            if(textView != null){
                DialogUtils.showSelectPopWindow(
                    activity!!,
                    textView,
                    KDSDataContstants.DishRemarkColor.list.toMutableList(),
                    selectedData,
                    false
                ){
                        showName, key, index ->

                    laneStyleUiConfig.laneStyleRemarkFontColor = Integer.parseInt(key)
                    binding.remarkFrontColorMv.value = showName
                }
            }

        }

        binding.remarkDisplayStyleMv.value = laneStyleUiConfig.showRemarkShowTypeName()
        binding.remarkDisplayStyleMv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick

            val selectedData = ArrayList<KeyValueModel<String>>()
            for (currend in KDSDataContstants.RemarkShowStyle.list){
                // Remark show style is compared and stored as the raw string key.
                if(laneStyleUiConfig.laneStyleRemarkShowStyle== currend.key
                ){
                    selectedData.add(currend)
                    break
                }
            }

            var textView = binding.remarkDisplayStyleMv.textView
            if(textView != null){
                DialogUtils.showSelectPopWindow(
                    activity!!,
                    textView,
                    KDSDataContstants.RemarkShowStyle.list.toMutableList(),
                    selectedData,
                    false
                ){
                        showName, key, index ->

                    laneStyleUiConfig.laneStyleRemarkShowStyle = key
                    binding.remarkDisplayStyleMv.value = showName
                }
            }

        }

        binding.remarkTagTypeMv.value = laneStyleUiConfig.showTagName()
        binding.remarkTagTypeMv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick

            val selectedData = ArrayList<KeyValueModel<String>>()

            val tagList = ArrayList<String>()
            tagList.addAll(laneStyleUiConfig.laneStyleShowTags)
            // Same draining match as for remark contents, applied to the tag keys in
            // laneStyleShowTags against KDSDataContstants.tagList.
            for (currend in KDSDataContstants.tagList){
                if(tagList.isEmpty()) break
                if( tagList.contains(currend.key)){
                    selectedData.add(currend)
                    tagList.remove(currend.key)
                }
            }

            var textView = binding.remarkTagTypeMv.textView
            if(textView != null){
                DialogUtils.showSelectPopWindow(
                    activity!!,
                    textView,
                    KDSDataContstants.tagList.toMutableList(),
                    selectedData,
                    true
                ){
                        showName, key, index ->

                    if(TextUtils.isEmpty(key)){
                        laneStyleUiConfig.laneStyleShowTags.clear()
                    }else{
                        laneStyleUiConfig.laneStyleShowTags.clear()
                        laneStyleUiConfig.laneStyleShowTags.addAll(key.split(",").toList())
                    }

                    binding.remarkTagTypeMv.value = showName
                }
            }

        }


        binding.remarkContentMv.value = laneStyleUiConfig.showRemarkContent()
        binding.remarkContentMv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick

            val selectedData = ArrayList<KeyValueModel<String>>()
            val tagList = ArrayList<String>()
            tagList.addAll(laneStyleUiConfig.laneStyleRemarkContents)
            for (currend in KDSDataContstants.laneDisRemarklist){
                if(tagList.isEmpty()) break
                if( tagList.contains(currend.key)){
                    selectedData.add(currend)
                    tagList.remove(currend.key)
                }
            }

            var textView = binding.remarkContentMv.textView
            if(textView != null){
                DialogUtils.showSelectPopWindow(
                    activity!!,
                    textView,
                    KDSDataContstants.laneDisRemarklist.toMutableList(),
                    selectedData,
                    true
                ){
                        showName, key, index ->

                    if(TextUtils.isEmpty(key)){
                        laneStyleUiConfig.laneStyleRemarkContents.clear()
                    }else{
                        laneStyleUiConfig.laneStyleRemarkContents.clear()
                        laneStyleUiConfig.laneStyleRemarkContents.addAll(key.split(",").toList())
                    }

                    binding.remarkContentMv.value = showName
                }
            }

        }

        // setSwitch returns a nullable view, so the change listener is attached only when one
        // comes back; toggling writes the flag straight into the config.
        binding.showPkgDishEndbleMv
                .setSwitch(laneStyleUiConfig.laneStyleShowPkgNameEnble)
                ?.setOnCheckedChangeListener { buttonView, isChecked ->
                    laneStyleUiConfig.laneStyleShowPkgNameEnble = isChecked
                }


    }

    /**
     * Shared single-choice font-size picker: every option whose numeric key equals
     * currentFrontSize is preselected, and the chosen key is handed to callBack as an Int. For
     * example, a current size of 24 preselects the option keyed "24", if there is one. All keys in
     * forntSizeList must parse as integers.
     */
    fun selectFrontSize(
            itemTitleView: ItemTitleView,
            currentFrontSize: Int,
            callBack:(Int) ->Unit
    ){
        val selectedData = ArrayList<KeyValueModel<String>>()
        val typeList = KDSDataContstants.OrderForntSize.forntSizeList
        for (currend in typeList){

            if(currentFrontSize== Integer.parseInt( currend.key)
            ){
                selectedData.add(currend)

            }
        }

        val textView = itemTitleView.textView
        if(textView != null){
            DialogUtils.showSelectPopWindow(
                    activity!!,
                    textView,
                    typeList.toMutableList(),
                    selectedData,
                    false
            ){
                showName, key, index ->

                callBack.invoke(Integer.parseInt(key))
            }
        }

    }

    /**
     * True only when a snapshot exists and equals the current config under ==; if mDishUiConfig is
     * null, the comparison is against null and yields false.
     */
    fun checkData():Boolean{
        return originData!= null && originData == mDishUiConfig?.laneStyleUiConfig
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after the dialog has been created, so its window can be resized here;
        // without a dialog or window there is nothing to size.
        val dialog: Dialog? =

            dialog

        if (dialog == null) return

        val window = dialog.window

        if (window == null) {
            return
        }

        //去掉边框
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置window的宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //设置window居中
        window.setGravity(Gravity.CENTER)

    }

}
