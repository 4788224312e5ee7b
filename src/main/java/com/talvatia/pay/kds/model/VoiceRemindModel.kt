/*
 * A plain settings holder for one voice reminder; switch defaults to "0" and voiceTimes to 1, with
 * no validation.
 */
package com.talvatia.pay.kds.model

/**
 * 语音操作设置
 */
class VoiceRemindModel  {
    var isCheck : Boolean = false
    var title : String = ""
    var content : String = ""
    var content2 : String = ""
    var voiceFile : String = ""
    var voiceType : String = ""
    var switch : String = "0"
    var voiceTimes : Int = 1
}
