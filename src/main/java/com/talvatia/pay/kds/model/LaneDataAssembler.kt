/*
 * Splits kitchen-display dish items into lanes and turns each lane's items into UI models plus a
 * content signature. assemble offers the still-unclaimed items to each lane in order, so a dish
 * claimed by an earlier lane is never offered to later ones. Each lane's share then goes through
 * handleConsolidatedGoods, which merges or sorts it, and toUiModel. handleConsolidatedGoods groups
 * mergeable dishes by key through handleSameProduct and sends the rest to a non-merged list. Items
 * that no lane accepts appear in no snapshot.
 */
package com.talvatia.pay.kds.model

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.setting.LaneModel
import com.talvatia.pay.kds.utils.DataUtil
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.KdsLanguageHelper
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.params.KdsDishInfoParams
import com.talvatia.pay.translate.I18nUtils

/**
 * 分道数据填充器
 */
class LaneDataAssembler(private val context: Context) {

    /**
     * Returns one LaneSnapshot per lane, in the order of laneModels; an empty laneModels gives an
     * empty list.
     */
    fun assemble(
        productList: List<KDSOrderProductModel>,
        laneModels: List<LaneModel>,
        senceType: String,
        uiSettingConfig: DishStateUiConfig?
    ): List<LaneSnapshot> {
        // Maps goods id to goodsSn for fixed-position dishes; a later dish with the same goodsId
        // overwrites the earlier entry. Later code only checks whether the map is empty and
        // whether it holds a goodsId.
        val fixDishMap = mutableMapOf<Long, Long>()
        for (model in productList) {
            if (model.isFixPosition) {
                fixDishMap[model.goodsId] = model.goodsSn
            }
        }
        // True when senceType is in canRestoreInTheSecneList; toUiModel receives it as
        // isCanRestroe.
        val isCantRestore = DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(senceType)
        // Working copy that shrinks as lanes claim items, so lane order decides ownership: if
        // lanes A and B both accept a dish, only A gets it.
        val remainList = productList.toMutableList()
        val snapshots = mutableListOf<LaneSnapshot>()
        val start = System.currentTimeMillis()
        laneModels.forEach { lane ->
            val inLane = mutableListOf<KDSOrderProductModel>()
            // Removing through the iterator keeps the scan valid; calling remainList.remove inside
            // this loop would throw ConcurrentModificationException.
            val iterator = remainList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (lane.canAdd(item)) {
                    inLane.add(item)
                    iterator.remove()
                }
            }
            // The result is either this lane list sorted in place or a new list holding merged
            // items.
            val laneList = handleConsolidatedGoods(inLane, uiSettingConfig, fixDishMap, senceType)
            val laneUis = laneList.map { toUiModel(it, uiSettingConfig, isCantRestore) }
            // Builds the fingerprint from the lane name, item count and each item's key and
            // contentKey in display order; the capacity is only a size hint. For example, lane
            // "Hot" with two items gives "Hotn=2;k1:c1;k2:c2".
            val signature = buildString(laneUis.size * 16 + 16) {
                append(lane.name)
                append("n=")
                append(laneUis.size)
                laneUis.forEach { ui ->
                    append(';')
                    append(ui.key)
                    append(':')
                    append(ui.contentKey)
                }
            }
            snapshots.add(LaneSnapshot(lane, laneUis, signature))
        }
        KLog.i(
            "PerfTrace",
            "LaneDataAssembler.assemble lanes=${laneModels.size} dishes=${productList.size} cost=${System.currentTimeMillis() - start}ms"
        )
        return snapshots
    }

    /**
     * 构建单个lane的UiModel，统一计算标签/备注/说明文案
     */
    private fun toUiModel(
        pm: KDSOrderProductModel,
        uiSettingConfig: DishStateUiConfig?,
        isCanRestroe: Boolean
    ): LaneUiModel {
        // Language settings are applied to pm before any display text is built from it.
        KdsLanguageHelper.applyLanguage(pm)

        // Cell orders get channel text, a space and tmOrderNm, plus the yi_chu_can_2 string when
        // isTakeoutIsOut is set and the scene can restore. Other items use tmOrderNm, or an empty
        // string when it is null.
        val title = if (pm.isCellOrder) {
            buildString {
                append(pm.channelTypeStr)
                append(" ")
                append(pm.tmOrderNm)
                if (pm.isTakeoutIsOut && isCanRestroe) {
                    append(I18nUtils.getString(R.string.yi_chu_can_2))
                }
            }
        } else pm.tmOrderNm ?: ""

        // Without laneStyleUiConfig, the tag, package name and remark all stay null.
        val config = uiSettingConfig?.laneStyleUiConfig
        var tagTxt: SpannableStringBuilder? = null
        var packageName: String? = null
        var remarkTxt: SpannableStringBuilder? = null
        if (config != null) {
            // Tag text uses the lane's configured tags together with the fixed lane remark list.
            tagTxt = with(DataUtil) { pm.getShowDishInfo(KdsDishInfoParams(context, false, true, false).apply {
                tagContentList = config.laneStyleShowTags
                remarkList = DataConstants.DishRemarkType.laneRemarkList
            }) }
            // The package name is shown only when that option is enabled and pm is a package
            // product.
            packageName = if (config.laneStyleShowPkgNameEnble && pm.isPckProduct) pm.packageName else null
            val remarkSb = with(DataUtil) { pm.getShowDishInfo(KdsDishInfoParams(context, false, false, true).apply {
                tagContentList = mutableListOf()
                remarkList = config.laneStyleRemarkContents
                isLaneStyle = true
                isShowSplitType = true
            }) }
            // An empty builder is kept as null, so callers see an empty remark and a missing
            // remark the same way.
            if (remarkSb != null && remarkSb.length != 0) {
                remarkTxt = remarkSb
            }
        }

        return LaneUiModel(
            model = pm,
            key = LaneUiModel.identityOf(pm),
            contentKey = LaneUiModel.contentKeyOf(pm),
            tableText = title,
            tagText = tagTxt,
            pkgText = packageName,
            remarkText = remarkTxt
        )
    }

    /**
     * 处理菜品合并、自定义排序等逻辑
     */
    private fun handleConsolidatedGoods(
        list: MutableList<KDSOrderProductModel>,
        uiSettingConfig: DishStateUiConfig?,
        fixDishMap: Map<Long, Long>,
        senceType: String
    ): MutableList<KDSOrderProductModel> {
        // An empty list is returned as it is, without sorting.
        if (list.isEmpty()) return list

        val isCanRestroe = DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(senceType)
        // Any fixed-position dish in the whole product list, not only in this lane, turns merging
        // on for every lane.
        val routeGoodsHasSn = fixDishMap.isNotEmpty()
        val isSameProductMerge =
            (uiSettingConfig != null && uiSettingConfig.isConsolidatedDishEnble) || routeGoodsHasSn

        // Merging is skipped in restore scenes even when it is enabled; those lists fall through
        // to the finish-time sort below.
        if (isSameProductMerge && !isCanRestroe) {
            val sameProductMap = mutableMapOf<String, MutableSet<KDSOrderProductModel>>()
            val noConList = mutableListOf<KDSOrderProductModel>()
            for (productModel in list) {
                // Each item gets its full display text cached in spannableStringBuilder before it
                // is grouped.
                val params = KdsDishInfoParams(context, false, true, true)
                params.tagContentList = DataConstants.TagType.list
                params.remarkList = DataConstants.DishRemarkType.list
                productModel.spannableStringBuilder = with(DataUtil) { productModel.getShowDishInfo(params) }

                handleSameProduct(productModel, uiSettingConfig, fixDishMap, sameProductMap, noConList)
            }

            val list2 = mutableListOf<KDSOrderProductModel>()
            // A group of one keeps its original item; larger groups are combined into a new
            // KDSOrderProductModel built from the group key, and a null result leaves that group
            // out. Items grouped under an empty key are not added.
            for (entry in sameProductMap) {
                if (TextUtils.isEmpty(entry.key)) continue
                val items = entry.value
                if (items.size == 1) {
                    list2.add(items.first())
                    continue
                }
                val model = with(DataUtil) { KDSOrderProductModel().handleConsolidatedDishInfo(
                    items.toMutableList(),
                    entry.key,
                    uiSettingConfig,
                    false
                ) }
                if (model != null) {
                    list2.add(model)
                }
            }

            // Unmerged items are added to the merged ones, and the combined list is sorted
            // ascending by getSortByNm for the current sortType.
            list2.addAll(noConList)
            list2.sortWith { o1, o2 ->
                val a = o1.getSortByNm(DataManager.getInstance().sortType)
                val b = o2.getSortByNm(DataManager.getInstance().sortType)
                a.compareTo(b)
            }
            return list2
        } else {
            // Newest finish time comes first; a null dishFinishTm counts as 0, so those items go
            // to the end. A comparison that throws counts the pair as equal.
            if (isCanRestroe) {
                // 可还原模式下，按完成时间倒序
                list.sortWith { dish1, dish2 ->
                    try {
                        val cTime1 = dish1.dishFinishTm?.time ?: 0
                        val cTime2 = dish2.dishFinishTm?.time ?: 0
                        cTime2.compareTo(cTime1)
                    } catch (e: Exception) {
                        0
                    }
                }
            } else {
                list.sortWith { o1, o2 ->
                    val a = o1.getSortByNm(DataManager.getInstance().sortType)
                    val b = o2.getSortByNm(DataManager.getInstance().sortType)
                    a.compareTo(b)
                }
            }
            // Returns the same list instance that was passed in, now sorted in place.
            return list
        }
    }

    /**
     * 同款菜合并的具体处理
     */
    private fun handleSameProduct(
        productModel: KDSOrderProductModel,
        uiSettingConfig: DishStateUiConfig?,
        fixDishMap: Map<Long, Long>,
        sameProductMap: MutableMap<String, MutableSet<KDSOrderProductModel>>,
        noConList: MutableList<KDSOrderProductModel>
    ) {
        // A goodsId present in fixDishMap lets the item skip the merge-enabled check and the
        // configured filters below, but not the finished, wait-make or weighed checks.
        val routerHasGoods = fixDishMap[productModel.goodsId] != null
        // Only an explicit false disables merging here. A null config reaches this point only when
        // fixDishMap is non-empty, and it does not take this branch.
        if (!routerHasGoods && uiSettingConfig?.isConsolidatedDishEnble == false) {
            noConList.add(productModel)
            return
        }
        // Finished dishes go into noConList, so they are shown but never merged.
        if (productModel.isFinshStateDish) {
            noConList.add(productModel)
            return
        }
        // Dishes waiting to be made and weighed goods are never merged.
        if (productModel.isDishWaitMake || productModel.isWeighGoods()) {
            noConList.add(productModel)
            return
        }

        // These exclusions apply only to items not in fixDishMap: goods ids found in
        // consolidatedDishNoHasGoods, overtime items when overtime merging is off, and package
        // items when isConsolidatedDishInorgePkg is false.
        var hasFilter = false
        if (!routerHasGoods) {
            if (uiSettingConfig != null && !TextUtils.isEmpty(uiSettingConfig.consolidatedDishNoHasGoods)) {
                if (uiSettingConfig.consolidatedDishNoHasGoods.contains(productModel.goodsId.toString())) {
                    hasFilter = true
                }
            }
            if (uiSettingConfig != null && !uiSettingConfig.isConsolidatedDishHasOverTimeDish &&
                productModel.isOverTime
            ) hasFilter = true
            if (uiSettingConfig?.isConsolidatedDishInorgePkg == false &&
                productModel.isPckProduct
            ) hasFilter = true
        }

        if (hasFilter) {
            noConList.add(productModel)
            return
        }
        // Items with equal consolidated keys share one set, which is created the first time its
        // key is seen.
        val consolidatedKey = with(DataUtil) { productModel.getConsolidatedKey(uiSettingConfig, routerHasGoods) }
        val sameList = sameProductMap[consolidatedKey] ?: mutableSetOf()
        sameList.add(productModel)
        sameProductMap[consolidatedKey] = sameList
    }

    /**
     * 分道计算结果
     * [items] 已填入标签/备注文案的UiModel
     * [fingerprint] 内容签名：包含数量+顺序+每个item的identity/contentKey
     */
    class LaneSnapshot(
        val laneModel: LaneModel,
        val items: List<LaneUiModel>,
        val fingerprint: String
    )
}
