/*
 * Builds and drives the top bar of the kitchen display main page. It inflates the bar layout and
 * reads the base setting config into currentWorkMode. That mode decides between a plain
 * kitchen-screen or weight layout and a layout with dish-state tabs, order-type filters and
 * dish-screen filter checks. Clicks arrive in onClick, orderClickListener and the show-type radio
 * group; they map the tapped tab's text to a state code through dishStateMap, tell
 * SelectDishStateListener, and redraw count badges from the OrderModelViewModel last passed to
 * updateDataShow. The chosen display type is stored under the "show_order_type" preference key.
 * Server connection callbacks from the setting view are passed on to serverListener.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.elvishew.xlog.XLog
import com.example.views.CustomEditText
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.kds.KDSDataContstants.MainPageDisplayContent
import com.talvatia.pay.kds.KDSDataContstants.MainPageShowType
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.activity.RefundRecordActivity
import com.talvatia.pay.kds.activity.SearchActivity
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.databinding.TranferDishStatusBinding
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.model.OrderModelViewModel
import com.talvatia.pay.kds.model.UserModel
import com.talvatia.pay.kds.setting.BaseSetInfoConfig
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.LoginCtrl
import com.talvatia.pay.kds.utils.NoEnterInputFilter
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.kds.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

/**
 * The bar is its own click listener for the state tabs, the state switches and the dish-screen
 * checks, and its own ServerConViewListener so the setting view's server events can be relayed
 * outward.
 */
class MainPageTopBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    View.OnClickListener, ServerConView.ServerConViewListener {
    /**
     * Assigned once in init and never cleared, which is what the many non-null assertions below
     * rely on.
     */
    var binding: TranferDishStatusBinding? = null
    /**
     * Set both in init and in setListener to the server connection view inside the setting view.
     */
    var serverConView: ServerConView? = null
    /**
     * Receiver for the relayed server events; when it is null the relay methods do nothing.
     */
    var serverListener: ServerConView.ServerConViewListener? = null
    /**
     * Callback for state, filter and display-type changes; every call site checks it for null
     * first, so events fired while it is unset are dropped.
     */
    var mSelectListener: SelectDishStateListener? = null
    /**
     * State tab text views in the order initDishStateView adds them; onClick uses it to move the
     * selected look, and getSelectDishState returns the first selected entry it finds.
     */
    var dishStateList: MutableList<TextView?> =
        ArrayList<TextView?>()
    /**
     * DishScreenCheck children of dishScreenLL, rebuilt from the layout on each pass; exactly one
     * is checked after a click.
     */
    var dishScreenList: MutableList<DishScreenCheck> =
        ArrayList<DishScreenCheck>()
    /**
     * Order-type filter text views; the selected one's tag is the order screen type reported to
     * the listener.
     */
    var orderScreenTvList: MutableList<TextView> =
        ArrayList<TextView>()
    /**
     * Search box created in code rather than inflated, so it can be moved between the two search
     * containers by setQueryEtVisibility.
     */
    private val queryEt: CustomEditText
    /**
     * Maps the text shown on a state tab to its state code; insertion order is kept. Lookups use
     * the tab's current text, so that text must equal the context.getString value used as the key
     * exactly.
     */
    var dishStateMap: MutableMap<String, String> =
        LinkedHashMap()
    /**
     * Holds a default only until initDishStateView overwrites it with the configured work types.
     */
    var currentWorkMode: String = "04"
    /**
     * Null until updateDataShow receives a model; the sort, range and area callbacks and
     * updateScreenNm do nothing while it is null.
     */
    private var mViewModel: OrderModelViewModel? = null

    /**
     * Shared by all order-type views once checkOrderScreen attaches it; it marks the tapped view
     * selected and reports its tag together with the current dish screen type.
     */
    var orderClickListener: View.OnClickListener = View.OnClickListener { v ->
        XLog.i("[订单筛选] 点击 tag:" + v.getTag() + " mSelectListener为空:" + (this.mSelectListener == null))
        checkOrderScreen(v.id, false)
        if (this.mSelectListener != null) {
            // A missing or non-String tag is reported as "0", the same value getOrderScreenType
            // returns when nothing is selected.
            this.mSelectListener!!.screeOrderType(v.getTag() as? String ?: "0", getDishScreenType())
        }
    }

    /**
     * Implemented by the page that hosts this bar.
     */
    interface SelectDishStateListener {
        /**
         * Receives the state code mapped from the tapped tab's text.
         */
        fun selectStateCallBack(state: String)

        /**
         * Receives an order type and a dish screen type; the two click paths pass them in the same
         * argument positions.
         */
        fun screeOrderType(type: String, pScreenDishType: String)
        /**
         * True when the order display button is checked, false for the dish display button.
         */
        fun showTypeCallBack(isShowOrder: Boolean)

    }

