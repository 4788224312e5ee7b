package com.talvatia.pay.kds.base;

import android.content.Context;

/**
 * Holds the context and the view a presenter reports to.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected Context mContext;
    protected V mView;

    @SuppressWarnings("unchecked")
    public BasePresenter(Context mContext, IBaseView mView) {
        this.mContext = mContext;
        // Unchecked cast: a view of the wrong type fails only where it is used as V.
        this.mView = (V) mView;
    }
}
