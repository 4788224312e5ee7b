/*
 * Holds the order display settings (template type, font sizes, dish remark colour, and the chosen
 * remark and tag keys) and turns them into short labels. The label methods look values up in lists
 * held by KDSDataContstants. When nothing matches they fall back to an empty string, or to red for
 * the colour. getDefaultModel builds a fully populated instance, and clone makes a copy with its
 * own lists. equals and hashCode cover every field, so a clone compares equal to its source until
 * either one is changed.
 */
package com.talvatia.pay.kds.setting

import android.graphics.Color
import android.text.TextUtils
import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseModel
import com.talvatia.pay.translate.I18nUtils

/**
 * The field initialisers differ from getDefaultModel: a bare constructor gives a red remark
 * colour, empty remark and tag lists, and showTag false.
 */
class OrderUiConfig : BaseModel(), Cloneable {
    var templateType: Int = 4//模板类型
    var orderRemarkShowEnbale: Boolean = true//是否展示备注
    var titleFontSize = 10//桌号等标题字体大小
    var orderRemarkFontSize = 10//订单备注字体大小
    var tranferCountFontSize = 10//订单传菜数量字体大小
    var dishNameFontSize = 10//菜名 总数量 等字体大小
    var dishNmFontSize = 10//菜品每个规格的字体大小
    var dishRemarkFontSize = 10//菜品备注的字体大小
    var dishRemarkFontColor = Color.RED//菜品备注的字体颜色
    var dishRemarkShowContent: MutableList<String> = arrayListOf()//菜品备注的展示内容
    var showTagContent: MutableList<String> = arrayListOf()//展示的标签
    var customColumnCount = 4 //自定义模式下列数

    var showTag = false //是否展示标签

    /**
     * Scans the template type map for the entry whose key, read as an integer, equals
     * templateType, and returns its label; an unmatched type yields an empty string.
     */
    fun templateTypeShowTxt(): String {
        KDSDataContstants.OrderTemplateType.getOrderTemplateTypeTypeS().forEach {
            if (it.key.toInt() == templateType) {
                return it.value as String
            }
        }
        return ""
    }

    /**
     * Returns the label for the current remark colour. If no entry in DishRemarkColor.list
     * matches, it also resets dishRemarkFontColor to red before returning the red label, so
     * calling it can change state.
     */
    fun showRemarkColorTxt(): String {
        KDSDataContstants.DishRemarkColor.list.forEach {
            if (dishRemarkFontColor == it.key.toInt()) {
                return it.value as String
            }
        }
        dishRemarkFontColor = Color.RED
        return I18nUtils.getString(R.string.hong)
    }

    /**
     * Builds a comma-separated label of the selected remark keys, ordered as in disRemarklist
     * rather than by selection order. For example, keys a, b, c with labels A, B, C and selection
     * [c, a] give "A,C". Selected keys absent from disRemarklist are ignored.
     */
    fun showRemarkContent(): String {
        if (dishRemarkShowContent.isEmpty()) {
            return ""
        }
        // Only the sizes are compared, so any selection as long as disRemarklist shows the all
        // label without checking which keys it holds.
        if (dishRemarkShowContent.size == KDSDataContstants.disRemarklist.size) {
            return I18nUtils.getString(R.string.all)
        }
        val portion = StringBuilder()

        // A working copy is consumed so that each matched key is removed once, leaving
        // dishRemarkShowContent itself untouched.
        val temp = arrayListOf<String>()
        temp.addAll(dishRemarkShowContent)

        KDSDataContstants.disRemarklist.forEach {
            // return@forEach only skips to the next entry; the loop still visits every remaining
            // entry after the copy is empty.
            if (temp.isEmpty()) {
                return@forEach
            }
            if (temp.contains(it.key)) {
                // A comma goes before every label except the first.
                if (!TextUtils.isEmpty(portion.toString())){
                    portion.append(",")
                }
                portion.append(it.value as String)
                temp.remove(it.key)
            }
        }
        return portion.toString()
    }

    /**
     * Same procedure as showRemarkContent, applied to showTagContent and tagList.
     */
    fun showTagName():String{
        if (showTagContent.isEmpty()) {
            return ""
        }
        if (showTagContent.size == KDSDataContstants.tagList.size) {
            return I18nUtils.getString(R.string.all)
        }
        val portion = StringBuilder()

        val temp = arrayListOf<String>()
        temp.addAll(showTagContent)

        KDSDataContstants.tagList.forEach {
            if (temp.isEmpty()) {
                return@forEach
            }
            if (temp.contains(it.key)) {
                if (!TextUtils.isEmpty(portion.toString())){
                    portion.append(",")
                }
                portion.append(it.value as String)
                temp.remove(it.key)
            }
        }
        return portion.toString()
    }

