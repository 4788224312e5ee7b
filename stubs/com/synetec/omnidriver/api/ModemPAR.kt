// Stand-in for the Synetec OmniDriver SDK (not served by Maven): modem parities.
package com.synetec.omnidriver.api

enum class ModemPAR
