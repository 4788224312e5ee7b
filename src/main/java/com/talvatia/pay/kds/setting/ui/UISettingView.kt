/*
 * Shows and edits the display, voice-call, print and consolidation settings of one kitchen work
 * type, held in a single DishStateUiConfig. initData keeps that config, writes each field into a
 * row of the inflated layout, and wires each row to a picker, popup or dialog fragment. Those
 * handlers change the same config object in place, and dismiss callbacks re-read it to refresh the
 * row text. saveData then persists that object, and checkData compares it with the cached copy.
 * The host must set fragmentManager and setMenu before calling initData, because setMenu is read
 * there and the dialog rows show their fragments through fragmentManager.
 */
package com.talvatia.pay.kds.setting.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.KDSGoodModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.FragmentDishViewConfigBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.fragment.BatchHandleDishSettingFragment
import com.talvatia.pay.kds.fragment.ConsolidateDishSettingFragment
import com.talvatia.pay.kds.fragment.LaneStyleDisplaySettingFragment
import com.talvatia.pay.kds.fragment.OrderDisplaySettingFragment
import com.talvatia.pay.kds.fragment.SelectProductFragment
import com.talvatia.pay.kds.fragment.StandardStyleCardSettingFragment
import com.talvatia.pay.kds.listener.SelectProductOrTypeListener
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.model.KeyValueModel
import com.talvatia.pay.kds.model.SetMenu
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.setting.KDSBaseSetModel
import com.talvatia.pay.kds.setting.KDSBaseSettingView
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.translate.I18nUtils

