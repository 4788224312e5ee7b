package com.synetec.omnidriver.api

/**
 * 打印机异常, 错误码列表, 参照 [PrinterError]
 */
class PrinterException(override val message: String, val error: Int = -1): RuntimeException("PrinterException: error $error, message: $message")
