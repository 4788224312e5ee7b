/*
 * Drives a kitchen display screen with a grid of tables on the left, a list of dish notices, an
 * optional card for the newest notice and a short-lived popup banner. Each finished order load
 * filters the presenter's desk list by the configured table types and sorts it by tableSn. If more
 * tables arrive than fit in an N×N grid, they are split into pages that rotate every 3 seconds. A
 * main-looper Handler runs the page rotation as message 1 and hides the popup as message 0. The
 * adapters are built 100 ms after initView, so earlier loads only refill the lists.
 */
package com.talvatia.pay.kds.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.kds.DishNoticeModel
import com.talvatia.pay.kds.KDSDataContstants.TableDisplayType
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSTableInfoMode
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.TableInfoAdapter
import com.talvatia.pay.kds.databinding.FragmentKitcenScreenBinding
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.message.BaseMessage
import com.talvatia.pay.kds.message.NoticeMsg
import com.talvatia.pay.kds.setting.BaseSetInfoConfig
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.TimeUitls
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.pow

/**
 * 桌位 & 通知 信息
 */
class KitchenScreenFragment : BaseScreenDataFragment(WorkType.KITCHEN_SCREEN.key), Handler.Callback {
    companion object {
        fun newInstance(): KitchenScreenFragment {
            return KitchenScreenFragment()
        }
    }

    lateinit var binding: FragmentKitcenScreenBinding
    /**
     * Page of tableMap currently on screen; each load resets it to 0 and message 1 advances it.
     */
    var index = 0
    var tableInfoAdapter: TableInfoAdapter? = null
    /**
     * Filtered, sorted tables; the adapter gets this whole list when one page is enough.
     */
    var deskInfoModels: MutableList<KDSTableInfoMode> = ArrayList()
    /**
     * Cleared and refilled in place, never reassigned, so the list handed to the notice adapter
     * stays the same object.
     */
    var noticeList: MutableList<DishNoticeModel> = ArrayList()
    var originNoticeList: MutableList<DishNoticeModel> = ArrayList()
    /**
     * Only recomputed when paging is needed, so it can hold the page count from an earlier load.
     */
    var pageCount: Int = 1
    /**
     * Page index to a chunk of at most tableCount² tables.
     */
    var tableMap: MutableMap<Int, List<KDSTableInfoMode>> = mutableMapOf()
    /**
     * Uses this fragment as callback: what 0 hides the popup banner, what 1 flips the table page.
     */
    private val mHandler = Handler(Looper.getMainLooper(), this)
    var baseSettingConfig: BaseSetInfoConfig? = null

