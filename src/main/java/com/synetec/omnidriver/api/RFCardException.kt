package com.synetec.omnidriver.api

/**
 * 射频卡异常, 错误码列表, 参照 [RFCardError]
 */
class RFCardException(override val message: String, val error: Int = -1): RuntimeException("RFCardException: error $error, message: $message")
