/*
 * Works out how a dish row shows its count and whether that count can be tapped.
 * handleDishCountShow maps the model's stage counters to a done/total pair, chosen by the scene
 * code. It then styles the TextView, writes the text and a descriptive tag, and returns
 * (clickable, finished). isSingleDishBatchClickEnable runs a chain of per-dish checks and falls
 * through to isBatchHandleModeEnable for the order-level setting. The object holds no state, so
 * the methods can be called in any order.
 */
package com.talvatia.pay.kds.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talvatia.pay.kds.KDSDataContstants.BatchHandleDishType
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.MyApplication
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

/**
 * 共享的菜品行 UI 逻辑（数量状态、文字渲染、点击判定）。
 */
object ProductAdapterDelegate {

    /**
     * JvmOverloads gives Java callers overloads for the defaulted flags. Besides returning the
     * pair, this method changes the TextView's text, colour, compound drawables, background and
     * tag.
     */
    @JvmOverloads
    fun handleDishCountShow(
        model: KDSOrderProductModel,
        productCountTv: TextView,
        sensceType: String?,
        isBackBg: Boolean = false,
        isSmallCard: Boolean = false,
        enableBatch: Boolean = true
    ): Pair<Boolean, Boolean> {
        var enable = false
        var isFinish = false
        var goodsCount = 0.0
        var finishCount = 0.0
        val textColor = if (isBackBg) R.color.white else R.color.color_c12
        // A weighed dish with no weight yet skips all the counting below. It shows the
        // weighing-confirmation prompt with an edit icon and returns clickable and unfinished,
        // whatever enableBatch says.
        if (model.isWeighGoods() && model.goodsNumber == 0.0) {
            if (isBackBg) {
                productCountTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.icon_count_white,
                    0
                )
            } else {
                productCountTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.update_count,
                    0
                )
            }
            productCountTv.setTextColor(
                ContextCompat.getColor(
                    productCountTv.context,
                    textColor
                )
            )
            productCountTv.text = I18nUtils.getString(R.string.weighing_confirmation)

