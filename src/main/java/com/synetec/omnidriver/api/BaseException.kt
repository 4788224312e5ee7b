package com.synetec.omnidriver.api

/**
 * Unchecked exception carrying a message and an error code, which defaults to -1.
 */
class BaseException(
    override val message: String,
    val error: Int = -1) : RuntimeException("LampException: error $error, message: $message")
