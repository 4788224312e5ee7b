// Stand-in for the Synetec OmniDriver SDK (not served by Maven): modem protocols.
package com.synetec.omnidriver.api

enum class ModemProtocol
