// Stand-in for the Synetec OmniDriver SDK (not served by Maven): a card reader failure.
package com.synetec.omnidriver.api

class SIM4428CardReaderException(override val message: String, val error: Int = -1) : RuntimeException("SIM4428CardReaderException: error $error, message: $message")
