/*
 * Holds one kitchen display device's settings, mostly as string flags such as "1"/"0", and turns
 * them into booleans, localized display text and dish background colors. Many settings also exist
 * on the optional globalSetConfig. Their getters read the global value first and fall back to the
 * deprecated local field through an Elvis operator, so once a global config is attached the local
 * copies stop mattering for those settings. handleDisBgColor ranks dish states by the
 * comma-separated dishStatusSortOrder and returns the configured color of the first state that
 * matches. equals and hashCode cover the same subset of fields, including globalSetConfig, so they
 * must be changed together.
 */
package com.talvatia.pay.kds.setting

import android.graphics.Color
import android.text.TextUtils
import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.KDSDataContstants.DishViewStyle
import com.talvatia.pay.kds.KDSDataContstants.MainPageDisplayContent
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.translate.I18nUtils

/**
 * 基础设置
 */
class BaseSetInfoConfig : KDSBaseSetModel() {

    /**
     * Holds comma-separated codes such as "01,03". The has*Work checks and isWeightMode use
     * String.contains on this raw string. isKitchenScreen and isAllStallEnable compare the whole
     * string instead, so they fail as soon as a second code is added.
     */
    var workTypes = "";//出餐屏--04,传菜屏--02,制作屏---01,配菜---03 ,称重---05

    //在全部工作岗里是否也要分单
    var allStallEnable = "0";
    /**
     * Both conditions must hold: the flag must be "1" and workTypes must be exactly "03". For
     * example, "03,01" with the flag on still returns false.
     */
    fun isAllStallEnable(): Boolean {
        return "1" == allStallEnable && workTypes == "03";
    }

    /**
     * This is a substring test on the unsplit string, not a lookup in the split list. It is true
     * whether the key is the only code or one of several.
     */
    fun hasPeiDishWork(): Boolean {
        return workTypes.contains(WorkType.PEI_DISH.key);
    }

    fun hasMakeDishWork(): Boolean {
        return workTypes.contains(WorkType.MAKE_DISH.key);
    }

    fun hasTranferDishWork(): Boolean {
        return workTypes.contains(WorkType.TRANFER_DISH.key);
    }

    var kdsName = "";//分单名称

    var language = "";//语言

    var voiceRemind = "0";// 新订单语音开关"1"开"0"关
    fun isVoiceRemind(): Boolean {
        return "1" == voiceRemind;
    }

    var voiceRemindHasTable = "0";//新订单语音播报内容，是否播报餐桌信息  "0"不播报  1"播报"
    /**
     * Returns true for a kitchen screen even when voiceRemindHasTable is "0", so that device type
     * always announces the table.
     */
    fun isVoiceRemindWhitTableName(): Boolean {
        return "1" == voiceRemindHasTable || isKitchenScreen();
    }

    var newOrderVoiceRemind = "0";//新订单语音开关
    var addDishVoiceRemind = "0";//加菜语音开关
    var wakeUpVoiceRemind = "0";//唤醒(催菜)语音开关
    var hurryDishVoiceRemind = "0";//催菜提醒
    var overTimeVoiceRemind = "0";//出餐超时语音开关
    var tranferTimeVoiceRemind = "0";//传菜超时语音开关

    var returnDishRemind = "0";//退菜提醒语音开关：1 开，0 关

    //    新订单语音播报次数
    var newOrderVoiceTimes = 1;
    var addDishVoiceTimes = 1    //--加菜语音播报次数
    var wakeUpVoiceTimes = 1;    //--唤醒(催菜)语音播报次数
    var hurryDishVoiceTimes = 1  //--催菜语音播报次数
    var overTimeVoiceTimes = 1;   //--超时语音播报次数
    var returnDishVoiceTimes = 1; //--退菜语音播报次数

    @Deprecated("后续版本删除")
    var mainPageShowScreenAreaEnable = "0";//"1" 主页显示制作信息区  0 不显示

