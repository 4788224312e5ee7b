/*
 * Shows which dishes of an order were returned. onCreate fills the title, the meal code and a list
 * with one "name xcount" row per dish, then hands the confirm button to ConfirmCountDown, which
 * confirms by itself when its time runs out. A tap on the button calls the same callback with
 * true. Neither the back key nor a touch outside closes the dialog, so closing is left to the
 * callback.
 */
package com.talvatia.pay.kds.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.DialogCancelOrderBinding
import com.talvatia.pay.kds.databinding.ItemTextBinding
import com.talvatia.pay.kds.manager.NoticeManager

/**
 * Tells the kitchen which dishes of an order (by meal code) were returned. The confirm button
 * counts down from time seconds and confirms by itself at zero; the callback closes the dialog.
 */
class CancelOrderDialog(
    context: Context, var titleText: String, var mealCode: String,
    var dishList: List<NoticeManager.DialogDishItem>, var time: Int,
    var callBack: (dialog: CancelOrderDialog, confire: Boolean) -> Unit
) : Dialog(context, R.style.Dialog), View.OnClickListener {

    lateinit var binding: DialogCancelOrderBinding
    /**
     * Base text of the confirm button. The countdown reads it through a lambda on each tick, so a
     * value set after onCreate still shows. With the empty default, the button shows only the
     * seconds, such as "(3s)".
     */
    var sumbitBtnTxt: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCancelOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.titleTv.text = titleText
        binding.mealCodeTv.text = mealCode
        binding.dishRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.dishRecyclerView.adapter = DishAdapter(dishList)
        binding.submitBtn.setOnClickListener(this)
        // Starts counting when the button is attached, which happens when the dialog shows. With
        // time 3 the button shows (3s), then (2s), then (1s), and the callback fires on the third
        // tick. If time is 0 or less, the button shows only the text and never confirms by itself.
        ConfirmCountDown(binding.submitBtn, time, { sumbitBtnTxt }) { callBack(this, true) }
    }

    override fun onClick(v: View?) {
        // Only the confirm button has this listener, so matching its id is enough.
        if (binding.submitBtn.id == v?.id) {
            callBack(this, true)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed so it cannot dismiss the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private class DishAdapter(val items: List<NoticeManager.DialogDishItem>) :
        RecyclerView.Adapter<DishAdapter.Holder>() {
        class Holder(val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            /**
             * A dish "Soup" with count "2" shows as "Soup x2".
             */
            holder.binding.txtTv.text = "${item.name} x${item.count}"
        }

        override fun getItemCount(): Int = items.size
    }
}
