/*
 * A list of name and code pairs is shown for a dish state dropdown, with a check image on the row
 * whose name equals currentName. Tapping a row puts its name into the given TextView and fires
 * that view's click. The top bar's count and filter row are then set by the row's code, and the
 * popup held in the Ref is closed.
 */
package com.talvatia.pay.kds.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.utils.ClickUtils

import kotlin.jvm.internal.Ref

class DishStateSelectAdapter(
    list: MutableList<Pair<String, String>>?,
    private val currentName:String,
    private val textView: TextView,
    private val showCountTv: TextView,
    private val bar: MainPageTopBar,
    private val popWindow: Ref.ObjectRef<CustomPopWindow>
) : QuickAdapter<Pair<String, String>>(list) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_dish_state_select
    }

    override fun convert(
        holder: VH?,
        data: Pair<String, String>,
        position: Int
    ) {
        // Null parts become empty strings, so the comparisons below never see null.
        val name = data.first?:""
        val code = data.second?:""
        holder?.setText(R.id.nameTv,name)
        val selectIv = holder?.getView<ImageView>(R.id.selectIv)
        // INVISIBLE keeps the image's space, so marked and unmarked rows line up.
        if (currentName == data.first){
            selectIv?.visibility = View.VISIBLE
        }else{
            selectIv?.visibility = View.INVISIBLE
        }
        // The mark follows currentName, which is fixed when the adapter is built, so it does not
        // move to the tapped row.
        holder?.itemView?.setOnClickListener {

            // Clicks within 200 ms of the previous one are dropped, so one tap cannot apply the
            // choice twice.
            if (ClickUtils.isFastDoubleClick(200)){ return@setOnClickListener }
            textView.text = name
            // Fires the text view's own click handler after its text is changed to the chosen
            // name.
            textView?.callOnClick()
            // Codes 11 and 12 hide the count and the dish filter row regardless of the view model.
            if (code == "11" || code == "12"){
                showCountTv.visibility = View.INVISIBLE
                bar.binding?.dishScreenLL?.visibility = View.GONE


            }
            bar.let {
                // Without a view model the count cannot be judged, so codes 01 and 02 leave
                // visibility as it is.
                if (bar.mViewModel == null){
                    return@let
                }

                // Codes "01" and "02" differ only in which count decides: waitPeiDishCount for
                // "01" and waitMakeDishCount for "02"; for example, 0.0 hides the count and 2.0
                // shows it. Any other code leaves both views as they are.
                if (code == "01"){
                    bar.binding?.dishScreenLL?.visibility = View.VISIBLE
                    // Count shown only when the waiting count is positive; a null count counts as
                    // zero.
                    if ((bar.mViewModel?.waitPeiDishCount?: 0.0) > 0.0){
                        showCountTv.visibility = View.VISIBLE
                    }else{
                        showCountTv.visibility = View.INVISIBLE
                    }
                }

                if (code == "02") {
                    bar.binding?.dishScreenLL?.visibility = View.VISIBLE

                    if ((bar.mViewModel?.waitMakeDishCount?: 0.0) > 0.0){
                        showCountTv.visibility = View.VISIBLE
                    }else{
                        showCountTv.visibility = View.INVISIBLE
                    }
                }
            }


            // The popup is reached through a Ref because it is created after this adapter.
            popWindow.element.dissmiss()





        }
    }
}
