/*
 * Shows kitchen dishes split across several lanes built from the lane configuration, with an
 * optional detail card beside them. configUpate rebuilds one LaneDishView per configured lane.
 * setData then hands each lane the items its model accepts, in lane order, and skips the whole
 * refresh when a fingerprint of the rendered fields has not changed. The detail card follows the
 * selection inside a lane and is cleared on each full refresh. Callbacks from lanes and the card
 * come back through OperateDishListener and are passed on to mListener, except smallCardClick,
 * which is handled here.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.talvatia.pay.kds.KDSDataContstants.DishViewStyle
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.ViewMoreLaneBinding
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.translate.I18nUtils
import java.util.LinkedList

/**
 * 多车道模式 UI 显示
 */
class MoreLaneView : BaseDishDisplayView, OperateDishListener {
    /**
     * Lanes in configuration order; this order decides which lane claims an item that several
     * lanes could accept.
     */
    var laneViewList = LinkedList<LaneDishView>()
    var binding: ViewMoreLaneBinding? = null

    // 上一次 setData 的数据指纹：每个商品渲染相关字段的拼接，用于识别数据是否有变化
    private var lastDataFingerprint: String? = null

    // 上一次影响渲染的外部状态（isQuery / uiSettingConfig / senceType），变化时强制重建
    private var lastFpUiConfig: DishStateUiConfig? = null
    /**
     * Scene type that produced lastDataFingerprint, kept apart from mSenceType because mSenceType
     * is overwritten on every setData call, including calls that skip rendering.
     */
    private var lastFpSceneType: String? = null
    private var lastFpIsQuery: Boolean? = null

    /**
     * Reset to false on every full refresh in setData.
     */
    var hasUpdateRightView: Boolean = false

