/*
 * Shows a full-screen dialog of product categories and products, where staff can mark a product
 * sold out, cancel that, or set and clear a sale-copies limit. On the first load, categories and
 * products come from DataManager callbacks wrapped as suspend functions. Later loads read
 * SqlManager, using the selected category, the search text and the sell-out switch. Tapping a
 * product opens a popup built by handleProduct, which leads to sellOut or
 * sellOutForSaleCopiesLimit; on success these update the model, save it locally and redraw that
 * one row. typeList and goodsList are the adapters' backing lists, so they are changed in place
 * and followed by notify calls.
 */
package com.talvatia.pay.kds.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope

import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.KDSGoodModel
import com.talvatia.pay.kds.KDSGoodTypeModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.SelectProductAdapter
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.data.OnDataListener
import com.talvatia.pay.kds.databinding.FragmentSellOutProductListBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.listener.OnTextChangeListener
import com.talvatia.pay.kds.model.KeyValueModel
import com.talvatia.pay.kds.params.QueryProductDataParams
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.KdsLanguageHelper
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.translate.I18nUtils

import kotlin.coroutines.resume

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SellOutProductFragment : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView; the handler, the listeners and the coroutines all read it, so
     * touching it before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSellOutProductListBinding

    companion object {
        fun newInstance(): SellOutProductFragment {
            return SellOutProductFragment()
        }
    }

    /**
     * The dialog window exists only once the dialog is built, so sizing happens here: a
     * transparent background and MATCH_PARENT in both directions let the layout fill the screen.
     */
    override fun onStart() {
        super.onStart()

        val dw = dialog?.window
        dw?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dw?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dw?.setGravity(Gravity.CENTER)
    }


    /**
     * The coroutine waits until the fragment reaches CREATED, then clears firstLoadProduct before
     * fetching, so later calls to loadGoodsData read SqlManager instead of calling
     * loadProductsFromCashier again. setStyle runs here so it is in place before the dialog is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityManager.getInstance().showDialog()
        lifecycleScope.launchWhenCreated {
            firstLoadProduct = false
            loadProductsFromCashier()
        }
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Padding is zeroed on both the root and the window's decor view so the content reaches
        // the window edges.
        binding = FragmentSellOutProductListBinding.inflate(layoutInflater)
        val dw = dialog?.window
        binding.root.setPadding(0, 0, 0, 0)
        dw?.decorView?.setPadding(0, 0, 0, 0)
        return binding.root
    }

    /**
     * Filled in by initViews; any notify call before that is skipped through the safe call.
     */
    var typeAdapter: QuickAdapter<KDSGoodTypeModel>? = null
    /**
     * Currently selected category; a typeId of 0 (allTypeModel) queries across all categories.
     */
    var selectTypeModel: KDSGoodTypeModel? = null
    var goodsAdapter: QuickAdapter<KDSGoodModel>? = null
    /**
     * Message code that the handler turns into a queryGoods call; it is posted with a delay so
     * that typing is debounced.
     */
    val MEG_QUERY_GOODS = 100

    /**
     * Search mode is marked by cancelQueryBtn being visible, which the focus listener sets. In
     * search mode the query ignores the category (typeId 0) and uses the typed text, or an empty
     * text when nothing is typed. Outside search mode it uses the selected category, or 0 when
     * none is selected. Every branch passes the sell-out switch, so for example typing "tea" with
     * the switch on queries typeId 0, queryTxt "tea", onlySellOut true.
     */
    private fun queryGoods() {
        if (binding.cancelQueryBtn.visibility == View.VISIBLE) {
            val queryTxt = binding.queryEt.text.toString()
            if (!TextUtils.isEmpty(queryTxt)) {
                val list = SqlManager.getInstance()
                    .loadProductDataByType(QueryProductDataParams().apply {
                        this.queryTxt = queryTxt
                        this.typeId = 0
                        onlySellOut = binding.sellOutSw.isChecked
                    })
                goodsList.clear()
                if (list != null && list.isNotEmpty()) {
                    goodsList.addAll(list)
                }
            } else {
                val list = SqlManager.getInstance()
                    .loadProductDataByType(QueryProductDataParams().apply {
                        this.queryTxt = ""
                        this.typeId = 0
                        onlySellOut = binding.sellOutSw.isChecked
                    })
                goodsList.clear()
                goodsList.addAll(list)
            }
        } else {
            goodsList.clear()
            val list = SqlManager.getInstance()
                .loadProductDataByType(QueryProductDataParams().apply {
                    this.queryTxt = ""
                    if (selectTypeModel != null) {
                        this.typeId = selectTypeModel!!.typeId
                    } else {
                        this.typeId = 0
                    }
                    onlySellOut = binding.sellOutSw.isChecked
                })
            goodsList.addAll(list)
        }
        goodsAdapter?.notifyDataSetChanged()
        // Either the grid or the empty-data view is shown, never both.
        binding.goodsRw.visibility = if (goodsList.isEmpty()) View.GONE else View.VISIBLE
        binding.emptyDataView.visibility = if (goodsList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * fragment. Only MEG_QUERY_GOODS is handled, and the callers remove any pending copy before
     * posting a new one.
     */
    var handler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            when (msg.what) {
                MEG_QUERY_GOODS -> {
                    queryGoods()
                }
            }
        }
    }

    /**
     * Both lists are handed to the adapters at construction, so the code only clears and refills
     * them; assigning a new list would leave the adapters showing the old one.
     */
    var typeList: MutableList<KDSGoodTypeModel> = mutableListOf()
    var goodsList: MutableList<KDSGoodModel> = mutableListOf()

    /**
     * True makes the next loadGoodsType fetch categories from DataManager once and then switch to
     * SqlManager.
     */
    var firstLoadType = true;
    var firstLoadProduct = true;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for every new view, so each time the view is created the first category load again
        // comes from DataManager.
        firstLoadType = true;
        initViews()
    }


    /**
     * Pseudo-category with typeId 0. loadGoodsType puts it at the head of the list when the local
     * product table is not empty.
     */
    val allTypeModel = KDSGoodTypeModel()
        .apply {
            typeId = 0
            typeName = I18nUtils.getString(R.string.all)
        }

    var allGoodsList: MutableSet<KDSGoodModel> = LinkedHashSet()

    /**
     * Wires the switch, the search field and both adapters. loadGoodsType runs last, because its
     * coroutine notifies the adapters that are created here.
     */
    fun initViews() {
        // Turning the switch on hides the categories and selects allTypeModel, so the query spans
        // every category. Turning it off brings the categories back unless search mode is active.
        binding.sellOutSw.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.typeRw.visibility = View.GONE
                selectTypeModel = allTypeModel
            } else {
                binding.typeRw.visibility =
                    if (binding.cancelQueryBtn.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            queryGoods();
        }
        RecyclerViewUitl.setVertcal(binding.typeRw)
        // Products are laid out in a grid of 5 columns.
        RecyclerViewUitl.setGrid(binding.goodsRw, 5)
        binding.settingView.fm = childFragmentManager
        binding.backImageView.setOnClickListener {
            dismiss()
        }
        // Gaining focus enters search mode: the cancel button shows, the categories hide, the
        // goods list empties and the keyboard opens. Losing focus reverses this and reloads
        // through queryGoods. setText("") fires the text watcher, which posts a delayed query;
        // removing the messages afterwards drops that query and any earlier one still pending.
        binding.queryEt.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    binding.cancelQueryBtn.visibility = View.VISIBLE
                    binding.typeRw.visibility = View.GONE
                    goodsList.clear()
                    KeyboardUtils.showInput(binding.queryEt, activity)
                } else {
                    binding.typeRw.visibility =
                        if (binding.sellOutSw.isChecked) View.GONE else View.VISIBLE
                    binding.cancelQueryBtn.visibility = View.GONE
                    KeyboardUtils.hideInput(binding.queryEt, activity)
                    queryGoods()
                }
                binding.queryEt.setText("")
                handler.removeMessages(MEG_QUERY_GOODS)
                goodsAdapter?.notifyDataSetChanged()
            }
        })
        binding.cancelQueryBtn.setOnClickListener {
            // Clearing focus runs the focus-lost branch above, which leaves search mode.
            binding.queryEt.clearFocus()
            binding.queryEt.setText("")
        }

        // This local shadows the field of the same name until it is assigned to this.goodsAdapter
        // below.
        var goodsAdapter = object : QuickAdapter<KDSGoodModel>(goodsList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_sell_out;
            }

            // Status label rules: a limit of -1 or 0 shows the R.string.shou_qing label only when
            // isSellOut is "1". Any other limit always shows R.string.sheng_yis_ers, filled with
            // the limit and displayUnit. For example, a limit of 5 with unit "cup" puts 5 and
            // "cup" into that string.
            public override fun convert(holder: VH?, data: KDSGoodModel?, position: Int) {
                val productTagTv: TextView? = holder?.getView(R.id.productTagTv)
                val sellLimitCountTv: TextView? = holder?.getView(R.id.sellLimitCountTv)
                val productNameTv: TextView? = holder?.getView(R.id.productNameTv)
                if (data == null) {
                    return;
                }

                //多语言处理
                KdsLanguageHelper.applyLanguage(data)


                productNameTv?.text = data.displayGoodsName
                productTagTv?.text = ""
                if (data.isPackage) {
                    productTagTv?.text = I18nUtils.getString(R.string.tao_can_2)
                }
                sellLimitCountTv?.visibility = View.GONE
                if (data.saleCopiesLimit == -1L) {
                    if (data.isSellOut == "1") {
                        sellLimitCountTv?.text = I18nUtils.getString(R.string.shou_qing)
                        sellLimitCountTv?.visibility = View.VISIBLE
                    } else {
                        sellLimitCountTv?.visibility = View.GONE
                    }
                } else if (data.saleCopiesLimit == 0L) {
                    if (data.isSellOut == "1") {
                        sellLimitCountTv?.text = I18nUtils.getString(R.string.shou_qing)
                        sellLimitCountTv?.visibility = View.VISIBLE
                    } else {
                        sellLimitCountTv?.visibility = View.GONE
                    }
                } else {
                    sellLimitCountTv?.visibility = View.VISIBLE
                    sellLimitCountTv?.text = I18nUtils.getString(
                        R.string.sheng_yis_ers,
                        data.saleCopiesLimit,
                        data.displayUnit
                    )
                }

                holder?.itemView?.setOnClickListener {
                    // The product name view is the anchor for the popup, and position is kept so
                    // that only this row is redrawn after the update.
                    handleProduct(data, productNameTv!!, position)
                }
            }
        }
        binding.goodsRw.adapter = goodsAdapter
        this.goodsAdapter = goodsAdapter
        binding.goodsRw.adapter = this.goodsAdapter
        binding.queryEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String) {
                // Each change cancels the pending query and posts a new one, so the query runs 500
                // ms after the last keystroke.
                handler.removeMessages(MEG_QUERY_GOODS)
                handler.sendEmptyMessageDelayed(MEG_QUERY_GOODS, 500)
            }
        })

        // Rows are matched to the selection by typeId, not by object. The selected row gets 20sp
        // text, the select icon and the selected state; the others get 15sp text and a hidden
        // icon.
        var typeAdapter = object : QuickAdapter<KDSGoodTypeModel>(typeList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_sell_type
            }

            public override fun convert(holder: VH?, data: KDSGoodTypeModel, position: Int) {
                val selectIv: ImageView? = holder?.getView(R.id.selectIv)
                val tv: TextView? = holder?.getView(R.id.textTv)

                tv?.text = data.displayTypeName
                tv?.setTextSize(15f)
                if (selectTypeModel != null) {
                    tv?.isSelected = selectTypeModel!!.typeId == data.typeId
                    if (selectTypeModel!!.typeId == data.typeId) {
                        tv?.setTextSize(20f)
                        selectIv?.visibility = View.VISIBLE
                    } else {
                        selectIv?.visibility = View.INVISIBLE
                    }
                } else {
                    tv?.isSelected = false
                    selectIv?.visibility = View.INVISIBLE
                }
                // After a click every row is redrawn, so the previous highlight clears along with
                // setting the new one.
                holder?.itemView?.setOnClickListener {
                    selectTypeModel = data
                    loadGoodsData()
                    this@SellOutProductFragment.typeAdapter?.notifyDataSetChanged()
                }
            }
        }
        this.typeAdapter = typeAdapter
        binding.typeRw.adapter = this.typeAdapter

        binding.searchDeleteIv.setOnClickListener {
            // Repeated taps in quick succession are ignored.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            binding.queryEt.setText("")
        }
        // Pressing the keyboard action hides the keyboard and queries after 800 ms, replacing any
        // pending 500 ms query.
        binding.queryEt.setOnEditorActionListener { v, actionId, event ->
            KeyboardUtils.hideInput(binding.queryEt, activity)
            handler.removeMessages(MEG_QUERY_GOODS)
            handler.sendEmptyMessageDelayed(MEG_QUERY_GOODS, 800)
        }
        loadGoodsType()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is hidden explicitly, so it does not stay open after the dialog closes.
        KeyboardUtils.hideInput(binding.queryEt, activity)
        super.onDismiss(dialog)
    }

    /**
     * The first call fetches categories from DataManager and later calls read
     * loadGoodsTypeList(true). When the local product table has rows, allTypeModel is put first. A
     * non-empty list then selects its first entry and loads its goods. For example, categories [A,
     * B] with stored products become [All, A, B], and All with typeId 0 is selected. An empty list
     * hides the category list, the grid and the empty view. The loading dialog shown at the start
     * is dismissed at the end.
     */
    private fun loadGoodsType() {

        ActivityManager.getInstance().showDialog()
        lifecycleScope.launch {
            var list: MutableList<KDSGoodTypeModel>? = null;
            if (!firstLoadType) {
                list = SqlManager.getInstance().loadGoodsTypeList(true)
            } else {
                list = loadTypeForCashier()
                firstLoadType = false;
            }

            val list2 = SqlManager.getInstance().loadAllProucts()
            if (list2.isNotEmpty()) {
                list?.add(0, allTypeModel)
                selectTypeModel = allTypeModel
            }
            typeList.clear()
            if (list != null && list.isNotEmpty()) {
                typeList.addAll(list)
                KdsLanguageHelper.applyLanguageToTypes(typeList)
            }
            if (typeList.isEmpty()) {
                binding.typeRw.visibility = View.GONE
                binding.emptyDataView.visibility = View.GONE
                binding.goodsRw.visibility = View.GONE
            } else {
                selectTypeModel = typeList.first()
                loadGoodsData()
            }
            typeAdapter?.notifyDataSetChanged()
            ActivityManager.getInstance().dismissDialog()
        }
    }

    /**
     * Turns the DataManager callback into a suspend call. A failed status resumes with an empty
     * list instead of throwing, so callers only have to handle emptiness.
     */
    suspend fun loadTypeForCashier(): MutableList<KDSGoodTypeModel> =
        suspendCancellableCoroutine {
            DataManager.getInstance().loadProductTypes(object : OnDataListener<MutableList<KDSGoodTypeModel>> {
                override fun callBack(status: HttpStatus<MutableList<KDSGoodTypeModel>>) {
                    if (status.success) {
                        // only types that actually contain products
                        it.resume(
                            (status.obj as MutableList<KDSGoodTypeModel>).filter { model ->
                                model.isHasProduct
                            }.toMutableList()
                        )
                    } else {
                        it.resume(mutableListOf())
                    }
                }

            })
        }

    /**
     * Same bridge as loadTypeForCashier but unfiltered. Failure again resumes with an empty list.
     */
    suspend fun loadProductsFromCashier(): MutableList<KDSGoodModel> =
        suspendCancellableCoroutine {
            DataManager.getInstance().loadProductDatas(object : OnDataListener<MutableList<KDSGoodModel>> {
                override fun callBack(status: HttpStatus<MutableList<KDSGoodModel>>) {
                    if (status.success) {
                        it.resume(
                            (status.obj as MutableList<KDSGoodModel>)
                        )
                    } else {
                        it.resume(mutableListOf())
                    }
                }

            })
        }


    /**
     * With no category selected the grid is simply cleared. Otherwise only the selected typeId is
     * passed to SqlManager; the search text and the sell-out switch are applied by queryGoods, not
     * here. Language text is applied to each model before it is added, and the grid and empty view
     * are toggled as in queryGoods.
     */
    private fun loadGoodsData() {
        if (selectTypeModel == null) {
            goodsList.clear()
            goodsAdapter?.notifyDataSetChanged()
            return
        }
        lifecycleScope.launch {
            val list: MutableList<KDSGoodModel>
            if (!firstLoadProduct) {
                list = SqlManager.getInstance()
                    .loadProductDataByType(QueryProductDataParams().apply {
                        this.typeId = selectTypeModel!!.typeId
                    })
            } else {
                list = loadProductsFromCashier()
                firstLoadProduct = false
            }

            goodsList.clear()
            if (list.isNotEmpty()) {
                list.forEach { model ->
                    KdsLanguageHelper.applyLanguage(model)
                }
                goodsList.addAll(list)
            }
            goodsAdapter?.notifyDataSetChanged()
            if (goodsList.isEmpty()) {
                binding.goodsRw.visibility = View.GONE
                binding.emptyDataView.visibility = View.VISIBLE
            } else {
                binding.goodsRw.visibility = View.VISIBLE
                binding.emptyDataView.visibility = View.GONE
            }
        }
    }

    fun handleProduct(kdsGoodModel: KDSGoodModel, tv: TextView, index: Int) {
        // keys: "1" sell out, "0" cancel sell-out, "01" set sale limit, "00" cancel sale limit
        val pops: MutableList<KeyValueModel<String>> = mutableListOf<KeyValueModel<String>>()
        // The options depend on state. An unsold-out product with no positive limit can be sold
        // out or limited. A positive limit can only be cleared. Anything else, such as isSellOut
        // "1" with limit -1, can only have its sell-out cancelled.
        if (kdsGoodModel.isSellOut == "0" && kdsGoodModel.saleCopiesLimit <= 0) {
            pops.add(
                KeyValueModel(
                    "1",
                    I18nUtils.getString(R.string.shang_pin_gu_qing)
                )
            )

            pops.add(
                KeyValueModel(
                    "01", I18nUtils.getString(R.string.shang_pin_xian_liang)
                )
            )
        } else if (kdsGoodModel.saleCopiesLimit > 0) {
            pops.add(
                KeyValueModel(
                    "00", I18nUtils.getString(R.string.qu_xiao_xian_liang)
                )
            )
        } else {
            pops.add(
                KeyValueModel(
                    "0",
                    I18nUtils.getString(R.string.productlist_cancel_sell_out)
                )
            )

        }

        DialogUtils.showSelectPopWindow(
            AppInfoUtils.unwrap(context),
            tv,
            pops, mutableListOf<KeyValueModel<String>>(), false
        ) { name, key, position ->
            if (key.length < 2) {
                if ("0" == key) {
                    DialogUtils.showHintDialog(
                        activity!!,
                        I18nUtils.getString(R.string.gu_qing_she_zhi),
                        I18nUtils.getString(R.string.shi_fou_que_ding_qu_xiao_gu_qing_j),
                        I18nUtils.getString(R.string.que_ding),
                        I18nUtils.getString(R.string.cancel)
                    ) { dialog, isOk ->
                        if (isOk) {
                            sellOut(kdsGoodModel, index, key)
                        }
                        dialog.dismiss()

                    }
                } else {
                    sellOut(kdsGoodModel, index, key)
                }
                return@showSelectPopWindow
            }


            // Clearing a limit is sent as -1, which sellOutForSaleCopiesLimit records as not sold
            // out.
            if ("00" == key) {
                var dialog = DialogUtils.showHintDialog(
                    activity!!,
                    I18nUtils.getString(R.string.shang_pin_xian_liang_she_zhi),
                    I18nUtils.getString(R.string.shi_fou_que_ding_qu_xiao_xian_liang_j),
                    I18nUtils.getString(R.string.que_ding),
                    I18nUtils.getString(R.string.cancel)
                ) { dialog, isOk ->
                    if (isOk) {
                        sellOutForSaleCopiesLimit(kdsGoodModel, index, -1)
                    }
                    dialog.dismiss()

                }
                return@showSelectPopWindow
            }
            // The only key left is "01", which asks for the limit count.
            DialogUtils.showInPutNumberDialog(
                requireActivity(),
                "0",
                I18nUtils.getString(R.string.shang_pin_xian_liang),
                "10000",
                "1"
            ) { txt, dialog ->
                val num = AmtHelps.strToBigDecimal(txt).toLong()
                if (num < 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_shu_liang_yao_da_yu_ling))
                    return@showInPutNumberDialog
                }
                dialog.dismiss()
                sellOutForSaleCopiesLimit(kdsGoodModel, index, num)
            }

        }

    }

    /**
     * On success the model takes the chosen state and its limit is reset to -1, and is saved
     * locally. Only the row at index is redrawn. On failure the server message is shown and the
     * model is left unchanged.
     */
    fun sellOut(kdsGoodModel: KDSGoodModel, index: Int, sellOutState: String) {
        DataManager.getInstance().sellOutProduct(
            mutableListOf(kdsGoodModel.goodsId), sellOutState
        ) { status ->
            if (status.success) {
                kdsGoodModel.isSellOut = sellOutState
                kdsGoodModel.saleCopiesLimit = -1
                SqlManager.getInstance().saveProductModel(kdsGoodModel)
                goodsAdapter?.notifyItemChanged(index)
            } else {
                AppInfoUtils.toast(status.msg)
            }
        }
    }

    /**
     * A limit of -1 means no limit and sets isSellOut to "0"; any other value sets "1". For
     * example, 5 stores limit 5 with isSellOut "1", so the row shows the R.string.sheng_yis_ers
     * label and the popup offers only "00". 0 stores isSellOut "1" and shows the
     * R.string.shou_qing label.
     */
    fun sellOutForSaleCopiesLimit(kdsGoodModel: KDSGoodModel, index: Int, saleCopiesLimit: Long) {
        DataManager.getInstance().sellOutProductForSaleCopiesLimit(
            kdsGoodModel.goodsId, saleCopiesLimit
        ) { status ->
            if (status.success) {
                kdsGoodModel.isSellOut = if (saleCopiesLimit == -1L) "0" else "1"
                kdsGoodModel.saleCopiesLimit = saleCopiesLimit
                SqlManager.getInstance().saveProductModel(kdsGoodModel)
                goodsAdapter?.notifyItemChanged(index)
            } else {
                AppInfoUtils.toast(status.msg)
            }
        }
    }

    fun complete() {
        // Closing the dialog also runs onDismiss, which hides the keyboard.
        dismiss()
    }

    var mListener: SelectProductAdapter.OnSelectListener = object : SelectProductAdapter.OnSelectListener {
        override fun callback() {
        }


    }

}
