/*
 * Shows the products bound to this device as name tags in a flow layout on the general settings
 * screen. `initView` stores the inflater and starts a load, and the sync button can start another.
 * `loadProducts` asks `DataManager` for the bound products while a dialog is shown, and `setList`
 * rebuilds the tag adapter from the result. The `isLoad` flag, shared by these calls, allows only
 * one request at a time.
 */
package com.talvatia.pay.kds.fragment.set

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.data.OnDataListener
import com.talvatia.pay.kds.databinding.FragmentCommonSetBinding
import com.talvatia.pay.kds.model.SetMenu
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.saas.model.ProductModel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class CommonSetFragment : BaseSetFragment() {

    companion object {
        fun newInstance(): CommonSetFragment {
            return CommonSetFragment()
        }
    }

    lateinit var binding: FragmentCommonSetBinding
    override fun getLayoutRes(): Any {
        binding = FragmentCommonSetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getMenuType(): SetMenu {
        return SetMenu.GENERAL_SET
    }

    override fun createPresenter() {
    }

    private var tagAdapter: TagAdapter<ProductModel>? = null
    var products: List<ProductModel> = mutableListOf();
    var isLoad: Boolean = false;

    override fun initView() {
        mInflater = LayoutInflater.from(context)
        // Fast repeat taps are dropped here, and taps made while a request is pending are dropped
        // by the `isLoad` check in `loadProducts`.
        binding.syncDataBtn.setOnClickListener() {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            loadProducts()
        }
        loadProducts()

    }

    private fun loadProducts() {
        // `isLoad` stays true from the request until its callback, and both the success and
        // failure branches reset it.
        if (isLoad) {
            return
        }
        isLoad = true
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().getBindProducts(object : OnDataListener<Any?> {
            override fun callBack(status: HttpStatus<Any?>) {
                if (!status.success) {
                    AppInfoUtils.toast(status.msg)
                } else {
                    // The untyped result is cast to a product list, kept in `products` and drawn
                    // at once.
                    products = status.obj as MutableList<ProductModel>
                    setList(products)
                }
                ActivityManager.getInstance().dismissDialog()
                isLoad = false
            }
        })
    }

    fun setList(list: List<ProductModel>?) {
        // A null list leaves the tags already on screen unchanged.
        if (list == null) return
        // A new adapter is built for each load. Each tag inflates `item_text` with the flow layout
        // as parent only for layout params (attach false), because the flow layout adds the view
        // itself.
        tagAdapter = object : TagAdapter<ProductModel>(list) {
            override fun getView(parent: FlowLayout, position: Int, model: ProductModel): View {
                val tv: TextView = mInflater?.inflate(
                    R.layout.item_text,
                    binding.tagFlowLayout,
                    false
                ) as TextView
                tv.text = model.goodsName
                return tv
            }
        }

        binding.tagFlowLayout.adapter = tagAdapter
    }

    private var mInflater: LayoutInflater? = null

    override fun onClick(v: View?) {

    }


}
