/*
 * Holds a kitchen display's dish-state settings: nested order, dish and lane view configs, the
 * consolidation flags of ConsolidatedDishConfig, and string flags for ticket printing, pickup
 * orders and call-number voice. String flags count as on only when they equal "1". Label getters
 * resolve text through I18nUtils. getBatchHandleSettingText combines the consolidation switch held
 * here with the batch mode held in dishUiConfig.
 */
package com.talvatia.pay.kds.setting

import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.KDSDataContstants.BatchHandleDishType
import com.talvatia.pay.kds.R
import com.talvatia.pay.translate.I18nUtils
import java.io.Serializable

class DishStateUiConfig : KDSBaseSetModel(), Serializable,
    ConsolidatedDishConfig,
    ViewSettingConfig {
    /**
     * Each of these may be null; equals and hashCode accept null, and getBatchHandleSettingText
     * treats a null dishUiConfig as no batch mode.
     */
    override var orderUiConfig: OrderUiConfig? = null
    override var dishUiConfig: DishUiConfig? = null
    override var laneStyleUiConfig: LaneStyleUiConfig? = null
    // isOn: 是否开启分批菜单
    override var isConsolidatedDishEnble: Boolean = false
    // inorgeOrder:订单维度合并否
    override var isConsolidatedDishInorgeOrder: Boolean = false
    // inorgePkg:套餐维度合并否
    override var isConsolidatedDishInorgePkg: Boolean = false
    // inorgeFeeding:加料维度合并否
    override var isConsolidatedDishInorgeFeeding: Boolean = false
    // hasOverTimeDish:超时重新分批
    override var isConsolidatedDishHasOverTimeDish: Boolean = false
    // inorgeRemark:分批合并，只有订单为&订单备注信息一致且时间间隔&的两个订单才允许合并在一起
    override var isConsolidatedDishInorgeRemark: Boolean = false
    // noHasGoods :序号2（单菜品）不包含商品客显单
    override var consolidatedDishNoHasGoods: String = ""
    // 自提单完成时一起出餐,1是
    var takeOutCompleteAndOutFood = "1"
    //是否允许打印小票,1是0否
    var printTickets = "1"
    //是否允许打印外卖小票,1是0否
    var waiMaiPrintTickets = "1"

    //app 叫号声音类型
    var callNumVoiceType = "2"

    /**
     * Only the exact string "1" enables printing; "0", an empty string or any other value gives
     * false.
     */
    fun isCanPrintTicket(): Boolean {
        return "1" == printTickets
    }

    fun isCanWaimaiPrintTicket(): Boolean {
        return "1" == waiMaiPrintTickets
    }

    /**
     * Returns the value of the first getCellNumTypes entry whose key equals callNumVoiceType, or
     * an empty string when no key matches.
     */
    fun getCallNumVoiceTypeStr(): String {
        KDSDataContstants.getCellNumTypes().find {
            it.key == callNumVoiceType
        }?.let {
            return it.value
        }
        return ""
    }

    /**
     * Play count for called numbers; 0 shows the bu_bo_bao text instead of a count, while for
     * example 3 formats the yisci text with 3.
     */
    var callNumPlayCount: Int = 0

    fun getCallNumCountStr(): String {
        return if (callNumPlayCount == 0) {
            I18nUtils.getString(R.string.bu_bo_bao)
        } else {
            I18nUtils.getString(R.string.yisci, callNumPlayCount)
        }
    }

    /**
     * Same exact-"1" rule as the print flags.
     */
    fun isTakeOutCompleteAndOutFood(): Boolean {
        return takeOutCompleteAndOutFood == "1"
    }


    /**
     * Needs the exact runtime class, so null or a subclass instance is never equal. It compares
     * the nested configs, the seven consolidation settings and printTickets, but not
     * waiMaiPrintTickets, takeOutCompleteAndOutFood or the call-number fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this.javaClass != other?.javaClass) {
            return false
        }
        other as DishStateUiConfig
        if (orderUiConfig != other.orderUiConfig) {
            return false
        }
        if (dishUiConfig != other.dishUiConfig) {
            return false
        }
        if (laneStyleUiConfig != other.laneStyleUiConfig) {
            return false
        }
        if (isConsolidatedDishEnble != other.isConsolidatedDishEnble) {
            return false
        }
        if (isConsolidatedDishInorgeOrder != other.isConsolidatedDishInorgeOrder) {
            return false
        }
        if (isConsolidatedDishInorgePkg != other.isConsolidatedDishInorgePkg) {
            return false
        }
        if (isConsolidatedDishInorgeFeeding != other.isConsolidatedDishInorgeFeeding) {
            return false
        }
        if (isConsolidatedDishHasOverTimeDish != other.isConsolidatedDishHasOverTimeDish) {
            return false
        }
        if (isConsolidatedDishInorgeRemark != other.isConsolidatedDishInorgeRemark) {
            return false
        }
        if (consolidatedDishNoHasGoods != other.consolidatedDishNoHasGoods) {
            return false
        }
        if (printTickets != other.printTickets) {
            return false
        }
        return true
    }

    /**
     * Uses the fields of equals minus printTickets, with 0 for null configs; hashing a subset
     * still gives equal objects equal hashes.
     */
    override fun hashCode(): Int {
        var result = orderUiConfig?.hashCode() ?: 0
        result = 31 * result + (dishUiConfig?.hashCode() ?: 0)
        result = 31 * result + (laneStyleUiConfig?.hashCode() ?: 0)
        result = 31 * result + isConsolidatedDishEnble.hashCode()
        result = 31 * result + isConsolidatedDishInorgeOrder.hashCode()
        result = 31 * result + isConsolidatedDishInorgePkg.hashCode()
        result = 31 * result + isConsolidatedDishInorgeFeeding.hashCode()
        result = 31 * result + isConsolidatedDishHasOverTimeDish.hashCode()
        result = 31 * result + isConsolidatedDishInorgeRemark.hashCode()
        result = 31 * result + consolidatedDishNoHasGoods.hashCode()
        return result
    }

    /**
     * When isConsolidatedDishEnble is off, the no-batch text comes back whatever dishUiConfig
     * holds.
     */
    fun getBatchHandleSettingText(): String {
        if (!isConsolidatedDishEnble) {
            return I18nUtils.getString(R.string.bu_shi_yong_fen_pi_hua_cai)
        }
        // This is null when dishUiConfig is null, so no branch matches and the fallback at the end
        // applies.
        val batchHandleDishMode = dishUiConfig?.batchHandleDishMode
        when (batchHandleDishMode) {
            BatchHandleDishType.NO_BATCH_HANDLE -> {
                // 不开启分批划菜（默认）
                return I18nUtils.getString(R.string.bu_shi_yong_fen_pi_hua_cai)
            }

            BatchHandleDishType.DETAIL_BATCH_HANDLE -> {
                // 查看详情在划菜
                return I18nUtils.getString(R.string.cha_kan_xiang_qing_zai_hua_cai)
            }

            BatchHandleDishType.SELDOM_BATCH_HANDLE -> {
                // 偶尔使用分批划菜
                return I18nUtils.getString(R.string.ou_er_shi_yong_fen_pi_hua_cai)
            }

            BatchHandleDishType.OFTEN_BATCH_HANDLE -> {
                // 频繁使用分批划菜
                return I18nUtils.getString(R.string.pin_fan_shi_yong_fen_pi_hua_cai)
            }

            BatchHandleDishType.ONLY_ONE_DISH_HANDLE -> {
                // 只划一道菜
                return I18nUtils.getString(R.string.zhi_hua_yi_dao_cai)
            }
        }
        // Reached for a null mode or any value outside the five listed types; it gives the same
        // text as NO_BATCH_HANDLE.
        return I18nUtils.getString(R.string.bu_shi_yong_fen_pi_hua_cai)
    }

}
