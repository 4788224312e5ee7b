/*
 * Turns kitchen-display order and dish models into what the screens show: notice entries for each
 * order, a pass/fail decision for order filters, keys for consolidating dishes and the merged dish
 * rows, dish captions with icon spans, and per-scene dish lists with progress counts. Most
 * functions are extensions on KDSOrderModel or KDSOrderProductModel. They change their receiver
 * and the models they touch (clickItemAction, goodsSn, hasFixPostion, aggregated counts), so the
 * order of calls matters. The scene type string uses the same case set in getHuaCountInfo,
 * getShowPkgProductList and handleProductDataForListView; it picks which lists count as pending
 * and which counts are summed. goodsSortMap is the only state held by the object: a
 * goodsId-to-goodsSn cache shared across calls.
 */
package com.talvatia.pay.kds.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.TypedValue

import com.talvatia.pay.baselibrary.DeviceLogUtils
import com.talvatia.pay.kds.DishNoticeModel
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.params.KdsDishInfoParams
import com.talvatia.pay.translate.I18nUtils

object DataUtil {

    /**
     * Cache of goodsSn keyed by goodsId. handleDishSortByGoodsSn fills it lazily from the
     * database, and nothing in this object clears it. The accessors are synchronized on DataUtil
     * while the reference is read or replaced.
     */
    @get:Synchronized
    @set:Synchronized
    var goodsSortMap = mutableMapOf<Long, Long>()

    /**
     * Rebuilds dishNoticeModels from scratch for this order. Each product of linkedAllProductSet
     * and deleteDishList yields zero or more entries, and each entry is gated by a code in the
     * base config's kitchenDishTableTypes. The entries are then sorted by time, and an optional
     * whole-order entry is put in front.
     */
    fun KDSOrderModel.handleScreenNotice() {
        // Linked products come first and deleted ones after. This order only matters for equal
        // times, because the list is sorted later and sortWith keeps ties in insertion order.
        val allProduct = ArrayList<KDSOrderProductModel>()
        allProduct.addAll(linkedAllProductSet)
        allProduct.addAll(deleteDishList)
        // Cleared before the refill so that repeated calls don't pile up entries.
        dishNoticeModels.clear()
        // Starts true and is cleared by any product whose isOrderFinshStateDish is false. It
        // decides between the whole-order served entry and the whole-order wait entry.
        var isAllFinsh = true
        val kitchenDishTableTypes =
            ConfigSetManager.getBaseSettingInfoConfig().kitchenDishTableTypes
        // With no linked products the order gets neither whole-order entry: waitCallOrder is reset
        // on the order itself, and the all-finished flag is cleared even when deleteDishList still
        // has items.
        if (linkedAllProductSet.isEmpty()) {
            waitCallOrder = false
            isAllFinsh = false
        }
        allProduct.forEach { serProduct ->
            KdsLanguageHelper.applyLanguage(serProduct)
            // First group, at most one entry per product. A deleted product gives an entry
            // carrying its memo as remark when "8" is configured. Otherwise a served product gives
            // an entry when "1" is configured. A deleted product without "8" still falls through
            // to the served test.
            if (serProduct.isDelete && kitchenDishTableTypes.contains("8")) {
                val dishModel = DishNoticeModel()
                dishModel.time = serProduct.dishUpdTm
                dishModel.orderNm = deskName
                dishModel.resId = R.color.product_left_return
                var rmk = ""
                if (!TextUtils.isEmpty(serProduct.dishUserMemo)) {
                    // The memo is inserted into a localized template. An empty memo leaves the
                    // remark as "" rather than null.
                    rmk = I18nUtils.getString(R.string.tui_cai_yuan_yin_byis, serProduct.dishUserMemo)
                }
                dishModel.remark = rmk
                dishModel.content = serProduct.productSpecNameMainLanguage
                dishModel.title = I18nUtils.getString(R.string.tui_cai)
                dishModel.key = serProduct.key
                dishNoticeModels.add(dishModel)
            } else if (serProduct.isOrderFinshStateDish && kitchenDishTableTypes.contains("1")) {
                val dishModel = DishNoticeModel()
                // Falls back to the update time when no served time is recorded.
                dishModel.time = serProduct.dishServedTm ?: serProduct.dishUpdTm
                dishModel.orderNm = deskName
                dishModel.resId = R.color.product_left_add_complete
                dishModel.content = serProduct.productSpecNameMainLanguage
                dishModel.title = I18nUtils.getString(R.string.action_served_dish)
                dishModel.key = serProduct.key
                dishNoticeModels.add(dishModel)
                // A served product stops here. It never gets hurried, wake-up, wait, add or
                // transfer entries, and it skips the finished check below, which it would pass
                // anyway.
                return@forEach
            }

            // Second group, at most one entry per product. Hurried wins over wake-up when both
            // flags are set and both codes are configured.
            if (serProduct.isDishHurried && kitchenDishTableTypes.contains("6")) {
                val dishModel = DishNoticeModel()
                dishModel.time = serProduct.dishHurriedTm
                dishModel.orderNm = deskName
                dishModel.resId = R.color.product_left_hurry_dish
                dishModel.content = serProduct.productSpecNameMainLanguage
                dishModel.title = I18nUtils.getString(R.string.cui_cai)
                dishModel.key = serProduct.key
                dishNoticeModels.add(dishModel)
            } else if (serProduct.isDishWakeUp && kitchenDishTableTypes.contains("4")) {
                val dishModel = DishNoticeModel()
                // Same fallback as for served dishes: detailCallTm if present, else dishUpdTm.
                dishModel.time = serProduct.detailCallTm ?: serProduct.dishUpdTm
                dishModel.orderNm = deskName
                dishModel.resId = R.color.product_left_qi_dish
                dishModel.content = serProduct.productSpecNameMainLanguage
                dishModel.title = I18nUtils.getString(R.string.qi_cai)
                dishModel.key = serProduct.key
                dishNoticeModels.add(dishModel)
            }

            // Third group, at most one entry per product: wait-make wins over add-dish. Only the
            // wait-make entry shows displayGoodsName instead of productSpecNameMainLanguage.
            if (serProduct.isDishWaitMake && kitchenDishTableTypes.contains("7")) {
                val dishModel = DishNoticeModel()
                dishModel.time = serProduct.dishCrtTm
                dishModel.orderNm = deskName
                dishModel.resId = R.color.product_left_wait_dish
                dishModel.content = serProduct.displayGoodsName
                dishModel.title = I18nUtils.getString(R.string.deng_jiao)
                dishModel.key = serProduct.key
                dishNoticeModels.add(dishModel)
            } else if (serProduct.isAddDish && kitchenDishTableTypes.contains("9")) {
                val dishModel = DishNoticeModel()
                dishModel.time = serProduct.dishCrtTm
                dishModel.orderNm = deskName
                dishModel.resId = R.color.product_left_add_dish
                dishModel.content = serProduct.productSpecNameMainLanguage
                dishModel.title = I18nUtils.getString(R.string.jia_cai)
                dishModel.key = serProduct.key
                dishNoticeModels.add(dishModel)
            }
            // Transfer entries are not gated by kitchenDishTableTypes. They appear whenever the
            // flag is set, alongside any entries from the groups above.
            if (serProduct.isTranferDish) {
                val dishModel = DishNoticeModel()
                dishModel.time = serProduct.dishTransferTm
                dishModel.orderNm = deskName
                dishModel.resId = R.color.product_left_tranfer
                dishModel.remark = serProduct.detailMemo
                dishModel.content = serProduct.productSpecNameMainLanguage
                dishModel.title = I18nUtils.getString(R.string.zhuan_cai)
                dishModel.key = serProduct.key
                dishNoticeModels.add(dishModel)
            }
            if (!serProduct.isOrderFinshStateDish) {
                isAllFinsh = false
            }
        }
        // Sorted ascending by time, so the newest entry ends up last. The whole-order entry is
        // inserted at index 0 afterwards, so it stays on top whatever its own time.
        dishNoticeModels.sortWith { t, t2 -> (t.time.compareTo(t2.time)) }
        // Example: three linked products, all served, with "1" configured. They give three served
        // entries sorted by time, and then a whole-order entry timed like the latest of them is
        // put first.
        if (isAllFinsh && kitchenDishTableTypes.contains("1")) {
            var time = recUpdTm
            // Walking the sorted list backwards finds the latest served entry. recUpdTm is kept
            // only when the list holds no served entry.
            for (noticeModel in dishNoticeModels.reversed()) {
                if (R.color.product_left_add_complete == noticeModel.resId) {
                    time = noticeModel.time
                    break
                }
            }
            val newDishModel = DishNoticeModel()
            newDishModel.time = time
            newDishModel.orderNm = deskName
            newDishModel.resId = R.color.product_left_add_complete
            newDishModel.content = ""
            newDishModel.title = I18nUtils.getString(R.string.zheng_zhuo_shang_qi)
            // Whole-order entries use the order's own generateKey() instead of a product key.
            newDishModel.key = generateKey()
            dishNoticeModels.add(0, newDishModel)
        } else {
            // Only reached when some product is unfinished or "1" is not configured.
            if (waitCallOrder && kitchenDishTableTypes.contains("7")) {
                val newDishModel = DishNoticeModel()
                // Timed from the order creation time, as parsed by DateUtils.getOkDate.
                newDishModel.time = DateUtils.getOkDate(crtTm)
                newDishModel.orderNm = deskName
                newDishModel.resId = R.color.product_left_wait_dish
                newDishModel.content = ""
                newDishModel.title = I18nUtils.getString(R.string.zheng_zhuo_deng_jiao)
                newDishModel.key = generateKey()
                dishNoticeModels.add(0, newDishModel)
            }
        }
    }

