// Stand-in for the Synetec OmniDriver SDK (not served by Maven): serial data bits.
package com.synetec.omnidriver.api

enum class DataBits
