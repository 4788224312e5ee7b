/*
 * Unchecked system exception carrying an error code that defaults to -1.
 */
package com.synetec.corebridge.api

class SystemException(
    override val message: String,
    val error: Int = -1
) : RuntimeException("SystemException error: $error, message: $message")
