// Stand-in for the Synetec OmniDriver SDK (not served by Maven): the open modes of the contactless card reader, numbered in the order its documentation lists them.
package com.synetec.omnidriver.api

enum class OpenMode(val value: Int) {
    PICC(0), TYPEA(1), ALL(2)
}
