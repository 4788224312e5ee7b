package com.talvatia.pay.kds.data;

import com.talvatia.pay.http.HttpStatus;

/**
 * Single-method callback that receives an HttpStatus typed by the listener's parameter T1.
 */
public interface OnDataListener<T1> {

	public void callBack(HttpStatus<T1> httpStatus);

}
