// Stand-in for the Synetec OmniDriver SDK (not served by Maven): serial parities.
package com.synetec.omnidriver.api

enum class Parity
