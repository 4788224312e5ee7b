/*
 * An abstract base fragment for kitchen display screens. It attaches a DataPresenter to an
 * OrderModelViewModel shared by the host activity, turns view-model data changes into debounced
 * loadOrderComplete calls, and builds per-scene dish and order lists filtered by the current
 * search text. Dish actions enter through orderCancelOrOperate: cancels go straight to
 * restoreToPreviousState, and other actions may pass a confirm dialog before executeHuaDish either
 * batches them in requestMap for 20 ms or sends them at once. While visible, a 30 s main-looper
 * tick refreshes time displays and overtime flags. Hiding stops the tick and marks data dirty, and
 * the data is reloaded on show.
 */
package com.talvatia.pay.kds.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.elvishew.xlog.XLog
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.KDSDataContstants.MainPageShowType
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseFragment
import com.talvatia.pay.kds.contract.COrderMaking
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.manager.NoticeManager
import com.talvatia.pay.kds.message.BaseMessage
import com.talvatia.pay.kds.message.BooleanMessage
import com.talvatia.pay.kds.message.OrderUpdateMessage
import com.talvatia.pay.kds.model.OrderModelViewModel
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.presenter.DataPresenter
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.setting.LaneModel
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.DataUtil
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.KdsLanguageHelper
import com.talvatia.pay.kds.voice.VoiceSpeaker
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.translate.I18nUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses get refreshTimeDisplays, onOverTimeStatesChanged and configUpate as empty hooks to
 * override; workMode from the constructor seeds the property below.
 */
