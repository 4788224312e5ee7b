/*
 * Loads and holds the kitchen display's configuration, derives the bound stalls, product types,
 * order types and order parity that decide what is shown, and persists all of it in
 * SharedPreferences. Startup runs init, then initData, then loadLocalConfig: it reads the base
 * config, starts the binding rebuild and fills one cached UI config per WorkType. Because the
 * object uses viewModelScope, it is a ViewModel, and handleKDSBindProducts runs its work in a
 * coroutine on that scope. When the coroutine finishes it saves the base config, writes
 * "bind_dish" and posts numbered BaseMessage events over EventBus.
 */
package com.talvatia.pay.kds.manager

import android.graphics.Color
import android.text.TextUtils

import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.lifecycle.viewModelScope

import com.elvishew.xlog.XLog
import com.talvatia.pay.device.Constants
import com.talvatia.pay.device.constants.DeviceConnectType
import com.talvatia.pay.device.utils.DeviceSharePrefUtil
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.KDSDataContstants.BingdingType
import com.talvatia.pay.kds.KDSDataContstants.DishViewStyle
import com.talvatia.pay.kds.KDSGoodModel
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseConfig
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.data.OnDataListener
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil
import com.talvatia.pay.kds.message.BaseMessage
import com.talvatia.pay.kds.model.StallModel
import com.talvatia.pay.kds.setting.BaseSetInfoConfig
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.setting.DishUiConfig
import com.talvatia.pay.kds.setting.GlobalSetInfoConfig
import com.talvatia.pay.kds.setting.KDSBaseSetModel
import com.talvatia.pay.kds.setting.LaneModel
import com.talvatia.pay.kds.setting.LaneStyleUiConfig
import com.talvatia.pay.kds.setting.OrderUiConfig
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.saas.utils.ObjectJsonMapper
import com.talvatia.pay.translate.I18nUtils

import kotlin.coroutines.resume

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.greenrobot.eventbus.EventBus

object ConfigSetManager : BaseConfig() {
    //    绑定的分档ID集合
    var kdsBindStallList: MutableList<String> = ArrayList()
    /**
     * Product type ids bound across lanes, rebuilt like kdsBindStallList and emptied in the same
     * way when a lane has no product-type binding.
     */
    var kdsBindGoodsTypes: MutableList<String> = ArrayList()
    /**
     * In-memory copy of the "bind_dish" preference; it is reset to "" after each rebuild so that
     * getKdsBindDish reads the new value again.
     */
    internal var bindDish: String = "";

    // 订单类型集合 这是用户在个人设置选择的订单类型
    val showOrderTypesSet: MutableSet<String> = mutableSetOf()

    // 奇偶号订单标记
    var showOrderParity: Long = -1L
        private set
    /**
     * Entry point; it only delegates to initData.
     */
    fun init() {
        initData()
    }

    /**
     * Local config has to be loaded before the parent's initData runs; the log shows baseSetConfig
     * as it stands then, which may be before the asynchronous binding rebuild finishes.
     */
    override fun initData() {
        loadLocalConfig()
        KLog.i(I18nUtils.getString(R.string.ji_chu_she_zhi_pei_zhi_basesetinfoconfig_b) + ObjectJsonMapper.toJson(baseSetConfig))
        super.initData()
    }

    /**
     * 保存基础配置
     * 保存前先用全局配置覆盖基础配置中的对应旧字段
     */
    fun saveBaseConfig(model: BaseSetInfoConfig) {

        // Copies the twelve shared fields from globalSetConfig onto the model's own top-level
        // fields, so both copies agree in the stored JSON; getBaseSetInfoFormCache makes the
        // reverse copy when globalSetConfig is missing. The model passed in is changed in place.
        val globalSetConfig = model.globalSetConfig
        if (globalSetConfig != null) {
            model.completeSwitchModel = globalSetConfig.completeSwitchModel
            model.displayThirdOrderProductEnable = globalSetConfig.displayThirdOrderProductEnable
            model.waitCallDishEnableHuaDish = globalSetConfig.waitCallDishEnableHuaDish
            model.orderDishPirintType = globalSetConfig.orderDishPirintType
            model.bitmapPrintEnble = globalSetConfig.bitmapPrintEnble
            model.ticketBmpPrintEnble = globalSetConfig.ticketBmpPrintEnble
            model.printWith = globalSetConfig.printWith
            model.dishCompletionPrintCount = globalSetConfig.dishCompletionPrintCount
            model.overTimeDishNoPrint = globalSetConfig.overTimeDishNoPrint
            model.orderDisplayRange = globalSetConfig.orderDisplayRange
            model.posHuaDishSyncToKds = globalSetConfig.posHuaDishSyncToKds
            model.waiMaiPrintTickets = globalSetConfig.waiMaiPrintTickets
        }

        // Stored under "base_setting_info", the same key getBaseSetInfoFormCache reads.
        val json = ObjectJsonMapper.toJson(model)
        SharedPreferencesUtil.put("base_setting_info", json)
        XLog.i("ConfigSetManager  保存基础信息 json   : $json")
    }

