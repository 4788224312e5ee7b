package com.talvatia.pay.kds.base;

/**
 * View side of a presenter pair: the presenter shows and hides the loading state through it.
 */
public interface IBaseView {

    void showLoading();

    /**
     * In BaseActivity, calling this with nothing shown does nothing.
     */
    void hideLoading();
}
