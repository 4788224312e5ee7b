/*
 * Holds a reminder dialog's style type, checked flag, title, prompt text and a switch flag string
 * that defaults to "0".
 */
package com.talvatia.pay.kds.model

class DialogRemindModel {
    /**
     * 弹窗的样式类型
     */
    var dialogType = 0

    /**
     * 是否选中
     */
    var isCheck = false

    /**
     * 标题
     */
    var title = ""

    /**
     * 提示
     */
    var content = ""

    /**
     * 开关标识符（默认关闭）
     */
    var switch = "0"
}
