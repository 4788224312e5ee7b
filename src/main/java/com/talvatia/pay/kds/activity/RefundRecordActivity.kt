/*
 * Shows refund records from the last 24 hours in a six-column grid, narrowed by the selected tab,
 * an optional weigh-goods-only flag from the launching intent and the search text. loadData
 * fetches the records on a worker thread into mAllRefundList, then posts HANDLE_LOADED to the
 * main-thread handler, which hides the progress bar and calls refreshList. Each text change
 * reschedules HANDLE_SEARCH, so filtering runs once the typing pauses. Tapping an unread item
 * marks it read in the manager and in memory, and pausing the page marks every record read.
 * mAllRefundList is shared by worker threads and the UI thread, so every access locks on it.
 */
package com.talvatia.pay.kds.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.talvatia.pay.kds.KDSRefundDishRecord
import com.talvatia.pay.kds.adapter.GridSpacingItemDecoration
import com.talvatia.pay.kds.adapter.RefundRecordAdapter
import com.talvatia.pay.kds.base.BaseActivity
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.databinding.ActivityRefundRecordBinding
import com.talvatia.pay.kds.manager.RefundRecordManager
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.NoEnterInputFilter
import java.util.Locale
import kotlin.concurrent.thread

/**
 * 退菜记录页面
 * 展示退菜记录数据
 * 三个Tab：全部、制作前退单、制作后退菜
 */
class RefundRecordActivity : BaseActivity<BasePresenter<IBaseView?>?>() {
    private lateinit var mBinding: ActivityRefundRecordBinding

    // 数据
    private val mAllRefundList: MutableList<KDSRefundDishRecord?> = ArrayList<KDSRefundDishRecord?>()
    private lateinit var adapter: RefundRecordAdapter

    // Tab 状态
    private var currentTab = TAB_ALL
    /**
     * Read from the intent in initView. When true, refreshList drops records that are not weigh
     * goods, and onPause passes it on to markAllAsRead.
     */
    private var onlyWeighGoods = false

    // 搜索防抖
    private val HANDLE_SEARCH = 33
    private val HANDLE_LOADED = 34
    /**
     * Bound to the main looper, so refreshList and the view changes below run on the UI thread
     * even when loadData posts from its worker thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A delayed search message arrives only if no newer text change removed it.
            if (msg.what == HANDLE_SEARCH) {
                refreshList()
            } else if (msg.what == HANDLE_LOADED) {
                mBinding.loadingPb.setVisibility(View.GONE)
                refreshList()
            }
        }
    }

    /**
     * Left empty: this page keeps no presenter and calls RefundRecordManager directly.
     */
    override fun createPresenter() {
    }

    override fun setContentViewOb(): Any {
        mBinding = ActivityRefundRecordBinding.inflate(layoutInflater)
        return mBinding.getRoot()
    }

