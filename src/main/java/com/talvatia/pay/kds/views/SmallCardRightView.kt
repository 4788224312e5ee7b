/*
 * Shows the product lines of one selected dish in a list, with buttons to mark all or part of it
 * and buttons to step the list up or down. setDishInfo fills the shared `list` that the inner
 * SingleProductAdapter renders. A consolidated dish fills it with its sameDishSet entries; any
 * other dish fills it with the dish itself. The view forwards every OperateDishListener callback
 * from the adapter to the outer `listener`, and successful operations clear or shrink `list`
 * before the adapter is refreshed.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.SingleProductAdapter
import com.talvatia.pay.kds.databinding.ViewSmallCardRightBinding
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.translate.I18nUtils

class SmallCardRightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), OperateDishListener {
    /**
     * Outer receiver for all dish actions; while it is null, the button clicks and forwarded
     * callbacks do nothing.
     */
    var listener: OperateDishListener? = null

    /**
     * The dish currently shown; null means the empty state, and both action buttons ignore clicks
     * while it is null.
     */
    private var mDishModel: KDSOrderProductModel? = null
    /**
     * Kept only so that it can be passed back into setDishInfo when the last row is removed.
     */
    var mLeftAdapter: SingleProductAdapter? = null
    /**
     * Changed in place by setDishInfo and by the success callbacks, each time followed by
     * notifyDataSetChanged.
     */
    var list = mutableListOf<KDSOrderProductModel>()
    var binding: ViewSmallCardRightBinding? = null
    var adapter: SingleProductAdapter? = null

    var isStandardStyle: Boolean = true//是否是标准样式

    /**
     * Holds "00" until setDishInfo supplies the real scene type.
     */
    var mSenceType: String = "00"
    /**
     * Reaches the adapter only during setDishInfo, so assign it before calling that method.
     */
    var mDishStateUiConfig: DishStateUiConfig? = null

    init {
        // Reads is_standard_style from XML, defaulting to true when the attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmallCardRightView)
        isStandardStyle = typedArray?.getBoolean(R.styleable.SmallCardRightView_is_standard_style, true)
            ?: true
        typedArray?.recycle()
        LayoutInflater.from(context).inflate(R.layout.view_small_card_right, this)
        binding = ViewSmallCardRightBinding.bind(rootView)
        adapter = SingleProductAdapter(context, this)
        adapter?.setSceneType(mSenceType)
        binding?.noDataView?.setNoDataInfo("", R.mipmap.ic_empty_no_dish)
        adapter?.updateList(list)
        // The standard style uses card type 6; any other style uses card type 4 and also hides the
        // hint text.
        if (isStandardStyle) {
            adapter?.setCardType(6L)
        } else {
            adapter?.setCardType(4L)
            binding?.hintTv?.visibility = GONE
        }

        binding?.rw?.adapter = adapter

        // A consolidated dish with a non-empty sameDishSet goes through consolidatedOperate. Any
        // other dish is sent as a HuaDishParams holding only this dish, with isCancel and
        // isOrderOperate both false. In both cases, a successful callback empties the list.
        binding?.allHuaBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val curDishModel = mDishModel ?: return@setOnClickListener
            if (curDishModel.isConsolidatedDish() && !curDishModel.sameDishSet.isNullOrEmpty())
            {
                listener?.consolidatedOperate(curDishModel) { isAllHua, msg ->
                    if (isAllHua)
                    {
                        list.clear()
                        adapter?.notifyDataSetChanged()
                    }
                }
                return@setOnClickListener
            }

            listener?.orderCancelOrOperate(HuaDishParams().apply {
                orderNo = mDishModel?.orderNo.toString()
                thirdOrderNo = mDishModel?.thirdOrderNo
                tableTalvatiaId = mDishModel?.tableTalvatiaId
                productModels = mutableSetOf(mDishModel!!)
                isCancel = false
                isOrderOperate = false
                callBack = { isHuaSuccess, msg ->
                    if (isHuaSuccess) {
                        list.clear()
                        adapter?.notifyDataSetChanged()
                    }
                }
            })
        }
        // Weighed goods are rejected with a toast. For any other dish,
        // localConsolidatedDishOperateShowInputNumDilog is set to true before the button and the
        // dish are forwarded to clickDishNum.
        binding?.buFenHuaBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (mDishModel == null) {
                return@setOnClickListener
            }
            if (mDishModel?.isWeighGoods() == true){
                AppInfoUtils.toast(I18nUtils.getString(R.string.cheng_zhong_shang_pin_bu_zhi_chi_bu_fen_hua_cai_i))
                return@setOnClickListener
            }
            mDishModel?.localConsolidatedDishOperateShowInputNumDilog = true
            listener?.clickDishNum(binding?.buFenHuaBtn, mDishModel)
        }

        binding?.upBtn?.setOnClickListener {
            scrollUpDown(false)
        }
        binding?.downBtn?.setOnClickListener {
            scrollUpDown(true)
        }
    }

    fun resetSelect() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Moves one row past the visible range. Down: if the last visible row is 4 and there are 10
     * rows, it scrolls to 5, and it stops when the last visible position is at least the list
     * size. Up: if the first visible row is 3, it scrolls to 2, while row 0 only snaps to the top.
     */
    fun scrollUpDown(isDownload: Boolean) {
        if (list.isEmpty())
            return
        var sorllpostion = 0
        if (isDownload) {
            val lastVisiblePosition = binding!!.rw.lastVisiblePosition
            if (lastVisiblePosition >= list.size)
                return
            if (list.size == 0) {
                binding?.rw?.setSelection(list.size-1)
                sorllpostion = 0
            } else
                sorllpostion = lastVisiblePosition + 1
        } else {
            val firstVisiblePosition = binding!!.rw.firstVisiblePosition
            if (firstVisiblePosition <= 0) {
                binding?.rw?.setSelection(0)
                return
            } else
                sorllpostion = firstVisiblePosition - 1
        }
        // Logs the direction and the target position through a localized format string.
        val s = I18nUtils.getString(R.string.smallcardrightview_hua_dong_xiang_shang_hua_dong_byis_sorllpostion_b_ers, isDownload, sorllpostion)
        KLog.i("SmallCardRightView",s)
        binding!!.rw.smoothScrollToPosition(sorllpostion)
    }

    override fun notify(model: KDSOrderModel?) {
        listener?.notify(model)
    }

    /**
     * Resets the view for a new dish, or for the empty state when the model is null, and logs the
     * elapsed time and row count under PerfTrace.
     */
    fun setDishInfo(
        kdsOrderProductModel: KDSOrderProductModel?,
        index: Int,
        senceType: String,
        pAdapter: SingleProductAdapter? = null
    ) {
        val t0 = android.os.SystemClock.elapsedRealtime()
        mSenceType = senceType
        mDishModel = kdsOrderProductModel
        mLeftAdapter = pAdapter
        adapter?.setSceneType(senceType)
        adapter?.uiSettingConfig = mDishStateUiConfig
        if (mDishModel == null) {
            list.clear()
            binding?.hintTv?.visibility = VISIBLE
            binding?.noDataView?.visibility = VISIBLE
            binding?.bottomLl?.visibility = GONE
        }else {
            binding?.hintTv?.visibility = GONE
            binding?.noDataView?.visibility = GONE
            list.clear()
            // A consolidated dish shows every entry of its sameDishSet as a separate row.
            if (kdsOrderProductModel != null && kdsOrderProductModel.isConsolidatedDish)
                list.addAll(kdsOrderProductModel.sameDishSet.toList())
            else
                list.add(mDishModel!!)
            binding?.bottomLl?.visibility = VISIBLE
            binding?.selectDishNameTv?.setText(mDishModel?.goodsName)
        }
        // The non-standard style hides the hint and the count whichever branch ran above.
        if (!isStandardStyle){
            binding?.hintTv?.visibility = GONE
            binding?.countTv?.visibility = GONE
        }
        adapter?.notifyDataSetChanged()
        val dt = android.os.SystemClock.elapsedRealtime() - t0
        KLog.i("PerfTrace","SmallCardRightView.setDishInfo items=${list.size} consolidated=${mDishModel?.isConsolidatedDish} cost=${dt}ms")
    }

    override fun clickDishNum(view: View?, productModel: KDSOrderProductModel?) {
        listener?.clickDishNum(view, productModel)
    }

    override fun smallCardClick(index: Int, productModel: KDSOrderProductModel) {
        listener?.smallCardClick(index, productModel)
    }

    override fun clickDishDetail(
        index: Int, productModel: KDSOrderProductModel,
        dishStateUiConfig: DishStateUiConfig?,
    ) {
        listener?.clickDishDetail(index, productModel, dishStateUiConfig)
    }

    /**
     * Replaces any callback already set on params. On success, a list of one row or fewer falls
     * back to the empty state through setDishInfo(null, ...). A longer list only drops the rows
     * whose uuid matches the first entry of productModels; for example, 3 rows become 2.
     */
    override fun orderCancelOrOperate(params: HuaDishParams) {
        listener?.orderCancelOrOperate(params.apply {
            callBack = { isHuaSuccess, msg ->
                if (isHuaSuccess) {
                    if (list.size <= 1) {
                        setDishInfo(null, -1, mSenceType, mLeftAdapter)
                    } else {
                        list.removeAll { it.uuid == productModels?.firstOrNull()?.uuid }
                        adapter?.notifyDataSetChanged()
                    }

                }
            }
        })
    }

    /**
     * Passes the callback through unchanged, so unlike orderCancelOrOperate it leaves `list`
     * untouched.
     */
    override fun consolidatedOperate(
        consolidatedProductModel: KDSOrderProductModel,
        callBack: (isOperateSuccess: Boolean, msg: String) -> Unit
    ) {
        listener?.consolidatedOperate(consolidatedProductModel, callBack)
    }
}
