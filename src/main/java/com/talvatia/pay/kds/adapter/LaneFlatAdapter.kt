/*
 * Shows LaneUiModel items as big or small dish cards in a Flexbox RecyclerView and turns taps into
 * calls on OperateDishListener. ListAdapter diffs submitted lists by key for identity and by
 * contentKey for content, so a card is bound again only when its contentKey changes or it is
 * refreshed explicitly. Settings such as scene type, card size, column count, width, lane model
 * and UI config are assigned by the caller and read during binding. Small cards share one
 * selection through selectGoodsKey and selectProductIndex. Big cards route taps through
 * bindClicks, which chooses between count input, the detail dialog, aggregate handling and a plain
 * complete-or-cancel request. refreshVisibleTimeViews updates only the time text of the cards on
 * screen.
 */
package com.talvatia.pay.kds.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.baselibrary.util.AppViewUtils
import com.talvatia.pay.kds.KDSDataContstants.BatchHandleDishType
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.ItemLaneFlatBinding
import com.talvatia.pay.kds.databinding.ItemLaneSmallFlatBinding
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.model.LaneUiModel
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.setting.LaneModel
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.saas.constants.DataConstants
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.LinkedList
import android.widget.TextView

/**
 * 按固定 1.4 倍系数设置字体大小（sp）
 */
fun TextView.setMyTextSize(size: Int) {
    // The size is scaled by 1.4 before it is applied as sp, so 10 becomes 14sp.
    this.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, (size * (1.4)).toFloat() )
}

