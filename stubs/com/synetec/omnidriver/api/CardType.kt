// Stand-in for the Synetec OmniDriver SDK (not served by Maven): contactless card types, numbered as the reader reports them.
package com.synetec.omnidriver.api

enum class CardType(val value: Int) {
    S50_CARD(0), S70_CARD(1), PRO_CARD(2), S50_PRO_CARD(3), S70_PRO_CARD(4),
    TYPEB_CARD(5), VAS_CARD(6), FELICA_CARD(7), ULTRALIGHT(8)
}
