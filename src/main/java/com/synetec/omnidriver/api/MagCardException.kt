package com.synetec.omnidriver.api

/**
 * 磁条卡异常, 错误码列表, 参照 [MagCardError]
 */
class MagCardException(override val message: String, val error: Int = -1): RuntimeException("MagCardException: error $error, message: $message")
