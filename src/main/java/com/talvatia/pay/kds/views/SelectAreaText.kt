/*
 * A text view opens SelectAreaDialog over the desk areas loaded from SqlManager, preselecting the
 * ids in DataManager's shared showOrderAreaSet. The dialog works on a copy of those ids. Only the
 * result lambda replaces the shared set, and it then calls callBack.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.dialog.SelectAreaDialog
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.kds.utils.ClickUtils

class SelectAreaText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * This must be assigned before the dialog reports a selection, since it is lateinit.
     */
    lateinit var callBack: (() -> Unit)

    init {
        setOnClickListener {

            if (ClickUtils.isFastDoubleClick()) {

                return@setOnClickListener
            }

            showSelectAreaPop()
        }
    }

    private fun showSelectAreaPop() {
        val fragment = findViewTreeLifecycleOwner()
        fragment?.lifecycleScope
        val list = SqlManager.getInstance().findDeskAreas()
        // When findDeskAreas returns null, no dialog opens.
        list?.let {
            // A copy keeps the shared set unchanged until selectAreaList runs.
            val selectAreaIdSet = mutableSetOf<Long>()

            selectAreaIdSet.addAll(DataManager.getInstance().showOrderAreaSet)

            // The shared set is cleared and refilled in place, so holders of that same set object
            // see the new ids. callBack runs only after the update.
            val selectAreaList = {
                selectAreaIdSet: Set<Long> ->

                DataManager.getInstance().showOrderAreaSet.clear()
                DataManager.getInstance().showOrderAreaSet.addAll(selectAreaIdSet)
                callBack()
            }
            SelectAreaDialog(context, it, selectAreaIdSet,selectAreaList).show()
        }
    }
}
