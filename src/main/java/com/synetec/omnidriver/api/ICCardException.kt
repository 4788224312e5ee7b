package com.synetec.omnidriver.api

/**
 * Unchecked exception with a message and an error code defaulting to -1.
 */
class ICCardException(
    override val message: String,
    val error: Int = -1) : RuntimeException("ICCardException: error $error, message: $message")
