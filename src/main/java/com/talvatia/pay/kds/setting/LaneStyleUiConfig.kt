/*
 * Holds one lane-style card display setup (card type, font sizes, which tags and remark kinds to
 * show, remark color) and turns its stored keys into display text by scanning lookup tables in
 * KDSDataContstants. showRemarkColorTxt and showRemarkShowTypeName can write a fallback value back
 * into the object while building text, so calling them may change what equals and hashCode see.
 * clone gives a copy with its own lists, and equals and hashCode both cover all eleven fields, so
 * a clone compares equal to its source until either one is edited.
 */
package com.talvatia.pay.kds.setting

import android.graphics.Color
import android.text.TextUtils
import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseModel
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.translate.I18nUtils

class LaneStyleUiConfig : BaseModel(), Cloneable {
    var laneStyleShowPkgNameEnble: Boolean = false
    var laneStyleCardType: String = "1" //出餐卡片尺寸
    var laneStyleTitleFontSize: Int = 10 //订单号/台桌/姓名 单字体大小
    /**
     * Starts as a fresh copy of DataConstants.TagType.list, so adding or removing tags here leaves
     * that shared list untouched.
     */
    var laneStyleShowTags: MutableList<String> =
        ArrayList(DataConstants.TagType.list) //展示标签ID
    var laneStylePkgNameFontSize: Int = 9
    var laneStyleDishNameFontSize: Int = 11
    var laneStyleRemarkFontSize: Int = 11
    var laneStyleRemarkShowStyle: String = "02" //备注展示方式
    var laneStyleRemarkFontColor: Int = Color.BLACK
    var laneStyleRemarkContents: MutableList<String> =
        ArrayList(DataConstants.DishRemarkType.laneRemarkList) //备注内容
    var laneStyleBottomFontSize: Int = 9

    companion object {
        /**
         * Title font 9 and remark font 10 here differ from the field initializers (10 and 11), so
         * a plain LaneStyleUiConfig() is not equal to getDefaultModel().
         */
        fun getDefaultModel(): LaneStyleUiConfig {
            val uiConfig = LaneStyleUiConfig()
            uiConfig.laneStyleShowPkgNameEnble = false
            uiConfig.laneStyleCardType = "1"
            uiConfig.laneStyleTitleFontSize = 9
            uiConfig.laneStyleShowTags = ArrayList(DataConstants.TagType.list)
            uiConfig.laneStylePkgNameFontSize = 9
            uiConfig.laneStyleDishNameFontSize = 11
            uiConfig.laneStyleRemarkFontSize = 10
            uiConfig.laneStyleRemarkShowStyle = "02"
            uiConfig.laneStyleRemarkFontColor = Color.BLACK
            uiConfig.laneStyleRemarkContents = ArrayList(DataConstants.DishRemarkType.laneRemarkList)
            uiConfig.laneStyleBottomFontSize = 9
            return uiConfig
        }
    }

    /**
     * True only when laneStyleCardType is exactly "3"; any other value, including the default "1",
     * gives false.
     */
    fun isHeiBingShow():Boolean {
        return "3" == laneStyleCardType
    }

    /**
     * Returns the value of the first entry whose key matches laneStyleCardType, or an empty string
     * when no entry matches.
     */
    fun laneStyleCardSizeName(): String {
        KDSDataContstants.DishTemplateType.getLaneStyleDishTemplateType().forEach {
            if (it.key == laneStyleCardType) {
                return it.value
            }
        }
        return ""
    }

    /**
     * Judges "all" by size alone: when the selected count equals the tagList size, the localized
     * R.string.all text is returned without checking which keys are selected. Otherwise names are
     * joined with commas in tagList order, not selection order; a selection of ["b","a"] against
     * tagList a,b,c yields "nameA,nameB". Selected keys that are not in tagList are dropped, and
     * an empty selection gives an empty string.
     */
    fun showTagName(): String {
        if (laneStyleShowTags.isEmpty()) return ""
        if (laneStyleShowTags.size == KDSDataContstants.tagList.size) {
            return I18nUtils.getString(R.string.all)
        }
        val stringBuilder = StringBuilder()
        val newTags: MutableList<String> = ArrayList()
        newTags.addAll(laneStyleShowTags)
        for (valueModel in KDSDataContstants.tagList) {
            // The working copy shrinks as each key is matched, so the scan stops early once every
            // selected key has been found.
            if (newTags.isEmpty()) break
            if (newTags.contains(valueModel.key)) {
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(valueModel.value)
                newTags.remove(valueModel.key)
            }
        }
        return stringBuilder.toString() + ""
    }

    /**
     * When no entry's numeric key equals the stored color, the field itself is reset to Color.RED
     * and the R.string.hong text is returned, so a display call can change the config.
     */
    fun showRemarkColorTxt(): String {
        for (colorModel in KDSDataContstants.DishRemarkColor.list) {
            if (laneStyleRemarkFontColor == colorModel.key.toInt()) {
                return colorModel.value
            }
        }
        laneStyleRemarkFontColor = Color.RED
        return I18nUtils.getString(R.string.hong)
    }

