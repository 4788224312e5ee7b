// Stand-in for the Synetec OmniDriver SDK (not served by Maven): a Mifare card request's modes.
package com.synetec.omnidriver.api

enum class RequestMode(val value: Int)
