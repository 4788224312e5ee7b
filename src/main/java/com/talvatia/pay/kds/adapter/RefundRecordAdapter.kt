/*
 * Lists refunded dish records in a RecyclerView. updateData replaces the whole list and redraws
 * every row. Each bind fills the order number, a table name or meal code, the count with unit,
 * extra info, a short refund time, the refund reason and an unread dot. Row taps go to onItemClick
 * with the row's position.
 */
package com.talvatia.pay.kds.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talvatia.pay.kds.KDSRefundDishRecord
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.ItemRefundRecordCardBinding
import com.talvatia.pay.translate.I18nUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RefundRecordAdapter : RecyclerView.Adapter<RefundRecordAdapter.ViewHolder>() {

    private val dishes = mutableListOf<KDSRefundDishRecord>()
    var onItemClick: ((KDSRefundDishRecord, Int) -> Unit)? = null

    companion object {
        /**
         * SimpleDateFormat is not thread-safe. These shared instances are used only through
         * formatRefundTime, which only bind calls.
         */
        private val TIME_PARSER = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        private val TODAY_FORMATTER = SimpleDateFormat("HH:mm", Locale.getDefault())
        private val OTHER_DAY_FORMATTER = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

        /**
         * A time from the current day becomes "HH:mm", and any other day becomes "MM-dd HH:mm".
         * Empty input or an unparseable result gives an empty string.
         */
        private fun formatRefundTime(raw: String?): String {
            if (raw.isNullOrEmpty()) return ""
            return try {
                val date = TIME_PARSER.parse(raw) ?: return ""
                val today = Calendar.getInstance()
                val cal = Calendar.getInstance().apply { time = date }
                if (today.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                    && today.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)
                ) {
                    TODAY_FORMATTER.format(date)
                } else {
                    OTHER_DAY_FORMATTER.format(date)
                }
            } catch (e: Exception) {
                // If parsing throws, a string of at least 16 characters still yields characters 5
                // to 15. For text shaped like "yyyy-MM-dd HH:mm…", that is the "MM-dd HH:mm" part.
                if (raw.length >= 16) raw.substring(5, 16) else raw
            }
        }
    }

    fun updateData(newList: List<KDSRefundDishRecord>) {
        dishes.clear()
        dishes.addAll(newList)
        // Every row is redrawn, because the list is replaced wholesale with no diffing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRefundRecordCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dishes[position])
    }

    override fun getItemCount() = dishes.size

    inner class ViewHolder(val binding: ItemRefundRecordCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dish: KDSRefundDishRecord) {
            binding.orderNoTv.text = when {
                // Order numbers above 100 win over the third-party number. When neither applies,
                // the field is left blank.
                dish.orderNo > 100 -> "(${dish.orderNo})"
                !dish.thirdOrderNo.isNullOrEmpty() -> "(${dish.thirdOrderNo})"
                else -> ""
            }

            // Empty strings count as missing. The name falls back from tableName to showMealCode
            // and then to an empty string.
            var tableName = dish.tableName
            if (tableName != null && tableName.length <= 0) tableName = null
            if (tableName == null) tableName = dish.showMealCode
            if (tableName != null && tableName.length <= 0) tableName = null
            if (tableName == null) tableName = ""
            binding.tableNameTv.text = tableName

            binding.dishNameTv.text = dish.dishName ?: ""

            val dishCount = dish.dishCount
            // Whole amounts drop the decimal, so 2.0 shows "2" while 1.5 stays "1.5".
            val countStr = if (dishCount % 1.0 == 0.0) {
                dishCount.toInt().toString()
            } else {
                dishCount.toString()
            }
            val unit = dish.dishUnit ?: ""
            binding.countTv.text = if (unit.isNotEmpty()) "$countStr $unit" else countStr

            binding.dishInfoTv.text = dish.dishInfo ?: ""
            binding.dishInfoTv.visibility = if (dish.dishInfo.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.refundTimeTv.text = formatRefundTime(dish.dishUpdTm)

            val reason = dish.dishUserMemo
            if (!TextUtils.isEmpty(reason)) {
                binding.refundReasonTv.visibility = View.VISIBLE
                binding.refundReasonTv.text = I18nUtils.getString(com.talvatia.pay.kds.R.string.kds_refund_reason) + ": " + reason
            } else {
                binding.refundReasonTv.visibility = View.GONE
            }

            binding.unreadDotView.visibility = if (dish.isRead) View.GONE else View.VISIBLE
            // adapterPosition is read when the tap happens, so it reflects the row's current
            // place, not the one it had at bind time.
            binding.root.setOnClickListener { onItemClick?.invoke(dish, adapterPosition) }
        }
    }
}