    /**
     * Gives every model a goodsSn, taken from the cache or from SqlManager. It then sorts the same
     * list in place, ascending by goodsSn, and returns it, so the caller's list is changed.
     */
    private fun handleDishSortByGoodsSn(list: MutableList<KDSOrderProductModel>): MutableList<KDSOrderProductModel> {
        list.forEach { model ->
            if (goodsSortMap.containsKey(model.goodsId)) {
                model.goodsSn = goodsSortMap[model.goodsId]!!
            } else {
                // A goodsId that is not found in the database is not cached, so it is queried
                // again on every call.
                val findProduct = SqlManager.getInstance().finProductModelByGoodsId(model.goodsId)
                if (findProduct != null) {
                    goodsSortMap[model.goodsId] = findProduct.goodsSn
                    model.goodsSn = findProduct.goodsSn
                } else {
                    // Unknown products sort after all known ones. sortWith is stable, so several
                    // unknown products keep their original relative order.
                    model.goodsSn = Long.MAX_VALUE
                }
            }
        }

        list.sortWith {
            t,t2 ->
            (t.goodsSn.compareTo(t2.goodsSn))
        }
        return list
    }

    /**
     * Groups dishes under header rows, one per showTime. It appends the grouped rows to overList
     * and returns the summed (click, current) counts from getHuaCountInfo. A non-null huaList
     * marks the first pass: each handled dish is removed from huaList and gets clickItemAction 1.
     * A null huaList marks a later pass, where dishes get action 2. timeToDishMap carries the
     * groups between passes, so a group emitted in the first pass is not emitted again with its
     * earlier rows.
     */
    private fun handleProductForListView(
        needHandleList: Set<KDSOrderProductModel>,
        huaList: MutableSet<KDSOrderProductModel>?,
        overList: MutableList<KDSOrderProductModel>,
        timeToDishMap: MutableMap<String, MutableList<KDSOrderProductModel>?>,
        mSenceType: String
    ): Pair<Double,Double> {
        var clickHuaCount = 0.0
        var currentHuaCount = 0.0
        // needHandleList is a non-null Set, so this is only an emptiness check. An empty set
        // returns (0.0, 0.0) and changes nothing.
        if (!needHandleList.isNullOrEmpty()) {
            needHandleList.forEach { huaDishModel ->
                if (huaList != null) {
                    // Removing the dish from the caller's finished set means a dish that is both
                    // pending and finished is shown once, in its pending group.
                    huaList.remove(huaDishModel)
                    huaDishModel.clickItemAction = 1
                } else {
                    huaDishModel.clickItemAction = 2
                }
                // Counts are taken for every handled dish, including deleted ones, whose
                // getHuaCountInfo yields (0.0, 0.0).
                val huaCountInfo = huaDishModel.getHuaCountInfo(mSenceType)
                clickHuaCount = clickHuaCount.plus(huaCountInfo.first)
                currentHuaCount = currentHuaCount.plus(huaCountInfo.second)

                // The first dish with a new showTime starts a list headed by a header row. The
                // header's label is "#" plus the map size plus one, so with two groups already
                // present the next header reads "#3".
                var getList = timeToDishMap[huaDishModel.showTime]
                if (!timeToDishMap.containsKey(huaDishModel.showTime)) {
                    getList = ArrayList()
                    getList.add(
                        gerenateTimeItem(
                            "#${timeToDishMap.size + 1}",
                            huaDishModel.showTime, huaDishModel.isOverTime, huaDishModel
                        )
                    )
                }
                // contains stops the same dish from being added twice to a group that already
                // holds it.
                if (!getList!!.contains(huaDishModel)) {
                    getList.add(huaDishModel)
                }
                timeToDishMap[huaDishModel.showTime] = getList
            }
            // The keys are copied first because the loop removes and replaces map entries.
            // mutableMapOf keeps insertion order, so groups are emitted in the order their first
            // dish was seen.
            val timeKeyList = ArrayList<String>()
            timeKeyList.addAll(timeToDishMap.keys)
            var deleteIndividualGoodslist: MutableList<KDSOrderProductModel>? = null
            timeKeyList.forEach {
                val mutableList = timeToDishMap[it]
                // The group under KDS_WAIT_MAKE_DISH_FLAG is taken out of the map and held back,
                // so that it is appended after all other groups.
                if (DataConstants.KDS_WAIT_MAKE_DISH_FLAG == it) {
                    deleteIndividualGoodslist = mutableList
                    timeToDishMap.remove(it)
                } else if (mutableList!!.size > 1) {
                    overList.addAll(mutableList)
                    val firstModel = mutableList[0]
                    // Once emitted, the group shrinks to a fresh header with the same label and an
                    // empty time. A later pass that adds dishes with this showTime then emits that
                    // header and only the new dishes.
                    if (firstModel.goodsId == -100L) {
                        mutableList.clear()
                        mutableList.add(
                            gerenateTimeItem(
                                firstModel.goodsName,
                                "", false
                            )
                        )
                        timeToDishMap[it] = mutableList
                    } else {
                        timeToDishMap[it] = null
                    }
                }
            }
            // The held-back group is emitted only if it has at least one dish besides its header.
            // It has been dropped from the map, so a later pass starts it over with a new header.
            if (deleteIndividualGoodslist != null && deleteIndividualGoodslist!!.size > 1) {
                overList.addAll(deleteIndividualGoodslist!!)
            }
        }
        return Pair(clickHuaCount,currentHuaCount)
    }

