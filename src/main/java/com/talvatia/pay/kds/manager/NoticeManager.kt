package com.talvatia.pay.kds.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.VoiceUtils
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.KDSVoiceModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.listener.NotifyObserver
import com.talvatia.pay.kds.model.NotifyModel
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.kds.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

/**
 * Reminders for what changed in the orders: a new order, added, called-up (叫起), urged (催菜),
 * overdue and returned dishes. Each is voiced once per order and dish (VoiceManager, keys
 * "digit¥¥" + the table's name clip), as the voice settings switch them on; what was already
 * announced is kept per order in KDSVoiceModel, so a refresh or a restart doesn't repeat it.
 * Returned dishes may also pop up a dialog, and the observer gets a card for each order with
 * news.
 */
object NoticeManager {

    /**
     * One returned dish as the return dialog lists it.
     */
    data class DialogDishItem(val name: String, val count: String)

    var observer: NotifyObserver? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Each kind of reminder has its own voice key; tablePath's clip, or "", is appended straight
     * after it.
     */
    private const val NEW_ORDER = "0¥¥"
    private const val ADD_DISH = "1¥¥"
    private const val WAKE_UP = "2¥¥"
    private const val HURRY = "3¥¥"
    private const val OVER_TIME = "4¥¥"
    private const val RETURN_DISH = "5¥¥"

    /**
     * @param isKitchenScreen the kitchen big screen: announcements name the table
     * @param isWeight weighing mode: only new order, added and returned dishes are announced
     */
    @JvmOverloads
    fun handleOrder(orders: List<KDSOrderModel>, activity: Activity, isKitchenScreen: Boolean, isWeight: Boolean = false) {
        val config = ConfigSetManager.getBaseSettingInfoConfig()
        val withTable = isKitchenScreen || config.isVoiceRemindWhitTableName()
        // Iterates a copy, so the caller's list may change meanwhile.
        for (order in ArrayList(orders)) {
            val voices = mutableListOf<Pair<String, Int>>()
            // An ordered set: texts keep the order they were first met, and a repeated kind gives
            // one line while each dish still adds its own voice.
            val contents = linkedSetOf<String>()
            val returned = mutableListOf<DialogDishItem>()
            val saved = SqlManager.getInstance().getKDSVoiceModel(order.orderNo, order.thirdOrderNo)
            // No stored record means the order is seen for the first time. It counts as new and
            // changed, so its record is saved even when nothing is voiced.
            val isNew = saved == null
            val voiceModel = saved ?: newVoiceModel(order)
            val tablePath = tablePath(order, withTable)
            var changed = isNew
            // Records one reminder; an announced one adds its voice (where switched on) and its text.
            fun remind(announce: Boolean, on: String?, voice: String, times: Int, text: Int) {
                // Changed is set even when nothing is announced. The mark is then saved and the
                // dish is never voiced later, e.g. a dish added to a brand-new order, or an urged
                // dish in weighing mode.
                changed = true
                if (!announce) return
                // Only a switch of "1" voices it; the text goes to the card whatever the switch
                // says.
                if ("1" == on) voices.add(voice + tablePath to times)
                contents.add(I18nUtils.getString(text))
            }
            if (isNew) remind(true, config.newOrderVoiceRemind, NEW_ORDER, config.newOrderVoiceTimes, R.string.day_order_receive_new_order)
            for (dish in pendingDishes(order)) {
                val no = dish.detailNo
                val key = dish.thirdDetailNo
                if (dish.isAddDish && voiceModel.isAddDishVoice(no, key)) {
                    voiceModel.addAddDishVoiceNotices(no, key)
                    // A dish that came with the order is part of the new order, not an addition.
                    remind(!isNew, config.addDishVoiceRemind, ADD_DISH, config.addDishVoiceTimes, R.string.jia_cai)
                }
                if (dish.isDishWakeUp && voiceModel.isCanWakeUpDishVoice(no, key)) {
                    voiceModel.addWakeUpDishNotices(no, key)
                    remind(!isWeight, config.wakeUpVoiceRemind, WAKE_UP, config.wakeUpVoiceTimes, R.string.jiao_qi)
                }
                if (dish.isDishHurried && voiceModel.isCanHurriyDishVoice(no, key)) {
                    voiceModel.addHurriyDishNotices(no, key)
                    remind(!isWeight, config.hurryDishVoiceRemind, HURRY, config.hurryDishVoiceTimes, R.string.cui_cai)
                }
                if (dish.isOverTime && voiceModel.isOverTimeDishVoice(no, key)) {
                    voiceModel.addOverTimeDishNotices(no, key)
                    remind(!isWeight, config.overTimeVoiceRemind, OVER_TIME, config.overTimeVoiceTimes, R.string.chao_shi)
                }
            }
            for (dish in order.deleteDishList) {
                val no = dish.detailNo
                val key = dish.thirdDetailNo
                if (voiceModel.isCanReturnVoice(no, key)) {
                    voiceModel.addReturnDishNotices(no, key)
                    changed = true
                    returned.add(DialogDishItem(dish.displayGoodsName ?: "", StringHelp.formatDoubleCount(dish.goodsNumber)))
                }
            }
            // Returned dishes give one voice per order, however many came back; the dialog lists
            // each.
            if (returned.isNotEmpty()) remind(true, config.returnDishRemind, RETURN_DISH, config.returnDishVoiceTimes, R.string.tui_cai)
            // Orders with nothing new are neither saved nor posted.
            if (!changed) continue
            // The marks are saved before posting, so work dropped by exit() is not replayed on the
            // next refresh.
            SqlManager.getInstance().saveOrUpdateNoticeData(voiceModel)
            val mealCode = if (TextUtils.isEmpty(order.mealCodeStr)) order.deskName ?: "" else order.mealCodeStr
            // Voices, the card and the dialog must run on the main thread.
            mainHandler.post {
                voices.forEach { (content, times) -> VoiceManager.playVoice(content, times) }
                NotifyModel.initNotifyInstance(mealCode, contents, "0")?.let { observer?.notify(it) }
                // No dialog for an activity that is finishing; a failing dialog is logged and does
                // not stop the voices or card already given.
                if (returned.isNotEmpty() && config.isDialogRemind() && !activity.isFinishing) {
                    try {
                        DialogUtils.showCancelOrderDialog(
                            activity, I18nUtils.getString(R.string.tui_cai_ti_xing), mealCode,
                            returned, config.returnDishDialogRemindTime
                        ) { dialog, _ -> dialog.dismiss() }
                    } catch (e: Exception) {
                        XLog.e("NoticeManager 退菜弹窗失败 $e")
                    }
                }
            }
        }
    }

