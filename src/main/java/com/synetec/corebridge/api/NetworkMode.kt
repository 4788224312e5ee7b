/*
 * Lists the network card modes the device can be in, from UNKNOWN and Wi-Fi only through single
 * and dual cellular variants.
 */
package com.synetec.corebridge.api

/**
 * 描述当前的网卡模式
 */
enum class NetworkMode {
    UNKNOWN,

    /** wifi单网卡模式 */
    WIFI_ONLY,

    SINGLE_FULL_NETWORK,

    OVS_AM,

    OVS_JP,

    OVS_WU,

    SINGLE_WCDMA,

    DUAL_WCDMA,

    SINGLE_EVDO,

    DUAL_WCDMA_EVDO,

    DUAL_EVDO_WCDMA,

    SINGLE_FIVE_MODE,

    DUAL_FULL_NETWORK,

    OVS_AU,

    OVS_EU,

    DUAL_FIVE_MODE,

    CN_S,

    /** OVS_AM_Linkall */
    OVS_LAR;
}