class LaneFlatAdapter(
    private val context: Context,
    private val listener: OperateDishListener
) : ListAdapter<LaneUiModel, LaneFlatAdapter.FlatBaseViewHolder>(DIFF) {

    companion object {
        private const val TYPE_BIG = 0
        private const val TYPE_SMALL = 1

        private val DIFF = object : DiffUtil.ItemCallback<LaneUiModel>() {
            // Any change that contentKey does not reflect produces no rebind when a new list is
            // submitted.
            override fun areItemsTheSame(oldItem: LaneUiModel, newItem: LaneUiModel): Boolean =
                oldItem.key == newItem.key

            override fun areContentsTheSame(oldItem: LaneUiModel, newItem: LaneUiModel): Boolean =
                oldItem.contentKey == newItem.contentKey
        }
    }

    /** 取消（申请取消）列表为 true */
    var isCanRestroe: Boolean = false

    /** 查询模式下高亮匹配的菜品 */
    var isQuery: Boolean = true

    /** 是否小卡片模式 */
    var isSmallCard: Boolean = false

    /** 每行列数 */
    var numColumns: Int = 1

    /** RecyclerView 当前宽度（用于精确列宽计算） */
    var recyclerViewWidth: Int = 0

    /**
     * Copied into the product's loaclObject before a detail dialog opens or a small card binds.
     */
    var laneModel: LaneModel? = null

    //点击显示查看详情 用户个性化设置
    var uiSettingConfig: DishStateUiConfig? = null

    /**
     * Compared with the fixed-background scenes and passed to the count display. Setting it
     * through setSceneType keeps isCanRestroe in step.
     */
    var mSceneType: String = "00"

    /** 小卡片点击后记录选中的key */
    var selectGoodsKey = ""

    /**
     * The adapter position of the selected small card, or -1 when none is selected. Both taps and
     * binds write it.
     */
    var selectProductIndex = -1

    private val spacingPx: Int = (2f * context.resources.displayMetrics.density).toInt()

    fun setSceneType(sceneType: String) {
        mSceneType = sceneType
        // isCanRestroe depends only on the scene, so assigning mSceneType directly would leave it
        // stale.
        isCanRestroe = DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(sceneType)
    }

    /**
     * The type follows the adapter-wide isSmallCard flag rather than the item, so cards that are
     * not bound again keep their old holder type after the flag changes.
     */
    override fun getItemViewType(position: Int): Int = if (isSmallCard) TYPE_SMALL else TYPE_BIG

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlatBaseViewHolder {
        return if (viewType == TYPE_SMALL) {
            val binding = ItemLaneSmallFlatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SmallFlatViewHolder(binding, this)
        } else {
            val binding = ItemLaneFlatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FlatViewHolder(binding, this)
        }
    }

    override fun onBindViewHolder(holder: FlatBaseViewHolder, position: Int) {
        // Layout params are applied before bind, so the content is drawn into a card that already
        // has its final width.
        applyFlexLayoutParams(holder)
        holder.bind(getItem(position))
    }

    /**
     * 清除小卡片的选中状态
     */
    fun clearSelect() {
        // When nothing is selected, the method returns without triggering any redraw.
        if (selectGoodsKey.isEmpty() && selectProductIndex < 0) return
        val lastPos = selectProductIndex
        selectGoodsKey = ""
        selectProductIndex = -1
        // If the stored index is still inside the list, only that card is redrawn. Otherwise, such
        // as a key with index -1 or an index past itemCount, the selected card cannot be located
        // and every card is redrawn.
        if (lastPos >= 0 && lastPos < itemCount) {
            notifyItemChanged(lastPos)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Holds the adapter so holders can read its settings and selection and reach its listener.
     */
    abstract class FlatBaseViewHolder(
        itemView: View,
        val adapter: LaneFlatAdapter
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * 只更新时间文字，避免整条 bind 重绘。
         */
        open fun refreshTimeView() {}

        abstract fun bind(item: LaneUiModel)

    }

    /**
     * Works like the column sizing of LaneDishRecyclerAdapter but always uses wrap-content height.
     * For example, a width of 1080 with 3 columns and 2px spacing gives 360 - 4 = 356, and the 2px
     * margins restore the 360 slot.
     */
    private fun applyFlexLayoutParams(holder: FlatBaseViewHolder) {
        val lp = holder.itemView.layoutParams as? FlexboxLayoutManager.LayoutParams
            ?: FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // 不让 flex 主动 grow
        lp.setFlexGrow(0f)
        lp.setFlexShrink(1f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // 内边距
        holder.itemView.setPadding(spacingPx, spacingPx, spacingPx, spacingPx)

        // 列宽计算：
        //  - 已知宽度时按列数均分，并扣除左右 margin
        //  - 同时设置 margin 做 tile 化分隔
        val width = recyclerViewWidth
        val cols = numColumns
        if (width > 0 && cols > 0) {
            val perItem = (width / cols) - 2 * spacingPx
            lp.width = perItem.coerceAtLeast(1)
            // flexBasisPercent 设为负数，按 width 测量
            lp.setFlexBasisPercent(-1f)
            lp.setMargins(spacingPx, spacingPx, spacingPx, spacingPx)
        } else {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // A share just under 1/n lets n cards fit on one line; for example, 4 columns gives
            // 0.24975.
            lp.setFlexBasisPercent(1f / numColumns * 0.999f)
            lp.setMargins(0, 0, 0, 0)
        }
        holder.itemView.layoutParams = lp
    }

    /**
     * 刷新所有可见 item 的时间文字
     */
    fun refreshVisibleTimeViews(recyclerView: RecyclerView) {
        // Only attached children are visited. Cards off screen get current text at their next
        // bind.
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i) ?: continue
            val vh = recyclerView.getChildViewHolder(child)
            (vh as? FlatBaseViewHolder)?.refreshTimeView()
        }
    }

    // ============ 大单 ViewHolder ============
    class FlatViewHolder(
        val binding: ItemLaneFlatBinding,
        adapter: LaneFlatAdapter
    ) : FlatBaseViewHolder(binding.root,adapter) {

        /** 绑定后保存的 product，供 refreshTimeView 仅更新时间文字避免 UI 重绘 */
        var boundModel: KDSOrderProductModel? = null

        /**
         * Set during bind from the count display result and read by the root click listener in
         * bindClicks.
         */
        var countCanBatch = false

        /**
         * Fixed-position cards are skipped. The text is written only when it differs, to avoid
         * relayout.
         */
        override fun refreshTimeView() {
            val model = boundModel ?: return
            if (model.isFixPosition) return
            val text = model.refreshShowTime(adapter.isCanRestroe)
            if (binding.timeTv.text?.toString() != text) {
                binding.timeTv.text = text
            }
        }

        /**
         * Order matters here: updateTopBg sets the background and first text colors, then the base
         * color, restore-list gray, query highlight and waiting gray are applied in turn, so the
         * last matching step decides each final color.
         */
        override fun bind(item: LaneUiModel) {
            val model = item.model
            boundModel = model
            val topIsDark = updateTopBg(model)

            // 台号
            binding.tableNameTv.text = item.tableText
            // 菜名
            binding.dishNameTv.text = model.displayGoodsName
            // 时间
            binding.timeTv.text = model.showDishCrtTime(adapter.isCanRestroe)
            // 标签
            binding.tagTv.text = item.tagText

            // 标签packageName
            if (item.pkgText != null) {
                binding.pkgNameTv.visibility = View.VISIBLE
                binding.pkgNameTv.text = item.pkgText
            } else {
                binding.pkgNameTv.visibility = View.GONE
            }

            // 数量
            val countTv = binding.countTv
            // The first value of the returned pair says whether the count may open batch input.
            countCanBatch = ProductAdapterDelegate.handleDishCountShow(model,countTv,adapter.mSceneType,topIsDark,enableBatch = adapter.enableCountBatchHandle()).first
            if (countCanBatch) {
                binding.countTv.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    model.localConsolidatedDishOperateShowInputNumDilog = true // 单个菜品批量操作为文本框输入
                    adapter.listener.clickDishNum(binding.countTv, model)
                }
            } else {
                // Clearing clickability keeps a listener left from an earlier bind from responding
                // to touches.
                binding.countTv.isClickable = false
            }

            // White text on a dark background and color_c12 otherwise, applied to the table name,
            // dish name and time.
            var dishAndTimeBottomColor = if (topIsDark) {
                ContextCompat.getColor(adapter.context, R.color.white)
            } else {
                ContextCompat.getColor(adapter.context, R.color.color_c12)
            }

            binding.tableNameTv.setTextColor(dishAndTimeBottomColor)

            binding.dishNameTv.setTextColor(dishAndTimeBottomColor)
            binding.timeTv.setTextColor(dishAndTimeBottomColor)

            binding.detailTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.color_c12))

            // Paint flags are replaced rather than combined, so the else branch also removes the
            // strike-through from the dish name and info when a holder is reused.
            if (adapter.isCanRestroe) {
                binding.dishNameTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.dishNameTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.gray_60))

                binding.dishInfoTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.dishInfoTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.gray_60))

                binding.countTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.countTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.gray_60))

            } else {
                binding.dishNameTv.paint.flags = Paint.ANTI_ALIAS_FLAG
                binding.dishInfoTv.paint.flags = Paint.ANTI_ALIAS_FLAG
            }

            // 备注或加料
            binding.dishNameTv.setLines(Int.MAX_VALUE)
            // Together with setMinLines(1), this lets the text grow to any number of lines while
            // keeping at least one.
            binding.dishInfoTv.setLines(Int.MAX_VALUE)
            binding.dishNameTv.setMinLines(1)
            binding.dishInfoTv.setMinLines(1)

            if (item.remarkText != null) {
                binding.dishInfoTv.visibility = View.VISIBLE
                binding.dishInfoTv.text = item.remarkText
            } else {
                binding.dishInfoTv.visibility = View.GONE
            }
            // Font sizes come from the lane style config, each scaled by 1.4 through
            // setMyTextSize.
            adapter.uiSettingConfig?.let {
                if (it.laneStyleUiConfig != null) {
                    it.laneStyleUiConfig?.let { it1 ->
                        binding.tableNameTv.setMyTextSize(it1.laneStyleTitleFontSize)
                        binding.dishNameTv.setMyTextSize(it1.laneStyleDishNameFontSize)
                        binding.dishInfoTv.setMyTextSize(it1.laneStyleRemarkFontSize)
                        binding.pkgNameTv.setMyTextSize(it1.laneStylePkgNameFontSize)
                        binding.timeTv.setMyTextSize(it1.laneStyleBottomFontSize)
                        binding.countTv.setMyTextSize(it1.laneStyleBottomFontSize)

                        if (topIsDark) {
                            binding.dishInfoTv.setTextColor(Color.WHITE)
                        } else {
                            // BLACK and RED are used as color ints as they are. Any other value is
                            // treated as a color resource id and resolved through the context.
                            if (it1.laneStyleRemarkFontColor == Color.BLACK || it1.laneStyleRemarkFontColor == Color.RED) {
                                binding.dishInfoTv.setTextColor(
                                    it1.laneStyleRemarkFontColor)
                            } else {
                                binding.dishInfoTv.setTextColor(
                                    ContextCompat.getColor(adapter.context, it1.laneStyleRemarkFontColor))
                            }
                        }
                    }
                }

            }

            // The detail link shows when the remark is over 10 characters, so an 11-character
            // remark shows it and a 10-character one does not, or when the dish is consolidated. A
            // null remark counts as length 0.
            binding.detailTv.visibility = if (item.remarkText?.length ?: 0 > 10 || model.isConsolidatedDish) View.VISIBLE else View.GONE //备注超过10个字或聚合菜时展示查看详情

            // 查询模式高亮
            if (model.isSearchDish(adapter.isQuery)) {
                binding.dishNameTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.query_color))
            }

            //等待落单
            if (model.isDishWaitMake) {
                // This runs after the query highlight, so a waiting dish is gray even when it
                // matches the query.
                val color = ContextCompat.getColor(adapter.context, R.color.gray_60)
                binding.dishNameTv.setTextColor(color)
                binding.dishInfoTv.setTextColor(color)
                binding.countTv.setTextColor(color)
                binding.timeTv.setTextColor(color)
            }

            //固定位置
            if (model.isFixPosition) {
                // INVISIBLE keeps the normal content's space, so a fixed card keeps its size.
                // Disabling the root blocks its taps.
                binding.normalFl.visibility = View.INVISIBLE
                binding.fixNameTv.text = model.displayGoodsName
                binding.fixNameTv.visibility = View.VISIBLE
                binding.root.setEnabled(false)
            } else {
                binding.normalFl.visibility = View.VISIBLE
                binding.fixNameTv.visibility = View.GONE
                binding.root.setEnabled(true)
            }

            // 点击
            adapter.bindClicks(this, item)

        }


        /**
         * 更新背景色、时间图标和文字颜色。
         *
         * @return true 表示当前背景为深色（文字需要用浅色）
         */
        private fun updateTopBg(productModel: KDSOrderProductModel): Boolean {
            // Special scenes return false without touching the clock icon or text colors.
            var isDar = false
            // 场景 04、11、12 使用固定背景色
            val isSpecialScene = when (adapter.mSceneType) {
                "04",
                "11",
                "12" -> true
                else -> false
            }

            // 背景色
            val gd = binding.normalFl.background?.mutate() as? GradientDrawable
            if (isSpecialScene) {
                gd?.setColor(ContextCompat.getColor(adapter.context, R.color.product_left_normal))
            } else {
                // A null color from the config paints the background white.
                val color = ConfigSetManager.getBaseSettingInfoConfig().handleDisBgColor(productModel)
                if (color != null) {
                    gd?.setColor(color)
                } else {
                    gd?.setColor(ContextCompat.getColor(adapter.context, R.color.white))
                }
                if (AppViewUtils.isInColorDark(color)) {
                    isDar = true

                    binding.timeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.white_clock, 0, 0, 0)
                    binding.timeTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.white))

                    binding.tableNameTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.white))
                } else {

                    binding.timeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.black_clock, 0, 0, 0)
                    binding.timeTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.color_c11))
                    binding.tableNameTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.color_c12))
                }
            }
            return isDar
        }


    }

    // ============ 小单 ViewHolder ============
    class SmallFlatViewHolder(
        val binding: ItemLaneSmallFlatBinding,
        adapter: LaneFlatAdapter
    ) : FlatBaseViewHolder(binding.root,adapter) {

        /** 绑定后保存的 product，供 refreshTimeView 仅更新时间文字 */
        var boundModel: KDSOrderProductModel? = null

        /**
         * Small cards show time in dishInfoTv and always compute it as not being in the restore
         * list.
         */
        override fun refreshTimeView() {
            val model = boundModel ?: return
            if (model.isFixPosition) return
            val text = model.refreshShowTime(false)
            if (binding.dishInfoTv.text?.toString() != text) {
                binding.dishInfoTv.text = text
            }
        }

        override fun bind(item: LaneUiModel) {

            val model = item.model
            boundModel = model
            // Fixed cards return early, so the selection mark, click listener and colors are not
            // set for them.
            if (model.isFixPosition) {
                binding.normalFl.visibility = View.INVISIBLE
                binding.selectView.visibility = View.INVISIBLE
                binding.fixNameTv.text = model.displayGoodsName
                binding.fixNameTv.visibility = View.VISIBLE
                binding.root.isEnabled = false
                return
            }
            binding.normalFl.visibility = View.VISIBLE
            binding.fixNameTv.visibility = View.GONE
            binding.root.isEnabled = true

            // The lane model is attached to the product on every bind, before any click can read
            // it.
            model.loaclObject = adapter.laneModel
            binding.dishNameTv.text = model.displayGoodsName
            binding.dishNameTv.setLines(Int.MAX_VALUE)
            binding.dishNameTv.setMinLines(2)

            val topIsDark = updateBg(model)
            binding.dishInfoTv.text = model.showTime // 小单展示时间
            // Selection is matched by uuid. Writing adapterPosition here keeps the stored index on
            // the card's current position after it moves.
            if (model.uuid == adapter.selectGoodsKey) {
                adapter.selectProductIndex = adapterPosition
                binding.selectView.visibility = View.VISIBLE
            } else {
                binding.selectView.visibility = View.INVISIBLE
            }
            val countTv = binding.countTv
            // Small cards always pass true for enableBatch.
            ProductAdapterDelegate.handleDishCountShow(model,countTv,adapter.mSceneType,topIsDark,true)
            binding.root.setOnClickListener {
                val adp = adapterPosition
                // A negative adapterPosition means the holder no longer maps to an item, so the
                // tap is ignored.
                if (adp < 0) return@setOnClickListener
                // A weighed dish with zero quantity clears the selection and opens count input.
                // Any other tap selects this card.
                if (model.isWeighGoods() && model.goodsNumber == 0.0) {
                    val lastPos = adapter.selectProductIndex
                    adapter.selectGoodsKey = ""
                    adapter.selectProductIndex = -1
                    adapter.listener.clickDishNum(binding.root, model)
                    if (lastPos >= 0) adapter.notifyItemChanged(lastPos)
                } else {
                    val lastPos = adapter.selectProductIndex
                    adapter.selectGoodsKey = model.uuid
                    adapter.selectProductIndex = adp
                    adapter.listener.smallCardClick(adp, model)
                    // The previous and new cards are both redrawn, so only one card shows
                    // selectView.
                    if (lastPos >= 0 && lastPos != adp) adapter.notifyItemChanged(lastPos)
                    adapter.notifyItemChanged(adp)
                }
            }
            if (topIsDark) {
                binding.dishInfoTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.white))
                binding.dishNameTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.white))
            } else {
                binding.dishInfoTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.color_c12))
                binding.dishNameTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.color_c12))
            }
        }

        /**
         * 设置 item 背景色。
         *
         * @return true 表示当前背景为深色（文字需要用浅色）
         */
        private fun updateBg(productModel: KDSOrderProductModel): Boolean {
            var isDar = false
            // 场景 04、11、12 使用固定背景色
            val isSpecialScene = when (adapter.mSceneType) {
                "04",
                "11",
                "12" -> true
                else -> false
            }

            // The background of the root is colored here, while the big card colors normalFl.
            val gd = binding.root.background?.mutate() as? GradientDrawable
            if (isSpecialScene) {
                gd?.setColor(ContextCompat.getColor(adapter.context, R.color.product_left_normal))
            } else {
                val color = ConfigSetManager.getBaseSettingInfoConfig().handleDisBgColor(productModel)
                if (color != null) {
                    gd?.setColor(color)
                } else {
                    gd?.setColor(ContextCompat.getColor(adapter.context, R.color.white))
                }
                // Special scenes leave isDar false, so their text stays in the light-background
                // colors.
                isDar = AppViewUtils.isInColorDark(color)
            }
            return isDar
        }
    }

    private fun bindClicks(
        holder: FlatViewHolder,
        item: LaneUiModel
    ) {

        val productModel = item.model
        val binding = holder.binding
        // The position is read once at bind time and captured by the detail callbacks below.
        val position = holder.adapterPosition

        // 点击查看详情
        binding.detailTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()||binding.detailTv.visibility != View.VISIBLE) {
                return@setOnClickListener
            }
            productModel.loaclObject = this.laneModel
            listener.clickDishDetail(position, productModel, uiSettingConfig)
        }

        // Checks run in a fixed order: single-dish batch input first, then the consolidated batch
        // mode, then the single-tap or double-tap gate, then aggregate handling while sub-dishes
        // remain, and finally a complete-or-cancel request for this one product.
        binding.root.setOnClickListener {
            if (ProductAdapterDelegate.isSingleDishBatchClickEnable(productModel, holder.countCanBatch, isCanRestroe, uiSettingConfig)) {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                listener.clickDishNum(binding.countTv, productModel)
                return@setOnClickListener
            }

            // 聚合子菜点击拦截
            if (productModel.isConsolidatedDish) { // 聚合菜品

                // 聚合菜品点击根据批量处理模式分别处理
                var mConfigSetInfo = uiSettingConfig?.dishUiConfig?.batchHandleDishMode
                // With no batch mode configured, consolidated dishes fall through to the general
                // path below.
                if (mConfigSetInfo != null) {
                    when (mConfigSetInfo) {
                        BatchHandleDishType.ONLY_ONE_DISH_HANDLE -> {
                            // Unless single-tap completion is switched on, a second tap within
                            // ClickUtils' double-tap window is required.
                            if (!ConfigSetManager.getBaseSettingInfoConfig().isSingleClickCompleteSwitchModel() &&
                                !ClickUtils.isDoubleClick(binding.root) // "5" 聚合单子下每个菜都是单个操作，单击完成模式关闭时需双击
                            ) return@setOnClickListener

                            handleOneConsolidatedDish(productModel)
                            return@setOnClickListener // 5
                        }

                        BatchHandleDishType.NO_BATCH_HANDLE -> // 菜品聚合模式下卡片级别操作，查询当前菜品的所有不同桌子的相同菜品，合并模式 单/双击完成操作
                        {
                            if (!ConfigSetManager.getBaseSettingInfoConfig().isSingleClickCompleteSwitchModel() &&
                                !ClickUtils.isDoubleClick(binding.root) // "1" 聚合单子整个卡片都是统一操作，单击完成模式关闭时需双击
                            ) return@setOnClickListener

                            handleAllConsolidatedDish(productModel.sameDishSet)
                            return@setOnClickListener // 1
                        }

                        BatchHandleDishType.DETAIL_BATCH_HANDLE -> // 菜品聚合模式下每个桌子卡片里聚合菜每个卡片形式操作（非默认的合并自动处理形式）：每个桌菜品详情弹窗
                        {
                            // Mode 2 opens the detail dialog.
                            productModel.loaclObject = this.laneModel
                            listener.clickDishDetail(position, productModel, uiSettingConfig) // 弹出详情弹窗
                            return@setOnClickListener // 2
                        }

                        // Modes SELDOM and OFTEN do nothing inside the when and are handled by the
                        // if below.
                        BatchHandleDishType.SELDOM_BATCH_HANDLE, BatchHandleDishType.OFTEN_BATCH_HANDLE -> // 菜品聚合模式下每个桌子卡片里聚合菜每个卡片的规格菜品规格形式操作：见下方
                        {
                        }
                    }
                    if (mConfigSetInfo == BatchHandleDishType.SELDOM_BATCH_HANDLE || mConfigSetInfo == BatchHandleDishType.OFTEN_BATCH_HANDLE) { // 模式3（菜品状态下每个操作，其他状态合并操作）和4（聚合菜状态下下每个操作，其他状态合并操作）时，其余状态下的聚合菜品点击后弹出数量编辑弹窗输入
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

                        productModel.localConsolidatedDishOperateShowInputNumDilog = true // 单个菜品批量操作为文本框输入
                        listener.clickDishNum(binding.countTv, productModel)
                        return@setOnClickListener
                    }
                }
            }

            // 非 撤销列表直接 双击后完成操作
            if (!isCanRestroe) {
                // Outside the restore list, the double-tap rule applies unless single-tap
                // completion is on. In the restore list, only fast repeat taps are dropped.
                if (!ConfigSetManager.getBaseSettingInfoConfig().isSingleClickCompleteSwitchModel() &&
                    !ClickUtils.isDoubleClick(binding.root)) return@setOnClickListener
            } else if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // 聚合模式每个、每个规格直接统一放行
            // 聚合模式 聚合单子合并
            if (productModel.isConsolidatedDish) { // 聚合菜品
                if (productModel.sameDishSet.isNotEmpty()) { // 如果有子菜， 则说明还是聚合形式 (如果没有子菜 说明是被合并按照普通菜品处理了（sameDishSet 为空）)
                    listener.consolidatedOperate(productModel)
                    { _, _ ->
                        true
                    }
                    return@setOnClickListener
                }
            }

            // Builds a request for this single product; isCancel follows whether the list is the
            // restore list.
            val huaDishParams: HuaDishParams = HuaDishParams().apply {
                orderNo = productModel.orderNo.toString()
                thirdOrderNo = productModel.thirdOrderNo.toString()
                tableTalvatiaId = productModel.tableTalvatiaId.toString()
                productModels = mutableSetOf(productModel)
                isCancel = isCanRestroe
                isOrderOperate = false
            }
            orderCancelOrOperate(huaDishParams)
        }

        // 聚合模式3：菜名、备注、底部栏单独响应点击
        if (productModel.isConsolidatedDish && uiSettingConfig?.dishUiConfig?.batchHandleDishMode == BatchHandleDishType.SELDOM_BATCH_HANDLE) {
            binding.dishNameTv.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                handleAllConsolidatedDish(productModel.sameDishSet)
            }
            binding.dishInfoTv.setOnClickListener { binding.dishNameTv.performClick() }
            binding.bottomLl.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                productModel.localConsolidatedDishOperateShowInputNumDilog = true // 单个菜品批量操作为文本框输入
                listener.clickDishNum(binding.countTv, productModel)
            }
            return
        }

        // 其余情况下菜名、备注、底部栏不可点击
        binding.dishNameTv.isClickable = false
        binding.dishInfoTv.isClickable = false
        binding.bottomLl.isClickable = false
    }

    /**
     * Only the first sub-dish is sent for count input, with an automatic count of 1.0. A null or
     * empty sameDishSet does nothing.
     */
    private fun handleOneConsolidatedDish(productModel: KDSOrderProductModel) {
        // 当前为每个子菜单个操作

        var model = productModel.sameDishSet?.let {
            if (it.isEmpty()) {
                return
            }
            return@let it.first()
        } ?: return

        model.localAutoHandleCount = 1.0 // 自动处理数量 ，后续在确认输入数量时优先

        listener.clickDishNum(null, model)
    }

    /**
     * Sends one request per orderKey group, so 5 dishes from 2 orders produce 2 calls, each
     * carrying the first product's order fields.
     */
    private fun handleAllConsolidatedDish(collection: LinkedList<KDSOrderProductModel>) {

        // 按 orderKey 进行分组
        collection.groupBy { it.orderKey }
            .forEach { (_, productList) ->

                val productModel = productList.first()

                val huaDishParams: HuaDishParams = HuaDishParams().apply {
                    orderNo = productModel.orderNo.toString()
                    thirdOrderNo = productModel.thirdOrderNo
                    tableTalvatiaId = productModel.tableTalvatiaId
                    productModels = productList.toMutableSet()
                    isCancel = isCanRestroe
                    isOrderOperate = false
                }
                orderCancelOrOperate(huaDishParams)

            }
    }

    /**
     * 去下单（去加工）
     */
    private fun orderCancelOrOperate(huaDishParams: HuaDishParams) {
        // The callback is set to an empty lambda, so the result of the operation is not used here.
        listener.orderCancelOrOperate(huaDishParams.also {
            it.callBack = { _, _ ->
            }
        })

    }

    /**
     * 启用的 kds 设置
     */
    private fun enableCountBatchHandle(): Boolean = ProductAdapterDelegate.isBatchHandleModeEnable(uiSettingConfig)

}