    companion object {
        /**
         * Selects every remark and tag key and sets the remark colour to black. As a result,
         * showRemarkContent and showTagName on a fresh default return the all label, as long as
         * those source lists are not empty.
         */
        fun getDefaultModel(): OrderUiConfig {
            val defaultOrderUiConfig = OrderUiConfig()
            defaultOrderUiConfig.templateType = 4
            defaultOrderUiConfig.orderRemarkShowEnbale = true
            defaultOrderUiConfig.titleFontSize = 10
            defaultOrderUiConfig.orderRemarkFontSize = 10
            defaultOrderUiConfig.tranferCountFontSize = 10
            defaultOrderUiConfig.dishNameFontSize = 10
            defaultOrderUiConfig.dishNmFontSize = 10
            defaultOrderUiConfig.dishRemarkFontSize = 10
            defaultOrderUiConfig.dishRemarkFontColor = Color.BLACK
            KDSDataContstants.disRemarklist.forEach {
                defaultOrderUiConfig.dishRemarkShowContent.add(it.key)
            }
            defaultOrderUiConfig.showTag = true
            KDSDataContstants.tagList.forEach {
                defaultOrderUiConfig.showTagContent.add(it.key)
            }
            defaultOrderUiConfig.customColumnCount = 4
            return defaultOrderUiConfig
        }
    }

    /**
     * Copies each field and gives the copy new lists, so adding or removing keys on the clone does
     * not touch the source's lists; the key strings themselves are shared.
     */
    public override fun clone(): OrderUiConfig {
        val tempModel = OrderUiConfig()
        tempModel.templateType = this.templateType
        tempModel.orderRemarkShowEnbale = this.orderRemarkShowEnbale
        tempModel.titleFontSize = this.titleFontSize
        tempModel.orderRemarkFontSize = this.orderRemarkFontSize
        tempModel.dishNameFontSize = this.dishNameFontSize
        tempModel.dishNmFontSize = this.dishNmFontSize
        tempModel.dishRemarkFontSize = this.dishRemarkFontSize
        tempModel.dishRemarkFontColor = this.dishRemarkFontColor
        val tempDishRemarkShowContent = arrayListOf<String>()
        tempDishRemarkShowContent.addAll(this.dishRemarkShowContent)
        tempModel.dishRemarkShowContent = tempDishRemarkShowContent
        tempModel.tranferCountFontSize = this.tranferCountFontSize
        tempModel.showTag = this.showTag
        tempModel.showTagContent = arrayListOf<String>().also {
            it.addAll(this.showTagContent)
        }
        tempModel.customColumnCount = this.customColumnCount
        return tempModel
    }

    /**
     * A null or an object of a different class gives false. The lists are compared element by
     * element in order, so the same keys in a different order make two configs unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false
        other as OrderUiConfig
        if (templateType != other.templateType) return false
        if (orderRemarkShowEnbale != other.orderRemarkShowEnbale) return false
        if (tranferCountFontSize != other.tranferCountFontSize) return false
        if (titleFontSize != other.titleFontSize) return false
        if (orderRemarkFontSize != other.orderRemarkFontSize) return false
        if (dishNameFontSize != other.dishNameFontSize) return false
        if (dishNmFontSize != other.dishNmFontSize) return false
        if (dishRemarkFontSize != other.dishRemarkFontSize) return false
        if (dishRemarkFontColor != other.dishRemarkFontColor) return false
        if (dishRemarkShowContent != other.dishRemarkShowContent) return false
        if (showTag != other.showTag) return false
        if (showTagContent != other.showTagContent) return false
        return customColumnCount == other.customColumnCount
    }

    /**
     * Mixes in exactly the fields compared by equals, so equal configs always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = templateType
        result = 31 * result + orderRemarkShowEnbale.hashCode()
        result = 31 * result + titleFontSize
        result = 31 * result + tranferCountFontSize
        result = 31 * result + orderRemarkFontSize
        result = 31 * result + dishNameFontSize
        result = 31 * result + dishNmFontSize
        result = 31 * result + dishRemarkFontSize
        result = 31 * result + dishRemarkFontColor
        result = 31 * result + dishRemarkShowContent.hashCode()
        result = 31 * result + showTag.hashCode()
        result = 31 * result + showTagContent.hashCode()
        result = 31 * result + customColumnCount
        return result
    }

    override fun toString(): String {
        return "OrderUiConfig(templateType=$templateType, orderRemarkShowEnbale=$orderRemarkShowEnbale, titleFontSize=$titleFontSize, orderRemarkFontSize=$orderRemarkFontSize, tranferCountFontSize=$tranferCountFontSize, dishNameFontSize=$dishNameFontSize, dishNmFontSize=$dishNmFontSize, dishRemarkFontSize=$dishRemarkFontSize, dishRemarkFontColor=$dishRemarkFontColor, dishRemarkShowContent=$dishRemarkShowContent, showTag=$showTag, showTagContent=$showTagContent, customColumnCount=$customColumnCount)"
    }


}