    //设置新的界面数据
    fun saveAppSetModel(model: KDSBaseSetModel?) {
        // A null model is ignored, and so is any KDSBaseSetModel that is neither a base config nor
        // a dish state UI config.
        if (model == null) return
        // A base config is not written here directly. The rebuild started by handleKDSBindProducts
        // ends with saveBaseConfig, which persists it once the stall data has been loaded.
        if (model is BaseSetInfoConfig) {
            baseSetConfig = model
            handleKDSBindProducts()
        } else if (model is DishStateUiConfig) {
            if (!TextUtils.isEmpty(model.type)) {
                when (model.type) {
                    WorkType.MAKE_DISH.key -> {
                        makeUiSetConfig = model
                    }

                    WorkType.PEI_DISH.key -> {
                        peiUiSetConfig = model
                    }

                    WorkType.TRANFER_DISH.key -> {
                        tranferUiSetConfig = model
                    }
                }

                val json = ObjectJsonMapper.toJson(model)
                XLog.i("ConfigSetManager  ${WorkType.getWorkType(model.type)}  保存界面信息 json   : $json")
                SharedPreferencesUtil.put(
                    WorkType.getWorkType(model.type).cacheKey,
                    json,
                )

            }
            // BaseMessage(2) is posted for every DishStateUiConfig that reaches this branch,
            // whatever its type.
            EventBus.getDefault().post(BaseMessage(2))
        }

    }

    /**
     *
     *返回基础配置数据
     */
    fun getBaseSettingInfoConfig(): BaseSetInfoConfig {
        // Loads from preferences only on first use; after that the in-memory object is returned,
        // along with any changes made to it.
        if (baseSetConfig == null) {

            baseSetConfig =
                getBaseSetInfoFormCache()
        }
        return baseSetConfig!!
    }

