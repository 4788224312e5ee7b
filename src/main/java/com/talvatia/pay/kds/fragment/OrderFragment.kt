/*
 * Shows kitchen-display orders as a grid of order cards in foodRw, plus a horizontal strip of
 * indicator tiles in indicatorRw, one tile per order. orderModels is the list both adapters are
 * built from. loadOrderComplete refills orderModels from getScreenOrderDatas and passes the new
 * orders to OrderAdapter.submitList, while the indicator adapter is only notified. configUpate
 * maps the scene code to a WorkType, reads the colours and the order template, and derives
 * showCount and rowCount. The indicator strip is visible only when there are more orders than
 * showCount.
 */
package com.talvatia.pay.kds.fragment

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.AppViewUtils
import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.kds.KDSDataContstants.OrderTemplateType
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.OrderAdapter
import com.talvatia.pay.kds.databinding.FragmentOrderMakingBinding
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class OrderFragment : BaseScreenDataFragment() {

    lateinit var binding : FragmentOrderMakingBinding

    var orderAdapter: OrderAdapter? = null

    /**
     * A CopyOnWriteArrayList iterates over a snapshot, so a removal in onDishOperateSuccess while
     * another reader iterates does not throw ConcurrentModificationException.
     */
    var orderModels: MutableList<KDSOrderModel> = CopyOnWriteArrayList()

    var indicatorAdapter: QuickAdapter<KDSOrderModel>? = null

    /**
     * The three colour defaults are overwritten from the base settings on every configUpate call.
     */
    var tangOrderColor = "#E8E8E8"

    var daBaoOrderColor = "#E8E8E8"

    var cellOrderColor = "#E8E8E8"

    /**
     * This is the number of orders above which the indicator strip is shown; configUpate
     * recomputes it from the order template.
     */
    var showCount = 4
    /**
     * This is the span count given to the foodRw grid: 1 for the FOUR template and 2 for the EIGHT
     * template.
     */
    var rowCount = 1

    /** 上一次给 RecyclerView 设置的 spanCount；与 rowCount 相同时不重复 setGrid */
    private var lastFoodGridSpan = -1

    override fun setSearchContext(txt: String, formKb: Boolean) {
        // The adapter is switched to query mode before the base class handles the search text.
        orderAdapter?.isQuery = true
        super.setSearchContext(txt, formKb)
    }

    override fun getLayoutRes(): Any? {
        // binding is assigned only here, so every later binding access depends on this having run
        // first.
        binding = FragmentOrderMakingBinding.inflate(this.layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        //重置后 configUpate 会重新 setGrid
        lastFoodGridSpan = -1
        // The adapter and its callbacks are created once and kept across view recreation, so
        // existing orders and listeners survive.
        if (orderAdapter == null) {
            orderAdapter = OrderAdapter(mContext)
            orderAdapter?.isQuery = inSearchAct

            // After a dish operation succeeds, the order with this orderNo is removed from both
            // orderModels and the adapter. If no order matches, idx is -1 and nothing changes.
            // This path can only switch to the empty state, not back out of it. Example: with 5
            // orders and showCount 4, one removal leaves 4, so the strip is hidden.
            orderAdapter?.onDishOperateSuccess = { orderNo ->
                val idx = orderModels.indexOfFirst { it.orderNo == orderNo }
                XLog.i(
                    "OrderFragment onDishOperateSuccess orderNo=$orderNo idx=$idx orderModelsSize=${orderModels.size} adapterSize=${orderAdapter?.getItemCount()}"
                )
                if (idx >= 0) {
                    orderModels.removeAt(idx)
                    orderAdapter?.removeOrder(orderNo)
                    // The indicator adapter was built from orderModels and is only notified here;
                    // it is not given a new list.
                    indicatorAdapter?.notifyDataSetChanged()
                    if (orderModels.isEmpty()) {
                        binding.emptyLl.visibility = View.VISIBLE
                        binding.foodRw.visibility = View.GONE
                    }
                    if (orderModels.size > showCount) {
                        binding.indicatorRw.visibility = View.VISIBLE
                    } else {
                        binding.indicatorRw.visibility = View.GONE
                    }
                }
            }
            // A dish submission is turned into HuaDishParams and sent to orderCancelOrOperate.
            // isCancel is true only when the scene code is in canRestoreInTheSecneList, and the
            // caller's callBack is passed through so it receives the result.
            orderAdapter?.submitListener = object : OrderDishShowFragment.OnSubmitListener {
                override fun onOrderDishSubmit(
                    orderModel: KDSOrderModel,
                    senceType: String, selectedDishes: Set<KDSOrderProductModel>, callBack: Function2<Boolean, String, Unit>
                ) {
                    val params = HuaDishParams().apply {
                        orderNo = orderModel.orderNo.toString()
                        thirdOrderNo = orderModel.thirdOrderNo
                        tableTalvatiaId = orderModel.tableTalvatiaId
                        productModels = selectedDishes
                        DataConstants.KitChenDishState.canRestoreInTheSecneList.apply {
                            isCancel = contains(senceType)
                        }
                        isOrderOperate = false
                        this.callBack = callBack
                    }
                    orderCancelOrOperate(params)
                }

            }
        }
        binding?.foodRw!!.adapter = orderAdapter
        // With no item animator, the frequent data refreshes rebind cards in place instead of
        // running change animations.
        binding.foodRw.itemAnimator = null
        RecyclerViewUitl.setHorizontal(binding.indicatorRw)

        // The recreated view gets the current orders immediately, without waiting for the next
        // load.
        orderAdapter?.setList(orderModels)
        orderAdapter?.listener = this
        if (indicatorAdapter == null) {
            indicatorAdapter = object : QuickAdapter<KDSOrderModel>(orderModels) {
                override fun convert(holder: VH?, data: KDSOrderModel?, position: Int) {
                    val cuiDishIv = holder?.getView(R.id.cuiDishIv) as ImageView?
                    val addDishIv = holder?.getView(R.id.addDishIv) as ImageView?
                    val overTimeIv = holder?.getView(R.id.overTimeIv) as ImageView?
                    val dabaoIv = holder?.getView(R.id.dabaoIv) as ImageView?
                    val waitCallIv = holder?.getView(R.id.waitCallIv) as ImageView?
                    val bookIv = holder?.getView(R.id.bookIv) as ImageView?
                    val bgRl = holder?.getView<View>(R.id.bgRl)
                    val orderTypeTv = holder?.getView(R.id.orderTypeTv) as TextView?
                    val orderNmTv = holder?.getView(R.id.orderNmTv) as TextView?
                    overTimeIv?.visibility = View.GONE
                    addDishIv?.visibility = View.GONE
                    cuiDishIv?.visibility = View.GONE
                    data?.apply {
                        when (isBookOrder()) {
                            true -> bookIv?.visibility = View.VISIBLE
                            else -> bookIv?.visibility = View.GONE
                        }

                        when (hasAddDish) {
                            true -> addDishIv?.visibility = View.VISIBLE
                            else -> addDishIv?.visibility = View.GONE
                        }

                        when (hasWaitCallDish) {
                            true -> waitCallIv?.visibility = View.VISIBLE
                            else -> waitCallIv?.visibility = View.GONE
                        }

                        when (hasTakeOut) {
                            true -> dabaoIv?.visibility = View.VISIBLE
                            else -> dabaoIv?.visibility = View.GONE
                        }

                        when (hasHurriyDish) {
                            true -> cuiDishIv?.visibility = View.VISIBLE
                            else -> cuiDishIv?.visibility = View.GONE
                        }

                        // The overtime icon shows when either isHasOverTimeDishMore or
                        // isHasOverTimeDish is true.
                        when (isHasOverTimeDishMore) {
                            true -> overTimeIv?.visibility = View.VISIBLE
                            else -> {
                                when (isHasOverTimeDish) {
                                    true -> overTimeIv?.visibility = View.VISIBLE
                                    else -> overTimeIv?.visibility = View.GONE
                                }
                            }
                        }
                        val defaultColor: Int = ContextCompat.getColor(mContext, R.color.color_c12)
                        // Background precedence: isCellOrder takes cellOrderColor, which is loaded
                        // from takeOutOrderColor; otherwise hasTakeOut takes daBaoOrderColor;
                        // otherwise tangOrderColor. An order with both isCellOrder and hasTakeOut
                        // gets cellOrderColor.
                        var bgColor = daBaoOrderColor
                        if (isCellOrder) {
                            bgColor = cellOrderColor
                        } else if (hasTakeOut) {
                            bgColor = daBaoOrderColor
                        } else {
                            bgColor = tangOrderColor
                        }
                        // Text colour follows the background for contrast: color_c12 on light
                        // backgrounds and white on dark ones.
                        val dark = AppViewUtils.isColorDark(bgColor)
                        if (!dark) {
                            orderTypeTv?.setTextColor(ContextCompat.getColor(context!!, R.color.color_c12))
                            orderNmTv?.setTextColor(ContextCompat.getColor(context!!, R.color.color_c12))
                        } else {
                            orderTypeTv?.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                            orderNmTv?.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                        }

                        // The configured colour strings must be in a form Color.parseColor
                        // accepts, such as "#E8E8E8"; otherwise it throws
                        // IllegalArgumentException.
                        bgRl?.setBackgroundColor(Color.parseColor(bgColor))
                        orderTypeTv?.text = getChannelTypeStr()
                        // Heavy orders show only the desk name. Other orders show "#", the meal
                        // code and the desk name, for example "#12 A3".
                        orderNmTv?.text = if (isHeavyOrder()) {
                            deskName
                        } else {
                            "#${mealCodeStr} ${deskName}"
                        }
                        holder?.setText(R.id.orderTypeTv, getChannelTypeStr())
                        // A tap scrolls the grid to the same position, which relies on the tiles
                        // and the cards being in the same order. position is captured when the
                        // tile is bound.
                        holder?.itemView?.setOnClickListener {
                            binding.foodRw?.scrollToPosition(position)
                        }
                    }

                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_order_show_type_indicator
                }


            }
        }
        configUpate()
        binding.indicatorRw.adapter = indicatorAdapter
    }

    override fun refreshTimeDisplays() {
        // Only the visible time views are refreshed, without rebinding whole items. Nothing
        // happens before the adapter exists.
        val foodAdapter = orderAdapter ?: return
        foodAdapter.refreshVisibleTimeViews(binding.foodRw)
    }

    /**
     * An overtime change affects both the card contents and the indicator icons, so both adapters
     * rebind everything.
     */
    override fun onOverTimeStatesChanged() {
        orderAdapter?.notifyDataSetChanged()
        indicatorAdapter?.notifyDataSetChanged()
    }


    override fun setSenceType(sensceType: String) {
        super.setSenceType(sensceType)
        // The adapter gets the new scene before configUpate, so its scene and its UI config stay
        // in step.
        orderAdapter?.sensceType = mSenceType
        configUpate()
    }

    override fun configUpate() {
        super.configUpate()
        // Scene codes not listed below keep this default of PEI_DISH.
        var kdsFlag = WorkType.PEI_DISH
        showCount = 4
        tangOrderColor = ConfigSetManager.getBaseSettingInfoConfig().tangOrderColor
        cellOrderColor = ConfigSetManager.getBaseSettingInfoConfig().takeOutOrderColor
        daBaoOrderColor = ConfigSetManager.getBaseSettingInfoConfig().takeAwayOrderColor
        // Codes 01 and 11 map to PEI_DISH, 02 and 12 to MAKE_DISH, and 03 and 04 to TRANFER_DISH.
        when (mSenceType) {
            "01" -> {
                kdsFlag = WorkType.PEI_DISH
            }
            "02" -> {
                kdsFlag = WorkType.MAKE_DISH
            }
            "03" -> {
                kdsFlag = WorkType.TRANFER_DISH
            }
            "04" -> {
                kdsFlag = WorkType.TRANFER_DISH
            }
            "11" -> {
                kdsFlag = WorkType.PEI_DISH
            }
            "12" -> {
                kdsFlag = WorkType.MAKE_DISH
            }
        }
        mUiSettingConfig = ConfigSetManager.getUISettingConfig(kdsFlag)
        mUiSettingConfig?.apply {
            var orderUiConfig = mUiSettingConfig?.orderUiConfig
            orderUiConfig?.apply {
                KLog.i("OrderFragmentTest  订单模式配置  ： 场景：%1${mUiSettingConfig?.type}  orderUiConfig : customColumnCount = ${customColumnCount}")
                orderAdapter?.orderUiConfig = this
                // showCount starts as the template value and is overridden for FOUR and EIGHT.
                // Example: EIGHT with customColumnCount 3 gives showCount 6 and rowCount 2. Any
                // other template leaves rowCount as it was.
                showCount = templateType
                if (templateType == OrderTemplateType.FOUR) {//四宫格
                    showCount = customColumnCount
                    rowCount = 1
                } else if (templateType == OrderTemplateType.EIGHT) {//八宫格
                    showCount = 2 * customColumnCount
                    rowCount = 2
                }
            }
        }

        // The config values are stored even while the fragment is detached; the grid and notify
        // steps need an attached view.
        if (!isAdded) return
        if (lastFoodGridSpan != rowCount) {
            RecyclerViewUitl.setGrid(binding.foodRw, rowCount, 0)
            lastFoodGridSpan = rowCount
        }
        orderAdapter?.notifyDataSetChanged()
        indicatorAdapter?.notifyDataSetChanged()
    }


    override fun loadOrderComplete(isSuccess: Boolean, msg: String?, action: String) {
        // Nothing is loaded if the fragment is detached or the presenter refuses page updates.
        if (!isAdded) return
        if (mPresenter?.isCanUpdatePageData() == false) return
        // The base loadOrderComplete runs first inside the coroutine, and a hidden fragment stops
        // right after it.
        lifecycleScope.launch{
            super.loadOrderComplete(isSuccess, msg, action)
            if (isFragmentHide) {
                return@launch
            }
            HuaDishTrace.mark("OrderFragment.loadOrderComplete 开始 action=$action")
            val pStart = System.currentTimeMillis()
            val tempList  = arrayListOf<KDSOrderModel>()
            getScreenOrderDatas(tempList)
            // orderModels is cleared and refilled in place rather than replaced, so the indicator
            // adapter, built over this list object, is simply notified afterwards.
            orderModels.clear()
            orderModels.addAll(tempList)
            orderAdapter?.sensceType = mSenceType
            // submitList receives tempList, a list separate from orderModels.
            orderAdapter?.submitList(tempList)
            val pAfter = System.currentTimeMillis()
            HuaDishTrace.mark("DiffUtil+UI刷新完成 getScreen=${pAfter - pStart}ms new=${tempList.size}")
            XLog.d("$TAG    submitList   刷新   orderModels  size :${orderModels.size}")
            if (orderModels.size > showCount) {
                binding.indicatorRw.visibility = View.VISIBLE
            } else {
                binding.indicatorRw.visibility = View.GONE
            }
            indicatorAdapter?.notifyDataSetChanged()
            // Any presenter dialog still showing is dismissed and cleared after a refresh, and a
            // toast announces the refresh.
            if (mPresenter?.mDialog != null && mPresenter?.mDialog?.isShowing == true) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_ding_dan_shua_xin))
                mPresenter?.mDialog?.dismiss()
                mPresenter?.mDialog = null
            }
            // Unlike onDishOperateSuccess, this sets the empty and grid visibility in both
            // directions.
            if (orderModels.isEmpty()) {
                binding.emptyLl.visibility = View.VISIBLE
                binding.foodRw.visibility = View.GONE
            } else {
                binding.emptyLl.visibility = View.GONE
                binding.foodRw.visibility = View.VISIBLE
            }
        }

    }

    companion object {
        fun newInstance(): OrderFragment {
            return OrderFragment()
        }

    }


}
