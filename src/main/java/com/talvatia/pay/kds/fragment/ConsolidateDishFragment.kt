/*
 * Shows a full-screen dialog listing the dishes that share consolidateKey, and lets the user
 * advance or restore them all at once. initView builds the adapter over mList and labels the
 * submit button from the scene type. Submit groups mList by order and sends one HuaDishParams per
 * order through orderCancelOrOperate. Each time loadOrderComplete runs, mList is rebuilt from the
 * screen data filtered by key and lane and then sorted. The dialog closes itself when its dishes
 * disappear from that data.
 */
package com.talvatia.pay.kds.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.setPadding
import com.talvatia.pay.kds.KDSDataContstants.DishTemplateType
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.SingleProductAdapter
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.databinding.FragmentConsolidateDishBinding
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.LaneModel
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.DataUtil
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.translate.I18nUtils
import java.util.LinkedList

class ConsolidateDishFragment : BaseScreenDataFragment() {

    companion object {
        fun newInstance(): ConsolidateDishFragment {
            return ConsolidateDishFragment()
        }
    }

    lateinit var binding: FragmentConsolidateDishBinding

    var mLaneModel: LaneModel? = null

    var mAdapter: SingleProductAdapter?=null

    val TAG = "ConsolidateDishFragment"

    override fun getLayoutRes(): Any {
        binding = FragmentConsolidateDishBinding.inflate(layoutInflater)

        var window = dialog?.window
        binding.root.setPadding(0)
        window?.decorView?.setPadding(0)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A style of 0 is the normal dialog style, combined with the full-screen theme. This pairs
        // with the MATCH_PARENT layout set in onStart.
        setStyle(0, R.style.FullScreenDialog)
    }

    var mList = mutableListOf<KDSOrderProductModel>()

    /**
     * Holds pairs of a Long and a String.
     */
    var originDishList = LinkedList<Pair<Long, String>>()

    var currentGoodsName = ""

    /**
     * The host must set this before data loads. Only dishes whose getConsolidatedKey result equals
     * it are kept.
     */
    var consolidateKey = ""

    override fun initView() {
        super.initView()

        KLog.i(TAG, " consolidateKey : ${consolidateKey}")

        mAdapter = SingleProductAdapter(context!!, this)
        mAdapter!!.setSceneType(mSenceType)
        mAdapter!!.uiSettingConfig = mUiSettingConfig
        // A BIG standard card template maps to card type 0, and any other template to 2. A missing
        // dishUiConfig also falls back to 0.
        mAdapter!!.setCardType(mUiSettingConfig?.dishUiConfig?.let {
            val isBigCard = it.standardStyleCardType==DishTemplateType.BIG
            if (isBigCard) 0L else 2L
        } ?: 0L)
        binding.dishRw.adapter = mAdapter

        mAdapter?.updateList(mList)

        binding.closeIv.setOnClickListener {
            dismiss()
        }

        // Decides whether submit restores dishes (isCancel = true) or moves them forward, based on
        // whether the current scene is in the restorable list.
        val isRestore: Boolean = DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(mSenceType)

        var submitS = I18nUtils.getString(R.string.done)
        // The label is chosen once here, so a later setSenceType call updates the adapter but not
        // this text. Scene codes not listed keep the generic "done" label.
        when (mSenceType) {
            "00" -> {
                submitS = I18nUtils.getString(R.string.kai_shi)
            }
            "01" -> {
                submitS = I18nUtils.getString(R.string.wan_cheng_pei_cai)
            }
            "02" -> {
                submitS = I18nUtils.getString(R.string.wan_cheng_zhi_zuo)
            }
            "03" -> {
                submitS = I18nUtils.getString(R.string.wan_cheng_chuan_cai)
            }
            "04" -> {
                submitS = I18nUtils.getString(R.string.hui_fu_chuan_cai)
            }
            "11" -> {
                submitS = I18nUtils.getString(R.string.hui_fu_pei_cai)
            }
            "12" -> {
                submitS = I18nUtils.getString(R.string.hui_fu_zhi_zuo)
            }
        }
        binding.submitBtn.text = submitS

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.submitBtn.setOnClickListener {
            // Ignores rapid repeat taps so the same dishes are not submitted twice.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // Groups dishes by orderKey, so each order gets one request, and a null key forms its
            // own group. For example, dishes with keys A, A and B produce two HuaDishParams and
            // two calls.
            val orderKeyMap = mutableMapOf<String?, MutableSet<KDSOrderProductModel>>()
            mList.forEach {
                val orderKey = it.orderKey
                val dishs = orderKeyMap[orderKey] ?: mutableSetOf()
                dishs.add(it)
                orderKeyMap[orderKey] = dishs
            }
            orderKeyMap.entries.forEach {
                val dishs = it.value
                // Order-level fields are taken from the first dish of the group. All dishes in a
                // group share the same orderKey.
                val model = dishs.first()
                val huaDishParams = HuaDishParams().apply {
                    orderNo = model.orderNo.toString()
                    thirdOrderNo = model.thirdOrderNo
                    tableTalvatiaId = model.tableTalvatiaId
                    productModels = dishs
                    isCancel = isRestore
                    isOrderOperate = false
                    // Any successful group closes the dialog. With several orders, the first
                    // success dismisses it.
                    callBack = { success, msgs ->
                        if (success) {
                            dismiss()
                        }
                    }
                }

                orderCancelOrOperate(huaDishParams)

            }

        }

        binding.titleTv.text = I18nUtils.getString(R.string.yi_he_bing_cai_pin)

        mAdapter?.notifyDataSetChanged()
    }

