package com.synetec.corebridge.api

/**
 * 日志相关错误及说明
 */
class LogException(override val message: String, val error: Int = -1) : RuntimeException("LogException error: $error, message: $message")
