/*
 * One display view per style is kept in viewMap, and configUpate swaps the right one into topFl;
 * configUpate runs from initView and on every scene change. configUpate first reloads the UI
 * settings for the scene's work type. It then rebuilds the keyboard and redraws through
 * loadOrderComplete, which pushes the current screen dishes into the display view. The search box
 * comes from outside through setQueryEt and is bound to a keyboard only when that keyboard is
 * built. Overtime changes use the same redraw path, and scanned codes go to orderCancelOrOperate.
 */
package com.talvatia.pay.kds.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.talvatia.pay.kds.KDSDataContstants.DishShowModelType
import com.talvatia.pay.kds.KDSDataContstants.DishViewStyle
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.FragmentProductNewBinding
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.views.BaseDishDisplayView
import com.talvatia.pay.kds.views.KDS26KeyboardView
import com.talvatia.pay.kds.views.KeyboardAdapter
import com.talvatia.pay.kds.views.MinimalKeyboardView
import com.talvatia.pay.kds.views.MoreLaneView
import com.talvatia.pay.kds.views.MoreSortView
import com.talvatia.pay.kds.views.StandardStyleView
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.translate.I18nUtils

/**
 * Dish view of the main screen: the dishes of the current scene in one display view, picked by
 * the settings (standard "00", lane "01", by category "02"; the restore scenes always use the
 * standard one). With a fixed keyboard set, it shows the keyboard above (topKeyboardFl) or below
 * (bottomFl) the dishes and types into the search box handed over by setQueryEt.
 */
open class ProductDisplayFragment : BaseScreenDataFragment() {

    lateinit var binding: FragmentProductNewBinding

    /** One display view per style, kept while the fragment lives. */
    val viewMap: MutableMap<String, BaseDishDisplayView> = mutableMapOf()

    private var displayView: BaseDishDisplayView? = null
    private var queryEt: EditText? = null
    private var keyboardView: View? = null

    override fun getLayoutRes(): Any {
        // binding is only usable after this runs; configUpate, showKeyboard and the display swap
        // all add views to its frames.
        binding = FragmentProductNewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Both are cleared so the first configUpate on a new view always adds a display view and
        // builds a new keyboard, even when viewMap already holds views.
        displayView = null
        keyboardView = null
        configUpate()
    }

    fun setQueryEt(queryEt: EditText?) {
        this.queryEt = queryEt
    }

    /**
     * The view for the style; restore scenes get the standard view.
     */
    open fun getDishDisplayView(
        displayStyle: String,
        context: Context,
        dishListener: OperateDishListener
    ): BaseDishDisplayView {
        // The scene is checked first; for example, a restore scene with the lane setting on still
        // gets the NORMAL_STYLE view.
        val style = if (DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(mSenceType)) DishViewStyle.NORMAL_STYLE else displayStyle
        // A cached view is returned as is; a new one is stored under the key reported by its own
        // displayStyle().
        return viewMap[style] ?: when (style) {
            DishViewStyle.LANE_STYLE -> MoreLaneView(context, dishListener)
            DishViewStyle.NORMAL_SORT_STYLE -> MoreSortView(context, dishListener)
            else -> StandardStyleView(context, dishListener)
        }.also { viewMap[it.displayStyle()] = it }
    }

    private fun displayStyle(): String {
        // The lane setting wins over the sort setting; with no UI config loaded, NORMAL_STYLE is
        // used.
        if (ConfigSetManager.getBaseSettingInfoConfig().isLaneStyle()) {
            return DishViewStyle.LANE_STYLE
        }
        return if (DishShowModelType.BY_DISH_SORT == mUiSettingConfig?.dishUiConfig?.dishShowModelType) DishViewStyle.NORMAL_SORT_STYLE else DishViewStyle.NORMAL_STYLE
    }

    /**
     * Chooses the work type whose UI settings apply to the scene; for example, "12" gives
     * MAKE_DISH and an unlisted code gives PEI_DISH.
     */
    private fun workType(): WorkType = when (mSenceType) {
        "02", "12" -> WorkType.MAKE_DISH
        "03", "04" -> WorkType.TRANFER_DISH
        else -> WorkType.PEI_DISH
    }

    override fun setSenceType(sceneType: String) {
        super.setSenceType(sceneType)
        // Style and work type both depend on the scene, so each scene change reloads the settings
        // and the view.
        configUpate()
    }

