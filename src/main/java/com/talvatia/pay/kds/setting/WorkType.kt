/*
 * Lists the work modes, each with a display name, a two-digit code and a cache key, and maps a
 * code back to its name or to its constant.
 */
package com.talvatia.pay.kds.setting

import com.talvatia.pay.kds.R
import com.talvatia.pay.translate.I18nUtils

enum class WorkType(var showName: String, var key: String, var cacheKey: String) {
    /**
     * showName is resolved once, when the enum class is first initialised.
     */
    PEI_DISH(I18nUtils.getString(R.string.pei_cai), "01", "pei_cai_ui_setting"),
    MAKE_DISH(I18nUtils.getString(R.string.zhi_zuo), "02", "make_cai_ui_setting"),
    TRANFER_DISH(I18nUtils.getString(R.string.chuan_cai), "03", "tranfer_cai_ui_setting"),
    KITCHEN_SCREEN(I18nUtils.getString(R.string.chu_fang_da_ping), "04", "tranfer_cai_ui_setting"),
    WEIGHT(I18nUtils.getString(R.string.cheng_zhong_mo_shi), "05", ""),
    ;

    companion object {
        /**
         * Returns an empty string for an unknown code.
         */
        fun getWorkTypeName(key: String): String {
            values().forEach {
                if (it.key == key) {
                    return it.showName
                }
            }
            return ""
        }

        /**
         * 根据key获取工作类型，未匹配时返回配菜
         */
        fun getWorkType(type: String): WorkType {
            // An unknown code falls back to PEI_DISH instead of failing.
            values().forEach {
                if (type == it.key) {
                    return it
                }
            }
            return PEI_DISH
        }
    }
}
