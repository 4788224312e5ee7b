package com.synetec.corebridge.api

/**
 * 定位相关设置异常
 */
class LocationException(override val message: String, val error: Int = -1) : RuntimeException("LocationException error: $error, message: $message")
