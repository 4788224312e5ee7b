package com.synetec.corebridge.api

/**
 * The suppression only silences lint warnings for this object's naming and constant values.
 */
@Suppress("ObjectPropertyName", "KotlinConstantConditions")
object NetworkType {
    /*
     * GSM only (WCDMA fallback if not GSM capable).
     */
    const val NETWORK_MODE_GSM_ONLY = 1

    /*
     * WCDMA prefered (GSM fallback if not WCDMA capable.
     */
    const val NETWORK_MODE_WCDMA_PREF = 0
    /**
     * WCDMA only, with no GSM fallback. The codes are sparse but unique integers from 0 to 23.
     * Zero is a real mode (WCDMA preferred), so zero cannot mean unset. Several of these are
     * combined modes, such as 9 for LTE with GSM/WCDMA. The numbers follow the Android RIL
     * preferred network mode values, so never renumber them. Add a new mode only with a new,
     * unused code.
     */
    const val NETWORK_MODE_WCDMA_ONLY = 2

    /*
     * GSM/WCDMA (auto mode, according to PRL) AVAILABLE is the mode value for GSM/WCDMA (auto mode, according to PRL).
     */
    const val NETWORK_MODE_GSM_UMTS = 3

    /*
     * CDMA and EvDo (auto mode, according to PRL) AVAILABLE is the mode value for CDMA and EvDo (auto mode, according to PRL).
     */
    const val NETWORK_MODE_CDMA_EVDO = 4

    /*
     * CDMA only.
     */
    const val NETWORK_MODE_CDMA_NO_EVDO = 5

    /*
     * EvDo only.
     */
    const val NETWORK_MODE_EVDO_NO_CDMA = 6

    /*
     * GSM, WCDMA, CDMA, and EvDo (auto mode, according to PRL)
     * AVAILABLE is the mode value for GSM, WCDMA, CDMA, and EvDo (auto mode, according to PRL).
     */
    const val NETWORK_MODE_GLOBAL = 7

    /*
     * LTE, CDMA and EvDo
     */
    const val NETWORK_MODE_LTE_CDMA_EVDO = 8

    /*
     * LTE, GSM/WCDMA
     */
    const val NETWORK_MODE_LTE_GSM_WCDMA = 9

    /*
     * LTE, CDMA, EvDo, GSM/WCDMA
     */
    const val NETWORK_MODE_LTE_CDMA_EVDO_GSM_WCDMA = 10

    /*
     * LTE only mode.
     */
    const val NETWORK_MODE_LTE_ONLY = 11

    /*
     * LTE/WCDMA
     */
    const val NETWORK_MODE_LTE_WCDMA = 12

    /*
     * TD-SCDMA only
     */
    const val NETWORK_MODE_TD_SCDMA_ONLY = 13

    /*
     * TD-SCDMA and WCDMA
     */
    const val NETWORK_MODE_TD_SCDMA_WCDMA = 14

    /*
     * TD-SCDMA and LTE
     */
    const val NETWORK_MODE_TD_SCDMA_LTE = 15

    /*
     * TD-SCDMA and GSM
     */
    const val NETWORK_MODE_TD_SCDMA_GSM = 16

    /*
     * TD-SCDMA,GSM and LTE
     */
    const val NETWORK_MODE_TD_SCDMA_GSM_LTE = 17

    /*
     * TD-SCDMA, GSM/WCDMA
     */
    const val NETWORK_MODE_TD_SCDMA_GSM_WCDMA = 18

    /*
     * TD-SCDMA, WCDMA and LTE
     */
    const val NETWORK_MODE_TD_SCDMA_WCDMA_LTE = 19

    /*
     * TD-SCDMA GSM/WCDMA and LTE
     */
    const val NETWORK_MODE_TD_SCDMA_GSM_WCDMA_LTE = 20

    /*
     * TD-SCDMA,EvDo,CDMA,GSM/WCDMA
     */
    const val NETWORK_MODE_TD_SCDMA_CDMA_EVDO_GSM_WCDMA = 21

    /*
     * LTE,CDMA,EvDo,GSM/WCDMA, TD-SCDMA
     */
    const val NETWORK_MODE_TD_SCDMA_LTE_CDMA_EVDO_GSM_WCDMA = 22

    /*
     * LTE,CDMA,EvDo,GSM/WCDMA
     */
    const val NETWORK_MODE_LTE_CDMA_EVDO_GSM = 23
}
