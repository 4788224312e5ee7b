/*
 * Declares opening a cash box, which may throw CashBoxException, and enabling or disabling its
 * control key.
 */
package com.synetec.omnidriver.api

interface CashBox {
    @Throws(CashBoxException::class)
    fun openBox()

    fun setCtrlKeyEnabled(enabled: Boolean)
}
