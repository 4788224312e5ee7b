/*
 * Shows a full-screen dialog for editing order display settings: template type, column count, six
 * font sizes, remark content, tag types, remark colour and two on/off switches. Each row's picker
 * or switch writes straight into mDishUiConfig.orderUiConfig, so the caller's config is edited in
 * place, while originData holds a clone taken when the rows are bound or last saved. Save puts a
 * clone into the cached settings for the config's work type and persists it. Back compares
 * originData with the live config and asks whether to save or discard when they differ. Restore
 * replaces the config with defaults, persists at once and binds every row again.
 */
package com.talvatia.pay.kds.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.KDSDataContstants.DishRemarkColor
import com.talvatia.pay.kds.KDSDataContstants.OrderForntSize
import com.talvatia.pay.kds.KDSDataContstants.OrderTemplateType
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseFragment
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.databinding.FragmentOrderDisplaySettingBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.model.KeyValueModel
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.setting.OrderUiConfig
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class OrderDisplaySettingFragment : BaseFragment<BasePresenter<IBaseView?>?>() {

    /**
     * Created in getLayoutRes; every row and button used by initView and updateUi is reached
     * through it, so it must not be read before the view is inflated.
     */
    lateinit var binding: FragmentOrderDisplaySettingBinding
    /**
     * The config being edited: its orderUiConfig is changed directly by the pickers and switches,
     * and its type selects which cached settings model is written. When it is null, updateUi binds
     * nothing and the save, back and restore buttons do nothing.
     */
    var mDishUiConfig: DishStateUiConfig? = null

    /**
     * Called from onDismiss on every dismissal; as a lateinit it must be assigned before the
     * dialog can close, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var dissCallBack: () -> Unit

    /**
     * Clone of orderUiConfig taken by updateUi and again after a save; checkData compares against
     * it, and discarding on back puts it back into mDishUiConfig.
     */
    var originData: OrderUiConfig? = null

    var isStandardStyle = true
    /**
     * Inflates the binding here and clears padding on the root and, if the dialog window already
     * exists, on its decor view, so the content can fill the full-screen window set up in onStart.
     */
    override fun getLayoutRes(): Any {
        binding = FragmentOrderDisplaySettingBinding.inflate(layoutInflater)
        val window = dialog?.window

        binding.root.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        return binding.root
    }

    /**
     * No presenter is created; all logic for this screen runs in the fragment itself.
     */
    override fun createPresenter() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a DialogFragment style only takes effect if it is applied before
        // the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whichever button or path closed the dialog.
        dissCallBack()
    }

    override fun initView() {

        // Clones the edited config into the cached settings model for this work type and persists
        // it. It also refreshes originData with a second clone, so a later back press finds no
        // unsaved changes and further edits do not reach the saved model until the next save.
        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick() || !isAdded ||
                mDishUiConfig == null
            ) {
                return@setOnClickListener
            }
            val appSetModel = ConfigSetManager
                .getUISettingConfigForCache(WorkType.getWorkType(mDishUiConfig!!.type))
            appSetModel.orderUiConfig = mDishUiConfig!!.orderUiConfig?.clone()
            originData = mDishUiConfig!!.orderUiConfig?.clone()
            ConfigSetManager.saveAppSetModel(appSetModel)
            AppInfoUtils.toast(I18nUtils.getString(R.string.bao_cun_cheng_gong_i))
        }
        // Closes at once when checkData reports no change; otherwise asks whether to save first or
        // leave without saving.
        binding.backImageView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick() || !isAdded ||
                mDishUiConfig == null
            ) {
                return@setOnClickListener
            }

            if (checkData()) {
                dismiss()
                return@setOnClickListener
            }

            DialogUtils.showHintDialog(
                requireActivity(),
                "",
                I18nUtils.getString(R.string.dang_qian_xiu_gai_shang_wei_bao_cun_dshi_fou_li_ji_bao_cun_j),
                I18nUtils.getString(R.string.li_ji_bao_cun),
                I18nUtils.getString(R.string.reng_ran_tui_chu)
            ) { dialog, isOK ->
                if (isOK) {

                    // Stores the edited instance itself in the settings model, with no clone here,
                    // persists it, and dismisses 1000 ms later, after the toast.
                    val appSetModel = ConfigSetManager
                        .getUISettingConfigForCache(WorkType.getWorkType(mDishUiConfig!!.type))
                    appSetModel.orderUiConfig = mDishUiConfig!!.orderUiConfig
                    ConfigSetManager.saveAppSetModel(appSetModel)
                    AppInfoUtils.toast(I18nUtils.getString(R.string.bao_cun_cheng_gong_i))

                    binding.root.postDelayed({ dismiss() }, 1000)
                } else {
                    // Discarding dismisses first and then puts the originData clone back into
                    // mDishUiConfig, which drops the in-place edits made by the pickers and
                    // switches.
                    dismiss()
                    mDishUiConfig!!.orderUiConfig = originData
                }
                // The hint dialog itself is closed in both branches.
                dialog.dismiss()
            }
        }


        binding.reStoreBtn.setOnClickListener {
            // Like save and back, this guard checks mDishUiConfig for null before the dialog's
            // mDishUiConfig!! calls.
            if (ClickUtils.isFastDoubleClick() || !isAdded ||
                mDishUiConfig == null
            ) {
                return@setOnClickListener
            }
            DialogUtils.showHintDialog(
                requireActivity(),
                "",
                I18nUtils.getString(R.string.hui_fu_mo_ren_zhi_hui_li_ji_sheng_xiao_dshi_fou_que_ren_hui_fu),
                I18nUtils.getString(R.string.confirm),
                I18nUtils.getString(R.string.cancel)
            ) { dialog, isOK ->
                if (isOK) {

                    // Replaces the config with defaults before saving a clone of them. Then
                    // updateUi binds every row against the new object and takes a fresh originData
                    // clone, so a later back press finds nothing unsaved.
                    val appSetModel = ConfigSetManager
                        .getUISettingConfigForCache(WorkType.getWorkType(mDishUiConfig!!.type))
                    mDishUiConfig!!.orderUiConfig = OrderUiConfig.getDefaultModel()
                    appSetModel.orderUiConfig = mDishUiConfig!!.orderUiConfig?.clone()
                    ConfigSetManager.saveAppSetModel(appSetModel)
                    updateUi()
                }
                dialog.dismiss()
            }
        }

        // Binds the rows after the button handlers are set; nothing is bound if mDishUiConfig is
        // still null at this point.
        updateUi()
    }


    private fun updateUi() {

        // With no config, all rows stay unbound and originData stays null; checkData then returns
        // false, so back always prompts.
        val orderUiConfig = mDishUiConfig?.orderUiConfig ?: return

        // The handlers below capture this local orderUiConfig reference, which is why restore
        // calls updateUi again after it replaces the object.
        originData = orderUiConfig.clone()

        binding.orderTemplateType.setValue(orderUiConfig.templateTypeShowTxt())

        // Only OrderTemplateType.FOUR shows the four preview; any other template value shows the
        // eight preview.
        if (orderUiConfig.templateType == OrderTemplateType.FOUR) {
            binding.previewIv.setImageResource(R.mipmap.dashboard_order_four_preview)
        } else {
            binding.previewIv.setImageResource(R.mipmap.dashboard_order_eight_preview)
        }

        binding.orderTemplateType.setRightClick {
            if (ClickUtils.isFastDoubleClick() || !isAdded) {
                return@setRightClick
            }

            val listKeyValueModel: MutableList<KeyValueModel<String>> =
                java.util.ArrayList()

            // Marks the current template as preselected by parsing each catalog key to Int and
            // comparing it with templateType; if none matches, the picker opens with nothing
            // selected.
            val datas: List<KeyValueModel<String>> = OrderTemplateType.getOrderTemplateTypeTypeS()
            for (model in datas) {
                if (orderUiConfig.templateType == model.key.toInt()) {
                    listKeyValueModel.add(model)
                }
            }

            binding.orderTemplateType.textView?.let {
                // Single-select picker (last argument false): the callback parses the chosen key
                // back to Int, stores it, and refreshes the label and the preview image.
                DialogUtils.showSelectPopWindow(
                    requireActivity(),
                    it,
                    datas.toMutableList(),
                    listKeyValueModel,
                    false
                ) { showName, key, position ->
                    orderUiConfig.templateType = key.toInt()
                    binding.orderTemplateType.setValue(orderUiConfig.templateTypeShowTxt())

                    if (orderUiConfig.templateType == OrderTemplateType.FOUR) {
                        binding.previewIv.setImageResource(R.mipmap.dashboard_order_four_preview)
                    } else {
                        binding.previewIv.setImageResource(R.mipmap.dashboard_order_eight_preview)
                    }
                }
            }

        }

        binding.customColumnCountMv.setValue(orderUiConfig.customColumnCount.toString())
        binding.customColumnCountMv.setRightClick {
           if (ClickUtils.isFastDoubleClick() || !isAdded) {
                return@setRightClick
            }
            val listKeyValueModel: MutableList<KeyValueModel<String>> =
                java.util.ArrayList()
            // Column choices come from getCustomColumnList(); the current count is preselected by
            // the same Int comparison, and the chosen key is stored and shown back as text.
            val datas: List<KeyValueModel<String>> = OrderTemplateType.getCustomColumnList()
            for (model in datas) {
                if (model.key.toInt() == orderUiConfig.customColumnCount) {
                    listKeyValueModel.add(model)
                }
            }
            binding.customColumnCountMv.textView?.let {
                DialogUtils.showSelectPopWindow(
                    requireActivity(),
                    it,
                    datas.toMutableList(),
                    listKeyValueModel,
                    false
                ) { showName, key, position ->
                    orderUiConfig.customColumnCount = key.toInt()
                    binding.customColumnCountMv.setValue(
                        orderUiConfig.customColumnCount.toString()
                    )
                }
            }
        }



        binding.tableNameFrontSizeMv.setValue(orderUiConfig.titleFontSize.toString())
        binding.tableNameFrontSizeMv.setRightClick {

            // The font-size rows check only for fast double clicks, then hand off to
            // selectFrontSize, which only reports the chosen size; each callback writes its own
            // field and label.
            if (ClickUtils.isFastDoubleClick()) {
                return@setRightClick
            }
            selectFrontSize(
                binding.tableNameFrontSizeMv,
                orderUiConfig.titleFontSize
            ) {
                orderUiConfig.titleFontSize = it
                binding.tableNameFrontSizeMv.setValue(it.toString())
            }
        }

        binding.dishCountFrontSizeMv.setValue(orderUiConfig.dishNmFontSize.toString())
        binding.dishCountFrontSizeMv.setRightClick {

            if (ClickUtils.isFastDoubleClick()) {
                return@setRightClick
            }
            selectFrontSize(
                binding.dishCountFrontSizeMv,
                orderUiConfig.dishNmFontSize
            ) {
                orderUiConfig.dishNmFontSize = it
                binding.dishCountFrontSizeMv.setValue(it.toString())
            }
        }
        binding.dishFrontSizeMv.setValue(orderUiConfig.dishNameFontSize.toString())
        binding.dishFrontSizeMv.setRightClick {

            if (ClickUtils.isFastDoubleClick()) {
                return@setRightClick
            }
            selectFrontSize(
                binding.dishFrontSizeMv,
                orderUiConfig.dishNameFontSize
            ) {
                orderUiConfig.dishNameFontSize = it
                binding.dishFrontSizeMv.setValue(it.toString())
            }
        }

        binding.orderRemarkFrontSizeMv.setValue(orderUiConfig.orderRemarkFontSize.toString())
        binding.orderRemarkFrontSizeMv.setRightClick {

            if (ClickUtils.isFastDoubleClick()) {
                return@setRightClick
            }
            selectFrontSize(
                binding.orderRemarkFrontSizeMv,
                orderUiConfig.orderRemarkFontSize
            ) {
                orderUiConfig.orderRemarkFontSize = it
                binding.orderRemarkFrontSizeMv.setValue(it.toString())
            }
        }
        binding.tranferFrontSizeMv.setValue(orderUiConfig.tranferCountFontSize.toString())
        binding.tranferFrontSizeMv.setRightClick {

            if (ClickUtils.isFastDoubleClick()) {
                return@setRightClick
            }
            selectFrontSize(
                binding.tranferFrontSizeMv,
                orderUiConfig.tranferCountFontSize
            ) {
                orderUiConfig.tranferCountFontSize = it
                binding.tranferFrontSizeMv.setValue(it.toString())
            }
        }
        binding.remarkFrontSizeMv.setValue(orderUiConfig.dishRemarkFontSize.toString())
        binding.remarkFrontSizeMv.setRightClick {

            if (ClickUtils.isFastDoubleClick()) {
                return@setRightClick
            }
            selectFrontSize(
                binding.remarkFrontSizeMv,
                orderUiConfig.dishRemarkFontSize
            ) {
                orderUiConfig.dishRemarkFontSize = it
                binding.remarkFrontSizeMv.setValue(it.toString())
            }
        }


        binding.remarkContentMv.setValue(orderUiConfig.showRemarkContent())
        binding.remarkContentMv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) {
                return@setRightClick
            }
            // Builds the preselection in catalog order from a working copy of
            // dishRemarkShowContent. Each matched key is removed from the copy, and the loop stops
            // once the copy is empty. Saved keys absent from disRemarklist are never marked.
            // Example: saved ["b","a"] with catalog a, b, c marks a, then b, and stops before c.
            val listKeyValueModel: MutableList<KeyValueModel<String>> =
                java.util.ArrayList()
            val selectModel: MutableList<String> =
                java.util.ArrayList<String>()
            selectModel.addAll(orderUiConfig.dishRemarkShowContent)
            val datas: List<KeyValueModel<String>> = KDSDataContstants.disRemarklist
            for (model in datas) {
                if (selectModel.isEmpty()) {
                    break
                }
                if (selectModel.contains(model.key)) {
                    listKeyValueModel.add(model)
                    selectModel.remove(model.key)
                }
            }
            binding.remarkContentMv.textView?.let {
                // Multi-select picker (last argument true): the callback gets the chosen keys
                // joined by commas, so "1,3" becomes ["1","3"]. showName is shown as-is as the row
                // value.
                DialogUtils.showSelectPopWindow(
                    requireActivity(),
                    it,
                    KDSDataContstants.disRemarklist.toMutableList(),
                    listKeyValueModel,
                    true
                ) { showName: String, key: String, position: Int ->
                    if (TextUtils.isEmpty(key)) {
                        // An empty key means nothing was chosen, so the list is only cleared;
                        // splitting "" would instead add one empty string.
                        orderUiConfig.dishRemarkShowContent.clear()
                    } else {
                        orderUiConfig.dishRemarkShowContent.clear()
                        orderUiConfig.dishRemarkShowContent.addAll(
                            key.split(",")
                        )
                    }
                    binding.remarkContentMv.setValue(showName)
                }
            }
        }


        binding.remarkTagTypeMv.setValue(orderUiConfig.showTagName())
        binding.remarkTagTypeMv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) {
                return@setRightClick
            }
            val listKeyValueModel: MutableList<KeyValueModel<String>> =
                java.util.ArrayList()

            val selectModel: MutableList<String> =
                java.util.ArrayList<String>()
            // Same preselection walk as for remark content, here over showTagContent and tagList,
            // with the same comma-joined result handling.
            selectModel.addAll(orderUiConfig.showTagContent)


            val datas: List<KeyValueModel<String>> = KDSDataContstants.tagList
            for (model in datas) {
                if (selectModel.isEmpty()) {
                    break
                }
                if (selectModel.contains(model.key)) {
                    listKeyValueModel.add(model)
                    selectModel.remove(model.key)
                }
            }

          binding.remarkTagTypeMv.textView?.let {
            DialogUtils.showSelectPopWindow(
                requireActivity(),
                it,
                KDSDataContstants.tagList.toMutableList(),
                listKeyValueModel,
                true
            ) { showName: String, key: String, position: Int ->
                if (TextUtils.isEmpty(key)) {
                    orderUiConfig.showTagContent.clear()
                } else {
                    orderUiConfig.showTagContent.clear()
                    orderUiConfig.showTagContent.addAll(
                        key.split(",")
                    )
                }
                binding.remarkTagTypeMv.setValue(showName)
            }
        }
        }

        binding.remarkFrontColorMv.setValue(
            orderUiConfig.showRemarkColorTxt()
        )
        binding.remarkFrontColorMv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) {
                return@setRightClick
            }
            val listKeyValueModel: MutableList<KeyValueModel<String>> =
                java.util.ArrayList()

            // Single-select colour: the first catalog entry whose Int key equals
            // dishRemarkFontColor is preselected, and the loop stops there.
            val datas: List<KeyValueModel<String>> = DishRemarkColor.list
            for (model in datas) {
                if (orderUiConfig.dishRemarkFontColor == model.key.toInt()) {
                    listKeyValueModel.add(model)
                    break
                }
            }

            binding.remarkFrontColorMv.textView?.let {
                DialogUtils.showSelectPopWindow(
                    requireActivity(),
                    it,
                    DishRemarkColor.list.toMutableList(),
                    listKeyValueModel,
                    false
                ) { showName, key, position ->
                    orderUiConfig.dishRemarkFontColor = key.toInt()
                    // After a pick the row shows the picker's showName; showRemarkColorTxt() only
                    // supplies the first value shown.
                    binding.remarkFrontColorMv.setValue(showName)
                }
            }

        }


        // Switches write straight into the config on every toggle; the listener is attached only
        // if setSwitch returns a non-null view.
        binding.orderRemarkEndble.setSwitch(orderUiConfig.orderRemarkShowEnbale)
            ?.setOnCheckedChangeListener { compoundButton, b ->
                orderUiConfig.orderRemarkShowEnbale = b
            }

        binding.remarkTagEndbleMv.setSwitch(orderUiConfig.showTag)
            ?.setOnCheckedChangeListener { compoundButton, b ->
                orderUiConfig.showTag = b
            }
    }


    /**
     * Opens a single-select picker of limitedForntSizeList, anchored to the row's text view, with
     * the entry whose key parses to currentFrontSize preselected; a size missing from that list
     * leaves nothing selected. It writes nothing itself: callBack gets the chosen key as Int, and
     * nothing opens if the row has no text view.
     */
    fun selectFrontSize(
        itemTitleView: ItemTitleView,
        currentFrontSize: Int,
        callBack: (Int) -> Unit
    ) {
        val listKeyValueModel: MutableList<KeyValueModel<String>> =
            java.util.ArrayList()
        val datas: List<KeyValueModel<String>> = OrderForntSize.limitedForntSizeList
        for (model in datas) {
            //找出之前的base
            if (currentFrontSize == model.key.toInt()) {
                listKeyValueModel.add(model)
            }
        }

        itemTitleView.textView?.let {
            DialogUtils.showSelectPopWindow(
                requireActivity(),
                it,
                datas.toMutableList(),
                listKeyValueModel,
                false
            ) { showName, key, position ->
                callBack.invoke(key.toInt())
            }
        }
    }


    /**
     * True only when a clone exists and equals the live config under OrderUiConfig's equals. A
     * null originData counts as changed, and so does a null live config.
     */
    fun checkData(): Boolean {
        return originData != null && originData == mDishUiConfig?.orderUiConfig
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog exists, so its window can be made transparent and stretched to
        // match parent in both directions.
        val window: Window? = dialog?.window
        // 透明背景
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //显示位置  也可以在theme中设置
        window?.setGravity(Gravity.CENTER)

    }

    companion object {
        /**
         * Takes no arguments; mDishUiConfig and dissCallBack must be assigned on the returned
         * instance before it is shown.
         */
        fun newInstance(): OrderDisplaySettingFragment {
            return OrderDisplaySettingFragment()
        }
    }
}