    /**
     * Header rows are marked by goodsId -100, which handleProductForListView checks. They carry
     * the label as goodsName and copy dishCrtTmDate from the dish that opened the group, when one
     * is given.
     */
    private fun gerenateTimeItem(
        inertStr: String, timeStr: String,
        isOverTime: Boolean, productModel: KDSOrderProductModel? = null
    ): KDSOrderProductModel {
        val timeItem = KDSOrderProductModel()
        timeItem.goodsId = -100L
        timeItem.goodsName = inertStr
        timeItem.showTime = timeStr
        timeItem.isOverTime = isOverTime
        timeItem.dishCrtTmDate = productModel?.dishCrtTmDate
        return timeItem
    }

    /**
     * Returns (click count, current count) for the scene. The first value sums the stage counts
     * that the scene treats as done; the second is the quantity that scene works against. Deleted
     * products and products with goodsNumber 0.0 give (0.0, 0.0).
     */
    fun KDSOrderProductModel.getHuaCountInfo(mSenceType: String): Pair<Double, Double> {
        var clickHuaCount = 0.0
        var currentHuaCount = 0.0
        if (!this.isDelete && this.goodsNumber != 0.0) {
            if (this.isPackage) {
                // For a package, the counts are sums over packageDetailList, delivered through the
                // callback. With no package details the callback is never invoked and both values
                // stay 0.0.
                getShowPkgProductList(mSenceType) { clickCount, shenCount ->
                    clickHuaCount = clickCount
                    currentHuaCount = shenCount
                }
            } else {
                when (mSenceType) {
                    "00" -> {
                        clickHuaCount = this.dishCompleteCount +
                                this.dishWaitTranferCount +
                                this.dishWaitMakeCount + this.dishPeiCount

                        currentHuaCount = this.goodsNumber
                    }
                    "01" -> {
                        clickHuaCount = this.dishCompleteCount +
                                this.dishWaitMakeCount +
                                this.dishWaitTranferCount

                        // Example for "01": goodsNumber 5, dishStartCount 1, dishCompleteCount 2,
                        // dishWaitMakeCount 1 and dishWaitTranferCount 0 give (3.0, 4.0).
                        currentHuaCount = this.goodsNumber-this.dishStartCount
                    }
                    "02" -> {
                        clickHuaCount = this.dishCompleteCount +
                                this.dishWaitTranferCount

                        currentHuaCount = this.goodsNumber - dishStartCount - dishPeiCount
                    }
                    "03" -> {
                        clickHuaCount = this.dishCompleteCount

                        currentHuaCount = this.goodsNumber - dishStartCount - dishPeiCount - dishWaitMakeCount
                    }
                    "11" -> {
                        // In "11" and "12" both values are the same sum, so the two are always
                        // equal.
                        clickHuaCount = this.dishCompleteCount +
                                this.dishWaitMakeCount +
                                this.dishWaitTranferCount

                        currentHuaCount = this.dishCompleteCount +
                                this.dishWaitMakeCount +
                                this.dishWaitTranferCount
                    }
                    "12" -> {
                        clickHuaCount = this.dishCompleteCount +
                                this.dishWaitTranferCount

                        currentHuaCount = this.dishCompleteCount +
                                this.dishWaitTranferCount
                    }
                    else -> {
                        // Any other scene, such as "04", counts only completed dishes, again with
                        // equal values.
                        clickHuaCount = this.dishCompleteCount
                        currentHuaCount = this.dishCompleteCount
                    }
                }
                // 称重餐品按一份计，未全部划完则为未完成
                if (isWeighGoods()) {
                    // Compared with exact Double equality. Example: click 2.5 and current 3.0 give
                    // (0.0, 1.0), while 3.0 and 3.0 give (1.0, 1.0).
                    if (clickHuaCount == currentHuaCount) {
                        clickHuaCount = 1.0
                        currentHuaCount = 1.0
                    } else {
                        clickHuaCount = 0.0
                        currentHuaCount = 1.0
                    }
                }
            }
        }
        return Pair(clickHuaCount, currentHuaCount)
    }

