package com.synetec.omnidriver.api

/**
 * 串口异常, 错误码列表, 参照 [SerialPortError]
 */
class SerialPortException(override val message: String, val error: Int = -1): RuntimeException("SerialPortException: error $error, message: $message")
