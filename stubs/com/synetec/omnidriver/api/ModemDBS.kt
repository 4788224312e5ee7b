// Stand-in for the Synetec OmniDriver SDK (not served by Maven): modem data bits.
package com.synetec.omnidriver.api

enum class ModemDBS
