/*
 * Runs the weighing screen: it shows live readings from the scale managed by WeightManager, splits
 * the presenter's weighable order products into a waiting list and a weighed list, and sends the
 * chosen weight for a selected product through DataManager.changeDishCount. Product data flows
 * from mPresenter.viewModel.allProducts into refreshWeightData whenever loadOrderComplete fires,
 * and the two inner adapters read the fragment's lists directly, so every list change must be
 * followed by refreshAdapters. Scale state comes from three sources that all write
 * isScaleConnected: the weight callback, the connection callback and a two-second polling loop.
 * Listening starts in onResume and stops in onPause, and onDestroyView unregisters the connection
 * callback before nulling the binding.
 */
package com.talvatia.pay.kds.fragment

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.MMKVUtils
import com.talvatia.pay.device.balance.WeightManager
import com.talvatia.pay.device.listener.OnWeightCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.data.OnDataListener
import com.talvatia.pay.kds.databinding.FragmentWeightScreenBinding
import com.talvatia.pay.kds.databinding.ItemWeightProductBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.dialog.InputNumDialog
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.kds.views.recyclerview.widget.GridItemDecoration
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.translate.I18nUtils
import java.text.DecimalFormat
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 称重模式Fragment
 * 实时显示电子秤数据，支持商品选择关联和确认称重
 */
