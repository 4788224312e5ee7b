// Stand-in for the Synetec OmniDriver SDK (not served by Maven): modem speeds.
package com.synetec.omnidriver.api

enum class ModemBPS
