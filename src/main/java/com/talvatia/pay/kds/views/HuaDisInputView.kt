/*
 * Shows the rows of a parent product's sameDishSet in a vertical RecyclerView, each with a button
 * that raises that row's made count by one through DataManager. setData stores the parent, swaps
 * in its row list and rebuilds the adapter and header counts. The adapter holds the same list
 * object, so a successful request edits the list in place and then notifies the adapter. A loading
 * dialog covers each request and is dismissed in the callback.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.data.OnDataListener
import com.talvatia.pay.kds.databinding.LayoutHuaDishBinding
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.kds.utils.StringHelp
import java.util.LinkedList

class HuaDisInputView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var parentProduct: KDSOrderProductModel? = null;
    private var quickAdapter: QuickAdapter<KDSOrderProductModel>? = null
    /**
     * Stays empty until setData, so the adapter built during init shows no rows.
     */
    private var list = LinkedList<KDSOrderProductModel>();
    var binding: LayoutHuaDishBinding;
    init {
        val inflate = inflate(context, R.layout.layout_hua_dish, this)
        binding = LayoutHuaDishBinding.bind(inflate)
        initView()
    }

    fun setData(parentProduct: KDSOrderProductModel){
        this.parentProduct = parentProduct;
        // The list is assigned before initView so that the new adapter is built over it.
        list = parentProduct.sameDishSet;
        initView()
    }

    /**
     * Runs on every call, creating a fresh adapter and listeners.
     */
    private fun initView() {
        RecyclerViewUitl.setVertcal(binding.productRw);
        quickAdapter =
            object : QuickAdapter<KDSOrderProductModel>(list) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_hua_dish_input_count;
                }

                override fun convert(
                    holder: VH,
                    data: KDSOrderProductModel,
                    position: Int
                ) {
                    holder.setText(R.id.tableNameTv, data.tmOrderNm);
                    holder.setText(R.id.inputNumTv,
                        StringHelp.formatDoubleCount(data.canHuaDishNm));
                    holder.getView(R.id.inputIv).setOnClickListener(object :OnClickListener{
                        override fun onClick(view: View?) {
                            // Drops rapid repeat taps so one press sends one request.
                            if (ClickUtils.isFastDoubleClick()){
                                return ;
                            }
                            changeDishCount(data,position)
                        }
                    })
                }
            }
        binding.productRw.setAdapter(quickAdapter)
        binding.closeIv.setOnClickListener {

        };
        // Skipped during init, when parentProduct is still null.
        parentProduct?.let {
            binding.remainderCountId.text=StringHelp.formatDoubleCount(it.canHuaDishNm);
            binding.totalCountTv.text=StringHelp.formatDoubleCount(it.goodsNumber);
        }
    }

    /**
     * Sends alreadyMakedCount + 1 as the new count, but the local model changes only after the
     * server reports success.
     */
    fun changeDishCount(model: KDSOrderProductModel,index:Int){
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().changleHuaDishCount(
            model.orderModel, model,
            model.alreadyMakedCount + 1, object : OnDataListener<KDSOrderProductModel> {
                override fun callBack(status: HttpStatus<KDSOrderProductModel>?) {
                    ActivityManager.getInstance().dismissDialog();
                    if (status!=null&&status.success){
                        // Once the last unit is done, drop the row; otherwise just bump the count
                        if (model.alreadyMakedCount+1>=model.goodsNumber||model.isFinshStateDish()){
                            // For example, goodsNumber 3 with alreadyMakedCount 2 gives 3 >= 3, so
                            // the row is removed. With a count of 1, the count becomes 2 and only
                            // that row is redrawn.
                            list.removeAt(index);
                            quickAdapter!!.notifyDataSetChanged();
                        }else{
                            model.alreadyMakedCount+=1;
                            quickAdapter!!.notifyItemChanged(index);
                        }
                    } else {
                        // On failure or a null status, the message is shown and the count stays as
                        // it was.
                        AppInfoUtils.toast(status?.msg);
                    }
                }
            })

    }
}