    /**
     *
     *返回基础配置缓存数据
     */
    fun getBaseSetInfoFormCache(): BaseSetInfoConfig {
        // An empty default means nothing is stored, and that case falls through to the built-in
        // defaults below.
        val json = SharedPreferencesUtil.get("base_setting_info", "")

        var baseSetInfoConfig: BaseSetInfoConfig? = null
        if (!TextUtils.isEmpty(json)) {
            //还原分档配置

            baseSetInfoConfig = ObjectJsonMapper
                .parseJsonObject(json, BaseSetInfoConfig::class.java)
        }

        // Logs the raw JSON, empty when nothing is stored.
        KLog.i("ConfigSetManager", I18nUtils.getString(R.string.huo_qu_ji_chu_xin_xi_json_yiyiyiyi_b_yis, json))
        if (baseSetInfoConfig != null) {

            // Stored JSON without globalSetConfig is migrated: a new global config is built from
            // the legacy top-level fields and then saved, so the next read finds it.
            if (baseSetInfoConfig.globalSetConfig == null) {
                val config = GlobalSetInfoConfig()
                config.completeSwitchModel = baseSetInfoConfig.completeSwitchModel
                config.displayThirdOrderProductEnable = baseSetInfoConfig.displayThirdOrderProductEnable
                config.waitCallDishEnableHuaDish = baseSetInfoConfig.waitCallDishEnableHuaDish
                config.orderDishPirintType = baseSetInfoConfig.orderDishPirintType
                config.bitmapPrintEnble = baseSetInfoConfig.bitmapPrintEnble
                config.ticketBmpPrintEnble = baseSetInfoConfig.ticketBmpPrintEnble
                config.printWith = baseSetInfoConfig.printWith
                config.dishCompletionPrintCount = baseSetInfoConfig.dishCompletionPrintCount
                config.overTimeDishNoPrint = baseSetInfoConfig.overTimeDishNoPrint
                config.orderDisplayRange = baseSetInfoConfig.orderDisplayRange
                config.posHuaDishSyncToKds = baseSetInfoConfig.posHuaDishSyncToKds
                config.waiMaiPrintTickets = baseSetInfoConfig.waiMaiPrintTickets
                baseSetInfoConfig.globalSetConfig = config
                
                // When the stored JSON lacks the "waiMaiPrintTickets" key entirely, the value
                // comes from the TRANFER_DISH UI config instead. Loading that config can itself
                // save it and post message 2.
                if (json != null && !json.contains("waiMaiPrintTickets")) {
                    val bean: DishStateUiConfig = getUISettingConfigForCache(WorkType.TRANFER_DISH)
                    baseSetInfoConfig.globalSetConfig?.waiMaiPrintTickets = bean.waiMaiPrintTickets
                    KLog.i("ConfigSetManager", "迁移 waiMaiPrintTickets 从传菜配置: ${bean.waiMaiPrintTickets}")
                }
                KLog.i("ConfigSetManager", "迁移 globalSetConfig 从旧字段: ${baseSetInfoConfig.globalSetConfig}")

                // saveBaseConfig copies the global fields back onto the top-level ones, so the
                // migrated waiMaiPrintTickets also lands in the top-level field before the JSON is
                // written.
                saveBaseConfig(baseSetInfoConfig)
            }


        }
        // Defaults apply when nothing is stored or parsing gave null; this new config is not saved
        // here but by a later saveBaseConfig call.
        if (baseSetInfoConfig == null) {
            baseSetInfoConfig = BaseSetInfoConfig()

            //工作类型默认不设置
            baseSetInfoConfig.workTypes = ""
            baseSetInfoConfig.kdsName = LMAppConfig.appSn

            // Voice reminders default to "0" and display of third-party order products defaults to
            // "1".
            baseSetInfoConfig.voiceRemind = "0"
            //允许显示第三方订单商品
            baseSetInfoConfig.displayThirdOrderProductEnable = "1"
            //主界面屏:默认不开启
            baseSetInfoConfig.mainPageShowScreenAreaEnable = "0"
            baseSetInfoConfig.completeSwitchModel = "0"
            baseSetInfoConfig.newOrderVoiceRemind = "0"
            baseSetInfoConfig.addDishVoiceRemind = "0"
            baseSetInfoConfig.wakeUpVoiceRemind = "0"
            baseSetInfoConfig.hurryDishVoiceRemind = "0"
            baseSetInfoConfig.overTimeVoiceRemind = "0"
            baseSetInfoConfig.returnDishRemind = "0"
            baseSetInfoConfig.orderDishPirintType = "00"
            baseSetInfoConfig.dishTypeShowStyle = DishViewStyle.NORMAL_STYLE

            //单栏/双栏配置
            baseSetInfoConfig.dishTypeNormalStyleScreen =  LaneModel(
                false,
            ).apply {
                name = I18nUtils.getString(R.string.biao_zhun)
                bindStallIds = ""
            }
            baseSetInfoConfig.laneStyleScreens =  mutableListOf(
                LaneModel(
                        true,
                ).apply {
                    name = I18nUtils.getString(R.string.yong_dao_yi)
                    bindStallIds = ""
                },
            )

            //默认时间
            baseSetInfoConfig.tangOverTime = 120
            baseSetInfoConfig.takeOutOverTime = 120
            baseSetInfoConfig.tangOverMoreTime = 120
            baseSetInfoConfig.takeOutOverMoreTime = 120
            // When this config is later saved, saveBaseConfig copies this object's fields over the
            // matching top-level fields set above, so the stored values of those twelve fields
            // come from GlobalSetInfoConfig's own defaults.
            baseSetInfoConfig.globalSetConfig = GlobalSetInfoConfig()
        }

        KLog.i("ConfigSetManager", I18nUtils.getString(R.string.huo_qu_ji_chu_xin_xi_json_erererer_b_yis, baseSetInfoConfig))
        return baseSetInfoConfig!!
    }

