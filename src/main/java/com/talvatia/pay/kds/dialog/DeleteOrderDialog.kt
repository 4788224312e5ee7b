/*
 * Shows one dish's details in a centred dialog and lets the user act on it or on its count.
 * onCreate inflates the layout, saves the default colours of the detail and count views, and
 * defers initView to the show listener. Set dishModel, listener and mSceneType before show(),
 * because each show rebuilds the labels, colours and click handlers from them. The submit button
 * dismisses the dialog and passes a HuaDishParams holding only this dish to
 * listener.orderCancelOrOperate. A tap on the count goes to listener.clickDishNum, but only when
 * ProductAdapterDelegate.handleDishCountShow allows it.
 */
package com.talvatia.pay.kds.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.ProductAdapterDelegate
import com.talvatia.pay.kds.databinding.FragmentOneDishDetailBinding
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.DataUtil
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.params.KdsDishInfoParams
import com.talvatia.pay.translate.I18nUtils

class DeleteOrderDialog(var mContext: Context) : Dialog(mContext, R.style.Dialog) {

    lateinit var binding: FragmentOneDishDetailBinding
    var dishModel: KDSOrderProductModel? = null
    var listener: OperateDishListener? = null
    /**
     * Selects the submit label in initView; the default "00" gives kai_shi, and any code not
     * listed there keeps done.
     */
    var mSceneType = "00"
    /**
     * Saved once in onCreate, before initView restyles anything, so a later show can put back the
     * layout's own colours.
     */
    private var detailDefaultColors: ColorStateList? = null
    private var countDefaultColors: ColorStateList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentOneDishDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read here, not in initView, because by the second show these views may already carry the
        // gray struck-through colour.
        detailDefaultColors = binding.detailTv.textColors
        countDefaultColors = binding.countTv.textColors
        window?.setGravity(Gravity.CENTER)
        // Running initView on every show lets one instance be reused: assign a new dishModel or
        // mSceneType and show again to refresh it.
        setOnShowListener {
            initView()
        }
    }

    fun initView() {
        var submitText: String = I18nUtils.getString(R.string.done)
        when (mSceneType) {
            "00" -> {
                submitText = I18nUtils.getString(R.string.kai_shi)
            }

            "01" -> {
                submitText = I18nUtils.getString(R.string.wan_cheng_pei_cai)
            }

            "02" -> {
                submitText = I18nUtils.getString(R.string.wan_cheng_zhi_zuo)
            }

            "03" -> {
                submitText = I18nUtils.getString(R.string.wan_cheng_chuan_cai)
            }

            "04" -> {
                submitText = I18nUtils.getString(R.string.hui_fu_chuan_cai)
            }

            "11" -> {
                submitText = I18nUtils.getString(R.string.hui_fu_pei_cai)
            }

            "12" -> {
                submitText = I18nUtils.getString(R.string.hui_fu_zhi_zuo)
            }
        }
        binding.submit.text = submitText

        dishModel?.apply {
            binding.mealCodeTv.text = tmOrderNm
            binding.dishNameTv.text = getDisplayGoodsName()
            // Calls DataUtil's extension function with the dish as receiver; this call fills
            // remarkList and the next one fills tagContentList, and a null result falls back to
            // "--" or an empty string.
            val showTxt = with(DataUtil) { this@apply.getShowDishInfo(KdsDishInfoParams(context, false, false, true).apply {
                    remarkList = DataConstants.DishRemarkType.list
                }) }
            binding.detailTv.text = showTxt ?: "--"
            val showTxt2 = with(DataUtil) { this@apply.getShowDishInfo(KdsDishInfoParams(context, false, true, false).apply {
                    tagContentList = DataConstants.TagType.list
                }) }
            binding.dishIconTv.text = showTxt2 ?: ""
            binding.dishCrtTimeTv.text = showDishCrtTime()

            // isOverTimeMore is tested first, so a dish that is both overtime and more-overtime
            // gets product_over_tm_more; both overtime cases select the clock icon.
            if (this.isOverTimeMore()) {
                binding.timeClockIv.isSelected = true
                binding.dishCrtTimeTv.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.product_over_tm_more
                    )
                )
            } else if (this.isOverTime()) {
                binding.timeClockIv.isSelected = true
                binding.dishCrtTimeTv.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.product_left_over_tm
                    )
                )
            } else {
                binding.timeClockIv.isSelected = false
                binding.dishCrtTimeTv.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_c12
                    )
                )
            }

            // Assigning flags replaces all paint flags, which clears a strike-through from an
            // earlier show; the colour is reset too before handleDishCountShow restyles the view.
            binding.countTv.paint.flags = Paint.ANTI_ALIAS_FLAG
            countDefaultColors?.let { binding.countTv.setTextColor(it) }
            // first decides whether the count is clickable and second whether the dish is drawn
            // struck through and gray.
            val pair = ProductAdapterDelegate.handleDishCountShow(
                this,
                binding.countTv,
                mSceneType
            )
            if (pair.first) {
                binding.countTv.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // Reads the dishModel field at tap time, not the receiver of apply, so it uses
                    // whatever model is current when the tap happens.
                    listener?.clickDishNum(binding.countTv, dishModel!!)
                    dismiss()
                }
            } else {
                // Removes a handler left by an earlier show in which the count was clickable.
                binding.countTv.setOnClickListener(null)
            }
            if (pair.second) {
                binding.dishNameTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                val gray60Color = ContextCompat.getColor(context, R.color.gray_60)
                binding.dishNameTv.setTextColor(gray60Color)

                binding.detailTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.detailTv.setTextColor(gray60Color)

                // The count view has no reset in the else branch because its flags and colour were
                // already reset above.
                binding.countTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.countTv.setTextColor(gray60Color)
            } else {
                // Resets the name and detail views so a struck-through state from an earlier show
                // is cleared.
                binding.dishNameTv.paint.flags = Paint.ANTI_ALIAS_FLAG
                binding.dishNameTv.setTextColor(ContextCompat.getColor(context, R.color.color_c12))
                binding.detailTv.paint.flags = Paint.ANTI_ALIAS_FLAG
                detailDefaultColors?.let { binding.detailTv.setTextColor(it) }
            }

            binding.submit.setOnClickListener {
                if (ClickUtils.isFastDoubleClick())
                    return@setOnClickListener
                // Checked again because dishModel is a public var that could be cleared after
                // initView ran.
                if (dishModel == null) {
                    return@setOnClickListener
                }
                // The dialog closes before the listener runs, so the listener sees it already
                // dismissed.
                dismiss()

                listener?.orderCancelOrOperate(HuaDishParams().apply {
                    orderNo = dishModel?.orderNo?.toString()
                    setThirdOrderNo(dishModel?.thirdOrderNo)
                    tableTalvatiaId = dishModel?.tableTalvatiaId
                    productModels = mutableSetOf(dishModel!!)
                    // isCancel is true only when mSceneType is in canRestoreInTheSecneList; for
                    // example, it is false for "00" unless that list contains it.
                    isCancel = DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(mSceneType)
                    isOrderOperate = false
                })
            }
        }

        // Cancel and close are wired outside the dishModel block, so they still work when
        // dishModel is null, though submit then has no handler.
        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.closeIv.setOnClickListener {
            dismiss()
        }
    }
}
