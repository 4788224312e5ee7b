// Stand-in for the Synetec OmniDriver SDK (not served by Maven): serial baud rates.
package com.synetec.omnidriver.api

enum class BaudRate