    var dialogRemind = "0";//弹窗提醒 1 开0 关
    var returnDishDialogRemind = "0";//退菜弹窗提醒
    var returnDishDialogRemindTime = 8;//退菜弹窗提醒时间

    var bindType = "";//绑定的设备类型
    /**
     * This is an exact match against the key, so it holds only when the kitchen screen is the sole
     * configured work type.
     */
    fun isKitchenScreen(): Boolean {
        return WorkType.KITCHEN_SCREEN.key == workTypes;
    }

    var dishTypeShowStyle = DishViewStyle.NORMAL_STYLE;//菜式显示类型， 00 正常显示（标准模式） 01 泳道模式（多屏模式）
    /**
     * Substring check for "05", true for "05" alone and for lists such as "01,05".
     */
    fun isWeightMode(): Boolean {
        return workTypes.contains("05");
    }

    /**
     * 全局设置，有值时优先使用
     */
    var globalSetConfig: GlobalSetInfoConfig? = null;

    @Deprecated("迁移到 GlobalSetInfoConfig")
    var printWith = 80;//打印宽度

    /**
     * 当前打印宽度
     */
    fun getCurrentPrintWith(): Int {
        // The global printWith wins whenever globalSetConfig is set. The local field, which
        // defaults to 80, is used only when there is no global config.
        return if (globalSetConfig != null) globalSetConfig!!.printWith else printWith;
    }

    fun isDialogRemind(): Boolean {
        return "1" == returnDishDialogRemind
    }

    /**
     * 是否展示菜品便签
     */
    var dishLabelStateEnble = "0";//展示菜品便签  1 展示，0 不展示

    fun isDisplayDishLabel(): Boolean {
        return "1" == dishLabelStateEnble
    }

    fun hasWorkType(): Boolean {
        return !TextUtils.isEmpty(workTypes);
    }

    /**
     * //"01" 泳道模式（多屏模式）
     */
    fun isLaneStyle(): Boolean {
        return DishViewStyle.LANE_STYLE == dishTypeShowStyle;
    }

    /**
     * 是否底部，顶部。还是隐藏
     */
    var fixKeyboard = "0";

    /**
     * 是否 第三方订单展示
     */
    @Deprecated("迁移到 GlobalSetInfoConfig")
    var displayThirdOrderProductEnable = "1";

    fun isDisplayThirdOrderProductsEnable(): Boolean {
        // The Elvis operator falls back to the local field when globalSetConfig is null or its
        // value is null. The getters below follow the same pattern. The local default "1" means
        // third-party order products are shown.
        val enble = globalSetConfig?.displayThirdOrderProductEnable
                ?: displayThirdOrderProductEnable;
        return "1" == enble;
    }

    var displayLastInfoEnble = "0";  //展示上一桌订单信息 1 展示，0 不展示

    fun isDisplayLastTableInfoEnable(): Boolean {
        return "1" == displayLastInfoEnble;
    }

    var displayTableCount = 5;//展示餐桌数量

    var disPlayFinshDishCountEnble = "0";  //展示当前完成订单桌显量 1 展示，0 不展示

    fun isDisPlayFinshDishCountEnble(): Boolean {
        return "1" == disPlayFinshDishCountEnble;
    }

    /**
     * 主菜单显示内容
     */

    var mainShowContents: List<String> = mutableListOf(MainPageDisplayContent.TIME, MainPageDisplayContent.SELL_OUT)

    /**
     * Reads mainShowContents, not the deprecated mainPageShowScreenAreaEnable flag. The default
     * list holds only TIME and SELL_OUT, so this stays false until AREA_SCREEN is added.
     */
    fun isDisplayMainPageShowScreenAreaEnable(): Boolean {
        return mainShowContents.contains(MainPageDisplayContent.AREA_SCREEN);
    }

    //    划菜确认 1 开 0 关
    var huaDishShowDialogEnable = "1";

    fun isHuaDishShowDialogEnable(): Boolean {
        return "1" == huaDishShowDialogEnable;
    }

