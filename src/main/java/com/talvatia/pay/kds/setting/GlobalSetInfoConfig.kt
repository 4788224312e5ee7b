/*
 * Holds the kitchen display's global switches as string codes ("1"/"0" or small codes) plus a few
 * integers, and turns them into booleans or localized labels for the settings screen. Each boolean
 * getter compares its field with a single literal, so a value outside the documented codes falls
 * into that getter's default branch instead of failing. The two label getters and
 * getHuaDishSecondConfirmShowTxt read string resources through I18nUtils. equals, hashCode and
 * toString all cover the same fourteen fields, so two instances compare equal exactly when every
 * setting matches.
 */
package com.talvatia.pay.kds.setting

import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseModel
import com.talvatia.pay.translate.I18nUtils

class GlobalSetInfoConfig: BaseModel() {
    /**
     *  数据格式 是否开启 1是  0否
     *  完成开关设置
     */
    var completeSwitchModel: String = "0"
    /**
     * 是否开启二次确认
     * 0不开启 1全部 2仅正单
     */
    var huaDishSecondConfirmEnable: String = "0"

    /**
     * 是否显示第三方来单商品 1开启 0关闭
     */
    var displayThirdOrderProductEnable: String = "1"

    /**
     * 等叫模式下，是否开启划单 1开启 0关闭
     */
    var waitCallDishEnableHuaDish: String = "0"

    /**
     * 订单出品打印类型
     *  00整单打印  其他为一菜一切
     */
    var orderDishPirintType: String = "00"

    /**
     * 是否走位图打印 1走位图打印 0不走位图
     */
    var bitmapPrintEnble: String = "0"


    /**
     * 小票打印方式
     * 1走图片打印
     * 0文字打印
     */
    var ticketBmpPrintEnble: String = "0"

    /**
     * 打印机宽度，58或80
     *     是位图形式打印的时候需要的打印宽度
     */
    var printWith: Int = 80

    /**
     * 菜品完成 打印X张
     *     菜品完成的时候打印几张
     */
    var dishCompletionPrintCount: Int = 1

    /**
     * 超时菜品是否不打印 1不打印
     */
    var overTimeDishNoPrint: String = "0"


    /**
     * 订单显示范围
     */
    var orderDisplayRange: Int = 4

    /**
     * PosR
     *  PosR   划菜同步至KDS，上菜同步至POS和Kds
     */
    var posHuaDishSyncToKds: String = "0"

    /**
     * 外卖打印小票
     */
    var waiMaiPrintTickets: String = "1"

    /**
     * 未确认菜品显示
     */
    var noComfirmDishDisplay: String = "1"


    /**
     * 是否是一键完成,默认为是
     */
    fun isSingleClickCompleteSwitchModel():Boolean {
        // Returns true only for "0", which is the default; "1" or any other value returns false.
        return "0" == completeSwitchModel
    }

    /**
     * 是否开启二次确认
     */
    fun isHuaDishSecondConfirmEnable():Boolean {
        // Uses != "0", so both "1" (all) and "2" (only 正单) turn the confirmation on, and any value
        // other than "0" counts as on.
        return "0" != huaDishSecondConfirmEnable
    }

    /**
     * 仅正单提示二次确认
     */
    fun isHuaDishSecondConfirmOrderOnly():Boolean {
        // Narrower than isHuaDishSecondConfirmEnable. For "2" both return true. For "1" only
        // isHuaDishSecondConfirmEnable does.
        return "2" == huaDishSecondConfirmEnable
    }
    /**
     * 二次确认开启方式
     */
    fun getHuaDishSecondConfirmShowTxt():String {
        // Maps the same codes to labels: "1" gives R.string.all, "2" gives R.string.zheng_dan, and
        // "0" or any other code gives R.string.bu_kai_qi.
        var showTxt: String = when (huaDishSecondConfirmEnable) {
            "1" -> {
                I18nUtils.getString(R.string.all)
            }
            "2" -> {
                I18nUtils.getString(R.string.zheng_dan)
            }
            else -> {
                I18nUtils.getString(R.string.bu_kai_qi)
            }
        }
        return showTxt
    }

    /**
     * 是否显示第三方菜品
     */
    fun isDisplayThirdOrderProductsEnable():Boolean {
        // With the default "1", third-party products are shown; any other value hides them.
        return "1" == displayThirdOrderProductEnable
    }

    /**
     * 等叫模式下，是否开启划单
     */
    fun isWaitCallDishEnableHuaDish():Boolean {

        return "1" == waitCallDishEnableHuaDish
    }

    /**
     * 是否走位图打印
     */
    fun canBitmapPrint():Boolean {
        // Only "1" turns on bitmap printing. printWith (58 or 80, per its comment) is the width
        // meant for that mode.
        return "1" == bitmapPrintEnble
    }
    /**
     * 小票是否走图片打印
     */
    fun canTicketBmpPrint():Boolean {
        return "1" == ticketBmpPrintEnble
    }
    /**
     * 超时菜品是否不打印
     */
    fun isOverTimeDishNoPrint():Boolean {
        // With the default "0", overtime dishes still print; only "1" suppresses them.
        return "1" == overTimeDishNoPrint
    }

