// Stand-in for the Synetec OmniDriver SDK (not served by Maven): an image style of the canvas printer; no fields of it are read or set.
package com.synetec.omnidriver.aidl.printer

class ImageStyle
