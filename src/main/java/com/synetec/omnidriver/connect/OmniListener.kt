package com.synetec.omnidriver.connect

interface OmniListener {
    /**
     * Implements the callback of the binder's APP process being killed.
     * @param error OmniDriver SDK error value.
     */
    fun onDeath(error: Int)
}
