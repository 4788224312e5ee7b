/*
 * Shows a centered dialog where products can be picked by product type or by keyword search, with
 * one shared selection that survives switching between the two. After the view is created,
 * loadGoodsType fills the type column, selects its first entry and loads that type's goods.
 * Tapping a type reloads the goods list. Typing in the search field posts a delayed handler
 * message that runs queryGoods, so only the last pause in typing hits the database. Both product
 * adapters write into selectGoodsMap, and complete hands its keys and the map itself to
 * selectListener.
 */
package com.talvatia.pay.kds.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.KDSGoodModel
import com.talvatia.pay.kds.KDSGoodTypeModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.SelectProductAdapter
import com.talvatia.pay.kds.databinding.FragmentProductListBinding
import com.talvatia.pay.kds.listener.OnTextChangeListener
import com.talvatia.pay.kds.listener.SelectProductOrTypeListener
import com.talvatia.pay.kds.params.QueryProductDataParams
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.KdsLanguageHelper
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch

class SelectProductFragment : AppCompatDialogFragment() {
    lateinit var binding: FragmentProductListBinding

    companion object {
        /**
         * No arguments are bundled, so the caller assigns selectListener separately; without it,
         * complete only dismisses the dialog.
         */
        fun newInstance(): SelectProductFragment {
            val fragment = SelectProductFragment()
            return fragment
        }
    }

    /**
     * Message code for the debounced search; removing pending messages before each send keeps at
     * most one query queued.
     */
    val MEG_QUERY_GOODS = 100
    var typeAdapter: QuickAdapter<KDSGoodTypeModel>? = null
    var goodsAdapter: SelectProductAdapter? = null
    var searchGoodsAdapter: SelectProductAdapter? = null
    var selectListener: SelectProductOrTypeListener? = null


    /**
     * These lists are cleared and refilled in place, never reassigned, because the same instances
     * are handed to the adapters in initViews.
     */
    var typeList: MutableList<KDSGoodTypeModel> = mutableListOf()
    var goodsList: MutableList<KDSGoodModel> = mutableListOf()
    var searchGoodsList: MutableList<KDSGoodModel> = mutableListOf()
    /**
     * The select-all button's current text is its state: the click handler compares the text with
     * this label to decide whether to add or remove.
     */
    val type_all_select = I18nUtils.getString(R.string.ben_zu_quan_xuan)
    val no_type_all_select = I18nUtils.getString(R.string.qu_xiao_ben_zu_quan_xuan)

    /**
     * 选中的商品
     */
    var selectGoodsMap: MutableMap<Long, KDSGoodModel> = mutableMapOf()


    /**
     * Null until loadGoodsType picks the first type; type rows are highlighted by comparing their
     * typeId with this one's.
     */
    var selectTypeModel: KDSGoodTypeModel? = null

    /**
     * An empty keyword skips the database and leaves data null, so the list is cleared and the
     * empty-search view is shown.
     */
    private fun queryGoods() {
        val kw = binding.queryEt.text.toString()
        var data: MutableList<KDSGoodModel>? = null
        if (!TextUtils.isEmpty(kw)) {
            data = SqlManager.getInstance().loadProductDataByType(QueryProductDataParams().apply {
                queryTxt = kw
                needWeighGoods = false
            })
        }
        searchGoodsList.clear()
        if (!data.isNullOrEmpty()) {
            searchGoodsList.addAll(data)
        }
        if (searchGoodsList.isNotEmpty()) {
            binding.searchRw.visibility = View.VISIBLE
            binding.emptySearchDataView.visibility = View.GONE
        } else {
            binding.searchRw.visibility = View.GONE
            binding.emptySearchDataView.visibility = View.VISIBLE
        }
        searchGoodsAdapter?.notifyDataSetChanged()
    }

