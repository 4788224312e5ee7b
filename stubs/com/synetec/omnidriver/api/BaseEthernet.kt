// Stand-in for the Synetec OmniDriver SDK (not served by Maven): the base station's Ethernet port.
package com.synetec.omnidriver.api

interface BaseEthernet {
    fun openDevice()
    fun closeDevice()
    fun setConfig(configs: Map<String, String>, listener: OnBaseListener)
    fun getConfig(key: MutableList<String>, listener: GetEthernetCfgListener)
    fun loadEthernetConfigs(configs: ByteArray, listener: OnBaseListener)
    fun exportEthernetConfigs(listener: ExportCfgListener)

    interface GetEthernetCfgListener {
        fun onSuccess(config: Map<String, String>)
        fun onFail(error: Int)
    }

    interface ExportCfgListener {
        fun onSuccess(configs: ByteArray)
        fun onFail(error: Int)
    }
}
