// Stand-in for the Synetec OmniDriver SDK (not served by Maven): a card reader failure.
package com.synetec.omnidriver.api

class AT24CxxCardException(override val message: String, val error: Int = -1) : RuntimeException("AT24CxxCardException: error $error, message: $message")
