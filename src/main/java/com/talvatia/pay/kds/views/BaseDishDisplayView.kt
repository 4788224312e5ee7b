/*
 * Builds the dish list for a kitchen display screen, merging matching dish items into single
 * entries before they are shown. setSenceType maps a scene code to a WorkType and loads its UI
 * config, and setData records the fixed-position goods; both feed handleConsolidatedGoods, so they
 * should run before it. handleConsolidatedGoods sends each item through handleSameProduct, which
 * either sets the item aside unmerged in noConList or buckets it in sameProductMap under a
 * consolidated key. Buckets of one pass through unchanged, larger buckets are folded into one
 * model, and everything is sorted. Listener callbacks from child views are forwarded to mListener.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.elvishew.xlog.XLog
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.SingleProductAdapter
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.utils.DataUtil
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.params.KdsDishInfoParams
import com.talvatia.pay.translate.I18nUtils

/**
 * Subclasses supply the layout and config hooks. The view implements OperateDishListener itself so
 * it can be handed to children, and each override simply forwards to mListener.
 */
abstract class BaseDishDisplayView @JvmOverloads constructor(
    context: Context,
    var mListener: OperateDishListener,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OperateDishListener {

    open var productAdapter: SingleProductAdapter? = null
    open var productModels = mutableListOf<KDSOrderProductModel>()
    var isQuery = true

    abstract fun configUpate()

    abstract fun updateUiLayout()

    open fun refreshVisibleTimeViews() {}

    abstract fun displayStyle(): String

    /**
     * Rebuilt on every merge pass; it holds the items excluded from merging, which are appended
     * after the merged entries before sorting.
     */
    var noConList = mutableListOf<KDSOrderProductModel>()

    /**
     * The default "00" matches no branch in setSenceType, so it maps to PEI_DISH.
     */
    var mSenceType: String = "00"

    var uiSettingConfig: DishStateUiConfig? = null

    open fun setSenceType(sceneType: String) {
        mSenceType = sceneType
        // "01" and "11" map to PEI_DISH, "02" and "12" to MAKE_DISH, and "03" and "04" to
        // TRANFER_DISH; any other code falls back to PEI_DISH.
        val workType = when (sceneType) {
            "01" -> {
                WorkType.PEI_DISH
            }

            "02" -> {
                WorkType.MAKE_DISH
            }

            "03" -> {
                WorkType.TRANFER_DISH
            }

            "04" -> {
                WorkType.TRANFER_DISH
            }

            "11" -> {
                WorkType.PEI_DISH
            }

            "12" -> {
                WorkType.MAKE_DISH
            }

            else -> WorkType.PEI_DISH
        }
        uiSettingConfig = ConfigSetManager.getUISettingConfig(workType)
        // If productAdapter is still null here, it does not receive this config or scene type from
        // this call.
        productAdapter?.uiSettingConfig = uiSettingConfig
        productAdapter?.setSceneType(sceneType)
    }

    /**
     * Only builds fixDishMap from the items flagged isFixPosition, mapping goodsId to goodsSn; two
     * flagged items with goodsId 7 leave one entry holding the later goodsSn.
     */
    open fun setData(list: List<KDSOrderProductModel>, senceType: String) {

        val map = mutableMapOf<Long, Long>()
        list.forEach { dish ->
            if (dish.isFixPosition) map[dish.goodsId] = dish.goodsSn
        }
        // Replaces the whole map, so fixed goods from an earlier call drop out.
        fixDishMap = map

    }


    override fun notify(model: KDSOrderModel?) {
        mListener.notify(model)
    }


    override fun clickDishNum(view: View?, productModel: KDSOrderProductModel?) {
        mListener.clickDishNum(view, productModel)
    }


    override fun smallCardClick(index: Int, productModel: KDSOrderProductModel) {
        mListener.smallCardClick(index, productModel)
    }


    override fun consolidatedOperate(
        consolidatedProductModel: KDSOrderProductModel, callBack: (isNeedNotify: Boolean, goodsNm: String) -> Unit
    ) {
        mListener.consolidatedOperate(consolidatedProductModel, callBack)
    }


    override fun clickDishDetail(
        index: Int, productModel: KDSOrderProductModel, dishStateUiConfig: DishStateUiConfig?
    ) {
        mListener.clickDishDetail(index, productModel, dishStateUiConfig)
    }


    /**
     * Only the presence of a goodsId is checked in handleSameProduct; the stored goodsSn is not
     * read there.
     */
    var fixDishMap: MutableMap<Long, Long> = mutableMapOf()
    var isHandle = false
    var sameDishList: MutableList<KDSOrderProductModel>? = null
    /**
     * Keyed by the consolidated key. Each value is a set, so an item equal to one already present
     * is not added twice.
     */
    var sameProductMap: MutableMap<String, MutableSet<KDSOrderProductModel>>? = null

    // 所有商品合并
    fun handleConsolidatedGoods(list: MutableList<KDSOrderProductModel>): MutableList<KDSOrderProductModel> {
        // An empty input is returned as the same instance, untouched.
        if (list.isEmpty()) return list;
        val startTime = System.currentTimeMillis();
        // Scenes in canRestoreInTheSecneList never merge, even when fixed-position goods exist.
        var luyinhuancun = DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(mSenceType)
        if ((uiSettingConfig?.isConsolidatedDishEnble == true || fixDishMap.isNotEmpty()) && !luyinhuancun
        ) {
            // The collections are reused across calls, and the merged branch returns sameDishList
            // itself, so the next call clears the list a caller already holds.
            sameDishList?.let {
                it.clear()
            } ?: run {
                sameDishList = mutableListOf()
            }
            sameProductMap?.let {
                it.clear()
            } ?: run {
                sameProductMap = mutableMapOf()
            }
            noConList.clear()
            list.forEach { it ->
                val showDishInfoParams = KdsDishInfoParams(
                    context, false, true, true
                )
                showDishInfoParams.tagContentList = DataConstants.TagType.list
                showDishInfoParams.remarkList = DataConstants.DishRemarkType.list
                // Display text is built for every item before grouping, whether or not the item
                // ends up merged.
                it.spannableStringBuilder = with(DataUtil) { it.getShowDishInfo(showDishInfoParams) }
                handleSameProduct(it)
            }
            if (sameProductMap!!.isNotEmpty()) {

                sameProductMap!!.entries.forEach { goodsm ->
                    val goodsName = goodsm.key
                    val values = goodsm.value;
                    // Items grouped under an empty key are not added to the result.
                    if (!TextUtils.isEmpty(goodsName)) {
                        if (values.size == 1) {
                            KLog.i(I18nUtils.getString(R.string.dan_ge_shang_pin_b_name_b) + goodsName + "   value size ：  " + values.size.toString() + "  时间" + values.first().dishCrtTm + "  ")
                            sameDishList!!.add(values.first())
                        } else {
                            // A bucket of two or more is folded into one new model; if the helper
                            // returns null, that bucket is left out of the result.
                            var dealProuct = with(DataUtil) { KDSOrderProductModel().handleConsolidatedDishInfo(values.toMutableList(),
                                goodsName, uiSettingConfig, false) }
                            dealProuct?.let {
                                sameDishList?.add(it)
                                KLog.i(I18nUtils.getString(R.string.he_pin_de_shang_pin_b_name_b) + goodsName + "   value size ：  " + values + "  时间：" + values.first().dishCrtTm + "  === " + it.dishCrtTm + "  ")
                            }

                        }
                    }
                }
            }
            // One ascending sort by getSortByNm, using the current DataManager sortType,
            // interleaves merged and unmerged items.
            sameDishList?.addAll(noConList)
            sameDishList?.sortWith { o1, o2 ->
                var lSortNo = o1.getSortByNm(DataManager.getInstance().sortType)
                var rSortNo = o2.getSortByNm(DataManager.getInstance().sortType)
                lSortNo.compareTo(rSortNo)
            }

            // Elapsed milliseconds are integer-divided by 1000, so a run under one second logs 0.
            KLog.i(
                I18nUtils.getString(
                    R.string.handleconsolidatedgoods_samedishlist_chu_li_hao_shi_byiss,
                    (System.currentTimeMillis() - startTime) / 1000
                )
            )

            return sameDishList!!
        } else {

            // Restore scenes sort by finish time, newest first; a missing finish time counts as 0,
            // so those items go last. A comparator exception treats the pair as equal.
            if (luyinhuancun) {
                list.sortWith { o1, o2 ->
                    try {
                        val nt1 = o1.getDishFinishTm()?.time ?: 0L
                        val nt2 = o2.getDishFinishTm()?.time ?: 0L
                        nt2.compareTo(nt1)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        XLog.i(" 排序报错 ：  " + e)
                        0
                    }
                }
            } else {
                list.sortWith { o1, o2 ->
                    var lSortNo = o1.getSortByNm(DataManager.getInstance().sortType)
                    var rSortNo = o2.getSortByNm(DataManager.getInstance().sortType)
                    lSortNo.compareTo(rSortNo)
                }
            }

            // The input list is sorted in place, but a copy is returned, unlike the merged branch.
            return list.toMutableList()
        }
    }


    /**
     * Checks run in order: config disallowing merges (fixed items exempt), finished, waiting or
     * weighed, then, for non-fixed items only, the excluded-goods list, overtime and package
     * items. Any item that passes is bucketed.
     */
    private fun handleSameProduct(it: KDSOrderProductModel) {
        var isFixFlag = fixDishMap[it.goodsId] != null
        // With a null config this gate and the later config-guarded checks are skipped, so
        // non-fixed items still reach grouping.
        uiSettingConfig?.let { config ->
            if (!isFixFlag && !config.isConsolidatedDishEnble) {
                XLog.i(" " + config.type + " 菜品 不合并 isConsolidatedDishEnble: " + uiSettingConfig?.isConsolidatedDishEnble)
                noConList.add(it)
                return
            }
        }
        //已完成不处理不合并
        if (it.isFinshStateDish) {
            // A finished dish goes into noConList, so it is shown but never merged.
            noConList.add(it)
            XLog.i("1.已完成 菜品 " + it.goodsName + "  detialNo:" + it.detailNo + "_" + it.thirdDetailNo + " 不合并  ");
            return
        }
        //等叫、称重菜品不合并
        if (it.isDishWaitMake || it.isWeighGoods()) {
            noConList.add(it)
            XLog.i("3. 等叫/称重菜品 菜品 " + it.goodsName + "  detialNo:" + it.detailNo + "_" + it.thirdDetailNo + "  不合并  ");
            return
        }
        if (!isFixFlag) {
            // The excluded-goods setting is matched against the goodsId converted to text.
            if (uiSettingConfig != null && !uiSettingConfig!!.consolidatedDishNoHasGoods.isNullOrEmpty() && uiSettingConfig!!.consolidatedDishNoHasGoods.contains(
                    it.goodsId.toString()
                )
            ) {
                XLog.i("2. 菜品 菜品 " + it.goodsName + "  detialNo:" + it.detailNo + "_" + it.thirdDetailNo + " 不是固定位置菜品 不合并  ");
                noConList.add(it)
                return
            }
            if (uiSettingConfig != null && !uiSettingConfig!!.isConsolidatedDishHasOverTimeDish && it.isOverTime) {// 超时菜品是否合并
                noConList.add(it)
                XLog.i("4. 超时菜品 菜品 " + it.goodsName + "  detialNo:" + it.detailNo + "_" + it.thirdDetailNo + " 不合并  ");
                return
            }
            if (uiSettingConfig != null && !uiSettingConfig!!.isConsolidatedDishInorgePkg && it.isPckProduct) {//套餐商品是否合并
                noConList.add(it)
                XLog.i("5. 套餐子商品菜品 菜品 " + it.goodsName + "  detialNo:" + it.detailNo + "_" + it.thirdDetailNo + " 不合并  ");
                return
            }
        } else {
            XLog.i("6. 固定位置 菜品 " + it.goodsName + "  detialNo:" + it.detailNo + "_" + it.thirdDetailNo + "   ");
        }
        // isFixPos is passed along, so fixed-position items may key differently from ordinary
        // ones.
        var key = with(DataUtil) { it.getConsolidatedKey(uiSettingConfig, isFixPos = isFixFlag) }
        // Get-or-create for the bucket. The write-back is needed only for a newly created set, but
        // it is harmless for an existing one.
        var dishsets = if (sameProductMap!!.containsKey(key)) {
            sameProductMap!![key]
        } else {
            mutableSetOf<KDSOrderProductModel>()
        }
        dishsets!!.add(it)
        sameProductMap!![key] = dishsets
    }


}
