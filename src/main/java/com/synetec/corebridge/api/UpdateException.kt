/*
 * Unchecked update exception carrying an error code that defaults to -1.
 */
package com.synetec.corebridge.api

class UpdateException(
    override val message: String,
    val error: Int = -1,
) : RuntimeException("UpdateException error: $error, message: $message")