    //    完成模式切换 0 单击切换 1 双击切换
    @Deprecated("迁移到 GlobalSetInfoConfig")
    var completeSwitchModel = "0";

    //完成模式 0 单击切换 1 双击切换
    fun isSingleClickCompleteSwitchModel(): Boolean {
        // Only "0" means single click. Any other value, including unexpected ones, is treated as
        // double click.
        val model = globalSetConfig?.completeSwitchModel ?: completeSwitchModel;
        return "0" == model;
    }

    @Deprecated("迁移到 GlobalSetInfoConfig")
    var bitmapPrintEnble = "0";//是否打印图片 0 不打印  1 打印

    fun canBitmapPrint(): Boolean {
        val enble = globalSetConfig?.bitmapPrintEnble ?: bitmapPrintEnble;
        return "1" == enble;
    }

    /**
     * 在线单小票打印  0 不打印  1 打印 强制打印图片
     */
    @Deprecated("迁移到 GlobalSetInfoConfig")
    var ticketBmpPrintEnble = "0";

    fun canTicketBmpPrint(): Boolean {
        val enble = globalSetConfig?.ticketBmpPrintEnble ?: ticketBmpPrintEnble;
        return "1" == enble;
    }

    //1 展示 0 不
    fun isNoComfirmDishDisplay(): Boolean {
        // There is no local field behind this setting. Without a global config the default "1"
        // applies, so unconfirmed dishes are displayed.
        val display = globalSetConfig?.noComfirmDishDisplay ?: "1";
        return "1" == display;
    }

    /**
     *     huaDishSecondConfirmEnable	0 关闭划菜确认 1 启用划菜确认 2 仅堂食模式
     */
    fun isHuaDishSecondConfirmEnable(): Boolean {
        // Any value other than "0" counts as enabled, so "2" (dine-in only) also returns true
        // here. Without a global config it is false.
        return globalSetConfig != null && "0" != globalSetConfig!!.huaDishSecondConfirmEnable;
    }

    fun isHuaDishSecondConfirmOrderOnly(): Boolean {
        // With no global config the safe call yields null, and "2" == null is false. This makes it
        // false by default.
        return "2" == globalSetConfig?.huaDishSecondConfirmEnable;
    }

    //主页面展开 1 展开 0 收起
    var mainExpandView = "1";

    fun isNavgationExpand(): Boolean {
        return "1" == mainExpandView;
    }

    /**
     * Only "1" (bottom, see isFixKeyboardBottom) and "2" (top, see isFixKeyboardTop) count as
     * fixed. The default "0" and any other value mean not fixed.
     */
    fun isFixKeyboard(): Boolean {
        return fixKeyboard == "1" || fixKeyboard == "2"
    }

    fun isFixKeyboardBottom(): Boolean {
        return "1" == fixKeyboard;
    }

    fun isFixKeyboardTop(): Boolean {
        return "2" == fixKeyboard;
    }

    fun getFixKeyboardPosition(): String {
        return fixKeyboard;
    }

    var tangOrderColor = "#E8E8E8";//堂食订单颜色设置
    var takeOutOrderColor = "#E8E8E8";//外卖订单颜色设置
    var takeAwayOrderColor = "#E8E8E8";//外带订单颜色设置
    /**
     * These hex strings are parsed by Color.parseColor only inside handleDisBgColor. A malformed
     * value is stored without complaint here but throws when a dish in that state is colored.
     */
    var dishOverTimeColor = "#DC3737";//单个菜品颜色设置
    var dishOverMoreTimeColor = "#8F1400";//单个菜品颜色设置
    var dishWaitCallColor = "#FFFFFF";//单个菜品颜色设置
    var dishPackColor = "#FFFFFF";//单个菜品颜色设置
    var dishAddColor = "#FFFFFF";//单个菜品颜色设置
    var dishHurryColor = "#FFFFFF";//单个菜品颜色设置