class UISettingView @JvmOverloads constructor(
    context: Context
    , attrs: AttributeSet? = null
    , defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), KDSBaseSettingView<DishStateUiConfig> {

    /**
     * Assigned by the host. Every dialog and picker here is shown through it with showNow.
     */
    override var fragmentManager: FragmentManager? = null
    /**
     * The one config instance that every row handler mutates. Edits are not copied anywhere else
     * until saveData persists this object.
     */
    override var setInfoConfig: DishStateUiConfig? = null
    var binding: FragmentDishViewConfigBinding? = null
    /**
     * Read only inside initData, to pick the print-ticket title and to decide whether the take-out
     * row is shown. Setting it after initData changes nothing on screen.
     */
    var setMenu: SetMenu? = null

    init {
        // Inflating with this view as root attaches the layout's children directly to this
        // ConstraintLayout, and bind then resolves the child views from it.
        val dderView = LayoutInflater.from(context).inflate(R.layout.fragment_dish_view_config,this)
        binding = FragmentDishViewConfigBinding.bind(dderView)
    }

    /**
     * Persists whatever the config holds, with no validation, shows a success toast, and returns
     * true in every case.
     */
    override fun saveData() : Boolean{
        ConfigSetManager.saveAppSetModel(setInfoConfig as KDSBaseSetModel?)
        AppInfoUtils.toast(I18nUtils.getString(R.string.bao_cun_cheng_gong))
        return true
    }

    /**
     * Must be called before the rows are used. Every click handler below captures the passed
     * model, so calling initData again rebinds all listeners to the new object.
     */
    override fun initData(kdsBaseSetModel: DishStateUiConfig) {
        setInfoConfig = kdsBaseSetModel

        //是否有了泳道样式
        if (ConfigSetManager.getBaseSettingInfoConfig().isLaneStyle()){
            binding?.laneStylecardTypeMv?.visibility = View.VISIBLE
            binding?.standardStyleMv?.visibility = View.GONE
        }else{
            binding?.laneStylecardTypeMv?.visibility = View.GONE
            binding?.standardStyleMv?.visibility = View.VISIBLE
        }

        setInfoConfig?.let { models ->

            binding?.title1?.text = I18nUtils.getString(R.string.yisshe_zhi,WorkType.getWorkTypeName(models.type))
            binding?.batchHandleDishImView?.setTitle(I18nUtils.getString(R.string.fen_pi_yis,WorkType.getWorkTypeName(models.type)))

            // The ids are stored as one '#'-joined string, e.g. "12#34" splits to two entries. An
            // empty string splits to a single empty entry, so isEmpty is never true here, and the
            // TextUtils check below is what detects "nothing selected".
            val consolidatedDishNos = models.consolidatedDishNoHasGoods.trim().toString().split("#")

            KLog.i("UISettingView","   consolidatedDishNoHasGoods : ${models.consolidatedDishNoHasGoods}]")

            if (consolidatedDishNos.isEmpty() || TextUtils.isEmpty(models.consolidatedDishNoHasGoods)){
                binding?.noConsolidatedDishView?.value =
                    I18nUtils.getString(R.string.xuan_ze_shang_pin)
            }else{
                binding?.noConsolidatedDishView?.value =
                    I18nUtils.getString(R.string.dian_nei_yis,consolidatedDishNos.size)
            }

            // Opens the product picker, pre-selected with the stored ids. Unlike the other dialog
            // rows, this one checks that fragmentManager is non-null.
            binding?.noConsolidatedDishView?.rightClick = {
                if (!ClickUtils.isFastDoubleClick() && fragmentManager != null){

                    val selectProductFragment = SelectProductFragment.newInstance()

                    // Seeds the picker with the ids currently stored. Empty entries are skipped, and a
                    // non-numeric entry makes toLong throw NumberFormatException. The map values
                    // are blank KDSGoodModel objects, since only the keys mark a selection.
                    for (s in models.consolidatedDishNoHasGoods.trim().toString().split("#")) {
                        if (!TextUtils.isEmpty(s)) {
                            val kdsGoodModel = KDSGoodModel()
                            val goodsId = s.toLong()
                            selectProductFragment.selectGoodsMap[goodsId] = kdsGoodModel
                        }
                    }

                    // Receives the final selection as a list of ids and rebuilds the stored string
                    // from it. For example [12, 34] becomes "12#34", and an empty list becomes "".
                    selectProductFragment.selectListener = object :SelectProductOrTypeListener{
                        override fun selectedCallback(
                            list: List<Long>,
                            map: Map<Long, KDSGoodModel>,
                            isGoodsId: Boolean
                        ) {
                            val sb = java.lang.StringBuilder()
                            for (lo in list) {
                                // The builder is empty only before the first id, so the separator
                                // goes between ids and never leads.
                                if (!TextUtils.isEmpty(sb)) {
                                    sb.append("#")
                                }
                                sb.append(lo)
                            }

                            models.consolidatedDishNoHasGoods = sb.toString()

                            // Recounts from the new string. For "" the empty-prompt text is shown,
                            // which is a different resource from the one used in the initial
                            // binding.
                            val consolidatedDishNos = models.consolidatedDishNoHasGoods.trim().toString().split("#")
                            KLog.i("UISettingView"," selectProductFragment :  consolidatedDishNoHasGoods :${models.consolidatedDishNoHasGoods}]")
                            if (consolidatedDishNos.isEmpty() || TextUtils.isEmpty(models.consolidatedDishNoHasGoods)){
                                binding?.noConsolidatedDishView?.value =
                                    I18nUtils.getString(R.string.qing_xuan_ze_shang_pin)
                            }else{
                                binding?.noConsolidatedDishView?.value =
                                    I18nUtils.getString(R.string.dian_nei_yis,consolidatedDishNos.size)
                            }

                        }

                    }

                    selectProductFragment.showNow(fragmentManager!!, "select_product")
                }
            }

            // When consolidation is on, the row shows a single space, so no status text appears.
            // Otherwise it shows the localized "close" text.
            binding?.consolidatedDishImView?.value = if (models.isConsolidatedDishEnble) " " else I18nUtils.getString(R.string.close)
            binding?.consolidatedDishImView?.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()){
                    return@setOnClickListener
                }
                val consolidatedDishSettingFragment = ConsolidateDishSettingFragment.newInstance()
                consolidatedDishSettingFragment.uiSettingConfig = models
                // Both rows are refreshed on dismiss, because the batch-handling text comes from
                // the same model that the consolidation dialog edits.
                consolidatedDishSettingFragment.dissMissCallBack = {
                    binding?.consolidatedDishImView?.value = if (models.isConsolidatedDishEnble) " " else I18nUtils.getString(R.string.close)
                    //init value after consolidateDishSetting changed
                    binding?.batchHandleDishImView?.value = models.getBatchHandleSettingText()
                }
                consolidatedDishSettingFragment.showNow(fragmentManager!!, "consolidated_dialog")
            }

            binding?.voiceTypeSetIv?.value = models.getCallNumVoiceTypeStr()
            // The temporary list holds only the entry whose key equals the current voice type, and
            // it is passed as the popup's current selection.
            binding?.voiceTypeSetIv?.rightClick = {
                val cellNumTypesTemp = ArrayList<KeyValueModel<String>>()
                val cellNumTypes = KDSDataContstants.getCellNumTypes()
                cellNumTypes.forEach { keyValueModel ->
                    if (models.callNumVoiceType == keyValueModel.key){
                        cellNumTypesTemp.add(keyValueModel)
                    }
                }
                binding?.voiceTypeSetIv?.textView?.let {textView ->
                    DialogUtils.showSelectPopWindow(AppInfoUtils.unwrap(context) as FragmentActivity,
                        textView,cellNumTypes.toMutableList(),
                        cellNumTypesTemp,false){ showName:String,key:String,index:Int ->
                        models.callNumVoiceType = key
                        // The key is stored in the model and the shown name goes to the label, so
                        // the two stay paired from the same entry.
                        binding?.voiceTypeSetIv?.value = showName
                    }
                }
            }

            binding?.callNumIv?.value = models.getCallNumCountStr()
            binding?.callNumIv?.rightClick = {
                val cellNumCountsTemp = ArrayList<KeyValueModel<String>>()
                val cellNumCounts = KDSDataContstants.getCellNumCounts()
                cellNumCounts.forEach { keyValueModel ->
                    if (models.callNumPlayCount.toString() == keyValueModel.key){
                        cellNumCountsTemp.add(keyValueModel)
                    }
                }
                binding?.callNumIv?.textView?.let {textView ->
                    DialogUtils.showSelectPopWindow(AppInfoUtils.unwrap(context) as FragmentActivity,
                        textView,cellNumCounts.toMutableList(),
                        cellNumCountsTemp,false){ showName:String,key:String,index:Int ->
                        models.callNumPlayCount = key.toInt()
                        binding?.callNumIv?.value = showName
                    }
                }
            }

            binding?.batchHandleDishImView?.value = models.getBatchHandleSettingText()
            binding?.batchHandleDishImView?.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()){
                    return@setOnClickListener
                }

                // Batch handling depends on consolidation. While consolidation is off, a toast
                // explains this and no dialog opens.
                if (!models.isConsolidatedDishEnble){
                    AppInfoUtils.toast(I18nUtils.getString(R.string.xu_xian_kai_qi_he_bing_xiang_tong_cai_cai_neng_shi_yong_fen_pi_hua_cai))
                    return@setOnClickListener
                }

                val batchHandleDishSettingFragment = BatchHandleDishSettingFragment.newInstance()
                batchHandleDishSettingFragment.uiSettingConfig = models
                batchHandleDishSettingFragment.dissMissCallBack = {
                    binding?.batchHandleDishImView?.value = models.getBatchHandleSettingText()
                }
                // The confirmed mode is written into dishUiConfig only when that sub-config
                // exists. The label is refreshed later, on dismiss.
                batchHandleDishSettingFragment.confirmCallBack = { result ->
                    models.dishUiConfig?.batchHandleDishMode = result
                }
                batchHandleDishSettingFragment.showNow(fragmentManager!!, "batch_handle_dialog")
            }

            // The print row's title depends on the menu. Any other menu, including a null setMenu,
            // falls back to da_yin_chuan_cai_dan.
            val printTicketsTxt = when (setMenu) {
                SetMenu.PEI_UI_SETTING_INFO -> {
                    R.string.da_yin_pei_cai_dan
                }
                SetMenu.MAKE_UI_SETTING_INFO -> {
                    R.string.da_yin_zhi_zuo_dan
                }
                else -> {
                    R.string.da_yin_chuan_cai_dan
                }
            }

            // 设置开关默认值
            binding?.printTicketsIv?.setSwitch(models.isCanPrintTicket())?.setOnCheckedChangeListener { buttonView, isChecked ->
                models.printTickets = if (isChecked) "1" else "0"
                // The change is stored as "1"/"0", and then the switch is set again from
                // isCanPrintTicket, so the switch reflects what the model reports.
                binding?.printTicketsIv?.setSwitch(models.isCanPrintTicket())
            }

            binding?.printTicketsIv?.setTitle(I18nUtils.getString(printTicketsTxt))

            //出单方式
            models.orderUiConfig?.run {
                // The take-out toggle is shown and wired only for the transfer menu. For every
                // other menu the row is hidden and has no listener.
                if (setMenu ==  SetMenu.TRANFER_UI_SETTING_INFO){
                    binding?.tranderDishView?.visibility = View.VISIBLE
                    binding?.takeOutItv?.setSwitch(models.isTakeOutCompleteAndOutFood())?.setOnCheckedChangeListener { buttonView, isChecked ->
                        models.takeOutCompleteAndOutFood = if (isChecked) "1" else "0"
                    }
                }else{
                    binding?.tranderDishView?.visibility = View.GONE
                }

                // Inside run, this is orderUiConfig, while the dialog receives the whole
                // setInfoConfig. The dismiss callback re-reads the template text from the same
                // orderUiConfig instance.
                binding?.orderTemplateMv?.value = this.templateTypeShowTxt()
                binding?.orderTemplateMv?.rightClick = rightClick@{
                    if (ClickUtils.isFastDoubleClick()){
                        return@rightClick
                    }
                    val orderSettingFragment = OrderDisplaySettingFragment.newInstance()
                    // setInfoConfig is read when the row is clicked, not when initData runs, so
                    // the dialog gets whatever config is current at that moment.
                    orderSettingFragment.mDishUiConfig =  setInfoConfig
                    orderSettingFragment.dissCallBack = {
                        binding?.orderTemplateMv?.value = this.templateTypeShowTxt()
                    }
                    orderSettingFragment.showNow(fragmentManager!!,"order_display_show")
                }
            }

            //泳道样式
            models.laneStyleUiConfig?.run {
                // Bound only when laneStyleUiConfig exists. With a null sub-config this row keeps
                // its layout default and gets no click handler.
                binding?.laneStylecardTypeMv?.value = this.laneStyleCardSizeName()
                binding?.laneStylecardTypeMv?.rightClick = rightClick@{
                    if (ClickUtils.isFastDoubleClick()){
                        return@rightClick
                    }
                    val laneStyleDisplaySettingFragment = LaneStyleDisplaySettingFragment.newInstance()
                    laneStyleDisplaySettingFragment.mDishUiConfig =  setInfoConfig
                    laneStyleDisplaySettingFragment.dissCallBack = {
                        binding?.laneStylecardTypeMv?.value = this.laneStyleCardSizeName()
                    }
                    laneStyleDisplaySettingFragment.showNow(fragmentManager!!,"lane_display_show")
                }
            }

            //标准样式
            models.dishUiConfig?.run {
                // Passes false to dishShowModelText, both here and in the dismiss refresh, so both
                // produce the same label variant.
                binding?.standardStyleMv?.value = this.dishShowModelText(false)
                binding?.standardStyleMv?.rightClick = rightClick@{
                    if (ClickUtils.isFastDoubleClick()){
                        return@rightClick
                    }
                    val standardStyleSettingFragment = StandardStyleCardSettingFragment.newInstance()
                    standardStyleSettingFragment.mDishUiConfig =  setInfoConfig
                    standardStyleSettingFragment.dissCallBack = {
                        binding?.standardStyleMv?.value = this.dishShowModelText(false)
                    }
                    standardStyleSettingFragment.showNow(fragmentManager!!,"standard_style_show")
                }
            }
        }
    }

    /**
     * With no config loaded this reports true.
     */
    override fun checkData():Boolean {
        if (setInfoConfig == null){
            return true
        }
        // Looks up the cached UI config for this work type and compares it with ==, so the result
        // depends on how DishStateUiConfig defines equals.
        return ConfigSetManager.getUISettingConfigForCache(WorkType.getWorkType(setInfoConfig!!.type)) == setInfoConfig
    }
}
