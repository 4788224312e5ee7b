/*
 * Shows one kitchen dish in a centred dialog and lets staff act on it. Callers set mSceneType,
 * dishModel and listener before showing. Each show reruns initView, which fills the texts and
 * styles from dishModel and chooses the submit label by scene type. A tap on the count or the
 * submit button hands the dish to the listener and dismisses the dialog. Cancel and close only
 * dismiss.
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

/**
 * 单品详情弹框
 */
class OneDishDetailDialog(
    var mContext: Context
) : Dialog(mContext, R.style.Dialog) {

    /**
     * Scene code that picks the submit label and the isCancel flag sent on submit; it is read on
     * each show, so a change applies from the next show.
     */
    var mSceneType = "00"
    /**
     * Receives clickDishNum and orderCancelOrOperate; while it is null, taps only dismiss.
     */
    var listener: OperateDishListener? = null

    /**
     * 订单的model对象
     */
    var dishModel: KDSOrderProductModel? = null

    /**
     * Assigned in onCreate; calling initView before the dialog is created throws, because the
     * lateinit is still unset.
     */
    lateinit var binding: FragmentOneDishDetailBinding

    /**
     * The layout's own colours, captured once so each show can undo the grey applied to a closed
     * dish on an earlier show.
     */
    private lateinit var detailTvColors: ColorStateList
    private lateinit var countTvColors: ColorStateList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentOneDishDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        detailTvColors = binding.detailTv.textColors
        countTvColors = binding.countTv.textColors
        window?.setGravity(Gravity.CENTER)
        // onCreate runs once per instance, but this listener runs on every show, so reused dialogs
        // pick up new dishModel and mSceneType values.
        setOnShowListener {
            initView()
        }
    }

    fun initView() {
        //当前场景有可能可以撤销
        val canCancelInSceneType = DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(
            mSceneType
        )
        // Fallback label, kept for any scene code the when below does not list.
        binding.submit.text = I18nUtils.getString(R.string.done)
        when (mSceneType) {
            "00" -> binding.submit.text =
                I18nUtils.getString(R.string.kai_shi)

            "01" -> binding.submit.text =
                I18nUtils.getString(R.string.wan_cheng_pei_cai)

            "02" -> binding.submit.text =
                I18nUtils.getString(R.string.wan_cheng_zhi_zuo)

            "03" -> binding.submit.text =
                I18nUtils.getString(R.string.wan_cheng_chuan_cai)

            "04" -> binding.submit.text =
                I18nUtils.getString(R.string.hui_fu_chuan_cai)

            "11" -> binding.submit.text =
                I18nUtils.getString(
                    R.string.hui_fu_pei_cai
                )

            "12" -> binding.submit.text =
                I18nUtils.getString(
                    R.string.hui_fu_zhi_zuo
                )
        }


        // With no dishModel, only the cancel and close buttons get listeners and the texts are
        // left as they were.
        dishModel?.let { model ->
            binding.mealCodeTv.text = model.tmOrderNm
            binding.dishNameTv.text = model.getDisplayGoodsName()
            //规格 做法
            val showDishInfo = with(DataUtil) { model.getShowDishInfo(KdsDishInfoParams(
                    context, false, false, true
                ).apply {
                    this.remarkList = DataConstants.DishRemarkType.list
                }) }
            if (showDishInfo != null) {
                binding.detailTv.text = showDishInfo
            } else {
                binding.detailTv.text = "--"
            }

            // The second params object carries the tag list, and its result fills dishIconTv; a
            // null result leaves that text empty.
            val showDishInfo2 = with(DataUtil) { model.getShowDishInfo(KdsDishInfoParams(
                    context, false, true, false
                ).apply {
                    this.tagContentList =
                        DataConstants.TagType.list
                }) }
            if (showDishInfo2 != null) {
                binding.dishIconTv.text = showDishInfo2
            } else {
                binding.dishIconTv.text = ""
            }


            binding.dishCrtTimeTv.text = model.showDishCrtTime()

            // The stronger overtime state is tested first, so it wins when both are true; the
            // clock icon is selected in either case.
            if (model.isOverTimeMore()) {
                binding.timeClockIv.isSelected = true
                binding.dishCrtTimeTv.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.product_over_tm_more
                    )
                )
            } else if (model.isOverTime()) {
                binding.timeClockIv.isSelected = true
                binding.dishCrtTimeTv.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.product_left_over_tm
                    )
                )
            } else {
                binding.timeClockIv.isSelected = false
                binding.dishCrtTimeTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_c12))
            }

            // Start from the layout's plain style; a closed dish is greyed again below.
            binding.detailTv.paint.flags = 0 or Paint.ANTI_ALIAS_FLAG
            binding.detailTv.setTextColor(detailTvColors)
            binding.countTv.paint.flags = 0 or Paint.ANTI_ALIAS_FLAG
            binding.countTv.setTextColor(countTvColors)
            //退款退菜相关的菜品显示
            val (canQuickBatch, inClose) = ProductAdapterDelegate.handleDishCountShow(
                model, binding.countTv, mSceneType
            )
            //如果当前状态还是处于可以点击菜品数量的状态,则对其增加对应的监听器
            if (canQuickBatch) {
                // The tap passes the dishModel field as it is at click time, not the model
                // captured when the view was filled, and then closes the dialog.
                binding.countTv.setOnClickListener {
                    // Ignores a second tap that comes too soon after the first, so the listener is
                    // not called twice.
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    listener?.clickDishNum(binding.countTv, dishModel!!)
                    dismiss()
                }
            } else {
                binding.countTv.setOnClickListener(null)
            }
            binding.run {
                //数据处理 处于不可恢复的状态
                if (inClose) {
                    // Assigning flags replaces every paint flag, so the strike-through stays until
                    // the resets above run on a later show.
                    dishNameTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    val inCloseColor = ContextCompat.getColor(context, R.color.gray_60)
                    dishNameTv.setTextColor(inCloseColor)
                    detailTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    detailTv.setTextColor(inCloseColor)
                    countTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    countTv.setTextColor(inCloseColor)
                } else {
                    // dishNameTv is not reset with the other views above, so an open dish gets its
                    // plain style back here.
                    dishNameTv.paint.flags = 0 or Paint.ANTI_ALIAS_FLAG
                    dishNameTv.setTextColor(ContextCompat.getColor(context, R.color.color_c12))
                }
            }
            // The same button either advances the dish or restores it. Which one depends only on
            // whether mSceneType is in the restore list.
            binding.submit.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

                dishModel?.let {
                    // The dialog closes before the listener runs, so whatever the listener shows
                    // next is not covered by this dialog.
                    dismiss()
                    listener?.orderCancelOrOperate(HuaDishParams().apply {
                        this.orderNo = dishModel?.orderNo?.toString()
                        this.thirdOrderNo = dishModel?.thirdOrderNo
                        this.tableTalvatiaId = dishModel?.tableTalvatiaId
                        // Only this one dish is sent, and isOrderOperate is false, so the action
                        // covers the dish rather than its whole order.
                        this.productModels = mutableSetOf(dishModel!!)
                        this.isCancel =
                            DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(
                                mSceneType
                            )
                        this.isOrderOperate = false
                    })
                }
            }
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.closeIv.setOnClickListener {
            dismiss()
        }
    }
}