    /**
     * mAdapter is null until initView runs, so an earlier call only stores the scene type through
     * super.
     */
    override fun setSenceType(sensceType: String) {
        super.setSenceType(sensceType)
        mAdapter?.setSceneType(mSenceType)
    }

    override fun onStart() {
        super.onStart()


        // 设置窗口大小和透明度
        val window = dialog?.window


        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)

    }

    override fun loadOrderComplete(isSuccess: Boolean, msg: String?, action: String) {

        // Skips refreshing while the fragment is not attached, so views and the adapter are not
        // touched.
        if (!isAdded || isDetached) return

        super.loadOrderComplete(isSuccess, msg, action)

        var allList = mutableListOf<KDSOrderProductModel>()


        val filter =
            getSrceenDishDatas().filter {
                val key = with(DataUtil) { it.getConsolidatedKey(mUiSettingConfig) }
                KLog.i(TAG, "getConsolidatedKey  key  :  ${key}   consolidateKey  : ${consolidateKey}  ${key == consolidateKey}")
                consolidateKey == key
            }.toMutableList()

        filter.forEach {
            // When a lane is set, only dishes it accepts are kept. With no lane, every dish
            // matching the key is kept.
            if (mLaneModel?.canAdd(it) == true) {
                allList.add(it)
            } else {
                if (mLaneModel == null) {
                    allList.add(it)
                }
            }
        }

        // An empty result after a non-empty list means the dishes were handled, so the dialog
        // closes. A first load that finds nothing leaves the dialog open and empty.
        if (allList.isEmpty() && mList.isNotEmpty()) {
            dismiss()
            return
        }

        // Sorts by each dish's getSortByNm value for the current DataManager sort type.
        allList.sortWith(Comparator { a, b ->
            a.getSortByNm(DataManager.getInstance().sortType)
                .compareTo(b.getSortByNm(DataManager.getInstance().sortType))
        })

        KLog.i(TAG, " loadOrderComplete :  ${allList.size}")

        // mList is refilled in place rather than reassigned, so the list object given to the
        // adapter in initView stays the same instance.
        mList.clear()
        mList.addAll(allList)

        mAdapter?.notifyDataSetChanged()

    }

}
