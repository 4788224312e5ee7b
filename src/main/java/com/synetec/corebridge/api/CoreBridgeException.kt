package com.synetec.corebridge.api

/**
 * 硬件适配异常
 */
class CoreBridgeException(override val message: String, val error: Int = -1) : RuntimeException("CoreBridgeException error: $error, message: $message")
