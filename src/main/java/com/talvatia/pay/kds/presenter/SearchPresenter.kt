/*
 * Presenter that connects the search view contract to BasePresenter and adds no behaviour of its
 * own.
 */
package com.talvatia.pay.kds.presenter

import android.content.Context
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.contract.CSearch

class SearchPresenter(mContext: Context, mView: CSearch.IVCSearch) : BasePresenter<CSearch.IVCSearch>(mContext, mView),
    CSearch.IPCSearch {
}
