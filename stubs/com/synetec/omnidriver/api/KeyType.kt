// Stand-in for the Synetec OmniDriver SDK (not served by Maven): Mifare key types.
package com.synetec.omnidriver.api

enum class KeyType(val value: Int)
