package com.synetec.omnidriver.api

/**
 * 调制解调器异常, 错误码列表, 参照 [ModemError]
 */
class ModemException(override val message: String, val error: Int = -1): RuntimeException("ModemException: error $error, message: $message")