    @JvmOverloads
    constructor(
        context: Context,
        mListener: OperateDishListener,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, mListener, attrs, defStyleAttr) {
        // Binding must exist before configUpate, which adds the lane views into containerLl
        // through it.
        binding = ViewMoreLaneBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_more_lane, this))
        configUpate()
    }

    // 计算数据指纹：用于快速判断渲染相关字段是否变化
    private fun dataFingerprint(list: List<KDSOrderProductModel>): String {
        // Joins the render-relevant fields of each item with ':' and ends each item with ';'.
        // Order matters: the same items in a different order give a different fingerprint and
        // force a refresh. The capacity is only an initial size hint.
        val sb = StringBuilder(list.size * 48)
        for (m in list) {
            sb.append(m.uuid).append(':').append(m.goodsNumber).append(':')
                .append(m.dishPeiCount).append(':').append(m.dishWaitMakeCount).append(':')
                .append(m.dishWaitTranferCount).append(':').append(m.dishCompleteCount).append(':')
                .append(m.dishStartCount).append(':').append(m.isDishHurried).append(':')
                .append(m.isDishWaitMake).append(':').append(m.isOverTime).append(':')
                .append(m.isOverTimeMore).append(':').append(m.isAddDish).append(':')
                .append(m.specTxt).append(':').append(m.dishCashierMemo).append(';')
        }
        return sb.toString()
    }

    override fun setData(list: List<KDSOrderProductModel>, senceType: String) {
        // A new scene clears the guard and the fingerprint, so this call always renders.
        if (mSenceType != senceType) {
            isHandle = false
            lastDataFingerprint = null
        }
        // 外部状态变化时强制重建
        val stateChanged = (lastFpIsQuery != isQuery) || (lastFpUiConfig !== uiSettingConfig)
        // The UI config is compared by reference, so a new config object with equal contents still
        // forces a rebuild.
        lastFpIsQuery = isQuery
        lastFpUiConfig = uiSettingConfig
        if (stateChanged) {
            lastDataFingerprint = null
        }

        mSenceType = senceType
        // Re-entrancy guard: a setData arriving while another is in progress is dropped.
        if (isHandle) {
            return
        }
        isHandle = true

        // 切换 senceType，强制重建
        if (lastFpSceneType != senceType) {
            lastFpSceneType = senceType
            lastDataFingerprint = null
        }

        // 数据未变化直接跳过渲染
        val fp = dataFingerprint(list)
        // Unchanged data: release the guard before returning, or every later call would be dropped
        // at the check above.
        if (lastDataFingerprint == fp) {
            isHandle = false
            KLog.i("PerfTrace", "MoreLaneView.setData 数据指纹未变化，跳过全屏刷新 size=${list.size} senceType=$senceType")
            return
        }
        lastDataFingerprint = fp

        super.setData(list, senceType)
        hasUpdateRightView = false
        // Snapshot before clearing, because configUpate passes productModels itself as list;
        // clearing first would empty the source.
        val source = list.toList()
        productModels.clear()
        productModels.addAll(source)

        // 数据刷新时清空大卡内容，避免停留在上一次的内容
        if (binding?.smallCardView?.visibility == VISIBLE) {
            binding?.smallCardView?.setDishInfo(null, -1, mSenceType)
        }

        // 记录第一个有数据的车道
        var hasLaneDataDishView: LaneDishView? = null
        // screenData removes the items it assigns from productModels, so each item lands in at
        // most one lane. With [A,B,C], lane 1 accepting A and C, and lane 2 accepting B and C,
        // lane 1 gets A,C and lane 2 gets only B. Items no lane accepts stay in productModels.
        laneViewList.forEach {
            it.mSenceType = mSenceType
            // isHandle 为 true 时才执行 screenData（分发车道并刷新 adapter 数据）
            if (isHandle) {
                screenData(it, productModels)
            }
            if (hasLaneDataDishView == null && it.mAdapter?.newList.orEmpty().isNotEmpty()) {
                hasLaneDataDishView = it
            }
        }
        // Released only after every lane has been filled.
        isHandle = false
    }

    /**
     * Moves the items the lane model accepts out of the shared list, passes them through
     * handleConsolidatedGoods, and gives the result to the lane. If the detail card is visible and
     * the lane has a selection, the selection is re-resolved against the new data.
     */
    private fun screenData(laneDishView: LaneDishView, productModels: MutableList<KDSOrderProductModel>) {
        val model = laneDishView.mLaneModel
        KLog.i(I18nUtils.getString(R.string.yong_dao_yis, model.toString()))
        val listData: MutableList<KDSOrderProductModel> = java.util.ArrayList()
        // The iterator is used so items can be removed while scanning the list.
        val iterator = productModels.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (model.canAdd(element)) {
                listData.add(element)
                iterator.remove()
            }
        }
        KLog.i("MoreLaneView", I18nUtils.getString(R.string.namebyis_shang_pin_chu_li_kai_shi_lanedishlist_ers_n, model.name, listData))
        val productDatas: MutableList<KDSOrderProductModel> = handleConsolidatedGoods(listData)
        KLog.i("MoreLaneView", I18nUtils.getString(R.string.namebyis_shang_pin_chu_li_jie_shu_productdatas_ers_n, model.name, productDatas))
        laneDishView.setData(productDatas)

        // 更新大卡详情
        if (binding?.smallCardView?.visibility == View.VISIBLE && laneDishView.mAdapter != null) {
            // index ends as the position of the match in productDatas. For [X,Y,Z] with a key
            // containing Y's uuid, index is 1.
            var index = 0
            var dishModel: KDSOrderProductModel? = null
            if (laneDishView.mAdapter?.selectGoodsKey?.isNotEmpty() == true) {
                // 选择商品不为空，更新选择器
                binding?.smallCardView?.mDishStateUiConfig = uiSettingConfig
                val stringBuilder = laneDishView.mAdapter?.selectGoodsKey
                if (productDatas.isNotEmpty()) {
                    if (stringBuilder?.isNotEmpty() == true) {
                        for (allModel in productDatas) {
                            // Reads as uuid-match OR (consolidated AND consolidateKey-match). Both
                            // tests are substring checks on the selection key string.
                            if (stringBuilder.contains(allModel.uuid)
                                || allModel.isConsolidatedDish && stringBuilder.contains(allModel.consolidateKey)
                            ) {
                                dishModel = allModel
                                break
                            }
                            index++
                        }
                    }
                    // 未找到匹配项，兜底选第一个
                    if (dishModel == null) {
                        // Fallback: with no match, the first item is selected and shown at
                        // position 0.
                        dishModel = productDatas.first()
                        index = 0
                    }
                    // The key is rewritten to the uuid even when the match came through
                    // consolidateKey.
                    laneDishView.mAdapter?.selectGoodsKey = dishModel.uuid
                    laneDishView.rw?.smoothScrollToPosition(index)
                } else {
                    // 没数据，清空选择
                    laneDishView.mAdapter?.selectGoodsKey = ""
                }
                // When the lane has no items, the card gets a null dish at index 0.
                binding?.smallCardView?.setDishInfo(dishModel, index, mSenceType, laneDishView.mAdapter)
            }
        }
    }

    /**
     * Rebuilds all lanes from the current configuration and clears the fingerprint, so the setData
     * below renders in full.
     */
    override fun configUpate() {
        // 配置变更，清空指纹，下次 setData 必触发完整刷新
        lastDataFingerprint = null
        binding?.containerLl?.removeAllViews()
        this.laneViewList.clear()
        ConfigSetManager.getBaseSettingInfoConfig().laneStyleScreens.forEachIndexed { index, config ->

            val laneDishView = LaneDishView(context, config, this)
            laneDishView.mSenceType = this.mSenceType
            laneDishView.isQuery = this.isQuery
            laneDishView.uiSettingConfig = uiSettingConfig
            // Lanes are numbered by position; smallCardClick compares these tags to tell the
            // clicked lane from the others.
            laneDishView.tag = "$index"
            // 每个车道视图按 row 分配宽度权重
            val param = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, config.row.toFloat())
            // Lanes share the container width in proportion to config.row, so rows 1 and 2 give
            // one third and two thirds.
            binding?.containerLl?.addView(laneDishView, param)
            laneViewList.add(laneDishView)
        }
        // Re-dispatches whatever productModels holds now, which after a previous setData is only
        // the items no lane claimed.
        if (productModels.isNotEmpty()) {
            setData(this.productModels, this.mSenceType)
        }
        KLog.i("  laneViewList size:   " + this.laneViewList.size + "  containerLl childViews : " + binding?.containerLl?.childCount + " ")
    }

    override fun updateUiLayout() {
        // For scenes in this list the card is always hidden and the adapter gets card type 4. For
        // other scenes the card is shown only when laneStyleCardType is "3". Without a lane
        // config, visibility is left unchanged.
        if (DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(mSenceType)) {
            binding?.smallCardView?.visibility = GONE
            this.productAdapter?.setCardType(4L)
        } else {
            val laneStyleUiConfig = uiSettingConfig?.laneStyleUiConfig
            if (laneStyleUiConfig != null) {
                if (laneStyleUiConfig.laneStyleCardType == "3") {
                    binding?.smallCardView?.visibility = VISIBLE
                } else {
                    binding?.smallCardView?.visibility = GONE
                }
                binding?.smallCardView?.mDishStateUiConfig = uiSettingConfig
            }
        }

        // 更新车道的布局
        if (binding?.smallCardView?.visibility == View.VISIBLE) {
            // The lane container takes weight 5 when the card is shown and 6 otherwise.
            binding?.containerLl?.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 5f)
        } else {
            binding?.containerLl?.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 6f)
        }
        binding?.smallCardView?.mSenceType = mSenceType
        // Registers this view so that card callbacks reach the overrides below.
        binding?.smallCardView?.listener = this
    }

    override fun displayStyle(): String {
        return DishViewStyle.LANE_STYLE
    }

    /**
     * Lanes whose rw is null are skipped.
     */
    override fun refreshVisibleTimeViews() {
        laneViewList.forEach { laneDishView ->
            val rw = laneDishView.rw ?: return@forEach
            laneDishView.mAdapter?.refreshVisibleTimeViews(rw)
        }
    }

    /**
     * Pass lane and card callbacks on unchanged to the owning listener.
     */
    override fun notify(model: KDSOrderModel?) {
        this.mListener.notify(model)
    }

    override fun clickDishNum(view: View?, productModel: KDSOrderProductModel?) {
        this.mListener.clickDishNum(view, productModel)
    }

    // 显示每个车道中 点击商品的详情
    override fun smallCardClick(index: Int, productModel: KDSOrderProductModel) {
        val t0 = SystemClock.elapsedRealtime()
        binding?.smallCardView?.mDishStateUiConfig = uiSettingConfig
        //更新详情
        var currentLaneView: LaneDishView? = null
        // The owning lane is taken from the item's loaclObject; when it is not a LaneDishView, the
        // card gets no adapter and no other lane is cleared.
        if (productModel.loaclObject != null && productModel.loaclObject is LaneDishView) {
            currentLaneView = productModel.loaclObject as LaneDishView
        }
        binding?.smallCardView?.setDishInfo(productModel, index, mSenceType, currentLaneView?.mAdapter)
        val dtSetDishInfo = SystemClock.elapsedRealtime() - t0

        //清除其他车道的选中
        var dtClearOthers = 0L
        if (currentLaneView != null) {
            val t2 = SystemClock.elapsedRealtime()
            // Clears the selection in every other lane, so only one lane shows a selection at a
            // time.
            laneViewList.forEach { laneDishView ->
                if (laneDishView.tag != currentLaneView.tag) {
                    laneDishView.mAdapter?.clearSelect()
                }
            }
            dtClearOthers = SystemClock.elapsedRealtime() - t2
        }
        KLog.i("PerfTrace", "MoreLaneView.smallCardClick idx=$index setDishInfo=${dtSetDishInfo}ms clearOthers=${dtClearOthers}ms total=${SystemClock.elapsedRealtime() - t0}ms")
    }

    override fun clickDishDetail(index: Int, productModel: KDSOrderProductModel, dishStateUiConfig: DishStateUiConfig?) {
        this.mListener.clickDishDetail(index, productModel, dishStateUiConfig)
    }

    override fun orderCancelOrOperate(params: HuaDishParams) {
        this.mListener.orderCancelOrOperate(params)
    }
    override fun consolidatedOperate(consolidatedProductModel: KDSOrderProductModel, callBack: (success: Boolean, msg: String) -> Unit) {
        // Relays the outcome of the owning listener's operation to the caller's callback
        // unchanged.
        this.mListener.consolidatedOperate(consolidatedProductModel) { isSuccess, message ->
            callBack.invoke(isSuccess, message)
        }
    }
}
