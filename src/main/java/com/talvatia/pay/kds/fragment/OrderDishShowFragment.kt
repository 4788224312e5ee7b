/*
 * Shows an order's dishes in a centred dialog grid so the user can pick some of them and submit
 * the selection. The caller sets orderModel, mSenceType and the listeners before the dialog is
 * shown. onViewCreated turns the order into mList through DataUtil, gives that list to the adapter
 * and wires up the buttons. Submit passes the adapter's selected set to submitListener. Only a
 * successful callback reports the order number through onDishOperateSuccess and closes the dialog.
 */
package com.talvatia.pay.kds.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.OrderDishShowAdapter
import com.talvatia.pay.kds.databinding.FragmentOrderDishShowBinding
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.DataUtil
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.translate.I18nUtils

/**
 *
 * <p>
 *     订单菜品展示
 */
class OrderDishShowFragment : DialogFragment() {

    val TAG = "OrderDishShowFragment"

    private lateinit var binding: FragmentOrderDishShowBinding
    private var mAdapter: OrderDishShowAdapter? = null

    var orderModel: KDSOrderModel? = null
    /**
     * Called with the order's orderNo after a successful submit, just before the dialog is
     * dismissed.
     */
    var onDishOperateSuccess: ((orderNo: Long) -> Unit)? = null
    var submitListener: OnSubmitListener? = null

    var mList = mutableListOf<KDSOrderProductModel>()
    /**
     * The same scene type is used to build the dish list and is passed on to the submit listener,
     * so it must be set before the view is created.
     */
    var mSenceType = "00"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderDishShowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KLog.i(TAG, " orderModel : $orderModel")
        orderModel?.also {
            // mList is cleared before the new rows are added, so a recreated view rebuilds the
            // list instead of appending to it.
            val res = with(DataUtil) { it.handleProductDataForListView(mSenceType, false) }
            mList.clear()
            mList.addAll(res)
        }

        // The title shows the number of rows in mList; for example, four rows produce a count of 4
        // inside the parentheses.
        binding.titleTv.text =
            "${I18nUtils.getString(R.string.ding_dan_cai_pin_xuan_ze)}(${mList.size}${I18nUtils.getString(R.string.fen_cai)})"
        // This throws if no order was set; the null check above only skips building the list.
        mAdapter = OrderDishShowAdapter(requireContext(), orderModel!!, mList)
        binding.dishRw.apply {
            // The grid always lays out six dishes per row.
            layoutManager = GridLayoutManager(requireContext(), 6)
            adapter = mAdapter
        }

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.closeIv.setOnClickListener {
            dismiss()
        }

        binding.submitBtn.setOnClickListener {
            // Repeated taps inside the ClickUtils interval are ignored, so the listener is not
            // called twice for one submit.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            orderModel?.also {
                // A null adapter counts as an empty selection and leads to the toast below.
                val selectedProducts = mAdapter?.getSelectedDishes() ?: mutableSetOf()
                if (selectedProducts.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zhi_shao_xuan_ze_yi_fen_cai_pin))
                    return@setOnClickListener
                }

                // With no submitListener nothing happens and the dialog stays open; on failure the
                // error message is ignored and the dialog also stays open.
                submitListener?.onOrderDishSubmit(it, mSenceType, selectedProducts) { success, _ ->
                    if (success) {
                        onDishOperateSuccess?.invoke(it.orderNo)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = resources.displayMetrics
        // The window covers 90% of the screen width and 80% of its height; on a 1920×1080 screen
        // that gives 1728×864.
        val width = (dm.widthPixels * 0.9).toInt()
        val height = (dm.heightPixels * 0.8).toInt()
        window?.setLayout(width, height)
        window?.setGravity(Gravity.CENTER)
    }

    companion object {
        fun newInstance(): OrderDishShowFragment {
            val fragment = OrderDishShowFragment()
            return fragment
        }
    }

    interface OnSubmitListener {
        /**
         * The implementer must call callBack once; only a true value closes the dialog and reports
         * the order.
         */
        fun onOrderDishSubmit(
            orderModel: KDSOrderModel,
            senceType: String,
            selectedDishes: Set<KDSOrderProductModel>,
            callBack: (success: Boolean, errorMsg: String) -> Unit
        )
    }
}
