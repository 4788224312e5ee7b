/*
 * Unchecked exception carrying a message and an integer error code, which defaults to -1.
 */
package com.synetec.omnidriver.api

/**
 * The text passed to RuntimeException puts the code before the message, e.g. "OmniDriverException
 * error: -1, message: ...".
 */
class OmniDriverException(override val message: String, val error: Int = -1) :
    RuntimeException("OmniDriverException error: $error, message: $message")
