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
    var sumbitBtnTxt: String = ""
    private var left = 0

    private val tick = object : Runnable {
        override fun run() {
            if (!isShowing) return
            left--
            if (left <= 0) {
                callBack(this@CancelOrderDialog, true)
                return
            }
            showLeft()
            binding.submitBtn.postDelayed(this, 1000)
        }
    }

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
    }

    override fun onStart() {
        super.onStart()
        left = time
        showLeft()
        if (time > 0) {
            binding.submitBtn.postDelayed(tick, 1000)
        }
    }

    override fun onStop() {
        binding.submitBtn.removeCallbacks(tick)
        super.onStop()
    }

    private fun showLeft() {
        binding.submitBtn.text = if (left > 0) "$sumbitBtnTxt(${left}s)" else sumbitBtnTxt
    }

    override fun onClick(v: View?) {
        if (binding.submitBtn.id == v?.id) {
            callBack(this, true)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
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
            holder.binding.txtTv.text = "${item.name} x${item.count}"
        }

        override fun getItemCount(): Int = items.size
    }
}
