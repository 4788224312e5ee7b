package com.synetec.corebridge.api

/**
 * 设置相关错误及说明
 */
class SettingException(override val message: String, val error: Int = -1) : RuntimeException("SettingException error: $error, message: $message")
