package com.talvatia.pay.kds.message

/**
 * 通知文本消息
 */
class NoticeMsg: BaseMessage(9 /* 通知消息类型 */) {
    /**
     * 标题
     */
    var title: String = ""

    /**
     * 内容
     */
    var content: String = ""

}
