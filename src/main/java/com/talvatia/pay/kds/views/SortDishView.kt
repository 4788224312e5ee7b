/*
 * A RelativeLayout that shows one dish category: a name header, a grid of dish cards driven by
 * SingleProductAdapter, and an empty-state label. Callers push lists through setData. It copies
 * the scene type, query flag and UI config into the adapter, retitles the header with a summed
 * count, and refreshes the grid only when the content changed or a deferred update is waiting. The
 * view also serves as the adapter's OperateDishListener and forwards each card event to mListener,
 * tagging the product on click events.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.RelativeLayout

import com.talvatia.pay.kds.KDSGoodTypeModel
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.SingleProductAdapter
import com.talvatia.pay.kds.databinding.ViewSortDishBinding
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

/**
 * 排序分类名称和列表展示、更新。
 */
class SortDishView @JvmOverloads constructor(
    context: Context, var sort: KDSGoodTypeModel, var rowCount: Int,
    var mListener: OperateDishListener, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), OperateDishListener {

    /**
     * Read only inside setData, so a new config reaches the adapter on the next setData call.
     */
    var uiSettingConfig: DishStateUiConfig? = null

    /**
     * Handed to the adapter once in updateSortSetting; setData refills this same list in place
     * with clear and addAll instead of assigning a new one.
     */
    var mDishList = mutableListOf<KDSOrderProductModel>()

    /**
     * Selects which count field both the header total and the change check read; codes other than
     * 01, 02 and 03 fall to their else branches.
     */
    var mSenceType = "00" // 00默认 01配菜后 02 待做 03 待上

    var isQuery= true

    // 重命名 getter，避免与 View.getTag() 冲突
    @get:JvmName("getTag_2")
    var tag = ""

    var binding: ViewSortDishBinding? = null
    var rw: GridView? = null

    var mAdapter: SingleProductAdapter? = null

    init {
        // Inflating with this view as root attaches the layout before it is bound.
        binding = ViewSortDishBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_sort_dish, this))
        rw = binding?.rw

        mAdapter = SingleProductAdapter(context, this)
        binding?.rw?.setAdapter(mAdapter)
        // mDishList is still empty here, so the grid starts with no cards and rowCount columns.
        updateSortSetting()
    }

    /**
     * 更新排序分类名称、每排显示数量
     */
    private fun updateSortSetting() {
        binding?.sortNameTv?.text = sort.typeName
        //每排显示个数
        binding?.rw?.setNumColumns(rowCount)
        mAdapter?.updateList(mDishList)
    }

    // 有 skipNotify 缓存的数据尚未刷新到 UI
    private var pendingNotify = false

    /**
     * 更新对应分类里用的菜品列表，并更新相应的数量
     * @param list 菜品列表
     * @param skipNotify true=仅缓存数据，不触发 notifyDataSetChanged
     *
     * 性能优化：
     * 1. 内容签名比较，数据没变不触发 notifyDataSetChanged
     * 2. skipNotify 模式下只缓存数据，并标记待刷新
     */
    fun setData(list: List<KDSOrderProductModel>?, skipNotify: Boolean = false) {
        val t0 = System.currentTimeMillis()
        // 每次 setData 都更新 adapter 状态
        mAdapter?.isQuery = isQuery
        mAdapter?.setSceneType(mSenceType)
        mAdapter?.uiSettingConfig = uiSettingConfig
        uiSettingConfig?.dishUiConfig?.let {
            when (it.standardStyleCardType) {
                "2" -> mAdapter?.setCardType(2)
                "3" -> mAdapter?.setCardType(3)
                else -> mAdapter?.setCardType(0)
            }
        }

        // 内容签名比较：快速判断数据是否真的变了
        // 只比较 uuid（dish 级别唯一标识）+ 当前场景下的数量
        val inputList = list ?: emptyList()
        // A skipped or pending refresh sets this, which bypasses the comparison and forces the
        // next non-skipping call to notify.
        val dataChanged = skipNotify || pendingNotify
        var dataUnchanged = false
        if (!dataChanged && inputList.size == mDishList.size) {
            // Compares position by position, so reordering the same dishes counts as a change; in
            // scene "02", a dish whose dishWaitMakeCount goes from 2.0 to 3.0 also counts as a
            // change.
            dataUnchanged = inputList.indices.all { i ->
                dishKey(inputList[i]) == dishKey(mDishList[i]) &&
                        dishStateCount(inputList[i]) == dishStateCount(mDishList[i])
            }
        }

        mDishList.clear()
        if (inputList.isNotEmpty()) {
            mDishList.addAll(inputList)
            // In scene "02", dishes with wait-make counts 1.0 and 2.5 give a total of 3.5, which
            // formatDoubleCount renders inside the parentheses; in scene "00" the total is 0.0.
            val title = sort.typeName + "(" + StringHelp.formatDoubleCount(getProductCount()) + ")"
            binding?.sortNameTv?.text = title
            binding?.tvEmpty?.visibility = View.GONE
        } else {
            binding?.sortNameTv?.text = sort.typeName
            binding?.tvEmpty?.visibility = View.VISIBLE
        }

        KLog.i(I18nUtils.getString(R.string.sortdishview_name_byis_shang_pin_shu_liang_bers,sort, mDishList.size) )

        // Skipping only caches the list; pendingNotify stays true until a later call without
        // skipNotify refreshes the grid.
        if (skipNotify) {
            pendingNotify = true // 标记有数据更新待刷新
        } else {
            pendingNotify = false
            // 数据真的变了才刷新UI，数据一样跳过 notifyDataSetChanged
            if (!dataUnchanged) {
                val tAdapter = System.currentTimeMillis()
                mAdapter?.notifyDataSetChanged()
                KLog.i("SortDishView [PERF] [${sort.typeName}] notifyDataSetChanged 耗时:${System.currentTimeMillis() - tAdapter}ms 列表数:${mDishList.size}")
            } else {
                KLog.i("SortDishView [PERF] [${sort.typeName}] 数据无变化，跳过 notifyDataSetChanged")
            }
        }
        KLog.i("SortDishView [PERF] [${sort.typeName}] setData 总耗时:${System.currentTimeMillis() - t0}ms${if (skipNotify) " (skipNotify)" else ""}")
    }

    /**
     * 生成菜品的唯一比较 key（用于快速签名比较，避免深度 equals）
     */
    private fun dishKey(pm: KDSOrderProductModel): String {
        // A null or empty uuid falls back to consolidateKey, and then to an empty key.
        return pm.uuid?.takeIf { it.length > 0 } ?: pm.consolidateKey ?: ""
    }

    /**
     * 获取当前场景下菜品的数量（用于快速签名比较）
     */
    private fun dishStateCount(pm: KDSOrderProductModel): Double {
        // Unlike getProductCount, the else branch here uses getGoodsNumber, so scene "00" still
        // detects quantity changes.
        return when (mSenceType) {
            "01" -> pm.dishPeiCount
            "02" -> pm.dishWaitMakeCount
            "03" -> pm.dishWaitTranferCount
            else -> pm.getGoodsNumber()
        }
    }

    /**
     * Passed straight to mListener unchanged.
     */
    override fun notify(model: KDSOrderModel?) {
        mListener.notify(model)
    }

    override fun clickDishNum(view: View?, productModel: KDSOrderProductModel?) {
        mListener.clickDishNum(view, productModel)
    }

    /**
     * 点击小卡片，进行对应操作
     * @param index 操作类型
     * @param productModel 小卡片对应的菜品信息
     */
    override fun smallCardClick(index: Int, productModel: KDSOrderProductModel) {
        //经过点击已经可以确定分类对象
        productModel.loaclObject = this
        // The product carries this SortDishView in loaclObject when it reaches the listener.
        mListener.smallCardClick(index, productModel)
    }

    /**
     * Sums only scenes 01, 02 and 03; any other scene returns 0.0.
     */
    fun getProductCount(): Double {
        var count = 0.0
        when (mSenceType) {
            "01" -> {
                for (model in mDishList) {
                    count += model.dishPeiCount
                }
            }

            "02" -> {
                for (model in mDishList) {
                    count += model.dishWaitMakeCount
                }
            }

            "03" -> {
                for (model in mDishList) {
                    count += model.dishWaitTranferCount
                }
            }

            else -> {}
        }
        return count
    }

    /**
     * 点击菜品名称实现结果处理
     */
    override fun clickDishDetail(
        index: Int,
        productModel: KDSOrderProductModel,
        dishStateUiConfig: DishStateUiConfig?
    ) {
        //经过点击已经可以确定分类对象
        productModel.loaclObject = sort

        // Here loaclObject holds the category model sort rather than this view, unlike
        // smallCardClick.
        mListener.clickDishDetail(index, productModel, dishStateUiConfig)
    }

    override fun orderCancelOrOperate(params: HuaDishParams) {
        mListener.orderCancelOrOperate(params)
    }

    override fun consolidatedOperate(
        consolidatedProductModel: KDSOrderProductModel, callBack: (Boolean, String) -> Unit
    ) {
        // The callback goes to mListener as is; this view does not observe its result.
        mListener.consolidatedOperate(consolidatedProductModel, callBack)
    }

}
