package com.synetec.corebridge

/**
 * CoreBridge 服务连接回调
 *
 */
interface CoreBridgeConnection {

    /**
     * 连接到服务（或断线重连）
     */
    fun onConnected()

    /**
     * 断开服务
     */
    fun onDisconnected(error: Int)
}
