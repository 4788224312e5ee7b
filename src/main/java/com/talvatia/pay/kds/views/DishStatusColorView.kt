/*
 * A settings panel where the user reorders dish statuses by dragging a handle and picks a color
 * for each status. initData builds five fixed status items from the config, puts them in the saved
 * order and shows them through StatusAdapter, one or two color pickers per row. A drag step swaps
 * entries in the adapter's shared items list, and a picker edit writes into the item itself. Both
 * then call notifyChanged, which rebuilds the whole order string and color map from that list and
 * passes them to onDataChanged.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.setting.BaseSetInfoConfig
import com.talvatia.pay.translate.I18nUtils
import java.util.Collections

/**
 * 菜品状态排序 + 颜色设置
 *
 * RecyclerView 每行：
 *   - 拖动手柄 ImageView（拖动触发点）
 *   - 颜色选择 ColorPickerItemView（双色时中间留间隔）
 *
 * 拖动：使用 ItemTouchHelper，只允许通过手柄触发拖拽
 */
class DishStatusColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val rv: RecyclerView
    private val adapter: StatusAdapter

    /**
     * Receives a full snapshot (comma-joined keys in row order, and color key to color int) after
     * every drag step and every color edit; initData does not call it.
     */
    var onDataChanged: ((sortOrder: String, colorMap: Map<String, Int>) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_setting_dish_status_color, this, true)
        orientation = VERTICAL
        // 8 dp converted to pixels, e.g. density 2.0 gives 16; the left padding of 10 is raw
        // pixels.
        val sp8 = (8 * resources.displayMetrics.density).toInt()
        setBackgroundResource(R.drawable.dish_color_set_bg)
        setPadding(10, sp8, 0, sp8)

        rv = findViewById(R.id.rvDishStatusColor)
        rv.layoutManager = LinearLayoutManager(context)
        // The list starts empty until initData fills it; the lambda routes picker edits to
        // notifyChanged.
        adapter = StatusAdapter(mutableListOf()) { notifyChanged() }
        rv.adapter = adapter

        // 拖拽：ItemTouchHelper，拖拽点在手柄上
        val callback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        ) {
            // With long-press drag off, a drag can only begin through startDrag, which the
            // handle's touch listener calls.
            override fun isLongPressDragEnabled() = false  // 关闭长按，只通过手柄触发

            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // onMove runs once for each row the dragged item passes, so a drag of three rows
                // makes three adjacent swaps and three onDataChanged calls.
                val from = vh.adapterPosition
                val to = target.adapterPosition
                Collections.swap(adapter.items, from, to)
                adapter.notifyItemMoved(from, to)
                notifyChanged()
                return true
            }

            // Swipe direction flags are 0, so no swipe reaches this.
            override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {}

            override fun onSelectedChanged(vh: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(vh, actionState)
                // The handle shows the selected image while dragging; clearView switches it back
                // when the drag ends.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    (vh as? StatusAdapter.VH)?.ivDrag?.setImageResource(R.drawable.posui_button_config_switch_selected)
                }
            }

            override fun clearView(rv: RecyclerView, vh: RecyclerView.ViewHolder) {
                super.clearView(rv, vh)
                (vh as? StatusAdapter.VH)?.ivDrag?.setImageResource(R.drawable.posui_button_config_switch_not_selected)
            }
        }

        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(rv)

        // 手柄触发拖拽
        adapter.onStartDrag = { vh -> itemTouchHelper.startDrag(vh) }
    }

    fun initData(config: BaseSetInfoConfig) {
        // Splits the saved order and drops blank parts, e.g. " deng, over_tm,,x" gives ["deng",
        // "over_tm", "x"].
        val sortOrder = config.dishStatusSortOrder.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val allItems = buildItems(config)
        val byKey = allItems.associateBy { it.key }
        // Keys with no matching item, such as "x", are dropped here.
        val ordered = sortOrder.mapNotNull { byKey[it] }.toMutableList()
        // Items missing from the saved order are appended in buildItems order, e.g. saved
        // "cui,deng" yields cui, deng, over_tm, da_bao, add.
        allItems.forEach { if (ordered.none { o -> o.key == it.key }) ordered.add(it) }
        adapter.items.clear()
        adapter.items.addAll(ordered)
        // Only refreshes the list; onDataChanged is not fired for the loaded state.
        adapter.notifyDataSetChanged()
    }

    /**
     * Five items in a fixed default order; only over_tm carries a second color, and each color
     * falls back to its default when the config string cannot be parsed.
     */
    private fun buildItems(info: BaseSetInfoConfig) = listOf(
        StatusItem(
            key   = "over_tm",
            label = I18nUtils.getString(R.string.chao_shi),
            colorKey      = "dishOverTimeColor",
            color         = parseColor(info.dishOverTimeColor, Color.parseColor("#DC3737")),
            defaultColor  = Color.parseColor("#DC3737"),
            subLabel      = I18nUtils.getString(R.string.yan_zhong_chao_shi_2),
            subColorKey   = "dishOverMoreTimeColor",
            subColor      = parseColor(info.dishOverMoreTimeColor, Color.parseColor("#8F1400")),
            subDefaultColor = Color.parseColor("#8F1400")
        ),
        StatusItem(
            key          = "deng",
            label        = I18nUtils.getString(R.string.deng_jiao),
            colorKey     = "dishWaitCallColor",
            color        = parseColor(info.dishWaitCallColor, Color.WHITE),
            defaultColor = Color.WHITE
        ),
        StatusItem(
            key          = "da_bao",
            label        = I18nUtils.getString(R.string.da_bao),
            colorKey     = "dishPackColor",
            color        = parseColor(info.dishPackColor, Color.WHITE),
            defaultColor = Color.WHITE
        ),
        StatusItem(
            key          = "add",
            label        = I18nUtils.getString(R.string.jia_cai),
            colorKey     = "dishAddColor",
            color        = parseColor(info.dishAddColor, Color.WHITE),
            defaultColor = Color.WHITE
        ),
        StatusItem(
            key          = "cui",
            label        = I18nUtils.getString(R.string.cui_cai),
            colorKey     = "dishHurryColor",
            color        = parseColor(info.dishHurryColor, Color.WHITE),
            defaultColor = Color.WHITE
        )
    )

    /**
     * Any parse failure, such as an empty or malformed string, returns the given default instead
     * of throwing.
     */
    private fun parseColor(hex: String, default: Int) = try {
        Color.parseColor(hex)
    } catch (_: Exception) {
        default
    }

    private fun notifyChanged() {
        // Row order becomes the sort string, e.g. "deng,over_tm,da_bao,add,cui".
        val sortOrder = adapter.items.joinToString(",") { it.key }
        val colorMap = mutableMapOf<String, Int>()
        adapter.items.forEach { item ->
            colorMap[item.colorKey] = item.color
            // A second color enters the map only when both its key and value are set, so
            // single-color items contribute one entry.
            if (item.subColorKey != null && item.subColor != null)
                colorMap[item.subColorKey!!] = item.subColor!!
        }
        onDataChanged?.invoke(sortOrder, colorMap)
    }

    // ── 数据类 ────────────────────────────────────────────────

    data class StatusItem(
        val key: String,
        val label: String,
        val colorKey: String,
        var color: Int,
        val defaultColor: Int,
        // 双色
        val subLabel: String? = null,
        val subColorKey: String? = null,
        var subColor: Int? = null,
        val subDefaultColor: Int? = null
    )

    // ── Adapter ───────────────────────────────────────────────

    inner class StatusAdapter(
        val items: MutableList<StatusItem>,
        private val onItemChanged: () -> Unit
    ) : RecyclerView.Adapter<StatusAdapter.VH>() {

        /**
         * Set in the view's init after the ItemTouchHelper exists; until then handle touches start
         * nothing.
         */
        var onStartDrag: ((RecyclerView.ViewHolder) -> Unit)? = null

        inner class VH(view: View) : RecyclerView.ViewHolder(view) {
            val ivDrag: ImageView = view.findViewById(R.id.ivDragHandle)
            val llPickers: LinearLayout = view.findViewById(R.id.llColorPickers)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(LayoutInflater.from(parent.context).inflate(R.layout.item_dish_status_color, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            // Holders are recycled, so pickers from a previous bind are removed before building
            // new ones.
            holder.llPickers.removeAllViews()

            // Two pickers are shown only when both the second label and second color key exist.
            if (item.subLabel != null && item.subColorKey != null) {
                // 双色：第一个 + 间隔 + 第二个
                val pick1 = buildPicker(item.label, item.color, item.defaultColor) { c ->
                    items[holder.adapterPosition].color = c
                    // The edited item is looked up by the holder's current adapter position, then
                    // the full snapshot is pushed.
                    onItemChanged()
                }
                // A missing second color or default shows as white.
                val pick2 = buildPicker(item.subLabel, item.subColor ?: Color.WHITE, item.subDefaultColor ?: Color.WHITE) { c ->
                    items[holder.adapterPosition].subColor = c
                    onItemChanged()
                }
                holder.llPickers.addView(pick1)
                val divider = View(holder.itemView.context).apply {
                    // A 12-pixel-wide spacer between the two pickers.
                    layoutParams = LinearLayout.LayoutParams(12, 1)
                }
                holder.llPickers.addView(divider)
                holder.llPickers.addView(pick2)
            } else {
                val pick = buildPicker(item.label, item.color, item.defaultColor) { c ->
                    items[holder.adapterPosition].color = c
                    onItemChanged()
                }
                holder.llPickers.addView(pick)
            }

            // 手柄触发拖拽
            holder.ivDrag.setOnTouchListener { _, ev ->
                if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                    // Touch-down on the handle starts the drag; returning false leaves the event
                    // unconsumed.
                    onStartDrag?.invoke(holder)
                }
                false
            }
        }

        private fun buildPicker(
            title: String?, color: Int, defaultColor: Int,
            onChanged: (Int) -> Unit
        ) = ColorPickerItemView(this@DishStatusColorView.context).apply {
            // Each picker gets its title, default color, current color and change callback, sized
            // to wrap its content.
            setTitle(title)
            setDefaultColor(defaultColor)
            setColor(color)
            setOnColorChanged(onChanged)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
