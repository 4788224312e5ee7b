/*
 * Shows kitchen-display products as horizontally scrolling columns, one SortDishView per goods
 * type group, with a temporary-dish group placed first. setData copies the incoming list and
 * launches a coroutine: it looks up missing type ids on the IO dispatcher, picks the groups to
 * show, and rebuilds the columns only when the group sequence changed. It then merges and buckets
 * products per group under a mutex on the Default dispatcher, and hands each bucket to its column
 * on the main thread. Columns outside the visible scroll range get their data without a refresh
 * and are marked dirty. The scroll listener set in updateUiLayout refreshes them later through
 * flushDirtyViews, using the buckets cached by setData.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.DeviceLogUtils
import com.talvatia.pay.kds.KDSDataContstants.BingdingType
import com.talvatia.pay.kds.KDSDataContstants.DishTemplateType
import com.talvatia.pay.kds.KDSDataContstants.DishViewStyle
import com.talvatia.pay.kds.KDSGoodTypeModel
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.ViewMoreSortBinding
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.BaseSetInfoConfig
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.StringHelp
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.translate.I18nUtils

import java.util.LinkedList
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Implements OperateDishListener itself so that each SortDishView reports back here. Most
 * callbacks pass straight through to mListener, but smallCardClick is handled locally.
 */
