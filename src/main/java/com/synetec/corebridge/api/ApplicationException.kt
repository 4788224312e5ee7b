package com.synetec.corebridge.api

/**
 * 应用管理异常
 */
class ApplicationException(override val message: String, val error: Int = -1) : RuntimeException("ApplicationException error: $error, message: $message")
