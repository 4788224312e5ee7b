/*
 * Shows one lane of dish cards in a RecyclerView laid out by a FlexboxLayoutManager in wrapping
 * rows. SingleProductAdapter holds the dishes and card settings, and LaneDishRecyclerAdapter wraps
 * it for the RecyclerView. Whenever SingleProductAdapter reports a data change, a DataSetObserver
 * refreshes the wrapper. A layout listener records the tallest visible child of each row in the
 * wrapper's rowHeightMap and rebinds once when any row height changes. The view is itself the
 * OperateDishListener given to SingleProductAdapter and forwards every callback to mListener.
 * Callers set isQuery, mSenceType and uiSettingConfig before setData, which copies them into the
 * adapter.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.database.DataSetObserver
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.LaneDishRecyclerAdapter
import com.talvatia.pay.kds.adapter.SingleProductAdapter
import com.talvatia.pay.kds.databinding.ViewLaneDishBinding
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.setting.LaneModel
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.translate.I18nUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class LaneDishView @JvmOverloads constructor(
    context: Context,
    var mLaneModel: LaneModel,
    var mListener: OperateDishListener,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), OperateDishListener {

    /**
     * setData clears and refills this same list rather than assigning a new one, so the list
     * passed to mAdapter.updateList in updateLaneSetting keeps its identity.
     */
    var mDishList :MutableList<KDSOrderProductModel> = mutableListOf()
    var rw: RecyclerView? = null
    var mAdapter: SingleProductAdapter? = null
    var recyclerAdapter: LaneDishRecyclerAdapter? = null
    var mSenceType = "00"
    var uiSettingConfig : DishStateUiConfig?= null
    var isQuery = true

    // 泳道标识，由外部通过setTag设置
    private var tag: String = ""
    /**
     * Inflates with this view as the root, so the layout's children are attached here. Being a
     * property initializer above init, it runs before the init block reads binding?.rw.
     */
    var binding: ViewLaneDishBinding? = ViewLaneDishBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.view_lane_dish,
            this
        )
    )

    init {

        rw = binding?.rw
        mAdapter = SingleProductAdapter(context,this)

        // 设置RecyclerAdapter
        recyclerAdapter = LaneDishRecyclerAdapter(context,mAdapter!!,rw)

        // 设置FlexboxLayoutManager
        rw?.apply {
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW  // 水平排列
            layoutManager.flexWrap = FlexWrap.WRAP // 自动换行
            layoutManager.alignItems = AlignItems.STRETCH  // 接近Grid布局，子项拉伸填充
            this.layoutManager = layoutManager
        }

        rw?.adapter = recyclerAdapter

        // 禁用RecyclerView的change动画
        (rw?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // 接管 mAdapter 的选中状态变化，只更新前后两项的选中标记
        mAdapter?.selectChangedListener = { pre, cur ->
            if (pre >= 0 && pre != cur) {
                // A mark is cleared or set only for a valid index that differs from the other one.
                // For example, pre=2 and cur=5 hides the mark at 2 and shows it at 5, while
                // pre==cur changes nothing.
                updateItemSelectState(pre, false)
            }
            if (cur >= 0 && cur != pre) {
                updateItemSelectState(cur, true)
            }
        }

        // 宽度变化时整体刷新；否则按行取子项最大高度，行高有变化时重绑
        rw?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val recyclerView = rw ?: return@addOnLayoutChangeListener
            val adapter = recyclerAdapter ?: return@addOnLayoutChangeListener

            // lastWidth starts at -1, so the first layout with a positive width always takes this
            // branch. It does a full refresh and skips row measuring for that pass.
            if (recyclerView.width > 0 && recyclerView.width != lastWidth) {
                lastWidth = recyclerView.width
                adapter.notifyDataSetChanged()
                return@addOnLayoutChangeListener
            }

            // Set while the rebind below is pending, so the layouts it causes don't measure and
            // rebind again in a loop.
            if (isRebinding) {
                return@addOnLayoutChangeListener
            }

            // Clamped to 1 so a column count of 0 or below can't divide by zero in the row
            // calculation.
            val columns = adapter.numColumns.coerceAtLeast(1)
            val rowHeightMap = linkedMapOf<Int, Int>()

            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i) ?: continue
                val position = recyclerView.getChildAdapterPosition(child)
                if (position < 0) {
                    continue
                }

                // With 3 columns, positions 0–2 fall in row 0 and 3–5 in row 1. Each row keeps its
                // largest measuredHeight, so children of 120, 150 and 130 give 150.
                val row = position / columns
                val newHeight = child.measuredHeight
                val currentHeight = rowHeightMap[row] ?: 0
                if (newHeight > currentHeight) {
                    rowHeightMap[row] = newHeight
                }
            }

            var shouldRebind = false
            // Only rows visible in this pass are compared, and rows off screen keep their stored
            // height. Any new or different height updates the map, and all such rows share a
            // single refresh.
            rowHeightMap.forEach { (row, newHeight) ->
                val oldHeight = adapter.rowHeightMap[row]
                if (oldHeight == null || oldHeight != newHeight) {
                    adapter.rowHeightMap[row] = newHeight
                    shouldRebind = true
                }
            }

            if (shouldRebind) {
                KLog.i(
                    "PerfTrace",
                    "rowHeight adjust rebind children=${recyclerView.childCount} cols=$columns lane=${mLaneModel.name}"
                )
                isRebinding = true
                adapter.notifyDataSetChanged()
                // The flag is cleared by a message posted to the RecyclerView rather than right
                // away, so layout triggered by this refresh is still skipped.
                recyclerView.post { isRebinding = false }
            }
        }

        // 设置DataSetObserver，数据变化时通知RecyclerAdapter刷新
        mAdapter?.registerDataSetObserver(object : DataSetObserver() {
            // Lets setData's mAdapter.notifyDataSetChanged also refresh the RecyclerView.
            override fun onChanged() {
                recyclerAdapter?.notifyDataSetChanged()
            }
        })

        // Runs once at construction, after both adapters exist. At this point mDishList is still
        // empty.
        updateLaneSetting(mLaneModel)

    }


    // 供外部设置泳道标识
    fun setTag(value: String) {
        // A String argument resolves to this overload, which writes the private field and not
        // View's own tag.
        tag = value
    }

    // 行高调整重绑期间为true，期间忽略布局变化
    private var isRebinding = false
    // 上次布局时的宽度
    private var lastWidth = -1

    // 只更新选中标记，找不到子项时回退到notifyItemChanged
    private fun updateItemSelectState(position: Int, isSelected: Boolean) {
        val recyclerView = rw ?: return
        // findViewByPosition gives null for an item that isn't laid out. In that case
        // notifyItemChanged rebinds it so the mark is right when it appears.
        val itemView = recyclerView.layoutManager?.findViewByPosition(position)
        val selectView = itemView?.findViewById<View>(R.id.selectView)
        if (selectView != null) {
            selectView.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        } else {
            recyclerAdapter?.notifyItemChanged(position)
        }
    }

    private fun updateLaneSetting(laneModel: LaneModel){
        this.mLaneModel = laneModel
        binding?.laneNameTv?.text = mLaneModel.name
        // Read by the layout listener as the column count when grouping positions into rows.
        recyclerAdapter?.numColumns = mLaneModel.row
        mAdapter?.updateList(mDishList)
    }

    fun setData(any:List<KDSOrderProductModel>?){
        this.mAdapter?.isQuery = this.isQuery
        this.mAdapter?.setSceneType(this.mSenceType)
        mAdapter?.uiSettingConfig = uiSettingConfig
        // A laneStyleCardType of "1" selects card type 4L and any other value selects 5L. Without
        // a laneStyleUiConfig, the card type is left as it was.
        uiSettingConfig?.laneStyleUiConfig?.let {
            if (it.laneStyleCardType == "1"){
                mAdapter?.setCardType(4L)
            }else{
                mAdapter?.setCardType(5L)

            }
        }
        mDishList.clear()


        // Null or empty input leaves the lane with no dishes.
        if (!any.isNullOrEmpty()){
            this.mDishList.addAll(any)
        }
        // Clearing the stored heights makes the next layout pass measure every visible row again
        // for the new data.
        recyclerAdapter?.rowHeightMap?.clear()
        KLog.i(I18nUtils.getString(R.string.lanedishview_name_byis_shang_pin_shu_liang_bers,mLaneModel.name,mDishList.size))
        // mAdapter的notifyDataSetChanged会自动触发recyclerAdapter的更新
        mAdapter?.notifyDataSetChanged()

    }

    /**
     * This and the other callbacks without extra steps pass their arguments to mListener
     * unchanged.
     */
    override fun notify(model: KDSOrderModel?) {
        mListener.notify(model)
    }

    override fun clickDishNum(view: View?, productModel: KDSOrderProductModel?) {
        mListener.clickDishNum(view, productModel)
    }

    override fun smallCardClick(index: Int, productModel: KDSOrderProductModel) {
        val startAt = SystemClock.elapsedRealtime()
        // Here loaclObject is set to this view, while clickDishDetail sets it to mLaneModel. The
        // logged cost covers only this method, mostly the listener call.
        productModel.loaclObject = this
        mListener.smallCardClick(index, productModel)
        KLog.i(
            "PerfTrace",
            "LaneDishView.smallCardClick idx=${index} cost=${SystemClock.elapsedRealtime() - startAt}ms lane=${mLaneModel.name}"
        )
    }

    override fun clickDishDetail(
        index: Int,
        productModel: KDSOrderProductModel,
        dishStateUiConfig: DishStateUiConfig?
    ) {
        productModel.loaclObject = mLaneModel
        mListener.clickDishDetail(index, productModel, dishStateUiConfig)
    }

    override fun orderCancelOrOperate(params: HuaDishParams) {
        mListener.orderCancelOrOperate(params)
    }

    override fun consolidatedOperate(
        consolidatedProductModel: KDSOrderProductModel,
        callBack: (isSuc: Boolean, message: String) -> Unit
    ) {
        mListener.consolidatedOperate(consolidatedProductModel, callBack)
    }

}