    /**
     * 菜品状态排序
     * over_tm 超时
     * cui 催
     * da_bao 打包
     * deng 等
     * add 加菜
     */
    var dishStatusSortOrder = "over_tm,cui,da_bao,deng";

    //    键盘样式
    var keyboardStyle = "0"; //0 45键样式 1 26键样式

    fun isHuaDishClearSearchEt(): Boolean {
        return "1" == huaDishClearSearchEt;
    }

    //    划菜后 1 清空 0 不清空
    var huaDishClearSearchEt = "1";
    fun isKeyboardStyle26(): Boolean {
        return "1" == keyboardStyle;
    }

    //    固定菜品位置 1 开启 0 关闭
    var fixDishPosition = "0";
    fun isFixDishPosition(): Boolean {
        return "1" == fixDishPosition;
    }

    //叫起菜品是否允许划菜 1 开启 0 关闭
    @Deprecated("迁移到 GlobalSetInfoConfig")
    var waitCallDishEnableHuaDish = "0";

    fun isWaitCallDishEnableHuaDish(): Boolean {
        val enble = globalSetConfig?.waitCallDishEnableHuaDish ?: waitCallDishEnableHuaDish;
        return "1" == enble;
    }

    //超时菜品是否打印 0 打印  1 不打印
    @Deprecated("迁移到 GlobalSetInfoConfig")
    var overTimeDishNoPrint = "0";

    fun isOverTimeDishNoPrint(): Boolean {
        val enble = globalSetConfig?.overTimeDishNoPrint ?: overTimeDishNoPrint;
        return "1" == enble;
    }

    //POS互通订单同步到多屏  1 开启 0 不开启
    @Deprecated("迁移到 GlobalSetInfoConfig")
    var posHuaDishSyncToKds = "0";


    /**
     * Same global-first fallback. The local default "0" keeps syncing off when neither source sets
     * it.
     */
    fun isPosHuaDishSyncToKds(): Boolean {
        return "1" == (globalSetConfig?.posHuaDishSyncToKds ?: posHuaDishSyncToKds);
    }

    @Transient
    var tmpFormSaveBtn = false;//临时保存按钮

    //是否允许打印在线外卖外带外点外送订单  1 打印  0 不打印
    @Deprecated("迁移到 GlobalSetInfoConfig")
    var waiMaiPrintTickets = "1";

    fun isCanWaimaiPrintTicket(): Boolean {
        val print = globalSetConfig?.waiMaiPrintTickets ?: waiMaiPrintTickets;
        return "1" == (print);
    }