    /**
     * Padding is zeroed on both the root and the window's decor view so the content fills the size
     * set in onStart.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductListBinding.inflate(layoutInflater)
        binding.root.setPadding(0, 0, 0, 0)
        dialog?.window?.apply {
            decorView?.setPadding(0, 0, 0, 0)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        binding.typeAllSelectTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick() || isDetached) return@setOnClickListener
            // Only goods of the current type are added or removed; picks from other types stay.
            // With 3 picks elsewhere and 5 goods here, the count goes 3 → 8, and back to 3 on the
            // next tap.
            if (type_all_select == binding.typeAllSelectTv.text.toString()) {
                for (good in goodsList) {
                    selectGoodsMap[good.goodsId] = good
                }
                binding.typeAllSelectTv.text = no_type_all_select
                binding.typeAllSelectTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            } else {
                for (good in goodsList) {
                    selectGoodsMap.remove(good.goodsId)
                }
                binding.typeAllSelectTv.text = type_all_select
                binding.typeAllSelectTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.nav_color))
            }
            binding.alreadySelectCountTv.text = I18nUtils.getString(R.string.yi_xuan_yisge, selectGoodsMap.size)
            goodsAdapter?.notifyDataSetChanged()
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent background shows only the layout's own shape; on a 1920 by 1080 screen
            // the dialog is 1152 by 918.
            this.setBackgroundDrawable(ColorDrawable(0))
            setLayout((AppInfoUtils.widthPs * 0.60).toInt(), (AppInfoUtils.heightPs * 0.85).toInt())
            setGravity(Gravity.CENTER)
        }
    }

    fun initViews() {
        RecyclerViewUitl.setVertcal(binding.typeRw)
        RecyclerViewUitl.setVertcal(binding.goodsRw)
        RecyclerViewUitl.setVertcal(binding.searchRw)
        binding.alreadySelectCountTv.visibility = View.VISIBLE
        binding.alreadySelectCountTv.text = I18nUtils.getString(R.string.yi_xuan_yisge, selectGoodsMap.size)
        binding.closeIv.setOnClickListener {
            dismiss()
        }

        // Focus switches between the type view and the search panel, and the text is cleared on
        // every change of focus.
        binding.queryEt.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                KeyboardUtils.showInput(binding.queryEt, activity)
                binding.cancelBtn.visibility = View.VISIBLE
            } else {
                binding.cancelBtn.visibility = View.GONE
                KeyboardUtils.hideInput(binding.queryEt, activity)
            }
            binding.mainView.visibility = if (hasFocus) View.GONE else View.VISIBLE
            binding.searchGoodsFl.visibility = if (hasFocus) View.VISIBLE else View.GONE
            binding.queryEt.setText("")
            // Returning to the main view drops any pending search, including one the setText call
            // above may have scheduled, since the removal runs after it. The goods list is redrawn
            // so picks made while searching show there.
            if (binding.mainView.visibility == View.VISIBLE) {
                handler.removeMessages(MEG_QUERY_GOODS)
                searchGoodsList.clear()
                binding.selectedBtn.visibility = View.VISIBLE
                binding.bottomLy.visibility = View.VISIBLE
                searchGoodsAdapter?.notifyDataSetChanged()
                goodsAdapter?.notifyDataSetChanged()
            }
        }
        // Both adapters share mListener and the single selectGoodsMap. mListener is a property
        // initialized at construction, so it is already set when initViews runs from
        // onViewCreated.
        goodsAdapter = SelectProductAdapter(goodsList, R.layout.item_select_product).also {
            it.mListener = (mListener)
            it.selectGoodsMap = selectGoodsMap
        }
        searchGoodsAdapter = SelectProductAdapter(searchGoodsList, R.layout.item_select_product).also {
            it.mListener = mListener
            it.selectGoodsMap = selectGoodsMap
        }
        binding.goodsRw.adapter = (goodsAdapter)
        binding.searchRw.adapter = (searchGoodsAdapter)

        binding.queryEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String) {
                // Each edit restarts a 500 ms wait: three characters typed 100 ms apart give one
                // query 500 ms after the last.
                handler.removeMessages(MEG_QUERY_GOODS)
                handler.sendEmptyMessageDelayed(MEG_QUERY_GOODS, 500L)
            }
        })

        // Row clicks set the selected type, reload its goods at once, and redraw every row so the
        // highlight moves.
        typeAdapter = object : QuickAdapter<KDSGoodTypeModel>(typeList) {
            override fun getLayoutId(viewType: Int) = R.layout.item_type
            override fun convert(holder: VH?, data: KDSGoodTypeModel, position: Int) {
                KdsLanguageHelper.applyLanguage(data)
                val textTv = holder?.getView(R.id.textTv) as TextView?
                textTv?.text = data.getDisplayTypeName()
                selectTypeModel?.let {
                    textTv?.isSelected = it.typeId.equals(data.typeId)
                }
                holder?.itemView?.setOnClickListener {
                    selectTypeModel = data
                    loadGoodsData(false)
                    typeAdapter?.notifyDataSetChanged()
                }
            }
        }
        binding.typeRw.adapter = (typeAdapter)
        // Clears the results directly and shows the empty view, without waiting for the debounced
        // query.
        binding.searchDeleteIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            binding.queryEt.setText("")
            searchGoodsList.clear()
            searchGoodsAdapter?.notifyDataSetChanged()
            binding.searchRw.visibility = View.GONE
            binding.emptySearchDataView.visibility = View.VISIBLE
        }
        binding.cancelBtn.setOnClickListener {
            // Clearing focus runs the focus listener, which hides the keyboard and restores the
            // main view.
            binding.queryEt.clearFocus()
            binding.queryEt.setText("")
        }
        // The lambda returns the Boolean from sendEmptyMessageDelayed as the "handled" result,
        // which is true when the message was queued.
        binding.queryEt.setOnEditorActionListener { v, actionId, event ->
            KeyboardUtils.hideInput(binding.queryEt, activity)
            handler.removeMessages(MEG_QUERY_GOODS)
            handler.sendEmptyMessageDelayed(MEG_QUERY_GOODS, 800L)
        }
        binding.selectedBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            complete()
        }
        loadGoodsType()
    }


    private fun loadGoodsType() {
        // lifecycleScope runs this coroutine on the main dispatcher, so the view changes below
        // happen on the UI thread, and the loading dialog is dismissed at the end.
        ActivityManager.getInstance().showDialog()
        lifecycleScope.launch {
            val data = SqlManager.getInstance().loadGoodsTypeList(true)
            val allProducts = SqlManager.getInstance().loadAllProucts()

            // A synthetic "all" type with typeId 0 is put first, only when at least one product
            // exists.
            if (allProducts.isNotEmpty()) {
                val allTypeModel = KDSGoodTypeModel()
                allTypeModel.typeId = 0
                allTypeModel.typeName = I18nUtils.getString(R.string.all)
                selectTypeModel = allTypeModel
                data.add(0, allTypeModel)
            }

            if (!data.isNullOrEmpty()) {
                typeList.addAll(data)
            }
            KdsLanguageHelper.applyLanguageToTypes(typeList)

            if (typeList.isNullOrEmpty()) {
                binding.topShowRl.visibility = View.GONE
                binding.typeRw.visibility = View.GONE
                binding.typeAllSelectTv.visibility = View.INVISIBLE
            } else {
                // The select-all button stays invisible until loadGoodsData finds goods for the
                // chosen type.
                binding.typeAllSelectTv.visibility = View.INVISIBLE
                binding.topShowRl.visibility = View.VISIBLE
                // The first type is chosen, which is the "all" entry whenever it was added.
                selectTypeModel = typeList.first()
                loadGoodsData(false)
            }

            typeAdapter?.notifyDataSetChanged()
            ActivityManager.getInstance().dismissDialog()
        }
    }

    /**
     * Loading goods for a type also empties the search results, so stale search rows are not shown
     * beside the new type.
     */
    private fun loadGoodsData(isDelay: Boolean) {
        if (selectTypeModel == null) {
            goodsList.clear()
            goodsAdapter?.notifyDataSetChanged()
            return
        }

        val data = SqlManager.getInstance().loadProductDataByType(QueryProductDataParams().apply {
            typeId = selectTypeModel!!.typeId
            needWeighGoods = false
        })
        goodsList.clear()
        if (!data.isNullOrEmpty()) {
            goodsList.addAll(data)
        }
        searchGoodsList.clear()
        searchGoodsAdapter?.notifyDataSetChanged()
        goodsAdapter?.notifyDataSetChanged()
        if (goodsList.isNotEmpty()) {
            binding.typeAllSelectTv.visibility = View.VISIBLE
            binding.goodsRw.visibility = View.VISIBLE
            binding.emptyDataView.visibility = View.GONE
            binding.selectedBtn.visibility = View.VISIBLE
            // The button label is derived from the map: the first good not yet selected sets
            // "select all" and returns early. Only when every good is present, for example 5 of 5,
            // does it show the cancel label in red.
            for (good in goodsList) {
                if (selectGoodsMap[good.goodsId] == null) {
                    binding.typeAllSelectTv.text = type_all_select
                    binding.typeAllSelectTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.nav_color))
                    return
                }
            }
            binding.typeAllSelectTv.text = no_type_all_select
            binding.typeAllSelectTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        } else {
            binding.goodsRw.visibility = View.GONE
            binding.emptyDataView.visibility = View.VISIBLE
            binding.selectedBtn.visibility = View.GONE
            binding.typeAllSelectTv.visibility = View.INVISIBLE
        }
    }


    /**
     * The dialog closes before the callback runs. The listener gets the selected ids as a new
     * list, together with the same map instance that the adapters use.
     */
    fun complete() {
        dismiss()

        selectListener?.selectedCallback(selectGoodsMap.keys.toMutableList(), selectGoodsMap, true)
    }


    /**
     * Called by the adapters after a product's selection changes, to refresh the selected-count
     * label.
     */
    var mListener: SelectProductAdapter.OnSelectListener = object : SelectProductAdapter.OnSelectListener {
        override fun callback() {
            binding.alreadySelectCountTv.text = I18nUtils.getString(R.string.yi_xuan_yisge, selectGoodsMap.size)
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. After
     * normal dispatch, each debounce message runs queryGoods.
     */
    var handler: Handler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == MEG_QUERY_GOODS) {
                queryGoods()
            }
        }
    }
}
