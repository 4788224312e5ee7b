/*
 * Shows kitchen orders as fixed-width cards in a RecyclerView, each card holding its own nested
 * dish list backed by a KdsOrderProductAdapter. Data reaches `orderList` through `setList` (full
 * refresh), `submitList` (DiffUtil computed off the main thread), `removeOrder`, or the action
 * button's result callback. Those paths share `listVersion` and `lastSubmitVersion`, so a diff
 * that finishes late is either turned into a full refresh or dropped. The current `sensceType`
 * selects the action label, `isCanRestore`, the badges and the click behaviour. `orderUiConfig`
 * supplies the column count, font sizes and card colours, which are read again on every bind.
 */
package com.talvatia.pay.kds.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.AppViewUtils
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.ItemOrderProductBinding
import com.talvatia.pay.kds.fragment.OrderDishShowFragment
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.setting.OrderUiConfig
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.DataUtil
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.kds.utils.StringHelp
import com.talvatia.pay.kds.utils.TimeUitls
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * `mContext` resolves colours and is handed to every child dish adapter.
 */
class OrderAdapter(var mContext: Context) :
    RecyclerView.Adapter<OrderAdapter.MyHolder>() {
    /**
     * Read only when a holder is created and copied into that holder's dish adapter, so a later
     * change does not reach holders that already exist.
     */
    var isQuery = false

    // 订单列表版本号：列表内容或场景发生变化时自增
    // 异步diff提交前捕获，结果回调时若版本变了则不直接应用本次diff结果
    private var listVersion = 0
    // 最近一次提交（submitList）后的版本号，用于区分"diff过期要降级"与"结果已被更新提交覆盖要丢弃"
    private var lastSubmitVersion = 0
    /**
     * Each assignment reloads the three card colours from the base settings. Nothing is
     * re-notified here; existing cards show the new config the next time they are bound.
     */
    var orderUiConfig: OrderUiConfig? =  null
    set(value) {
        field = value
        tangOrderColor = ConfigSetManager.getBaseSettingInfoConfig().tangOrderColor
        cellOrderColor = ConfigSetManager.getBaseSettingInfoConfig().takeOutOrderColor
        daBaoOrderColor = ConfigSetManager.getBaseSettingInfoConfig().takeAwayOrderColor
       }

     /**
      * Fallback colours used until `orderUiConfig` is assigned. `updateTopView` passes them to
      * `Color.parseColor`, so any value stored here must be a string it can parse.
      */
     var tangOrderColor = "#E8E8E8"
     var daBaoOrderColor = "#E8E8E8"
     var cellOrderColor = "#E8E8E8"

    /**
     * Not used by the adapter itself; it is passed to the order detail fragment opened from a card
     * title.
     */
    var submitListener: OrderDishShowFragment.OnSubmitListener? = null
     var onDishOperateSuccess: ((Long) -> Unit)? = null

    /**
     * `setList` and `submitList` replace this with a fresh `ArrayList` copy, so the caller's list
     * is never aliased. Removals change it in place.
     */
    private var orderList: MutableList<KDSOrderModel> = ArrayList()

    /**
     * A real change increments `listVersion` but not `lastSubmitVersion`. An in-flight diff then
     * sees a version mismatch while still being the latest submit, so it falls back to a full
     * refresh. The setter also recomputes `isCanRestore` from the new scene.
     */
    var sensceType: String = "00"
    set(value) {
        if(field !=value) listVersion++
        field = value
        isCanRestore = DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(sensceType)
    }
    /**
     * Scene under which `orderList` was last loaded. `submitList` compares it with `sensceType` to
     * skip diffing across a scene change.
     */
    private var orderListScene: String = ""
    var listener: OperateDishListener? = null
    /**
     * Divisor applied to the screen width. Example: 1920 px with `customColumnCount` 4 gives 1920
     * / 4.5 ≈ 426 px per card, so four full cards and half of a fifth are visible.
     */
    var defautW = 4.5
     /**
      * Set only by the `sensceType` setter. When true, badges are hidden, title taps are ignored,
      * the action is sent with `isCancel` true, and the header and channel views are marked as
      * selected.
      */
     var isCanRestore = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = ItemOrderProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val root = binding.root
         // Width is set here for new holders and again in every `update`, so a changed column
         // count reaches recycled holders as well.
         applyItemWidth(root)
        return MyHolder(binding)
    }

    /**
     * 订单宽度按 列数 + 0.5 等分计算；widthPs 异常时用屏幕宽度兜底
     */
    private fun applyItemWidth(root: View) {
        // Inflating with the parent normally gives the root layout params. If they are missing,
        // the width is left unchanged.
        val lp = root.layoutParams ?: return
        var ps = AppInfoUtils.widthPs
        if (ps <= 0) {
            ps = root.context.resources.displayMetrics.widthPixels
            XLog.i("OrderAdapter applyItemWidth widthPs异常(" + AppInfoUtils.widthPs + ")，兜底使用 displayMetrics.widthPixels=" + ps)
        }
        // Example: `customColumnCount` 3 makes `defautW` 3.5. The value persists in the adapter
        // even if the config is later set to null.
        orderUiConfig?.let { defautW = it.customColumnCount.toDouble() + 0.5}
        lp.width = (ps / defautW).toInt()
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        root.layoutParams = lp
    }


    /**
     * Increments both counters, so any diff still running from an earlier `submitList` fails both
     * version checks and is discarded instead of overwriting this list.
     */
    fun setList(list: List<KDSOrderModel>) {
        lastSubmitVersion = ++listVersion
        orderList = ArrayList(list)
        orderListScene = sensceType
        notifyDataSetChanged()
    }

    /**
     * DiffUtil 异步局部刷新；场景切换时直接全量刷新
     * 异步 diff 期间若版本号变化，不直接应用本次结果
     */
    fun submitList(newList: List<KDSOrderModel>) {
        // Captured before the async work. The result callback compares it with `listVersion` to
        // detect anything that ran in between.
        val version = ++listVersion
        // `submitList`, `setList` and removals update this value. A scene change leaves it alone,
        // which is how a stale-but-latest submit is told apart from a superseded one.
        lastSubmitVersion = version

        // 场景已切换则走全量刷新（保持原子性）
        if (orderListScene != sensceType) {
            // This branch is synchronous and launches no diff. A diff still pending from before
            // has an older version that no longer equals `lastSubmitVersion`, so it will be
            // dropped.
            XLog.w("OrderAdapter submitList 场景切换 ${orderListScene} -> ${sensceType}，直接全量刷新不 diff oldSize=${orderList.size} newSize=${newList.size}")
            orderList = ArrayList(newList)
            orderListScene = sensceType
            notifyDataSetChanged()
            return
        }

        // 捕获当前列表快照，避免异步计算时本地项被外部修改引用
        val oldSnapshot: MutableList<KDSOrderModel> = ArrayList(orderList)
        // The diff reads this snapshot, not `orderList`, so removals made on the main thread while
        // the diff runs cannot change the old side.
        XLog.i("OrderAdapter submitList version=$version oldSize=${oldSnapshot.size} newSize=${newList.size} oldNos=${oldSnapshot.map { it.orderNo }} newNos=${newList.map { it.orderNo }}")
        // Launched on Main so the version checks, list replacement and notify calls all run on the
        // UI thread. Only `calculateDiff` moves to Default.
        CoroutineScope(Dispatchers.Main).launch {
            // diff计算在默认线程池执行，避免阻塞主线程
            val result = withContext(Dispatchers.Default) {
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = oldSnapshot.size
                    override fun getNewListSize(): Int = newList.size
                    // Order identity is `orderNo` alone, so a reordered order is reported as a
                    // move, not as a remove plus an insert.
                    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean = oldSnapshot[oldPos].orderNo == newList[newPos].orderNo
                    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                        val oldItem = oldSnapshot[oldPos]
                        val newItem = newList[newPos]
                        // Two items count as the same order by `orderNo`. Their contents count as
                        // equal only when `updateTime` and `tableTalvatiaId` both match, so a table
                        // change triggers a rebind even if `updateTime` stays the same.
                        return oldItem.updateTime == newItem.updateTime && oldItem.tableTalvatiaId == newItem.tableTalvatiaId
                    }
                })
            }
            // 结果回来时若版本变了：本次仍是最近一次提交则降级全量刷新；已有更新的提交则直接丢弃本次结果
            if (version != listVersion) {
                // If this call is still the latest `submitList`, its `newList` is the data to
                // show, so apply it with a full refresh. If a later `submitList`, `setList` or
                // removal exists, its data is newer, so this one is dropped.
                if (version == lastSubmitVersion) {
                    // Example: a submit takes version 5 (`lastSubmitVersion` 5). A scene change
                    // then raises `listVersion` to 6, giving 5 ≠ 6 but 5 == 5, so this branch
                    // shows the list in full. If a second submit had taken version 6 instead,
                    // `lastSubmitVersion` would also be 6 and the first result would be dropped.
                    XLog.w("OrderAdapter submitList diff已过期(version=$version current=$listVersion)，降级全量刷新 newSize=${newList.size}")
                    orderList = ArrayList(newList)
                    orderListScene = sensceType
                    notifyDataSetChanged()
                } else {
                    XLog.w("OrderAdapter submitList 结果已被更新提交覆盖(version=$version last=$lastSubmitVersion)，丢弃本次 diff")
                }
                return@launch
            }
            // Replaced before dispatching, so binds triggered by the notify calls read the new
            // data.
            orderList = ArrayList(newList)
            orderListScene = sensceType
            // These counters feed only the log line below.
            var insertC = 0; var removeC = 0; var changeC = 0; var moveC = 0
            result.dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) { insertC += count; notifyItemRangeInserted(position, count) }
                override fun onRemoved(position: Int, count: Int) { removeC += count; notifyItemRangeRemoved(position, count) }
                override fun onMoved(fromPosition: Int, toPosition: Int) { moveC++; notifyItemMoved(fromPosition, toPosition) }
                // Changed rows carry the "dish_update" payload. The partial `onBindViewHolder`
                // then rebinds the card while keeping the dish list's scroll position.
                override fun onChanged(position: Int, count: Int, payload: Any?) { changeC += count; notifyItemRangeChanged(position, count, "dish_update") }
            })
            // `finalSize` is read after dispatch and equals the size of `newList`.
            XLog.i("OrderAdapter DiffUtil结果 insert=$insertC remove=$removeC change=$changeC move=$moveC finalSize=${orderList.size}")
        }
    }

    /**
     * 按orderNo删除，最小范围局部更新
     */
    fun removeOrder(orderNo: Long) {
        // An unknown `orderNo` returns without changing the list or the versions.
        val idx = orderList.indexOfFirst { it.orderNo == orderNo }
        XLog.i("OrderAdapter removeOrder orderNo=${orderNo} idx=${idx} listSize=${orderList.size}")
        if (idx < 0) return
        // Increments both counters, so a diff computed against the pre-removal snapshot is dropped
        // instead of being applied to shifted positions.
        lastSubmitVersion = ++listVersion
        orderList.removeAt(idx)
        notifyItemRemoved(idx)
        // 局部通知后续位置变化
        notifyItemRangeChanged(idx, orderList.size - idx, "pos_update")
    }

    /**
     * 按位置取订单，越界返回null
     */
    fun getOrderItem(position: Int): KDSOrderModel? = orderList.getOrNull(position)

    /**
     * 原地刷新所有可见菜品的时间显示：
     * 沿已有Holder结构（订单Item Holder -> 菜品列表子RecyclerView -> 菜品Item Holder）逐层下钻，
     * 找到菜品中的 TimeHolder 调用 refreshTimeView
     */
    fun refreshVisibleTimeViews(rv: RecyclerView) {
        // Only children currently attached to `rv` and to each dish list are visited. Nothing is
        // rebound, and dish rows whose holder is not a `TimeHolder` are skipped.
        for (i in 0 until rv.childCount) {
            val itemView = rv.getChildAt(i) ?: continue
            val orderHolder = rv.getChildViewHolder(itemView) as? MyHolder ?: continue
            val dishRv = orderHolder.binding.dishRw
            for (j in 0 until dishRv.childCount) {
                val dishView = dishRv.getChildAt(j) ?: continue
                val dishHolder = dishRv.getChildViewHolder(dishView) as? KdsOrderProductAdapter.TimeHolder ?: continue
                dishHolder.refreshTimeView()
            }
        }
    }

    /**
     * Full bind: `update` runs with its default `scrollTop`, so the dish list goes back to the
     * top.
     */
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val model = orderList[position];
        holder.update(model, position)
    }

    /**
     * Empty payloads go to `super`, which calls the full bind above. With payloads, the holder's
     * model and position are always refreshed, but the card is redrawn only for "dish_update". A
     * merged payload list that contains it is still redrawn.
     */
    override fun onBindViewHolder(holder: MyHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // 局部更新：刷新整张卡片，保留菜品列表滚动位置
        val order = orderList.getOrNull(position) ?: return
        holder.orderModel = order
        holder.postion = position
        if (payloads.contains("dish_update")) {
            // `scrollTop` is false so that changed dish data keeps the user's scroll position
            // within the card.
            holder.update(order, position, false)
        }
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    /**
     * Each holder owns one dish adapter, created once in `init`. The click listeners set in `init`
     * read `orderModel` and `postion` when clicked, so they follow whatever the holder was last
     * bound to.
     */
    inner class MyHolder(var binding: ItemOrderProductBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Index from the last full or partial bind. The action callback uses it as the reinsert
         * position after a failure.
         */
        var postion: Int = 0
        var orderModel: KDSOrderModel? = null
        lateinit var kdsOrderProductAdapter: KdsOrderProductAdapter

        init {
            RecyclerViewUitl.setVertcal(binding.dishRw)
            binding.dishRw.isNestedScrollingEnabled = true
            binding.dishRw.setHasFixedSize(true)
            // 嵌套RecyclerView触摸拦截：垂直滑动交给内层RecyclerView，水平滑动交给外层列表
            var touchDownX = 0f
            var touchDownY = 0f
            // Example: moving 40 px sideways and 20 px down gives 40 > 30 and 40 > 30, so the
            // outer list may take the gesture. Moving 25 px sideways stays with the dish list.
            // Returning false lets the dish RecyclerView still handle the event itself.
            binding.dishRw.setOnTouchListener { _, event ->
                when (event.action) {
                    android.view.MotionEvent.ACTION_DOWN -> {
                        touchDownX = event.rawX
                        touchDownY = event.rawY
                        // On every touch-down the parent is first blocked from intercepting, so
                        // vertical drags stay inside the card until the horizontal test passes.
                        binding.dishRw.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    android.view.MotionEvent.ACTION_MOVE -> {
                        val deltaX = kotlin.math.abs(event.rawX - touchDownX)
                        val deltaY = kotlin.math.abs(event.rawY - touchDownY)
                        if (deltaX > deltaY * 1.5f && deltaX > 30) {
                            binding.dishRw.parent?.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                        // The block is released when the gesture ends, so the next gesture starts
                        // fresh.
                        binding.dishRw.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }
            kdsOrderProductAdapter = KdsOrderProductAdapter(this@OrderAdapter.mContext)
            kdsOrderProductAdapter.isQuery = this@OrderAdapter.isQuery
            // Only `clickDishNum` and `orderCancelOrOperate` are forwarded to the adapter's
            // listener; the other callbacks from dish rows do nothing.
            kdsOrderProductAdapter.setListener(object : OperateDishListener {
                override fun clickDishNum(view: View?, productModel: KDSOrderProductModel?) {
                    this@OrderAdapter.listener?.clickDishNum(view, productModel)
                }

                override fun smallCardClick(index: Int, productModel: KDSOrderProductModel) {
                }

                override fun clickDishDetail(index: Int, productModel: KDSOrderProductModel, dishStateUiConfig: DishStateUiConfig?) {
                }

                override fun consolidatedOperate(consolidatedProductModel: KDSOrderProductModel, callBack: (Boolean, String) -> Unit) {
                }

                override fun notify(model: KDSOrderModel?) {
                }

                // Fills in the order identity from the model bound at call time. The call is
                // dropped if there is no model or no listener.
                override fun orderCancelOrOperate(params: HuaDishParams) {
                    var model = orderModel ?: return
                    var listener =  this@OrderAdapter.listener ?: return
                    params.orderNo = model.orderNo.toString()
                    params.thirdOrderNo = model.thirdOrderNo
                    params.tableTalvatiaId = model?.tableTalvatiaId
                    listener?.orderCancelOrOperate(params)
                }

            })
            binding.dishRw.adapter = kdsOrderProductAdapter
            // 点击订单标题弹出订单菜品详情
            binding.topDeskRl.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (this@OrderAdapter.isCanRestore) return@setOnClickListener
                var model =  orderModel ?: return@setOnClickListener
                val activity = ActivityManager.getInstance().currentActivity as? FragmentActivity ?: return@setOnClickListener
                OrderDishShowFragment.newInstance().apply {
                    orderModel = model
                    mSenceType = this@OrderAdapter.sensceType
                    onDishOperateSuccess = this@OrderAdapter.onDishOperateSuccess
                    submitListener = this@OrderAdapter.submitListener
                    showNow(activity.supportFragmentManager, "order_dish_show_")
                }
            }

            binding.actionTv.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                var model =  orderModel ?: return@setOnClickListener
                kotlin.run {
                    ActivityManager.getInstance().showDialog()
                    // Records that this click's callback has already removed the order locally.
                    // The failure branch reinserts only in that case.
                    var dataReady = false
                    val pos = postion
                    val lis = this@OrderAdapter.listener ?: return@setOnClickListener
                    var params = HuaDishParams()
                    // Heavy orders send an empty meal code; other orders send their `mealCode`.
                    params.mealcode = if(orderModel?.isHeavyOrder() == true) "" else orderModel?.mealCode
                    params.orderNo = model.orderNo.toString()
                    params.thirdOrderNo = model.thirdOrderNo
                    params.tableTalvatiaId = model?.tableTalvatiaId
                    // Rows with `goodsId` -100 and deleted rows are left out. Collecting into a
                    // set drops equal entries.
                    params.productModels = kdsOrderProductAdapter.productModels?.mapNotNull {
                        if (it.goodsId != -100L && !it.isDelete) it else null
                    }?.toMutableSet()
                    // In restore scenes the same button sends the operation as a cancel.
                    params.isCancel = this@OrderAdapter.isCanRestore
                    params.isOrderOperate = true
                    // The callback clears `params.callBack` when it runs. On success it looks the
                    // order up by `orderNo`, not by the captured position, because earlier
                    // removals may have shifted it.
                    params.callBack = { isSuccess, msg ->
                        params?.callBack = null
                        if (isSuccess) {
                            KLog.i(" dev_e : isSuccess ${isSuccess}")
                            // 按 orderNo 查找位置，避免位置偏移时移除错单
                            val idx = this@OrderAdapter.orderList.indexOfFirst { it.orderNo == model.orderNo }
                            if (idx >= 0) {
                                // Same version increment as `removeOrder`, so a pending diff built
                                // before this removal is discarded.
                                this@OrderAdapter.lastSubmitVersion = ++this@OrderAdapter.listVersion
                                this@OrderAdapter.orderList.removeAt(idx)
                                this@OrderAdapter.notifyItemRemoved(idx)
                                this@OrderAdapter.notifyItemRangeChanged(idx, this@OrderAdapter.orderList.size - idx, "pos_update")
                                dataReady = true
                            }
                        } else if (dataReady) {
                            // 本地已移除但结果失败：把移除的单回插，避免丢单
                            this@OrderAdapter.listVersion++
                            val insertAt = postion.coerceIn(0, this@OrderAdapter.orderList.size)
                            // Only `listVersion` was incremented, so a pending diff that is still
                            // the latest submit falls back to a full refresh. The position is
                            // clamped: with 3 orders and `postion` 7, the order goes back at index
                            // 3, the end.
                            this@OrderAdapter.orderList.add(insertAt, model)
                            this@OrderAdapter.notifyItemInserted(insertAt)
                            this@OrderAdapter.notifyItemRangeChanged(insertAt, this@OrderAdapter.orderList.size - insertAt, "pos_update")
                        }
                    }
                    // The listener performs the operation and reports back through
                    // `params.callBack`.
                    lis?.orderCancelOrOperate(params)
                }
            }
        }

        /**
         * Rebuilds the whole card from `model`. `updateTopView` runs last because it can hide
         * `playVoiceBtn` again for heavy orders.
         */
        fun update(model: KDSOrderModel, postion: Int, scrollTop: Boolean = true) {
            this.postion = postion
            orderModel = model
            applyItemWidth(binding.root)
            // 绑定新数据前菜品列表滚回顶部
            if (scrollTop) binding.dishRw.scrollToPosition(0)
            orderModel?.let {

                // `DataUtil` builds the dish rows for the current scene and reports two counts. A
                // positive `currentHuaCount` shows the `yi_chuan_yis` text with `clickHuaCount`,
                // followed by "/" and `currentHuaCount`, in two colours. Zero or less hides the
                // view.
                var products = with(DataUtil) { it.handleProductDataForListView(sensceType,true) { clickHuaCount, currentHuaCount ->
                    if (currentHuaCount > 0.0) {
                        val builder = SpannableStringBuilder()
                        StringHelp.hignStr(builder, I18nUtils.getString(R.string.yi_chuan_yis, StringHelp.formatDoubleCount(clickHuaCount)),
                            ContextCompat.getColor(mContext, R.color.color_c11))
                        StringHelp.hignStr(builder, "/" + StringHelp.formatDoubleCount(currentHuaCount),
                            ContextCompat.getColor(mContext, R.color.color_c12))
                        binding.alreadyTranferInfoTv.text = builder
                        binding.alreadyTranferInfoTv.visibility = View.VISIBLE
                    } else {
                        binding.alreadyTranferInfoTv.visibility = View.GONE
                    }
                } }
                // The config is passed before the data so the dish adapter lays out the new rows
                // with current settings.
                kdsOrderProductAdapter.setOrderUiConfig(orderUiConfig)
                kdsOrderProductAdapter.setData(it,products,sensceType)

                // Each of the six badges below appears only when its order flag is set and the
                // scene is not a restore scene.
                if (model?.hasHurriyDish == true &&  !isCanRestore) {
                    binding.cuiDishIv.setVisibility(View.VISIBLE)
                } else {
                    binding.cuiDishIv.setVisibility(View.GONE)
                }
                if (model?.isBookOrder() == true&&  !isCanRestore) {
                    binding.bookIv.setVisibility(View.VISIBLE)
                } else {
                    binding.bookIv.setVisibility(View.GONE)
                }
                if (model?.isHasOverTimeDish() == true&&  !isCanRestore) {
                    binding.overTimeIv.setVisibility(View.VISIBLE)
                } else {
                    binding.overTimeIv.setVisibility(View.GONE)
                }

                if (model?.hasAddDish?: false &&  !isCanRestore) {
                    binding.addDishIv.setVisibility(View.VISIBLE)
                } else {
                    binding.addDishIv.setVisibility(View.GONE)
                }
                if (model?.hasWaitCallDish?: false &&  !isCanRestore) {
                    binding.waitCallIv.setVisibility(View.VISIBLE)
                } else {
                    binding.waitCallIv.setVisibility(View.GONE)
                }
                if (model?.hasTakeOut?: false &&  !isCanRestore) {
                    binding.dabaoIv.setVisibility(View.VISIBLE)
                } else {
                    binding.dabaoIv.setVisibility(View.GONE)
                }

                binding.orderNmTv.text = it.showOrderTag
                // Hidden first so that each branch below only has to decide when to show it.
                binding.bookRl.visibility = View.GONE
                // With a `deliverTm`, a booked cell order always shows it. Otherwise a cell order
                // shows it with the `song_da` title, and a non-heavy channel "00" order prefers
                // `mealTm`, unless `deliverTm` equals the `li_ji_song_da` string. Without a
                // `deliverTm`, a `mealTm` that does not contain the `li_ji` string is shown
                // instead.
                if(!TextUtils.isEmpty(it.deliverTm)) {
                    if (it.isCellOrder() && it.isBookOrder()) {
                        binding.bookRl.visibility = View.VISIBLE
                        binding.devierTmTv.text = TimeUitls.getKDSShowTm(it.deliverTm)
                    }else if(I18nUtils.getString(R.string.li_ji_song_da) != it?.deliverTm) {
                        if (it.isCellOrder()) {
                            binding.devierTmTv.text = TimeUitls.getKDSShowTm(it.deliverTm)
                            binding.bookRl.visibility = View.VISIBLE
                            binding.bookTitleTv.text = I18nUtils.getString(R.string.song_da)
                        } else if (it.isHeavyOrder() == false && "00" == it.channelType) {
                            if (!TextUtils.isEmpty(it.mealTm)) {
                                binding.devierTmTv.text = TimeUitls.getKDSShowTm(it.mealTm)
                            } else {
                                binding.devierTmTv.text = TimeUitls.getKDSShowTm(it.deliverTm)
                            }
                            binding.bookRl.visibility = View.VISIBLE
                            binding.bookTitleTv.text = I18nUtils.getString(R.string.day_order_eat_in_time)
                        }
                    }
                }else if(!TextUtils.isEmpty(it.mealTm) && !it.mealTm.contains(I18nUtils.getString(R.string.li_ji))){
                    binding.bookRl.visibility = View.VISIBLE
                    binding.bookTitleTv.text = if (it.isCellOrder()) I18nUtils.getString(R.string.song_da) else I18nUtils.getString(R.string.day_order_eat_in_time)
                    binding.devierTmTv.text = TimeUitls.getKDSShowTm(it.mealTm)
                }
                // Shown only in restore scenes, for cell orders whose `isTakeoutIsOut()` is true.
                if (it.isCellOrder() && it.isTakeoutIsOut()&&  isCanRestore) {
                    binding.cellOrderIsOutTv.visibility = View.VISIBLE
                }else {
                    binding.cellOrderIsOutTv.visibility = View.GONE
                }
                binding.channelTypeTv.text = it.channelTypeStr

                // An empty channel string hides the tag instead of leaving an empty box.
                if(TextUtils.isEmpty(it.channelTypeStr)) {
                    binding.channelTypeTv.visibility = View.GONE
                }else {
                    binding.channelTypeTv.visibility = View.VISIBLE
                }

                // `isSelected` lets selector drawables style the tag differently in restore
                // scenes.
                binding.channelTypeTv.isSelected = isCanRestore

                // Only change notes longer than 5 characters are shown.
                if (!TextUtils.isEmpty(it?.orderChangeInfo) && it?.orderChangeInfo!!.length>5) {
                    binding.changeDeskTv.text = it?.orderChangeInfo
                    binding.changeDeskTv.visibility = View.VISIBLE
                }else {
                    binding.changeDeskTv.visibility = View.GONE
                }
                // Visible only in scenes "04" and "03"; `updateTopView` hides it again for heavy
                // orders.
                binding.playVoiceBtn.visibility = if(sensceType == "04" || sensceType == "03") {
                    View.VISIBLE
                }else {
                    View.GONE
                }
                binding.topDeskRl.isSelected = isCanRestore
                // The listener is set again on every bind and captures this bind's `model`, so a
                // recycled card announces its current order.
                binding.playVoiceBtn.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    listener?.notify(model)
                }
                updateTopView()
            }
        }

        /**
         * Applies the config-driven font sizes and remark, picks the action label from the scene,
         * and colours the header according to the order type.
         */
        private fun updateTopView() {
            var actionTxt = ""
            orderUiConfig?.let {
                binding.orderNmTv.setMyTextSize(it.titleFontSize)
                binding.actionTv.setMyTextSize(it.titleFontSize-1)
                binding.channelTypeTv.setMyTextSize(it.titleFontSize)
                binding.alreadyTranferInfoTv.setMyTextSize(it.tranferCountFontSize)
                binding.orderRemarkTv.setMyTextSize(it.orderRemarkFontSize)

                // The remark is shown only when the config enables it and `userMemo` is non-empty.
                // The literal words 外带 and 打包 are replaced with their localized strings first.
                if (it.orderRemarkShowEnbale) {
                    if (!TextUtils.isEmpty(orderModel?.userMemo)) {
                        binding.orderRemarkTv.setText(I18nUtils.getString(R.string.zheng_dan_bei_zhu_byis,orderModel?.userMemo?.replace("外带", I18nUtils.getString(
                            R.string.base_to_go))?.replace("打包", I18nUtils.getString(R.string.da_bao))  ))
                        binding.orderRemarkTv.visibility = View.VISIBLE
                    } else {
                        binding.orderRemarkTv.visibility = View.GONE
                    }
                }else {
                    binding.orderRemarkTv.visibility = View.GONE
                }
            }
            // Made visible each time so a recycled holder that was hidden for an unknown scene
            // shows again. Only the `else` branch hides it.
            binding.actionTv.visibility = View.VISIBLE
          // "04", "11" and "12" share the `che_xiao` label. Any scene code not listed hides the
          // button.
          when (sensceType) {
                "00" -> {
                    actionTxt = I18nUtils.getString(R.string.kai_shi)
                }
                "01"->{
                    actionTxt = I18nUtils.getString(R.string.pei_cai)
                }
                "02" -> {
                    actionTxt = I18nUtils.getString(R.string.zhi_zuo)
                }
                "03" -> {
                   actionTxt = I18nUtils.getString(R.string.chuan_cai)
                }
                "04" -> {
                    actionTxt = I18nUtils.getString(R.string.che_xiao)
                }
              "11" -> {
                  actionTxt = I18nUtils.getString(R.string.che_xiao)
                }
              "12" -> {
                  actionTxt = I18nUtils.getString(R.string.che_xiao)
              }
            else -> {
                    actionTxt = ""
                    binding.actionTv.visibility = View.GONE
                }
            }
            // The restore flag is pushed into the dish adapter on every bind so it follows scene
            // changes.
            kdsOrderProductAdapter.canRestoreOpterate = isCanRestore
            var borderColor = ContextCompat.getColor(mContext, R.color.color_c12)
            var txtColor: Int
            var bgResId: Int
            // No model uses `tangOrderColor`. Cell orders use `cellOrderColor`, other orders with
            // `hasTakeOut` use `daBaoOrderColor`, and the rest use `tangOrderColor`.
            val orderset = when (orderModel) {
                null -> tangOrderColor

                else -> {
                    when (orderModel!!.isCellOrder()) {
                        true -> cellOrderColor
                        else -> if (orderModel!!.hasTakeOut) daBaoOrderColor else tangOrderColor
                    }
                }
            }
            // A dark header gets white text with a white-stroke button. A light header gets
            // `color_c12` text with the `c999` stroke.
            if(AppViewUtils.isColorDark(orderset)) {
                txtColor = ContextCompat.getColor(mContext, R.color.white)
                bgResId = R.drawable.bg_storke_coner_white
            }else {
                txtColor = ContextCompat.getColor(mContext, R.color.color_c12)
                bgResId = R.drawable.bg_storke_coner_c999
            }
            // `Color.parseColor` throws `IllegalArgumentException` for an unparseable string, so
            // each configured colour must be in a format it accepts.
            borderColor = Color.parseColor(orderset)
            binding.actionTv.setBackgroundResource(bgResId)
            binding.actionTv.setTextColor(txtColor)
            binding.topDeskRl.setBackgroundColor(borderColor)
            binding.orderNmTv.setTextColor(txtColor)
            // The tag records which scene the button was bound under.
            binding.actionTv.tag = sensceType
            binding.actionTv.text = actionTxt
            if(orderModel?.isHeavyOrder() == true) binding.playVoiceBtn.visibility = View.GONE
        }
    }


    /**
     * Config sizes are scaled by 1.4 and applied in dp; for example, 16 becomes 22.4 dp.
     */
    fun TextView.setMyTextSize(textSize: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, (textSize * 1.4).toFloat())
    }
}
