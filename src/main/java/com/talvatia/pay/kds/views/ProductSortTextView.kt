/*
 * A text view shows the current product sort type and opens a popup listing
 * DataConstants.SortType.sortTypeList. Each entry is a pair of label and value. The selected value
 * is held in tag, starting as "11", with the xia_dan_shi_jian string as the initial text. Picking
 * a row sets the text to its label and tag to its value, calls callBack with the value, redraws
 * the check marks and closes the popup. No shared state is touched.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.translate.I18nUtils

class ProductSortTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * This must be assigned before any row is picked, since it is lateinit.
     */
    lateinit var callBack: ((selectType:String) -> Unit)

    init {
        setOnClickListener {

            if (ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            showSelectPopWindow()
        }
        // tag is a String compared with each pair's second element. If no entry has "11", no row
        // shows a check mark until a pick is made.
        tag = "11"
        text = I18nUtils.getString(R.string.xia_dan_shi_jian)
    }

    private fun showSelectPopWindow() {


        val locations = AppInfoUtils.getAnchorLocation(this)

        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout, null)

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.commList)

        // The placement matches the range view: a third of the width to the left and a third of
        // the height down from the anchor location.
        val popWindow = CustomPopWindow.PopupWindowBuilder(context)
            .setView(contentView)
            .setFocusable(false)
            .create()
            .showAtLocation(this, Gravity.NO_GRAVITY, locations[0] - measuredWidth / 3, locations[1] + measuredHeight / 3)

        RecyclerViewUitl.setVertcal(recyclerView)

        val datas = DataConstants.SortType.sortTypeList
        recyclerView.adapter = object : QuickAdapter<Pair<String,String>>(datas) {
            override fun convert(holder: QuickAdapter.VH?, data: Pair<String,String>, position: Int) {
                // first is the label shown in the list and on this view; second is what gets
                // stored in tag and passed to callBack.
                val name = data.first

                val value = data.second

                holder?.setText(R.id.nameTv, name)

                val selectIv = holder?.getView<ImageView>(R.id.selectIv)

                if (tag == value) {
                    selectIv?.visibility = View.VISIBLE
                } else {
                    selectIv?.visibility = View.INVISIBLE
                }



                holder?.itemView?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick(200)){
                        return@setOnClickListener
                    }
                    this@ProductSortTextView.text = name
                    tag = value
                    // Only the value reaches the callback, not the label.
                    callBack(value)
                    notifyDataSetChanged()
                    popWindow.dissmiss()

                }
            }

            override fun getLayoutId(viewType: Int): Int {

                return R.layout.item_dish_state_select
            }
        }
    }
}
