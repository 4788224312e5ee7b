/*
 * Queues voice announcements and plays them one at a time on the main looper. playVoice stores
 * each content string with its repeat count in an insertion-ordered map and schedules one
 * HANDLER_VOICE_MSG. The handler takes the oldest entry and either hands a prefixed reminder to
 * VoiceSpeaker or sends plain text to PlayVoice for online playback. Completion callbacks from
 * either path schedule the next message, so the queue drains entry by entry, while onlinePlaying
 * keeps a second online item from starting. Every scheduling site checks hasMessages first, so at
 * most one trigger message is pending at a time.
 */
package com.talvatia.pay.kds.manager

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.message.NoticeMsg
import com.talvatia.pay.kds.voice.PlayVoice
import com.talvatia.pay.kds.voice.VoiceSpeaker
import com.talvatia.pay.translate.I18nUtils
import org.greenrobot.eventbus.EventBus
import java.util.LinkedHashMap

object VoiceManager {

    /**
     * Maps content to its repeat count. LinkedHashMap keeps insertion order, so the handler always
     * takes the oldest entry. Queuing the same content again only replaces its count and keeps its
     * original place.
     */
    private val voiceContentSet: LinkedHashMap<String,Int> = LinkedHashMap()

    /**
     * Set from the start of an online playback until its callback runs on the main looper. While
     * it is true, trigger messages return without touching the queue.
     */
    @Volatile
    private var onlinePlaying = false


    /**
     * Built lazily on the main looper, so queue processing and the posted playback callbacks all
     * run on the main thread.
     */
    val handler: ThisHandler by lazy {
        ThisHandler(Looper.getMainLooper())
    }

    /**
     * Read once on first use, so a later language change is not seen here.
     */
    val languageStr: String by lazy {
        I18nUtils.getLanguageStr()
    }

    /**
     * The what code for every queue trigger. The hasMessages checks against it keep duplicate
     * triggers from piling up.
     */
    val HANDLER_VOICE_MSG = 1

    /**
     * Shared by all VoiceSpeaker announcements. Success and error both move on to the next queued
     * entry, so one failed announcement does not stop the queue.
     */
    var speakListener: VoiceSpeaker.SpeakListener = object : VoiceSpeaker.SpeakListener {
        override fun error() {
            if (!handler.hasMessages(HANDLER_VOICE_MSG)) {
                handler.sendEmptyMessage(HANDLER_VOICE_MSG)
            }
        }

        override fun success() {
            if (!handler.hasMessages(HANDLER_VOICE_MSG)) {
                handler.sendEmptyMessage(HANDLER_VOICE_MSG)
            }
        }
    }

    /**
     * 播放指定内容的语音
     * @param content 内容
     * @param times 播放次数
     */
    fun playVoice(content: String, times: Int) {
        Log.i(javaClass.simpleName, " playVoice content  : $content" + " threadName  : ${Thread.currentThread().name}")
        // Empty content is ignored, so an empty key never enters the queue.
        if (TextUtils.isEmpty(content)) {
            return
        }
        val type = ConfigSetManager.getBaseSettingInfoConfig().workTypes
        val workModels = DataManager.getInstance().workModels

        // The entry goes in before the trigger, because the handler works only from the map.
        voiceContentSet[content] = times
        sendMessage(times)
    }

    /**
     * If a trigger is already pending, no new one is sent and its arg1 stays as it was. The
     * handler reads the count from the map, so times here is only a fallback. The 200 ms delay
     * lets calls made in quick succession share one trigger.
     */
    fun sendMessage(times: Int) {
        if (!handler.hasMessages(HANDLER_VOICE_MSG)) {
            val msg = Message()
            msg.what = HANDLER_VOICE_MSG
            msg.arg1 = times
            handler.sendMessageDelayed(msg, 200)
        }
    }