    /**
     * Orders a package's children for display. Children still pending in the scene come first with
     * clickItemAction 1, then those already handled with action 2. The package's own action
     * becomes 1 if any child is pending, else 2. When a callback is given, the function also sums
     * each child's getHuaCountInfo and reports the totals once, after the loop.
     */
    fun KDSOrderProductModel.getShowPkgProductList(
        sceneType: String,
        huaInfocallBack: ((Double, Double) -> Unit)? = null
    ): MutableList<KDSOrderProductModel> {
        // Returns the same list object, unchanged, without invoking the callback or touching
        // clickItemAction.
        if (packageDetailList.isEmpty()) {
            return packageDetailList
        }
        var clickHuaCount = 0.0
        var currentHuaCount = 0.0
        val tempList = mutableListOf<KDSOrderProductModel>()
        val huaedlist = mutableListOf<KDSOrderProductModel>()
        // For a deleted package every child goes into the pending list as is. The children's
        // actions are left untouched, and the callback reports (0.0, 0.0).
        if (!this.isDelete) {
            packageDetailList.forEach {
                if (huaInfocallBack != null) {
                    val huaCountInfo = it.getHuaCountInfo(sceneType)
                    clickHuaCount = clickHuaCount.plus(huaCountInfo.first)
                    currentHuaCount = currentHuaCount.plus(huaCountInfo.second)
                }
                // Some children are left out of the returned list: those matching neither branch
                // of their scene, such as a "01" child with all stage counts at zero, and any
                // child in a scene not listed here.
                when (sceneType) {
                    "00" -> {
                        // In "00" every child lands somewhere: dishStartCount 0.0 means handled,
                        // and anything else means pending.
                        if (it.dishStartCount == 0.0) {
                            huaedlist.add(it)
                            it.clickItemAction = 2
                        } else {
                            tempList.add(it)
                            it.clickItemAction = 1
                        }
                    }
                    "01" -> {
                        if (it.dishPeiCount > 0) {
                            tempList.add(it)
                            it.clickItemAction = 1
                        } else if (it.dishWaitMakeCount > 0 || it.dishWaitTranferCount > 0 || it.dishCompleteCount > 0) {
                            huaedlist.add(it)
                            it.clickItemAction = 2
                        }
                    }
                    "02" -> {
                        if (it.dishWaitMakeCount > 0) {
                            tempList.add(it)
                            it.clickItemAction = 1
                        } else if (it.dishWaitTranferCount > 0 || it.dishCompleteCount > 0) {
                            huaedlist.add(it)
                            it.clickItemAction = 2
                        }
                    }
                    "03" -> {
                        if (it.dishWaitTranferCount > 0) {
                            tempList.add(it)
                            it.clickItemAction = 1
                        } else if (it.dishCompleteCount > 0) {
                            huaedlist.add(it)
                            it.clickItemAction = 2
                        }
                    }
                    "04" -> {
                        // "04" has no pending branch, so the package itself always ends with
                        // action 2.
                        if (it.dishCompleteCount > 0) {
                            it.clickItemAction = 2
                            huaedlist.add(it)
                        }
                    }
                    "11" -> {
                        if (it.dishWaitMakeCount > 0 || it.dishWaitTranferCount > 0 || it.dishCompleteCount > 0) {
                            huaedlist.add(it)
                            it.clickItemAction = 2
                        }
                    }
                    "12" -> {
                        if (it.dishWaitTranferCount > 0 || it.dishCompleteCount > 0) {
                            huaedlist.add(it)
                            it.clickItemAction = 2
                        }
                    }
                }
            }
        } else {
            tempList.addAll(packageDetailList)
        }
        // An empty pending list gives the package action 2, including the case where every child
        // was dropped.
        if (tempList.isEmpty()) {
            this.clickItemAction = 2
        } else {
            this.clickItemAction = 1
        }
        if (huaInfocallBack != null) {
            huaInfocallBack.invoke(clickHuaCount, currentHuaCount)
        }
        // Pending children come first and handled ones after. Within each part the order follows
        // packageDetailList.
        tempList.addAll(huaedlist)
        return tempList
    }

