// Stand-in for the Synetec OmniDriver SDK (not served by Maven): lamp modes.
package com.synetec.omnidriver.api

enum class LampMode
