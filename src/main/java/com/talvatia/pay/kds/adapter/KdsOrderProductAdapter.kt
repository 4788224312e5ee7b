/*
 * Shows the dishes of one kitchen order as a RecyclerView list with three row kinds: time/title
 * rows, package rows and plain dish rows. The caller sets the listener and UI config and then
 * calls setData with the order, its dish list and a scene type, which fills productModels and
 * redraws. Each bind colours the row from the base setting config, marks finished or deleted
 * dishes grey, and turns taps into HuaDishParams sent to OperateDishListener. A package row builds
 * a nested adapter of this same class for its sub-dishes and copies the listener, restore flag and
 * UI config into it.
 */
package com.talvatia.pay.kds.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.baselibrary.util.AppViewUtils
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.ItemKdsOrderListShowDishTimeBinding
import com.talvatia.pay.kds.databinding.ItemNProductTestBinding
import com.talvatia.pay.kds.databinding.ItemOrderShowPkgDishBinding
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.OrderUiConfig
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.DataUtil
import com.talvatia.pay.kds.utils.KdsLanguageHelper
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.saas.params.KdsDishInfoParams

class KdsOrderProductAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Order shared by every row; its meal code, order number and table id go into each click's
     * params.
     */
    private var orderModel: KDSOrderModel? = null
    private var mInflater: LayoutInflater? = null
    private var mListener: OperateDishListener? = null
    /**
     * Rows in display order; a view type is chosen per row from the model's fields, not from a
     * separate list.
     */
    val productModels: MutableList<KDSOrderProductModel> = ArrayList<KDSOrderProductModel>()
    val VIEWTYPE_TITLE = 1
    val VIEWTYPE_PKG_PRODUCT = 2
    val VIEWTYPE_PRODDUCT_NORMAL = 3//包含单品和子品
    /**
     * Passed to DataUtil and ProductAdapterDelegate so package children and dish counts are chosen
     * per scene.
     */
    var sensceType: String = "00"
    /**
     * Within this class it is only copied into nested package adapters.
     */
    var isQuery: Boolean = false
    /**
     * When true, a dish tap skips the clickItemAction checks and goes straight to the listener
     * after a debounce.
     */
    var canRestoreOpterate: Boolean = false
    private var orderUiConfig: OrderUiConfig? = null


    init {
        mInflater = LayoutInflater.from(context)
    }


    /**
     * Any view type other than title or package gets the plain product layout.
     */
    override fun onCreateViewHolder(root: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: BaseHolder? = null
        if (viewType == VIEWTYPE_TITLE) {
            val binding = ItemKdsOrderListShowDishTimeBinding.inflate(mInflater!!, root, false)
            viewHolder = TimeHolder(binding)
        } else if (viewType == VIEWTYPE_PKG_PRODUCT) {
            val binding = ItemOrderShowPkgDishBinding.inflate(mInflater!!, root, false)
            viewHolder = PkgProductHolder(binding)
        } else {
            val binding = ItemNProductTestBinding.inflate(mInflater!!, root, false)
            viewHolder = ProductHolder(binding)
        }



        return viewHolder!!
    }

    /**
     * Every holder extends BaseHolder, so the cast holds for all three layouts.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder = holder as BaseHolder
        baseHolder.setData(productModels[position], position)
    }

    override fun getItemCount(): Int {
        return productModels.size
    }

    fun setListener(listener: OperateDishListener?) {
        mListener = listener
    }

    fun setOrderUiConfig(orderUiConfig: OrderUiConfig?) {
        this.orderUiConfig = orderUiConfig
    }

    /**
     * A goodsId of -100 makes a title row; a package parent (isPackage true, isPckProduct false)
     * gets the package layout; everything else, including package children, is a normal row.
     */
    override fun getItemViewType(_position: Int): Int {
        if (productModels.isNotEmpty()) {
            val model = productModels[_position]
            if (model.goodsId == -100L) {
                return VIEWTYPE_TITLE
            } else {
                if (model.isPackage && !model.isPckProduct) {
                    return VIEWTYPE_PKG_PRODUCT
                }
            }
        }

        return VIEWTYPE_PRODDUCT_NORMAL
    }

    /**
     * A null order stores null and returns early, leaving the old rows and not redrawing; with a
     * non-null order a null list throws at the non-null assertion.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        _orderModel: KDSOrderModel?,
        productModelList: List<KDSOrderProductModel>?,
        sensceType: String
    ) {

        orderModel = _orderModel
        if (_orderModel == null) {
            return
        }
        productModels.clear()
        this.sensceType = sensceType

        productModels.addAll(productModelList!!)

        notifyDataSetChanged()
    }

    @SuppressLint("RestrictedApi")
    fun setMyTextSize(textView: TextView, size: Int) {
        // Scales the configured size by 1.4 before applying it as sp, so a size of 20 shows as
        // 28sp.
        textView.setTextSize(COMPLEX_UNIT_SP, (size * 1.4).toFloat()) // 设置字体大小
    }

    /**
     * Stores the bound model and position for the subclasses, and sets the holder as the view's
     * tag so code holding only the item view can reach it.
     */
    open inner class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var model: KDSOrderProductModel? = null
        var parentPosition: Int = 0
        var count = 0
        open fun setData(data: KDSOrderProductModel, index: Int) {
            itemView.tag = this
            model = data
            parentPosition = index
            KdsLanguageHelper.applyLanguage(data)
        }


    }


    /**
     * The second constructor lets the package holder draw its parent dish into an included layout
     * while itemView stays the whole package row.
     */
    open inner class ProductHolder : BaseHolder {
        private var viewBinding: ItemNProductTestBinding

        constructor(binding: ItemNProductTestBinding) : super(binding.root) {
            viewBinding = binding
        }

        constructor(root: View, binding: ItemNProductTestBinding) : super(root) {
            viewBinding = binding
        }


        @SuppressLint("NotifyDataSetChanged", "ResourceAsColor")
        override fun setData(data: KDSOrderProductModel, index: Int) {

            super.setData(data, index)
            if (model == null) {
                return
            }
            var isNotCompleted = true
            if (data.isPackageSubProduct) {
                viewBinding.root.setPadding(15, 0, 0, 0)
            } else {
                viewBinding.root.setPadding(0, 0, 0, 0)
            }

            viewBinding.productNameTv.setText(model!!.displayGoodsName)

            val modelDisplayName =model!!.displayGoodsName

            viewBinding.productNameTv.setText(modelDisplayName)

            // Resetting the paint flags to anti-alias alone clears any strike-through left by a
            // recycled holder.
            viewBinding.dishInfoTv.getPaint()?.setFlags(Paint.ANTI_ALIAS_FLAG)
            viewBinding.productNameTv.getPaint()?.setFlags(Paint.ANTI_ALIAS_FLAG)
            viewBinding.productCountTv.getPaint()?.setFlags(Paint.ANTI_ALIAS_FLAG)


            // Tap order: deleted dishes are ignored; with canRestoreOpterate the tap is debounced
            // and sent at once; clickItemAction 0 ignores it; 1 needs a debounced single tap or a
            // double tap, depending on config; any other value sends it with no debounce.
            viewBinding.root.setOnClickListener { v ->
                if(model?.isDelete?:false){
                    return@setOnClickListener
                }
                if (model == null) return@setOnClickListener

                val params1 = HuaDishParams()
                // Heavy orders send an empty meal code instead of the order's one.
                params1.mealcode = if (orderModel?.isHeavyOrder == true) "" else orderModel?.mealCode
                params1.orderNo = orderModel?.orderNo?.toString()
                orderModel?.thirdOrderNo = orderModel?.thirdOrderNo
                params1.tableTalvatiaId = orderModel?.tableTalvatiaId
                params1.productModels = mutableSetOf(model!!)
                // The lambda reads isNotCompleted at tap time, after the bind below may have set
                // it false, so a tap on a finished dish sends isCancel true.
                params1.isCancel = !isNotCompleted
                params1.isOrderOperate = false
                if (canRestoreOpterate) {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    mListener?.orderCancelOrOperate(params1)
                    return@setOnClickListener
                }
                if (model!!.clickItemAction == 0) {
                    return@setOnClickListener
                }
                if (model!!.clickItemAction == 1) {
                    val baseSettingInfoConfig = ConfigSetManager.getBaseSettingInfoConfig()
                    if (baseSettingInfoConfig.isSingleClickCompleteSwitchModel()) {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    } else {
                        //否则 判断为双击
                        if (!ClickUtils.isDoubleClick(viewBinding.root)) {
                            return@setOnClickListener
                        }
                    }
                }

                mListener?.orderCancelOrOperate(params1)


            }

            // The background colour comes from config for this dish, and its darkness picks the
            // text colours later in the bind.
            var inDark: Boolean? = null

            //获得背景色
            val bgNm = ConfigSetManager.getBaseSettingInfoConfig()
                .handleDisBgColor(data)
            //是否为深色
            inDark = AppViewUtils.isInColorDark(bgNm)
            if (bgNm != null) {
                itemView.setBackgroundColor(bgNm)
            } else {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
            }


            // The first value decides whether the count is clickable; the second marks the dish as
            // finished for the grey, struck-through look.
            val sureBtnPair: Pair<Boolean?, Boolean?> = ProductAdapterDelegate.handleDishCountShow(model!!, viewBinding.productCountTv, sensceType, inDark)

            if (sureBtnPair.first == true) {
                viewBinding.productCountTv.setOnClickListener(View.OnClickListener { v: View? ->
                    if ((ClickUtils.isFastDoubleClick()) || (model?.isDelete ?: false)) {
                        return@OnClickListener
                    }
                    if (mListener == null) {
                        return@OnClickListener
                    }
                    mListener!!.clickDishNum(v, model)
                })
            } else {
                // Listener and clickability are cleared because a recycled view may still carry
                // the listener from an earlier bind.
                viewBinding.productCountTv.setOnClickListener(null)
                viewBinding.productCountTv.isClickable = false
            }


            if (sureBtnPair.second == true) {
                // Deleted dishes get no strike-through here, but the check at the end of setData
                // still greys them.
                if (model?.isDelete?.not() ?: true) {
                    viewBinding.dishInfoTv.getPaint()?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                    viewBinding.productNameTv.getPaint()?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                    viewBinding.productCountTv.getPaint()?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                }
                // Captured by the row's click listener, so a finished dish's tap becomes a cancel.
                isNotCompleted = false
                viewBinding.dishInfoTv.setTextColor(Color.parseColor("#9d9d9d"))
                viewBinding.productNameTv.setTextColor(Color.parseColor("#9d9d9d"))
                viewBinding.productCountTv.setTextColor(Color.parseColor("#9d9d9d"))
            } else {
                // Only the name follows the background darkness; the count below always uses
                // color_c12.
                if (inDark == true) {

                    viewBinding.productNameTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                } else {
                    viewBinding.productNameTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.color_c12
                        )
                    )
                }

                viewBinding.productCountTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_c12
                    )
                )

            }

            // Without a UI config, font sizes and the dish info line are left as the previous bind
            // left them.
            orderUiConfig?.let { orderUiConfig ->
                setMyTextSize(viewBinding.productNameTv, orderUiConfig.dishNameFontSize)

                setMyTextSize(viewBinding.productCountTv, orderUiConfig.dishNmFontSize)

                var ss: SpannableStringBuilder? = null

                model?.let {

                    ss = with(DataUtil) { it.getShowDishInfo(KdsDishInfoParams(
                            itemView.context,
                            true,
                            orderUiConfig.showTag,
                            true
                        ).apply {
                            this.tagContentList = orderUiConfig.showTagContent
                            this.remarkList = orderUiConfig.dishRemarkShowContent
                        }) }
                }

                // A null result hides the info line so it takes no space in the row.
                if (ss == null) {
                    viewBinding.dishInfoTv.setVisibility(View.GONE)
                } else {
                    viewBinding.dishInfoTv.setVisibility(View.VISIBLE)
                    viewBinding.dishInfoTv.setText(ss)
                }
                // Red and black are used as colour values directly, except on a dark background
                // where the text is white; any other value is looked up as a colour resource id.
                if (Color.RED == orderUiConfig.dishRemarkFontColor || Color.BLACK == orderUiConfig.dishRemarkFontColor
                ) {
                    if (inDark == true) {
                        viewBinding.dishInfoTv.setTextColor(Color.WHITE)
                    } else {
                        viewBinding.dishInfoTv.setTextColor(orderUiConfig.dishRemarkFontColor)
                    }
                } else {
                    viewBinding.dishInfoTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            orderUiConfig.dishRemarkFontColor
                        )
                    )
                }
                setMyTextSize(viewBinding.dishInfoTv, orderUiConfig.dishRemarkFontSize)
            }

            // Runs last so deleted dishes end up grey whatever colour the branches above chose.
            if(model!!.isDelete){
                viewBinding.dishInfoTv.setTextColor(Color.parseColor("#9d9d9d"))
                viewBinding.productNameTv.setTextColor(Color.parseColor("#9d9d9d"))
                viewBinding.productCountTv.setTextColor(Color.parseColor("#9d9d9d"))
            }
        }
    }


    /**
     * The parent dish is drawn by ProductHolder into parentDishLl, while background and padding
     * apply to the whole package row.
     */
    inner class PkgProductHolder(binding: ItemOrderShowPkgDishBinding) :
        ProductHolder(binding.root, binding.parentDishLl) {
        var mbinding: ItemOrderShowPkgDishBinding? = binding
        var subAdapter: KdsOrderProductAdapter? = null
        override fun setData(data: KDSOrderProductModel, index: Int) {
            // Non-package data leaves the row showing whatever it held before.
            if (!data.isPackage) {
                return
            }
            // Children for the current scene are fetched before the parent row is drawn.
            val showPkgProductList =
                with(DataUtil) { data.getShowPkgProductList(sensceType) }
            super.setData(data, index)

            RecyclerViewUitl.setVertcal(mbinding!!.subRw)

            // A fresh nested adapter is built on every bind, carrying the outer adapter's settings
            // so sub-dish taps follow the same rules.
            subAdapter = KdsOrderProductAdapter(itemView.context)
            subAdapter?.isQuery = isQuery

            subAdapter?.setListener(mListener)
            subAdapter?.canRestoreOpterate = canRestoreOpterate
            subAdapter?.orderUiConfig = orderUiConfig

            mbinding?.subRw?.adapter = subAdapter


            // The nested adapter shares the outer order, so sub-dish taps carry the same order
            // number and table id.
            subAdapter!!.setData(orderModel, showPkgProductList, sensceType)
        }


    }

    inner class TimeHolder(var binding: ItemKdsOrderListShowDishTimeBinding) :
        BaseHolder(binding.root) {

        override fun setData(model: KDSOrderProductModel, position: Int) {
            super.setData(model, position)
            binding.dishCrtTimeTv.setText(model.showDishCrtTime())
            binding.dishNmTv.setText(model.displayGoodsName)
            // An empty time hides the time and clock as INVISIBLE, not GONE, so the dish name
            // keeps its position.
            if (TextUtils.isEmpty(model.showDishCrtTime())) {
                binding.dishCrtTimeTv.setVisibility(View.INVISIBLE)
                binding.timeClockIv.setVisibility(View.INVISIBLE)
            } else {
                binding.dishCrtTimeTv.setVisibility(View.VISIBLE)
                binding.timeClockIv.setVisibility(View.VISIBLE)
                // The stronger overdue state is checked first, so a dish flagged both ways gets
                // the product_over_tm_more colour.
                if (model.isOverTimeMore) {
                    //超时
                    binding.timeClockIv.setSelected(true)
                    binding.dishCrtTimeTv.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.product_over_tm_more
                        )
                    )
                } else if (model.isOverTime) {
                    //预超
                    binding.timeClockIv.setSelected(true)
                    binding.dishCrtTimeTv.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.product_left_over_tm
                        )
                    )
                } else {
                    binding.timeClockIv.setSelected(false)
                    binding.dishCrtTimeTv.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_c12
                        )
                    )
                }
            }
        }

        //刷新菜品时间显示
        fun refreshTimeView() {
            // The model is only set by setData, so a holder that was never bound does nothing.
            if (model == null) {
                return
            }

            val refreshShowTime = model!!.refreshShowTime(false)

            // Only replaces the text when the recomputed time differs, saving redraws on periodic
            // refresh; the overdue colours set in setData are not updated here.
            if (binding.dishCrtTimeTv.getText().toString() != refreshShowTime) {
                binding.dishCrtTimeTv.setText(refreshShowTime)
            }
        }
    }
}
