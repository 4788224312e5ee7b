/*
 * Unchecked exception for LED errors, holding a message and an error code that defaults to -1.
 */
package com.synetec.omnidriver.api

class LedException(
    override val message: String,
    val error: Int = -1,
) : RuntimeException("LedException: error $error, message: $message")
