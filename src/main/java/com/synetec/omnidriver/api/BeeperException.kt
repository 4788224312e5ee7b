package com.synetec.omnidriver.api

/**
 * Unchecked exception with a message and an error code defaulting to -1.
 */
class BeeperException(
    override val message: String,
    val error: Int = -1) : RuntimeException("BeeperException: error $error, message: $message")
