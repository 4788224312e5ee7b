/*
 * Shows a kitchen display's dishes as a grid with page-up and page-down buttons, plus an optional
 * detail card for one selected dish. setData merges the incoming dishes inside a coroutine
 * launched on the host activity's lifecycleScope. It then refills productModels, refreshes the
 * adapter, switches the empty state and re-evaluates the page buttons. When the small card is
 * visible, it finds the previously selected dish again by key and hands it to the card.
 * updateUiLayout picks the card type and column count from uiSettingConfig, and the scroll
 * listener hides the page buttons while the grid moves and re-checks them when it stops.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.DeviceLogUtils
import com.talvatia.pay.kds.KDSDataContstants.DishTemplateType
import com.talvatia.pay.kds.KDSDataContstants.DishViewStyle
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.SingleProductAdapter
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.databinding.ViewDishDisplayStandardStyleTestBinding
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.DishUiConfig
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.saas.constants.DataConstants
import kotlinx.coroutines.launch

class StandardStyleView @JvmOverloads constructor(
    context: Context,
    listener: OperateDishListener,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDishDisplayView(context, listener, attrs, defStyleAttr) {

    override fun configUpate() {
    }

    /**
     * Assigned once in init from the inflated layout; every later access goes through safe calls
     * or a non-null assertion on this field.
     */
    var binding: ViewDishDisplayStandardStyleTestBinding? = null

    /**
     * Buttons are hidden for any non-idle scroll state and recomputed by showUpDown only when
     * scrolling settles, so they never reflect a half-scrolled position.
     */
    var scrollListener: AbsListView.OnScrollListener =
        object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    showUpDown()
                } else {
                    binding?.pageBtnLl?.visibility = View.GONE
                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {

            }
        }


    /**
     * Inflating with this as root attaches the layout to this view before binding. The adapter is
     * then set with the current productModels, so the grid shows whatever list the base class
     * already holds.
     */
    init {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.view_dish_display_standard_style_test, this)

        binding = ViewDishDisplayStandardStyleTestBinding.bind(view)

        // An adapter is created only when none exists yet, and takes the current scene type and
        // this view's uiSettingConfig.
        if (null == productAdapter) {
            productAdapter = SingleProductAdapter(context, this).apply {
                setSceneType(mSenceType)
                uiSettingConfig = this@StandardStyleView.uiSettingConfig
            }
        }

        binding?.foodRw?.setOnScrollListener(scrollListener)

        productAdapter?.updateList(productModels)
        binding?.foodRw?.adapter = productAdapter
        binding?.foodRw?.smoothScrollToPosition(0)

        binding?.foodRw?.setRecyclerListener {

        }

        // Steps back from the first visible item: with item 6 first on screen it scrolls toward 5;
        // at the top it pins the selection to 0.
        binding?.pageUpFl?.setOnClickListener {
            val firstPos: Int = binding?.foodRw?.firstVisiblePosition!!
            if (firstPos > 0) {
                binding?.foodRw?.smoothScrollToPosition(firstPos - 1)
            } else {
                binding?.foodRw?.setSelection(0);
            }
        }

        // Steps forward past the last visible item: with 20 dishes and index 11 last on screen it
        // scrolls toward 12; once the last index is visible it selects size - 1.
        binding?.pageDownFl?.setOnClickListener {
            val lastPos: Int = binding!!.foodRw.lastVisiblePosition
            if (lastPos < productModels.size - 1) {
                binding?.foodRw?.smoothScrollToPosition(lastPos + 1);
            } else {
                binding?.foodRw?.setSelection(productModels.size - 1)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }


    /**
     * Decides whether the page buttons should show by comparing the dish count with an estimated
     * number of cards per screen. That estimate is a row count for the card type times the
     * configured columns.
     */
    private fun showUpDown() {

        val lastPos = binding?.foodRw?.lastVisiblePosition!!
        val firstPos = binding?.foodRw?.firstVisiblePosition!!

        // BIG uses 3 rows, MID 4 and any other type 7; with MID and 5 columns showCount is 20, so
        // 25 dishes qualify for buttons. Without a config the fixed fallback is 18.
        val showCount: Int = if (null != uiSettingConfig && null != uiSettingConfig!!.dishUiConfig) {
            val dishUiConfig: DishUiConfig =
                uiSettingConfig!!.dishUiConfig!!
            if (dishUiConfig.standardStyleCardType == DishTemplateType.BIG) {
                3 * dishUiConfig.customColumnCount
            } else if (dishUiConfig.standardStyleCardType == DishTemplateType.MID) {
                4 * dishUiConfig.customColumnCount
            } else {
                7 * dishUiConfig.customColumnCount
            }
        } else { //默认
            18
        }

        if (productModels.size > showCount) {
            // Even with more dishes than showCount, the buttons stay hidden only when the first
            // visible index is at most 0 and the last visible index reaches productModels.size.
            if (firstPos <= 0 && lastPos >= productModels.size) {
                binding?.pageBtnLl?.visibility= View.GONE
            } else {
                binding?.pageBtnLl?.visibility= View.VISIBLE
            }
        } else {
            binding?.pageBtnLl?.visibility= View.GONE
        }
    }

    /**
     * isHandle drops overlapping calls: a second call for the same scene while a merge is running
     * returns at once and is not queued. A change of scene clears the flag first so the new
     * scene's data is never blocked.
     */
    override fun setData(list: List<KDSOrderProductModel>, senceType: String) {
        if (mSenceType != senceType) {
            isHandle = false
        }
        mSenceType = senceType

        if (isHandle) return
        isHandle = true

        super.setData(list, senceType)

        val stringBuffer= StringBuffer()
        DeviceLogUtils.packageLogStart(stringBuffer, "设置数据")
        productAdapter?.setSceneType(mSenceType)
        //合并菜品处理
        (AppInfoUtils.unwrap(context) as AppCompatActivity).lifecycleScope.launch{

            // Work runs after setData has returned, so productModels still holds the previous data
            // until the merge finishes.
            try {
                val newList=handleConsolidatedGoods(list.toMutableList())
                // Cleared and refilled rather than reassigned, so the page buttons and the small
                // card read the same list object the adapter was given.
                productModels.clear()
                productModels.addAll(newList)
                productAdapter?.updateList(productModels)

                // Called after the list is replaced so the button decision uses the new count.
                showUpDown()

                if (productModels.isEmpty()){
                    binding?.emptyLl?.visibility= View.VISIBLE
                    binding?.foodRw?.visibility= View.GONE
                }else{
                    binding?.emptyLl?.visibility= View.GONE
                    binding?.foodRw?.visibility= View.VISIBLE
                }

                // 小卡片可见时，需要将配置与选中菜品传递给 SmallCardView
                if (null != binding?.smallCardView && binding?.smallCardView?.visibility == VISIBLE && productAdapter != null) {
                    // The card gets the current config before setDishInfo so it renders with the
                    // latest settings.
                    binding?.smallCardView?.mDishStateUiConfig = uiSettingConfig

                    // selectGoodsKey：已选中小卡片的 uuid（单菜品）或
                    // "CONSOLIDATE_xxx"（合并订单），下标基于 productModels
                    val selectKey = productAdapter?.selectGoodsKey
                    KLog.i("SmallCardSelect", "===== setData senceType=$mSenceType 原selectGoodsKey=[$selectKey] 数据量=${productModels.size} 固定菜品数=${DataManager.getInstance().fixPosDihList?.size}")
                    productModels.forEachIndexed { idx, pm ->
                        KLog.i("SmallCardSelect", "  候选[$idx] name=${pm.goodsName} uuid=[${pm.uuid}] fix=${pm.isFixPosition} consolidate=${pm.isConsolidatedDish} coKey=[${pm.consolidateKey}]")
                    }

                    // -1 and null stand for "nothing selected" and are passed to the card
                    // unchanged if no dish qualifies.
                    var newPosition = -1
                    var newSelectModel: KDSOrderProductModel? = null

                    if (!TextUtils.isEmpty(selectKey)) {
                        // 通过 productModels 中每个非固定 model 的 uuid / consolidateKey 定位新下标
                        for (idx in productModels.indices) {
                            val pm = productModels[idx]
                            // Fixed-position dishes and dishes without a uuid are never
                            // candidates; the first matching index wins.
                            if (!pm.isFixPosition && !TextUtils.isEmpty(pm.uuid)) {
                                val matched = isSameSelectedDish(selectKey!!, pm)
                                KLog.i("SmallCardSelect", "  匹配检查 index=$idx name=${pm.goodsName} uuid=[${pm.uuid}] => match=$matched")
                                if (matched) {
                                    newPosition = idx
                                    newSelectModel = pm
                                    break
                                }
                            }
                        }
                    }

                    // 未匹配到原选中菜品时，回退到列表中第一个非固定菜品
                    if (newSelectModel == null) {
                        KLog.i("SmallCardSelect", "  未匹配到原选中菜品，fallback 到第一个非固定菜品")
                        for (idx in productModels.indices) {
                            if (!productModels[idx].isFixPosition) {
                                newPosition = idx
                                newSelectModel = productModels[idx]
                                break
                            }
                        }
                    }
                    // The key is rewritten to the matched model's uuid, so a selection found
                    // through a consolidateKey is tracked by the new item's uuid afterwards. When
                    // nothing matched, the old key is left as it was.
                    if (newSelectModel != null) {
                        productAdapter?.selectGoodsKey = newSelectModel.uuid
                        KLog.i("SmallCardSelect", "  最终选中 index=$newPosition name=${newSelectModel.goodsName} newSelectGoodsKey=[${newSelectModel.uuid}]")
                        // 滚动到新下标，保证被更新的小卡片在可视范围内
                        binding?.foodRw?.smoothScrollToPosition(newPosition)
                    } else {
                        KLog.i("SmallCardSelect", "  没有可选菜品")
                    }

                    // Receives null and -1 when the list has no non-fixed dish, for example when
                    // it is empty.
                    binding?.smallCardView?.setDishInfo(
                        newSelectModel, newPosition, mSenceType, productAdapter
                    )
                } else {
                    // The card is cleared whenever it is hidden or no adapter exists, so it never
                    // keeps showing a stale dish.
                    binding?.smallCardView?.setDishInfo(null, -1, mSenceType, productAdapter)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Errors are only logged and not rethrown; productModels may already have been
                // cleared when a later step throws.
                XLog.e("StandardStyleView  Exception: "+e.message+" ")
            }finally {
                // Runs on success and failure alike, so one failed merge never blocks later
                // setData calls.
                isHandle=false
            }
        }
    }

    override fun updateUiLayout() {

        // Scenes listed in canRestoreInTheSecneList count as completed and override the configured
        // card type.
        val isCompleted: Boolean =
            DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(mSenceType)


        // Without a dish config the card type and column count are left as they are; only the
        // small card's scene and listener below are refreshed.
        if (null != uiSettingConfig && null != uiSettingConfig!!.dishUiConfig) {
            val dishUiConfig: DishUiConfig? = uiSettingConfig!!.dishUiConfig

            // Completed scenes always use card type 2 with the small card hidden, even when SMALL
            // is configured.
            if (isCompleted) {
                binding?.smallCardView?.visibility= View.GONE
                binding?.standardStyleFl?.visibility= View.VISIBLE
                //卡片大小
                productAdapter?.setCardType(2)

            } else if (dishUiConfig?.standardStyleCardType == DishTemplateType.SMALL) {
                binding?.standardStyleFl?.visibility= View.VISIBLE
                binding?.smallCardView?.visibility= View.VISIBLE
                productAdapter?.setCardType(3)
            } else {
                if (dishUiConfig?.standardStyleCardType == DishTemplateType.MID) {
                    productAdapter?.setCardType(2)
                } else {
                    productAdapter?.setCardType(0)
                }
                binding?.standardStyleFl?.visibility = View.VISIBLE
                binding?.smallCardView?.visibility = View.GONE
            }

            //设置列数
            binding?.foodRw?.numColumns = dishUiConfig!!.customColumnCount
        }

        //不管哪种样式，部分数据都需要重新设置下
        binding?.smallCardView?.mSenceType = mSenceType
        // Re-assigned on every layout update so the card forwards actions to the current mListener
        // and scene.
        binding?.smallCardView?.listener = mListener
    }

    override fun displayStyle(): String {
        // Identifies this view as the standard style.
        return DishViewStyle.NORMAL_STYLE //标准样式
    }

    override fun refreshVisibleTimeViews() {
        // Skipped when the binding is absent; otherwise the adapter updates time displays in the
        // grid.
        binding?.foodRw?.let { gv ->
            productAdapter?.refreshVisibleTimeViews(gv)
        }
    }

    /**
     * 判断新数据中 pm 是否就是 selectKey 所代表的选中菜品。
     * 兼容单菜品（uuid 唯一）与合并订单（selectKey 以 "CONSOLIDATE_" 开头）两种情况。
     */
    private fun isSameSelectedDish(selectedKey: String, pm: KDSOrderProductModel): Boolean {
        // An exact uuid match always counts. The remaining checks are substring tests, not
        // equality.
        if (selectedKey == pm.uuid) return true
        val keyIsConsolidate = selectedKey.startsWith("CONSOLIDATE_")
        // For a merged item, key "CONSOLIDATE_k1" matches consolidateKey "k1". A plain key "u7"
        // matches a merged item whose uuid contains "u7".
        if (pm.isConsolidatedDish && !TextUtils.isEmpty(pm.consolidateKey)) {
            // 合并订单：key 包含该新 item 的 consolidateKey
            if (selectedKey.contains(pm.consolidateKey)) return true
            // 旧 key 是单菜品但新 item 是合并订单：uuid 包含旧 key 时视为同一个选中
            if (!keyIsConsolidate && pm.uuid.contains(selectedKey)) return true
        } else if (keyIsConsolidate) {
            // 旧 key 是合并订单 key 但新 item 是单菜品：
            // 若旧 key 中包含新 item 的 uuid，仍视为同一个选中
            if (selectedKey.contains(pm.uuid)) return true
        }
        // Reached for a single dish whose uuid differs from a non-merged key, or when no
        // containment test holds.
        return false
    }

    /**
     * 点击小卡片，更新 SmallCardView 显示的菜品
     */
    override fun smallCardClick(index: Int, productModel: KDSOrderProductModel) {
        // The base handling runs first, then the card is given the current config and shows the
        // clicked dish at its grid index.
        super.smallCardClick(index, productModel)
        binding?.smallCardView?.mDishStateUiConfig = uiSettingConfig
        binding?.smallCardView?.setDishInfo(productModel, index, mSenceType, productAdapter)
    }

    override fun orderCancelOrOperate(params: HuaDishParams) {
        // Passes the params to the listener unchanged, with no handling in this view.
        mListener.orderCancelOrOperate(params)
    }


}
