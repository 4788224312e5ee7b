package com.synetec.omnidriver.api

/**
 * 打印回调接口, OnPrintListener 中给出打印成功或失败的事件
 */
interface OnPrintListener {
    /**
     * 打印成功
     */
    fun onSuccess()

    /**
     * 打印失败, 错误码列表, 参照[PrinterError]
     */
    fun onFail(error: Int)
}