class WeightScreenFragment : BaseScreenDataFragment(WorkType.WEIGHT.key), 
    WeightManager.OnWeightConnectionChangedCallback {
    
    private var _binding: FragmentWeightScreenBinding? = null
    /**
     * Throws once _binding is nulled in onDestroyView, so code that may run after the view is
     * gone, such as scale callbacks and posted runnables, uses _binding? or checks it first.
     */
    private val binding get() = _binding!!
    
    private var waitAdapter: WeightProductAdapter? = null
    private var alreadyAdapter: WeightProductAdapter? = null
    
    /**
     * Both lists are rebuilt in place by refreshWeightData and read on every bind by the adapters,
     * so a change shows only after refreshAdapters.
     */
    private val waitWeightList = mutableListOf<KDSOrderProductModel>()  // 待称重商品
    private val alreadyWeightList = mutableListOf<KDSOrderProductModel>()  // 已称重商品（按 dishUpdTm 倒序）
    /**
     * The selection is matched by detailNo or thirdDetailNo rather than by object identity,
     * because each reload brings new model objects; see isSameProduct.
     */
    private var selectedProduct: KDSOrderProductModel? = null  // 当前选中的商品
    private var selectedProductFromAlready: Boolean = false  // 是否从已称重列表选择

    private var isScaleConnected = false
    private val weightFormat = DecimalFormat("0.000")
    private var currentUnit = "kg"
    /**
     * While true, incoming readings are not shown; clearSelection, resetWeightShow and
     * refreshWeightData set it back to false.
     */
    private var isShowingManualValue = false
    /**
     * Turned off while the manual input dialog is open so scale readings do not change the shown
     * weight during typing, and turned back on in the dialog's input callback.
     */
    private var enableWeight=true
    /**
     * 电子秤是否允许手动修改重量（读取自 MMKV：kds_manual_input_weight）
     * false：点击不会弹出输入弹窗；true：点击弹出输入弹窗。默认 false。
     */
    private var isManualWeightEnabled = false

    /**
     * Main-looper handler that drives the connection poll in startConnectMonitor;
     * removeCallbacksAndMessages(null) on it cancels the whole loop.
     */
    private val retryHandler = Handler(Looper.getMainLooper())
    private var retryCount = 0
    /**
     * Caps only the logging of unchanged polls: with 2000 ms intervals, those logs stop after the
     * 15th poll, about 30 seconds, while polling itself goes on until stopWeightListening.
     */
    private val maxRetry = 15
    private val retryIntervalMs = 2000L
    /**
     * Last reading seen by weightCallback, used to drop equal consecutive readings; it is reset to
     * 0.0 on start and on disconnect, so a first reading of exactly 0.0 after a reset is dropped
     * as a duplicate.
     */
    private var lastWeightValue = 0.0
    
    private var currentWeight: Double = 0.0
        set(value) {
            field = value
        }

    /**
     * Receives scale data from WeightManager; both handled methods check isAdded and post their
     * view updates through runOnUiThread, since views may only be touched on the UI thread. The
     * two S2 methods are empty, so those notifications have no effect here.
     */
    private val weightCallback = object : OnWeightCallback {
        override fun onWeightNotify(
            success: Boolean,
            msg: String?,
            weight: Double,
            unit: String?,
            pIsStable: Boolean
        ) {
            if(!enableWeight){
                return
            }
            if (!isAdded) return
            if (success) {
                // Skips unchanged readings before logging, so a steady scale does not flood the
                // log. Example: readings 1.2, 1.2, 1.25 produce updates for 1.2 and 1.25 only.
                if(lastWeightValue==weight){
                    return
                }
                lastWeightValue=weight
                XLog.i("[WeightScale] value=${weight}, unit=${unit}, isStable=${pIsStable}")
                // lastWeightValue is already updated at this point, so a reading suppressed here
                // still counts as seen for the duplicate check.
                if (isShowingManualValue) return
                activity?.runOnUiThread {
                    // Any successful reading shows the scale works, so the status flips to
                    // connected here even before the poll or the connection callback reports it.
                    if (!isScaleConnected) {
                        XLog.i("[WeightScale] \u6536\u5230\u79f0\u91cd\u6570\u636e\uff0c\u81ea\u52a8\u6807\u8bb0\u4e3a\u5df2\u8fde\u63a5")
                        isScaleConnected = true
                        updateScaleStatus()
                    }
                    currentWeight = weight
                    currentUnit = unit ?: "kg"
                    // The "0.000" pattern always shows three decimals, e.g. 1.2 is shown as 1.200.
                    _binding?.weightValueTv?.text = weightFormat.format(weight)
                    _binding?.weightUnitTv?.text = currentUnit
                }
            }
        }

        // Overwrites isScaleConnected with the reported flag directly, without the equality check
        // that onWeightConnectionChanged does.
        override fun isBlanceCanUse(isCanUse: Boolean) {
            XLog.i("[WeightScale] isBlanceCanUse callback: isCan=${isCanUse}")
            if (!isAdded) return
            activity?.runOnUiThread {
                isScaleConnected = isCanUse
                updateScaleStatus()
            }
        }
        
        override fun onS2DevideWeightStatus(isLightWeight: Boolean, isOverWeigh: Boolean, isClearZero: Boolean, isCalibrate: Boolean) {
        }
        
        override fun onS2DevideWeightInfoNotify(success: Boolean, net: Double, pNet: Double, unit: String?, isStable: Boolean) {
        }
    }
    
    companion object {
        fun newInstance(): WeightScreenFragment {
            return WeightScreenFragment()
        }
    }
    
    /**
     * Inflates the view binding and returns its root as the layout; initView depends on _binding
     * having been set here.
     */
    override fun getLayoutRes(): Any {
        _binding = FragmentWeightScreenBinding.inflate(layoutInflater)
        return binding.root
    }
    
    /**
     * Wires both lists, the confirm button, the tap-to-edit weight value and the scroll buttons;
     * the wait list gets adapter mode false and the already list mode true, which decides the list
     * each adapter reads.
     */
    override fun initView() {
        super.initView()
        waitAdapter = WeightProductAdapter(false)
        binding.waitWeightRv.layoutManager = LinearLayoutManager(context)
        binding.waitWeightRv.adapter = waitAdapter
        // 添加分割线
        binding.waitWeightRv.addItemDecoration(GridItemDecoration(context, ContextCompat.getDrawable(requireContext(),R.drawable.product_driver_line)))
        alreadyAdapter = WeightProductAdapter(true)
        binding.alreadyWeightRv.layoutManager = LinearLayoutManager(context)
        // 添加分割线
        binding.alreadyWeightRv.addItemDecoration(GridItemDecoration(context, ContextCompat.getDrawable(requireContext(),R.drawable.product_driver_line)))
        RecyclerViewUitl.setGrid(binding.alreadyWeightRv, 6)
        RecyclerViewUitl.setGrid(binding.waitWeightRv, 6)
        binding.alreadyWeightRv.adapter = alreadyAdapter

        binding.confirmBtn.setOnClickListener { onConfirmWeight() }

        binding.weightValueTv.setOnClickListener {
            if (isManualWeightEnabled) {
                showManualWeightInputDialog()
            }
        }

        // Shows the status for the current isScaleConnected value, which stays false until one of
        // the scale sources updates it.
        updateScaleStatus()

        // 读取「电子秤是否允许手动修改重量」设置并更新交互提示
        isManualWeightEnabled = MMKVUtils.get("kds_manual_input_weight", false)
        // Adds or clears the edit icon left of the weight value according to the setting just
        // read.
        applyManualWeightHint()
        
        // 注册连接回调，监听电子秤连接状态
        WeightManager.getInstance().registerConnectionCallback(this)

        // Each tap moves three items; see scrollList for how the target position is clamped.
        binding.waitScrollUpBtn.setOnClickListener { scrollList(binding.waitWeightRv, -3) }
        binding.waitScrollDownBtn.setOnClickListener { scrollList(binding.waitWeightRv, 3) }

        binding.alreadyScrollUpBtn.setOnClickListener { scrollList(binding.alreadyWeightRv, -3) }
        binding.alreadyScrollDownBtn.setOnClickListener { scrollList(binding.alreadyWeightRv, 3) }

        // Any scroll, by finger or by scrollList, re-evaluates whether that list's up/down buttons
        // are shown.
        binding.waitWeightRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateScrollButtons(recyclerView, binding.waitScrollUpBtn, binding.waitScrollDownBtn)
            }
        })
        binding.alreadyWeightRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateScrollButtons(recyclerView, binding.alreadyScrollUpBtn, binding.alreadyScrollDownBtn)
            }
        })
    }
    
    /**
     * The manual-weight setting is read again here so a change made while the screen was away
     * takes effect on return; the data reload runs on Dispatchers.IO and its exceptions are only
     * logged.
     */
    override fun onResume() {
        super.onResume()
        startWeightListening()
        isManualWeightEnabled = MMKVUtils.get("kds_manual_input_weight", false)
        applyManualWeightHint()
        // 进入页面：异步刷新称重数据，不阻塞 UI
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                mPresenter?.viewModel?.handleWeightScreen()
            } catch (e: Exception) {
                XLog.e("[WeightScreen] handleWeightScreen error", e)
            }
        }
    }
    
    /**
     * Releases the scale callback and the polling loop whenever the screen leaves the foreground;
     * onResume restarts both.
     */
    override fun onPause() {
        super.onPause()
        stopWeightListening()
    }
    
    /**
     * 开始监听电子秤：设置回调，已连接时启动监听，并启动连接监控
     */
    private fun startWeightListening() {
        try {
            val action = WeightManager.getInstance().blanceAction
            XLog.i("[WeightScale] startWeightListening: balanceAction=${action}, isCanWork=${WeightManager.getInstance().isCanWork}")
            // Cleared so the first reading after resuming is not discarded as a duplicate of a
            // value from before the pause.
            lastWeightValue=0.0
            WeightManager.getInstance().setOnWeightCallback(weightCallback)
            // Seeds the connection state from the manager; startListener is called here only when
            // isCanWork is true, otherwise the poll loop starts it once the scale becomes usable.
            isScaleConnected = WeightManager.getInstance().isCanWork
            if (isScaleConnected) {
                WeightManager.getInstance().startListener()
                XLog.i("[WeightScale] startListener \u5df2\u542f\u52a8, isScaleConnected=true")
            } else {
                XLog.w("[WeightScale] isCanWork=false, \u7535\u5b50\u79e4\u5c1a\u672a\u8fde\u63a5. balanceAction=${action}, balanceAction.isCanTask=${action?.isCanTask}")
            }
            updateScaleStatus()
            startConnectMonitor()
        } catch (e: Exception) {
            XLog.e("[WeightScale] startWeightListening error", e)
        }
    }

    /**
     * 启动定时监控：每 2 秒检查一次电子秤连接状态并自动刷新 UI，直到页面停止监听
     */
    private fun startConnectMonitor() {
        // Resets the counter and removes any earlier loop first, so repeated onResume calls never
        // leave two poll loops running.
        retryCount = 0
        retryHandler.removeCallbacksAndMessages(null)
        retryHandler.postDelayed(object : Runnable {
            override fun run() {
                // Returning without reposting ends the loop once the fragment is detached or its
                // view is gone.
                if (!isAdded || _binding == null) return
                retryCount++
                val canWork = WeightManager.getInstance().isCanWork
                // Acts only on changes: a new connection starts the listener, a lost one resets
                // the display to 0.000; an unchanged state is only logged for the first maxRetry
                // polls.
                if (canWork != isScaleConnected) {
                    XLog.i("[WeightScale] \u8fde\u63a5\u72b6\u6001\u53d8\u5316 ${isScaleConnected} -> ${canWork}\uff08\u7b2c ${retryCount} \u6b21\u8f6e\u8be2\uff09")
                    isScaleConnected = canWork
                    updateScaleStatus()
                    if (canWork) {
                        WeightManager.getInstance().startListener()
                    } else {
                        resetWeightShow()
                    }
                } else if (retryCount <= maxRetry) {
                    XLog.i("[WeightScale] \u91cd\u8bd5\u8fde\u63a5\u7535\u5b50\u79e4 (${retryCount}/$maxRetry): isCanWork=${canWork}")
                }
                // Reposts itself every retryIntervalMs, so the check runs for as long as the
                // screen listens.
                retryHandler.postDelayed(this, retryIntervalMs)
            }
        }, retryIntervalMs)
    }

    /**
     * Resource id 0 clears the left drawable, which removes the edit hint when manual entry is
     * off.
     */
    private fun applyManualWeightHint() {
        val drawableRes = if (isManualWeightEnabled) R.drawable.ic_weight_edit else 0
        binding.weightValueTv.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }

    /**
     * 断开连接时重置重量显示为 0.000
     */
    private fun resetWeightShow() {
        // Clears lastWeightValue too, so the first reading after reconnecting is shown even if it
        // equals the last one before the loss.
        currentWeight = 0.0
        lastWeightValue=0.0
        isShowingManualValue = false
        _binding?.weightValueTv?.text = weightFormat.format(0.0)
    }

    /**
     * 停止电子秤监听与定时监控
     */
    private fun stopWeightListening() {
        try {
            XLog.i("[WeightScale] stopWeightListening")
            // Cancels the poll loop, then detaches weightCallback before stopping the manager's
            // listener; errors are only logged so teardown in onPause and onDestroyView goes on.
            retryHandler.removeCallbacksAndMessages(null)
            WeightManager.getInstance().setOnWeightCallback(null)
            WeightManager.getInstance().stopListener()
        } catch (e: Exception) {
        XLog.e("[WeightScale] stopWeightListening error", e)
    }
    }
    
    /**
     * Shows the connected or not-connected text with its colour; it reads binding directly, so it
     * needs the view to exist.
     */
    private fun updateScaleStatus() {
        if (isScaleConnected) {
            binding.scaleStatusTv.text = I18nUtils.getString(R.string.ok_connect)
            binding.scaleStatusTv.setTextColor(resources.getColor(R.color.nav_color))
        } else {
            binding.scaleStatusTv.text = I18nUtils.getString(R.string.dian_zi_cheng_mei_you_lian_jie)
            binding.scaleStatusTv.setTextColor(resources.getColor(R.color.gray_60))
        }
    }

    /** 判断两个商品是否为同一商品（按 detailNo 或 ThirdDetailNo） */
    private fun isSameProduct(p: KDSOrderProductModel?, detailNo: Long, thirdDetailNo: String?): Boolean {
        // A match needs a positive detailNo or a non-empty thirdDetailNo equal to the product's;
        // with detailNo 0 and thirdDetailNo null or empty nothing matches.
        if (p == null) return false
        if (detailNo > 0 && p.detailNo == detailNo) return true
        if (!thirdDetailNo.isNullOrEmpty() && p.thirdDetailNo == thirdDetailNo) return true
        return false
    }

    /** 当前选中项是否就是该商品（用于已称列表「改量」时判断是否要取消选中） */
    internal fun isSameProductAsSelected(product: KDSOrderProductModel): Boolean {
        // With no selection the id is 0 and thirdDetailNo null, so this returns false for every
        // product.
        return isSameProduct(product, selectedProduct?.detailNo ?: 0L, selectedProduct?.thirdDetailNo)
    }
    
    /**
     * 选择商品
     * @param product 要选择的商品
     * @param fromAlready 是否从已称重列表选择
     */
    private fun selectProduct(product: KDSOrderProductModel, fromAlready: Boolean) {
        // Refreshes both adapters so the old selection loses its highlight and the new one gains
        // it.
        selectedProduct = product
        selectedProductFromAlready = fromAlready
        updateSelectedProductUI()
        refreshAdapters()
    }
    
    /**
     * 取消当前选中商品（将选中项置为 null 并刷新列表）
     */
    internal fun clearSelection() {
        selectedProduct = null
        selectedProductFromAlready = false
        isShowingManualValue = false
        updateSelectedProductUI()
        refreshAdapters()
    }
    
    /**
     * 更新选中商品UI显示
     */
    private fun updateSelectedProductUI() {
        // Reached from refreshWeightData and the submit callbacks, so it exits when the view is
        // already gone.
        if (_binding == null) return
        if (selectedProduct != null) {
            val product = selectedProduct!!
            // The label reads "[table] name" when a table name is set, e.g. table A3 and product
            // Fish give "[A3] Fish".
            val goodsName = product.displayGoodsName ?: product.goodsName ?: ""
            val tableName = product.tmOrderNm ?: ""
            binding.selectedProductNameTv.text = if (tableName.isNotEmpty()) {
                "[$tableName] $goodsName"
            } else {
                goodsName
            }
        } else {
            binding.selectedProductNameTv.text = ""
        }
    }
    
    /**
     * 刷新两个Adapter的数据
     */
    private fun refreshAdapters() {
        // A full refresh is used because selection and list content both change the look of every
        // row.
        waitAdapter?.notifyDataSetChanged()
        alreadyAdapter?.notifyDataSetChanged()
    }
    
    /**
     * 确认称重按钮点击
     */
    private fun onConfirmWeight() {
        // Nothing is sent without a selection or with a weight of 0 or below.
        val product = selectedProduct
        if (product == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_dai_cheng_zhong_shang_pin))
            return
        }
        
        // 检查称重是否为 0（无论系统称重还是手动输入都需要大于 0）
        val rawWeight = if (isShowingManualValue) currentWeight else currentWeight
        // A disconnected scale has been reset to 0.0, so confirming then always stops here; a
        // valid weight is then rounded to three decimals, e.g. 1.23456 gives Math.round(1234.56) =
        // 1235, divided by 1000.0 gives 1.235.
        if (rawWeight <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zhong_liang_zhi_wu_xiao))
            return
        }
        
        // 小数点后3位四舍五入
        val weight = Math.round(rawWeight * 1000) / 1000.0
        
        XLog.i("[WeightScreen] \u786e\u8ba4\u79f0\u91cd\uff1a${product.displayGoodsName} = $weight $currentUnit (\u624b\u52a8=$isShowingManualValue)")
        
        // If the activity is gone nothing is sent; the result is handled through runOnUiThread
        // because it updates views and shows toasts.
        activity?.let { act ->
            DataManager.getInstance().changeDishCount(product, weight, object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    act.runOnUiThread {
                        // On success the selection is cleared and the data reloaded on
                        // Dispatchers.IO; on failure the selection stays so the user can retry,
                        // and the server's msg is shown.
                        if (status.success) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.xiu_gai_cheng_gong_iii))
                            // 清空选择
                            clearSelection()
                            // 本地重新加载一遍（异步，不阻塞 UI）
                            lifecycleScope.launch(Dispatchers.IO) {
                                mPresenter?.viewModel?.handleWeightScreen()
                            }
                        } else {
                            AppInfoUtils.toast(status.msg)
                        }
                    }
                }
            })
        }
    }
    
    /**
     * 已称重商品点击（显示重新称重提示）
     */
    private fun onAlreadyWeighedProductClick(product: KDSOrderProductModel) {
        // Re-weighing a weighed product needs confirmation; after OK it becomes the selection with
        // fromAlready true, so the next confirm overwrites its weight.
        activity?.let { act ->
            val goodsName = product.displayGoodsName ?: product.goodsName ?: ""
            DialogUtils.showHintDialog(
                act,
                I18nUtils.getString(R.string.zhong_xin_cheng_zhong),
                I18nUtils.getString(R.string.que_ding_yao_zhong_xin_cheng_zhong_yis_ma_j, goodsName),
                I18nUtils.getString(R.string.que_ding),
                I18nUtils.getString(R.string.cancel)
            ) { dialog, isOk ->
                dialog.dismiss()
                if (isOk) {
                    selectProduct(product, true)
                }
            }
        }
    }

    /**
     * 显示手动输入重量弹窗
     * @param product 指定对象（先于全局 selectedProduct）；为空时退回到全局 selectedProduct
     */
    private fun showManualWeightInputDialog(product: KDSOrderProductModel? = null) {
        // An explicit product, passed from a row's weight label, wins over the current selection,
        // so a row can be edited without selecting it.
        val target = product ?: selectedProduct
        if (target == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_dai_cheng_zhong_shang_pin))
            return
        }
        // Live readings are paused until the input callback runs.
        enableWeight=false
        val dialog=InputNumDialog()
        dialog.titleStr= I18nUtils.getString(R.string.shou_dong_shu_ru_zhong_liang)
        //默认填充已有的重量
        val defaultInput = when {
            // Prefills the stored weight when it is positive, otherwise the live reading, both in
            // the three-decimal format.
            target.goodsNumber > 0 -> weightFormat.format(target.goodsNumber)
            else -> weightFormat.format(currentWeight)
        }
        dialog.mInputStr = defaultInput
        //重量输入默认不清除
        dialog.isFirstInputClear=false
        // Text that is not a number is only logged; the dialog closes and readings resume in every
        // path, including a rejected value of 0 or below.
        dialog.inputCallback = { inputStr, fragment ->
            try {
                val manualWeight = inputStr.toDouble()
                if (manualWeight > 0) {
                    submitManualWeight(target, manualWeight)
                } else {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhong_liang_zhi_wu_xiao))
                }
            } catch (e: NumberFormatException) {
                XLog.e("[WeightScreen] \u624b\u52a8\u8f93\u5165\u89e3\u6790\u5931\u8d25\uff1a${inputStr}", e)
            }
            fragment.dismiss()
            enableWeight=true
        }
        dialog.show(requireActivity())
    }

    /**
     * 提交手动输入重量到后端。
     * - 成功：Toast 提示 → 若提交对象为当前选中项则清空选中 → 异步刷新称重数据
     * - 失败：Toast 显示服务端 msg，保持选中状态让用户重试
     */
    private fun submitManualWeight(product: KDSOrderProductModel, weight: Double) {
        // Same three-decimal rounding as onConfirmWeight before sending.
        val rounded = Math.round(weight * 1000) / 1000.0
        XLog.i("[WeightScreen] \u624b\u52a8\u79f0\u91cd\u63d0\u4ea4\uff1a${product.displayGoodsName} = $rounded")
        activity?.let { act ->
            DataManager.getInstance().changeDishCount(product, rounded, object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    act.runOnUiThread {
                        if (status.success) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.xiu_gai_cheng_gong_iii))
                            // 仅当提交对象就是当前选中项时才清空（避免从已称列表改量时误清空等待列表的选择）
                            if (isSameProductAsSelected(product)) {
                                clearSelection()
                            }
                            // 异步刷新称重数据，不阻塞 UI
                            lifecycleScope.launch(Dispatchers.IO) {
                                mPresenter?.viewModel?.handleWeightScreen()
                            }
                        } else {
                            AppInfoUtils.toast(status.msg)
                        }
                    }
                }
            })
        }
    }
    
    /**
     * Each completed order load rebuilds the weighing lists after the base class has handled it.
     */
    override fun loadOrderComplete(isSu: Boolean, msg: String?, dataType: String) {
        super.loadOrderComplete(isSu, msg, dataType)
        refreshWeightData()
    }
    
    /**
     * 刷新称重数据
     * 从全量订单中提取需要称重的商品，按时间排序
     * - 待称重：goodsNumber==0，按 dishCrtTm 正序
     * - 已称重：goodsNumber!=0，按 dishUpdTm 倒序
     */
    private fun refreshWeightData() {
        //未绑定界面，就不刷数据了
        if (!isAdded || _binding == null) return
        // Stops when the presenter or its product list is absent; the lists then keep their
        // previous contents.
        val allProducts = mPresenter?.viewModel?.allProducts ?: return
        // 保存当前选中商品的标识，用于刷新后判断其是否仍存在
        val selId = selectedProduct?.detailNo ?: 0L
        val selTp = selectedProduct?.thirdDetailNo
        waitWeightList.clear()
        alreadyWeightList.clear()
        // Deleted products and those for which isWeighGoods() is false go into neither list;
        // goodsNumber exactly 0.0 means waiting, any other value, negative included, goes to the
        // weighed list.
        allProducts.forEach { p ->
            if (p.isDelete || !p.isWeighGoods()) return@forEach
            when {
                p.goodsNumber == 0.0 -> waitWeightList.add(p)      // 待称重：重量为 0
                else                -> alreadyWeightList.add(p)   // 已称重：重量不为 0
            }
        }
        if (waitWeightList.size > 1) {
            waitWeightList.sortBy { it.dishCrtTm }            // 待称重按创建时间正序：越早越靠前
        }
        if (alreadyWeightList.size > 1) {
            alreadyWeightList.sortByDescending { it.dishUpdTm }  // 已称重按更新时间倒序：最新更新在最上
        }
        // 若当前选中商品重新加载后不在任一列表中（状态变化），清空选中并退出手动显示模式
        val stillExists = waitWeightList.any { isSameProduct(it, selId, selTp) }
                || alreadyWeightList.any { isSameProduct(it, selId, selTp) }
        // A product weighed since the last load moves between lists but keeps its keys, so it
        // stays selected; only a product that left both lists, e.g. one marked deleted, is
        // deselected here.
        if (!stillExists) {
            selectedProduct = null
            selectedProductFromAlready = false
            isShowingManualValue = false
            updateSelectedProductUI()
        }
        refreshAdapters()
        // Each list swaps with its empty-state layout, so exactly one view of each pair is
        // visible.
        binding.waitEmptyLl.visibility = if (waitWeightList.isEmpty()) View.VISIBLE else View.GONE
        binding.waitWeightRv.visibility = if (waitWeightList.isEmpty()) View.GONE else View.VISIBLE
        binding.alreadyEmptyLl.visibility = if (alreadyWeightList.isEmpty()) View.VISIBLE else View.GONE
        binding.alreadyWeightRv.visibility = if (alreadyWeightList.isEmpty()) View.GONE else View.VISIBLE
        // 更新上下按钮可见性
        updateScrollButtons(binding.waitWeightRv, binding.waitScrollUpBtn, binding.waitScrollDownBtn)
        updateScrollButtons(binding.alreadyWeightRv, binding.alreadyScrollUpBtn, binding.alreadyScrollDownBtn)
    }
    
    override fun onDestroyView() {
        // The connection callback is unregistered and listening stopped before _binding is nulled;
        // later callbacks and posted runnables check isAdded or _binding.
        WeightManager.getInstance().unregisterConnectionCallback(this)
        stopWeightListening()
        _binding = null
        super.onDestroyView()
    }

    /**
     * 串口连接状态变化回调：同步 UI，必要时启动监听或重置重量显示
     */
    override fun onWeightConnectionChanged(connected: Boolean) {
        // Ignores a report equal to the current state; since this and the poll loop both compare
        // and update isScaleConnected on the UI thread, only the first of them acts on a given
        // change.
        XLog.i("[WeightScale] onWeightConnectionChanged: connected=${connected}")
        if (!isAdded) return
        activity?.runOnUiThread {
            if (isScaleConnected == connected) return@runOnUiThread
            isScaleConnected = connected
            updateScaleStatus()
            if (connected) {
                WeightManager.getInstance().startListener()
            } else {
                resetWeightShow()
            }
        }
    }
    
    /**
     * 翻动列表：正数向下、负数向上，按 itemCount 个条目偏移
     */
    private fun scrollList(rv: RecyclerView, itemCount: Int) {
        // Works only with a LinearLayoutManager; with any other layout manager the call does
        // nothing.
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstCompletelyVisibleItemPosition()
        // Up moves from the first fully visible item, down from the last, clamped to the list
        // range. Example with first 4, last 9 and 20 items: up by 3 targets 1, down by 3 targets
        // 12; from first 1, up targets max(0, -2) = 0.
        val target = if (itemCount < 0) {
            max(0, first + itemCount)
        } else {
            val last = lm.findLastCompletelyVisibleItemPosition()
            min(lm.itemCount - 1, last + itemCount)
        }
        rv.smoothScrollToPosition(target)
        // Re-checks button visibility after the scroll request is queued; the onScrolled listeners
        // also update it during the smooth scroll.
        rv.post {
            updateScrollButtons(rv, getUpBtn(rv), getDownBtn(rv))
        }
    }

    /**
     * Any list other than waitWeightRv maps to the already list's buttons.
     */
    private fun getUpBtn(rv: RecyclerView): View = if (rv.id == R.id.waitWeightRv) binding.waitScrollUpBtn else binding.alreadyScrollUpBtn
    private fun getDownBtn(rv: RecyclerView): View = if (rv.id == R.id.waitWeightRv) binding.waitScrollDownBtn else binding.alreadyScrollDownBtn

    /**
     * 控制上下按钮可见性：全部项可显示时（canScrollVertically 均 false）两个都隐藏，否则都显示
     */
    private fun updateScrollButtons(rv: RecyclerView, upBtn: View, downBtn: View) {
        // Posted so canScrollVertically is read after pending layout, which matters right after
        // the adapter data changes in refreshWeightData.
        rv.post {
            val canUp = rv.canScrollVertically(-1)
            val canDown = rv.canScrollVertically(1)
            // Both buttons show or hide together: even at the top, the up button stays visible as
            // long as the list can scroll down.
            if (!canUp && !canDown) {
                upBtn.visibility = View.GONE
                downBtn.visibility = View.GONE
            } else {
                upBtn.visibility = View.VISIBLE
                downBtn.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 称重商品列表适配器
     */
    inner class WeightProductAdapter(
        private val isAlreadyWeighed: Boolean
    ) : RecyclerView.Adapter<WeightProductViewHolder>() {
        
        /**
         * Each holder is told which list it belongs to, which decides the weight display, colours
         * and tap action.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeightProductViewHolder {
            val binding = ItemWeightProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WeightProductViewHolder(binding, isAlreadyWeighed)
        }
        
        override fun onBindViewHolder(holder: WeightProductViewHolder, position: Int) {
            // Reads the fragment's current list on every bind; the size check guards against a
            // position from before a list was cleared.
            val list = if (isAlreadyWeighed) alreadyWeightList else waitWeightList
            if (position < list.size) {
                holder.bind(list[position])
            }
        }
        
        override fun getItemCount(): Int {
            return if (isAlreadyWeighed) alreadyWeightList.size else waitWeightList.size
        }
    }
    
    /**
     * 称重商品ViewHolder
     */
    inner class WeightProductViewHolder(
        private val itemBinding: ItemWeightProductBinding,
        private val isAlreadyWeighed: Boolean
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        
        /**
         * Every view property and listener is set on each bind, in both branches, because holders
         * are reused for other products.
         */
        fun bind(product: KDSOrderProductModel) {
            // 台位号
            itemBinding.tableNameTv.text = product.tmOrderNm ?: ""
            
            // 商品名称
            itemBinding.dishNameTv.text = product.displayGoodsName ?: product.goodsName ?: ""

            // 备注：收银备注 > 用户备注 > 套餐备注
            val cashierMemo = when {
                // The first non-empty memo wins, in the order checked here.
                !product.dishCashierMemo.isNullOrEmpty() -> product.dishCashierMemo
                !product.dishUserMemo.isNullOrEmpty()    -> product.dishUserMemo
                !product.packageDishMemo.isNullOrEmpty() -> product.packageDishMemo
                else -> ""
            }
            // 拼成 "备注 | 做法 | 规格"，全部为空时 INVISIBLE
            val memoParts = mutableListOf<String>()
            if (cashierMemo.isNotEmpty()) memoParts.add(cashierMemo)
            val practiceTxt = product.practiceTxt ?: ""
            if (practiceTxt.isNotEmpty()) memoParts.add(practiceTxt)
            val specTxt = product.displaySpecTxt ?: ""
            if (specTxt.isNotEmpty()) memoParts.add(specTxt)

            // Parts are joined with " | ", e.g. memo "less salt" and spec "large" give "less salt
            // | large"; INVISIBLE keeps the row height when there is no memo.
            val combinedMemo = memoParts.joinToString(" | ")
            if (combinedMemo.isNotEmpty()) {
                itemBinding.memoTv.text = combinedMemo
                itemBinding.memoTv.visibility = View.VISIBLE
            } else {
                itemBinding.memoTv.text = ""
                itemBinding.memoTv.visibility = View.INVISIBLE
            }

            // Only a weighed-list product with a positive weight shows its weight and update time;
            // anything else, including a weighed-list entry with a negative weight, shows the
            // waiting text and creation time.
            if (isAlreadyWeighed && product.goodsNumber > 0) {
                // Prefers stockZhUnit and falls back to goodsUnit when it is null or empty; a
                // missing unit leaves just the number.
                val unit = if (!TextUtils.isEmpty(product.stockZhUnit)) product.stockZhUnit else product.goodsUnit
                itemBinding.weightTv.text = "${weightFormat.format(product.goodsNumber)} ${unit?:""}"
                itemBinding.createTimeTv.text = DateUtil.formatDate(product.dishUpdTm)
            } else {
                itemBinding.weightTv.text = I18nUtils.getString(R.string.dai_cheng_zhong)
                itemBinding.weightTv.setTextColor(resources.getColor(R.color.color_c5))
                itemBinding.createTimeTv.text = DateUtil.formatDate(product.dishCrtTm)
            }

            // 是否为当前选中商品
            val isSelected = isSameProductAsSelected(product)


            // 可改量时：在商品重量/待称重旁加改量图标，颜色随选中态 + 是否已称重区分，点此处单独触发改量
            if (isManualWeightEnabled) {
                // The icon tint follows the same rule as the weight text colour below, so icon and
                // text match in every state.
                val tintColor = when {
                    isSelected -> resources.getColor(R.color.white)
                    isAlreadyWeighed && product.goodsNumber > 0.0 -> resources.getColor(R.color.cfg_blue_color)
                    else -> resources.getColor(R.color.orange_hign)
                }
                ContextCompat.getDrawable(itemBinding.root.context, R.drawable.ic_weight_edit)?.let { d ->
                    DrawableCompat.setTint(d, tintColor)
                    itemBinding.weightTv.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null)
                }
                itemBinding.weightTv.isClickable = true
                // Passes this row's product to the dialog, so editing does not change the current
                // selection.
                itemBinding.weightTv.setOnClickListener {
                    showManualWeightInputDialog(product)
                }
            } else {
                // 关闭时清空，避免回收复用残留图标
                itemBinding.weightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                itemBinding.weightTv.isClickable = false
                itemBinding.weightTv.setOnClickListener(null)
            }
            // The text colours set here replace the weight colour chosen above, so the final
            // weight colour depends on selection and weighed state.
            if (isSelected) {
                // 选中：蓝底白字
                itemBinding.root.setCardBackgroundColor(resources.getColor(R.color.cfg_blue_color))
                itemBinding.tableNameTv.setTextColor(resources.getColor(R.color.white))
                itemBinding.dishNameTv.setTextColor(resources.getColor(R.color.white))
                itemBinding.createTimeTv.setTextColor(resources.getColor(R.color.white))
                itemBinding.memoTv.setTextColor(resources.getColor(R.color.white))
                itemBinding.weightTv.setTextColor(resources.getColor(R.color.white))
            } else {
                // 未选中：白底深字，保持页面默认态
                itemBinding.root.setCardBackgroundColor(resources.getColor(R.color.white))
                itemBinding.tableNameTv.setTextColor(resources.getColor(R.color.product_left_table_name))
                itemBinding.dishNameTv.setTextColor(resources.getColor(R.color.color_c12))
                itemBinding.createTimeTv.setTextColor(resources.getColor(R.color.color_c5))
                itemBinding.memoTv.setTextColor(resources.getColor(R.color.color_c5))

                if (isAlreadyWeighed && product.goodsNumber > 0.0) {
                    itemBinding.weightTv.setTextColor(resources.getColor(R.color.cfg_blue_color))
                } else {
                    itemBinding.weightTv.setTextColor(resources.getColor(R.color.orange_hign))
                }
            }

            // 点击事件设置在 itemView 上
            itemView.setOnClickListener {
                // Waiting rows are selected at once; weighed rows ask for confirmation first
                // through onAlreadyWeighedProductClick.
                if (isAlreadyWeighed) {
                    onAlreadyWeighedProductClick(product)
                } else {
                    selectProduct(product, false)
                }
            }
        }
    }
}
