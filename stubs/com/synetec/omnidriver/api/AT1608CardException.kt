// Stand-in for the Synetec OmniDriver SDK (not served by Maven): a card reader failure.
package com.synetec.omnidriver.api

class AT1608CardException(override val message: String, val error: Int = -1) : RuntimeException("AT1608CardException: error $error, message: $message")
