// Stand-in for the Synetec OmniDriver SDK (not served by Maven): the result of a base station call.
package com.synetec.omnidriver.api

interface OnBaseListener {
    fun onSuccess()
    fun onFail(error: Int)
}
