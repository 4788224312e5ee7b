/*
 * Shows a list of dishes as cards that can be selected by tapping, and reports which dishes are
 * chosen. Selection is kept as uuids in selectedSet rather than positions, so every dish with the
 * same uuid is selected together and selection survives rebinding. updateData replaces the list
 * and clears the selection, and getSelectedDishes maps the stored uuids back to the current dish
 * objects.
 */
package com.talvatia.pay.kds.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.databinding.ItemOrderDishSelectCardBinding
import com.talvatia.pay.kds.utils.KdsLanguageHelper

/**
 * 菜品选择列表 Adapter。
 * 显示桌号名、菜品名、规格、备注、数量、下单时间。
 * 单击选中/取消（变蓝色）。
 */
class OrderDishShowAdapter(
    private val context: Context,
    private val orderModel: KDSOrderModel,
    private val dishes: MutableList<KDSOrderProductModel> = mutableListOf()
) : RecyclerView.Adapter<OrderDishShowAdapter.DishViewHolder>() {

    /**
     * The uuids of selected dishes. It is cleared by updateData and toggled by card taps.
     */
    private val selectedSet = mutableSetOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DishViewHolder {
        val binding = ItemOrderDishSelectCardBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return DishViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DishViewHolder, position: Int) {
        holder.bind(dishes[position])
    }

    override fun getItemCount(): Int = dishes.size

    /**
     * Mutates the dishes list in place, which may be the caller's own list, clears every selection
     * and redraws everything. newDishes is copied first, so it may be that same list.
     */
    fun updateData(newDishes: List<KDSOrderProductModel>) {
        val items = newDishes.toList()
        dishes.clear()
        dishes.addAll(items)
        selectedSet.clear()
        notifyDataSetChanged()
    }

    fun getSelectedDishes(): Set<KDSOrderProductModel> {
        // Results follow list order, and every dish whose uuid is selected is included, even when
        // several dishes share that uuid.
        return dishes.filter { selectedSet.contains(it.uuid) }.toMutableSet()
    }

    fun hasSelected(): Boolean = selectedSet.isNotEmpty()

    inner class DishViewHolder(
        private val binding: ItemOrderDishSelectCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dish: KDSOrderProductModel) {
            // The language is applied before any display text is read below.
            KdsLanguageHelper.applyLanguage(dish)
            val uuid = dish.uuid

            binding.tableNameTv.text = dish.tmOrderNm
            binding.dishNameTv.text = dish.displayGoodsName

            // 规格和备注（多语言自动切换）
            val infoBuilder = StringBuilder()
            // Spec and practice are joined by one space only when both exist.
            if (!dish.displaySpecTxt.isNullOrEmpty()) infoBuilder.append(dish.displaySpecTxt)
            if (!dish.practiceTxt.isNullOrEmpty()) {
                // Spec and practice are joined by a space only when both are present; with one of
                // them, only that one shows.
                if (infoBuilder.isNotEmpty()) infoBuilder.append(" ")
                infoBuilder.append(dish.practiceTxt)
            }
            binding.dishInfoTv.text = infoBuilder.toString()

            // 数量
            binding.countTv.text = if (dish.goodsNumber % 1.0 == 0.0) dish.goodsNumber.toInt().toString() else dish.goodsNumber.toString()

            // 下单时间
            binding.timeTv.text = dish.showDishCrtTime()

            // 选中背景色：选中蓝色，未选中白色
            val isSelected = selectedSet.contains(uuid)
            // The checkbox and background are set from selectedSet on every bind, so a recycled
            // holder never keeps another dish's state.
            binding.selectCb.isChecked = isSelected
            if (isSelected) {
                binding.normalFl.setBackgroundColor(Color.parseColor("#1A03A9F4"))
            } else {
                binding.normalFl.setBackgroundColor(Color.WHITE)
            }

            // 单击卡片切换选中
            binding.root.setOnClickListener {
                // Toggles this bind's uuid, repaints this card and redraws the other cards of the
                // same uuid, whose selection changed with it.
                if (selectedSet.contains(uuid)) {
                    selectedSet.remove(uuid)
                } else {
                    selectedSet.add(uuid!!)
                }
                // The state is read again after the toggle, so the checkbox and color match the
                // set.
                val selected = selectedSet.contains(uuid)
                binding.selectCb.isChecked = selected
                binding.normalFl.setBackgroundColor(
                    if (selected) Color.parseColor("#1A03A9F4") else Color.WHITE
                )
                // For example, if positions 0 and 2 share a uuid, a tap on 0 repaints it directly
                // and notifies position 2.
                dishes.forEachIndexed { i, other -> if (i != bindingAdapterPosition && other.uuid == uuid) notifyItemChanged(i) }
            }
        }
    }
}
