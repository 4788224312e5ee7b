/*
 * Integer codes that name barcode symbologies. The codes from 0 to 16 run without gaps, but the
 * later ones are sparse and not in order. Code that maps these values should look each one up
 * rather than index an array by it.
 */
package com.synetec.omnidriver.aidl.printer

object BarcodeFormat {
    const val AZTEC = 0
    const val CODABAR = 1
    const val CODE_39 = 2
    const val CODE_93 = 3
    const val CODE_128 = 4
    const val DATA_MATRIX = 5
    const val EAN_8 = 6
    const val EAN_13 = 7
    const val ITF = 8
    const val PDF_417 = 9
    const val RSS_14 = 10
    const val RSS_EXPANDED = 11
    const val UPC_A = 12
    const val UPC_E = 13
    const val UPC_EAN_EXTENSION = 14
    const val QR_CODE = 15
    const val MAXICODE = 16
    const val SET_CODETYPE_EAN128 = 17
    const val CODETYPE_MATRIX25 = 18
    const val CODETYPE_C11 = 19
    const val CODETYPE_RSS_LIM = 21
    const val CODETYPE_MSI = 24
    const val CODETYPE_STD25 = 25
    const val CODETYPE_IDSTL25 = 26
    const val CODETYPE_DTLOGC25 = 29
    /**
     * From here on the order breaks: 42 comes before 39, 35 and 36, and many numbers in between
     * have no constant.
     */
    const val CODETYPE_CODABLOCK_F = 42
    const val CODETYPE_HX = 39
    const val CODETYPE_M_PDF = 35
    const val CODETYPE_M_QR = 36
    const val CODETYPE_KR_POST = 51
}
