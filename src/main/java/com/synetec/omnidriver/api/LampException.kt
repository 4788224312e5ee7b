/*
 * Unchecked exception for lamp errors, holding a message and an error code that defaults to -1.
 */
package com.synetec.omnidriver.api

class LampException(
    override val message: String,
    val error: Int = -1,
) : RuntimeException("LampException: error $error, message: $message")
