package com.synetec.corebridge.api

/**
 * 以太网异常
 */
class EthernetException(override val message: String, val error: Int = -1) : RuntimeException("EthernetException error: $error, message: $message")
