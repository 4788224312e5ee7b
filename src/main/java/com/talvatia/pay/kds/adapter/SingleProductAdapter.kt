/*
 * Adapts a list of KDSOrderProductModel dishes for an AbsListView and draws each row as one of
 * several card layouts, chosen by mCardType. getView reuses a recycled row only when its tag
 * already holds the right holder class, and then calls update on that holder. The inner holders
 * read adapter-wide state: the scene code, the restore flag derived from it, the selection key and
 * index, and uiSettingConfig. Card type, scene type and config therefore need to be set before
 * updateList or a refresh, or rows bind with stale values. Row clicks go to OperateDishListener,
 * and order operations are built as HuaDishParams and sent through orderCancelOrOperate.
 */
package com.talvatia.pay.kds.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.baselibrary.util.AppViewUtils
import com.talvatia.pay.kds.KDSDataContstants.BatchHandleDishType
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.ItemDishSmallCardShowBinding
import com.talvatia.pay.kds.databinding.ItemFixCardBinding
import com.talvatia.pay.kds.databinding.ItemLaneBigProductShowBinding
import com.talvatia.pay.kds.databinding.ItemSmallCardDishBinding
import com.talvatia.pay.kds.databinding.ItemStandardBigCardBinding
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.DishStateUiConfig
import com.talvatia.pay.kds.setting.DishUiConfig
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.DataUtil
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.KdsLanguageHelper
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.params.KdsDishInfoParams
import com.talvatia.pay.translate.I18nUtils
import java.util.LinkedList

/**
 * mContext supplies every color lookup, ImageSpan and KdsDishInfoParams in the holders. listener
 * receives all dish, count, detail, selection and order actions; the adapter never performs them
 * itself.
 */
class SingleProductAdapter(var mContext: Context, var listener: OperateDishListener) : BaseAdapter() {
    /**
     * Backing list for getCount and getView. updateList stores the caller's list object itself, so
     * the removals done after a successful consolidated operation also change the caller's list.
     */
    var newList: MutableList<KDSOrderProductModel> = ArrayList()
    /**
     * Passed to isSearchDish during binding, so matching dishes get a highlight color; set it
     * before a refresh.
     */
    var isQuery = false
    /**
     * Scene code. updateTopView uses it to pick the background rule, and handleDishCountShow
     * receives it. Change it only through setSceneType, so isCanRestroe stays in step.
     */
    private var mSceneType: String = "00"
    /**
     * Picks the holder class in getView: 3, 4, 5 and 6 have their own holders, and 2 and every
     * other value, including the default 0, use StandardStyleBigCardViewHolder.
     */
    var mCardType: Long = 0
    /**
     * Index of the selected small-card row, or -1 for none. Small-card holders set it while
     * binding when a row's uuid equals selectGoodsKey, so it follows the row last bound with that
     * key.
     */
    var selectProductIndex: Int = -1
    /**
     * True when the current scene is in canRestoreInTheSecneList. Row clicks then send
     * isCancel=true, restorable cards strike their text through, and the fast-click rule replaces
     * the double-click rule.
     */
    var isCanRestroe = false
    /**
     * Uuid of the selected small-card dish, and an empty string when nothing is selected. Holders
     * compare each row's uuid against it during binding to show selectView.
     */
    var selectGoodsKey: String = ""
    /**
     * Optional display settings. When null, batch-mode branches match nothing, lane-style font
     * sizes are skipped and the standard card's line rules are not applied.
     */
    var uiSettingConfig: DishStateUiConfig? = null

    companion object {
        private const val TAG = "SingleProductAdapter"
    }

