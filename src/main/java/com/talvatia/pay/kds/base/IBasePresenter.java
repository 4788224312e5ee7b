package com.talvatia.pay.kds.base;

/**
 * Marker for the presenter side of the contracts.
 */
public interface IBasePresenter {
}
