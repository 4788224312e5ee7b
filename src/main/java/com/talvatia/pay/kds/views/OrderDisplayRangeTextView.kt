/*
 * A text view shows the current order display range in hours and opens a popup to pick 2 to 6
 * hours. At construction it loads the configured range into DataManager's shared
 * currretOrderRangrTime, forces one merchant code to 2, and mirrors that value in tag and text.
 * refresh re-reads the shared value after other code has changed it. Picking a popup row writes
 * the hours to tag, text and the shared field, then calls callBack.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.LoginCtrl
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class OrderDisplayRangeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * callBack must be assigned before a row is picked; otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callBack: ( selectTime:Int) -> Unit

    init {
        setOnClickListener {
            // A click is dropped when ClickUtils.isFastDoubleClick returns true.
            if (ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            showSelectPopWindow()
        }
        setTextColor(ContextCompat.getColor(context, R.color.white))
        gravity = Gravity.CENTER
        val baseSettingInfoConfig = ConfigSetManager.getBaseSettingInfoConfig()
        // Every construction overwrites the shared value, so a new instance replaces any earlier
        // pick with the configured value.
        DataManager.getInstance().currretOrderRangrTime = baseSettingInfoConfig.getOrderDisplayRangeValue()
        val userModel = LoginCtrl.getInstance().userModel
        // This merchant always starts with a 2-hour range
        if (userModel!=null){
            if (userModel.mchntCd == "0002900FA999311"){
                DataManager.getInstance().currretOrderRangrTime = 2
            }
        }

        // tag holds the selected hours as an Int. The popup adapter compares it with each row to
        // place the check mark.
        tag = DataManager.getInstance().currretOrderRangrTime
        text = I18nUtils.getString(R.string.fan_wei_byisxiao_shi, DataManager.getInstance().currretOrderRangrTime)
        KLog.i("OrderDisplayRangeTextView   init  ${baseSettingInfoConfig.getOrderDisplayRangeValue()}")
    }

    /**
     * This only re-reads the shared value; it does not call callBack.
     */
    fun refresh(){
        tag = DataManager.getInstance().currretOrderRangrTime
        text = I18nUtils.getString(R.string.fan_wei_byisxiao_shi, DataManager.getInstance().currretOrderRangrTime)
        KLog.i("OrderDisplayRangeTextView   refresh  ${DataManager.getInstance().currretOrderRangrTime}")

    }

    private fun showSelectPopWindow() {

        // Element 0 is used as the x position and element 1 as the y position of the popup.
        val locations = AppInfoUtils.getAnchorLocation(this)

        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout, null)

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.commList)

        // These are the only hour choices offered, whatever the configured value is.
        val datas = mutableListOf(2,3,4,5,6)

        // The popup is offset left by a third of this view's width and down by a third of its
        // height. For example, a 300 by 90 view places it at x-100 and y+30.
        val popWindow = CustomPopWindow.PopupWindowBuilder(context)
            .setView(contentView)
            .setFocusable(false)
            .create()
            .showAtLocation(this, Gravity.NO_GRAVITY, locations[0] - measuredWidth / 3, locations[1] + measuredHeight / 3)

        RecyclerViewUitl.setVertcal(recyclerView)

        recyclerView.adapter = object : QuickAdapter<Int>(datas) {
            override fun convert(holder: QuickAdapter.VH?, data: Int, position: Int) {
                val name = I18nUtils.getString(R.string.yisxiao_shi, data)

                holder?.setText(R.id.nameTv, name)

                val selectIv = holder?.getView<ImageView>(R.id.selectIv)

                // == on tag uses equals, so a boxed Int 3 in tag matches row 3.
                if (tag == data) {
                    selectIv?.visibility = View.VISIBLE
                } else {
                    selectIv?.visibility = View.INVISIBLE
                }

                holder?.itemView?.setOnClickListener {
                   if (ClickUtils.isFastDoubleClick(200)){
                       return@setOnClickListener
                   }
                    // The text is built from the already formatted row name with fan_wei_byis,
                    // while init and refresh format the number with fan_wei_byisxiao_shi.
                    this@OrderDisplayRangeTextView.text = I18nUtils.getString(R.string.fan_wei_byis, name)
                    tag = data

                    // The shared field is updated before callBack, so the callback already sees
                    // the new range.
                    DataManager.getInstance().currretOrderRangrTime = data
                    callBack(data)
                    // This redraws the check marks; the popup is then closed.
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