    /**
     * Order matters: the layout is bound first, initDishStateView then sets currentWorkMode, and
     * only after that does the isMoreWork check below read it.
     */
    init {
        binding = TranferDishStatusBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.tranfer_dish_status, this)
        )
        // The text filters drop line breaks (by the filter's name) and cap input at 10 characters;
        // the view is sized with -1, which is MATCH_PARENT, to fill whichever container holds it.
        queryEt = CustomEditText(context)
        queryEt.hint = I18nUtils.getString(R.string.qing_shu_ru)
        queryEt.setTextColor(ContextCompat.getColor(context, R.color.white))
        queryEt.setTextSize(16f)
        queryEt.setFilters(arrayOf<InputFilter>(NoEnterInputFilter(), InputFilter.LengthFilter(10)))
        queryEt.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.et_selected_main
            )
        )
        queryEt.setLayoutParams(RelativeLayout.LayoutParams(-1, -1))
        // Runs before the isMoreWork test so that test sees the configured work type, not the
        // field's initial value.
        initDishStateView()
        if (isMoreWork(currentWorkMode)) {
            // Restores the stored display type, defaulting to dish display when nothing is stored;
            // no change listener is attached yet, so this check fires no callback.
            if (MainPageShowType.ORDER == SharedPreferencesUtil.get("show_order_type", MainPageShowType.DISH)) {
                this.binding?.showTypeOrderBtn?.id?.let { this.binding?.showTypeGp?.check(it) }
            } else {
                this.binding?.showTypeDishBtn?.id?.let { this.binding?.showTypeGp?.check(it) }
            }
            // Cleared first so that rebuilding from the layout children does not add duplicates;
            // every child of dishScreenLL is cast to DishScreenCheck, so any other child type
            // would throw here.
            dishScreenList.clear()
            for (i in 0..<binding!!.dishScreenLL.childCount) {
                binding!!.dishScreenLL.getChildAt(i).also {
                    it.setOnClickListener(this)
                    dishScreenList.add(it as DishScreenCheck)
                    // The "all" check starts checked, which makes it the default dish screen
                    // filter.
                    binding?.allDishScreenCk?.let { ck ->
                        if (it.getId() == ck.id) {
                            binding?.allDishScreenCk?.setCheck(true)
                        }
                    }
                }
            }
            orderScreenTvList.add(binding!!.screenOrderTypeAllCb)
            orderScreenTvList.add(binding!!.screenOrderTypeTangCb)
            orderScreenTvList.add(binding!!.screenOrderTypeWmCb)
            orderScreenTvList.add(binding!!.screenOrderTypeWdCb)
            // Passing true selects the "all" order type and attaches orderClickListener to every
            // view in the list.
            checkOrderScreen(R.id.screen_order_type_all_cb, true)
        }
        serverConView = binding?.settingView?.serverConView
        setListener()
        refreshConfigView()
        refreshSettingMenuBtn()
    }
    /**
     * True for any work type string that is not exactly the kitchen-screen key or the weight key;
     * for example, a string holding several keys counts as more work.
     */
    private fun isMoreWork(workModel: String?): Boolean {
        return !(WorkType.KITCHEN_SCREEN.key == workModel
                || WorkType.WEIGHT.key == workModel)
    }
    /**
     * Exact match against the weight key; this flag is also passed to the search, refund record
     * and refund badge code.
     */
    private fun isWeightWork(): Boolean {
        return WorkType.WEIGHT.key == currentWorkMode
    }
    /**
     * Hides setting menu buttons in kitchen-screen and weight modes; the second argument marks
     * weight mode separately.
     */
    private fun refreshSettingMenuBtn() {
        if (binding?.settingView != null) {
            binding?.settingView?.hideBtn(!isMoreWork(currentWorkMode),isWeightWork())
        }
    }

    /**
     * Wires every callback on the bar's child views, then repeats the config refresh, the state
     * tab build and the dish screen list rebuild so the wired views start in a consistent state.
     */
    private fun setListener() {

        // A radio group keeps a single change listener, so the one set further below replaces this
        // one.
        binding?.showTypeGp?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding?.showTypeDishBtn?.id) {
                if (mSelectListener != null) {
                    mSelectListener!!.showTypeCallBack(false)
                }
                SharedPreferencesUtil.put("show_order_type", MainPageShowType.DISH)
            } else {
                if (mSelectListener != null) {
                    mSelectListener!!.showTypeCallBack(true)
                }
                SharedPreferencesUtil.put("show_order_type", MainPageShowType.ORDER)
            }
        }

        // Opens search with the currently selected state code; the context is passed through
        // unwrap before it is used to start the activity.
        binding?.settingView?.clickSearchCallBack = {
            SearchActivity.toThere(
                AppInfoUtils.unwrap(
                    getContext()
                ), getSelectDishState()
            )
        }

        // The refund record screen is told whether the bar is in weight mode.
        binding?.settingView?.clickRefundRecordCallBack = {
            RefundRecordActivity.toThere(
                AppInfoUtils.unwrap(context),
                isWeightWork()
            )
        }


        //点击排序
        binding?.sortTextView?.callBack = { type ->
            DataManager.getInstance().sortType = type
            if (mViewModel != null) {
                // The new sort type goes into the shared DataManager first, so that
                // handleOrderData reads it when regrouping the orders.
                this@MainPageTopBar.mViewModel!!.handleOrderData(
                    this@MainPageTopBar.currentWorkMode, I18nUtils.getString(
                        R.string.yis_pai_xu,
                        javaClass.simpleName
                    )
                )
            }
        }

        //点击订单显示范围
        binding?.orderDisplayRangeTv?.callBack = { rangeCount ->
            if (mViewModel != null) {
                // The range value reaches this bar only as part of the message string;
                // handleOrderData is asked to rerun for the current work mode.
                this@MainPageTopBar.mViewModel!!.handleOrderData(
                    this@MainPageTopBar.currentWorkMode, I18nUtils.getString(
                        R.string.ding_dan_xian_shi_fan_wei_byisxiao_shi,
                        rangeCount
                    )
                )
            }
        }
        //当前服务器连接
        binding?.settingView?.serverListener = this
        // Fetched again after serverListener is set, which points this field at the same view as
        // in init.
        serverConView = binding?.settingView?.serverConView

        //待制作
        binding?.dishStateMakeSwitch?.setOnClickListener(this)
        //待配菜
        binding?.dishStatePeiSwitch?.setOnClickListener(this)

        // Same preference key and default as in init; dish display keeps the sort control visible,
        // order display hides it.
        val showOrder = MainPageShowType.ORDER == SharedPreferencesUtil.get("show_order_type", MainPageShowType.DISH)
        if (showOrder) {
            binding?.showTypeOrderBtn?.id?.let { binding?.showTypeGp?.check(it) }
            binding?.sortTextView?.setVisibility(View.GONE)
        } else {
            binding?.showTypeDishBtn?.id?.let { binding?.showTypeGp?.check(it) }
            binding?.sortTextView?.setVisibility(View.VISIBLE)
        }
        // Final show-type listener: it reports the type, switches sort visibility to match, and
        // stores the choice so expaneOperate and updateScreenNm read the same value later.
        binding?.showTypeGp?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding?.showTypeDishBtn?.id) {
                if (mSelectListener != null) {
                    mSelectListener!!.showTypeCallBack(false)
                }
                if (binding?.sortTextView != null) binding?.sortTextView?.setVisibility(
                    View.VISIBLE
                )
                SharedPreferencesUtil.put("show_order_type", MainPageShowType.DISH)
            } else {
                if (mSelectListener != null) {
                    mSelectListener!!.showTypeCallBack(true)
                }
                if (binding?.sortTextView != null) binding?.sortTextView?.setVisibility(View.GONE)
                SharedPreferencesUtil.put("show_order_type", MainPageShowType.ORDER)
            }
        }

        //选择区域
        binding?.selectAreaBtn?.callBack = {
            if (DataManager.getInstance().showOrderAreaSet.isEmpty()) {
                // An empty area set in DataManager means no area filter, so the button shows the
                // all-areas text with the white arrow; a non-empty set shows the selected-areas
                // text, the selected state and the gray arrow.
                binding?.selectAreaBtn?.setText(I18nUtils.getString(R.string.quan_bu_qu_yu))
                binding?.selectAreaBtn?.setSelected(false)
                binding?.selectAreaBtn?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.screen_right_white,
                    0
                );
            } else {
                binding?.selectAreaBtn?.setText(I18nUtils.getString(R.string.yi_xuan_qu_yu))
                binding?.selectAreaBtn?.setSelected(true)
                binding?.selectAreaBtn?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.screen_right_gray,
                    0
                );
            }
            if (mViewModel != null) {
                // The area choice is read from DataManager when the view model regroups the
                // orders.
                this@MainPageTopBar.mViewModel!!.handleOrderData(
                    this@MainPageTopBar.currentWorkMode, I18nUtils.getString(
                        R.string.yis_qu_yu_xuan_ze,
                        javaClass.simpleName
                    )
                )
            }
        }

        // Config refresh and tab build run again here; initDishStateView adds to dishStateList and
        // dishStateMap without clearing them first.
        refreshConfigView()
        initDishStateView()

        // Toggles by current state: if the state row is visible the bar collapses, otherwise it
        // expands.
        binding?.expandLL?.setOnClickListener(OnClickListener { v ->
            expaneOperate(
                !(binding?.dishStateLl?.getVisibility() == View.VISIBLE)
            )
        })

        // Same rebuild as in init, done for every work mode because setListener runs whatever the
        // mode is.
        dishScreenList.clear()
        for (i in 0..<binding!!.dishScreenLL.childCount) {
            binding!!.dishScreenLL.getChildAt(i).also {
                it.setOnClickListener(this)
                dishScreenList.add(it as DishScreenCheck)
                binding?.allDishScreenCk?.let { ck ->
                    if (it.getId() == ck.id) {
                        binding?.allDishScreenCk?.setCheck(true)
                    }
                }
            }
        }
        binding?.textClock1?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Runs last so the menu buttons match the work type read during this pass.
        refreshSettingMenuBtn()
    }


    /**
     * A view can have only one parent, so queryEt is removed from the other container before it is
     * added. Expanded places it in searchFl1 and collapsed in searchFl2, each time only if the
     * target container is empty.
     */
    private fun setQueryEtVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding?.searchFl2?.removeView(queryEt)
            if (binding?.searchFl1 != null && binding?.searchFl1?.getChildCount() == 0) {
                binding?.searchFl1?.addView(queryEt)
            }
        } else {
            binding?.searchFl1?.removeView(queryEt)
            if (binding?.searchFl2 != null && binding?.searchFl2?.getChildCount() == 0) {
                binding?.searchFl2?.addView(queryEt)
            }
        }
    }

    /**
     * 更新堂/外卖/外带
     */
    private fun checkOrderScreen(checkId: Int, isFirst: Boolean) {
        // Selects only the view whose id equals checkId and deselects all the rest; with isFirst
        // it also attaches the shared click listener.
        val iterator = this.orderScreenTvList.iterator()
        while (iterator.hasNext()) {
            val tv: TextView = iterator.next()
            if (checkId == tv.getId()) {
                tv.setSelected(true)
            } else {
                tv.setSelected(false)
            }
            if (isFirst) {
                tv.setOnClickListener(orderClickListener)
            }
        }
    }

    /**
     * Collapsed hides the state row, the show-type group and the sort control and shows the expand
     * label; expanded shows both rows and the collapse label.
     */
    private fun expaneOperate(isExpand: Boolean) {
        setQueryEtVisibility(isExpand)
        if (!isExpand) {
            if (binding?.dishStateLl != null) binding!!.dishStateLl.visibility = View.GONE
            if (binding?.showTypeGp != null) binding!!.showTypeGp.visibility = View.GONE
            if (binding?.expandTv != null) binding!!.expandTv.text = I18nUtils.getString(R.string.day_order_expend)
            if (binding?.sortTextView != null) binding?.sortTextView?.setVisibility(View.GONE)
            if (binding?.expandIv != null) binding!!.expandIv.setImageResource(R.mipmap.title_operate_show)
        } else {
            // When expanded, sort is shown only in dish display mode; the isExpand term is always
            // true inside this branch.
            if (binding?.sortTextView != null) binding?.sortTextView?.setVisibility(
                if (MainPageShowType.DISH == SharedPreferencesUtil.get(
                        "show_order_type",
                        MainPageShowType.DISH
                    ) && isExpand
                ) View.VISIBLE else View.GONE
            )
            if (binding?.dishStateLl != null) binding!!.dishStateLl.visibility = View.VISIBLE
            if (binding?.showTypeGp != null) binding!!.showTypeGp.visibility = View.VISIBLE
            if (binding?.expandTv != null) binding!!.expandTv.text = I18nUtils.getString(R.string.shou_qi)
            if (binding?.expandIv != null) binding!!.expandIv.setImageResource(R.mipmap.title_operate_hide)
        }
    }

    /**
     * 获取选中的菜品状态
     *
     * @return
     */
    fun getSelectDishState(): String {
        // Returns the code mapped to the first selected tab's text. An unmapped text gives an
        // empty string, and an empty result falls back to a fixed code chosen by which tab is
        // visible.
        var state = ""
        for (tv in this.dishStateList) {
            val stateText = tv?.text.toString()
            if (tv != null && tv.isSelected()) {
                // The lookup uses the tab's current text, so a tab renamed through the switch
                // popup reads the code of its new label.
                state = if (dishStateMap.containsKey(stateText)) dishStateMap.get(stateText).toString() else ""
                break
            }
        }
        // 没有选中的状态时，按可见的状态按钮取默认值
        if (TextUtils.isEmpty(state)) {
            // Checked in this order: start, then pei, then make, then transfer; pei and transfer
            // fall back to the same code.
            if (this.binding?.dishStateStartTv?.visibility == View.VISIBLE) {
                state = "00"
            } else if (this.binding?.dishStatePeiTv?.visibility == View.VISIBLE) {
                state = "01"
            } else if (this.binding?.dishStateMakeTv?.visibility == View.VISIBLE) {
                state = "02"
            } else if (this.binding?.dishStateTranferTv?.visibility == View.VISIBLE) {
                state = "01"
            }
        }
        return state
    }


    /**
     * A null model is ignored and keeps the previous one. Otherwise the model is stored for the
     * callbacks, each state badge is redrawn, then the filter counts for the selected state and
     * the refund badge are updated.
     */
    fun updateDataShow(viewModel: OrderModelViewModel?) {
        if (viewModel == null) return
        this.mViewModel = viewModel
        // A badge shows only when its count is above zero, its tag is null and its tab is visible;
        // a non-null tag suppresses the badge entirely.
        if (viewModel.waitStartDishCount > 0 && (this.binding?.waitStartCountTv?.getTag() == null) && (this@MainPageTopBar.binding?.dishStateStartTv?.visibility == View.VISIBLE)) {
            binding?.waitStartCountTv?.setVisibility(View.VISIBLE)
            // Counts above 99 are capped at the text "99+": a count of 150 shows "99+", while 7
            // goes through formatDoubleCount.
            if (viewModel.waitStartDishCount > 99) {
                binding?.waitStartCountTv?.setText("99+")
            } else {
                binding?.waitStartCountTv?.setText(
                    StringHelp.formatDoubleCount(
                        viewModel.waitStartDishCount.toDouble()
                    )
                )
            }
        } else {
            binding?.waitStartCountTv?.setVisibility(View.GONE)
        }

        if (viewModel.waitPeiDishCount > 0 && (this@MainPageTopBar.binding?.totalPeiCountTv?.getTag() == null) && (this@MainPageTopBar.binding?.dishStatePeiTv?.visibility == View.VISIBLE)) {
            // The pei badge is made visible only while the tab shows the wait label; once the tab
            // has been switched to the already label the badge stays hidden, though its text is
            // still updated.
            if (this@MainPageTopBar.binding?.dishStatePeiTv?.getText()
                    .toString() == this@MainPageTopBar.context.getString(R.string.dish_state_wait_pei)
            ) {
                this@MainPageTopBar.binding?.totalPeiCountTv?.setVisibility(View.VISIBLE)
            } else {
                this@MainPageTopBar.binding?.totalPeiCountTv?.setVisibility(View.GONE)
            }
            if (viewModel.waitPeiDishCount > 99) {
                this@MainPageTopBar.binding?.totalPeiCountTv?.setText("99+")
            } else {
                this@MainPageTopBar.binding?.totalPeiCountTv?.setText(
                    StringHelp.formatDoubleCount(viewModel.waitPeiDishCount)
                )
            }
        } else {
            binding?.totalPeiCountTv?.setVisibility(View.GONE)
        }

        if (viewModel.waitMakeDishCount > 0 && (this@MainPageTopBar.binding?.totalWaitMakeCountTv?.getTag() == null) && (this@MainPageTopBar.binding?.dishStateMakeTv?.visibility == View.VISIBLE)) {
            // Same rule for the make badge: visible only while the make tab shows the wait label.
            if (this@MainPageTopBar.binding?.dishStateMakeTv?.getText()
                    .toString() == this@MainPageTopBar.context.getString(R.string.dish_state_wait_make)
            ) {
                this@MainPageTopBar.binding?.totalWaitMakeCountTv?.setVisibility(View.VISIBLE)
            } else {
                this@MainPageTopBar.binding?.totalWaitMakeCountTv?.setVisibility(View.GONE)
            }
            if (viewModel.waitMakeDishCount > 99) {
                this@MainPageTopBar.binding?.totalWaitMakeCountTv?.setText("99+")
            } else {
                this@MainPageTopBar.binding?.totalWaitMakeCountTv?.setText(
                    StringHelp.formatDoubleCount(viewModel.waitMakeDishCount)
                )
            }
        } else {
            binding?.totalWaitMakeCountTv?.setVisibility(View.GONE)
        }

        // The transfer badge tag is set to false by initDishStateView when transfer is not
        // configured, which keeps this badge hidden.
        if (viewModel.waitTranferDishCount > 0 && (this@MainPageTopBar.binding?.totalWaitTranferCountTv?.tag == null) && (this@MainPageTopBar.binding?.dishStateTranferTv?.visibility == View.VISIBLE)) {
            binding?.totalWaitTranferCountTv?.setVisibility(View.VISIBLE)
            if (viewModel.waitTranferDishCount > 99) {
                binding?.totalWaitTranferCountTv?.setText("99+")
            } else {
                binding?.totalWaitTranferCountTv?.setText(
                    StringHelp.formatDoubleCount(viewModel.waitTranferDishCount)
                )
            }
        } else {
            binding?.totalWaitTranferCountTv?.setVisibility(View.GONE)
        }
        // The filter counts follow the selected state, or the fallback code when no tab is
        // selected.
        val screState = getSelectDishState()
        updateScreenNm(screState)
        refreshRefundBadge()
    }



    /**
     * 筛选数量
     *
     * @param senceType
     */
    private fun updateScreenNm(senceType: String) {
            // Fills the order-type and dish-screen counts for codes "01", "02" and "03" only, each
            // from its own set of view model fields. Any other code, including an empty one, hides
            // the sort control, the order-type badges and the dish-screen row; for example "04"
            // reaches the hiding steps below.
            val vm = mViewModel ?: return
            val showOrderType = SharedPreferencesUtil.get("show_order_type", MainPageShowType.DISH)
            // Each handled case returns early, so the hiding steps run only for unhandled codes.
            when (senceType) {
                "01" -> {
                    if (binding?.dishScreenLL != null) binding!!.dishScreenLL.visibility =
                        View.VISIBLE
                    // Sort follows the stored display type: visible for dish display, gone for
                    // order display.
                    if (binding?.sortTextView != null) binding?.sortTextView?.setVisibility(
                        if (MainPageShowType.DISH == showOrderType) View.VISIBLE else View.GONE
                    )
                    showOrderScreenNum(
                        vm.waitPeiStatetangCount,
                        vm.waitPeiStateWdCount,
                        vm.waitPeiStatetakeOutCount
                    )
                    setDishScreenCkNum(
                        vm.waitPeiDishCount.toDouble(),
                        vm.waitPeiStateOverTimeDishCount,
                        vm.waitPeiStateCuiDishCount.toDouble(),
                        vm.waitPeiStateAddDishCount.toDouble(),
                        vm.waitPeiStateWaitCallDishCount
                    )
                    return
                }

                "02" -> {
                    if (binding?.dishScreenLL != null) binding!!.dishScreenLL.visibility =
                        View.VISIBLE
                    if (binding?.sortTextView != null) binding?.sortTextView?.setVisibility(
                        if (MainPageShowType.DISH == showOrderType) View.VISIBLE else View.GONE
                    )
                    showOrderScreenNum(
                        vm.waitMakeStateTangCount,
                        vm.waitMakeStateWdCount,
                        vm.waitMakeStateTakeOutCount
                    )
                    setDishScreenCkNum(
                        vm.waitMakeDishCount.toDouble(),
                        vm.waitMakeStateOverTimeDishCount,
                        vm.waitMakeStateCuiDishCount.toDouble(),
                        vm.waitMakeStateAddDishCount.toDouble(),
                        vm.waitMakeStateWaitCallDishCount
                    )
                    return
                }

                "03" -> {
                    if (binding?.dishScreenLL != null) binding!!.dishScreenLL.visibility =
                        View.VISIBLE
                    if (binding?.sortTextView != null) binding?.sortTextView?.setVisibility(
                        if (MainPageShowType.DISH == showOrderType) View.VISIBLE else View.GONE
                    )
                    showOrderScreenNum(
                        vm.waitTranferStateTangCount,
                        vm.waitTranferStateWdCount,
                        vm.waitTranferStateTakeOutCount
                    )
                    setDishScreenCkNum(
                        vm.waitTranferDishCount.toDouble(),
                        vm.waitTranferStateOverTimeDishCount,
                        vm.waitTranferStateCuiDishCount.toDouble(),
                        vm.waitTranferStateAddDishCount.toDouble(),
                        vm.waitTranferStateWaitCallDishCount
                    )
                    return
                }
            }
            // Reached for any unhandled code.
            binding?.sortTextView?.setVisibility(View.GONE)
            binding?.orderNumWdTv?.visibility = View.GONE
            binding?.orderNumWmTv?.visibility = View.GONE
            binding?.orderNumTangTv?.visibility = View.GONE
            binding?.dishScreenLL?.visibility = View.GONE
        }

    /**
     * @param tangCount
     * @param wdCount
     * @param wmCount
     */
    private fun showOrderScreenNum(tangCount: Double, wdCount: Double, wmCount: Double) {
        // Each badge is hidden and cleared below 1, shows "99+" above 99, and otherwise shows the
        // formatted count: 0.5 hides, 99 shows formatted, 100 shows "99+".
        if (tangCount < 1) {
            binding?.orderNumTangTv?.visibility = View.GONE
            binding?.orderNumTangTv?.setText("")
        } else if (tangCount > 99) {
            binding?.orderNumTangTv?.visibility = View.VISIBLE
            binding?.orderNumTangTv?.setText("99+")
        } else {
            binding?.orderNumTangTv?.visibility = View.VISIBLE
            binding?.orderNumTangTv?.setText(StringHelp.formatDoubleCount(tangCount))
        }


        if (wdCount < 1) {
            binding?.orderNumWdTv?.visibility = View.GONE
            binding?.orderNumWdTv?.setText("")
        } else if (wdCount > 99) {
            binding?.orderNumWdTv?.visibility = View.VISIBLE
            binding?.orderNumWdTv?.setText("99+")
        } else {
            binding?.orderNumWdTv?.visibility = View.VISIBLE
            binding?.orderNumWdTv?.setText(StringHelp.formatDoubleCount(wdCount))
        }


        if (wmCount < 1) {
            binding?.orderNumWmTv?.visibility = View.GONE
            binding?.orderNumWmTv?.setText("")
        } else if (wmCount > 99) {
            binding?.orderNumWmTv?.visibility = View.VISIBLE
            binding?.orderNumWmTv?.setText("99+")
        } else {
            binding?.orderNumWmTv?.visibility = View.VISIBLE
            binding?.orderNumWmTv?.setText(StringHelp.formatDoubleCount(wmCount))
        }
    }

    /**
     * @param allCount
     * @param overTmCount     超时
     * @param cuiDishCount    催单
     * @param addDishCount    加菜
     * @param waitDishCount   等叫
     */
    private fun setDishScreenCkNum(
        allCount: Double,
        overTmCount: Double,
        cuiDishCount: Double,
        addDishCount: Double,
        waitDishCount: Double
    ) {
        // Unlike the order badges, the checks are never hidden; a count below 1 only sets an empty
        // number. For example allCount 0 gives "", 42 gives the formatted count, and 120 gives
        // "99+".
        if (allCount < 1) {
            this.binding?.allDishScreenCk?.setShowNum("")
        } else if (allCount > 99) {
            this.binding?.allDishScreenCk?.setShowNum("99+")
        } else {
            this.binding?.allDishScreenCk?.setShowNum(StringHelp.formatDoubleCount(allCount))
        }


        if (overTmCount < 1) {
            this.binding?.overTmDishScreenCk?.setShowNum("")
        } else if (overTmCount > 99) {
            this.binding?.overTmDishScreenCk?.setShowNum("99+")
        } else {
            this.binding?.overTmDishScreenCk?.setShowNum(StringHelp.formatDoubleCount(overTmCount))
        }



        if (cuiDishCount < 1) {
            this.binding?.cuiDishScreenCk?.setShowNum("")
        } else if (cuiDishCount > 99) {
            this.binding?.cuiDishScreenCk?.setShowNum("99+")
        } else {
            this.binding?.cuiDishScreenCk?.setShowNum(StringHelp.formatDoubleCount(cuiDishCount))
        }


        if (addDishCount < 1) {
            this.binding?.addDishScreenCk?.setShowNum("")
        } else if (addDishCount > 99) {
            this.binding?.addDishScreenCk?.setShowNum("99+")
        } else {
            this.binding?.addDishScreenCk?.setShowNum(StringHelp.formatDoubleCount(addDishCount))
        }



        if (waitDishCount < 1) {
            this.binding?.waitDishScreenCk?.setShowNum("")
        } else if (waitDishCount > 99) {
            this.binding?.waitDishScreenCk?.setShowNum("99+")
        } else {
            this.binding?.waitDishScreenCk?.setShowNum(StringHelp.formatDoubleCount(waitDishCount))
        }
    }

    /**
     * Reads the configured work types into currentWorkMode and arranges the bar for it. Weight and
     * kitchen-screen modes hide the filters and the expand control. Every other mode registers
     * tabs and their codes for the configured roles, selects the last role tab added, and clicks
     * it after a short delay.
     */
    fun initDishStateView() {
        XLog.i("  binding.dishStateLl.childCount : " + binding?.dishStateLl?.getChildCount())
        var lastSelectedTv: TextView? = null
            val config: BaseSetInfoConfig = ConfigSetManager.getBaseSettingInfoConfig()
            // Called from init before any other code reads currentWorkMode.
            currentWorkMode = config.workTypes
            // Weight and kitchen-screen modes are matched by exact equality, while the role checks
            // further down use contains on the same string.
            if (currentWorkMode == WorkType.WEIGHT.key) {
                if (binding?.orderDisplayRangeTv != null) binding?.orderDisplayRangeTv?.visibility =
                    View.GONE
                if (binding?.screenCl != null) binding!!.screenCl.visibility = View.GONE
                if (binding?.expandLL != null) binding!!.expandLL.visibility = View.GONE
                if (binding?.dishStateLl != null) binding!!.dishStateLl.visibility =
                    View.VISIBLE

                if (binding?.workStateLl != null) binding!!.workStateLl.visibility = View.GONE
                if (binding?.kitchenLl != null) binding!!.kitchenLl.visibility = View.GONE
            } else if (currentWorkMode == WorkType.KITCHEN_SCREEN.key) {
                if (binding?.orderDisplayRangeTv != null) binding?.orderDisplayRangeTv?.visibility =
                    View.GONE
                if (binding?.screenCl != null) binding!!.screenCl.visibility = View.GONE
                if (binding?.expandLL != null) binding!!.expandLL.visibility = View.GONE
                if (binding?.dishStateLl != null) binding!!.dishStateLl.visibility =
                    View.VISIBLE

                if (binding?.workStateLl != null) binding!!.workStateLl.visibility = View.GONE
                if (binding?.dishStateLl != null) binding!!.dishStateLl.setBackgroundColor(
                    FyRes.getColor(R.color.tran)
                )
                if (binding?.kitchenLl != null) binding!!.kitchenLl.visibility = View.VISIBLE

                // The open-table line is built as one span: the plain label first, then the
                // reservation word colored by hignStr.
                if (binding?.kitchenView != null) {
                    binding!!.kitchenView.openTableTv.apply {
                        val builder: SpannableStringBuilder = SpannableStringBuilder()
                        builder.append(I18nUtils.getString(R.string.kai_tai_g))
                        StringHelp.hignStr(
                            builder,
                            I18nUtils.getString(R.string.yu_ding),
                            FyRes.getColor(R.color.orange_hign)
                        )
                        text = builder
                    }
                }
                val userModel: UserModel? = LoginCtrl.getInstance().getUserModel()
                if (userModel != null && !userModel.isMerTypeOEM) {
                    if (binding?.kitchenView != null) binding!!.kitchenView.logoIv.visibility =
                        View.GONE
                } else {
                    if (binding?.kitchenView != null) binding!!.kitchenView.logoIv.visibility =
                        View.GONE
                }
                // Any language string without "zh" also hides the name text.
                if (!I18nUtils.getLanguageStr().contains("zh")) {
                    if (binding?.kitchenView != null) binding!!.kitchenView.logoIv.visibility =
                        View.GONE
                    if (binding?.kitchenView != null) binding!!.kitchenView.tvName.visibility =
                        View.GONE
                }
            } else {
                // The start tab is the fallback selection if no role below is configured.
                lastSelectedTv = binding?.dishStateStartTv
                // Copies this bar's own visibility onto the display range control.
                if (binding?.orderDisplayRangeTv != null) binding!!.orderDisplayRangeTv.visibility =
                    visibility
                if (binding?.dishStateLl != null) binding!!.dishStateLl.setBackgroundColor(
                    FyRes.getColor(R.color.kds_top_bar_color)
                )
                if (binding?.startLL != null) binding!!.startLL.visibility = View.GONE
                if (binding?.startLL != null && binding!!.startLL.getVisibility() == View.VISIBLE) {
                    if (binding?.dishStateStartTv != null) binding!!.dishStateStartTv.setSelected(
                        true
                    )
                    lastSelectedTv = binding?.dishStateStartTv
                    dishStateList.add(binding?.dishStateStartTv)
                    if (binding?.dishStateStartTv != null) binding!!.dishStateStartTv.setTypeface(
                        null,
                        Typeface.NORMAL
                    )
                }
                // Roles are processed in the order transfer, make, pei, and each one that is
                // configured overwrites lastSelectedTv, so the selected tab ends up as pei if
                // configured, else make, else transfer.
                if (config.workTypes.contains(WorkType.TRANFER_DISH.key)) {
                    dishStateList.add(binding?.dishStateTranferTv)
                    if (binding?.dishStateTranferLL != null) binding!!.dishStateTranferLL.visibility =
                        View.VISIBLE
                    dishStateMap.put(
                        context.getString(R.string.dish_state_wait_transfer),
                        "03"
                    )
                    // When transfer is configured, the complete label maps to "04", which makes
                    // the later make and pei branches take their already-label paths.
                    dishStateMap.put(context.getString(R.string.dish_state_complete), "04")
                    if (binding?.totalWaitTranferCountTv != null) binding!!.totalWaitTranferCountTv.tag =
                        null
                    lastSelectedTv = binding?.dishStateTranferTv
                } else {
                    if (binding?.dishStateTranferLL != null) binding!!.dishStateTranferLL.visibility =
                        View.GONE
                    if (binding?.totalWaitTranferCountTv != null) binding!!.totalWaitTranferCountTv.tag =
                        false
                }
                // With make configured but no transfer, the complete label maps to "12" and the
                // make icon is hidden. With transfer also configured, the complete label keeps
                // "04", the already-made label maps to "12", and the make icon is shown with a
                // null tag.
                if (config.workTypes.contains(WorkType.MAKE_DISH.key)) {
                    dishStateList.add(binding?.dishStateMakeTv)
                    if (binding?.dishStateMakeLL != null) binding!!.dishStateMakeLL.visibility =
                        View.VISIBLE
                    dishStateMap.put(
                        context.getString(R.string.dish_state_wait_make),
                        "02"
                    )
                    if (!dishStateMap.containsKey(context.getString(R.string.dish_state_complete))) {
                        dishStateMap.put(
                            context.getString(R.string.dish_state_complete),
                            "12"
                        )
                        if (binding?.dishStateMakeIv != null) binding!!.dishStateMakeIv.tag =
                            false
                        if (binding?.dishStateMakeIv != null) binding!!.dishStateMakeIv.visibility =
                            View.INVISIBLE
                        if (binding?.totalWaitMakeCountTv != null) binding!!.totalWaitMakeCountTv.visibility =
                            View.GONE
                    } else {
                        dishStateMap.put(
                            context.getString(R.string.dish_state_already_maked),
                            "12"
                        )
                        if (binding?.dishStateMakeIv != null) binding!!.dishStateMakeIv.tag = null
                        if (binding?.dishStateMakeIv != null) binding!!.dishStateMakeIv.visibility =
                            View.VISIBLE
                    }
                    lastSelectedTv = binding?.dishStateMakeTv
                } else {
                    if (binding?.dishStateMakeLL != null) binding!!.dishStateMakeLL.visibility =
                        View.GONE
                    if (binding?.dishStateMakeIv != null) binding!!.dishStateMakeIv.tag = false
                }

                // Pei follows the same rule: the complete label gets "11" only if no earlier role
                // has mapped it; otherwise the already-pei label gets "11" and the pei icon is
                // shown.
                if (config.workTypes.contains(WorkType.PEI_DISH.key)) {
                    dishStateList.add(binding?.dishStatePeiTv)
                    if (binding?.dishStatePeiLl != null) binding!!.dishStatePeiLl.visibility =
                        View.VISIBLE
                    dishStateMap.put(context.getString(R.string.dish_state_wait_pei), "01")
                    if (!dishStateMap.containsKey(context.getString(R.string.dish_state_complete))) {
                        dishStateMap.put(
                            context.getString(R.string.dish_state_complete),
                            "11"
                        )
                        if (binding?.dishStatePeiIv != null) binding!!.dishStatePeiIv.tag = false
                        if (binding?.dishStatePeiIv != null) binding!!.dishStatePeiIv.visibility =
                            View.INVISIBLE
                        if (binding?.totalPeiCountTv != null) binding!!.totalPeiCountTv.visibility =
                            View.GONE
                    } else {
                        dishStateMap.put(
                            context.getString(R.string.dish_state_already_pei),
                            "11"
                        )
                        if (binding?.dishStatePeiIv != null) binding!!.dishStatePeiIv.tag = null
                        if (binding?.dishStatePeiIv != null) binding!!.dishStatePeiIv.visibility =
                            View.VISIBLE
                    }
                    lastSelectedTv = binding?.dishStatePeiTv
                } else {
                    if (binding?.dishStatePeiTv != null) binding!!.dishStatePeiTv.visibility =
                        View.GONE
                    if (binding?.dishStatePeiIv != null) binding!!.dishStatePeiIv.tag = false
                    if (binding?.dishStatePeiIv != null) binding!!.dishStatePeiIv.visibility =
                        View.GONE
                    if (binding?.totalPeiCountTv != null) binding!!.totalPeiCountTv.visibility =
                        View.GONE
                }

                // The complete tab is added for every configured combination, after the role tabs.
                dishStateList.add(binding?.dishStateCompleteTv)
                // Only the look changes here; the selection is reported when the delayed click
                // below runs.
                lastSelectedTv?.setSelected(true)

                for (tv in dishStateList) {
                    tv?.setOnClickListener(this)
                }
                // After 200 ms the chosen tab is clicked, which runs onClick: the selection look
                // is applied, the listener receives the tab's code and the filter counts update. A
                // listener set after that moment misses this first callback.
                binding?.root?.postDelayed(Runnable {
                    lastSelectedTv?.callOnClick()
                }, 200)
                if (binding?.kitchenLl != null) binding!!.kitchenLl.visibility = View.GONE
                if (binding?.screenCl != null) binding!!.screenCl.visibility = View.VISIBLE
                if (binding?.expandLL != null) binding!!.expandLL.visibility = View.VISIBLE
                if (binding?.workStateLl != null) binding!!.workStateLl.visibility = View.VISIBLE
                // Fills the order-type list and attaches its listener only when the list is empty,
                // so a later rebuild adds nothing.
                if (orderScreenTvList.isEmpty()) {
                    orderScreenTvList.add(binding!!.screenOrderTypeAllCb)
                    orderScreenTvList.add(binding!!.screenOrderTypeTangCb)
                    orderScreenTvList.add(binding!!.screenOrderTypeWmCb)
                    orderScreenTvList.add(binding!!.screenOrderTypeWdCb)
                    checkOrderScreen(R.id.screen_order_type_all_cb, true)
                }
            }
    }


    /**
     * 按配置刷新顶部栏显示
     */
    fun refreshConfigView() {
        // Applies the main-page display options from config; outside more-work mode the area
        // button and sell-out button are hidden and the clock is shown.
        val config: BaseSetInfoConfig = ConfigSetManager.getBaseSettingInfoConfig()
        val isMoreWork = isMoreWork(currentWorkMode)
        if (isMoreWork && config.mainShowContents.contains(MainPageDisplayContent.AREA_SCREEN)) {
            binding?.selectAreaBtn?.visibility = View.VISIBLE
        } else {
            binding?.selectAreaBtn?.visibility = View.GONE
        }
        // The clock is hidden only in more-work mode when the time option is not configured.
        if (isMoreWork && !config.mainShowContents.contains(MainPageDisplayContent.TIME)) {
            binding?.textClockRl?.visibility = View.GONE
        } else {
            binding?.textClockRl?.visibility = View.VISIBLE
        }
        if (isMoreWork && config.mainShowContents.contains(MainPageDisplayContent.SELL_OUT)) {
            binding?.settingView?.binding?.guqingBtn?.visibility = View.VISIBLE
        } else {
            binding?.settingView?.binding?.guqingBtn?.visibility = View.GONE
        }
        if (isMoreWork) {
            binding?.orderDisplayRangeTv?.refresh()
            // The expanded or collapsed state comes from config, so each refresh resets any manual
            // toggle.
            expaneOperate(config.isNavgationExpand())
        }
        refreshSettingMenuBtn()
    }

    /**
     * Dispatch by id: an id matching one of the five dish-screen checks falls through to the
     * filter code at the end. An id matching any of the five state tabs runs the tab selection
     * block. The two switch ids handle the popup, and any other id returns with no effect.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        val id = v.id
        if (binding?.allDishScreenCk == null || id != binding?.allDishScreenCk?.id) {
            if (binding?.addDishScreenCk == null || id != binding?.addDishScreenCk?.id) {
                if (binding?.cuiDishScreenCk == null || id != binding?.cuiDishScreenCk?.id) {
                    if (binding?.overTmDishScreenCk == null || id != binding?.overTmDishScreenCk?.id) {
                        if (binding?.waitDishScreenCk == null || id != binding?.waitDishScreenCk?.id) {
                            if (binding?.dishStateMakeTv == null || id != binding?.dishStateMakeTv?.id) {
                                if (binding?.dishStatePeiTv == null || id != binding?.dishStatePeiTv?.id) {
                                    if (binding?.dishStateStartTv == null || id != binding?.dishStateStartTv?.id) {
                                        if (binding?.dishStateTranferTv == null || id != binding?.dishStateTranferTv?.id) {
                                            if (binding?.dishStateCompleteTv == null || id != binding?.dishStateCompleteTv?.id) {
                                                // A fast repeated tap is ignored; a tap on the
                                                // switch while its tab is not selected only selects
                                                // the tab through its own click.
                                                if (binding?.dishStateMakeSwitch != null && id == binding?.dishStateMakeSwitch?.id) {
                                                    if (ClickUtils.isFastDoubleClick()) return
                                                    if (binding?.dishStateMakeTv != null && !binding?.dishStateMakeTv!!.isSelected
                                                    ) {
                                                        if (binding?.dishStateMakeTv != null) binding?.dishStateMakeTv?.callOnClick()
                                                        return
                                                    }
                                                    // The popup offers the wait and already labels of
                                                    // this role with the same codes initDishStateView
                                                    // maps, so choosing either keeps the tab text a key
                                                    // of dishStateMap.
                                                    val statelist =
                                                        mutableListOf(
                                                            Pair<String, String>(
                                                                context.getString(R.string.dish_state_wait_make),
                                                                "02"
                                                            ),
                                                            Pair<String, String>(
                                                                context.getString(R.string.dish_state_already_maked),
                                                                "12"
                                                            )
                                                        )
                                                    // The badge is passed in so the popup can hide it
                                                    // when the already label is chosen.
                                                    this@MainPageTopBar.showSelectPopWindow(
                                                        binding?.dishStateMakeTv!!,
                                                        statelist,
                                                        binding?.dishStateMakeTv!!.getText()
                                                            .toString(),
                                                        binding?.totalWaitMakeCountTv!!
                                                    )
                                                    return
                                                }
                                                // Same flow for the pei switch, with the pei labels
                                                // and badge.
                                                if (binding?.dishStatePeiSwitch != null && id == binding?.dishStatePeiSwitch?.id) {
                                                    if (ClickUtils.isFastDoubleClick()) return
                                                    if (binding?.dishStatePeiTv != null && !binding?.dishStatePeiTv!!.isSelected
                                                    ) {
                                                        if (binding?.dishStatePeiTv != null) binding?.dishStatePeiTv?.callOnClick()
                                                        return
                                                    }
                                                    val statelist =
                                                        mutableListOf(
                                                            Pair<String, String>(
                                                                context.getString(R.string.dish_state_wait_pei),
                                                                "01"
                                                            ),
                                                            Pair<String, String>(
                                                                context.getString(R.string.dish_state_already_pei),
                                                                "11"
                                                            )
                                                        )
                                                    this@MainPageTopBar.showSelectPopWindow(
                                                        binding?.dishStatePeiTv!!,
                                                        statelist,
                                                        binding?.dishStatePeiTv!!.getText()
                                                            .toString(),
                                                        binding?.totalPeiCountTv!!
                                                    )
                                                    return
                                                }
                                                return
                                            }
                                        }
                                    }
                                }
                            }

                            // The clicked tab is selected and enlarged to 28; every other tab,
                            // including a null entry, is shrunk to 25 and deselected.
                            for (tv in this.dishStateList) {
                                if (tv != null && tv.getId() == v.getId()) {
                                    tv.setSelected(true)
                                    tv.setTextSize(28f)
                                } else {
                                    tv?.setTextSize(25f)
                                    tv?.setSelected(false)
                                }
                            }

                            // Only the five state tabs reach this point; text without a mapping
                            // changes the look but sends no callback and leaves the counts
                            // unchanged.
                            val stateText = (v as TextView).text.toString()
                            if (dishStateMap.containsKey(stateText)) {
                                val state = dishStateMap.get(stateText)
                                if (state != null) {
                                    if (this.mSelectListener != null) this.mSelectListener!!.selectStateCallBack(
                                        state
                                    )
                                    // Filter counts switch to the newly selected state straight
                                    // away, without waiting for the next updateDataShow.
                                    updateScreenNm(state)
                                }
                            }
                            return
                        }
                    }
                }
            }
        }
        // Starts from the add check and is replaced by the list entry whose id matches the clicked
        // view; exactly one check stays checked afterwards.
        var dishScreenCheck: DishScreenCheck? = binding?.addDishScreenCk
        for (check in this.dishScreenList) {
            if (check.getId() == v.getId()) {
                check.setCheck(true)
                dishScreenCheck = check
            } else {
                check.setCheck(false)
            }
        }
        // Only a check with a tag is reported, as the dish screen type next to the current order
        // type; a check with no tag is only logged.
        if (dishScreenCheck != null && dishScreenCheck.getTag() != null) {
            KLog.i("  dishScreenCheck  1111 ")
            if (this.mSelectListener != null) this.mSelectListener!!.screeOrderType(
                getOrderScreenType(),
                dishScreenCheck.getTag() as String
            )
        } else {
            KLog.i("  dishScreenCheck  tag == null  " + dishScreenCheck?.getName())
        }
    }

    /**
     * Shows a non-focusable popup next to a state tab listing the label choices. Choosing a
     * different label renames the tab, sets the badge, then replays onClick on the tab so the new
     * label is looked up in dishStateMap.
     */
    private fun showSelectPopWindow(
        textView: TextView, statelist: MutableList<Pair<String, String>>,
        currentName: String,
        showCountTv: TextView
    ) {
        val point = AppInfoUtils.getAnchorLocation(textView)
        val layoutView = LayoutInflater.from(textView.context).inflate(R.layout.pop_layout, null)
        val recyclerView = layoutView.findViewById<RecyclerView>(R.id.commList)
        // The popup is offset left by a third of the anchor's measured width and down by a third
        // of its height: an anchor at (300, 50) that is 120 by 60 puts it at (260, 70).
        val mPopWindow = CustomPopWindow.PopupWindowBuilder(textView.context)
            .setView(layoutView)
            .setFocusable(false)
            .create()
            .showAtLocation(
                textView,
                Gravity.NO_GRAVITY,
                point[0] - textView.measuredWidth / 3,
                point[1] + textView.measuredHeight / 3
            )
        RecyclerViewUitl.setVertcal(recyclerView)
        // 弹窗列出可切换的状态，选中后切换状态按钮的文字并刷新
        recyclerView.setAdapter(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val itemTv = TextView(parent.context)
                itemTv.layoutParams = RecyclerView.LayoutParams(-1, -2)
                itemTv.setPadding(20, 20, 20, 20)
                itemTv.setTextColor(ContextCompat.getColor(parent.context, R.color.white))
                itemTv.textSize = 25f
                return object : RecyclerView.ViewHolder(itemTv) {}
            }

            override fun getItemCount(): Int {
                return statelist.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val state = statelist[position]
                val itemTv = holder.itemView as TextView
                itemTv.text = state.first
                // The entry whose text equals the tab's current text is shown selected.
                itemTv.isSelected = state.first == currentName
                itemTv.setOnClickListener {
                    mPopWindow.dissmiss()
                    // Picking the current label only closes the popup, so no state callback
                    // repeats.
                    if (state.first == currentName) return@setOnClickListener
                    textView.text = state.first
                    // Position 0 is the wait label in both lists built in onClick, so the badge
                    // shows only for the wait choice.
                    showCountTv.visibility = if (position == 0) View.VISIBLE else View.GONE
                    // Replaying the click reruns tab selection with the new text, which reports
                    // the new code and refreshes the counts.
                    this@MainPageTopBar.onClick(textView)
                }
            }
        })
    }

    /**
     * 订单类型
     *
     * @return
     */
    fun getOrderScreenType(): String {
        // Returns the tag of the first selected order-type view, or "0" when none is selected or
        // its tag is not a String.
        for (tv in this.orderScreenTvList) {
            if (tv.isSelected()) {
                val tag = tv.tag
                return tag as? String ?: "0"
            }
        }
        return "0"
    }

    /**
     * 菜品筛选类型
     *
     * @return
     */
    fun getDishScreenType(): String {
        // Returns the tag of the first checked dish-screen check that has a tag, or an empty
        // string when there is none.
        for (check in this.dishScreenList) {
            if (check.isCheck() == true && check.getTag() != null) {
                return check.getTag() as String
            }
        }
        return ""
    }

    /**
     * Exposes the search box so the host can read or watch what is typed.
     */
    fun getSearchEt(): EditText {
        return queryEt
    }

    /**
     * Passed to the setting view only; nothing happens while the setting view is absent.
     */
    fun setFragmentManager(fm: FragmentManager) {
        if (binding?.settingView != null) {
            binding?.settingView?.fm = fm
        }
    }

    /**
     * Called at the end of updateDataShow; the badge logic itself lives in the setting view and
     * only gets the weight flag.
     */
    fun refreshRefundBadge() {
        if (binding?.settingView != null) binding?.settingView!!.refreshRefundBadge(isWeightWork())
    }

    /**
     * Each server callback is relayed unchanged to serverListener and silently dropped when it is
     * unset.
     */
    override fun clickView() {
        if (this.serverListener != null) {
            this.serverListener!!.clickView()
        }
    }

    /**
     * The server address and message list are forwarded as received, nulls included.
     */
    override fun canConnectWebSocket(serverIp: String?, msgs: MutableList<String?>?) {
        if (this.serverListener != null) {
            this.serverListener!!.canConnectWebSocket(serverIp, msgs)
        }
    }

    /**
     * The connection failure is forwarded with no arguments.
     */
    override fun canConnectFail() {
        if (this.serverListener != null) {
            this.serverListener!!.canConnectFail()
        }
    }
}