    override fun configUpate() {
        super.configUpate()
        // Loaded before the isAdded check, so the settings follow the scene even while the
        // fragment has no view.
        mUiSettingConfig = ConfigSetManager.getUISettingConfig(workType())
        // Without a view the binding frames cannot be touched; initView runs configUpate again
        // once a view exists.
        if (!isAdded || view == null) return
        val view = getDishDisplayView(displayStyle(), requireContext(), this)
        // A different view is swapped in; the same view stays where it is and is only
        // reconfigured.
        if (view !== displayView) {
            binding.topFl.removeAllViews()
            (view.parent as? ViewGroup)?.removeView(view)
            // -1 is MATCH_PARENT, so the display view fills topFl.
            binding.topFl.addView(view, FrameLayout.LayoutParams(-1, -1))
            displayView = view
        }
        view.setSenceType(mSenceType)
        view.configUpate()
        showKeyboard()
        // Redraws at once so the newly set view shows the current dishes.
        loadOrderComplete(true, "", "configUpate")
    }

    /**
     * Puts the keyboard the settings fix (26 keys or the minimal one) at the top or bottom.
     */
    private fun showKeyboard() {
        val config = ConfigSetManager.getBaseSettingInfoConfig()
        binding.topKeyboardFl.removeAllViews()
        binding.bottomFl.removeAllViews()
        // No keyboard is shown when the settings fix none or inSearchAct is set; the old keyboard
        // is dropped, so the next call builds a fresh one.
        if (!config.isFixKeyboard() || inSearchAct) {
            keyboardView = null
            return
        }
        // The previous keyboard is reused only while its type still matches the 26-key setting, so
        // switching to minimal builds a MinimalKeyboardView. A new keyboard is bound to queryEt as
        // it is now, so setQueryEt must come first for typing to reach the box.
        val keyboard = keyboardView?.takeIf { (it is KDS26KeyboardView) == config.isKeyboardStyle26() } ?: if (config.isKeyboardStyle26()) {
            KDS26KeyboardView(requireContext()).apply { setListenerTextView(queryEt, null) }
        } else {
            MinimalKeyboardView(requireContext()).also { KeyboardAdapter(it, queryEt) }
        }
        keyboardView = keyboard
        (keyboard.parent as? ViewGroup)?.removeView(keyboard)
        val holder = if (config.isFixKeyboardTop()) binding.topKeyboardFl else binding.bottomFl
        holder.addView(keyboard)
    }

    override fun loadOrderComplete(isSuccess: Boolean, msg: String?, action: String) {
        // Stops when the fragment is detached or when the presenter says page data must not
        // change; a null presenter lets the update through.
        if (!isAdded) return
        if (mPresenter?.isCanUpdatePageData() == false) return
        super.loadOrderComplete(isSuccess, msg, action)
        // The base handling still runs while hidden; only the redraw of the dish view is skipped.
        if (isFragmentHide) return
        val view = displayView ?: return
        // Any non-empty search text marks the data as a query result for the view.
        view.isQuery = !TextUtils.isEmpty(searchText)
        view.setData(getSrceenDishDatas(), mSenceType)
    }

    override fun refreshTimeDisplays() {
        // Only the time labels on screen are updated; the dish data is not pushed again.
        displayView?.refreshVisibleTimeViews()
    }

    override fun onOverTimeStatesChanged() {
        loadOrderComplete(true, "", "onOverTimeStatesChanged")
    }

    override fun clearQueryEt() {
        // Whichever keyboard type is current is reset along with the box; the safe casts make the
        // call for the other type do nothing.
        queryEt?.setText("")
        (keyboardView as? KDS26KeyboardView)?.reset()
        (keyboardView as? MinimalKeyboardView)?.clearInput()
    }

    /**
     * A scanned mark-off code names a dish of the list on screen by its detail number (or the
     * cashier's detail number): that dish goes to its next step, or back in the restore scenes.
     */
    fun handleScanCode(code: String) {
        val scanned = code.trim()
        if (TextUtils.isEmpty(scanned)) return
        // Fixed-position entries are skipped and the first match wins; for example, "1024" matches
        // a dish whose detailNo is 1024 or whose thirdDetailNo is "1024".
        val dish: KDSOrderProductModel? = getSrceenDishDatas().firstOrNull {
            !it.isFixPosition && (it.detailNo.toString() == scanned || scanned == it.thirdDetailNo)
        }
        if (dish == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.wei_zhao_dao_dui_ying_cai_pin))
            return
        }
        orderCancelOrOperate(HuaDishParams().apply {
            orderNo = dish.orderNo.toString()
            thirdOrderNo = dish.thirdOrderNo
            tableTalvatiaId = dish.tableTalvatiaId
            // Only the scanned dish is sent, as a one-element set.
            productModels = mutableSetOf(dish)
            isCancel = DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(mSenceType)
            isOrderOperate = false
        })
    }

    companion object {
        fun newInstance(): ProductDisplayFragment {
            return ProductDisplayFragment()
        }
    }
}