class MoreSortView @JvmOverloads constructor(context: Context, mListener: OperateDishListener, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseDishDisplayView(context, mListener, attrs, defStyleAttr), OperateDishListener {
    /**
     * Columns in the same order as they were added to containerLl, so a list index is also the
     * column's horizontal slot used by the visible-range and hidden-count arithmetic.
     */
    private var sortViewList: LinkedList<SortDishView> = LinkedList()
    /**
     * Index of the first column at the left edge, computed as scrollX / sortWidth in the scroll
     * listener. Columns before it count toward the left hidden-product badge.
     */
    private var leftShowPosition = 0
    /**
     * Columns after this index count toward the right hidden-product badge.
     */
    private var rightShowPosition = 0
    private var binding: ViewMoreSortBinding? = null
    /**
     * Plain accessors for the view state fields. Replacing sortViewList or sortWidth from outside
     * changes what setData, the scroll math and the page buttons work on.
     */
    fun getBinding(): ViewMoreSortBinding? = binding
    fun setBinding(binding: ViewMoreSortBinding?) { this.binding = binding }
    fun getSortViewList(): LinkedList<SortDishView> = sortViewList
    fun setSortViewList(sortViewList: LinkedList<SortDishView>) { this.sortViewList = sortViewList }
    private var sortWidth = 0
    fun getSortWidth(): Int = sortWidth
    fun setSortWidth(sortWidth: Int) { this.sortWidth = sortWidth }
    fun getLeftShowPosition(): Int = leftShowPosition
    fun setLeftShowPosition(leftShowPosition: Int) { this.leftShowPosition = leftShowPosition }
    fun getRightShowPosition(): Int = rightShowPosition
    fun setRightShowPosition(rightShowPosition: Int) { this.rightShowPosition = rightShowPosition }
    fun getHasUpdateRightView(): Boolean = hasUpdateRightView
    fun setHasUpdateRightView(hasUpdateRightView: Boolean) { this.hasUpdateRightView = hasUpdateRightView }

    /**
     * Reset to false at the start of every setData.
     */
    private var hasUpdateRightView = false

    /**
     * The running setData coroutine. It is cancelled whenever new data arrives, so only the latest
     * list reaches the columns.
     */
    private var processDataJob: Job? = null

    // 标记需要（重新）筛选/刷新的分组 tag，滚动可见时补偿刷新，避免每次 setData 同步更新所有分组造成主线程卡顿
    private val dirtySortTags: MutableSet<String> = mutableSetOf()

    // 缓存上一次 setData 处理好的合并结果与分组映射，供滚动补偿复用（避免重复做合并计算）
    private var cachedMergedAll: MutableList<KDSOrderProductModel> = mutableListOf()

    private var cachedGoodsTypeCache: Map<Long, String?> = emptyMap()

    /**
     * Group tag (the type id as text) mapped to its products from the last finished setData.
     * flushDirtyViews reads it for columns that scroll into view.
     */
    private var cachedGroupedMap: Map<String, List<KDSOrderProductModel>> = emptyMap()

    // 串行化 setData 中合并商品与按分组归类的计算
    private val processMutex = Mutex()

    /**
     * Inflates the layout with this view as its parent, then wires the page buttons. configUpate
     * runs with an empty product list, so the view starts in its empty state with the page buttons
     * and count badges hidden.
     */
    init {

        binding = ViewMoreSortBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.view_more_sort, this)
        )

        binding?.pageLeftFl?.setOnClickListener {
            scrollLeft()
        }

        binding?.pageRightFl?.setOnClickListener {
            scrollRight()
        }

        configUpate()
    }

    /**
     * Runs synchronously up to the launch: it records the scene, cancels the previous job and
     * snapshots the list. Everything after that runs in the coroutine. isHandle stays true until
     * the coroutine ends, whether it completes, fails or is cancelled.
     */
    override fun setData(list: List<KDSOrderProductModel>, senceType: String) {
        // 场景变化时先重置处理标记
        if (mSenceType != senceType) {
            isHandle = false
        }
        mSenceType = senceType
        // Cancels before the new job is started, so two setData coroutines never write the columns
        // at the same time.
        processDataJob?.cancel()
        super.setData(list, senceType)

        val roadInfo = StringBuffer()
        DeviceLogUtils.packageLogStart(roadInfo, "按分组展示")
        DeviceLogUtils.packageLog(roadInfo, "商品数量：${list.size}")
        isHandle = true
        hasUpdateRightView = false
        productModels.clear()
        productModels.addAll(list)
        // A separate copy, so the background steps work on a fixed snapshot even if productModels
        // is cleared and refilled by a later call.
        val safeList = productModels.toMutableList()

        // With no products, the detail card is cleared right away instead of waiting for the
        // coroutine.
        if (safeList.isEmpty() && binding?.smallCardView?.visibility == VISIBLE) {
            binding?.smallCardView?.setDishInfo(null, -1, mSenceType)
        }

        // The job belongs to the hosting activity's lifecycleScope, so it is cancelled along with
        // that scope. The unwrapped context must be an AppCompatActivity, otherwise the cast
        // throws.
        processDataJob = (AppInfoUtils.unwrap(context) as AppCompatActivity).lifecycleScope.launch {
            try {
                val tTotal = System.currentTimeMillis()
                KLog.i("MoreSortView", "MoreSortView [PERF] setData 开始 商品数:${safeList.size}")

                // ① IO 线程：批量查库获取 typeId（只查 typeId 为空的商品）
                val goodsTypeCache = withContext(Dispatchers.IO) {
                    val tDb = System.currentTimeMillis()
                    // Only products with an empty typeId need a database lookup. Products that
                    // already carry a type id are skipped.
                    val needQuery = safeList.filter { TextUtils.isEmpty(it.typeId) }
                    KLog.i("MoreSortView", "MoreSortView [PERF] IO 需查库商品数:${needQuery.size}")
                    // The cache is keyed by goodsId. When several products share a goodsId,
                    // associate keeps the last lookup, and a missing product row stores null.
                    val cache = needQuery.associate {
                        it.goodsId to SqlManager.getInstance().finProductModelByGoodsId(it.goodsId)?.typeId
                    }
                    KLog.i("MoreSortView", "MoreSortView [PERF] IO 查库完成 耗时:${System.currentTimeMillis() - tDb}ms")
                    cache
                }

                // ② IO 线程：获取分类列表（内部有 I/O）
                // ③ Default 线程：筛选可展示的分类（CPU 计算）
                val tSort = System.currentTimeMillis()
                // getSortList reads the database and configuration, so it runs on IO. The filter
                // afterwards is pure computation and runs on Default.
                val allSortList = withContext(Dispatchers.IO) { getSortList(roadInfo) }
                val showList = withContext(Dispatchers.Default) {
                    getCanShowSortList(allSortList, goodsTypeCache, safeList)
                }
                KLog.i("MoreSortView", "MoreSortView [PERF] getCanShowSortList 耗时:${System.currentTimeMillis() - tSort}ms showList:${showList.size} sortViewList:${sortViewList.size}")

                // Rebuilds only when the shown group ids differ from the existing columns in count
                // or in order. For example, ids [-1, 5, 7] against existing columns [-1, 5]
                // trigger a rebuild, but the same ids in the same order reuse the columns.
                val needRebuild = showList.size != sortViewList.size ||
                    showList.zip(sortViewList).any { (show, view) -> show.typeId != view.sort.typeId }
                if (needRebuild) {
                    DeviceLogUtils.packageLogStart(roadInfo, "showList.size : ${showList.size} sortViewList.size : ${sortViewList.size} ")
                    val tConfig = System.currentTimeMillis()
                    // configUpate re-runs its own hide-empty check over the full group list, so it
                    // rebuilds the same set that getCanShowSortList picked. It runs on the main
                    // thread because it adds views.
                    configUpate(allSortList, goodsTypeCache, safeList)
                    KLog.i("MoreSortView", "MoreSortView [PERF] configUpate 耗时:${System.currentTimeMillis() - tConfig}ms")
                }

                val tMerge = System.currentTimeMillis()
                // The tags and group models are captured on the main thread before the switch to
                // Default, so the background block does not walk sortViewList itself.
                val sortPairs = sortViewList.map { Pair(it.sort.typeId.toString(), it.sort) }
                // The mutex lets only one coroutine at a time do the merge and grouping. A
                // cancelled job that is still waiting for the lock gives up there.
                val result = processMutex.withLock {
                    withContext(Dispatchers.Default) {
                        val consolidatedAll = handleConsolidatedGoods(safeList)
                        val created = consolidatedAll.toMutableList()
                        val allSortMap1 = sortPairs
                            .associate { (tag, sortModel) ->
                                val goodsModels = mutableListOf<KDSOrderProductModel>()
                                // Every product is checked against every group on its own, so one
                                // product can land in more than one bucket. A product with type id
                                // text "35" goes into group 35, and temporary goods go into group
                                // -1.
                                created.forEach { productModel ->
                                    val goodsTypeId = if (!TextUtils.isEmpty(productModel.typeId)) productModel.typeId else goodsTypeCache[productModel.goodsId]
                                    if ((goodsTypeId?.contains(sortModel.typeId.toString()) == true) ||
                                        (sortModel.typeId == -1L && productModel.isTempGoods())) {
                                        goodsModels.add(productModel)
                                    }
                                }
                                Pair(tag, goodsModels)
                            }
                        Pair(created, allSortMap1)
                    }
                }
                val mergedAll: MutableList<KDSOrderProductModel> = result.first
                val allSortMap: Map<String, List<KDSOrderProductModel>> = result.second
                KLog.i("MoreSortView", "MoreSortView [PERF] handleConsolidatedGoods 耗时:${System.currentTimeMillis() - tMerge}ms 结果数:${mergedAll.size}")

                // 缓存合并结果，供滚动补偿复用
                cachedMergedAll = mergedAll
                cachedGoodsTypeCache = goodsTypeCache
                cachedGroupedMap = allSortMap
                // The dirty set is rebuilt from scratch for the new data. Tags left from an
                // earlier call are dropped, because every column gets fresh data below.
                dirtySortTags.clear()

                val tScreen = System.currentTimeMillis()
                // 可见区内的分组立即刷新；其余分组只设置数据并标记为脏，滚动到可见时再补偿
                val scrollX = binding?.containerScroll?.scrollX ?: 0
                // Visible range in column slots. For example, with a 1920 px screen, the small
                // card hidden and 2 rows per group, sortWidth is (1920/6 - 10) * 2 = 620. At
                // scrollX 0 the range is slots 0 to 1920/620 = 3.
                val screenWidth = resources.displayMetrics.widthPixels
                val halfScreenUnit = sortWidth
                val visibleStartIdx = if (halfScreenUnit > 0) scrollX / halfScreenUnit else 0
                // If no width is known yet, every column counts as visible and is refreshed at
                // once.
                val visibleEndIdx = if (halfScreenUnit > 0) (scrollX + screenWidth) / halfScreenUnit else sortViewList.size - 1

                for ((idx, sortViewClass) in sortViewList.withIndex()) {
                    sortViewClass.mSenceType = mSenceType
                    // After cancellation, the remaining columns are neither filled nor marked
                    // dirty, but the summary log line still runs.
                    if (isActive) {
                        val isVisible = idx >= visibleStartIdx && idx <= visibleEndIdx
                        val tCls = System.currentTimeMillis()
                        val viewList = allSortMap[sortViewClass.sort.typeId.toString()] ?: mutableListOf()
                        // Each column gets its own copy of its bucket, so a column never shares a
                        // list with cachedGroupedMap.
                        screenData(sortViewClass, viewList.toMutableList(), !isVisible)
                        if (isVisible) {
                            KLog.i("MoreSortView", "MoreSortView [PERF] screenData [${sortViewClass.sort.typeName}] 耗时:${System.currentTimeMillis() - tCls}ms")
                        } else {
                            // 不可见分组：标记为脏，滚动到可见时再补偿
                            dirtySortTags.add(sortViewClass.sort.typeId.toString())
                        }
                    }
                    DeviceLogUtils.packageLogStart(roadInfo, "分组：${sortViewClass.sort.typeName} 商品数：${sortViewClass.mDishList?.size ?: 0} ")
                }
                KLog.i("MoreSortView", "MoreSortView [PERF] 可见分组 screenData 耗时:${System.currentTimeMillis() - tScreen}ms 可见:${visibleStartIdx}~${visibleEndIdx} 延迟:${dirtySortTags.size}个")
                DeviceLogUtils.packageLogEnd(roadInfo, "结束")

                // Integer division binds first, so with 2 rows per group this is leftShowPosition
                // + 3, and with 4 rows it is leftShowPosition + 1.
                rightShowPosition = leftShowPosition + 6 / uiSettingConfig?.dishUiConfig?.getSortRowCount()!!
                handleHideProductCount()
                KLog.i("MoreSortView", "MoreSortView [PERF] setData 总耗时:${System.currentTimeMillis() - tTotal}ms")
            } catch (e: Exception) {
                // Cancellation by a newer setData or by the lifecycle is expected and is not
                // logged. Other failures are logged, and the columns keep whatever they held
                // before.
                if (e !is CancellationException) {
                    e.printStackTrace()
                    XLog.e("MoreSortView setData Exception: ${e.message}")
                }
            } finally {
                isHandle = false
            }
        }

    }



    /**
     * Hands the products to a column. When the column is refreshed and the detail card is showing
     * with a selection, it also moves the selection to the matching product and updates the card.
     */
    private fun screenData(sortDishView: SortDishView, productDatas: MutableList<KDSOrderProductModel>, skipNotify: Boolean = false) {
        KLog.i("MoreSortView", "分类   " + sortDishView.sort)

        // skipNotify=true：不可见分组只设置数据，跳过通知
        sortDishView.setData(productDatas, skipNotify)
        // 跳过通知时也不刷新右侧小卡片的选中态

        if (!skipNotify && binding?.smallCardView?.visibility == VISIBLE && sortDishView.mAdapter != null && sortDishView.mAdapter?.selectGoodsKey?.isNotEmpty() == true) {
            binding?.smallCardView?.mDishStateUiConfig = uiSettingConfig
            var selectIndex = 0
            var selectDish: KDSOrderProductModel? = sortDishView.mAdapter?.selectGoodsKey.let {
                if (productDatas.isEmpty()) {
                    null
                } else {
                    var idx = -1
                    if (!TextUtils.isEmpty(it)) {
                        // Finds the first product whose uuid, or whose consolidateKey for a
                        // consolidated dish, appears in the stored selection key.
                        idx = productDatas.indexOfFirst {
                            sortDishView.mAdapter?.selectGoodsKey.orEmpty().contains(it.uuid) ||
                                    (it.isConsolidatedDish && sortDishView.mAdapter?.selectGoodsKey.orEmpty().contains(it.consolidateKey))
                        }
                    }
                    // If nothing matches, the selection falls back to the first product. The key
                    // is then rewritten to that product's uuid, so a consolidated match ends up
                    // stored by uuid.
                    selectIndex = idx.takeIf { it >= 0 } ?: 0
                    val dishModel: KDSOrderProductModel = productDatas[selectIndex]

                    sortDishView.mAdapter?.selectGoodsKey = dishModel.uuid
                    sortDishView.rw?.smoothScrollToPosition(selectIndex)
                    dishModel
                }
            }
            // An empty bucket clears the selection. The card is then given null with selectIndex
            // still 0.
            if (selectDish == null) {
                sortDishView.mAdapter?.selectGoodsKey = ""
            }
            binding?.smallCardView?.setDishInfo(selectDish, selectIndex, mSenceType, sortDishView.mAdapter)
        }

    }

    /**
     * Rebuilds with an empty product list, which always ends in the empty state, because
     * configUpate returns before adding columns when there are no products.
     */
    override fun configUpate() {
        configUpate(getSortList(null), emptyMap(), emptyList())
    }

    /**
     * 复用 IO 线程预查好的 goodsTypeCache，避免重复查 DB。
     */
    private fun configUpate(
        allSortList: MutableList<KDSGoodTypeModel>,
        goodsTypeCache: Map<Long, String?>,
        safeList: List<KDSOrderProductModel>
    ) {
        // Always removes every column first, so the container and sortViewList hold exactly the
        // groups added in this call.
        XLog.i("MoreSortView configUpate...")
        binding?.containerLl?.removeAllViews()
        sortViewList.clear()

        // With no products, the empty placeholder replaces the columns and all paging controls are
        // hidden.
        if (safeList.isEmpty()) {
            binding?.emptyLl?.visibility = VISIBLE
            binding?.pageRightFl?.visibility = GONE
            binding?.pageLeftFl?.visibility = GONE
            binding?.rightCountTv?.visibility = GONE
            binding?.leftCountTv?.visibility = GONE
            return
        }
        binding?.emptyLl?.visibility = GONE
        val canShowSortList = allSortList

        XLog.i("MoreSortView configUpate allList ==== $canShowSortList")

        for (goodclass in canShowSortList) {
            var isBelongTypeGood = true
            // A missing row-count setting skips the group entirely, so no column is built for it.
            val sortRowCount = uiSettingConfig?.dishUiConfig?.getSortRowCount() ?: continue
            // When hide-empty is on, a group is kept only if at least one product matches it,
            // using the same rule as the grouping in setData.
            if (uiSettingConfig?.dishUiConfig?.hideEmptySort == true && safeList.isNotEmpty()) {
                isBelongTypeGood = false
                safeList.forEach { productModel ->
                    val baseInfoTypeId = if (!TextUtils.isEmpty(productModel.typeId)) productModel.typeId else goodsTypeCache[productModel.goodsId]
                    isBelongTypeGood = isBelongTypeGood || ((baseInfoTypeId?.contains(goodclass.typeId.toString()) == true) || (goodclass.typeId == -1L && productModel.isTempGoods()))
                }
            }

            if (isBelongTypeGood) {
                XLog.i("MoreSortView configUpate canAdd ==== $goodclass")
                val sortDishView = SortDishView(context, goodclass, sortRowCount, this)
                sortDishView.mSenceType = mSenceType
                sortDishView.isQuery = isQuery
                sortDishView.uiSettingConfig = uiSettingConfig
                sortDishView.tag = "${goodclass.typeId}"
                // Column width is one sixth of the screen minus 10 px, or one ninth when the
                // detail card takes space. sortWidth is then that width times the row count, and
                // the last group added sets it.
                var itemWdith = resources.displayMetrics.widthPixels / 6 - 10
                if (binding?.smallCardView?.visibility == VISIBLE) {
                    itemWdith = resources.displayMetrics.widthPixels / 9
                }
                sortWidth = itemWdith * sortRowCount
                val viewLayoutParams = LinearLayout.LayoutParams(sortWidth, LinearLayout.LayoutParams.MATCH_PARENT)
                binding?.containerLl?.addView(sortDishView, viewLayoutParams)
                sortViewList.add(sortDishView)
            }
        }

        // Paging buttons appear only when the total row slots exceed six. For example, 4 groups
        // with 2 rows give 8 and show the buttons, while 3 groups with 2 rows give 6 and hide
        // them.
        if (sortViewList.size * (uiSettingConfig?.dishUiConfig?.getSortRowCount() ?: 1) > 6) {
            binding?.pageLeftFl?.visibility = VISIBLE
            binding?.pageRightFl?.visibility = VISIBLE
        } else {
            binding?.pageLeftFl?.visibility = GONE
            binding?.pageRightFl?.visibility = GONE
            binding?.rightCountTv?.visibility = GONE
            binding?.leftCountTv?.visibility = GONE
        }

        XLog.i("  sortViewList size:   ${sortViewList.size}  containerLl childViews : ${binding?.containerLl?.childCount} ")
    }

    /**
     * Loads all goods types, keeps only the bound ones when binding is by product type and a bound
     * list exists, and always puts a temporary-dish group with typeId -1 first.
     */
    private fun getSortList(roadInfo: StringBuffer?): MutableList<KDSGoodTypeModel> {
        var list = SqlManager.getInstance().loadGoodsTypeList(false)
        val kdsBindGoodsTypes: MutableList<String> = ConfigSetManager.kdsBindGoodsTypes
        val baseSettingInfoConfig: BaseSetInfoConfig? = ConfigSetManager.getBaseSettingInfoConfig()
        val isKdsBandType: Boolean = baseSettingInfoConfig?.bindType.equals(BingdingType.PRODUCT_TYPE_BINDING)
        if (isKdsBandType && kdsBindGoodsTypes.isNotEmpty()) {
            list = list.filter {
                ConfigSetManager.kdsBindGoodsTypes.contains(it.typeId.toString())
            }.toMutableList()
        }
        val tempType = KDSGoodTypeModel()
        tempType.typeId = -1
        tempType.typeName = I18nUtils.getString(R.string.cart_temp_dish)
        val sortList = mutableListOf(tempType)
        DeviceLogUtils.packageLog(roadInfo, "缓存的分组：$list")
        sortList.addAll(list)
        return sortList
    }

    /**
     * 纯 CPU 计算的 sortDishView 筛选逻辑，可在任意线程执行。
     */

    private fun getCanShowSortList(
        allSortList: MutableList<KDSGoodTypeModel>,
        goodsTypeCache: Map<Long, String?>,
        safeList: List<KDSOrderProductModel>
    ): MutableList<KDSGoodTypeModel> {
        // Without hide-empty, or with no products, every group is returned. Otherwise a group
        // needs at least one product matching by type id text or by the temporary-goods rule.
        val canShowSortList = mutableListOf<KDSGoodTypeModel>()
        for (goodclass in allSortList) {
            var isBelongTypeGood = false
            if (uiSettingConfig?.dishUiConfig?.hideEmptySort == true && safeList.isNotEmpty()) {
                safeList.forEach { productModel ->
                    val baseInfoTypeId = if (!TextUtils.isEmpty(productModel.typeId)) productModel.typeId else goodsTypeCache[productModel.goodsId]
                    isBelongTypeGood = isBelongTypeGood || ((baseInfoTypeId?.contains(goodclass.typeId.toString()) == true) || 
                    (goodclass.typeId == -1L && productModel.isTempGoods()))
                }
                if (isBelongTypeGood) {
                    canShowSortList.add(goodclass)
                }
            } else {
                canShowSortList.add(goodclass)
            }
        }
        return canShowSortList
    }

    /**
     * Picks the card type and detail-card visibility from the scene and the template settings.
     * Scenes in canRestoreInTheSecneList always hide the detail card. It also installs the scroll
     * listener that keeps the hidden-count badges and the deferred column refreshes in step with
     * scrolling.
     */
    override fun updateUiLayout() {

        if (DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(mSenceType)) {
            binding?.smallCardView?.visibility = GONE
            productAdapter?.setCardType(2L)
        } else if (uiSettingConfig?.dishUiConfig != null) {
            if (uiSettingConfig?.dishUiConfig?.standardStyleCardType == DishTemplateType.SMALL) {
                binding?.smallCardView?.visibility = VISIBLE
                productAdapter?.setCardType(3L)
            } else {
                if (uiSettingConfig?.dishUiConfig?.standardStyleCardType == DishTemplateType.MID) {
                    productAdapter?.setCardType(2L)
                } else {
                    productAdapter?.setCardType(0L)
                }
                binding?.smallCardView?.visibility = GONE
            }
        }

        binding?.smallCardView?.mSenceType = mSenceType
        binding?.smallCardView?.listener = mListener
        binding?.containerScroll?.let { scrollView ->
            scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                leftShowPosition = scrollX / sortWidth
                rightShowPosition = leftShowPosition + 6 / uiSettingConfig?.dishUiConfig?.getSortRowCount()!!
                handleHideProductCount()
                // 滚动时补偿刷新可见区内未刷新的分组
                flushDirtyViews()
            }
        }

    }


    /**
     * Adds up the product counts of columns before leftShowPosition and after rightShowPosition. A
     * badge is shown only when its sum is above zero.
     */
    private fun handleHideProductCount() {
        var leftGoodsCount = 0.0.toDouble()
        var rightGoodsCount = 0.0.toDouble()
        sortViewList.forEachIndexed { index, sortDishView ->
            if (index < leftShowPosition) {
                leftGoodsCount += sortDishView.getProductCount()
            }
            if (index > rightShowPosition) {
                rightGoodsCount += sortDishView.getProductCount()
            }
        }
        if (leftGoodsCount > 0) {
            binding?.leftCountTv?.visibility = VISIBLE
            binding?.leftCountTv?.text = StringHelp.formatDoubleCount(leftGoodsCount)
        } else {
            binding?.leftCountTv?.visibility = GONE
        }
        if (rightGoodsCount > 0) {
            binding?.rightCountTv?.visibility = VISIBLE
            binding?.rightCountTv?.text = StringHelp.formatDoubleCount(rightGoodsCount)
        } else {
            binding?.rightCountTv?.visibility = GONE
        }
    }

    /**
     * 滚动补偿：在滚动监听中触发，把进入可见区且被标记为脏的分组补做 screenData，
     * 把分组刷新推迟到真正需要展示时。
     */
    private fun flushDirtyViews() {
        // Nothing to flush until setData has marked groups dirty.
        if (dirtySortTags.isEmpty()) return
        val scrollX = binding?.containerScroll?.scrollX ?: 0
        val screenWidth = resources.displayMetrics.widthPixels
        val halfScreenUnit = sortWidth
        val visibleStartIdx = if (halfScreenUnit > 0) scrollX / halfScreenUnit else 0
        val visibleEndIdx = if (halfScreenUnit > 0) (scrollX + screenWidth) / halfScreenUnit else sortViewList.size - 1
        for ((idx, sortViewClass) in sortViewList.withIndex()) {
            if (idx < visibleStartIdx || idx > visibleEndIdx) continue
            val tag = sortViewClass.sort.typeId.toString()
            // 已补偿过的 dirty 项从集合中移除，避免重复刷新
            if (!dirtySortTags.remove(tag)) continue
            sortViewClass.mSenceType = mSenceType
            val viewList = cachedGroupedMap[tag] ?: mutableListOf()
            screenData(sortViewClass, viewList.toMutableList())
        }
    }

    override fun displayStyle(): String = DishViewStyle.NORMAL_SORT_STYLE

    /**
     * Only columns whose list view exists are refreshed.
     */
    override fun refreshVisibleTimeViews() {
        sortViewList.forEach {
            val rw = it.rw ?: return@forEach
            it.mAdapter?.refreshVisibleTimeViews(rw)
        }
    }

    override fun notify(model: KDSOrderModel?) {
        mListener.notify(model)
    }

    override fun clickDishNum(view: View?, productModel: KDSOrderProductModel?) {
        mListener.clickDishNum(view, productModel)
    }

    /**
     * Shows the tapped product in the detail card, using the owning column's adapter when the
     * product carries one. After layout it clears the selection of the first other column that has
     * one, then stops.
     */
    override fun smallCardClick(index: Int, productModel: KDSOrderProductModel) {
        val localObject = productModel.loaclObject
        val curView = if (localObject is SortDishView) {
            localObject
        }else{
            null
        }
        binding?.smallCardView?.mDishStateUiConfig = uiSettingConfig
        binding?.smallCardView?.setDishInfo(productModel, index, mSenceType, curView?.mAdapter)
        curView?.let {
            binding?.smallCardView?.post{
                sortViewList.forEach {
                    if(it.sort.typeId != curView.sort.typeId
                        && !TextUtils.isEmpty(it.mAdapter?.selectGoodsKey)){
                        it.mAdapter?.selectGoodsKey=""
                        it.mAdapter?.notifyDataSetChanged()
                        return@post
                    }
                }
            }
        }
    }
    override fun clickDishDetail(index: Int, productModel: KDSOrderProductModel, dishStateUiConfig: DishStateUiConfig?) {
        mListener.clickDishDetail(index, productModel, dishStateUiConfig)
    }

    /**
     * Passes the result of the outer listener back to the caller unchanged.
     */
    override fun consolidatedOperate(
        consolidatedProductModel: KDSOrderProductModel,
        callBack: (Boolean, String) -> Unit
    ) {
        mListener.consolidatedOperate(consolidatedProductModel){ isSuc, err->
            callBack.invoke(isSuc, err)
        }
    }

    override fun orderCancelOrOperate(params: HuaDishParams) {
        mListener.orderCancelOrOperate(params)
    }


    /**
     * Snaps to the start of the next column. For example, scrollX 700 with sortWidth 620 moves to
     * 1240.
     */
    private fun scrollRight() {

        val offsetX: Int = binding?.containerScroll?.scrollX ?: return
        val offset: Int = sortWidth
        binding?.containerScroll?.scrollTo((offsetX / offset + 1) * offset, 0)
    }

    /**
     * Snaps one column back and never goes below 0. For example, scrollX 700 with sortWidth 620
     * moves to 0, and scrollX 1300 moves to 620.
     */
    private fun scrollLeft() {
        val offsetX: Int = binding?.containerScroll?.scrollX ?: return
        val offset: Int = sortWidth
        val itemLeft = (offsetX / offset) - 1
        binding?.containerScroll?.scrollTo(if (itemLeft < 0) 0 else itemLeft * offset, 0)
    }
}
