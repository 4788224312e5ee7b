/*
 * Holds how a kitchen display lays out dishes: card size, by-dish or by-category view, category
 * column span, batch marking mode and per-order item limit. Text getters turn these constants into
 * localized summaries through I18nUtils, and dishShowModelText delegates to
 * templateStandardStyleShowTxt for the by-dish case. getDefaultModel repeats the field
 * initializers. clone copies every field into a new instance, and equals and hashCode make configs
 * comparable by value.
 */
package com.talvatia.pay.kds.setting

import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.KDSDataContstants.BatchHandleDishType
import com.talvatia.pay.kds.KDSDataContstants.DishShowModelType
import com.talvatia.pay.kds.KDSDataContstants.DishTemplateType
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseModel
import com.talvatia.pay.translate.I18nUtils

/**
 * Open and Cloneable; clone builds a new DishUiConfig through the constructor instead of
 * super.clone, so a subclass instance clones to the base class.
 */
open class DishUiConfig : BaseModel(), Cloneable {
    // 卡片大小 1 大卡片 2 中卡片 3 小卡片
    var standardStyleCardType = DishTemplateType.BIG
    //聚焦后-收单方备注优先展示
    var focuseRemark = false

    // 采用卡片自适应显示
    var selfAdaption = false

    //栏目视图显示模式 01 按菜品展示   02 按分类展示
    var dishShowModelType = DishShowModelType.BY_DISH

    //按分类展示时一类所占列数：一/二/三
    var dishShowSortRowSpan = DishShowModelType.SORT_ROW_SPAN1

    //隐藏空分类
    var hideEmptySort = true

    // 分批划菜模式，默认 1 不使用分批划菜
    var batchHandleDishMode = BatchHandleDishType.NO_BATCH_HANDLE

    // 进行中订单每个订单中最多显示的商品量（仅卡片模式），默认6
    var customColumnCount = 6
    //餐桌信息卡片显示餐桌名称
    var displayTableNm = false

    /**
     * Returns the value of the first getStandardDishTemplateType entry keyed by
     * standardStyleCardType, or an empty string when none matches.
     */
    fun standardStyleCardSizeName(): String {
        KDSDataContstants.DishTemplateType.getStandardDishTemplateType()
            .find {
                it.key == standardStyleCardType
            }?.let {
                return it.value
            }
        return ""
    }

    /**
     * inDetail gives the shorter form: BY_DISH yields only the an_cai_pin_zhan_shi text, while
     * outside detail it uses templateStandardStyleShowTxt, so MID gives the middle-card variant.
     * Any other mode is treated as by-category. That path appends the category text, then
     * yi_lei_yislie formatted with the raw dishShowSortRowSpan value, then a card-size suffix when
     * not in detail.
     */
    fun dishShowModelText(inDetail: Boolean): String {
        val template = StringBuilder()
        // 按菜品展示
        if (dishShowModelType == DishShowModelType.BY_DISH) {
            if (inDetail) {
                template.append(I18nUtils.getString(R.string.an_cai_pin_zhan_shi))
            } else {
                template.append(templateStandardStyleShowTxt())
            }
        } else {
            //以分类展示
            template.append(I18nUtils.getString(R.string.an_cai_pin_fen_lei_zhan_shi))
            //（一类几列）
            template.append(I18nUtils.getString(R.string.yi_lei_yislie, dishShowSortRowSpan))
            if (!inDetail) {
                // A card type other than BIG, MID or SMALL appends no suffix, since this when is
                // used as a statement.
                when (standardStyleCardType) {
                    // 大卡片
                    DishTemplateType.BIG -> template.append(I18nUtils.getString(R.string.ada_ka_pian))

                    //中卡片
                    DishTemplateType.MID -> template.append(I18nUtils.getString(R.string.azhong_ka_pian))

                    // 小卡片
                    DishTemplateType.SMALL -> template.append(I18nUtils.getString(R.string.axiao_ka_pian))
                }
            }
        }
        return template.toString()
    }

    //获取分类表格列数
    fun getSortRowCount(): Int {
        // Turns the span constant into a column count of 1 to 3; any unrecognized value falls back
        // to 1 column.
        return when (dishShowSortRowSpan) {
            DishShowModelType.SORT_ROW_SPAN1 -> {
                1
            }

            DishShowModelType.SORT_ROW_SPAN2 -> {
                2
            }

            DishShowModelType.SORT_ROW_SPAN3 -> {
                3
            }

            else -> {
                1
            }
        }
    }