            return Pair(true, false)
        }
        // Deleted, finished, package and weighed dishes show their full goodsNumber with no
        // progress prefix and are never clickable. Their finished flag simply mirrors
        // isFinshStateDish.
        if (model.isDelete || model.isFinshStateDish || model.isPackage || model.isWeighGoods()) {
            model.apply {
                goodsCount = goodsNumber
                finishCount = 0.0
                enable = false
                isFinish = isFinshStateDish
            }

        } else {
            // In each stage branch, goodsCount becomes the total shown and finishCount the part
            // shown before the slash. The "11" and "12" branches sum several stages and mark the
            // row finished.
            when (sensceType) {
                "11" -> {  //待操作 待制作+待出餐+已完成
                    val count =
                        model.dishWaitMakeCount + model.dishWaitTranferCount + model.dishCompleteCount
                    isFinish = true
                    model.apply {
                        goodsCount = count
                        finishCount = count
                    }
                    enable = false
                }

                "12" -> {  //待出餐 待出餐+已完成
                    val count = model.dishCompleteCount + model.dishWaitTranferCount
                    isFinish = true
                    model.apply {
                        goodsCount = count
                        finishCount = count
                    }
                    enable = false
                }

                "00" -> //已开始
                    //待开始数量 = 商品数量-已开始数量
                    //已开始数量为1时不可点击
                    model.run {
                        // For example, goodsNumber 5 and dishStartCount 2 give finishCount 3 in
                        // the else branch below, shown as "3/5". When all are started, or on a
                        // small card, only dishStartCount is shown, and it is clickable only when
                        // above 1.
                        val count = goodsNumber - dishStartCount
                        goodsCount = goodsNumber
                        finishCount = dishStartCount
                        if (dishStartCount == goodsNumber
                            || isSmallCard
                        ) {
                            enable = this.dishStartCount > 1
                            goodsCount = dishStartCount
                            finishCount = 0.0
                        } else {
                            if (this.dishStartCount == 0.0) {
                                finishCount = goodsNumber
                                enable = false
                                isFinish = true
                            } else {
                                finishCount = count
                                enable = true
                            }
                        }
                    }

                "01" -> //已配菜
                    //待开始数量 = 商品数量-已开始数量-已配菜数量
                    //已配菜数量为1时不可点击
                    model.run {
                        // This branch's base is goodsNumber minus dishStartCount. With goodsNumber
                        // 6, dishStartCount 1 and dishPeiCount 2, count is 5 and finishCount is 3,
                        // shown as "3/5".
                        val count = goodsNumber - dishStartCount
                        goodsCount = count
                        finishCount = dishPeiCount
                        if (dishPeiCount == count
                            || isSmallCard
                        ) {
                            enable = dishPeiCount > 1
                            goodsCount = dishPeiCount
                            finishCount = 0.0
                        } else {
                            if (dishPeiCount == 0.0) {
                                finishCount = count
                                enable = false
                                isFinish = true
                            } else {
                                finishCount = count - dishPeiCount
                                enable = true
                            }
                        }
                    }

                "02" -> //已制作
                    //待开始数量 = 商品数量-已开始数量-已配菜数量-待制作数量
                    //待制作数量为1时不可点击
                    model.run {
                        // The base here also subtracts dishPeiCount. With 6 goods, 1 started, 1
                        // plated and 2 made, count is 4 and finishCount is 2.
                        val count = goodsNumber - dishStartCount - dishPeiCount
                        goodsCount = count
                        finishCount = dishWaitMakeCount
                        if (dishWaitMakeCount == count
                            || isSmallCard
                        ) {
                            enable = dishWaitMakeCount > 1
                            goodsCount = dishWaitMakeCount
                            finishCount = 0.0
                        } else {
                            if (dishWaitMakeCount == 0.0) {
                                finishCount = count
                                enable = false
                                isFinish = true
                            } else {
                                finishCount = count - dishWaitMakeCount
                                enable = true
                            }
                        }
                    }

                "03" -> //待出餐
                    model.run {
                        //剩余数量 = 商品数量-待制作数-已开始数-已配菜数
                        val count =
                            goodsNumber - dishWaitMakeCount - dishStartCount - dishPeiCount
                        // count here removes the started, plated and made quantities, so only
                        // dishes still in the transfer stage remain in the base.
                        goodsCount = count
                        finishCount = dishWaitTranferCount
                        if (dishWaitTranferCount == count
                            || isSmallCard
                        ) {
                            enable = dishWaitTranferCount > 1
                            goodsCount = dishWaitTranferCount
                            finishCount = 0.0
                        } else {
                            if (dishWaitTranferCount == 0.0) {
                                finishCount = count
                                enable = false
                                isFinish = true
                            } else {
                                finishCount = count - dishWaitTranferCount
                                enable = true
                            }
                        }
                    }

                "04" -> { //已完成
                    // Only the completed quantity is shown. Because finishCount equals goodsCount,
                    // no slash prefix appears.
                    model.apply {
                        goodsCount = dishCompleteCount
                        finishCount = dishCompleteCount
                    }
                    enable = false
                    isFinish = true
                }

                else -> {
                    // An unknown scene leaves both counts at 0, so the row shows "0" with its
                    // unit.
                    enable = false
                    isFinish = false
                }
            }

            // Small cards and dishes flagged isDishWaitMake are never clickable here, whatever the
            // scene branch decided.
            if (isSmallCard || model.isDishWaitMake) {
                enable = false
            }
        }

        // A consolidated dish keeps its clickable state only when enableBatch is true. A clickable
        // count gets the edit-style background and a drop-down arrow.
        enable = if (enable && (enableBatch || !model.isConsolidatedDish)) {
            //可点击
            productCountTv.setBackgroundResource(R.drawable.bg_edittext_normal)
            productCountTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.icon_product_count_down,
                0
            )
            productCountTv.isEnabled = true
            true
        } else {
            //不可点击(不显示下拉按钮)
            productCountTv.background = null
            productCountTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            false
        }

        // The highlight colour marks a clickable count. Otherwise white is used on a dark
        // background and the default colour elsewhere.
        val textColor2: Int =
            if (enable) R.color.orange_hign
            else textColor

        val sb = SpannableStringBuilder()
        // This tag is a longer localized phrase built from both counts and the display unit. It is
        // stored on the view rather than shown.
        val mCountTag =
            "${I18nUtils.getString(R.string.yi_chuan)}${StringHelp.formatDoubleCount(finishCount)}${
                I18nUtils.getString(
                    R.string.ggong
                )
            }${StringHelp.formatDoubleCount(goodsCount)}${model.displayUnit})"
        // The "done/" prefix appears only when there is partial progress. finishCount 3 of 5 gives
        // "3/5 unit", while 0 or 5 of 5 gives "5 unit". The prefix is not given a colour span.
        if (finishCount != goodsCount && finishCount > 0) {
            sb.append(StringHelp.formatDoubleCount(finishCount)).append("/")
        }
        sb.append(
            StringHelp.formatDoubleCount(goodsCount),
            ForegroundColorSpan(
                ContextCompat.getColor(
                    MyApplication.applicaiton,
                    textColor2
                )
            ),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.append(
            " ${model.displayUnit}",
            ForegroundColorSpan(
                ContextCompat.getColor(
                    MyApplication.applicaiton,
                    textColor2
                )
            ),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        productCountTv.tag = mCountTag
            .toString()
        productCountTv.text = sb

        // The first element is false for any weighed dish, even if the styling above treated the
        // count as clickable.
        return (!model.isWeighGoods() && enable) to isFinish
    }

    /**
     * 判断订单级"批量操作模式"配置是否启用（模式为 1、2、5 时不启用）。
     */
    fun isBatchHandleModeEnable(uiSettingConfig: DishStateUiConfig?): Boolean {
        // A null config or a null mode reaches the comparison as null. Null differs from each
        // excluded mode constant, so it counts as enabled.
        val mode = uiSettingConfig
            ?.dishUiConfig
            ?.batchHandleDishMode
        return mode != BatchHandleDishType.NO_BATCH_HANDLE && mode != BatchHandleDishType.DETAIL_BATCH_HANDLE && mode != BatchHandleDishType.ONLY_ONE_DISH_HANDLE
    }

    /**
     * 判断【单个实菜】是否允许点击数量进行批量操作：
     * - countCanBatch 为 false 时不允许；
     * - isRestoreScene：恢复场景不允许；
     * - isConsolidatedDish、isWeighGoods：聚合菜、称重菜不允许；
     * - goodsNumber <= 1：数量不超过 1 时不允许；
     * - 其余情况由订单级批量操作模式决定。
     */
    fun isSingleDishBatchClickEnable(
        model: KDSOrderProductModel,
        countCanBatch: Boolean,
        isRestoreScene: Boolean,
        uiSettingConfig: DishStateUiConfig?
    ): Boolean {
        // Each check can only reject, in this order. A goodsNumber of 1 or a fractional amount
        // below it is rejected before the order-level mode is consulted.
        if (!countCanBatch) return false
        if (isRestoreScene) return false
        if (model.isConsolidatedDish) return false
        if (model.isWeighGoods()) return false
        if (model.goodsNumber <= 1) return false
        return isBatchHandleModeEnable(uiSettingConfig)
    }
}
