/*
 * Binds a list of KDSTableInfoMode entries into equal-height rows for an AdapterView. updateList
 * replaces the rows and the display config, then requests a redraw. getView reuses or inflates a
 * row, sizes it, and hands the entry to ViewHolder.update. That method builds the row's status
 * text and colours from the table's order, or from its reservation when there is no order.
 */
package com.talvatia.pay.kds.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.kds.KDSDataContstants.TableDisplayType
import com.talvatia.pay.kds.KDSTableInfoMode
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.ItemTableInfoBinding
import com.talvatia.pay.kds.setting.BaseSetInfoConfig
import com.talvatia.pay.kds.utils.DateUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.StringHelp
import com.talvatia.pay.kds.utils.TimeUitls
import com.talvatia.pay.translate.I18nUtils

/**
 * mCount is how many rows share the available height, which getView uses to size each row.
 */
class TableInfoAdapter(var mContext: Context,var mCount:Int,var height:Int) : BaseAdapter() {

    private var list: MutableList<KDSTableInfoMode> = ArrayList()

    private var baseSetInfoConfig: BaseSetInfoConfig? = null

    /**
     * The list is copied, so later changes to the caller's list are not shown. The config is read
     * again at every bind, so a new config only takes effect through this call's redraw.
     */
    fun updateList(list: List<KDSTableInfoMode>,baseSetInfoConfig: BaseSetInfoConfig?) {
        this.list.clear()
        this.list.addAll(list)
        this.baseSetInfoConfig=baseSetInfoConfig
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any =  list[position]

    /**
     * Ids are positions, so an id names a different table after updateList reorders the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Used only as the holder kept in each row's view tag; the RecyclerView base class just
     * supplies the root view.
     */
    inner class ViewHolder(var mBinding: ItemTableInfoBinding) : RecyclerView.ViewHolder(mBinding.root) {
        var mDeskInfoModel: KDSTableInfoMode? = null
        var mIndex: Int = 0
        /**
         * Rows are reused, so text, visibility and colours are reset first and each branch then
         * overrides only what it needs.
         */
        fun update(position: Int, model: KDSTableInfoMode) {
            mDeskInfoModel = model
            val builder = SpannableStringBuilder()
            mBinding.timeTv.text = ""
            mIndex = position
            mBinding.dishCountTv.visibility = View.GONE
            mBinding.timeTv.visibility = View.VISIBLE
            mBinding.tableNameTv.text = model.tableNm
            mBinding.tableNameTv.setTextColor(FyRes.getColor(R.color.white))
            mBinding.dishCountTv.setTextColor(FyRes.getColor(R.color.white))
            if (model.kdsOrderModel != null) {
                val orderModel = model.kdsOrderModel!!
                if (baseSetInfoConfig?.isDisPlayFinshDishCountEnble()==true) {
                    mBinding.dishCountTv.visibility = View.VISIBLE
                    mBinding.dishCountTv.text = StringHelp.formatDoubleCount(orderModel.orderFinshDishCount) + "/" + StringHelp.formatDoubleCount(orderModel.productTotalCount)
                } else {
                    mBinding.dishCountTv.visibility = View.GONE
                }
                // Overtime labels appear only while some dishes are unfinished and OVER_TIME is
                // among the configured display types. The isHasOverTimeDishMore check comes first,
                // so at most one label is added.
                if (orderModel.orderFinshDishCount<orderModel.productTotalCount) {
                    if(baseSetInfoConfig?.kitchenDishTableTypes?.contains(TableDisplayType.OVER_TIME)==true){
                        if (orderModel.isHasOverTimeDishMore) {
                            StringHelp.hignStr(builder, I18nUtils.getString(R.string.chao_chao), FyRes.getColor(R.color.product_over_tm_more))
                        } else if (orderModel.isHasOverTimeDish) {
                            StringHelp.hignStr(builder, I18nUtils.getString(R.string.kds_over), FyRes.getColor(R.color.product_left_over_tm))
                        }
                    }
                }
                KLog.i(I18nUtils.getString(R.string.zhuo_tai_byis_ers,model.tableNm,orderModel.dishNoticeModels))
                // Drops notices whose title equals the action_served_dish string and orders the
                // rest newest first, so the row shows the latest remaining notice.
                val sortList = orderModel.dishNoticeModels.filter { it.title!=I18nUtils.getString(R.string.action_served_dish) }.sortedByDescending {
                    it.time
                }
                if (sortList.isNotEmpty()) {
                    val dishNoticeModel = sortList.first()
                    // Adds a space only when an overtime label is already in the builder.
                    if (!TextUtils.isEmpty(builder.toString())) {
                        builder.append(" ")
                    }
                    StringHelp.hignStr(builder, TimeUitls.getKDSShowTm(dishNoticeModel.time), FyRes.getColor(R.color.btn_2))

                    // A resId of zero or below falls back to the welcome_bg colour.
                    mBinding.itemV.setBackgroundColor(if (dishNoticeModel.resId > 0) FyRes.getColor(dishNoticeModel.resId) else FyRes.getColor(R.color.welcome_bg))
                } else {
                    if (!TextUtils.isEmpty(builder.toString())) {
                        builder.append(" ")
                    }
                    StringHelp.hignStr(builder, TimeUitls.getKDSShowTm(DateUtils.getOkDate(orderModel.crtTm)), FyRes.getColor(R.color.btn_2))
                    mBinding.itemV.setBackgroundColor(FyRes.getColor(R.color.welcome_bg))
                    mBinding.tableNameTv.setTextColor(FyRes.getColor(R.color.btn_2))
                    mBinding.dishCountTv.setTextColor(FyRes.getColor(R.color.btn_2))
                }
            } else {
                // With no order, a row with a non-empty reserveTime shows the reservation time.
                // Otherwise the time text is hidden and the whole row takes the btn_2 colour.
                if (model.isHasReserve() && !TextUtils.isEmpty(model.reserveTime)) {
                    mBinding.tableNameTv.setTextColor(FyRes.getColor(R.color.btn_2))
                    //拼接桌台预定信息
                    StringHelp.hignStr(builder, I18nUtils.getString(R.string.yu_ding_byis , TimeUitls.getKDSShowTm(model.reserveTime)), FyRes.getColor(R.color.orange_hign))
                    mBinding.itemV.setBackgroundColor(FyRes.getColor(R.color.welcome_bg))
                } else {
                    mBinding.timeTv.visibility = View.GONE
                    mBinding.itemV.setBackgroundColor(FyRes.getColor(R.color.btn_2))
                }
            }
            // The builder may be empty, which clears any text left over from a reused row.
            mBinding.timeTv.text = builder
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val inflater: LayoutInflater = LayoutInflater.from(parent?.context)
        var view: View?
        val viewHolder: ViewHolder?
        if (convertView == null) {
            val itemTableInfoBinding = ItemTableInfoBinding.inflate(inflater, parent, false)
            view = itemTableInfoBinding.root
            viewHolder = ViewHolder(itemTableInfoBinding)
            view.tag = viewHolder
        } else {
            view = convertView
            // This cast works because every row this adapter creates gets its holder set as the
            // tag.
            viewHolder = view.tag as ViewHolder
        }
        var layoutParams:ViewGroup.LayoutParams= view.layoutParams
        layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT
        // The row height is the space left after a 5dp gap between each pair of rows, split evenly
        // by integer division. For example, with height 600, mCount 3 and dipToPx(10) returning
        // 20, the result is (600-20)/3 = 193.
        layoutParams.height=(height-ViewHelps.dipToPx((mCount-1)*5))/mCount
        view.layoutParams=layoutParams
        viewHolder.update(position,list[position])
        return view
    }

}
