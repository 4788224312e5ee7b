package com.synetec.corebridge.api

/**
 * 恢复出厂设置失败
 */
class ResetException(override val message: String, val error: Int = -1) : RuntimeException("ResetException error: $error, message: $message")
