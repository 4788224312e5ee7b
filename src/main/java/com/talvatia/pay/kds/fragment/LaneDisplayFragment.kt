/*
 * Supplies the dish view for the lane display by overriding the parent's view factory and keeping
 * a single lane view in the parent's viewMap, so that later requests for the lane style reuse the
 * same instance.
 */
package com.talvatia.pay.kds.fragment

import android.content.Context
import android.text.TextUtils
import com.talvatia.pay.kds.KDSDataContstants.DishViewStyle
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.views.BaseDishDisplayView
import com.talvatia.pay.kds.views.FlatLaneView
import com.talvatia.pay.saas.constants.DataConstants

/**
 *
 * <p>
 *     巷道展示
 */
class LaneDisplayFragment : ProductDisplayFragment() {
    /**
     * The lane style "01" gets one shared FlatLaneView; every other style ("00" standard, "02"
     * by category) and any scene listed in canRestoreInTheSecneList use the parent's view.
     */
    override fun getDishDisplayView(
        displayStyle: String,
        context: Context,
        dishListener: OperateDishListener
    ): BaseDishDisplayView {
        // The scene check takes priority over the style, so a scene in canRestoreInTheSecneList
        // falls back to the parent's view even when the lane style is requested.
        return if (displayStyle != DishViewStyle.LANE_STYLE || DataConstants.KitChenDishState.canRestoreInTheSecneList.contains(
                mSenceType
            )
        ) {
            super.getDishDisplayView(displayStyle, context, dishListener)
        } else if (viewMap.containsKey(DishViewStyle.LANE_STYLE)) {
            viewMap[DishViewStyle.LANE_STYLE]!!
        } else {
            val view = FlatLaneView(context, dishListener)
            // The query flag is set only when the view is first built; a cached view returned
            // later keeps the flag it was created with.
            view.isQuery = !TextUtils.isEmpty(searchText)
            // The view is cached under view.displayStyle() and not under the constant, so the
            // containsKey lookup above finds it only when that call returns the lane style.
            viewMap[view.displayStyle()] = view
            view
        }

    }

    companion object {
        fun newInstance(): LaneDisplayFragment {
            return LaneDisplayFragment()
        }
    }
}
