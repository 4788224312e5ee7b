/*
 * Holds a notice's text, action label and dishes to restore, and maps an operation scene type to
 * its restore scene type.
 */
package com.talvatia.pay.kds.params

import com.talvatia.pay.kds.DishOperateModel

/**
 * @ClassName: NoticeTipParams
 * @Description: 用来显示提示的对象
 */
class NoticeTipParams {
    var contentTxt = ""
    var actionTxt = ""
    var restoreMap: Map<String, List<DishOperateModel>>?=null

    var restoreSenceType =""
        private set

    //根据操作场景类型得到对应的恢复场景类型
    fun setSenceType(formSenceType: String) {
        // Unlisted codes leave restoreSenceType unchanged, so it stays empty after construction.
        when (formSenceType) {
            "00" ->restoreSenceType = "01"
            "01" ->restoreSenceType = "11"
            "02" ->restoreSenceType = "12"
            "03" ->restoreSenceType = "04"
        }
    }
}