    /**
     * Does nothing when neither a key nor an index is set. Otherwise it resets both and refreshes
     * only the old row when its index is known. A key with index -1, for a row never bound, needs
     * a full refresh.
     */
    fun clearSelect() {
        if (selectGoodsKey.isEmpty() && selectProductIndex < 0) return
        val oldIndex = selectProductIndex
        selectGoodsKey = ""
        selectProductIndex = -1
        if (oldIndex >= 0) {
            notifySelectChanged(oldIndex, -1)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Lets the owner refresh just the two affected rows through selectChangedListener. Without a
     * listener the whole list is rebound. A newIndex of -1 means the selection was cleared.
     */
    fun notifySelectChanged(oldIndex: Int, newIndex: Int) {
        val callback = selectChangedListener
        if (callback != null) {
            callback.invoke(oldIndex, newIndex)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Receives (oldIndex, newIndex). Either value can be -1, for example (-1, 4) for a first
     * selection or (4, -1) after clearSelect.
     */
    var selectChangedListener: ((Int, Int) -> Unit)? = null

    fun setCardType(type: Long) {
        mCardType = type
    }

    /**
     * isCanRestroe is recalculated only here, so assigning mSceneType any other way would leave
     * the restore behavior tied to the previous scene.
     */
    fun setSceneType(sceneType: String) {
        mSceneType = sceneType
        isCanRestroe = DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(mSceneType)
    }

    /**
     * Stores the reference and rebinds everything. Later in-place edits to the same list show up
     * only after another notifyDataSetChanged.
     */
    fun updateList(list: MutableList<KDSOrderProductModel>) {
        newList = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return newList.size
    }

    override fun getItem(position: Int): Any {
        return newList[position]
    }

    /**
     * Ids are plain positions, so they are not stable when rows are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each branch reuses convertView only if its tag is the exact holder class for the current
     * card type, because a recycled row may come from an earlier card type. The holder is stored
     * in the tag, and refreshVisibleTimeViews reads it back from there.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(parent?.context)
        val productModel = newList[position]
        var view: View? = convertView
        val viewHolder: BaseViewHolder?
        if (mCardType == 3L) {// 菜品小卡
            if (null != view && view.tag is SmallDishCardViewHolder) {
                viewHolder = view.tag as SmallDishCardViewHolder
            } else {
                val binding = ItemDishSmallCardShowBinding.inflate(inflater, parent, false)
                viewHolder = SmallDishCardViewHolder(binding)
                view = binding.root
                view.tag = viewHolder
            }
        } else if(mCardType == 4L){ // 流水大卡
            if (null != view && view.tag is LaneStyleBigCardViewHolder) {
                viewHolder = view.tag as LaneStyleBigCardViewHolder
            } else {
                val binding = ItemLaneBigProductShowBinding.inflate(inflater, parent, false)
                viewHolder = LaneStyleBigCardViewHolder(binding)
                view = binding.root
                view.tag = viewHolder
            }
        } else if(mCardType == 5L){ // 流水小卡
            if (null != view && view.tag is LaneStyleSmallDishCardViewHolder) {
                viewHolder = view.tag as LaneStyleSmallDishCardViewHolder
            } else {
                // Types 3 and 5 inflate the same binding class. The tag's holder class is what
                // keeps a type-3 row from being reused for type 5, and the reverse.
                val binding = ItemDishSmallCardShowBinding.inflate(inflater, parent, false)
                viewHolder = LaneStyleSmallDishCardViewHolder(binding)
                view = binding.root
                view.tag = viewHolder
            }
        }else if(mCardType == 6L){ // 标准小卡
            if (null != view && view.tag is StandardStyleRightDishCardViewHolder) {
                viewHolder = view.tag as StandardStyleRightDishCardViewHolder
            } else {
                val binding = ItemSmallCardDishBinding.inflate(inflater, parent, false)
                viewHolder = StandardStyleRightDishCardViewHolder(binding)
                view = binding.root
                view.tag = viewHolder
            }

        }else if(mCardType == 2L){  // 标准大卡
            if (null != view && view.tag is StandardStyleBigCardViewHolder) {
                viewHolder = view.tag as StandardStyleBigCardViewHolder
            } else {
                val binding = ItemStandardBigCardBinding.inflate(inflater, parent, false)
                viewHolder = StandardStyleBigCardViewHolder(binding)
                view = binding.root
                view.tag = viewHolder
            }

        }else {
            if (null != view && view.tag is StandardStyleBigCardViewHolder) {
                viewHolder = view.tag as StandardStyleBigCardViewHolder
            } else {
                val binding = ItemStandardBigCardBinding.inflate(inflater, parent, false)
                viewHolder = StandardStyleBigCardViewHolder(binding)
                view = binding.root
                view.tag = viewHolder
            }
        }
        // Times only the bind step and logs it when it takes 5 ms or more; inflation is not
        // included.
        val updateStart = SystemClock.elapsedRealtime()
        viewHolder?.update(position, newList[position])
        val updateCost = SystemClock.elapsedRealtime() - updateStart
        if (updateCost >= 5L) KLog.i("PerfTrace", "getView pos=$position cost=${updateCost}ms cardType=$mCardType")
        return view!!
    }

    fun enableCountBatchHandle(): Boolean {
        return ProductAdapterDelegate.isBatchHandleModeEnable(uiSettingConfig)
    }

    /** 只刷新可见条目的时间 */
    fun refreshVisibleTimeViews(listView: AbsListView) {
        // Walks only the attached children, so rows that have scrolled off are refreshed when
        // getView binds them again. Children whose tag is not a BaseViewHolder are skipped.
        val childCount = listView.childCount
        for (i in 0 until childCount) {
            val holder = listView.getChildAt(i)?.tag as? BaseViewHolder
            holder?.refreshTimeView()
        }
    }

    /** 只刷新可见条目的时间 */
    fun refreshVisibleTimeViews(recyclerView: RecyclerView) {
        // RecyclerView variant: it looks up each child's view holder, so it acts only when that
        // RecyclerView's holders extend BaseViewHolder. Other holders, and null children, are
        // skipped.
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val childView = recyclerView.getChildAt(i) ?: continue
            val holder = recyclerView.getChildViewHolder(childView) as? BaseViewHolder
            holder?.refreshTimeView()
        }
    }

    /**
     * Extends RecyclerView.ViewHolder so the same holders can serve both the ListView and the
     * RecyclerView refresh path. Being inner gives every holder direct access to the adapter's
     * scene, selection and config state.
     */
    open inner class BaseViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Stays null until the first update. The time-refresh overrides check this and return
         * before anything is bound.
         */
        protected var mProductModel: KDSOrderProductModel? = null
        protected var mIndex: Int = 0
        /**
         * Subclasses call this first: it records the model and position and applies the current
         * language to the model before they read names or tags. Language application taking 2 ms
         * or more is logged with the goods id.
         */
        open fun update(position: Int, paramsProductModel: KDSOrderProductModel) {
            mProductModel = paramsProductModel
            mIndex = position
            val signStart = SystemClock.elapsedRealtime()
            KdsLanguageHelper.applyLanguage(mProductModel)
            val signCost = SystemClock.elapsedRealtime() - signStart
            if (signCost >= 2L) KLog.i("PerfTrace", "applyLanguage pos=$position cost=${signCost}ms goodsId=${mProductModel?.getGoodsId()}")
        }

        /**时间刷新 */
        open fun refreshTimeView()
        {

        }
        /**
         * 更新顶部背景色，以及时间和桌台的文字颜色；返回背景是否为深色
         */
        protected fun updateTopView(colorView: View, timeTv: TextView?, countTv: TextView?, tableNameTv: TextView? = null): Boolean {
            // Scene codes "04", "11" and "12" get the fixed product_left_normal background and
            // always report a light top. Every other code, including unknown ones, takes the
            // configured dish background, or white when there is none. The return value tells the
            // caller whether to use light text.
            val isColor = when (mSceneType) {
                "00" -> {
                    I18nUtils.getString(R.string.zheng_dan_kai_shi)
                    false
                }
                "01" -> {
                    I18nUtils.getString(R.string.zheng_dan_pei_cai)
                    false
                }
                "02" -> {
                    I18nUtils.getString(R.string.zheng_dan_zhi_zuo)
                    false
                }
                "03" -> {
                    I18nUtils.getString(R.string.zheng_dan_chuan_cai)
                    false
                }
                "04", "11", "12" -> { // 撤销类场景使用固定底色
                    I18nUtils.getString(R.string.zheng_dan_che_xiao)
                    true
                }
                else -> {
                    false
                }
            }
            // Default time color, set before any branch. The configured-background branch then
            // replaces it with white or color_c11.
            timeTv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_c12));
            return if(isColor) {
                // CardView is colored through setCardBackgroundColor so its own card background
                // drawable is kept. Any other view gets a plain background color.
                if (colorView is CardView) {
                    colorView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.product_left_normal))
                } else {
                    colorView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.product_left_normal))
                }
                false
            } else {
                // The color comes from the base setting config for this model. mProductModel is
                // non-null here because callers run super.update before this method.
                val bgColor: Int? = ConfigSetManager.getBaseSettingInfoConfig().handleDisBgColor(mProductModel!!)
                if(colorView is CardView)
                {
                    if (bgColor != null){
                        colorView.setCardBackgroundColor(bgColor)
                    }else{
                        colorView.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white));
                    }
                }else{
                    if (bgColor != null){
                        colorView.setBackgroundColor(bgColor);
                    }else{
                        colorView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white));
                    }
                }
                // Darkness is judged from the configured color, not from the white fallback. A
                // dark result switches to the white clock icon and white time and table text;
                // otherwise the black icon and dark text are used.
                if(AppViewUtils.isInColorDark(bgColor))
                {
                    timeTv?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.white_clock,0,0,0)
                    timeTv?.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tableNameTv?.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    true
                }else
                {
                    timeTv?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.black_clock,0,0,0)
                    timeTv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_c11));
                    tableNameTv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_c12));
                    false
                }
            }
        }
    }

    /**
     * 标准小卡
     */
    inner class StandardStyleRightDishCardViewHolder(var binding: ItemSmallCardDishBinding) : BaseViewHolder(binding.root) {
        /**
         * Binds the standard small card: the top strip color, a count that can be tapped in batch
         * mode, remark and tag lines with "--" placeholders, the creation time, and the order
         * label. A tap on the card operates on, or restores, this single dish.
         */
        override fun update(position: Int, paramsProductModel: KDSOrderProductModel) {
            super.update(position, paramsProductModel)
            val topDark = updateTopView(binding.statusLl, binding.timeTv, binding.countTv)
            mProductModel?.let { element ->
                val (countCanBatch, _) = ProductAdapterDelegate.handleDishCountShow(
                    model = element,
                    productCountTv = binding.countTv,
                    sensceType = mSceneType,
                    isBackBg = topDark,
                )
                if (countCanBatch) {
                    // Debounced tap on the count; hands the count view and the bound model to
                    // clickDishNum so the listener can handle the quantity.
                    binding.countTv.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        listener.clickDishNum(binding.countTv, mProductModel)
                    }
                } else {
                    // A reused row may still hold the listener from a previous batch-enabled dish,
                    // so it is removed and the view is made non-clickable.
                    binding.countTv.setOnClickListener(null)
                    binding.countTv.setClickable(false)
                }

                // This parameter set is used for the remark text: only remarkList is filled. The
                // second set below fills tagContentList for the tag line.
                val params = KdsDishInfoParams(mContext, false, false,true)
                params.remarkList = DataConstants.DishRemarkType.list
                val remarkTags = with(DataUtil) { element.getShowDishInfo(params) }
                if (remarkTags == null) {
                    binding.dishInfoTv.text = "--"
                } else {
                    binding.dishInfoTv.text = remarkTags
                }
                binding.timeTv.text = element.showDishCrtTime(isCanRestroe)

                val params1 = KdsDishInfoParams(mContext, false,true,false)
                params1.tagContentList = DataConstants.TagType.list
                val showTagStr = with(DataUtil) { element.getShowDishInfo(params1) }
                if (showTagStr == null) {
                    binding.dishTagTv.text = "--"
                } else {
                    binding.dishTagTv.text = showTagStr
                }
                binding.root.setOnClickListener {
                    if (!isCanRestroe) {
                        ///可以撤销的可快速点击，不可以撤销的则不能快速点击
                        if (!ConfigSetManager.getBaseSettingInfoConfig().isSingleClickCompleteSwitchModel() && !ClickUtils.isDoubleClick(binding.root)) {
                            return@setOnClickListener
                        }
                    } else {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    }
                    // One HuaDishParams holding only this dish. isCancel follows isCanRestroe, so
                    // the same tap performs the dish operation in a normal scene and restores it
                    // in a restorable one.
                    var paramsOrderOperate1 = HuaDishParams()
                    paramsOrderOperate1.orderNo = paramsProductModel.orderNo.toString()
                    paramsOrderOperate1.thirdOrderNo = paramsProductModel.thirdOrderNo.toString()
                    paramsOrderOperate1.tableTalvatiaId = paramsProductModel.tableTalvatiaId
                    paramsOrderOperate1.productModels = mutableSetOf<KDSOrderProductModel>(element)
                    paramsOrderOperate1.isCancel = isCanRestroe
                    paramsOrderOperate1.isOrderOperate = false
                    orderCancelOrOperate(paramsOrderOperate1)
                }

                binding.orderNmTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_c12))
                binding.timeTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_c12))

                // Only the remark line follows the top darkness; order number, time and count stay
                // color_c12 whatever the background.
                if (topDark)
                {
                    binding.dishInfoTv.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                }else
                {
                    binding.dishInfoTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_c12))
                }

                binding.countTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_c12))
                // Orders marked isCellOrder show the channel type, a space and the order number,
                // for example "<channel> A12". The yi_chu_can_2 suffix is added only for taken-out
                // dishes in a restorable scene.
                if (element.isCellOrder)
                {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(element.getChannelTypeStr())
                    stringBuilder.append(" ")
                    stringBuilder.append(element.tmOrderNm)
                    if(element.isTakeoutIsOut && isCanRestroe)
                    {
                        stringBuilder.append(I18nUtils.getString(R.string.yi_chu_can_2))
                    }
                    binding.orderNmTv.text = stringBuilder.toString()
                }else{
                    binding.orderNmTv.text = element.tmOrderNm
                }
            }
        }

        /**
         * Writes the text only when it changed, so a periodic refresh of unchanged rows does not
         * trigger relayout.
         */
        override fun refreshTimeView() {
            val element = mProductModel ?: return
            val timeText = element.refreshShowTime(isCanRestroe)
            if (binding.timeTv.text.toString() != timeText) {
                binding.timeTv.text = timeText
            }
        }
    }

    /**
     * Treats the configured size as sp and scales it by 1.4; for example 10 becomes 14 sp and 15
     * becomes 21 sp.
     */
    fun TextView.setMyTextSize(size: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, (size * 1.4).toFloat())
    }

    /**流水大卡*/
    inner class LaneStyleBigCardViewHolder(var binding: ItemLaneBigProductShowBinding) : BaseViewHolder(binding.root) {
        override fun update(position: Int, paramsProductModel: KDSOrderProductModel) {
            super.update(position, paramsProductModel)
            val element = mProductModel ?: return
            // The CardView is the colored surface here; no count view is passed, and the table
            // name is recolored again just below.
            val topDark = updateTopView(binding.cardView, binding.timeTv, null,binding.tableNameTv)
            if(topDark)
            {
                binding.dishNameTv.setTextColor(Color.WHITE)
            }else
            {
                binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_c12));
            }
            binding.tableNameTv.setTextColor(if (topDark) Color.WHITE else ContextCompat.getColor(mContext,R.color.color_c12));
            binding.detailTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_c12));
            if (element.isCellOrder)
            {
                val stringBuilder = StringBuilder()
                stringBuilder.append(element.getChannelTypeStr())
                stringBuilder.append(" ")
                stringBuilder.append(element.tmOrderNm)
                if(element.isTakeoutIsOut && isCanRestroe)
                {
                    stringBuilder.append(I18nUtils.getString(R.string.yi_chu_can_2))
                }
                binding.tableNameTv.text = stringBuilder.toString()
            }else{
                binding.tableNameTv.text = paramsProductModel.tmOrderNm
            }

            // Passes enableBatch from the config's batch mode. The first result decides whether
            // the count opens the input dialog.
            val (countCanBatch, _) = ProductAdapterDelegate.handleDishCountShow(
                model = element,
                productCountTv = binding.countTv,
                sensceType = mSceneType,
                isBackBg = topDark,
                enableBatch = enableCountBatchHandle(),
            )
            if (countCanBatch) {
                binding.countTv.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // The model's localConsolidatedDishOperateShowInputNumDilog flag is set before
                    // clickDishNum runs, so the listener reads it on the same call.
                    paramsProductModel.localConsolidatedDishOperateShowInputNumDilog = true
                    listener.clickDishNum(binding.countTv, paramsProductModel)
                }
                binding.countTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_c12));
            } else {
                binding.countTv.setClickable(false)
                if(topDark)
                {
                    binding.countTv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                }else{
                    binding.countTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_c12));
                }
            }
            binding.dishNameTv.text = element.getDisplayGoodsName()
            binding.timeTv.text = element.showDishCrtTime(isCanRestroe)

            // Checks run in a fixed order: a single-dish batch tap goes straight to clickDishNum,
            // then consolidated dishes follow their batch mode, then the double-click or
            // fast-click gate applies. After the gate, a consolidated dish with a non-empty
            // sameDishSet goes to consolidatedOperate, and any other dish is operated alone.
            binding.root.setOnClickListener {
                if (ProductAdapterDelegate.isSingleDishBatchClickEnable(paramsProductModel, countCanBatch, isCanRestroe, uiSettingConfig)) {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    listener.clickDishNum(binding.countTv, paramsProductModel)
                    return@setOnClickListener
                }
                if (paramsProductModel.isConsolidatedDish) {
                    // With a null config or a mode not listed here, no branch runs and the tap
                    // falls through to the generic gate and handling below.
                    when (uiSettingConfig?.dishUiConfig?.batchHandleDishMode) {
                        BatchHandleDishType.NO_BATCH_HANDLE -> {
                            if (!ConfigSetManager.getBaseSettingInfoConfig().isSingleClickCompleteSwitchModel() && !ClickUtils.isDoubleClick(binding.root)) {
                                return@setOnClickListener
                            }
                            // Completes every merged dish at once. It needs a double tap unless
                            // single-click completion is switched on.
                            handleAllConsolidatedDish(paramsProductModel.sameDishSet)
                            return@setOnClickListener
                        }
                        BatchHandleDishType.DETAIL_BATCH_HANDLE -> {
                            // Mode 2 opens the detail dialog.
                            listener.clickDishDetail(position, paramsProductModel,uiSettingConfig)
                            return@setOnClickListener
                        }
                        BatchHandleDishType.SELDOM_BATCH_HANDLE, BatchHandleDishType.OFTEN_BATCH_HANDLE -> {
                            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                            paramsProductModel.localConsolidatedDishOperateShowInputNumDilog = true
                            listener.clickDishNum(binding.countTv, paramsProductModel)
                            return@setOnClickListener
                        }
                        BatchHandleDishType.ONLY_ONE_DISH_HANDLE -> {
                            if (!ConfigSetManager.getBaseSettingInfoConfig().isSingleClickCompleteSwitchModel() && !ClickUtils.isDoubleClick(binding.root)) {
                                return@setOnClickListener
                            }
                            // Handles only the first merged dish, with a count of 1, under the
                            // same double-tap rule.
                            handleOneConsolidatedDish(paramsProductModel, position)
                            return@setOnClickListener
                        }
                    }
                }
                if (!isCanRestroe) {
                    if (!ConfigSetManager.getBaseSettingInfoConfig().isSingleClickCompleteSwitchModel() && !ClickUtils.isDoubleClick(binding.root)) {
                        return@setOnClickListener
                    }
                } else {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                }
                // Reached by a consolidated dish only when its batch mode matched no branch above,
                // or the config is null.
                if (paramsProductModel.isConsolidatedDish && paramsProductModel.sameDishSet.isNotEmpty()) {
                    listener.consolidatedOperate(paramsProductModel) { success, msg ->
                        if (success && newList.remove(paramsProductModel)) {
                            notifyDataSetChanged()
                        }
                    }
                    return@setOnClickListener
                }
                // element is the same object as paramsProductModel, because super.update stored it
                // in mProductModel.
                var paramsOrderOperate1 = HuaDishParams()
                paramsOrderOperate1.orderNo = element.orderNo.toString()
                paramsOrderOperate1.thirdOrderNo = element.thirdOrderNo.toString()
                paramsOrderOperate1.tableTalvatiaId = element.tableTalvatiaId.toString()
                paramsOrderOperate1.productModels = mutableSetOf<KDSOrderProductModel>(element)
                paramsOrderOperate1.isCancel = isCanRestroe
                paramsOrderOperate1.isOrderOperate = false
                orderCancelOrOperate(paramsOrderOperate1)
            }

            // 详情
            binding.detailTv.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (paramsProductModel.isConsolidatedDish) {
                    listener.clickDishDetail(position, paramsProductModel,uiSettingConfig)
                }else{
                    listener.clickDishDetail(position, element,uiSettingConfig)
                }
            }

            // Extra tap targets exist only for merged dishes in SELDOM_BATCH_HANDLE mode: the name
            // completes all merged dishes, the info text forwards to the name, and the bottom bar
            // opens the count input. In every other case the three views are made non-clickable.
            if(paramsProductModel.isConsolidatedDish)
            {
                if (uiSettingConfig?.dishUiConfig?.batchHandleDishMode == BatchHandleDishType.SELDOM_BATCH_HANDLE) {
                    binding.dishNameTv.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        handleAllConsolidatedDish(paramsProductModel.sameDishSet)
                    }
                    //兼容点击其他菜品相关的文字，触发下单操作
                    binding.dishInfoTv.setOnClickListener {
                        binding.dishNameTv.performClick()
                    }
                    binding.bottomLl.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        paramsProductModel.localConsolidatedDishOperateShowInputNumDilog = true
                        listener.clickDishNum(binding.countTv, paramsProductModel)
                    }
                } else {
                    binding.dishNameTv.isClickable = false
                    binding.dishInfoTv.isClickable = false
                    binding.bottomLl.isClickable = false
                }
            }else{
                binding.dishNameTv.isClickable = false
                binding.dishInfoTv.isClickable = false
                binding.bottomLl.isClickable = false
            }

            // Runs after the count handling, so name and time colors follow the top darkness
            // whatever the count branch set.
            if(topDark)
            {
                binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                binding.timeTv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            }else{
                binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_c12));
                binding.timeTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_c12));
            }

            // Paint flags are assigned as a whole set. The else branch sets ANTI_ALIAS_FLAG, which
            // removes a strike-through left on a reused row by an earlier restorable bind.
            if (isCanRestroe) {
                binding.dishNameTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_60))

                binding.dishInfoTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.dishInfoTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_60))

                binding.countTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.countTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_60))

                binding.dishNameTv.setLines(1)
                binding.dishInfoTv.setLines(1)
            } else {
                binding.dishNameTv.paint.flags = Paint.ANTI_ALIAS_FLAG

                binding.dishInfoTv.paint.flags = Paint.ANTI_ALIAS_FLAG
            }
            // These run after both branches, so the lane card always ends with unbounded line
            // counts and at least one line for name and info.
            binding.dishNameTv.setLines(Int.MAX_VALUE)
            binding.dishInfoTv.setLines(Int.MAX_VALUE)
            binding.dishNameTv.setMinLines(1)
            binding.dishInfoTv.setMinLines(1)


            // Lane font sizes, tags, package name and remark settings are applied only when the
            // config has a lane section.
            val laneStyleUiConfig = uiSettingConfig?.laneStyleUiConfig
            if(laneStyleUiConfig!= null) {
                binding.tableNameTv.setMyTextSize(laneStyleUiConfig.laneStyleTitleFontSize)
                val  params = KdsDishInfoParams(mContext, false,true,false)
                params.tagContentList = laneStyleUiConfig.laneStyleShowTags
                params.remarkList = DataConstants.DishRemarkType.laneRemarkList
                binding.tagTv.text = with(DataUtil) { element.getShowDishInfo(params) }

                // The package name row appears only when the setting allows it and the dish
                // belongs to a package; otherwise it takes no space.
                if (laneStyleUiConfig.laneStyleShowPkgNameEnble && element.isPckProduct)
                {
                    binding.pkgNameTv.visibility = View.VISIBLE
                    binding.pkgNameTv.text  = element.getPackageName();
                    binding.pkgNameTv.setMyTextSize(laneStyleUiConfig.laneStylePkgNameFontSize)
                }else{
                    binding.pkgNameTv.visibility = View.GONE
                }

                binding.dishNameTv.setMyTextSize(laneStyleUiConfig.laneStyleDishNameFontSize)
                val  params1 = KdsDishInfoParams(mContext, false,false,true)
                params1.tagContentList = ArrayList()
                params1.remarkList = laneStyleUiConfig.laneStyleRemarkContents
                params1.isLaneStyle = true
                params1.isShowSplitType = true
                val showDishStr = with(DataUtil) { element.getShowDishInfo(params1) }
                // A null or empty remark is replaced by a one-character image placeholder and
                // hidden. That placeholder is 1 character long, so the check below keeps detailTv
                // invisible unless the dish is merged.
                if (showDishStr == null ||  showDishStr.isEmpty()) {
                    val span = SpannableStringBuilder()
                    span.append(" ")
                    val params: ImageSpan = ImageSpan(mContext, R.mipmap.icon_kds_qi_tag)
                    span.setSpan(params, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    binding.dishInfoTv.text = span
                    binding.dishInfoTv.visibility = View.GONE
                } else {
                    binding.dishInfoTv.visibility = View.VISIBLE
                    binding.dishInfoTv.text = showDishStr
                }
                binding.dishInfoTv.setMyTextSize(laneStyleUiConfig.laneStyleRemarkFontSize)
                // A dark top forces white. BLACK and RED are used as literal color ints; any other
                // configured value is treated as a color resource id and resolved through
                // ContextCompat.
                if (topDark)
                {
                    binding.dishInfoTv.setTextColor(Color.WHITE)
                }else if(laneStyleUiConfig.laneStyleRemarkFontColor == Color.BLACK || laneStyleUiConfig.laneStyleRemarkFontColor == Color.RED)
                {
                    binding.dishInfoTv.setTextColor(laneStyleUiConfig.laneStyleRemarkFontColor)
                }else {
                    binding.dishInfoTv.setTextColor(ContextCompat.getColor(mContext, laneStyleUiConfig.laneStyleRemarkFontColor))
                }
                binding.timeTv.setMyTextSize(laneStyleUiConfig.laneStyleBottomFontSize)
                binding.countTv.setMyTextSize(laneStyleUiConfig.laneStyleBottomFontSize)
            }
            // The detail button appears once the info text is longer than 10 characters; for
            // example 11 shows it and 10 hides it. INVISIBLE keeps its space in the layout.
            if (binding.dishInfoTv.text.length > 10) {
                binding.detailTv.visibility = View.VISIBLE
            }else{
                binding.detailTv.visibility = View.INVISIBLE
            }

            if(paramsProductModel.isConsolidatedDish)
            {
                //如果是合并菜品  这里就一直显示
                binding.detailTv.visibility = View.VISIBLE;
            }

            // These color overrides come last in update, so they win over the earlier ones. The
            // wait-to-make gray is applied after the search highlight and therefore replaces it.
            if (element.isSearchDish(isQuery)) {
                binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.query_color))
            }

            if (element.isDishWaitMake)
            {
                binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_60))
                binding.dishInfoTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_60))
                binding.countTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_60))
                binding.timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_60))
            }

            // A fixed-position dish hides the normal content but keeps its size, shows only the
            // name, and disables the root so its click listener does not fire.
            if(element.isFixPosition)
            {
                binding.normalFl.visibility = View.INVISIBLE
                binding.fixNameTv.text = element.getDisplayGoodsName()
                binding.fixNameTv.visibility = View.VISIBLE
                binding.root.isEnabled = false
            }else{
                binding.normalFl.visibility = View.VISIBLE
                binding.fixNameTv.visibility = View.GONE
                binding.root.isEnabled = true
            }
        }

        /**
         * Skips fixed-position rows, whose time area is hidden, and writes the time only when the
         * text changed.
         */
        override fun refreshTimeView() {
            val element = mProductModel ?: return
            if (element.isFixPosition) return
            val timeText = element.refreshShowTime(isCanRestroe)
            if (binding.timeTv.text.toString() != timeText) {
                binding.timeTv.text = timeText
            }
        }
    }

    /**标准大卡*/
    inner class StandardStyleBigCardViewHolder(var binding: ItemStandardBigCardBinding) : BaseViewHolder(binding.root) {
        /**
         * Standard big card, also used for unrecognized card types. It shares the lane card's
         * click flow, but a DETAIL_BATCH_HANDLE tap is routed through topDeskRl, and the line
         * limits come from dishUiConfig.
         */
        override fun update(position: Int, paramsProductModel: KDSOrderProductModel) {
            super.update(position, paramsProductModel)
            val element = mProductModel ?: return
            if (element.isCellOrder)
            {
                val stringBuilder = StringBuilder()
                stringBuilder.append(element.getChannelTypeStr())
                stringBuilder.append(" ")
                stringBuilder.append(element.tmOrderNm)
                if(element.isTakeoutIsOut && isCanRestroe)
                {
                    stringBuilder.append(I18nUtils.getString(R.string.yi_chu_can_2))
                }
                binding.tableNameTv.text = stringBuilder.toString()
            }else{
                binding.tableNameTv.text = paramsProductModel.tmOrderNm
            }
            // Uses the spannable cached on the model when there is one. Otherwise it builds tags
            // and remarks together from the default tag and remark lists.
            var spannableContent: SpannableStringBuilder? = element.spannableStringBuilder
            if (spannableContent == null) {
                var param: KdsDishInfoParams = KdsDishInfoParams(mContext, false,true,true)
                param.tagContentList = DataConstants.TagType.list
                param.remarkList = DataConstants.DishRemarkType.list
                spannableContent = with(DataUtil) { element.getShowDishInfo(param) }
            }
            // The placeholder is four spaces with an image on the first one, and INVISIBLE keeps
            // the row height. Its length of 4 is below the detail thresholds checked later.
            if (spannableContent == null) { // 没有赠品和标签的时候;占位
                val span = SpannableStringBuilder()
                span.append("    ")
                val params: ImageSpan = ImageSpan(mContext, R.mipmap.zeng)
                span.setSpan(params, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.dishInfoTv.text = span
                binding.dishInfoTv.visibility = View.INVISIBLE
            } else {
                binding.dishInfoTv.text = spannableContent
                binding.dishInfoTv.visibility = View.VISIBLE
            }

            if(element.isConsolidatedDish)
            {
                binding.dishInfoTv.setTextColor(ContextCompat.getColor(mContext,R.color.red))
            }else{
                binding.dishInfoTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_c11))
            }
            // The whole item view is the colored surface. Passing null for the table name leaves
            // its color unchanged.
            val topDark = updateTopView(itemView, binding.timeTv, binding.countTv, null)
            
            
            val (countCanBatch, _) = ProductAdapterDelegate.handleDishCountShow(
                model = element,
                productCountTv = binding.countTv,
                sensceType = mSceneType,
                isBackBg = topDark,
                enableBatch = enableCountBatchHandle(),
            )
            if (countCanBatch) {
                binding.countTv.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    paramsProductModel.localConsolidatedDishOperateShowInputNumDilog = true
                    listener.clickDishNum(binding.countTv, paramsProductModel)
                }
            } else {
                binding.countTv.setClickable(false)
            }

            //标准大卡不支持字体变化
            binding.dishNameTv.text = element.getDisplayGoodsName()
            binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_c12));
            binding.timeTv.text = element.showDishCrtTime(isCanRestroe)

            // Same decision order as the lane card, except that in DETAIL_BATCH_HANDLE mode it
            // triggers topDeskRl. That opens the detail only while detailTv is visible, and merged
            // dishes always keep it visible.
            binding.root.setOnClickListener {
                if (ProductAdapterDelegate.isSingleDishBatchClickEnable(paramsProductModel, countCanBatch, isCanRestroe, uiSettingConfig)) {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    listener.clickDishNum(binding.countTv, paramsProductModel)
                    return@setOnClickListener
                }
                if (paramsProductModel.isConsolidatedDish) {
                    when (uiSettingConfig?.dishUiConfig?.batchHandleDishMode) {
                        BatchHandleDishType.NO_BATCH_HANDLE -> {
                            if (!ConfigSetManager.getBaseSettingInfoConfig().isSingleClickCompleteSwitchModel() && !ClickUtils.isDoubleClick(binding.root)) {
                                return@setOnClickListener
                            }
                            handleAllConsolidatedDish(paramsProductModel.sameDishSet)
                            return@setOnClickListener
                        }
                        BatchHandleDishType.DETAIL_BATCH_HANDLE -> {
                            if (paramsProductModel.isConsolidatedDish) {
                                binding.topDeskRl.performClick()
                                return@setOnClickListener
                            }
                        }
                        BatchHandleDishType.SELDOM_BATCH_HANDLE, BatchHandleDishType.OFTEN_BATCH_HANDLE -> {
                            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                            paramsProductModel.localConsolidatedDishOperateShowInputNumDilog = true
                            listener.clickDishNum(binding.countTv, paramsProductModel)
                            return@setOnClickListener
                        }
                        BatchHandleDishType.ONLY_ONE_DISH_HANDLE -> {
                            if (!ConfigSetManager.getBaseSettingInfoConfig().isSingleClickCompleteSwitchModel() && !ClickUtils.isDoubleClick(binding.root)) {
                                return@setOnClickListener
                            }
                            handleOneConsolidatedDish(paramsProductModel, position)
                            return@setOnClickListener
                        }
                    }
                }
                if (!isCanRestroe) {
                    if (!ConfigSetManager.getBaseSettingInfoConfig().isSingleClickCompleteSwitchModel() && !ClickUtils.isDoubleClick(binding.root)) {
                        return@setOnClickListener
                    }
                } else {
                    // Restorable scenes only debounce, so a single tap restores the dish.
                    if (isCanRestroe && ClickUtils.isFastDoubleClick()) return@setOnClickListener
                }
                if (paramsProductModel.isConsolidatedDish && paramsProductModel.sameDishSet.isNotEmpty()) {
                    listener.consolidatedOperate(paramsProductModel) { success, _ ->
                        if (success && newList.remove(paramsProductModel)) {
                            notifyDataSetChanged()
                        }
                    }
                    return@setOnClickListener
                }
                var paramsOrderOperate1 = HuaDishParams()
                paramsOrderOperate1.orderNo = element.orderNo.toString()
                paramsOrderOperate1.thirdOrderNo = element.thirdOrderNo.toString()
                paramsOrderOperate1.tableTalvatiaId = element.tableTalvatiaId.toString()
                paramsOrderOperate1.productModels = mutableSetOf<KDSOrderProductModel>(element)
                paramsOrderOperate1.isCancel = isCanRestroe
                paramsOrderOperate1.isOrderOperate = false
                orderCancelOrOperate(paramsOrderOperate1)
            }

            // Detail opens only when detailTv is visible, and that visibility is computed near the
            // end of update from text lengths or the merged flag.
            binding.topDeskRl.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (binding.detailTv.visibility == View.VISIBLE) {
                    if (paramsProductModel.isConsolidatedDish) {
                        listener.clickDishDetail(position, paramsProductModel,uiSettingConfig)
                    } else {
                        listener.clickDishDetail(position, element,uiSettingConfig)
                    }
                }
            }

            // Same SELDOM_BATCH_HANDLE tap targets as the lane card: name completes all, info
            // forwards to the name, the bottom bar opens count input. Other cases make the three
            // views non-clickable.
            if (paramsProductModel.isConsolidatedDish) {
                if (uiSettingConfig?.dishUiConfig?.batchHandleDishMode == BatchHandleDishType.SELDOM_BATCH_HANDLE) {
                    binding.dishNameTv.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        handleAllConsolidatedDish(paramsProductModel.sameDishSet)
                    }
                    binding.dishInfoTv.setOnClickListener {
                        binding.dishNameTv.performClick()
                    }
                    binding.bottomLl.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        paramsProductModel.localConsolidatedDishOperateShowInputNumDilog = true
                        listener.clickDishNum(binding.countTv, paramsProductModel)
                    }
                } else {
                    binding.dishNameTv.isClickable = false
                    binding.dishInfoTv.isClickable = false
                    binding.bottomLl.isClickable = false
                }
            } else {
                binding.dishNameTv.isClickable = false
                binding.dishInfoTv.isClickable = false
                binding.bottomLl.isClickable = false
            }
            // Strike-through for restorable scenes. The else branch resets name, info and count to
            // plain anti-aliased paint, which clears strike-through on reused rows.
            if (isCanRestroe) {
                binding.dishNameTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_60))

                binding.dishInfoTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.dishInfoTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_60))

                binding.countTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.countTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_60))

                binding.dishNameTv.setLines(1)
                binding.dishInfoTv.setLines(1)
            } else {
                binding.dishNameTv.paint.flags = Paint.ANTI_ALIAS_FLAG

                binding.dishInfoTv.paint.flags = Paint.ANTI_ALIAS_FLAG

                binding.countTv.paint.flags = Paint.ANTI_ALIAS_FLAG
            }
            val uiConfig: DishUiConfig? = uiSettingConfig?.dishUiConfig
            if (uiConfig != null) {
                // focuseRemark swaps the emphasis: the remark becomes bold and dark while the name
                // turns normal weight, and otherwise the name is bold. Either way a dark top turns
                // both white.
                if (uiConfig.focuseRemark) {
                    binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext, if (topDark) R.color.white else R.color.color_c11))
                    binding.dishNameTv.setTypeface(null, Typeface.NORMAL)

                    binding.dishInfoTv.setTextColor(ContextCompat.getColor(mContext, if (topDark) R.color.white else R.color.color_c12))
                    //备注类型
                    binding.dishInfoTv.setTypeface(null, Typeface.BOLD)
                } else {
                    binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext, if (topDark) R.color.white else R.color.color_c12))

                    //菜品名称加粗
                    binding.dishNameTv.setTypeface(null, Typeface.BOLD)

                    //备注类型
                    binding.dishInfoTv.setTextColor(ContextCompat.getColor(mContext, if (topDark) R.color.white else R.color.color_c11))
                    binding.dishInfoTv.setTypeface(null, Typeface.NORMAL)
                }

                val isSmallCard = mCardType == 2L
                // With selfAdaption the text grows freely, with a minimum of 1 line when mCardType
                // is 2 and 2 lines otherwise. Without it the line count is fixed at that same 1 or
                // 2.
                if (uiConfig.selfAdaption) {
                    binding.dishNameTv.setLines(Int.MAX_VALUE)
                    binding.dishInfoTv.setLines(Int.MAX_VALUE)
                    binding.dishNameTv.setMinLines(if (isSmallCard) 1 else 2)
                    binding.dishInfoTv.setMinLines(if (isSmallCard) 1 else 2)
                } else {
                    binding.dishNameTv.setLines(if (isSmallCard) 1 else 2)
                    binding.dishInfoTv.setLines(if (isSmallCard) 1 else 2)
                }
            }
            // The detail button shows when the info text is over 14 characters or the name is over
            // 13; for example a 14-character name shows it even with short remarks. Merged dishes
            // always show it.
            if ((binding.dishInfoTv.text.length > 14) || (binding.dishNameTv.text.length > 13)) {
                binding.detailTv.visibility = View.VISIBLE
            } else {
                binding.detailTv.visibility = View.GONE
            }
            if(paramsProductModel.isConsolidatedDish)
            {
                //如果是合并菜品  这里就一直显示
                binding.detailTv.visibility = View.VISIBLE;
            }
            // The search highlight is applied last, so it overrides the name color chosen by
            // focuseRemark.
            if (element.isSearchDish(isQuery)) {
                binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_c12))
            }
            if(element.isFixPosition)
            {
                binding.normalFl.visibility = View.INVISIBLE
                binding.fixNameTv.text = element.getDisplayGoodsName()
                binding.fixNameTv.visibility = View.VISIBLE
                binding.root.isEnabled = false
            }else{
                binding.normalFl.visibility = View.VISIBLE
                binding.fixNameTv.visibility = View.GONE
                binding.root.isEnabled = true
            }
        }

        /**
         * Skips fixed-position rows and writes the time only when the text changed.
         */
        override fun refreshTimeView() {
            val element = mProductModel ?: return
            if (element.isFixPosition) return
            val timeText = element.refreshShowTime(isCanRestroe)
            if (binding.timeTv.text.toString() != timeText) {
                binding.timeTv.text = timeText
            }
        }
    }

    /**菜品小卡*/
    inner class SmallDishCardViewHolder(var binding: ItemDishSmallCardShowBinding) : BaseViewHolder(binding.root) {
        /**
         * Dish small card: an optional table name, the tag line with a placeholder, the count, and
         * a selection marker. A tap selects the dish, or asks for a weight first.
         */
        override fun update(position: Int, paramsProductModel: KDSOrderProductModel) {
            super.update(position, paramsProductModel)
            val element = mProductModel ?: return
            val dshUiSetting: DishUiConfig? = uiSettingConfig?.dishUiConfig
            // The table name is shown only when the dish config exists and enables displayTableNm.
            if (dshUiSetting != null && dshUiSetting.displayTableNm) {
                binding.tableNameTv.text = element.tmOrderNm
                binding.tableNameTv.visibility = View.VISIBLE
            } else {
                binding.tableNameTv.visibility = View.GONE
            }
            binding.dishNameTv.text = element.getDisplayGoodsName()
            // With no text views passed, only the background color and the darkness result are
            // used here.
            val topDark = updateTopView(itemView, null, null)
            val params: KdsDishInfoParams = KdsDishInfoParams(itemView.context, false,true,false)
            params.tagContentList = DataConstants.TagType.list
            var sbTag = with(DataUtil) { element.getShowDishInfo(params) }
            if (sbTag == null) { // 没有赠品和标签的时候;占位
                val span = SpannableStringBuilder()
                span.append("    ")
                val params: ImageSpan = ImageSpan(mContext, R.mipmap.icon_kds_qi_tag)
                span.setSpan(params, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.dishInfoTv.text = span
                binding.dishInfoTv.visibility = View.INVISIBLE
            } else {
                binding.dishInfoTv.visibility = View.VISIBLE
                binding.dishInfoTv.text = sbTag
            }

            // An empty uuid never counts as selected. A matching row records its own index, so
            // selectProductIndex follows whichever bound row holds the key.
            val productUuid = element.getUuid()
            if (!TextUtils.isEmpty(productUuid) && productUuid == selectGoodsKey) {
                selectProductIndex = mIndex
                binding.selectView.visibility = View.VISIBLE;
            } else {
                binding.selectView.visibility = View.GONE;
            }

            // Small cards ignore the batch result, so the count has no separate tap action.
            ProductAdapterDelegate.handleDishCountShow(
                model = element,
                productCountTv = binding.countTv,
                sensceType = mSceneType,
                isBackBg = topDark,
                isSmallCard = true,
            )

            // A weighed item whose quantity is exactly 0.0 clears the selection and asks the
            // listener for a quantity. Any other dish becomes the selection and is reported
            // through smallCardClick. Both paths rebind the whole list so the old and new markers
            // update.
            binding.root.setOnClickListener {
                if (element.isWeighGoods() && element.goodsNumber == 0.0) {
                    selectGoodsKey = ""
                    listener.clickDishNum(binding.root, element)
                    selectProductIndex = -1
                } else {
                    selectGoodsKey = element.getUuid()
                    listener.smallCardClick(mIndex, paramsProductModel)
                    selectProductIndex = mIndex
                }
                notifyDataSetChanged()
            }
            if (topDark) {
                binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                binding.dishInfoTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                binding.countTv.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_c12));
                binding.dishInfoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_c11));
                binding.countTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_c12));
            }

            if(element.isFixPosition)
            {
                binding.normalFl.visibility = View.INVISIBLE
                binding.fixNameTv.text = element.getDisplayGoodsName()
                binding.fixNameTv.visibility = View.VISIBLE
                binding.root.isEnabled = false
            }else{
                binding.normalFl.visibility = View.VISIBLE
                binding.fixNameTv.visibility = View.GONE
                binding.root.isEnabled = true
            }
        }
    }

    /**
     * Binds only the display name into nameTv.
     */
    inner class FixPostionDishCardViewHolder(var binding: ItemFixCardBinding) : BaseViewHolder(binding.root)
    {
        override fun update(position: Int, paramsProductModel: KDSOrderProductModel) {
            super.update(position, paramsProductModel)
            mProductModel?.apply {
                binding.nameTv.text = getDisplayGoodsName()
            }
        }
    }

    /**流水小卡*/
    inner class LaneStyleSmallDishCardViewHolder(var binding: ItemDishSmallCardShowBinding) : BaseViewHolder(binding.root) {
        /**
         * Lane small card: the name is shown with at least two lines, dishInfoTv shows the time,
         * and a selection marker is shown. Taps refresh only the rows whose selection changed.
         */
        override fun update(position: Int, paramsProductModel: KDSOrderProductModel) {
            super.update(position, paramsProductModel)
            val element = mProductModel ?: return
            binding.dishNameTv.text = element.getDisplayGoodsName()
            binding.dishNameTv.setLines(Int.MAX_VALUE)
            binding.dishNameTv.setMinLines(2)
            // dishInfoTv is passed as the time view, so it receives the clock icon and time color
            // that updateTopView picks.
            val topDark = updateTopView(binding.topDeskRl, binding.dishInfoTv, binding.countTv)
            binding.dishInfoTv.text = element.showTime

            val productUuid = element.getUuid()
            // The marker uses INVISIBLE rather than GONE, so selecting a card does not change its
            // size.
            if (productUuid.equals(selectGoodsKey)) {
                selectProductIndex = mIndex
                binding.selectView.visibility = View.VISIBLE;
            } else {
                binding.selectView.visibility = View.INVISIBLE;
            }

            ProductAdapterDelegate.handleDishCountShow(
                model = element,
                productCountTv = binding.countTv,
                sensceType = mSceneType,
                isBackBg = topDark,
                isSmallCard = true,
            )

            // The old index is captured before the state is overwritten, so notifySelectChanged
            // can refresh both the previous and the new row.
            binding.root.setOnClickListener {
                val startMs = SystemClock.elapsedRealtime()
                if (element.isWeighGoods() && element.goodsNumber == 0.0) {
                    val oldIndex = selectProductIndex
                    selectGoodsKey = ""
                    listener.clickDishNum(binding.root, element)
                    selectProductIndex = -1
                    notifySelectChanged(oldIndex, -1)
                } else {
                    val oldIndex = selectProductIndex
                    selectGoodsKey = element.getUuid()
                    listener.smallCardClick(mIndex, paramsProductModel)
                    selectProductIndex = mIndex
                    notifySelectChanged(oldIndex, mIndex)
                }
                val afterHandlerMs = SystemClock.elapsedRealtime()
                KLog.i("PerfTrace", "click idx=$mIndex handler=${afterHandlerMs - startMs}ms")
                // The posted log runs only after the work already queued on the main thread, which
                // gives an approximate tap-to-frame time next to the handler time.
                binding.root.post {
                    KLog.i("PerfTrace", "click idx=$mIndex frame=${SystemClock.elapsedRealtime() - startMs}ms")
                }
            }
            if (topDark) {
                binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                binding.dishNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_c12));
            }
            if(element.isFixPosition)
            {
                binding.normalFl.visibility = View.INVISIBLE
                binding.fixNameTv.text = element.getDisplayGoodsName()
                binding.fixNameTv.visibility = View.VISIBLE
                binding.root.isEnabled = false
            }else{
                binding.normalFl.visibility = View.VISIBLE
                binding.fixNameTv.visibility = View.GONE
                binding.root.isEnabled = true
            }

            val laneStyleUiConfig = uiSettingConfig?.laneStyleUiConfig
            if(laneStyleUiConfig!= null) {
                // Only font sizes come from the lane config here; bottom-size text covers both the
                // time and the count.
                binding.dishNameTv.setMyTextSize(laneStyleUiConfig.laneStyleDishNameFontSize)
                binding.dishInfoTv.setMyTextSize(laneStyleUiConfig.laneStyleBottomFontSize)
                binding.countTv.setMyTextSize(laneStyleUiConfig.laneStyleBottomFontSize)
            }
        }

        /**
         * Always passes false to refreshShowTime, unlike the other holders, which pass
         * isCanRestroe, and writes into dishInfoTv because that view holds this card's time.
         */
        override fun refreshTimeView() {
            val element = mProductModel ?: return
            if (element.isFixPosition) return
            val timeText = element.refreshShowTime(false)
            if (binding.dishInfoTv.text.toString() != timeText) {
                binding.dishInfoTv.text = timeText
            }
        }
    }

    /**
     * 拼单菜品 只操作第一个同名菜，数量为1
     */
    private fun handleOneConsolidatedDish(productModel: KDSOrderProductModel, position: Int) {
        // Takes the first entry of sameDishSet, sets its localAutoHandleCount to 1.0 and passes it
        // to clickDishNum with no anchor view. A null or empty set does nothing.
        val consolidatedDishRelevantList = productModel.sameDishSet
        if (consolidatedDishRelevantList != null && consolidatedDishRelevantList.isNotEmpty()) {
            val element = consolidatedDishRelevantList.first
            element.localAutoHandleCount = 1.0
            listener.clickDishNum(null, element)
        }
    }

    /**
     * 拼单菜品 一键操作所有同名菜，按订单分组提交
     */
    private fun handleAllConsolidatedDish(consolidatedDishRelevantList: LinkedList<KDSOrderProductModel>) {
        // Groups merged dishes by orderKey, keeping first-seen order. For example A(k1), B(k2),
        // C(k1) gives k1:{A,C} then k2:{B}, so two operations are sent, k1's first. The same
        // object listed twice appears once in its set.
        val productsGroupByOrder = LinkedHashMap<String, MutableSet<KDSOrderProductModel>>()
        consolidatedDishRelevantList.forEach { newItem ->
            var orderProducts = if (productsGroupByOrder.containsKey(newItem.orderKey)) productsGroupByOrder[newItem.orderKey] else LinkedHashSet<KDSOrderProductModel>()
            orderProducts?.add(newItem)
            productsGroupByOrder[newItem.orderKey] = orderProducts!!
        }
        // The first model of each group supplies the order number, third-party number and table
        // id; the whole group goes in productModels.
        productsGroupByOrder.iterator().forEach { (_, orderProducts) ->
            val element: KDSOrderProductModel = orderProducts.toList().first()
            var paramsOrderOperate1 = HuaDishParams()
            paramsOrderOperate1.orderNo = element.orderNo.toString()
            paramsOrderOperate1.thirdOrderNo = element.thirdOrderNo
            paramsOrderOperate1.tableTalvatiaId = element.tableTalvatiaId
            paramsOrderOperate1.productModels = orderProducts
            paramsOrderOperate1.isCancel = isCanRestroe
            paramsOrderOperate1.isOrderOperate = false
            orderCancelOrOperate(paramsOrderOperate1)
        }
    }

    // 回调结果在此不做处理
    private fun orderCancelOrOperate(huaDishParams: HuaDishParams) {
        // Every operation started in this adapter passes through here. The row is not removed from
        // newList on this path, unlike the consolidatedOperate path, so any list update depends on
        // the listener.
        listener?.let {
            huaDishParams.callBack = { success, msg -> }
            it.orderCancelOrOperate(huaDishParams)
        }
    }
}
