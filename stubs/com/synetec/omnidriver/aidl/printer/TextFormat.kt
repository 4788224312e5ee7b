// Stand-in for the Synetec OmniDriver SDK (not served by Maven): a text format of the vector printer; no fields of it are read or set.
package com.synetec.omnidriver.aidl.printer

class TextFormat