    fun showRemarkShowTypeName(): String {
        // An empty style is written back as "02" before the lookup, the same value getDefaultModel
        // uses; an unmatched non-empty style still returns an empty string.
        if (TextUtils.isEmpty(laneStyleRemarkShowStyle)) {
            laneStyleRemarkShowStyle = "02"
        }
        for (valueModel in KDSDataContstants.RemarkShowStyle.list) {
            if (laneStyleRemarkShowStyle == valueModel.key) {
                return valueModel.value
            }
        }
        return ""
    }

    /**
     * Follows the same rules as showTagName, but checks and orders against
     * KDSDataContstants.laneDisRemarklist, while the field itself starts from
     * DataConstants.DishRemarkType.laneRemarkList.
     */
    fun showRemarkContent(): String {
        if (laneStyleRemarkContents.isEmpty()) return ""
        if (laneStyleRemarkContents.size == KDSDataContstants.laneDisRemarklist.size) {
            return I18nUtils.getString(R.string.all)
        }
        val stringBuilder = StringBuilder()
        val newTags: MutableList<String> = java.util.ArrayList()
        newTags.addAll(laneStyleRemarkContents)
        for (valueModel in KDSDataContstants.laneDisRemarklist) {
            if (newTags.isEmpty()) break
            if (newTags.contains(valueModel.key)) {
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(valueModel.value)
                newTags.remove(valueModel.key)
            }
        }
        return stringBuilder.toString() + ""
    }

    /**
     * Both lists are copied into new ArrayLists, so editing a clone's tags or remarks does not
     * touch this object; the other fields are primitives or immutable strings.
     */
    public override fun clone(): LaneStyleUiConfig {
        val uiConfig = LaneStyleUiConfig()
        uiConfig.laneStyleShowPkgNameEnble = laneStyleShowPkgNameEnble
        uiConfig.laneStyleCardType = laneStyleCardType
        uiConfig.laneStyleTitleFontSize = laneStyleTitleFontSize
        val tags: MutableList<String> = java.util.ArrayList()
        tags.addAll(laneStyleShowTags)
        uiConfig.laneStyleShowTags = tags
        uiConfig.laneStylePkgNameFontSize = laneStylePkgNameFontSize
        uiConfig.laneStyleDishNameFontSize = laneStyleDishNameFontSize
        uiConfig.laneStyleRemarkFontSize = laneStyleRemarkFontSize
        uiConfig.laneStyleRemarkShowStyle = laneStyleRemarkShowStyle
        uiConfig.laneStyleRemarkFontColor = laneStyleRemarkFontColor
        val remarkList: MutableList<String> = java.util.ArrayList()
        remarkList.addAll(laneStyleRemarkContents)
        uiConfig.laneStyleRemarkContents = remarkList
        uiConfig.laneStyleBottomFontSize = laneStyleBottomFontSize
        return uiConfig
    }

    /**
     * Lists compare by content and order, so the same tags stored in a different order make two
     * configs unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false
        val other = other as LaneStyleUiConfig
        if (laneStyleCardType != other.laneStyleCardType) return false
        if (laneStyleTitleFontSize != other.laneStyleTitleFontSize) return false
        if (laneStyleShowTags != other.laneStyleShowTags) return false
        if (laneStylePkgNameFontSize != other.laneStylePkgNameFontSize) return false
        if (laneStyleShowPkgNameEnble != other.laneStyleShowPkgNameEnble) return false
        if (laneStyleDishNameFontSize != other.laneStyleDishNameFontSize) return false
        if (laneStyleRemarkFontSize != other.laneStyleRemarkFontSize) return false
        if (laneStyleRemarkShowStyle != other.laneStyleRemarkShowStyle) return false
        if (laneStyleRemarkFontColor != other.laneStyleRemarkFontColor) return false
        if (laneStyleRemarkContents != other.laneStyleRemarkContents) return false
        if (laneStyleBottomFontSize != other.laneStyleBottomFontSize) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier combination over the same eleven fields as equals, so equal
     * objects always get equal hashes; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = laneStyleCardType.hashCode()
        result = 31 * result + laneStyleTitleFontSize
        result = 31 * result + laneStyleShowTags.hashCode()
        result = 31 * result + laneStylePkgNameFontSize
        result = 31 * result + laneStyleShowPkgNameEnble.hashCode()
        result = 31 * result + laneStyleDishNameFontSize
        result = 31 * result + laneStyleRemarkFontSize
        result = 31 * result + laneStyleRemarkShowStyle.hashCode()
        result = 31 * result + laneStyleRemarkFontColor
        result = 31 * result + laneStyleRemarkContents.hashCode()
        result = 31 * result + laneStyleBottomFontSize
        return result
    }

}