    override fun initView() {
        super.initView()
        onlyWeighGoods = getIntent().getBooleanExtra(EXTRA_ONLY_WEIGH_GOODS, false)

        // 初始化适配器
        adapter = RefundRecordAdapter()
        adapter.onItemClick = { dish: KDSRefundDishRecord, position: Int ->
            // 点击标记已读
            if (!dish.isRead) {
                // The database write runs off the UI thread. The list and the adapter are updated
                // afterwards, so the read state shows only once the write has returned.
                thread {
                    RefundRecordManager.getInstance().markAsRead(dish.id)
                    // 在内存列表中也更新已读状态
                    synchronized(mAllRefundList) {
                        for (record in mAllRefundList) {
                            if (record!!.id == dish.id) {
                                record.isRead = true
                                break
                            }
                        }
                    }
                    // The adapter may only be touched on the UI thread, and this lambda runs on a
                    // worker thread.
                    runOnUiThread {
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
        // SPAN_COUNT columns, and the decoration uses the same count with a spacing of 5.
        mBinding.foodRw.setLayoutManager(GridLayoutManager(this, SPAN_COUNT))
        mBinding.foodRw.setAdapter(adapter)
        mBinding.foodRw.addItemDecoration(GridSpacingItemDecoration(SPAN_COUNT, 5))

        // 返回按钮
        mBinding.backImageView.setOnClickListener(View.OnClickListener { view: View? -> finish() })

        // 搜索框：禁用回车
        mBinding.queryEt.setFilters(arrayOf<InputFilter>(NoEnterInputFilter()))

        // 搜索框清除按钮
        mBinding.deleteSearchIv.setOnClickListener(View.OnClickListener { v: View? ->
            mBinding.queryEt.setText("")
        })

        // Tab 切换
        initTabs()

        // 搜索监听
        initSearchListener()

        // 初始化Tab UI
        updateTabUI()

        // 加载数据
        loadData()
    }

    /**
     * 初始化Tab切换
     */
    private fun initTabs() {
        // Each tab listener returns early when its tab is already selected, so tapping it again
        // does not refilter the list.
        mBinding.tabAllTv.setOnClickListener(View.OnClickListener { v: View? ->
            if (currentTab == TAB_ALL) return@OnClickListener
            currentTab = TAB_ALL
            updateTabUI()
            refreshList()
        })

        mBinding.tabBeforeTransferTv.setOnClickListener(View.OnClickListener { v: View? ->
            if (currentTab == TAB_BEFORE_TRANSFER) return@OnClickListener
            currentTab = TAB_BEFORE_TRANSFER
            updateTabUI()
            refreshList()
        })

        mBinding.tabAfterTransferTv.setOnClickListener(View.OnClickListener { v: View? ->
            if (currentTab == TAB_AFTER_TRANSFER) return@OnClickListener
            currentTab = TAB_AFTER_TRANSFER
            updateTabUI()
            refreshList()
        })
    }

    /**
     * 更新Tab选中状态
     */
    private fun updateTabUI() {
        // Exactly one of the three tabs ends up selected, because currentTab equals only one of
        // the constants.
        updateTabItem(mBinding.tabAllTv, currentTab == TAB_ALL)
        updateTabItem(mBinding.tabBeforeTransferTv, currentTab == TAB_BEFORE_TRANSFER)
        updateTabItem(mBinding.tabAfterTransferTv, currentTab == TAB_AFTER_TRANSFER)
    }

    /**
     * 单个Tab的UI更新
     */
    private fun updateTabItem(tab: TextView?, selected: Boolean) {
        tab!!.setSelected(selected)
    }

    /**
     * 搜索防抖监听
     */
    private fun initSearchListener() {
        mBinding.queryEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the box holds text.
                mBinding.deleteSearchIv.setVisibility(if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE)
                // This gives the search its debounce. Typing "a" at 0 ms and "ab" at 300 ms
                // cancels the first message, so refreshList runs once, at 800 ms, with "ab".
                handler.removeMessages(HANDLE_SEARCH)
                handler.sendEmptyMessageDelayed(HANDLE_SEARCH, 500)
            }
        })
    }

    /**
     * 加载24小时内的退菜数据
     */
    private fun loadData() {
        mBinding.loadingPb.setVisibility(View.VISIBLE)
        thread {
            val startTime = System.currentTimeMillis()
            // Starts out empty, so if the query throws, the empty list replaces the old records
            // and the empty hint is shown.
            var dataList: MutableList<KDSRefundDishRecord?>? =
                ArrayList<KDSRefundDishRecord?>()
            try {
                dataList = RefundRecordManager.getInstance().query24hRecords()
            } catch (e: Exception) {
                KLog.i("RefundRecordActivity loadData error: " + e.message)
            }
            // Clearing and refilling under the lock means refreshList never sees a half-filled
            // list.
            synchronized(mAllRefundList) {
                mAllRefundList.clear()
                mAllRefundList.addAll(dataList!!)
            }
            KLog.i(
                "RefundRecordActivity loadData count=" + dataList!!.size +
                        " cost=" + (System.currentTimeMillis() - startTime) + "ms"
            )
            // Hands off to the UI thread. The handler hides the progress bar and then shows the
            // filtered list.
            handler.sendEmptyMessage(HANDLE_LOADED)
        }
    }

    /**
     * 根据当前Tab + 搜索关键字刷新列表
     */
    private fun refreshList() {
        // The query is trimmed and lowercased once here. For example, "  A12 " becomes "a12".
        val queryText = mBinding.queryEt.getText().toString().trim().lowercase(
            Locale.getDefault()
        )
        val filtered: MutableList<KDSRefundDishRecord?>
        // Filters a copy inside the lock. The adapter then receives a separate list that later
        // changes to mAllRefundList do not affect.
        synchronized(mAllRefundList) {
            filtered = mAllRefundList
                .filter { dish ->
                    if (onlyWeighGoods && !dish!!.isWeighGoods) return@filter false

                    // Tab 过滤
                    if (!matchTab(dish!!)) {
                        return@filter false
                    }

                    // 搜索关键字过滤
                    matchQuery(dish, queryText)
                }
                .toMutableList()
        }
        adapter.updateData(filtered.filterNotNull())

        // 空列表提示
        mBinding.emptyLl.setVisibility(if (filtered.isEmpty()) View.VISIBLE else View.GONE)
    }

    /**
     * Tab 过滤
     */
    private fun matchTab(dish: KDSRefundDishRecord): Boolean {
        // TAB_BEFORE_TRANSFER keeps records with isFinshStateDish false, TAB_AFTER_TRANSFER keeps
        // those with it true, and any other value keeps all records.
        when (currentTab) {
            TAB_ALL -> return true
            TAB_BEFORE_TRANSFER -> return !dish.isFinshStateDish
            TAB_AFTER_TRANSFER -> return dish.isFinshStateDish
            else -> return true
        }
    }

    /**
     * 搜索关键字过滤
     */
    private fun matchQuery(dish: KDSRefundDishRecord, queryText: String?): Boolean {
        // An empty or null query lets every record through.
        if (TextUtils.isEmpty(queryText)) {
            return true
        }

        // Dish name, table name and meal code are compared without regard to case. The order
        // number and the third-party order number are matched against the raw queryText with a
        // case-sensitive substring test. The order number is checked only when it is above 100;
        // for example, order 12345 matches "234".
        val lowerQuery = queryText!!.lowercase(Locale.getDefault())

        // 菜品名称
        if (dish.dishName != null && dish.dishName!!.lowercase(Locale.getDefault())
                .contains(lowerQuery)
        ) {
            return true
        }
        // 桌号
        if (dish.tableName != null && dish.tableName!!.lowercase(Locale.getDefault())
                .contains(lowerQuery)
        ) {
            return true
        }
        // 取餐码
        if (dish.mealCode != null && dish.mealCode!!.lowercase(Locale.getDefault())
                .contains(lowerQuery)
        ) {
            return true
        }
        // 订单号
        if (dish.orderNo > 100 && dish.orderNo.toString().contains(queryText)) {
            return true
        }
        // 三方订单号
        if (dish.thirdOrderNo != null && dish.thirdOrderNo!!.contains(queryText)) {
            return true
        }

        // Reached only when no field contains the query.
        return false
    }

    /**
     * Runs on every pause, not only on finish, so merely leaving the page in the background also
     * clears the unread state.
     */
    override fun onPause() {
        super.onPause()
        // 离开页面时标记全部已读
        thread {
            RefundRecordManager.getInstance().markAllAsRead(onlyWeighGoods)
        }
    }

    override fun onDestroy() {
        // Drops pending search and load messages, so the handler does not refresh views after the
        // page is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        private const val TIME_RANGE_24H = 24 * 60 * 60 * 1000L // 24小时时间范围

        /**
         * Values for currentTab, compared in matchTab and updateTabUI.
         */
        const val TAB_ALL: Int = 0
        const val TAB_BEFORE_TRANSFER: Int = 1 // 制作前退单
        const val TAB_AFTER_TRANSFER: Int = 2 // 制作后退菜

        const val SPAN_COUNT: Int = 6

        private const val EXTRA_ONLY_WEIGH_GOODS = "extra_only_weigh_goods"

        /**
         * JvmOverloads gives Java callers a one-argument toThere that defaults onlyWeighGoods to
         * false.
         */
        @JvmOverloads
        fun toThere(activity: Activity, onlyWeighGoods: Boolean = false) {
            val intent = Intent()
            intent.setClass(activity, RefundRecordActivity::class.java)
            intent.putExtra(EXTRA_ONLY_WEIGH_GOODS, onlyWeighGoods)
            activity.startActivity(intent)
        }
    }
}