    override fun getLayoutRes(): Any {
        binding = FragmentKitcenScreenBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Drops pending page flips and popup hides so none of them touch the binding after the
        // view is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        baseSettingConfig = ConfigSetManager.getBaseSettingInfoConfig();
        binding.lastInfoTv.visibility = if (baseSettingConfig?.isDisplayLastTableInfoEnable() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Deferred so leftView has been measured and its measuredHeight can be handed to the
        // adapter.
        binding.leftView.postDelayed({
            KLog.i("KitchenScreenFragment", I18nUtils.getString(R.string.ping_mu_kuan_du_b) + ViewHelps.widthPs + "   " + ViewHelps.widthPs * 0.7 + " leftView ： measuredHeight: " + binding.leftView.measuredHeight)
            KLog.i("KitchenScreenFragment", "  屏幕高度： " + ViewHelps.heightPs + " leftView  高度：   " + binding.leftView.measuredHeight + "   noticeFl:  " + binding.lastInfoFl.measuredHeight)
            // Falls back to 5 only when the config or value is null; unlike loadOrderComplete, 0
            // is not replaced here.
            val tableCount = baseSettingConfig?.displayTableCount ?: 5
            XLog.i("KitchenScreenFragment  tableCount:" + tableCount + "    === " + baseSettingConfig?.displayTableCount)
            binding.gridView.numColumns = tableCount
            tableInfoAdapter = TableInfoAdapter(mContext, tableCount, binding.leftView.measuredHeight)
            tableInfoAdapter?.updateList(deskInfoModels, baseSettingConfig)
            binding.gridView.adapter = tableInfoAdapter

            binding.noticeLw.adapter = object : QuickAdapter<DishNoticeModel>(noticeList) {
                override fun convert(holder: VH?, data: DishNoticeModel, position: Int) {
                    // Alternating row backgrounds: even positions use btn_2 and odd positions use
                    // black_tran_20.
                    if (position % 2 == 0) {
                        holder?.itemView?.setBackgroundColor(FyRes.getColor(R.color.btn_2))
                    } else {
                        holder?.itemView?.setBackgroundColor(FyRes.getColor(R.color.black_tran_20))
                    }
                    val orderNmTv = holder?.getView(R.id.orderNmTv) as TextView?
                    val stateTv = holder?.getView(R.id.stateTv) as TextView?;
                    val timeTv = holder?.getView(R.id.timeTv) as TextView?;
                    val contentTv = holder?.getView(R.id.dishNameTv) as TextView?;
                    val remarkTv = holder?.getView(R.id.menoTv) as TextView?
                    val notice = data;
                    orderNmTv?.setText(notice.orderNm)
                    stateTv?.setText(notice.title)
                    timeTv?.setText(TimeUitls.getKDSShowTm(notice.time))
                    // TextUtils.isEmpty treats null as empty, so a missing remark or content
                    // collapses its row.
                    if (TextUtils.isEmpty(notice.remark)) {
                        remarkTv?.visibility = View.GONE
                    } else {
                        remarkTv?.visibility = View.VISIBLE
                        remarkTv?.setText(notice.remark)
                    }
                    if (TextUtils.isEmpty(notice.content)) {
                        contentTv?.visibility = View.GONE
                    } else {
                        contentTv?.visibility = View.VISIBLE
                        contentTv?.setText(notice.content)
                    }
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_notice
                }
            };
        }, 100)
    }

    override fun loadOrderComplete(isSuccess: Boolean, msg: String?, action: String) {
        // Skips the refresh when the fragment is detached or the presenter blocks page updates.
        if (!isAdded) return
        if (mPresenter?.isCanUpdatePageData() == false) return;
        lifecycleScope.launch {
            super.loadOrderComplete(isSuccess, msg, action)
            // A hidden fragment stops after the base handling and keeps its previous lists.
            if (isFragmentHide) return@launch
            baseSettingConfig = ConfigSetManager.getBaseSettingInfoConfig();
            KLog.i(I18nUtils.getString(R.string.zhuang_tai_kitchendishtabletypes_b) + baseSettingConfig?.kitchenDishTableTypes)
            var tableCount = baseSettingConfig?.displayTableCount ?: 5
            // A configured 0 is treated like a missing value, giving a 5-column grid.
            if (tableCount == 0) tableCount = 5
            XLog.i("KitchenScreenFragment  tableCount:" + tableCount + "    === " + baseSettingConfig?.displayTableCount)
            binding.gridView.numColumns = tableCount
            deskInfoModels.clear()
            // Tables with a live, non-empty order are always kept, and so is every table when the
            // config is null. Unordered or empty tables without a reservation need EMPTY_TABLE,
            // and reserved ones need RESERVE. A null type list makes contains(...) == false false,
            // so those tables are kept.
            mPresenter?.viewModel?.showDeskList?.forEach {
                // 未下单或空单的桌位，按设置的桌位类型决定是否展示
                if (!it.isOrderStatus || it.isEmptyOrder) {
                    if (baseSettingConfig != null && baseSettingConfig?.kitchenDishTableTypes?.contains(TableDisplayType.EMPTY_TABLE) == false && !it.isHasReserve) {
                        return@forEach;
                    }
                    if (baseSettingConfig != null && baseSettingConfig?.kitchenDishTableTypes?.contains(TableDisplayType.RESERVE) == false && it.isHasReserve) {
                        return@forEach
                    }
                }
                deskInfoModels.add(it)
            }
            noticeList.clear()
            mPresenter?.viewModel?.noticeModels?.let {
                noticeList.addAll(it)
                // 如果有 显示上一单 则根据最后一单来展示
                if (baseSettingConfig?.isDisplayLastTableInfoEnable() == true && noticeList.isNotEmpty()) {
                    binding.lastInfoFl.visibility = View.VISIBLE
                    var notice = noticeList[0]
                    binding.cardView.setCardBackgroundColor(FyRes.getColor(notice.resId))
                    binding.lastInfoTv.setTextColor(FyRes.getColor(notice.resId))
                    val content = TimeUitls.getKDSShowTm(notice.time) + " " + notice.orderNm + " " + notice.content + notice.title
                    binding.lastInfoTv.setText(content)
                } else {
                    binding.lastInfoFl.visibility = View.GONE
                }
            }
            val comparator = Comparator<KDSTableInfoMode> { table1, table2 ->
                table1.tableSn.compareTo(table2.tableSn);
            }
            deskInfoModels.sortWith(comparator)
            tableInfoAdapter?.mCount = tableCount
            tableInfoAdapter?.height = binding.leftView.measuredHeight
            // Cancels any pending page flip before the pages are rebuilt.
            mHandler.removeMessages(1)
            // One page is a square grid: 5 columns give 25 tables per page.
            val totalCount = (tableCount.toDouble().pow(2.0)).toInt()
            KLog.i("KitchenScreenFragment", " deskInfoModels.size:" + deskInfoModels.size + " TotalCount :" + totalCount + "    ")
            index = 0;

            // Example: 60 tables with 25 per page gives pageCount ceil(2.4) = 3 and chunks of 25,
            // 25 and 10. Page 0 shows now, and page 1 shows after 3 s.
            if (deskInfoModels.size > totalCount) {
                pageCount = (Math.ceil(deskInfoModels.size.toDouble() / totalCount)).toInt()
                KLog.i("KitchenScreenFragment", "  pageCount :" + pageCount + "   (deskInfoModels.size / totalCount)" + deskInfoModels.size % totalCount + " ")
                tableMap.clear()
                deskInfoModels.chunked(totalCount).forEachIndexed { index, list ->
                    tableMap[index] = list.toMutableList();
                }
                mHandler.sendEmptyMessageDelayed(1, 3000)
                // Falls back to the full list if the page entry is missing.
                tableInfoAdapter?.updateList(tableMap[index] ?: deskInfoModels, baseSettingConfig)
            } else {
                tableInfoAdapter?.updateList(deskInfoModels, baseSettingConfig)
            }
            binding.noticeLw.adapter?.notifyDataSetChanged()
            tableInfoAdapter?.notifyDataSetChanged()
            // After a refresh, a presenter dialog that is still showing is dismissed and cleared,
            // with a toast.
            if (mPresenter?.mDialog != null && mPresenter?.mDialog?.isShowing!!) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_ding_dan_shua_xin))
                mPresenter?.mDialog?.dismiss()
                mPresenter?.mDialog = null
            }
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // what 0 comes from the 4-second timer started in onEventMainThread.
        if (msg.what == 0) {
            binding.noticeFl?.visibility = View.GONE;
        } else if (msg.what == 1) {
            mHandler.removeMessages(1)
            // Wraps the page index: with 3 pages it runs 0, 1, 2, 0 and so on.
            ++index
            if (index >= pageCount) {
                index = 0
            }
            // Reschedules only while tableMap holds the page. A one-page load sends no message 1,
            // so the rotation stops there.
            if (tableMap.size > index) {
                mHandler.sendEmptyMessageDelayed(1, 3000)
                tableInfoAdapter?.updateList(tableMap[index] ?: deskInfoModels, baseSettingConfig)
            }
        }
        // Returning false also lets the Handler's own handleMessage run.
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        when (message?.what) {
            9 -> {
                if (message is NoticeMsg) {
                    binding.orderNmTv.text = message.title
                    binding.contentTv.text = message.content
                    mHandler.removeMessages(0)
                    binding.noticeFl.visibility = View.VISIBLE;
                    mHandler.sendEmptyMessageDelayed(0, 4000)
                }
            }
        }
    }

    /**
     * Takes orders from all filtered tables in tableSn order, not only the visible page, and skips
     * tables without a kdsOrderModel.
     */
    fun handleTableData(): List<KDSOrderModel> {
        val orderList: MutableList<KDSOrderModel> = ArrayList()
        deskInfoModels.forEach { it ->
            it.kdsOrderModel?.let { orderList.add(it) }
        }
        return orderList
    }

    /**
     * Only refreshes the cached config; the grid and filters change on the next loadOrderComplete,
     * and lastInfoTv visibility is not re-evaluated here.
     */
    override fun configUpate() {
        super.configUpate()
        baseSettingConfig = ConfigSetManager.getBaseSettingInfoConfig();
    }
}