    fun getShowTableTypeTxt(): String {
        val sb = StringBuilder()
        // Iterates kitchenDishTableTypes in list order. A comma is added only after the builder
        // already holds text, so an empty list yields "" and no leading comma appears.
        for (item in kitchenDishTableTypes) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append(KDSDataContstants.TableDisplayType.getText(item));
        }
        return sb.toString();
    }

    @Deprecated("迁移到 GlobalSetInfoConfig")
    var dishCompletionPrintCount: Int = 1;//菜品完成打印联数 1

    fun getDishCompletionPrintCountShowTxt(): String {
        return I18nUtils.getString(
            R.string.yiszhang,
            globalSetConfig?.dishCompletionPrintCount ?: dishCompletionPrintCount
        );
    }

    fun getOrderDisplayRangeValue(): Int {
        return globalSetConfig?.orderDisplayRange ?: orderDisplayRange;
    }

    @Deprecated("迁移到 GlobalSetInfoConfig")
    var orderDisplayRange: Int = 4;//订单回显范围

    @Deprecated("迁移到 GlobalSetInfoConfig")
    var orderDishPirintType = "00";//00	正单打印，01	一菜一签

    fun getOrderDishPirintTypeValue(): String {
        return globalSetConfig?.orderDishPirintType ?: orderDishPirintType;
    }

    fun getDishCompletionPrintCountValue(): Int {
        return globalSetConfig?.dishCompletionPrintCount ?: dishCompletionPrintCount;
    }

    var kitchenDishTableTypes: MutableList<String> =
        mutableListOf<String>().apply {
            // Copies the entries into a new list, so adding to or removing from
            // kitchenDishTableTypes does not modify the TableDisplayType.list object.
            addAll(KDSDataContstants.TableDisplayType.list)
        };//餐桌等状态的显示类型

    var tangOverTime = 120
    var takeOutOverTime = 120
    var tangOverMoreTime = 180

    var takeOutOverMoreTime = 180

    /**
     * 显示类型  00 ，标准模式 01 泳道模式(多屏模式)
     */

    fun getShowDishTypeShowStyle(): String {
        // Only LANE_STYLE gets the yong_dao_mo_shi text. Every other dishTypeShowStyle value, not
        // just NORMAL_STYLE, is shown as biao_zhun_mo_shi.
        return if (isLaneStyle()) I18nUtils.getString(R.string.yong_dao_mo_shi) else I18nUtils.getString(
            R.string.biao_zhun_mo_shi
        );
    }

    var dishTypeNormalStyleScreen: LaneModel? = null

    /**
     * 泳道模式的屏幕配置
     */
    var laneStyleScreens: MutableList<LaneModel> = mutableListOf();

    /**
     * 获取分单的名字
     */
    fun getWorkTypeName(flterKitchenScreen: Boolean = false): String {
        if (TextUtils.isEmpty(workTypes)) {
            "";
        }
        // Example: workTypes "01,04" splits into ["01","04"]. With flterKitchenScreen true, "04"
        // is dropped and only the name for "01" is returned. With it false, the two names are
        // joined as "name01+name04".
        var list = workTypes.split(",");
        if (flterKitchenScreen) {
            list = list.filterNot {
                it == "04"
            }
        }
        val sb = StringBuilder()
        list.forEach { item ->
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append("+");
            }
            // Names come from WorkType.getWorkTypeName, and entries are joined with "+" rather
            // than the comma used in the stored value.
            sb.append(WorkType.getWorkTypeName(item));
        }
        return sb.toString();
    }

    fun getVoiceRemindShowTxt(): String {
        // Only "1" shows kai_qi. Any other value, including an empty string, shows guan_bi_11.
        // getDialogRemindShowTxt applies the same rule to dialogRemind.
        if ("1" == voiceRemind) {
            return I18nUtils.getString(R.string.kai_qi);
        }
        return I18nUtils.getString(R.string.guan_bi_11);
    }

    fun getDialogRemindShowTxt(): String {
        if ("1" == dialogRemind) {
            return I18nUtils.getString(R.string.kai_qi);
        }
        return I18nUtils.getString(R.string.guan_bi_11);
    }

    /**
     * 正单打印，一菜一签
     */
    fun getOrderPrintTypeShowTxt(): String {
        //00:正单打印 01:一菜一签
        //第一个依据 区域的值
        val orderPrintType = globalSetConfig?.orderDishPirintType ?: orderDishPirintType;
        // Reads the global value first. "00" shows zheng_dan_da_yin, and every other value, "01"
        // or anything unexpected, shows yi_cai_yi_qie.
        if ("00" == orderPrintType) {
            return I18nUtils.getString(R.string.zheng_dan_da_yin);
        }
        return I18nUtils.getString(R.string.yi_cai_yi_qie);
    }


    /**
     * 根据配置获取颜色
     */
    fun handleDisBgColor(product: KDSOrderProductModel): Int? {
        //完成状态不需要给背景色
        if (product.isDelete() || product.isFinshStateDish()) {
            // Deleted or finished dishes never get a background color, whatever other states they
            // also carry.
            return null;
        }
        // The token order sets the priority, because the first matching state returns its color.
        // Example with the default "over_tm,cui,da_bao,deng": a dish that is both hurried and a
        // takeout returns dishHurryColor, since "cui" comes before "da_bao".
        var sortOrder = dishStatusSortOrder.split(",");
        sortOrder.forEach {
            // Each token is trimmed, so "over_tm, cui" still matches. Tokens that match no branch
            // are skipped without error.
            when (it.trim()) {
                "over_tm" -> {
                    // The stronger overtime level is tested first. A dish for which both
                    // isOverTimeMore and isOverTime are true gets dishOverMoreTimeColor.
                    if (product.isOverTimeMore()) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse. That exception escapes this method to the caller.
                        return Color.parseColor(dishOverMoreTimeColor)
                    } else if (product.isOverTime()) {
                        return Color.parseColor(dishOverTimeColor)
                    }
                }
                "cui" -> {
                    if (product.isDishHurried()) {
                        return Color.parseColor(dishHurryColor)
                    }
                }
                "deng" -> {
                    if (product.isDishWaitMake()) {
                        return Color.parseColor(dishWaitCallColor)
                    }
                }
                "add" -> {
                    // "add" is not in the default dishStatusSortOrder, so dishAddColor is used
                    // only when "add" is put into that setting.
                    if (product.isAddDish()) {
                        return Color.parseColor(dishAddColor)
                    }
                }
                "da_bao" -> {
                    if (product.isTakeOut) {
                        return Color.parseColor(dishPackColor)
                    }
                }
            }
        }
        // Reached when no listed state matches, and then the caller gets null just as for finished
        // dishes.
        return null;
    }



    override fun equals(other: Any?): Boolean {
        // A null other has a null javaClass, so the result is false. An instance of a subclass is
        // never equal to a plain BaseSetInfoConfig.
        if (this.javaClass != other?.javaClass) return false
        other as BaseSetInfoConfig
        // Only the fields checked below take part. Colors, print and keyboard settings, bindType,
        // tranferTimeVoiceRemind and the deprecated flags are not compared. Two configs differing
        // only in those fields are equal.
        if (workTypes != other.workTypes) {
            return false
        }
        if (kdsName != other.kdsName) {
            return false
        }
        if (language != other.language) {
            return false
        }
        if (voiceRemind != other.voiceRemind) {
            return false
        }
        if (newOrderVoiceRemind != other.newOrderVoiceRemind) {
            return false
        }
        if (addDishVoiceRemind != other.addDishVoiceRemind) {
            return false
        }
        if (wakeUpVoiceRemind != other.wakeUpVoiceRemind) {
            return false
        }

        if (hurryDishVoiceRemind != other.hurryDishVoiceRemind) {
            return false
        }
        if (overTimeVoiceRemind != other.overTimeVoiceRemind) {
            return false
        }

        if (returnDishRemind != other.returnDishRemind) {
            return false
        }

        if (dialogRemind != other.dialogRemind) {
            return false
        }
        if (returnDishDialogRemind != other.returnDishDialogRemind) {
            return false
        }
        if (returnDishDialogRemindTime != other.returnDishDialogRemindTime) {
            return false
        }
        if (dishTypeShowStyle != other.dishTypeShowStyle) {
            return false
        }

        // LaneModel comparison, here and for the laneStyleScreens list, relies on LaneModel's own
        // equals.
        if (dishTypeNormalStyleScreen != other.dishTypeNormalStyleScreen) {
            return false
        }

        if (laneStyleScreens != other.laneStyleScreens) {
            return false
        }
        if (tangOverTime != other.tangOverTime) {
            return false
        }
        if (takeOutOverTime != other.takeOutOverTime) {
            return false
        }
        if (tangOverMoreTime != other.tangOverMoreTime) {
            return false
        }
        if (takeOutOverMoreTime != other.takeOutOverMoreTime) {
            return false
        }
        if (newOrderVoiceTimes != other.newOrderVoiceTimes) {
            return false
        }
        if (addDishVoiceTimes != other.addDishVoiceTimes) {
            return false
        }
        if (wakeUpVoiceTimes != other.wakeUpVoiceTimes) {
            return false
        }
        if (hurryDishVoiceTimes != other.hurryDishVoiceTimes) {
            return false
        }
        if (overTimeVoiceTimes != other.overTimeVoiceTimes) {
            return false
        }

        if (returnDishVoiceTimes != other.returnDishVoiceTimes) {
            return false
        }
        
        // Delegates to GlobalSetInfoConfig's equals. A null here and a non-null global config on
        // the other side compare unequal.
        if (globalSetConfig != other.globalSetConfig) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Covers exactly the fields equals compares, so equal configs always produce equal hashes.
        // Intermediate Int overflow just wraps, which is harmless for a hash.
        var result = workTypes.hashCode()
        result = 31 * result + kdsName.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + voiceRemind.hashCode()
        result = 31 * result + newOrderVoiceRemind.hashCode()
        result = 31 * result + addDishVoiceRemind.hashCode()
        result = 31 * result + wakeUpVoiceRemind.hashCode()
        result = 31 * result + hurryDishVoiceRemind.hashCode()
        result = 31 * result + overTimeVoiceRemind.hashCode()
        result = 31 * result + returnDishRemind.hashCode()
        result = 31 * result + dialogRemind.hashCode()
        result = 31 * result + returnDishDialogRemind.hashCode()
        // Int fields are added directly, since their own value serves as their hash.
        result = 31 * result + returnDishDialogRemindTime
        result = 31 * result + dishTypeShowStyle.hashCode()
        result = 31 * result + (dishTypeNormalStyleScreen?.hashCode() ?: 0)
        result = 31 * result + laneStyleScreens.hashCode()
        result = 31 * result + tangOverTime
        result = 31 * result + takeOutOverTime
        result = 31 * result + tangOverMoreTime
        result = 31 * result + takeOutOverMoreTime
        result = 31 * result + newOrderVoiceTimes
        result = 31 * result + addDishVoiceTimes
        result = 31 * result + wakeUpVoiceTimes
        result = 31 * result + hurryDishVoiceTimes
        result = 31 * result + overTimeVoiceTimes
        result = 31 * result + returnDishVoiceTimes
        // A missing globalSetConfig contributes 0, matching the null-to-null equality in equals.
        result = 31 * result + (globalSetConfig?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        // Prints a subset of fields that differs from the equals set. It includes bindType,
        // tranferTimeVoiceRemind and the transient tmpFormSaveBtn but no color or print settings.
        return "BaseSetInfoConfig(workTypes='$workTypes', kdsName='$kdsName', language='$language', voiceRemind='$voiceRemind', newOrderVoiceRemind='$newOrderVoiceRemind', addDishVoiceRemind='$addDishVoiceRemind', wakeUpVoiceRemind='$wakeUpVoiceRemind', hurryDishVoiceRemind='$hurryDishVoiceRemind', overTimeVoiceRemind='$overTimeVoiceRemind', tranferTimeVoiceRemind='$tranferTimeVoiceRemind', returnDishRemind='$returnDishRemind', newOrderVoiceTimes=$newOrderVoiceTimes, addDishVoiceTimes=$addDishVoiceTimes, wakeUpVoiceTimes=$wakeUpVoiceTimes, hurryDishVoiceTimes=$hurryDishVoiceTimes, overTimeVoiceTimes=$overTimeVoiceTimes, returnDishVoiceTimes=$returnDishVoiceTimes, mainPageShowScreenAreaEnable='$mainPageShowScreenAreaEnable', dialogRemind='$dialogRemind', returnDishDialogRemind='$returnDishDialogRemind', bindType='$bindType', dishTypeShowStyle='$dishTypeShowStyle', globalSetConfig=$globalSetConfig, dishTypeNormalStyleScreen=$dishTypeNormalStyleScreen, laneStyleScreens=$laneStyleScreens, tangOverTime=$tangOverTime, takeOutOverTime=$takeOutOverTime, tangOverMoreTime=$tangOverMoreTime, takeOutOverMoreTime=$takeOutOverMoreTime, tmpFormSaveBtn=$tmpFormSaveBtn)"
    }


}