    /**
     * Applies the display filters in order: area, order-number parity, then channel. The first
     * filter that rejects logs a line into logInfo through DeviceLogUtils.packageLog and returns
     * false. An empty set of allowed areas or channels disables that filter, and a parity setting
     * other than 0 or 1 disables the parity filter.
     */
    fun KDSOrderModel.checkDataForDisplay(logInfo: StringBuffer?): Boolean {

        // 区域过滤
        val showOrderAreaSet = DataManager.getInstance().showOrderAreaSet
        if (showOrderAreaSet.isNotEmpty() && !DataManager.getInstance()
                .showOrderAreaSet.contains(tmAreaId)
        ) {
            DeviceLogUtils.packageLog(
                logInfo,
                "\u533a\u57df\u7b5b\u9009\uff1a \u8ba2\u5355\u8fc7\u6ee4\u4e86 orderNo : ${generateKey()} tmAreaId\uff1a$tmAreaId"
            )
            return false
        }
        // 单号筛选
        val showOrderParity = ConfigSetManager.showOrderParity
        // Read here, but only used by the channel filter below.
        val showOrderTypesSet = ConfigSetManager.showOrderTypesSet
        if (showOrderParity == 1L || showOrderParity == 0L) {
            if (!TextUtils.isEmpty(thirdOrderNo)) {
                try {
                    // Parity comes from the character code of the last character. For digits this
                    // matches the digit's own parity because '0' is code 48. For example, "A1027"
                    // ends in '7', code 55, which gives 1. Any exception here is printed and the
                    // order is kept.
                    val lastChar = (thirdOrderNo.get(thirdOrderNo.length - 1)).code % 2
                    if (showOrderParity != lastChar.toLong()) {
                        DeviceLogUtils.packageLog(
                            logInfo,
                            "\u8ba2\u5355\u5947\u5076\u7b5b\u9009\uff1a \u8ba2\u5355\u8fc7\u6ee4\u4e86  orderNo : ${generateKey()}"
                        )
                        return false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (orderNo > 100L && showOrderParity != orderNo % 2) {
                DeviceLogUtils.packageLog(
                    logInfo,
                    "\u8ba2\u5355\u5947\u5076\u7b5b\u9009\uff1a \u8ba2\u5355\u8fc7\u6ee4\u4e86  orderNo : ${generateKey()}"
                )
                return false
            }
        }
        // When any channel types are configured, channelType must be one of them.
        if (showOrderTypesSet.isNotEmpty() && !showOrderTypesSet.contains(channelType)) {
            DeviceLogUtils.packageLog(
                logInfo,
                "\u8ba2\u5355\u6e20\u9053\u7b5b\u9009\uff1a \u8ba2\u5355\u8fc7\u6ee4\u4e86  orderNo : ${generateKey()} channelTyp\uff1ae$channelType"
            )
            return false
        }
        return true
    }

    /**
     * Builds the key that groups dishes into one consolidated row. It starts with goodsName. Then
     * come "_"-separated parts for the memo, displaySpecTxt and the order number, each unless the
     * config ignores it. Last come "d" for wait-make dishes and "c" for weighed goods. Dishes with
     * equal keys merge.
     */
    fun KDSOrderProductModel.getConsolidatedKey(
        uiConfig: DishStateUiConfig?,
        isFixPos: Boolean = false
    ): String {
        // With no config the key is the name alone, without the "d" and "c" suffixes.
        if (uiConfig == null) {
            return goodsName
        }
        val builder = StringBuilder()
        builder.append(goodsName)
        // 固定位餐品不拼接备注、做法与单号
        if (!isFixPos && !hasFixPostion) {
            if (!uiConfig.isConsolidatedDishInorgeRemark) {
                var dishCashierMemo = dishCashierMemo
                // Takeout adds a fixed marker part and strips two fixed substrings from the memo.
                // Example: name "Rice", takeout, a memo that is empty after stripping, spec
                // "Large" and orderNo 205 give the name, the marker, an empty memo part, "Large"
                // and 205, joined by underscores.
                if (isTakeOut) {
                    builder.append("_\u6253\u5305")
                    dishCashierMemo = dishCashierMemo!!.replace(
                        "\u5916\u5e26",
                        ""
                    ).replace("\u6253\u5305", "")
                }
                builder.append("_").append(dishCashierMemo)
            }
            if (!uiConfig.isConsolidatedDishInorgeFeeding) {
                builder.append("_").append(displaySpecTxt)
            }
            if (!uiConfig.isConsolidatedDishInorgeOrder) {
                // Same threshold as the parity filter: numbers above 100 use orderNo, otherwise
                // thirdOrderNo is used.
                if (orderNo > 100) {
                    builder.append("_").append(orderNo)
                } else {
                    builder.append("_").append(thirdOrderNo)
                }
            }
        }
        if (isDishWaitMake) {
            builder.append("_").append("d")
        }
        if (isWeighGoods()) {
            builder.append("_").append("c")
        }
        return builder.toString()
    }

    /**
     *  获取拼接菜品显示信息
     */
    fun KDSOrderProductModel.getShowDishInfo(params: KdsDishInfoParams): SpannableStringBuilder? {
        // The caption has two parts: leading icon spans, then text. This flag is set when the text
        // part has nothing to show and is cleared by most icons. If it is still set at the end,
        // the function returns null instead of a caption.
        var isDisplayTxtEmpty = false
        val builder = StringBuilder()
        //1.合并菜品信息
        if (isConsolidatedDish && params.isNeedText
            && !TextUtils.isEmpty(dishCashierMemo) && !TextUtils.isEmpty(displaySpecTxt)
        ) {
            // For a consolidated row with both memo and spec set, the text is one fixed prompt
            // instead of per-dish details. The prompt is added when any member of sameDishSet has
            // a memo or spec, and nothing else is added in this branch.
            var mapKey: KDSOrderProductModel
            for (model in sameDishSet) {
                mapKey = model
                if (!TextUtils.isEmpty(mapKey.dishCashierMemo)
                    || !TextUtils.isEmpty(mapKey.displaySpecTxt)
                ) {
                    builder.append(I18nUtils.getString(R.string.bu_tong_zuo_fa_bei_zhu_jian_xiang_qing))
                    break
                }
            }
        } else {
            // Delivery text is used when deliverTm is set and differs from R.string.li_ji_song_da.
            // Cell orders show a delivery label. Light orders on channel "00" show an arrival
            // label, preferring mealTm over deliverTm.
            if (params.isNeedText && !TextUtils.isEmpty(deliverTm) &&
                I18nUtils.getString(R.string.li_ji_song_da) != deliverTm
            ) {
                if (isBookOrder && isCellOrder) {
                    builder.append(I18nUtils.getString(R.string.song_da_3)).append(" ").append(
                        TimeUitls.getKDSShowTm(deliverTm)
                    )
                } else if (isCellOrder) {
                    builder.append(I18nUtils.getString(R.string.song_da_3)).append(" ").append(
                        TimeUitls.getKDSShowTm(deliverTm)
                    )
                } else if (isLightOrder && "00" == channelType) {
                    if (!TextUtils.isEmpty(mealTm)) {
                        builder.append(I18nUtils.getString(R.string.dao_dian_shi_jian_2)).append(" ")
                            .append(TimeUitls.getKDSShowTm(mealTm))
                    } else {
                        builder.append(I18nUtils.getString(R.string.dao_dian_shi_jian_2)).append(" ")
                            .append(TimeUitls.getKDSShowTm(deliverTm))
                    }
                }
            } else if (params.isNeedText && isLightOrder && !TextUtils.isEmpty(mealTm)
                && "00" == channelType
            ) {
                // Without a usable deliverTm, a light order on channel "00" that has mealTm still
                // gets a time line, formatted by TimeUitls.getKDSShowTm.
                if (isCellOrder) {
                    builder.append(I18nUtils.getString(R.string.song_da_3)).append(" ").append(
                        TimeUitls.getKDSShowTm(mealTm)
                    )
                } else {
                    builder.append(
                        I18nUtils.getString(
                            R.string.dao_dian_shi_jian_yis,
                            TimeUitls.getKDSShowTm(mealTm)
                        )
                    )
                }
            }
            // A separator follows the time text only when some text was produced: a newline in
            // split mode, else ";".
            if (!TextUtils.isEmpty(builder.toString())) {
                if (params.isShowSplitType) {
                    builder.append("\n")
                } else {
                    builder.append(";")
                }
            }
            // Remark parts are appended in a fixed order ("4", "5", "1", "2", "6", "3"), whatever
            // the order of codes in remarkList. Codes "4" and "5" apply only in lane style.
            if (params.isNeedText && params.remarkList.isNotEmpty()) {
                if (params.isLaneStyle) {
                    //打包
                    if (params.remarkList.contains("4")
                        && isTakeOut
                    ) {
                        builder.append("\u6253\u5305")
                        if (params.isShowSplitType) {
                            builder.append("\n")
                        } else {
                            builder.append(";")
                        }
                    }
                    //套餐
                    if (params.remarkList.contains("5")
                        && isPckProduct
                    ) {
                        builder.append(packageName)
                        if (params.isShowSplitType) {
                            builder.append("\n")
                        } else {
                            builder.append(";")
                        }
                    }
                }
                //做法
                if (params.remarkList.contains("1")
                    && !TextUtils.isEmpty(displaySpecTxt)
                ) {
                    // In split mode a spec holding ";" is broken into one line per non-empty
                    // piece. For example, "Large;;Spicy" gives "Large\nSpicy\n".
                    if (params.isShowSplitType) {
                        val specStr = displaySpecTxt
                        if (specStr.contains(";")) {
                            specStr.split(";").forEach { spec ->
                                if (!TextUtils.isEmpty(spec)) {
                                    builder.append(spec).append("\n")
                                }
                            }
                        } else {
                            builder.append(displaySpecTxt)
                                .append("\n")
                        }
                    } else {
                        builder.append(displaySpecTxt)
                    }
                }

                //做法商品
                if (params.remarkList.contains("2")
                    && !TextUtils.isEmpty(practiceTxt)
                ) {
                    // When not in split mode this part gets no separator, so it runs straight into
                    // the next part.
                    builder.append(practiceTxt)
                    if (params.isShowSplitType) {
                        builder.append("\n")
                    }
                }

                if (params.remarkList.contains("6")
                    && isTranferDish
                ) {
                    // Two fixed substrings in the transfer memo are replaced by localized strings
                    // before display, as in the memo parts below.
                    var dishMemo = detailMemo
                    dishMemo =
                        dishMemo.replace(
                            "\u5916\u5e26",
                            I18nUtils.getString(R.string.base_to_go)
                        )
                    dishMemo = dishMemo.replace(
                        "\u6253\u5305",
                        I18nUtils.getString(R.string.da_bao)
                    )
                    builder.append(dishMemo).append(";")
                    if (params.isShowSplitType) {
                        builder.append("\n")
                    }
                }

                //订单备注
                if (params.remarkList.contains("3")) {
                    // In this mode only dish-level memos are shown, with packageDishMemo taking
                    // priority over dishCashierMemo. Otherwise the order memo from getFullMemo is
                    // used.
                    if (params.isShowOrderType) {
                        //只显示菜品备注
                        if (!TextUtils.isEmpty(packageDishMemo)) {
                            builder.append(I18nUtils.getString(R.string.bei_zhu_b))
                            var dishMemo = packageDishMemo
                            dishMemo = dishMemo.replace(
                                "\u5916\u5e26",
                                I18nUtils.getString(R.string.base_to_go)
                            )
                            dishMemo = dishMemo.replace(
                                "\u6253\u5305",
                                I18nUtils.getString(R.string.da_bao)
                            )
                            builder.append(dishMemo)
                        } else if (!TextUtils.isEmpty(dishCashierMemo)) {
                            builder.append(I18nUtils.getString(R.string.bei_zhu_b))
                            var dishCashierMemo = dishCashierMemo
                            dishCashierMemo = dishCashierMemo!!.replace(
                                "\u5916\u5e26",
                                I18nUtils.getString(R.string.base_to_go)
                            )
                            dishCashierMemo = dishCashierMemo.replace(
                                "\u6253\u5305",
                                I18nUtils.getString(R.string.da_bao)
                            )
                            builder.append(dishCashierMemo)
                        }
                    } else {
                        val tempMemo = getFullMemo(orderMemo)
                        if (!TextUtils.isEmpty(tempMemo)) {
                            builder.append(I18nUtils.getString(R.string.bei_zhu_b))
                            var dishMemo = tempMemo
                            dishMemo = dishMemo!!.replace(
                                "\u5916\u5e26",
                                I18nUtils.getString(R.string.base_to_go)
                            )
                            dishMemo = dishMemo.replace(
                                "\u6253\u5305",
                                I18nUtils.getString(R.string.da_bao)
                            )
                            builder.append(dishMemo)
                        }
                    }
                }
                // If every requested remark part came out empty, the text part counts as empty.
                if (TextUtils.isEmpty(builder.toString())) {
                    isDisplayTxtEmpty = true
                    builder.append("")
                }
            } else {
                //不显示任何信息
                isDisplayTxtEmpty = true
            }
        }
        val sBuilder = SpannableStringBuilder()
        //2.显示图标
        if (params.isNeedIcon && params.tagContentList.isNotEmpty()) {
            // Icons are collected in the order of the checks below, which is also the order they
            // appear in the caption.
            val tags = mutableListOf<ImageSpan>()
            //套餐
            if ((params.tagContentList.contains("pkg")
                        && (isPackage || (!params.isShowOrderType && isPackageSubProduct)))
            ) {
                // The package tag shows for packages, and for package sub-products only when not
                // in order-type mode.
                tags.add(newImageSpanInstance(params.context, R.mipmap.icon_tag_tao))
                isDisplayTxtEmpty = false
            }

            // Deleted dishes get a smaller tag set: deleted, hurried, takeout and add. They get no
            // overtime, transfer, wait, wake-up, free or book tags.
            if (this.isDelete) {
                //退菜标签
                if (params.tagContentList.contains("tui")) {
                    tags.add(newImageSpanInstance(params.context, R.mipmap.icon_tag_return))
                    isDisplayTxtEmpty = false
                }
                //催菜标签
                if (params.tagContentList.contains("cui")
                    && this.isDishHurried
                ) {
                    tags.add(newImageSpanInstance(params.context, R.mipmap.ic_tag_cuicai))
                }
                // 打包标签
                if (params.tagContentList.contains("da_bao")
                    && isTakeOut
                ) {
                    tags.add(newImageSpanInstance(params.context, R.mipmap.ic_tag_dabao))
                    isDisplayTxtEmpty = false
                }

                // 加菜标签
                if (params.tagContentList.contains("add")
                    && this.isAddDish
                ) {
                    tags.add(newImageSpanInstance(params.context, R.mipmap.icon_run))
                    isDisplayTxtEmpty = false
                }

            } else {
                // 打包标签
                if (params.tagContentList.contains("da_bao")
                    && isTakeOut
                ) {
                    tags.add(newImageSpanInstance(params.context, R.mipmap.ic_tag_dabao))
                    isDisplayTxtEmpty = false
                }

                //超时标签
                if (params.tagContentList.contains("over_tm")
                    && this.isOverTime
                ) {
                    tags.add(newImageSpanInstance(params.context, R.mipmap.icon_product_over_time))
                    isDisplayTxtEmpty = false
                }
                //催菜标签
                if (params.tagContentList.contains("cui")
                    && this.isDishHurried
                ) {
                    // The hurried icon is built inline the same way newImageSpanInstance builds
                    // one: decoded from its resource and sized to R.dimen.dp11 square.
                    var bitmap = BitmapFactory.decodeResource(
                        params.context.getResources(),
                        R.mipmap.icon_hurriy
                    )
                    var drawable: Drawable = BitmapDrawable(params.context.getResources(), bitmap)
                    drawable.setBounds(
                        0, 0, params.context.getResources().getDimension(R.dimen.dp11).toInt(),
                        params.context.getResources().getDimension(R.dimen.dp11).toInt()
                    )
                    tags.add(ImageSpan(drawable))
                    isDisplayTxtEmpty = false
                }

                //转菜标签
                if (params.tagContentList.contains("zhuan")
                    && this.isTranferDish
                ) {
                    tags.add(newImageSpanInstance(params.context, R.mipmap.icon_tanfer_dish))
                    isDisplayTxtEmpty = false
                }

                // 加菜标签
                if (params.tagContentList.contains("add")
                    && this.isAddDish
                    && !this.isDishWaitMake
                    && !this.isDishWakeUp
                ) {
                    // The add tag is hidden on dishes that also show the wait or wake-up tag.
                    tags.add(newImageSpanInstance(params.context, R.mipmap.icon_run))
                    isDisplayTxtEmpty = false
                }

                //等标签
                if (params.tagContentList.contains("deng")
                    && this.isDishWaitMake
                ) {
                    tags.add(newImageSpanInstance(params.context, R.mipmap.icon_kds_deng_tag))
                    isDisplayTxtEmpty = false
                }
                //起标签
                if (params.tagContentList.contains("qi")
                    && this.isDishWakeUp
                ) {
                    tags.add(newImageSpanInstance(params.context, R.mipmap.icon_kds_qi_tag))
                    isDisplayTxtEmpty = false
                }
                // The free and book tags depend only on the dish flags, not on tagContentList.
                if (this.isFreeDish) {
                    tags.add(newImageSpanInstance(params.context, R.mipmap.ic_tag_zeng))
                    isDisplayTxtEmpty = false
                }
                if (this.isBookOrder) {
                    tags.add(newImageSpanInstance(params.context, R.mipmap.ic_book_tag))
                    isDisplayTxtEmpty = false
                }
            }
            if (!tags.isNullOrEmpty()) {
                // Writes 2n+1 spaces and lays span i over position 2i, which leaves one space
                // between icons and one after the last. Example: three tags give seven spaces,
                // with icons at 0, 2 and 4 and plain spaces at 1, 3, 5 and 6, followed by the
                // text.
                val imageWidth = (tags.size + tags.size) + 1
                for (index in 0 until imageWidth) {
                    sBuilder.append(" ")
                }
                for (index in 0 until tags.size) {
                    sBuilder.setSpan(
                        tags[index],
                        (index * 2),
                        (index * 2) + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        //拼接好两种菜品显示信息
        sBuilder.append(builder.toString())
        // Returns null when neither text nor a flag-clearing icon was produced. Otherwise it
        // returns the spannable, whose text part may be empty.
        return if (isDisplayTxtEmpty) null else sBuilder
    }

    /**
     * Fills this receiver as the merged row for products sharing the key coKey. Products flagged
     * isFixPosition only supply the position. The others are sorted by getSortByNm with
     * DataManager's sortType and become the members. With at least two members, the receiver
     * copies its identity from the first, aggregates flags and, if isConsolidatedDish, counts, and
     * is returned. Otherwise the first member, or null, is returned, but the receiver's
     * hasFixPostion and dishType have already been changed.
     */
    fun KDSOrderProductModel.handleConsolidatedDishInfo(
        products: List<KDSOrderProductModel>, coKey: String,
        dishUiConfig: DishStateUiConfig?, isTangAndWaiCons: Boolean = false
    ): KDSOrderProductModel? {

        // This list holds the products without isFixPosition; these are the members that get
        // merged.
        val fixedDishProducts: List<KDSOrderProductModel> =
            products.filter { t -> !t.isFixPosition }
        val fixedDishProductsBySn = fixedDishProducts.sortedWith { t, t2 ->
            (t.getSortByNm(DataManager.getInstance().sortType, false)).compareTo(
                t2.getSortByNm(
                    DataManager.getInstance().sortType,
                    false
                )
            )
        }
        var firstFixedDish = fixedDishProductsBySn.firstOrNull()
        // The first isFixPosition product, if any, supplies the goodsSn for the group. Without
        // one, the first sorted member supplies it.
        var dishFixedPositionProduct = products.firstOrNull { t -> t.isFixPosition }
        if (dishFixedPositionProduct == null) {
            hasFixPostion = false
            dishFixedPositionProduct = firstFixedDish
        } else {
            // Both the receiver and the first member are flagged, and the member takes the fixed
            // product's goodsSn so that it sorts into that position.
            firstFixedDish?.hasFixPostion = true
            hasFixPostion = true
            firstFixedDish?.goodsSn = dishFixedPositionProduct.goodsSn
        }
        dishType = 1
        // With zero members or one member nothing is merged, and the caller gets that single
        // member or null.
        if (firstFixedDish != null && fixedDishProductsBySn.size != 1) {
            channelType = firstFixedDish.channelType
            goodsId = firstFixedDish.goodsId
            typeId = firstFixedDish.typeId
            stockZhUnit = firstFixedDish.stockZhUnit
            channelType = firstFixedDish.channelType
            dishCrtTm = firstFixedDish.dishCrtTm
            KLog.i(
                "handleConsolidatedDishInfo",
                "\u5408\u5e76\u83dc\u54c1\uff1a${firstFixedDish.goodsName} goodsId:${firstFixedDish.goodsId} typeId:${firstFixedDish.typeId} coKey:$coKey \u83dc\u54c1\u6570\u91cf:${fixedDishProductsBySn.size}"
            )
            goodsName = firstFixedDish.goodsName
            goodsSn = dishFixedPositionProduct!!.goodsSn
            showTime = firstFixedDish.showTime
            dishCrtTmDate = firstFixedDish.dishCrtTmDate
            // sameDishSet is rebuilt from the sorted members, so members from an earlier merge are
            // dropped first.
            sameDishSet!!.clear()
            // Flags are OR-ed across members: the merged row is overtime, takeout, hurried and so
            // on if any member is.
            var isoverTimeMore = false
            var isTakeOut = false
            var isOverTime = false
            var isDishWakeUp = false
            var isDishHurried = false
            var isAddDish = false
            var isPckProduct = false
            fixedDishProductsBySn.forEach {
                //同一个组内的菜品采用同一个固定位置编号
                it.hasFixPostion = this.hasFixPostion
                if (it.isOverTimeMore) {
                    isoverTimeMore = true
                }
                if (it.isTakeOut) {
                    isTakeOut = true
                }

                if (it.isOverTime) {
                    isOverTime = true
                }
                if (it.isDishWakeUp) {
                    isDishWakeUp = true
                }
                if (it.isDishHurried) {
                    isDishHurried = true
                }
                if (it.isAddDish) {
                    isAddDish = true
                }
                if (it.isPckProduct) {
                    isPckProduct = true
                }
                // Any takeout member also turns isPckProduct on.
                if (it.isTakeOut) {
                    isPckProduct = true
                }
                sameDishSet!!.add(it)
            }
            // dishHasHurried is "1" if any member is hurried, else "0". It is overridden with "4"
            // further down when any member is woken up.
            dishHasHurried = if (isDishHurried) "1" else "0"
            this.isOverTime = isOverTime
            // Memo and spec come from the first member unless the config ignores them. A null memo
            // or null specTxt becomes "".
            if (dishUiConfig == null || !dishUiConfig.isConsolidatedDishInorgeRemark) {
                dishCashierMemo = fixedDishProductsBySn.firstOrNull()?.dishCashierMemo ?: ""
            }
            if (dishUiConfig == null || !dishUiConfig.isConsolidatedDishInorgeFeeding) {
                specTxt = if (firstFixedDish!!.specTxt != null) firstFixedDish!!.specTxt else ""
            }
            this.isOverTimeMore = isoverTimeMore
            consolidateKey = coKey
            this.isAddDish = isAddDish
            dishHasHurried = if (isDishWakeUp) "4" else dishHasHurried
            this.isTakeOut = isTakeOut
            this.isPckProduct = isPckProduct
            // Counts are recomputed from zero as sums over sameDishSet. Example: members with
            // goodsNumber 2.0 (a cell order) and 3.0 give goodsNumber 5.0, outNumber 2.0 and
            // selfNumber 3.0.
            if (isConsolidatedDish) {
                val stringBuilder = StringBuilder()
                var outNumber = 0.0
                var selfNumber = 0.0
                goodsNumber = 0.0
                dishCompleteCount = 0.0
                dishPeiCount = 0.0
                dishWaitMakeCount = 0.0
                dishStartCount = 0.0
                dishWaitTranferCount = 0.0
                if (!sameDishSet.isNullOrEmpty()) {
                    val subTmOrderNm = HashSet<String>()

                    sameDishSet.forEach { dishProduct ->
                        //避免打印相同订单号id
                        if (!isTangAndWaiCons) {
                            //非合并内外带
                            if (subTmOrderNm.add(dishProduct.tmOrderNm)) {
                                // HashSet.add returns false for a repeat, so each tmOrderNm
                                // appears once, comma-separated in member order.
                                if (TextUtils.isEmpty(stringBuilder.toString())) {
                                    stringBuilder.append(dishProduct.tmOrderNm)
                                } else {
                                    stringBuilder.append(",").append(dishProduct.tmOrderNm)
                                }
                            }
                        }
                        if (dishProduct!!.isCellOrder) {
                            outNumber += dishProduct.goodsNumber
                        } else {
                            selfNumber += (dishProduct.goodsNumber)
                        }

                        this.dishPeiCount = this.dishPeiCount + dishProduct.dishPeiCount
                        this.dishWaitMakeCount =
                            this.dishWaitMakeCount + dishProduct.dishWaitMakeCount
                        this.dishStartCount = this.dishStartCount + dishProduct.dishStartCount
                        this.dishWaitTranferCount =
                            this.dishWaitTranferCount + dishProduct.dishWaitTranferCount
                        this.goodsNumber = this.goodsNumber + dishProduct.goodsNumber
                        this.dishCompleteCount =
                            this.dishCompleteCount + dishProduct.dishCompleteCount
                    }
                    // When isTangAndWaiCons is true, order numbers are skipped. tmOrderNm instead
                    // becomes two labelled lines holding selfNumber and outNumber.
                    if (isTangAndWaiCons) {
                        stringBuilder.append(I18nUtils.getString(R.string.tang_shi_b))
                            .append(selfNumber)
                            .append("\n")
                            .append(I18nUtils.getString(R.string.wai_mai_b))
                            .append(outNumber)
                    }
                    this.tmOrderNm = stringBuilder.toString()
                }
            }
            return this
        }
        return firstFixedDish
    }

    private fun dpToPx(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp, context.getResources().getDisplayMetrics()
        ).toInt()
    }


    /**
     * Decodes the bitmap resource and sizes the drawable to R.dimen.dp11 in both directions, so
     * every tag icon has the same square size whatever the source bitmap.
     */
    fun newImageSpanInstance(context: Context, resId: Int): ImageSpan {
        val bitmap = BitmapFactory.decodeResource(context.getResources(), resId)
        val drawable: Drawable = BitmapDrawable(context.getResources(), bitmap)
        drawable.setBounds(
            0, 0, context.getResources().getDimension(R.dimen.dp11).toInt(),
            context.getResources().getDimension(R.dimen.dp11).toInt()
        )

        return ImageSpan(drawable)
    }


    /**
     * 获取订单中菜品分区显示数据
     */
    @JvmOverloads
    fun KDSOrderModel.handleProductDataForListView(
        mSenceType: String,
        isNeedTimeItem: Boolean = false,
        huaInfocallBack: ((Double, Double) -> Unit)? = null
    ): MutableList<KDSOrderProductModel> {
        // Builds one order's dish list for a scene. The scene's pending lists go to
        // needHandleList, sorted by goodsSn for "00" to "03", and later-stage lists go to
        // finishList. Both are linked sets, so the goodsSn order survives, and the same dish
        // object found in two source lists is kept once.
        val needHandleList = mutableSetOf<KDSOrderProductModel>()
        val finishList = mutableSetOf<KDSOrderProductModel>()
        when (mSenceType) {
            "00" -> {
                val waitStartProductList =
                    handleDishSortByGoodsSn(waitStartList)
                needHandleList.addAll(waitStartProductList)
                finishList.addAll(waitPeiDishList)
                finishList.addAll(waitMakeDishList)
                finishList.addAll(waitTranferDishList)
                finishList.addAll(finshDishList)
            }
            "01" -> {
                val waitPeiProductList = handleDishSortByGoodsSn(waitPeiDishList)
                needHandleList.addAll(waitPeiProductList)
                finishList.addAll(waitMakeDishList)
                finishList.addAll(waitTranferDishList)
                finishList.addAll(finshDishList)
            }
            "02" -> {
                val waitMakeProductList = handleDishSortByGoodsSn(waitMakeDishList)
                needHandleList.addAll(waitMakeProductList)
                finishList.addAll(waitTranferDishList)
                finishList.addAll(finshDishList)
            }
            "03" -> {
                val waitTranferProductList =
                    handleDishSortByGoodsSn(waitTranferDishList)
                needHandleList.addAll(waitTranferProductList)
                finishList.addAll(finshDishList)
            }
            "11" -> {
                // In "11", "12" and any other scene nothing is treated as finished, so the second
                // pass below sees only deleted dishes. These scenes are not re-sorted by goodsSn.
                needHandleList.addAll(waitMakeDishList)
                needHandleList.addAll(waitTranferDishList)
                needHandleList.addAll(finshDishList)
            }
            "12" -> {
                needHandleList.addAll(waitTranferDishList)
                needHandleList.addAll(finshDishList)
            }
            else -> needHandleList.addAll(finshDishList)
        }

        val sortList = mutableListOf<KDSOrderProductModel>()
        // Without header rows the result holds only the pending dishes, in order. Finished and
        // deleted dishes are left out, clickItemAction is not changed and the callback is never
        // invoked.
        if (isNeedTimeItem) {
            val timeToDishMap =
                mutableMapOf<String, MutableList<KDSOrderProductModel>?>()   //下单时间与菜品集合的映射
            var clickHuaCount = 0.0
            var currentHuaCount = 0.0
            // First pass: pending dishes are grouped, marked with action 1 and removed from
            // finishList.
            val huaInfo1 = handleProductForListView(
                needHandleList,
                finishList,
                sortList,
                timeToDishMap,
                mSenceType
            )
            clickHuaCount = clickHuaCount.plus(huaInfo1.first)
            currentHuaCount = currentHuaCount.plus(huaInfo1.second)

            // Deleted dishes are added after the first pass, so they are grouped with the finished
            // dishes and marked with action 2.
            finishList.addAll(deleteDishList)

            // The second pass shares timeToDishMap and sortList. Finished dishes whose showTime is
            // already in use join that group's label instead of opening a new one.
            val handleProductForListView =
                handleProductForListView(finishList, null, sortList, timeToDishMap, mSenceType)
            clickHuaCount = clickHuaCount.plus(handleProductForListView.first)
            currentHuaCount = currentHuaCount.plus(handleProductForListView.second)
            // The callback receives the sums of both passes.
            if (huaInfocallBack != null) {
                huaInfocallBack.invoke(clickHuaCount, currentHuaCount)
            }
        } else {
            sortList.addAll(needHandleList)
        }
        return sortList
    }
}
