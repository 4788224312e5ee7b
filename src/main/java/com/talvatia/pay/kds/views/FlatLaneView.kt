/*
 * Shows kitchen dishes in side-by-side lanes, with one wrapping Flexbox RecyclerView per
 * configured lane and an optional small-card detail panel. setData stores the product list,
 * rebuilds lane rows when the lane count differs, and sends a copy of the list to a single
 * background thread that builds the items for each lane. The result is posted back to the main
 * thread, dropped if a newer request was issued, and applied only to lanes whose fingerprint
 * changed. configUpate, updateUiLayout, and scene or query/config changes clear fingerprints, so
 * the next apply resubmits those lanes. Adapter callbacks are forwarded to the outer listener,
 * except small-card clicks, which are handled here while the detail panel is shown.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talvatia.pay.kds.KDSDataContstants.DishViewStyle
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.LaneFlatAdapter
import com.talvatia.pay.kds.databinding.ViewFlatLaneBinding
import com.talvatia.pay.kds.databinding.ViewFlatLaneRowBinding
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.model.LaneDataAssembler
import com.talvatia.pay.kds.model.LaneUiModel
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.setting.LaneModel
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.saas.constants.DataConstants
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 泳道显示模式：每条泳道一个 RecyclerView（FlexboxLayoutManager），
 * 数据在后台线程组装后回到主线程 submitList。
 */