    /**
     *返回界面配置数据
     */
    fun getUISettingConfig(workType: WorkType): DishStateUiConfig? {
        // Each WorkType has its own cached slot. A filled slot is returned directly, and an empty
        // one is filled from preferences or defaults.
        if (workType == WorkType.PEI_DISH) {
            if (peiUiSetConfig != null) {
                return peiUiSetConfig!!
            }
            peiUiSetConfig = getUISettingConfigForCache(workType)
        } else if (workType == WorkType.MAKE_DISH) {
            if (makeUiSetConfig != null) {
                return makeUiSetConfig!!
            }
            makeUiSetConfig = getUISettingConfigForCache(workType)
        } else if (workType == WorkType.TRANFER_DISH) {
            if (tranferUiSetConfig != null) {
                return tranferUiSetConfig!!
            }
            tranferUiSetConfig = getUISettingConfigForCache(workType)
        }
        return null
    }

    /**
     * 获取 界面配置数据
     * 逻辑：优先从缓存获取，没有则创建默认配置
     *
     */
    fun getUISettingConfigForCache(workType: WorkType): DishStateUiConfig {

        //1.先获取该工作类型的缓存配置
        val tranFerStrJson = SharedPreferencesUtil.get(workType.cacheKey, "")

        var uiSettingConfig: DishStateUiConfig? = null

        // Parses the stored JSON for this work type only when the string is non-empty.
        if (!TextUtils.isEmpty(tranFerStrJson)) {
            uiSettingConfig = ObjectJsonMapper.parseJsonObject(
                tranFerStrJson,
                DishStateUiConfig::class.java,
            )
        }
        val setUIConfigJson =
            I18nUtils.getString(R.string.yis_jie_mian_pei_zhi_json_b_ers, workType.showName, uiSettingConfig)
        KLog.i("ConfigSetManager", setUIConfigJson)

        // With nothing stored, the config is built fresh from the sub-config defaults and tagged
        // with workType.key. It is not saved here, because its laneStyleUiConfig is already set.
        if (uiSettingConfig == null) {
            uiSettingConfig = DishStateUiConfig().apply {
                type = workType.key
                orderUiConfig = OrderUiConfig.getDefaultModel()
                dishUiConfig = DishUiConfig.getDefaultModel()
                laneStyleUiConfig = LaneStyleUiConfig.getDefaultModel()
            }
        } else {
            // 备注字体颜色只允许红色或黑色，其余重置为黑色
            if (uiSettingConfig!!.orderUiConfig?.dishRemarkFontColor != Color.RED
                   && uiSettingConfig!!.orderUiConfig?.dishRemarkFontColor != Color.BLACK
            ) {
                // Only red or black survive. For example, a stored blue is reset to black. If
                // orderUiConfig is null, the safe-call comparisons give null, which matches
                // neither colour, so the branch runs, but the safe-call assignment changes
                // nothing. The reset is saved only if the lane-style fill below also runs.
                uiSettingConfig!!.orderUiConfig?.dishRemarkFontColor = Color.BLACK
            }
        }
        //初始化分档风格配置
        if (uiSettingConfig!!.laneStyleUiConfig == null) {
            // Stored configs without a lane style get the default one.
            uiSettingConfig!!.laneStyleUiConfig = LaneStyleUiConfig.getDefaultModel()

            // Saving also puts the config into its work-type slot, writes it under its cacheKey
            // and posts BaseMessage(2).
            saveAppSetModel(uiSettingConfig);
        }
        // By this point uiSettingConfig has been parsed or built, so the cast holds.
        return uiSettingConfig as DishStateUiConfig
    }

    //获取档口配置信息
    suspend fun loadStallDatas(): HttpStatus<List<StallModel>> =
        suspendCancellableCoroutine { continuation ->
            val list = mutableListOf<StallModel>()
            // Turns the callback into a suspend result: the stall list is copied into a new list,
            // and a null obj becomes an empty one. The meaning of the false argument is not
            // visible here.
            DataManager.getInstance().queryStallList(false, OnDataListener { status ->
                (status.obj as List<StallModel>?)?.forEach { stall ->
                    list.add(stall)
                }
                // obj is replaced, so even a failed status carries a non-null list, which the cast
                // in handleKDSBindProducts relies on.
                status.obj = list
                continuation.resume(status as HttpStatus<List<StallModel>>)
            })
        }