    /**
     * Voices the dishes that became overdue since they were last looked at. True once the orders
     * are handled; false when it failed, so the caller tries again later.
     */
    fun handleOverTimeVoice(orders: Collection<KDSOrderModel>): Boolean {
        return try {
            val config = ConfigSetManager.getBaseSettingInfoConfig()
            val withTable = config.isVoiceRemindWhitTableName()
            for (order in ArrayList(orders)) {
                val voiceModel = SqlManager.getInstance().getKDSVoiceModel(order.orderNo, order.thirdOrderNo)
                    ?: newVoiceModel(order)
                var changed = false
                for (dish in pendingDishes(order)) {
                    if (dish.isOverTime && voiceModel.isOverTimeDishVoice(dish.detailNo, dish.thirdDetailNo)) {
                        voiceModel.addOverTimeDishNotices(dish.detailNo, dish.thirdDetailNo)
                        changed = true
                    }
                }
                // Only orders with a newly overdue dish are saved or voiced.
                if (!changed) continue
                SqlManager.getInstance().saveOrUpdateNoticeData(voiceModel)
                // The marks are saved even with the overtime voice off, so switching it on later
                // does not replay old overdue dishes.
                if ("1" == config.overTimeVoiceRemind) {
                    val tablePath = tablePath(order, withTable)
                    mainHandler.post { VoiceManager.playVoice(OVER_TIME + tablePath, config.overTimeVoiceTimes) }
                }
            }
            true
        } catch (e: Exception) {
            XLog.e("NoticeManager 超时播报处理失败 $e")
            // Marks saved for orders handled before the failure stay saved, so a retry voices only
            // the rest.
            false
        }
    }

    /**
     * Stops the reminders when the main screen goes: queued voices are dropped and the observer
     * forgotten.
     */
    fun exit() {
        observer = null
        // Drops every queued runnable of this handler, including voices, cards and dialogs not yet
        // shown.
        mainHandler.removeCallbacksAndMessages(null)
        VoiceManager.exit()
    }

    /** The table's name clip to follow the voice key where announcements name the table, else "". */
    private fun tablePath(order: KDSOrderModel, withTable: Boolean) =
        if (withTable && !TextUtils.isEmpty(order.deskName)) VoiceUtils.VOICE_DIR + VoiceUtils.TABLE_FILE_PREFIX + order.deskName + ".mp3" else ""

    /** A fresh record of what was announced for the order. */
    private fun newVoiceModel(order: KDSOrderModel) = KDSVoiceModel().apply {
        orderNo = order.orderNo
        thridOrderNo = order.thirdOrderNo
    }

    /** The order's dishes still waiting at some step. */
    private fun pendingDishes(order: KDSOrderModel): Set<KDSOrderProductModel> {
        // A linked set keeps the step order and drops a dish equal to one already added, so such a
        // dish is checked once.
        val set = LinkedHashSet<KDSOrderProductModel>()
        set.addAll(order.waitStartList)
        set.addAll(order.waitPeiDishList)
        set.addAll(order.waitMakeDishList)
        set.addAll(order.waitTranferDishList)
        return set
    }
}
