// Stand-in for the Synetec OmniDriver SDK (not served by Maven): the LED lights.
package com.synetec.omnidriver.api

enum class LightId(val value: Int)
