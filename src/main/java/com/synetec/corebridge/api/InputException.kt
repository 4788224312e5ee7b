package com.synetec.corebridge.api

/**
 * 输入相关设置异常
 */
class InputException(override val message: String, val error: Int = -1) : RuntimeException("InputException error: $error, message: $message")
