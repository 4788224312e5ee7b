package com.synetec.omnidriver.aidl.scanner

/**
 * Scanner type definitions
 */
object ScannerType {
    /** Front camera scanner */
    const val SCANNER_FRONT_CAMERA = 0x00

    /** Rear camera scanner */
    const val SCANNER_BACK_CAMERA = 0x01

    /** Professional scanner */
    const val SCANNER_PROFESSIONAL = 0x02
}