abstract class BaseScreenDataFragment(workMode: String? = "") : BaseFragment<DataPresenter>(),
    COrderMaking.IVOrderMaking,
    OperateDishListener {
    /**
     * Passed to DataPresenter once in createPresenter and to handleOrderData on every reload, so a
     * change after creation only reaches the reloads.
     */
    var workMode: String? = workMode
    /**
     * Scene code that selects which view-model lists the dish and order builders read, and that
     * travels with every state-change request; it starts as "00" until setSenceType is called.
     */
    protected open var mSenceType: String = "00"
    var inSearchAct: Boolean = false
    /**
     * Last text given to setSearchContext; both search filters compare their input against it and
     * drop results computed for text that is no longer current.
     */
    protected var searchText: String = ""

    /**
     * 搜索内容变化（且不为空）或强制刷新时重新加载
     */
    open fun setSearchContext(txt: String, force: Boolean) {
        // The test below reads as (text non-empty and changed) or force, so clearing the text
        // reloads only when force is true; for example, "ab" then "" with force false updates
        // searchText but does not reload.
        val isSame = searchText == txt
        searchText = txt
        if (!TextUtils.isEmpty(txt) && !isSame || force) {
            loadOrderComplete(true, "", "setSearchContext")
        }
    }

    /**
     * 切换状态时  间隔20毫秒 收集数据
     */
    var requestMap: MutableMap<String, HuaDishParams> = mutableMapOf<String, HuaDishParams>()
    /**
     * Uses the no-argument Handler constructor, so it runs on the looper of the thread that built
     * the fragment; message 0 flushes the batched requests collected by executeHuaDish.
     */
    private var mHandler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            // The default dispatch runs first; the flush below only acts for what == 0.
            super.dispatchMessage(msg)
            if (msg.what == 0) {
                XLog.i(" 划菜处理   " + requestMap)
                HuaDishTrace.mark("Handler dispatchMessage 开始")
                // Each value is one merged batch per params.key, sent as a single
                // changeToTheNextState call with its accumulated dish list and the current scene
                // code.
                requestMap?.values?.forEach { params ->
                    mPresenter?.changeToTheNextState(
                        params.orderNo, params.thirdOrderNo, params.tableTalvatiaId,
                        params.productModels!!.toMutableList(),
                        mSenceType, params.isOrderOperate
                    ) { success, msg ->
                        params.callBack?.invoke(success, msg)
                        /**
                         * 播报
                         */
                        if ("03" == mUiSettingConfig?.type) {
                            // The order is looked up by orderNo, falling back to thirdOrderNo; its
                            // meal code is announced only when the UI config type is "03" and the
                            // order is neither a heavy nor a cell order.
                            var model =
                                SqlManager.getInstance().findKDSOrderModel(params.orderNo, false)
                            if (model == null) {
                                model = SqlManager.getInstance()
                                    .findKDSOrderModel(params.thirdOrderNo, false)
                            }
                            if (model != null && !model.isHeavyOrder && model != null && !model.isCellOrder) {
                                VoiceSpeaker.getInstance().orderDoneSpeaker(
                                    model.mealCode, mUiSettingConfig!!.callNumVoiceType,
                                    mUiSettingConfig!!.callNumPlayCount
                                )
                            }
                        }
                    }
                }
                XLog.i(" 划菜处理 over   " + requestMap)
                HuaDishTrace.mark("Handler dispatchMessage 结束")
                // Cleared right after the requests are issued, not when their callbacks return, so
                // requests arriving later start a fresh batch.
                requestMap!!.clear()
            }
        }
    }


    /**
     * The fragment passes itself as the view, so the presenter reports back through
     * loadOrderComplete and the other COrderMaking callbacks.
     */
    override fun createPresenter() {
        mPresenter = DataPresenter(mContext, this, workMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is scoped to the host activity, so every screen fragment of that activity
        // shares one OrderModelViewModel and its lists; it is created only when the presenter has
        // none, and before super.onViewCreated runs.
        if (mPresenter?.viewModel == null) {
            mPresenter?.apply {
                viewModel = ViewModelProvider(
                    this@BaseScreenDataFragment.activity!!,
                    ViewModelProvider.NewInstanceFactory()
                )
                    .get(OrderModelViewModel::class.java)
            }
            // The view model also keeps a reference to the host activity.
            mPresenter?.viewModel?.mActivity = activity!!
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        activity?.let {
            // The activity is the lifecycle owner here, so the observer would outlive this view;
            // onDestroyView removes it explicitly.
            mPresenter?.viewModel?.data?.observe(it, observer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    open fun setSenceType(sceneType: String) {
        mSenceType = sceneType
        mPresenter?.mSenceType = sceneType
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment neither rebuilds data nor ticks on resume; onHiddenChanged takes over
        // when it is shown.
        if (!isFragmentHide) {
            mPresenter?.viewModel?.handleOrderData(workMode, javaClass.simpleName + " onResume")
            startTimeTick(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startTimeTick in onResume so no tick runs while paused.
        stopTimeTick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tick is stopped, the observer is detached and any open debounce window is cancelled,
        // so no refresh fires against a destroyed view.
        stopTimeTick()
        mPresenter?.viewModel?.data?.removeObserver(observer)
        // 清理防抖刷新
        pendingUiRefreshRunnable?.let { uiRefreshHandler.removeCallbacks(it) }
        // Resetting to null makes the next data change after recreation take the leading,
        // immediate branch of the observer.
        pendingUiRefreshRunnable = null
    }

    /**
     * 子类可重写：每次时间刷新tick时调用，用于刷新时间显示。
     */
    open fun refreshTimeDisplays() {
        // 默认空实现，子类按需重写
    }

    // ==================== 定时时间刷新 + 超时状态切换 ====================
    private val TIME_TICK_INTERVAL_MS = 30000L
    /**
     * Main-looper handler, so refreshTimeDisplays and checkOverTimeTransitions always run on the
     * UI thread.
     */
    private val timeTickHandler = Handler(Looper.getMainLooper())
    /**
     * Guards against double scheduling; onResume and onHiddenChanged(false) can both call
     * startTimeTick, and without this flag two runnables would tick in parallel.
     */
    private var timeTickScheduled = false

    /**
     * 超时状态有变化、尚待播报的订单；播报处理成功后清空。
     */
    private val pendingOverTimeVoiceOrders = LinkedHashSet<KDSOrderModel>()

    /**
     * 扫描本地缓存订单，刷新菜品与订单的超时状态。
     * 每 30s 调用一次，复用已加载的 cachedOrderList。
     */
    private fun checkOverTimeTransitions() {
        // Works on the view model's cached orders; a missing view model or an empty cache ends the
        // tick's overtime work, including the retry of pending voice orders.
        val cachedList = mPresenter?.viewModel?.cachedOrderList ?: return
        if (cachedList.isEmpty()) return
        var anyOrderStateChanged = false
        // 快照迭代：避免刷新时缓存集合被修改导致异常
        val snapshot = ArrayList(cachedList)
        // For each order, dish states are refreshed first, then the order-level flags. An
        // exception while copying or refreshing an order's dishes skips that order entirely for
        // this tick, including refreshOverTimeFlags.
        for (order in snapshot) {
            // 刷新菜品事实超时 + 订单全局超时标记
            var anyDishStateChanged = false
            try {
                // A copy of the product set, so a concurrent change to the set does not break
                // iteration.
                val productsSnapshot = ArrayList(order.linkedAllProductSet)
                for (pm in productsSnapshot) {
                    if (refreshDishOverTimeState(pm)) {
                        anyDishStateChanged = true
                    }
                }
            } catch (e: Exception) {
                continue
            }
            // Order flags are refreshed even when no dish changed; a change here alone triggers
            // the list callback but does not queue a voice notice.
            val orderChanged = order.refreshOverTimeFlags()
            if (orderChanged) anyOrderStateChanged = true
            // 任一菜品事实超时状态变化 → 登记本订单，统一做一次播报判定
            if (anyDishStateChanged) {
                // The queue is a LinkedHashSet, so an order already waiting from an earlier tick
                // is not added twice (by equality) and keeps its first position.
                pendingOverTimeVoiceOrders.add(order)
                anyOrderStateChanged = true
            }
        }
        if (anyOrderStateChanged) {
            // Called at most once per tick, no matter how many orders changed.
            onOverTimeStatesChanged()
        }
        // 始终尝试处理待播报订单；未处理成功则保留，下次补播
        if (pendingOverTimeVoiceOrders.isNotEmpty()) {
            // When handleOverTimeVoice returns false, the queue is kept and retried on the next
            // tick, growing with any newly changed orders.
            if (NoticeManager.handleOverTimeVoice(pendingOverTimeVoiceOrders)) {
                pendingOverTimeVoiceOrders.clear()
            }
        }
    }

    /**
     * 刷新单菜及套餐子项的事实超时状态。
     * @return true 表示有任意状态发生变化
     */
    private fun refreshDishOverTimeState(pm: KDSOrderProductModel): Boolean {
        // The parent dish is refreshed first; for packages each child is refreshed as well, and an
        // exception while copying the child list keeps any change already detected.
        var changed = pm.refreshOverTimeState()
        if (pm.isPackage) {
            try {
                val detailSnapshot = ArrayList(pm.packageDetailList)
                for (detailPm in detailSnapshot) {
                    if (detailPm.refreshOverTimeState()) changed = true
                }
            } catch (e: Exception) {
                // 并发降级
            }
        }
        return changed
    }

    /**
     * 订单事实超时状态发生变化后回调，子类可重写刷新列表。
     */
    open fun onOverTimeStatesChanged() {
        // 默认空实现
    }

    private val timeTickRunnable: Runnable = object : Runnable {
        override fun run() {
            // The runnable stops itself when the fragment is detached or hidden and clears the
            // flag, so a later startTimeTick can schedule it again.
            if (!isAdded() || isFragmentHide) {
                timeTickScheduled = false
                return
            }
            // Displays are refreshed before overtime transitions, then the runnable reposts itself
            // every 30000 ms; a tick that started at 0 s runs next at 30 s.
            refreshTimeDisplays()
            checkOverTimeTransitions()
            timeTickHandler.postDelayed(this, TIME_TICK_INTERVAL_MS)
        }
    }

    /**
     * With immediate true the first tick runs on the next looper pass; otherwise it first runs 30
     * s later.
     */
    private fun startTimeTick(immediate: Boolean = false) {
        if (timeTickScheduled) return
        timeTickScheduled = true
        if (immediate) {
            timeTickHandler.post(timeTickRunnable)
        } else {
            timeTickHandler.postDelayed(timeTickRunnable, TIME_TICK_INTERVAL_MS)
        }
    }

    /**
     * Both the flag and the queued runnable are cleared, so startTimeTick works again afterwards.
     */
    private fun stopTimeTick() {
        timeTickScheduled = false
        timeTickHandler.removeCallbacks(timeTickRunnable)
    }

    /**
     * Starts as true, so the first onHiddenChanged(false) loads data even if no change was
     * observed while hidden.
     */
    private var isDirtyWhileHidden = true

    private val uiRefreshHandler = Handler(Looper.getMainLooper())
    /**
     * Length of the debounce window opened by each observed data change.
     */
    private val UI_REFRESH_DEBOUNCE_MS = 150L
    /**
     * Non-null while a debounce window is open; the observer uses null to choose the immediate,
     * leading branch.
     */
    private var pendingUiRefreshRunnable: Runnable? = null

    /**
     * 数据变化时先立即刷新一次，防抖窗口内的后续变化合并为窗口结束后的一次刷新；
     * 隐藏期间只记录脏标记
     */
    private var observer: Observer<Int> = Observer {
        // The observer ignores changes while the fragment is not added to an activity.
        if (!isAdded) {
            return@Observer
        }
        // The flag is only logged here; processing continues either way.
        if (!LMAppConfig.canHandleOrderListPush) {
            XLog.i("  canHandleOrderListPush : " + LMAppConfig.canHandleOrderListPush + "   ")
        }
        // While hidden, changes only set the dirty flag; onHiddenChanged replays a single load
        // when the fragment is shown.
        if (isFragmentHide) {
            isDirtyWhileHidden = true
            return@Observer
        }
        // Worked case: changes at 0, 50 and 100 ms load at once at 0 ms, then each later change
        // reschedules the trailing load, which runs once at 250 ms and closes the window. A lone
        // change gets only the leading load, and its runnable just clears the window.
        val pending = pendingUiRefreshRunnable
        if (pending == null) {
            loadOrderComplete(true, "", javaClass.simpleName + " viewModel data change(leading)")
            val runnable = Runnable { pendingUiRefreshRunnable = null }
            pendingUiRefreshRunnable = runnable
            uiRefreshHandler.postDelayed(runnable, UI_REFRESH_DEBOUNCE_MS)
        } else {
            uiRefreshHandler.removeCallbacks(pending)
            val runnable = Runnable {
                pendingUiRefreshRunnable = null
                loadOrderComplete(true, "", javaClass.simpleName + " viewModel data change")
            }
            pendingUiRefreshRunnable = runnable
            uiRefreshHandler.postDelayed(runnable, UI_REFRESH_DEBOUNCE_MS)
        }
    }

    /**
     * The visibility flag is stored before anything else, because the tick, the observer and the
     * event handler all read it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFragmentHide = hidden

        if (isFragmentHide) {
            // Hiding dismisses and forgets any presenter dialog, so it cannot stay over the screen
            // that replaces this one.
            if (mPresenter?.mDialog != null) {
                mPresenter?.mDialog?.dismiss()
                mPresenter?.mDialog = null
            }
        }

        if (!isFragmentHide) {
            // Showing the fragment reloads only if data changed while hidden or it was never
            // shown, then restarts the tick at once; hiding stops the tick.
            if (isDirtyWhileHidden) {
                isDirtyWhileHidden = false
                loadOrderComplete(true, "", "${javaClass.simpleName} onHiddenChanged")
            }
            startTimeTick(true)
        } else {
            stopTimeTick()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The dialog reference is nulled even when nothing was showing.
        if (mPresenter?.mDialog != null) {
            mPresenter?.mDialog?.dismiss()
        }
        mPresenter?.mDialog = null
    }

    /**
     * Runs on the main thread. Message 1 is a data update and message 2 a config update; any other
     * value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        when (message?.what) {
            1 -> {
                // Hidden or detached fragments skip the reload; being hidden does not set the
                // dirty flag here.
                if (!isAdded() || isFragmentHide) {
                    return
                }
                HuaDishTrace.mark("onEventMainThread UPDATE_DATA")
                // The display mode defaults to DISH when the preference is missing. OrderFragment
                // reloads only in ORDER mode, ProductDisplayFragment only in DISH mode, and
                // KitchenScreenFragment always; WeightScreenFragment uses handleWeightScreen. The
                // first matching branch wins.
                val orderType = SharedPreferencesUtil.get("show_order_type", MainPageShowType.DISH)
                // success and thirdOrderNos come only from the matching message subclasses; any
                // other message yields false and null.
                val success = if (message is BooleanMessage) message.success else false
                val thirdOrderNos =
                    if (message is OrderUpdateMessage) message.thirdOrderNos else null

                when {
                    this is OrderFragment && MainPageShowType.ORDER == orderType -> {
                        mPresenter?.viewModel?.handleOrderData(
                            workMode,
                            javaClass.simpleName + " onEventMainThread",
                            success,
                            thirdOrderNos
                        )
                    }

                    this is ProductDisplayFragment && MainPageShowType.DISH == orderType -> {
                        mPresenter?.viewModel?.handleOrderData(
                            workMode,
                            javaClass.simpleName + " onEventMainThread",
                            success,
                            thirdOrderNos
                        )
                    }

                    this is KitchenScreenFragment -> {
                        mPresenter?.viewModel?.handleOrderData(
                            workMode,
                            javaClass.simpleName + " onEventMainThread",
                            success,
                            thirdOrderNos
                        )
                    }

                    this is WeightScreenFragment -> {
                        mPresenter?.viewModel?.handleWeightScreen()
                    }
                }
            }

            // Forwards to the configUpate hook, which is empty here.
            2 -> configUpate()
        }
    }

    open fun configUpate() {
    }

    /**
     * Hides the loading view, toasts only failures that carry a message, and copies the fragment's
     * scene code back into the presenter.
     */
    override fun loadOrderComplete(isSuccess: Boolean, msg: String?, action: String) {
        hideLoading()
        if (!isSuccess && !TextUtils.isEmpty(msg)) {
            AppInfoUtils.toast(msg)
        }
        mPresenter?.mSenceType = mSenceType
    }

    /**
     * 订单取货码通知
     *
     * @param model
     */
    override fun notify(model: KDSOrderModel?) {
        // The play count falls back to 0 when there is no UI config; the result callback hides the
        // loading view and toasts the returned status message.
        DataManager.getInstance().notify(
            model,
            mUiSettingConfig?.callNumPlayCount ?: 0,
            mUiSettingConfig?.callNumVoiceType
        ) { status ->
            hideLoading()
            AppInfoUtils.toast(status.msg)
        }

    }

    /**
     * 通过餐台来  取多个 订单的 相同菜
     *
     * @param view
     * @param productModel
     */
    override fun clickDishNum(view: View?, productModel: KDSOrderProductModel?) {
        // Taps that arrive after the fragment is detached are ignored.
        if (isDetached()) {
            return
        }
        mPresenter?.clickDishNum(view, productModel)
    }

    /**
     * 模具组合  操作  逐级恢复   //模座 组合菜 的逐步恢复
     *
     * @param consolidatedProductModel
     * @param callBack
     */
    override fun consolidatedOperate(
        consolidatedProductModel: KDSOrderProductModel,
        callBack: (status: Boolean, msg: String) -> Unit
    ) {
        // Scenes in canRestoreInTheSecneList act immediately; all other scenes go through the
        // dish-level confirmation check.
        if (DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(mSenceType)) {
            // 允许恢复的场景仍为撤销恢复，不走确认弹窗
            mPresenter?.consolidatedOperate(consolidatedProductModel, callBack)
            return
        }
        confirmHuaDishIfNeeded(false) {
            mPresenter?.consolidatedOperate(consolidatedProductModel, callBack)
        }
    }

    /**
     * 订单  取货码  激活  失败  恢复的具体操作
     *
     * @param params
     */
    override fun orderCancelOrOperate(params: HuaDishParams) {
        // 新一次操作开始前重置计时，此为防止跨次累积
        HuaDishTrace.reset()
        // Each call logs a full stack trace along with the trace mark.
        HuaDishTrace.mark("orderCancelOrOperate 入口")
        XLog.i("===幽灵划菜排查=== orderCancelOrOperate 调用栈:\n" + Throwable().stackTraceToString())
        // Cancels restore the previous state directly, with no confirmation and no batching, and
        // the caller's callBack is passed straight through.
        if (params.isCancel) {
            mPresenter?.restoreToPreviousState(
                params.orderNo,
                params.thirdOrderNo,
                params.tableTalvatiaId,
                params.productModels!!.toMutableList(),
                mSenceType,
                params.isOrderOperate,
                params.callBack
            )
            return
        }
        // Non-cancel actions may be confirmed first; executeHuaDish runs only if the dialog is
        // skipped or accepted.
        confirmHuaDishIfNeeded(params.isOrderOperate) {
            executeHuaDish(params)
        }
    }


    private fun confirmHuaDishIfNeeded(isOrderOperate: Boolean, confirmAction: () -> Unit) {
        val settingConfig = ConfigSetManager.getBaseSettingInfoConfig()
        // The dialog is skipped when second confirmation is off, when it is limited to order-level
        // actions and this one is dish-level, or when the fragment is not added, since
        // requireActivity would throw. For example, order-only confirmation with isOrderOperate
        // false runs the action directly.
        if (!settingConfig.isHuaDishSecondConfirmEnable() ||
            (settingConfig.isHuaDishSecondConfirmOrderOnly() && !isOrderOperate) ||
            !isAdded
        ) {
            confirmAction()
            return
        }
        // Cancelling only closes the dialog; in both cases the activity-level dialog and this
        // dialog are dismissed.
        DialogUtils.showHintDialog(
            requireActivity(),
            I18nUtils.getString(R.string.er_ci_que_ren),
            I18nUtils.getString(R.string.shi_fou_que_ren_hua_cai_j),
            I18nUtils.getString(R.string.confirm),
            I18nUtils.getString(R.string.cancel)
        ) { dialog, status ->
            if (status) {
                confirmAction()
            }
            ActivityManager.getInstance().dismissDialog()
            dialog.dismiss()
        }
    }

    private fun executeHuaDish(params: HuaDishParams) {
        // Only dish-level requests with dishes are batched. Each new request cancels the pending
        // flush and reschedules it 20 ms later. Taps with the same key at 0, 10 and 25 ms flush
        // together at 45 ms with all three dish lists. A merge keeps the first params object, so
        // its callBack and other fields are the ones used.
        if (params.productModels != null && params.productModels!!.isNotEmpty() && !params.isOrderOperate) {
            mHandler.removeMessages(0)
            if (requestMap.containsKey(params.key)) {
                requestMap[params.key]?.let { it.productModels = it.productModels.orEmpty() + params.productModels!! }
            } else {
                requestMap[params.key] = params
            }
            mHandler.sendEmptyMessageDelayed(0, 20)
        } else {
            // Order-level or dish-less requests are sent at once; a null productModels becomes an
            // empty list.
            mPresenter?.changeToTheNextState(
                params.orderNo,
                params.thirdOrderNo,
                params.tableTalvatiaId,
                params.productModels.orEmpty().toMutableList(),
                mSenceType,
                params.isOrderOperate
            ) { success, msg ->
                params.callBack?.invoke(success, msg)
                // Same announcement rule as the batched path: UI config type "03", lookup falls
                // back to thirdOrderNo, and heavy and cell orders are skipped.
                if ("03" == mUiSettingConfig?.type) {
                    var model =
                        SqlManager.getInstance().findKDSOrderModel(params.orderNo, false)
                    if (model == null) {
                        model = SqlManager.getInstance()
                            .findKDSOrderModel(params.thirdOrderNo, false)
                    }
                    if (model != null && !model.isHeavyOrder && !model.isCellOrder) {
                        VoiceSpeaker.getInstance().orderDoneSpeaker(
                            model.mealCode, mUiSettingConfig!!.callNumVoiceType,
                            mUiSettingConfig!!.callNumPlayCount
                        )
                    }
                }
            }
        }
    }

    /**
     * 点击菜品详情
     */
    override fun clickDishDetail(
        index: Int,
        productModel: KDSOrderProductModel,
        dishStateUiConfig: DishStateUiConfig?,
    ) {
        // The fragment ignores taps while it is not added, because the dialogs below need
        // requireActivity and childFragmentManager.
        if (!isAdded) {
            return
        }
        val type = mSenceType
        // A consolidated dish opens ConsolidateDishFragment, seeded with every dish in
        // sameDishSet, their detailNo and thirdDetailNo pairs, the lane model when present, and
        // the UI config. A single dish opens a detail dialog with this fragment as its listener.
        if (productModel.isConsolidatedDish) {
            //组合菜
            val consolidateDishFragment = ConsolidateDishFragment.newInstance()
            consolidateDishFragment.setSenceType(type)
            for (mmPdocutModel in productModel.sameDishSet) {
                consolidateDishFragment.currentGoodsName = productModel.displayGoodsName
                consolidateDishFragment.consolidateKey = productModel.consolidateKey
                consolidateDishFragment.originDishList.add(
                    Pair(
                        mmPdocutModel.detailNo,
                        mmPdocutModel.thirdDetailNo
                    )
                )
                if (productModel.loaclObject is LaneModel) {
                    consolidateDishFragment.mLaneModel = (productModel.loaclObject as LaneModel)
                }
            }
            consolidateDishFragment.mList.addAll(productModel.sameDishSet)
            consolidateDishFragment.mUiSettingConfig = dishStateUiConfig
            consolidateDishFragment.setSenceType(type)
            // showNow commits the dialog fragment at once rather than queueing the transaction.
            consolidateDishFragment.showNow(childFragmentManager, "consolidate_dish")

        } else {//单元菜
            DialogUtils.showOneDishDetailDialog(
                requireActivity(),
                type,
                productModel, this
            )
        }
    }


    /**
     * This base class does nothing on a small-card click.
     */
    override fun smallCardClick(index: Int, productModel: KDSOrderProductModel) {

    }

    /**
     * 配置界面
     */
    var mUiSettingConfig: DishStateUiConfig? = null


    /**
     * 获取菜品显示需要的有序列表
     */
    fun getSrceenDishDatas(): MutableList<KDSOrderProductModel> {
        // A LinkedHashSet keeps the first occurrence of each dish in insertion order, so
        // fixed-position placeholders come first and dishes found in several scene lists appear
        // once.
        val list: LinkedHashSet<KDSOrderProductModel> = linkedSetOf()
        // Placeholders are added only outside ConsolidateDishFragment, when fixed dish positions
        // are enabled, and only in scenes that are not in canRestoreInTheSecneList.
        if (this !is ConsolidateDishFragment) {
            //排序的菜
            if (ConfigSetManager.getBaseSettingInfoConfig()
                    .isFixDishPosition() && !DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(
                    mSenceType
                )
            ) {
                // Each fixed entry whose goods is found becomes a placeholder with count 1,
                // detailNo equal to goodsId, goodsSn from sortOrder and dishType 2; entries with
                // no stored goods are skipped.
                val fixedList = DataManager.getInstance().fixPosDihList

                for (mm in fixedList) {
                    val goodsModel =
                        SqlManager.getInstance().finProductModelByGoodsId(mm.goodsId)
                    if (goodsModel != null) {
                        KdsLanguageHelper.applyLanguage(goodsModel)
                        val model = KDSOrderProductModel()
                        model.goodsName = goodsModel.displayGoodsName
                        model.goodsId = mm.goodsId
                        model.thirdDetailNo = ""
                        model.dishStartCount = 1.0
                        model.goodsNumber = 1.0
                        model.detailNo = model.goodsId
                        model.goodsSn = mm.sortOrder.toLong()
                        model.dishType = 2
                        list.add(model)
                    }
                }


            }

        }
        // Scenes with no branch here, such as "10", add no dishes, so only the placeholders
        // remain.
        when (mSenceType) {
            "00" -> {
                mPresenter?.viewModel?.waitStartList?.let {

                    list.addAll(it)
                }

            }

            "01" -> {
                mPresenter?.viewModel?.waitPeiDishList?.let {
                    list.addAll(it)
                }

            }

            "02" -> {
                mPresenter?.viewModel?.waitMakeDishList?.let {
                    list.addAll(it)
                }

            }

            "03" -> {
                mPresenter?.viewModel?.waitTranferDishList?.let {
                    list.addAll(it)
                }
            }

            "04" -> {
                mPresenter?.viewModel?.completeProductList?.let {
                    list.addAll(it)
                }
            }

            "11" -> {
                mPresenter?.viewModel?.waitMakeDishList?.let {
                    list.addAll(it)
                }
                mPresenter?.viewModel?.waitTranferDishList?.let {
                    list.addAll(it)
                }
                mPresenter?.viewModel?.completeProductList?.let {
                    list.addAll(it)
                }
            }

            "12" -> {
                mPresenter?.viewModel?.waitTranferDishList?.let {
                    list.addAll(it)
                }
                mPresenter?.viewModel?.completeProductList?.let {
                    list.addAll(it)
                }
            }
        }
        /**
         * 菜品查询  点击状态按钮  激活时
         */
        val result = if (!TextUtils.isEmpty(searchText)) {
            // A non-empty search keeps only matching dishes; checkDishModel returns an empty list
            // if searchText changed in the meantime.
            checkDishModel(searchText, list.toMutableList())
        } else {
            list.toMutableList()
        }

        /**
         * 不是 担号排列模式下面 需要过滤 数量为0的菜
         */
        result.removeAll {
            // Fixed-position dishes are never removed. The other dishes are dropped when the count
            // for the current scene is zero or less; for example, dishPeiCount 0 in scene "01"
            // removes the dish. Scenes "04", "11" and "12" keep every dish.
            if (it.isFixPosition) {
                return@removeAll false
            }
            when (mSenceType) {
                "00" -> {
                    return@removeAll it.dishStartCount <= 0
                }

                "01" -> {
                    return@removeAll it.dishPeiCount <= 0
                }

                "02" -> {
                    return@removeAll it.dishWaitMakeCount <= 0
                }

                "03" -> {
                    return@removeAll it.dishWaitTranferCount <= 0
                }
            }
            return@removeAll false
        }
        return result
    }

    /**
     * 获取按划菜时间排序的订单列表
     *
     * @param orderModels
     */
    /**
     * 根据不同场景给定对应的订单列表
     */
    protected fun getScreenOrderDatas(orderModels: MutableList<KDSOrderModel>) {

        // Appends to the caller's list without clearing it first. The combined scenes build a
        // LinkedHashSet, so an order present in several lists is added once, in first-seen order.
        when (mSenceType) {
            "00" -> {

                mPresenter?.viewModel?.orderHasWaitStartList?.let {
                    orderModels.addAll(it)
                }
            }

            "01" -> {
                mPresenter?.viewModel?.orderHasWaitPeiDishList?.let {
                    orderModels.addAll(it)
                }

            }

            "02" -> {
                mPresenter?.viewModel?.orderHasWaitMakeDishList?.let {
                    orderModels.addAll(it)
                }
            }

            "03" -> {
                mPresenter?.viewModel?.orderHasWaitTranferDishList?.let {
                    orderModels.addAll(it)
                }
            }

            "04" -> {
                mPresenter?.viewModel?.completeOrderModels?.let {
                    orderModels.addAll(it)
                }
            }

            "10" -> {
                val set = mutableSetOf<KDSOrderModel>()
                mPresenter?.viewModel?.orderHasWaitPeiDishList?.let {
                    set.addAll(it)
                }
                mPresenter?.viewModel?.orderHasWaitMakeDishList?.let {
                    set.addAll(it)
                }
                mPresenter?.viewModel?.completeOrderModels?.let {
                    set.addAll(it)
                }
                mPresenter?.viewModel?.orderHasWaitTranferDishList?.let {
                    set.addAll(it)
                }
                orderModels.addAll(set)
            }

            "11" -> {
                val set = mutableSetOf<KDSOrderModel>()
                mPresenter?.viewModel?.orderHasWaitMakeDishList?.let {
                    set.addAll(it)
                }
                mPresenter?.viewModel?.completeOrderModels?.let {
                    set.addAll(it)
                }
                mPresenter?.viewModel?.orderHasWaitTranferDishList?.let {
                    set.addAll(it)
                }
                orderModels.addAll(set)
            }

            "12" -> {
                val set = mutableSetOf<KDSOrderModel>()
                mPresenter?.viewModel?.completeOrderModels?.let {
                    set.addAll(it)
                }
                mPresenter?.viewModel?.orderHasWaitTranferDishList?.let {
                    set.addAll(it)
                }
                orderModels.addAll(set)
            }
        }
        // 部分场景按划菜时间（latestHuaDishTime）排序，最新划菜的在最前
        sortOrderByHuaDishTime(orderModels)
        //搜索菜品的时候需要过滤
        if (!TextUtils.isEmpty(searchText)) {
            // Search results replace the list's contents in place, so the caller's reference stays
            // valid.
            val result = checkSearchOrder(searchText, orderModels)
            orderModels.clear()
            orderModels.addAll(result)
        }
    }

    /**
     * 按划菜时间排序
     * 04/10/11/12 场景按划菜时间降序（最新在前），其他场景保持原顺序
     */
    private fun sortOrderByHuaDishTime(orderModels: MutableList<KDSOrderModel>) {
        // Only scenes "04", "10", "11" and "12" are re-sorted. sortedWith is stable, so equal
        // times keep their prior order; times 5, 9 and 7 become 9, 7 and 5.
        val useHuaDishTimeWhenProcess = mSenceType in listOf(
            "04",
            "11",
            "10",
            "12"
        )
        val comparator: Comparator<KDSOrderModel>? = when {
            useHuaDishTimeWhenProcess -> compareByDescending { it.latestHuaDishTime }
            else -> null
        }
        comparator?.let {
            val sorted = orderModels.sortedWith(it)
            orderModels.clear()
            orderModels.addAll(sorted)
        }
    }

    /**
     * 按单号、桌台名、终端名、取餐号或菜品名称检索订单
     *
     * @param checkTxt
     * @param orderList
     * @return
     */
    fun checkSearchOrder(
        checkTxt: String?, orderList: MutableList<KDSOrderModel>?
    ): MutableList<KDSOrderModel> {
        // Empty text yields an empty list, unlike checkDishModel. Matching is case-insensitive and
        // checks thirdOrderNo, orderNo, table name, terminal name and meal code in that order,
        // then dish names.
        val checkOrderList = mutableListOf<KDSOrderModel>()
        if (TextUtils.isEmpty(checkTxt)) {
            return checkOrderList
        }
        val txt: String = checkTxt!!.lowercase()
        if (orderList != null) {
            for (mm in orderList) {
                var needserch = false
                if (mm.thirdOrderNo.toString().lowercase().contains(txt)) {
                    needserch = true
                } else if (mm.orderNo.toString().lowercase().contains(txt)) {
                    needserch = true
                } else if (mm.tableTermName != null && mm.tableTermName!!.lowercase()
                        .contains(txt)
                ) {
                    needserch = true
                } else if (mm.termName != null && mm.termName!!.lowercase().contains(txt)
                ) {
                    needserch = true
                } else if (mm.mealCodeStr != null && mm.mealCodeStr.lowercase().contains(txt)
                ) {
                    needserch = true
                } else {
                    // 按菜品名称检索
                    val showModels = with(DataUtil) { mm.handleProductDataForListView(mSenceType, false, null) }
                    for (mmm in showModels) {
                        if (isQueryDish(mmm)) {
                            needserch = true
                            // The first matching row ends the scan of this order's dishes; a match
                            // inside a package ends only the inner loop, but the order is already
                            // marked as matched.
                            break
                        }
                        if (mmm.isPackage) {
                            for (mmmm in mmm.packageDetailList) {
                                if (isQueryDish(mmmm)) {
                                    needserch = true
                                    break
                                }
                            }
                        }
                    }
                }
                if (needserch) {
                    XLog.i(
                        "  搜索界面 显示的 订单 ：   " + mm.orderNo + "  tableTermName : " + mm.tableTermName + "   termName  : " + mm.termName
                    )
                    // The matched text is stored on the shared order model itself.
                    mm.queryContent = txt
                    checkOrderList.add(mm)
                    XLog.i("搜索界面 显示的 订单 ：" + mm.actionId + " 场景：" + mSenceType + " ")
                } else {
                    XLog.i("搜索界面 不显示的 订单 ：" + mm.actionId + " 场景：" + mSenceType + " ")
                }
            }
        }
        // If searchText changed while this ran, the result is discarded and the caller gets an
        // empty list instead of matches for outdated text.
        if (checkTxt != searchText) {
            checkOrderList.clear()
        }
        return checkOrderList
    }

    private fun isQueryDish(mmm: KDSOrderProductModel): Boolean {
        // Case-insensitive substring match on goodsName or pinyinTxt; for example, searchText "Ab"
        // matches goodsName "cab".
        val txt: String = searchText.lowercase()
        if (mmm.goodsName.lowercase().contains(txt)) {
            return true
        } else if (mmm.pinyinTxt.lowercase().contains(txt)) {
            return true
        }
        return false
    }

    /**
     * This base class has no query field to clear.
     */
    override fun clearQueryEt() {
    }

    /**
     * 检索 菜品
     *
     * @param checkTxt
     * @param dishList
     */
    fun checkDishModel(
        checkTxt: String?, dishList: MutableList<KDSOrderProductModel>?
    ): MutableList<KDSOrderProductModel> {
        val checkOrderList = mutableListOf<KDSOrderProductModel>()
        if (TextUtils.isEmpty(checkTxt)) {
            // Empty text returns the input list unchanged, or a new empty list when the input is
            // null.
            return dishList ?: checkOrderList
        }
        val txt: String = checkTxt!!.lowercase()
        if (dishList != null) {
            for (mm in dishList) {
                var needserch = false
                // Fixed-position placeholders cannot match on thirdOrderNo, but they can still
                // match on orderNo, tmOrderNm or the dish name.
                if (!mm.isFixPosition && mm.thirdOrderNo.toString().lowercase().contains(txt)) {
                    needserch = true
                } else if (mm.orderNo.toString().lowercase().contains(txt)) {
                    needserch = true
                } else if (mm.tmOrderNm != null && mm.tmOrderNm.lowercase().contains(txt)) {
                    needserch = true
                } else if (isQueryDish(mm)) {
                    needserch = true
                }
                if (needserch) {
                    XLog.i(
                        "  搜索界面 显示的 菜品 ：   " + mm.productSpecName + "  tmOrderNm : " + mm.tmOrderNm
                    )
                    checkOrderList.add(mm)
                    XLog.i(
                        "  搜索界面 显示的 菜品 ：   " + mm.productSpecName + "  tmOrderNm : " + mm.tmOrderNm + " checkTxt : " + checkTxt
                    )
                }
            }
        }
        // Same rule as checkSearchOrder: results computed for text that is no longer current are
        // dropped.
        if (checkTxt != searchText) {
            checkOrderList.clear()
        }
        return checkOrderList
    }

    /** 划菜链路耗时追踪 */
    object HuaDishTrace {
        private const val TAG = "HuaDishTrace"
        /**
         * Zero means the trace has not started; the field is volatile so marks from any thread see
         * the reset.
         */
        @Volatile private var startTime = 0L

        /**
         * The first mark after a reset sets the origin and logs T+0ms; later marks log the elapsed
         * time. A mark at 1000 ms followed by one at 1250 ms logs T+250ms.
         */
        fun mark(label: String) {
            val now = System.currentTimeMillis()
            if (startTime == 0L) {
                startTime = now
                KLog.i(TAG, "[$label] T+0ms <<<< 起始")
            } else {
                val elapsed = now - startTime
                KLog.i(TAG, "[$label] T+${elapsed}ms")
            }
        }

        /**
         * Called at the start of each orderCancelOrOperate so the timings of separate actions do
         * not add up.
         */
        fun reset() { startTime = 0L }
    }
}