    class ThisHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (HANDLER_VOICE_MSG == msg.what) {
                // Returning here does not reschedule. The next trigger comes from playVoice or
                // from the callback of the playback in progress.
                if(voiceContentSet.isEmpty() || onlinePlaying){
                    return;
                }
                // The empty check above guarantees an entry exists. The first entry in iteration
                // order is the oldest queued key.
                val iterator = voiceContentSet.entries.iterator()
                val key = iterator.next().key
                // Keys with a "digit¥¥" prefix are removed before speaking. Plain keys stay queued
                // until online playback finishes.
                if (key.contains("¥¥")) {
                    // The count comes from the map. The message's own arg1 is used only if the key
                    // has no value.
                    msg.arg1 = voiceContentSet[key] ?: msg.arg1
                    // The entry is removed before speaking, so the trigger sent later by
                    // speakListener takes the following entry.
                    voiceContentSet.remove(key)
                    val kitchenScreen = ConfigSetManager.getBaseSettingInfoConfig().isKitchenScreen()
                    var head: String = ""
                    var str: String = ""
                    // The leading digit picks the announcement type. For example,
                    // "1¥¥/sdcard/talvatia/vocie/file_table_12.mp3" is an add-dish entry, and on a
                    // kitchen screen str becomes "12".
                    if (key.startsWith(KDSDataContstants.VoiceRemindType.RETURN_DISH)) { //退菜
                        if (kitchenScreen) {
                            str = key.replace(KDSDataContstants.VoiceRemindType.RETURN_DISH, "").replace("/sdcard/talvatia/vocie/file_table_", "").replace(".mp3", "")
                            head = I18nUtils.getString(R.string.tui_cai)
                        }
                        // The prefix-stripped key is passed only when the app language contains
                        // the CN language code. Otherwise an empty string is passed.
                        VoiceSpeaker.getInstance().speakReturnDish(speakListener,  msg.arg1, if(languageStr.contains( I18nUtils.LanguageConfigItem.CN.language))key.replace(KDSDataContstants.VoiceRemindType.RETURN_DISH, "") else "")
                    } else if (key.startsWith(KDSDataContstants.VoiceRemindType.ADD_DISH)) { //加菜
                        if (kitchenScreen) {
                            str = key.replace(KDSDataContstants.VoiceRemindType.ADD_DISH, "").replace("/sdcard/talvatia/vocie/file_table_", "").replace(".mp3", "")
                            head = I18nUtils.getString(R.string.jia_cai)
                        }
                        VoiceSpeaker.getInstance().speakAddDish(speakListener,  msg.arg1,  if(languageStr.contains( I18nUtils.LanguageConfigItem.CN.language))key.replace(KDSDataContstants.VoiceRemindType.ADD_DISH, "") else "")
                    } else if (key.startsWith(KDSDataContstants.VoiceRemindType.JIAO_QI)) { //叫起
                        if (kitchenScreen) {
                            str = key.replace(KDSDataContstants.VoiceRemindType.JIAO_QI, "").replace("/sdcard/talvatia/vocie/file_table_", "").replace(".mp3", "")
                            head = I18nUtils.getString(R.string.jiao_qi)
                        }
                        VoiceSpeaker.getInstance().speakJiaoQi(speakListener,  msg.arg1, if(languageStr.contains( I18nUtils.LanguageConfigItem.CN.language))key.replace(KDSDataContstants.VoiceRemindType.JIAO_QI, "") else "")
                    } else if (key.startsWith(KDSDataContstants.VoiceRemindType.CUI_DISH)) { //催菜
                        if (kitchenScreen) {
                            str = key.replace(KDSDataContstants.VoiceRemindType.CUI_DISH, "").replace("/sdcard/talvatia/vocie/file_table_", "").replace(".mp3", "")
                            head = I18nUtils.getString(R.string.cui_cai)
                        }
                        VoiceSpeaker.getInstance().speakCuiCai(speakListener, msg.arg1,if(languageStr.contains( I18nUtils.LanguageConfigItem.CN.language))key.replace(KDSDataContstants.VoiceRemindType.CUI_DISH, "") else "")
                    } else if (key.startsWith(KDSDataContstants.VoiceRemindType.OVER_TIME)) { //超时
                        if (kitchenScreen) {
                            str = key.replace(KDSDataContstants.VoiceRemindType.OVER_TIME, "").replace("/sdcard/talvatia/vocie/file_table_", "").replace(".mp3", "")
                            head = I18nUtils.getString(R.string.chao_shi)
                        }
                        VoiceSpeaker.getInstance().speakOverTime(speakListener,  msg.arg1, if(languageStr.contains( I18nUtils.LanguageConfigItem.CN.language))key.replace(KDSDataContstants.VoiceRemindType.OVER_TIME, "") else "")
                    } else if (key.startsWith(KDSDataContstants.VoiceRemindType.NEW_ORDER)) { //新订单
                        if (kitchenScreen) {
                            str = key.replace(KDSDataContstants.VoiceRemindType.NEW_ORDER, "").replace("/sdcard/talvatia/vocie/file_table_", "").replace(".mp3", "")
                            head = I18nUtils.getString(R.string.day_order_receive_new_order)
                        }
                        VoiceSpeaker.getInstance().speakNewOrder(speakListener,  msg.arg1,  if(languageStr.contains( I18nUtils.LanguageConfigItem.CN.language))key.replace(KDSDataContstants.VoiceRemindType.NEW_ORDER, "") else "")
                    }
                    // str is set only on a kitchen screen, so the notice is posted only there. Its
                    // title is the table text and its content is the localized type. A key
                    // matching none of the prefixes is removed without being spoken or posted.
                    if(!TextUtils.isEmpty(str)) {
                        EventBus.getDefault().post(
                            NoticeMsg().apply {
                                this.title = str
                                this.content = head
                            }
                        )
                    }
                } else {
                    // Plain keys default to one repetition when the map has no count.
                    val times = voiceContentSet.get(key) ?: 1
                    var sbTemp = StringBuilder()
                    // Builds seven commas followed by the key repeated times times. For example,
                    // key "A" with times 2 gives ",,,,,,,AA". With times 0 or less the string
                    // stays empty, and speackOnlineVoice just drops the entry.
                    for (index in 0 until times) {
                        if (TextUtils.isEmpty(sbTemp.toString())) {
                            sbTemp.append(",,,,,,,")
                        }
                        sbTemp.append(key)
                    }
                    speackOnlineVoice(sbTemp.toString(), key)
                }
            }
        }
    }

    /**
     * Called from the handler while the entry is still queued. The key is removed only when
     * playback reports back, or at once when there is nothing to say.
     */
    private fun speackOnlineVoice(content: String, key: String) {
        if (TextUtils.isEmpty(content)) {
            voiceContentSet.remove(key)
            if (!handler.hasMessages(HANDLER_VOICE_MSG)) {
                handler.sendEmptyMessage(HANDLER_VOICE_MSG)
            }
            return
        }
        // Set before the request, so any trigger that arrives during playback returns without
        // starting another.
        onlinePlaying = true
        PlayVoice.playOnlineVoice(content, object :PlayVoice.IActionListener{
            // PlayVoice reports from its worker thread; the queue is handled on the main looper.
            override fun onSuccess() {
                handler.post {
                    // 播放成功后移除已播放的条目并继续播放下一条
                    onlinePlaying = false
                    voiceContentSet.remove(key)
                    if (!handler.hasMessages(HANDLER_VOICE_MSG)) {
                        handler.sendEmptyMessage(HANDLER_VOICE_MSG)
                    }
                }
            }

            override fun onError(msg: String?) {
                handler.post {
                    // Errors are handled like success: the entry is dropped, not retried.
                    onlinePlaying = false
                    voiceContentSet.remove(key)
                    if (!handler.hasMessages(HANDLER_VOICE_MSG)) {
                        handler.sendEmptyMessage(HANDLER_VOICE_MSG)
                    }
                }
            }

        })
    }

    /**
     * 清空待播放的语音内容并移除所有消息
     */
    fun exit() {
        // Clears queued entries, then removes pending triggers and posted callbacks on the
        // handler. The onlinePlaying flag is left as it is.
        voiceContentSet.clear()
        handler.removeCallbacksAndMessages(null)
    }


}