    /**
     * PosR
     * 划菜同步至KDS，上菜同步至POS和Kds
     */
    fun isPosHuaDishSyncToKds():Boolean {
        return "1" == posHuaDishSyncToKds
    }
    /**
     * 外卖是否打印小票
     */
    fun isCanWaimaiPrintTicket():Boolean {
        return "1" == waiMaiPrintTickets
    }
    /**
     * 是否显示未确认的菜品
     */
    fun isNoComfirmDishDisplay():Boolean {
        return "1" == noComfirmDishDisplay
    }

    /**
     * 菜品完成打印张数显示
     */
    fun getDishCompletionPrintCountShowTxt():String {

        // Passes dishCompletionPrintCount as the format argument of R.string.yiszhang, so a count
        // of 2 fills that resource's placeholder with 2. The count is not range-checked here.
        return  I18nUtils.getString(R.string.yiszhang,dishCompletionPrintCount);
    }
    /**
     * 订单正单出品打印方式
     */
    fun getOrderPrintTypeShowTxt():String {
        // Only the exact code "00" selects the whole-order label. Every other code shows
        // R.string.yi_cai_yi_qie.
        var showTxt: String = if(orderDishPirintType == "00"){
            I18nUtils.getString(R.string.zheng_dan_da_yin)
        }else{
            I18nUtils.getString(R.string.yi_cai_yi_qie)
        }
        return showTxt
    }

    override fun equals(other: Any?): Boolean {
        // Comparing javaClass instead of using an is-check means a subclass instance never equals
        // a GlobalSetInfoConfig. A null other also fails here, because other?.javaClass is then
        // null.
        if (javaClass != other?.javaClass) {
            return false
        }

        // This smart cast is valid only after the class check above, and it lets the comparisons
        // below read other's properties.
        other as GlobalSetInfoConfig

        if (completeSwitchModel != other.completeSwitchModel) {
            return false
        }
        if (huaDishSecondConfirmEnable != other.huaDishSecondConfirmEnable) {
            return false
        }
        if (displayThirdOrderProductEnable != other.displayThirdOrderProductEnable) {
            return false
        }
        if (waitCallDishEnableHuaDish != other.waitCallDishEnableHuaDish) {
            return false
        }
        if (orderDishPirintType != other.orderDishPirintType) {
            return false
        }
        if (bitmapPrintEnble != other.bitmapPrintEnble) {
            return false
        }
        if (ticketBmpPrintEnble != other.ticketBmpPrintEnble) {
            return false
        }
        if (printWith != other.printWith) {
            return false
        }
        if (dishCompletionPrintCount != other.dishCompletionPrintCount) {
            return false
        }
        if (overTimeDishNoPrint != other.overTimeDishNoPrint) {
            return false
        }
        if (orderDisplayRange != other.orderDisplayRange) {
            return false
        }
        if (posHuaDishSyncToKds != other.posHuaDishSyncToKds) {
            return false
        }
        if (waiMaiPrintTickets != other.waiMaiPrintTickets) {
            return false
        }
        if (noComfirmDishDisplay != other.noComfirmDishDisplay) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds in every field that equals compares, using the usual 31 multiplier, so equal
        // configs always get equal hashes. A field added to one of these two methods has to be
        // added to the other.
        var result = completeSwitchModel.hashCode()
        result = 31 * result + huaDishSecondConfirmEnable.hashCode()
        result = 31 * result + displayThirdOrderProductEnable.hashCode()
        result = 31 * result + waitCallDishEnableHuaDish.hashCode()
        result = 31 * result + orderDishPirintType.hashCode()
        result = 31 * result + bitmapPrintEnble.hashCode()
        result = 31 * result + ticketBmpPrintEnble.hashCode()
        result = 31 * result + printWith.hashCode()
        result = 31 * result + dishCompletionPrintCount.hashCode()
        result = 31 * result + overTimeDishNoPrint.hashCode()
        result = 31 * result + orderDisplayRange.hashCode()
        result = 31 * result + posHuaDishSyncToKds.hashCode()
        result = 31 * result + waiMaiPrintTickets.hashCode()
        result = 31 * result + noComfirmDishDisplay.hashCode()
        return result
    }


    override fun toString(): String {
        return "GlobalSetInfoConfig(completeSwitchModel='$completeSwitchModel', huaDishSecondConfirmEnable='$huaDishSecondConfirmEnable', displayThirdOrderProductEnable='$displayThirdOrderProductEnable', waitCallDishEnableHuaDish='$waitCallDishEnableHuaDish', orderDishPirintType='$orderDishPirintType', bitmapPrintEnble='$bitmapPrintEnble', ticketBmpPrintEnble='$ticketBmpPrintEnble', printWith=$printWith, dishCompletionPrintCount=$dishCompletionPrintCount, overTimeDishNoPrint='$overTimeDishNoPrint', orderDisplayRange=$orderDisplayRange, posHuaDishSyncToKds='$posHuaDishSyncToKds', waiMaiPrintTickets='$waiMaiPrintTickets', noComfirmDishDisplay='$noComfirmDishDisplay')"
    }

}