    //模版标准式展示模式
    fun templateStandardStyleShowTxt(): String {
        // Any type that is neither BIG nor MID, including unknown values, gets the small-card
        // text.
        if (standardStyleCardType == DishTemplateType.BIG) {
            //按菜品展示（大卡片）
            return I18nUtils.getString(R.string.an_cai_pin_zhan_shi_da_ka_pian)
        } else if (standardStyleCardType == DishTemplateType.MID) {
            //按菜品展示（中卡片）
            return I18nUtils.getString(R.string.an_cai_pin_zhan_shi_zhong_ka_pian)
        } else {
            //按菜品展示（小卡片）
            return I18nUtils.getString(R.string.an_cai_pin_zhan_shi_xiao_ka_pian)
        }
    }


    companion object {
        //获取默认样式
        fun getDefaultModel(): DishUiConfig {
            // Sets the same values as the field initializers. displayTableNm isn't set and keeps
            // its initializer value of false, so the default equals a freshly constructed
            // instance.
            return DishUiConfig().apply {
                standardStyleCardType = DishTemplateType.BIG

                focuseRemark = false

                selfAdaption = false

                //栏目视图显示模式 01 按菜品展示   02 按分类展示
                dishShowModelType = DishShowModelType.BY_DISH
                dishShowSortRowSpan = DishShowModelType.SORT_ROW_SPAN1
                hideEmptySort = true
                // 分批划菜模式，默认 1 不使用分批划菜
                batchHandleDishMode = BatchHandleDishType.NO_BATCH_HANDLE
                // 进行中订单每个订单中最多显示的商品量（仅卡片模式），默认六
                customColumnCount = 6
            }
        }
    }

    /**
     * Copies each of the nine fields one by one; a new field has to be added here as well as in
     * equals and hashCode.
     */
    public override fun clone(): DishUiConfig {
        return DishUiConfig().also {
            it.standardStyleCardType = standardStyleCardType
            it.focuseRemark = focuseRemark
            it.selfAdaption = selfAdaption
            it.dishShowModelType = dishShowModelType
            it.dishShowSortRowSpan = dishShowSortRowSpan
            it.hideEmptySort = hideEmptySort
            it.batchHandleDishMode = batchHandleDishMode
            it.customColumnCount = customColumnCount
            it.displayTableNm = displayTableNm
        }
    }

    /**
     * Requires the exact runtime class, so null or a subclass instance is never equal, then
     * compares all nine fields in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this.javaClass != other?.javaClass) {
            return false
        }
        other as DishUiConfig
        //卡片大小
        if (standardStyleCardType != other.standardStyleCardType) {
            return false
        }
        //聚焦后-收单方备注优先展示
        if (focuseRemark != other.focuseRemark) {
            return false
        }
        //采用卡片自适应显示
        if (selfAdaption != other.selfAdaption) {
            return false
        }
        //栏目视图显示模式 01 按菜品展示   02 按分类展示
        if (dishShowModelType != other.dishShowModelType) {
            return false
        }
        // 分类列数
        if (dishShowSortRowSpan != other.dishShowSortRowSpan) {
            return false
        }
        // 隐藏空分类
        if (hideEmptySort != other.hideEmptySort) {
            return false
        }
        // 分批划菜模式
        if (batchHandleDishMode != other.batchHandleDishMode) {
            return false
        }
        // 进行中订单每个订单中最多显示的商品量（仅卡片模式），默认六
        if (customColumnCount != other.customColumnCount) {
            return false
        }
        //餐桌信息卡片显示餐桌名称
        if (displayTableNm != other.displayTableNm) {
            return false
        }
        return true
    }

    /**
     * Covers every field compared in equals except displayTableNm, and customColumnCount is added
     * as its Int value directly. Leaving a field out still keeps equal configs hashing alike.
     */
    override fun hashCode(): Int {
        var result = standardStyleCardType.hashCode()
        result = 31 * result + focuseRemark.hashCode()
        result = 31 * result + selfAdaption.hashCode()
        result = 31 * result + dishShowModelType.hashCode()
        result = 31 * result + dishShowSortRowSpan.hashCode()
        result = 31 * result + hideEmptySort.hashCode()
        result = 31 * result + batchHandleDishMode.hashCode()
        result = 31 * result + customColumnCount
        return result
    }
}
