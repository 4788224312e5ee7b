/*
 * Application callbacks fired on connecting, and on disconnecting with an integer error code.
 */
package com.synetec.omnidriver

/**
 * OmniConnection是一个回调，可供应用侧获取服务连接状态的变化
 */
interface OmniConnection {

    fun onConnected()

    fun onDisconnected(error: Int)

}
