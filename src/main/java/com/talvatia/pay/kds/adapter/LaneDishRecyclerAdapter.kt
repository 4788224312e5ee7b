/*
 * Lays out the dish cards of a SingleProductAdapter in a Flexbox-managed RecyclerView. Creating
 * holders and filling their content are left to the inner adapter's holder classes, while this
 * class only sets each card's row height, padding, margins and column width. numColumns and
 * rowHeightMap are filled from outside and read on every bind, so they must be set before the
 * binds they should affect. A later change only reaches items that are bound again. When the
 * RecyclerView is absent or has no width yet, column width falls back to a flex-basis share of the
 * parent.
 */
package com.talvatia.pay.kds.adapter

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.kds.databinding.ItemDishSmallCardShowBinding
import com.talvatia.pay.kds.databinding.ItemLaneBigProductShowBinding
import com.talvatia.pay.kds.utils.KLog
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 流水线模式专用 RecyclerView.Adapter
 *
 * 渲染引擎：RecyclerView + FlexboxLayoutManager
 *
 * 菜品卡片高度策略：
 *   同一行的卡片使用 rowHeightMap 中记录的行高，未记录时自适应内容高度。
 */
class LaneDishRecyclerAdapter(
    private val context: Context,
    val innerAdapter: SingleProductAdapter,
    private val recyclerView: RecyclerView? = null
) : RecyclerView.Adapter<SingleProductAdapter.BaseViewHolder>() {

    /**
     * Two dp rounded down to whole pixels, for example 3px at density 1.5 and 5px at density 2.75.
     * The same value is used as padding and as margin on each side.
     */
    private val spacingPx = (context.resources.displayMetrics.density * 2f).toInt()

    /** 每行卡片数（基准列数，由外部注入）*/
    var numColumns: Int = 1

    /**
     * 每行卡片高度 Map：rowIndex → 高度（px）
     */
    val rowHeightMap = mutableMapOf<Int, Int>()

    /**
     * The count comes straight from innerAdapter.newList, which onBindViewHolder also indexes, so
     * whoever changes that list must notify this adapter.
     */
    override fun getItemCount() = innerAdapter.newList.size

    /**
     * Every position reports the same type, which is the inner adapter's mCardType narrowed from
     * Long to Int.
     */
    override fun getItemViewType(position: Int) = innerAdapter.mCardType.toInt()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SingleProductAdapter.BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 4 inflates the big card and type 5 the small card. Any other type falls back to the
        // big card. The holders are inner classes of innerAdapter, so they bind through that
        // instance.
        return when (viewType.toLong()) {
            4L -> {
                val binding = ItemLaneBigProductShowBinding.inflate(inflater, parent, false)
                innerAdapter.LaneStyleBigCardViewHolder(binding)
            }
            5L -> {
                val binding = ItemDishSmallCardShowBinding.inflate(inflater, parent, false)
                innerAdapter.LaneStyleSmallDishCardViewHolder(binding)
            }
            else -> {
                val binding = ItemLaneBigProductShowBinding.inflate(inflater, parent, false)
                innerAdapter.LaneStyleBigCardViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: SingleProductAdapter.BaseViewHolder,
        position: Int
    ) {
        // A recycled view keeps its Flexbox params and they are reused; otherwise new wrap-content
        // params are made. Every field is overwritten below, so no value survives from an earlier
        // bind.
        val lp = holder.itemView.layoutParams as? FlexboxLayoutManager.LayoutParams
            ?: FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        lp.flexGrow = 0f
        lp.flexShrink = 1f

        // 强制高度：rowHeightMap 存的是测量后的像素值，直接作为 item 高度
        val rowIndex = if (numColumns > 0) position / numColumns else 0
        // For example, position 7 with numColumns 3 falls in row 2. A missing, zero or negative
        // height falls back to WRAP_CONTENT.
        val cachedHeight = rowHeightMap[rowIndex]
        lp.height = if (cachedHeight != null && cachedHeight > 0) cachedHeight
                    else ViewGroup.LayoutParams.WRAP_CONTENT

        // 间距：每次都重新设置，确保稳定
        holder.itemView.setPadding(spacingPx, spacingPx, spacingPx, spacingPx)

        // 宽度：总宽均分给列数，再减去两侧间距
        val totalW = recyclerView?.width ?: 0
        val cols = numColumns
        if (totalW > 0 && cols > 0) {
            // For example, a width of 1080 with 4 columns and 3px spacing gives 270 - 6 = 264, and
            // the 3px margins on each side bring each slot back to 270. coerceAtLeast(1) keeps the
            // width positive when columns are very narrow.
            val available = (totalW / cols - spacingPx * 2).coerceAtLeast(1)
            lp.width = available
            // -1 leaves the flex basis unset, so Flexbox measures the item by lp.width.
            lp.flexBasisPercent = -1f
            lp.setMargins(spacingPx, spacingPx, spacingPx, spacingPx)
        } else {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // 宽度未知时按列数占父容器宽度的比例
            lp.flexBasisPercent = (1f / cols) * 0.999f 
            // Margins are zeroed so the percentage alone decides each card's share; the padding
            // set above still applies inside.
            lp.setMargins(0, 0, 0, 0)
        }

        // Assigning layoutParams again makes the view lay itself out with the new values.
        holder.itemView.layoutParams = lp

        // The delegated bind is timed, and only binds of 5ms or more are logged under PerfTrace.
        val t0 = SystemClock.elapsedRealtime()
        holder.update(position, innerAdapter.newList[position])
        val cost = SystemClock.elapsedRealtime() - t0
        if (cost >= 5) {
            KLog.i("PerfTrace", "onBindViewHolder pos=$position cost=${cost}ms")
        }
    }
}