    /**
     * Calls with no arguments resolve to this overload, which passes false, so messages 3 and 1
     * are not posted.
     */
    fun handleKDSBindProducts() {
        handleKDSBindProducts(false)
    }

    /**
     * 菜的绑定档口和分类更新和获取
     * 需要在此处去覆盖保存在缓存基础信息的配置里面
     */
    fun handleKDSBindProducts(isNofity: Boolean = false) {
        // The lists are cleared at once, before the coroutine starts, so readers see them empty
        // until the rebuild refills them.
        kdsBindStallList.clear()
        kdsBindGoodsTypes.clear()
        // Local accumulators; the shared fields are replaced only at the end of the coroutine.
        var mShowOrderParity: Long = -1
        // 用户在个人设置选择的订单类型
        val tmShowOrderTypesSet: MutableSet<String> = mutableSetOf()
        var hasOrderParityOU = false
        var hasOrderParityJI = false
        var hasShowAllOrderTypes = false

        // Union of goods ids from all lanes still counted; it becomes the "bind_dish" value.
        val goodsSet: MutableSet<Long> = mutableSetOf()
        // The binding type is read when the method is called, not inside the coroutine.
        val isSelectProductType = baseSetConfig?.bindType == BingdingType.PRODUCT_TYPE_BINDING
        // viewModelScope runs on the main dispatcher, so the dialog calls and the SqlManager
        // product lookups below run on the main thread.
        viewModelScope.launch {
            ActivityManager.getInstance().showDialog()
            // Suspends until queryStallList calls back; the loading dialog stays up meanwhile.
            val status = loadStallDatas()

            // The hint dialog appears only when the base config's tmpFormSaveBtn is set and the
            // status code is "-1". Processing then continues with whatever list came back.
            if (baseSetConfig?.tmpFormSaveBtn == true) {
                if (status.code == "-1") {
                    ActivityManager.getInstance().currentActivity?.run {
                        DialogUtils.showHintDialog(
                            this,
                            I18nUtils.getString(R.string.wen_xin_ti_shi),
                            I18nUtils.getString(R.string.dang_qian_wang_luo_wei_lian_jie_hu_lian_wang_dke_neng_wei_huo_qu_dao_zui_xin_shu_ju_i),
                            I18nUtils.getString(R.string.zhi_dao_le),
                            "",
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                    }
                }
            }

            // loadStallDatas always sets obj to a list, so this cast holds even on failure.
            val stallList: List<StallModel> = status.obj as List<StallModel>

            // Stalls are keyed by their stallNo text, so the comma-separated ids in bindStallIds
            // can be looked up directly.
            val tempMap = ArrayMap<String, StallModel>()
            stallList.forEach { stall ->
                tempMap.put(stall.stallNo.toString(), stall)
            }

            // 菜品的 ID
            val tmpStallGoodsIdList = ArraySet<Long>()

            //分栏样式
            if (baseSetConfig != null && baseSetConfig!!.isLaneStyle()) {
                // Once a lane without a binding is met, ids from later lanes are no longer added,
                // and goodsSet is cleared after each later lane. For example, lanes bound to
                // "1,2", then none, then "3" end with an empty stall list and an empty
                // "bind_dish".
                var isLocalStallFlag = false //为true时表示存在未绑定的栏，所有的订单都显示
                baseSetConfig?.laneStyleScreens!!.forEach { laneModel ->
                    tmpStallGoodsIdList.clear()

                    // 判断奇偶订单
                    if (laneModel.orderParity == 0L) {
                        // Parity example: lanes with parity 0 and 0 set only the 0 flag, which
                        // gives 0; lanes with 0 and 1, or any lane with another value, set both
                        // flags, which gives -1.
                        hasOrderParityOU = true
                    } else if (laneModel.orderParity == 1L) {
                        hasOrderParityJI = true
                    } else {
                        hasOrderParityOU = true
                        hasOrderParityJI = true
                    }

                    //处理订单类型
                    if (!hasShowAllOrderTypes) {
                        if (TextUtils.isEmpty(laneModel.orderTypes)) {
                            hasShowAllOrderTypes = true
                            tmShowOrderTypesSet.clear()
                        } else {
                            laneModel.orderTypes.split(",")
                                .forEach {
                                    if (!TextUtils.isEmpty(it))
                                        tmShowOrderTypesSet.add(it)
                                }
                        }
                    }

                    // In product-type mode, each type id's goods are loaded from the local
                    // database; in stall mode, they come from the fetched stall's goodsIdList.
                    if (isSelectProductType) {
                        if (!TextUtils.isEmpty(laneModel.bindProductTypes)) {
                            laneModel.bindProductTypes.split(",").forEach { typeId ->
                                if (!isLocalStallFlag && !kdsBindGoodsTypes.contains(
                                        typeId,
                                    )
                                ) {
                                    kdsBindGoodsTypes.add(typeId)
                                }
                                val goodsList: List<KDSGoodModel> =
                                    SqlManager.getInstance().loadProductDataByTypeId(typeId)

                                for (goodsModel in goodsList) {
                                    tmpStallGoodsIdList.add(goodsModel.goodsId)
                                }
                            }
                        } else {
                            kdsBindGoodsTypes.clear()
                            //没有绑定延用本地配置规则。所有的订单都显示
                            isLocalStallFlag = true
                        }
                    } else {
                        if (!TextUtils.isEmpty(laneModel.bindStallIds)) {
                            laneModel.bindStallIds.split(",").forEach { stallNo ->
                                if (!isLocalStallFlag && !kdsBindStallList.contains(
                                        stallNo,
                                    )
                                ) {
                                    kdsBindStallList.add(stallNo)
                                }
                                val stall = tempMap[stallNo]
                                if (stall != null) {
                                    val goodsIdList = stall.goodsIdList
                                    if (goodsIdList != null) {
                                        tmpStallGoodsIdList.addAll(goodsIdList)
                                    }
                                }
                            }
                        } else {
                            kdsBindStallList.clear()
                            //没有绑定延用本地配置规则。所有的订单都显示
                            isLocalStallFlag = true
                        }
                    }
                    if (tmpStallGoodsIdList.isNotEmpty()) {
                        // Stored as the set's toString text, not as a comma-joined list.
                        laneModel.stallProducts = tmpStallGoodsIdList.toString()
                    } else {
                        laneModel.stallProducts = ""
                    }

                    if (!isLocalStallFlag) {
                        goodsSet.addAll(tmpStallGoodsIdList)
                    } else {
                        goodsSet.clear()
                    }
                }
            } else {
                // Standard layout: one lane and no flag, so a blank binding only clears the
                // matching kds list. A null standard lane leaves parity at -1, both lists empty
                // and "bind_dish" empty.
                tmpStallGoodsIdList.clear()

                //非分栏样式
                val standardLane = baseSetConfig?.dishTypeNormalStyleScreen
                if (standardLane != null) {
                    // 判断奇偶订单
                    if (standardLane.orderParity == 0L) {
                        hasOrderParityOU = true
                    } else if (standardLane.orderParity == 1L) {
                        hasOrderParityJI = true
                    } else {
                        hasOrderParityOU = true
                        hasOrderParityJI = true
                    }

                    //处理订单类型
                    if (!hasShowAllOrderTypes) {
                        if (TextUtils.isEmpty(standardLane.orderTypes)) {

                            hasShowAllOrderTypes = true
                            tmShowOrderTypesSet.clear()
                        } else {
                            standardLane.orderTypes.split(",")
                                .forEach {
                                    if (!TextUtils.isEmpty(it))
                                        tmShowOrderTypesSet.add(it)
                                }
                        }
                    }

                    if (isSelectProductType) {
                        if (!TextUtils.isEmpty(standardLane.bindProductTypes)) {
                            standardLane.bindProductTypes.split(",").forEach { typeId ->
                                if (!kdsBindGoodsTypes.contains(
                                        typeId,
                                    )
                                ) {
                                    kdsBindGoodsTypes.add(typeId)
                                }
                                val goodsList: List<KDSGoodModel> =
                                    SqlManager.getInstance().loadProductDataByTypeId(typeId)

                                XLog.i("配置  分组$typeId  分组下商品： $goodsList")

                                for (goodsModel in goodsList) {

                                    tmpStallGoodsIdList.add(goodsModel.goodsId)
                                }
                            }
                        } else {
                            kdsBindGoodsTypes.clear()
                        }
                    } else {
                        if (!TextUtils.isEmpty(standardLane.bindStallIds)) {
                            standardLane.bindStallIds.split(",").forEach { stallNo ->
                                if (!kdsBindStallList.contains(stallNo)) {
                                    kdsBindStallList.add(stallNo)
                                }
                                val stall = tempMap[stallNo]
                                if (stall != null) {
                                    val goodsIdList = stall.goodsIdList
                                    if (goodsIdList != null) {
                                        tmpStallGoodsIdList.addAll(goodsIdList)
                                    }
                                }
                            }
                        } else {
                            kdsBindStallList.clear()
                        }
                    }
                    // The standard lane adds its goods when it has any and otherwise clears
                    // goodsSet; for example, stalls without goods lists give an empty "bind_dish".
                    if (tmpStallGoodsIdList.isNotEmpty()) {
                        goodsSet.addAll(tmpStallGoodsIdList)
                        standardLane.stallProducts = tmpStallGoodsIdList.toString()
                    } else {
                        goodsSet.clear()
                        standardLane.stallProducts = ""
                        //标准模式显示所有

                    }
                }
            }
            // goodsSet is a Kotlin set, so a non-empty value is stored in its bracketed toString
            // form, such as "[1, 2]".
            if (goodsSet.isEmpty()) {
                SharedPreferencesUtil.put("bind_dish", "")
            } else {
                SharedPreferencesUtil.put("bind_dish", goodsSet.toString())
            }

            // 做奇偶订单配置处理
            if (!hasOrderParityJI && hasOrderParityOU) {
                mShowOrderParity = 0L
            } else if (hasOrderParityJI && !hasOrderParityOU) {
                mShowOrderParity = 1L
            } else {
                mShowOrderParity = -1L
            }
            // Clearing the cache makes the next getKdsBindDish call read the "bind_dish" value
            // written above.
            bindDish = ""
            showOrderParity = mShowOrderParity
            showOrderTypesSet.clear()
            showOrderTypesSet.addAll(tmShowOrderTypesSet)
            // Requires baseSetConfig to be non-null by now. This save also persists the recomputed
            // stallProducts of each lane.
            saveBaseConfig(baseSetConfig!!)
            // Messages 3 and 1 are posted only on request and before 2 and 6, which are always
            // sent; the dialog is dismissed last.
            if (isNofity) {
                EventBus.getDefault().post(BaseMessage(3))
                EventBus.getDefault().post(BaseMessage(1))
            }
            EventBus.getDefault().post(BaseMessage(2))
            EventBus.getDefault().post(BaseMessage(6))
            ActivityManager.getInstance().dismissDialog()
        }
    }

    private fun loadLocalConfig() {
        // baseSetConfig has to be set before the rebuild, because handleKDSBindProducts reads
        // bindType synchronously.
        baseSetConfig = getBaseSetInfoFormCache()
        handleKDSBindProducts()

        // Each of these calls runs only to fill its per-type slot, and its return value is
        // ignored.
        getUISettingConfig(WorkType.PEI_DISH)

        getUISettingConfig(WorkType.TRANFER_DISH)

        getUISettingConfig(WorkType.MAKE_DISH)
        KLog.i("ConfigSetManager  baseSetConfig : $baseSetConfig ")
    }


    /**
     * Returns the cached string or rereads "bind_dish" when it is empty, so an empty stored value
     * is read again on every call.
     */
    fun getKdsBindDish(): String {
        if (TextUtils.isEmpty(bindDish)) {
            SharedPreferencesUtil.get("bind_dish", "").also {
                bindDish = it
            }
        }
        return bindDish
    }

    /**
     * && binds tighter than ||, so printing is supported either when the device type is IN_DEVICE
     * and inTicketAction is non-null, or when a USB ticket device name is stored; a missing type
     * preference counts as USB.
     */
    fun supportPrint(): Boolean {
        //启用内置打印或者usb打印
        return DeviceSharePrefUtil.get(
            "ticket_device_type",
            DeviceConnectType.USB.value,
        ) == DeviceConnectType.IN_DEVICE.value && LiteDeviceManager.getInstance().inTicketAction != null || !TextUtils
            .isEmpty(
                DeviceSharePrefUtil.get(
                    Constants.USE_DEVICE_TYPE.USB_TICKET.typeName,
                    "",
                ),
            )
    }

    /**
     * Delegates unchanged to the inherited toString.
     */
    override fun toString(): String {
        return super.toString()
    }
}
