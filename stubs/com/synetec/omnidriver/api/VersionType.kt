// Stand-in for the Synetec OmniDriver SDK (not served by Maven): the kinds of version a base station reports.
package com.synetec.omnidriver.api

enum class VersionType(val type: Int)