class FlatLaneView @JvmOverloads constructor(
    context: Context,
    mListener: OperateDishListener,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDishDisplayView(context, mListener, attrs, defStyleAttr), OperateDishListener {

    /**
     * Pairs one lane's configuration with its inflated row views and adapter. rows keeps the order
     * of laneStyleScreens, so snapshot i is applied to rows[i].
     */
    private class LaneRow(
        val laneModel: LaneModel,
        val rowBinding: ViewFlatLaneRowBinding,
        val adapter: LaneFlatAdapter
    ) {
        /**
         * Fingerprint of the snapshot last submitted to this lane. Setting it to null makes the
         * next applySnapshots resubmit even when the assembler returns an identical fingerprint.
         */
        var lastFingerprint: String? = null
    }

    /**
     * Replaced as a whole by rebuildRows and only touched on the main thread.
     */
    private val rows = mutableListOf<LaneRow>()
    private val assembler = LaneDataAssembler(context)
    /**
     * Results are posted here because adapters and views are only changed on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Bumped on every dispatch, and each posted result compares it with its own captured value.
     * For example, two quick setData calls get generations 1 and 2; if result 1 arrives after 2
     * was issued, it is dropped.
     */
    private var assembleGeneration: Long = 0L
    /**
     * Stays null until the first applySnapshots, which only records the values instead of forcing
     * a full refresh.
     */
    private var lastFpIsQuery: Boolean? = null
    private var lastFpUiConfig: DishStateUiConfig? = null
    /**
     * Result of the last updateUiLayout; adapters created in rebuildRows copy it so new lanes
     * match the current card mode.
     */
    private var lastSmallCard: Boolean = false
    /**
     * Null until the first apply, so the first scene is never treated as a scene change.
     */
    private var lastSceneType: String? = null

    /** 所有泳道 RecyclerView 共享同一个 pool。 */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Inflated and attached during construction. It must be declared before the init block,
     * because Kotlin runs initializers in declaration order and configUpate reads binding and
     * rows.
     */
    var binding: ViewFlatLaneBinding? = ViewFlatLaneBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // rows is still empty here, so any non-empty lane configuration is built now; an empty one
        // compares as equal and returns early.
        configUpate()
    }

    override fun setData(list: List<KDSOrderProductModel>, senceType: String) {
        mSenceType = senceType
        super.setData(list, senceType)
        productModels.clear()
        productModels.addAll(list)
        // With no lane configuration, the products are still stored, but nothing is rebuilt or
        // assembled.
        val laneModels = ConfigSetManager.getBaseSettingInfoConfig().laneStyleScreens ?: return
        // 泳道数量变化时先同步重建行，数据再异步组装
        if (rows.size != laneModels.size) {
            // Only a count change rebuilds here. Lanes with the same count but changed fields are
            // rebuilt through configUpate.
            rebuildRows(laneModels)
        }
        dispatchAssemble(laneModels, senceType)
    }

    private fun dispatchAssemble(laneModels: List<LaneModel>, senceType: String) {
        val generation = ++assembleGeneration
        // Copy taken on the main thread so the worker never reads the list that the next setData
        // clears and refills.
        val snapshotProducts = productModels.toMutableList()
        val queryMode = isQuery
        val capturedUiCfg = uiSettingConfig
        // One worker thread, so assemblies run one at a time in submission order.
        ASSEMBLE_EXECUTOR.execute {
            val tStart = System.currentTimeMillis()
            val snapshots = assembler.assemble(snapshotProducts, laneModels, senceType, capturedUiCfg)
            mainHandler.post {
                if (generation != assembleGeneration) return@post
                // uiSettingConfig is compared by reference, so a new config object with equal
                // content still triggers a re-dispatch. The re-dispatch re-reads productModels and
                // takes a new generation.
                if (senceType != mSenceType || queryMode != isQuery || capturedUiCfg !== uiSettingConfig) {
                    // 外部在组装过程中改了场景/配置，重新派发最新一份
                    dispatchAssemble(laneModels, mSenceType)
                    return@post
                }
                applySnapshots(snapshots, snapshotProducts.size, tStart)
            }
        }
    }

    /**
     * srcCount and tStart are only used for the timing log.
     */
    private fun applySnapshots(snapshots: List<LaneDataAssembler.LaneSnapshot>, srcCount: Int, tStart: Long) {
        // isQuery / uiSettingConfig 变化时清指纹并重刷每条泳道
        val fpChanged = lastFpIsQuery != isQuery || lastFpUiConfig !== uiSettingConfig
        if (fpChanged) {
            val wasInitialized = lastFpIsQuery != null
            lastFpIsQuery = isQuery
            lastFpUiConfig = uiSettingConfig
            if (wasInitialized) {
                rows.forEach { row ->
                    row.lastFingerprint = null
                    row.adapter.isQuery = isQuery
                    row.adapter.uiSettingConfig = uiSettingConfig
                    // Skips empty adapters so no change range is sent for zero items.
                    if (row.adapter.itemCount > 0) {
                        row.adapter.notifyItemRangeChanged(0, row.adapter.itemCount)
                    }
                }
            }
        }
        // 场景变化 → 清指纹，强制所有泳道重刷
        val sceneChanged = lastSceneType != null && lastSceneType != mSenceType
        if (sceneChanged) {
            rows.forEach { it.lastFingerprint = null }
        }
        lastSceneType = mSenceType

        val smallMode = binding?.smallCardView?.visibility == View.VISIBLE
        snapshots.forEachIndexed { i, snap ->
            val row = rows.getOrNull(i) ?: return@forEachIndexed
            // Unchanged lanes keep their list and their selection, which avoids rebinding every
            // lane on each data push.
            if (row.lastFingerprint == snap.fingerprint) return@forEachIndexed
            row.lastFingerprint = snap.fingerprint
            row.adapter.setSceneType(mSenceType)
            row.adapter.uiSettingConfig = uiSettingConfig
            row.adapter.isQuery = isQuery
            row.adapter.laneModel = snap.laneModel
            // The same laneModel.row value also sets the lane's width weight in rebuildRows.
            row.adapter.numColumns = snap.laneModel.row
            row.adapter.submitList(snap.items)
            // 小卡模式下重新对齐选中项
            if (smallMode) relocateSelection(row, snap.items)
        }
        KLog.i("PerfTrace", "FlatLaneView.setData dishes=$srcCount lanes=${snapshots.size} cost=${System.currentTimeMillis() - tStart}ms senceType=$mSenceType")
    }

    override fun configUpate() {
        val laneModels = ConfigSetManager.getBaseSettingInfoConfig().laneStyleScreens ?: return
        // 泳道配置未变化 → 跳过重建，仅清 fingerprint 让下一次 setData 强制 submitList
        if (isSameLaneModels(laneModels)) {
            rows.forEach { it.lastFingerprint = null }
            KLog.i("PerfTrace", "FlatLaneView.configUpate 泳道配置未变化，跳过重建 rows=${rows.size}")
            return
        }
        rebuildRows(laneModels)
        // 重新组装数据
        if (productModels.isNotEmpty()) {
            // Re-enters setData. rows.size now equals the lane count, so it does not rebuild again
            // and only dispatches an assembly.
            setData(productModels, mSenceType)
        }
        KLog.i("PerfTrace", "FlatLaneView.configUpate rows=${rows.size}")
    }

    /** 比较新旧 [LaneModel] 列表的关键字段是否一致。任一字段变化视为不同。 */
    private fun isSameLaneModels(laneModels: List<LaneModel>): Boolean {
        // Compared index by index, so reordering the same lanes counts as a change and rebuilds
        // every row.
        if (rows.size != laneModels.size) return false
        for (i in rows.indices) {
            val old = rows[i].laneModel
            val new = laneModels[i]
            if (old.name != new.name) return false
            if (old.row != new.row) return false
            if (old.isLaneStyle != new.isLaneStyle) return false
            if (old.orderTypes != new.orderTypes) return false
            if (old.stallProducts != new.stallProducts) return false
            if (old.bindStallIds != new.bindStallIds) return false
            if (old.bindProductTypes != new.bindProductTypes) return false
            if (old.orderParity != new.orderParity) return false
            if (old.key != new.key) return false
        }
        return true
    }

    private fun rebuildRows(laneModels: List<LaneModel>) {
        // Dropping the rows also discards their adapters and fingerprints, so every new lane
        // receives its first submitList on the next apply.
        binding?.containerLl?.removeAllViews()
        rows.clear()
        // 清除小卡详情
        if (binding?.smallCardView?.visibility == View.VISIBLE) {
            // The detail panel may show a dish from an adapter that is being discarded, so it is
            // reset.
            binding?.smallCardView?.setDishInfo(null, -1, mSenceType)
        }
        laneModels.forEach { laneModel ->
            val rowBinding = ViewFlatLaneRowBinding.inflate(LayoutInflater.from(context))
            rowBinding.laneNameTv.text = laneModel.name

            // The adapter reports to this view, so its clicks pass through the overrides below
            // before reaching mListener.
            val adapter = LaneFlatAdapter(context, this).apply {
                setSceneType(mSenceType)
                uiSettingConfig = this@FlatLaneView.uiSettingConfig
                isQuery = this@FlatLaneView.isQuery
                this.laneModel = laneModel
                isSmallCard = lastSmallCard
            }
            rowBinding.rw.apply {
                layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    alignItems = AlignItems.STRETCH
                }
                this.adapter = adapter
                // 所有泳道共享 pool
                setRecycledViewPool(recycledViewPool)
                setHasFixedSize(true)
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                // 监听宽度变更与布局完成，同步选中小卡
                var lastRwWidth = -1
                // Fires on every layout pass of this lane. lastRwWidth is captured per row, so
                // only a real width change pushes the width to the adapter and rebinds all items.
                // Selection markers are resynced on each pass because re-laid-out holders may be
                // bound to different items.
                addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    if (width > 0 && width != lastRwWidth) {
                        lastRwWidth = width
                        adapter.recyclerViewWidth = width
                        if (adapter.itemCount > 0) {
                            adapter.notifyItemRangeChanged(0, adapter.itemCount)
                        }
                    }
                    syncSelectViews(this, adapter)
                }
            }

            // 按 laneModel.row 作为权重分配宽度
            val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, laneModel.row.toFloat())
            binding?.containerLl?.addView(rowBinding.root, lp)
            rows.add(LaneRow(laneModel, rowBinding, adapter))
        }
    }

    override fun updateUiLayout() {
        val isRestoreScene = DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(mSenceType)
        // Small cards are used only when the card type is "3" and the scene is not in the restore
        // list. A null config means normal cards.
        val wantSmall = !isRestoreScene && uiSettingConfig?.laneStyleUiConfig?.laneStyleCardType == "3"
        val changed = wantSmall != lastSmallCard
        lastSmallCard = wantSmall

        binding?.smallCardView?.visibility = if (wantSmall) View.VISIBLE else View.GONE
        binding?.smallCardView?.mDishStateUiConfig = uiSettingConfig
        binding?.smallCardView?.mSenceType = mSenceType
        binding?.smallCardView?.listener = this

        // 小卡模式下泳道区权重 5，否则 6
        val lp = binding?.containerLl?.layoutParams as? LinearLayout.LayoutParams
        if (lp != null) {
            lp.weight = if (wantSmall) 5f else 6f
            binding?.containerLl?.requestLayout()
        }

        // Set on every call, even when unchanged; only an actual switch forces the full refresh
        // below.
        rows.forEach { it.adapter.isSmallCard = wantSmall }

        if (changed) {
            // 模式切换：清指纹并整列表刷新
            rows.forEach { row ->
                row.lastFingerprint = null
                if (row.adapter.itemCount > 0) {
                    row.adapter.notifyItemRangeChanged(0, row.adapter.itemCount)
                }
            }
        }
    }

    /**
     * 数据更新后重新对齐选中项：
     * - 之前没选中：保持不选中
     * - 新列表为空：清空选中与小卡详情
     * - 找到匹配项：迁移到新位置并刷新小卡
     * - 找不到匹配项：选中第一条
     */
    private fun relocateSelection(row: LaneRow, items: List<LaneUiModel>) {
        val adapter = row.adapter
        val oldKey = adapter.selectGoodsKey
        // An empty key means nothing was selected, so new data leaves the lane unselected.
        if (oldKey.isEmpty()) return

        if (items.isEmpty()) {
            adapter.selectGoodsKey = ""
            adapter.selectProductIndex = -1
            binding?.smallCardView?.setDishInfo(null, -1, mSenceType)
            return
        }

        // 找选中 key 中包含其 uuid（或合并菜 key）的第一条
        val newIndex = items.indexOfFirst { ui ->
            val m = ui.model
            // Matches by substring, so the old key only needs to contain the item's uuid, or its
            // consolidate key for merged dishes. Afterward the key is replaced with the plain
            // uuid.
            oldKey.contains(m.uuid) || (m.isConsolidatedDish && oldKey.contains(m.consolidateKey))
        }
        if (newIndex >= 0) {
            val targetModel = items[newIndex].model
            adapter.selectGoodsKey = targetModel.uuid
            adapter.selectProductIndex = newIndex
            syncSelectViews(row.rowBinding.rw, adapter)
            row.rowBinding.rw.smoothScrollToPosition(newIndex)
            binding?.smallCardView?.setDishInfo(targetModel, newIndex, mSenceType)
        } else {
            // Fallback when the selected dish is no longer present, for example after it was
            // served: the first item of the lane becomes selected.
            adapter.selectGoodsKey = items[0].model.uuid
            adapter.selectProductIndex = 0
            syncSelectViews(row.rowBinding.rw, adapter)
            row.rowBinding.rw.smoothScrollToPosition(0)
            binding?.smallCardView?.setDishInfo(items[0].model, 0, mSenceType)
        }
    }

    /**
     * 根据 adapter.selectGoodsKey 重新设置所有 LaneFlatAdapter.SmallFlatViewHolder.selectView 的可见性
     * 用于：selectGoodsKey 变化时
     */
    private fun syncSelectViews(rv: RecyclerView, adapter: LaneFlatAdapter) {
        // Only SmallFlatViewHolder has a selection marker, and it is used only in small-card mode.
        if (!adapter.isSmallCard) return
        // Only attached children are walked, so holders outside the visible area are not changed
        // here.
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i) ?: continue
            val vh = rv.getChildViewHolder(child) as? LaneFlatAdapter.SmallFlatViewHolder ?: continue
            val model = vh.boundModel ?: continue
            val modelUuid = model.uuid ?: continue
            val selectView = child.findViewById<View>(R.id.selectView) ?: continue
            // INVISIBLE keeps the marker's layout space, so toggling selection does not shift the
            // card contents.
            val targetVisibility = if (modelUuid == adapter.selectGoodsKey) View.VISIBLE else View.INVISIBLE
            if (selectView.visibility != targetVisibility) {
                selectView.visibility = targetVisibility
            }
        }
    }

    override fun displayStyle(): String = DishViewStyle.LANE_STYLE

    /**
     * Refreshes the time texts of visible items only, lane by lane and then in the small-card
     * list.
     */
    override fun refreshVisibleTimeViews() {
        rows.forEach { row ->
            row.adapter.refreshVisibleTimeViews(row.rowBinding.rw)
        }
        // 小卡部分使用 ListView，单独刷
        binding?.smallCardView?.let { small ->
            if (small.visibility == View.VISIBLE) {
                val lv = small.binding?.rw
                if (lv != null) {
                    small.adapter?.refreshVisibleTimeViews(lv)
                }
            }
        }
    }

    /**
     * These overrides pass adapter events unchanged to the outer listener.
     */
    override fun notify(model: KDSOrderModel?) {
        mListener.notify(model)
    }

    override fun clickDishNum(view: View?, productModel: KDSOrderProductModel?) {
        mListener.clickDishNum(view, productModel)
    }

    /**
     * smallCardClick is the only callback handled locally: while the panel is visible it shows the
     * clicked dish and leaves one lane selected.
     */
    override fun smallCardClick(index: Int, productModel: KDSOrderProductModel) {
        // 小卡未显示 → 透传给外层监听；小卡显示 → 本地更新右侧详情
        val smallVisible = binding?.smallCardView?.visibility == View.VISIBLE
        if (!smallVisible) {
            mListener.smallCardClick(index, productModel)
            return
        }
        binding?.smallCardView?.mDishStateUiConfig = uiSettingConfig
        // 找出选中该菜品的泳道
        val matched = rows.firstOrNull { it.adapter.selectGoodsKey == productModel.uuid }
        // 更新右侧小卡
        binding?.smallCardView?.setDishInfo(productModel, index, mSenceType)
        // 清空其他泳道的选中态
        rows.forEach { row ->
            if (row !== matched && row.adapter.selectGoodsKey.isNotEmpty()) {
                row.adapter.clearSelect()
            }
        }
    }

    override fun clickDishDetail(index: Int, productModel: KDSOrderProductModel, dishStateUiConfig: DishStateUiConfig?) {
        mListener.clickDishDetail(index, productModel, dishStateUiConfig)
    }

    override fun orderCancelOrOperate(params: HuaDishParams) {
        mListener.orderCancelOrOperate(params)
    }

    override fun consolidatedOperate(
        consolidatedProductModel: KDSOrderProductModel,
        callBack: (isCancel: Boolean, errorMsg: String) -> Unit
    ) {
        mListener.consolidatedOperate(consolidatedProductModel, callBack)
    }

    /**
     * The executor lives in the companion object, so all FlatLaneView instances share one worker
     * thread. It is a daemon thread, so it does not keep the process alive.
     */
    companion object {
        /** 单线程后台组装泳道数据。 */
        private val ASSEMBLE_EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor { r ->
            Thread(r, "LaneAssemble").apply { isDaemon = true }
        }
    }
}
