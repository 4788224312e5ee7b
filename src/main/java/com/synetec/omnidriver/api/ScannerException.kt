package com.synetec.omnidriver.api

/**
 * 条码枪异常, 错误码列表, 参照 [ScannerError]
 */
class ScannerException(override val message: String, val error: Int = -1): RuntimeException("ScannerException: error $error, message: $message")
