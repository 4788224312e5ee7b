package com.synetec.corebridge.api

/**
 * 电源相关设置异常
 */
class PowerException(override val message: String, val error: Int = -1) : RuntimeException("PowerException error: $error, message: $message")
