/*
 * Holds compile-time constants: String keys for options and results of the card readers, scanner,
 * serial port, printer and LED, plus nested groups of network configuration keys, Int decoder
 * property ids and the Int codes those properties take. There is no state or logic; each member is
 * a const val, so its value is copied into every caller at compile time, and changing one needs
 * those callers recompiled. Several String keys share one literal, and DecoderValue codes repeat
 * across symbologies, so a key or code only has meaning next to its partner, such as KEY_QR_ENABLE
 * with the VALUE_QR_* codes.
 */
package com.synetec.omnidriver.api

object KeyConst {
    /**
     * LED_DEVICE_NAME has the same literal as RFCARD_DEVICE_NAME, ICCARD_DEVICE_NAME,
     * MAGCARD_DEVICE_NAME, SERIALPORT_DEVICE_NAME and BASE_PORT_DEVICE_NAME. Put in one key-value
     * map, any of these would overwrite the others.
     */
    const val LED_DEVICE_NAME = "deviceName"

    // RFCard constants
    const val RFCARD_TIMEOUT = "timeout"
    const val RFCARD_DEVICE_NAME = "deviceName"
    /**
     * RFCard option keys; the timeout and device name keys share their literals with the other
     * device groups.
     */
    const val RFCARD_ANTI_CONFLICT = "antiConflict"
    const val RFCARD_ENABLE_EMV_MODE = "enableEMVMode"

    // ICCard constants
    const val ICCARD_TIMEOUT = "timeout"
    const val ICCARD_DEVICE_NAME = "deviceName"

    // MagCard constants
    const val MAGCARD_DEVICE_NAME = "deviceName"
    /**
     * MagCard option keys. Each literal is distinct, except the shared deviceName and timeout.
     */
    const val MAGCARD_ENCRYPT_TRACK = "encryptTrack"
    const val MAGCARD_RETAIN_CTRL_CHAR = "retainCtrlChar"
    const val MAGCARD_CHECK_TRACK_LRC = "checkTrackLRC"
    const val MAGCARD_TRACK_MODE = "trackMode"
    const val MAGCARD_CHECK_TRACK_STATE = "checkTrackState"
    /**
     * RFCARD_TIMEOUT, ICCARD_TIMEOUT, MAGCARD_TIMEOUT and SCANNER_TIMEOUT all equal "timeout", so
     * they are interchangeable at runtime.
     */
    const val MAGCARD_TIMEOUT = "timeout"

    /**
     * None of these seven literals equals any other key in this object, unlike the shared
     * deviceName and timeout keys.
     */
    const val MAGCARD_TRACK1 = "track1"
    const val MAGCARD_TRACK2 = "track2"
    const val MAGCARD_TRACK3 = "track3"
    const val MAGCARD_TRACK_STATES = "trackStates"
    const val MAGCARD_CARD_NO = "cardNo"
    const val MAGCARD_EXPIRE_DATE = "expireDate"
    const val MAGCARD_SERVICE_CODE = "serviceCode"

    // Scanner constants
    const val SCANNER_TIMEOUT = "timeout"
    /**
     * Scanner option keys; the literal, not the constant name, is what gets compared, for example
     * SCANNER_ENCODINGFORMAT is "encodingFormat".
     */
    const val SCANNER_ENCODINGFORMAT = "encodingFormat"
    const val SCANNER_SOUNDTYPE = "soundType"
    const val SCANNER_TYPE = "scannerType"
    const val SCANNER_ENABLE_BEEP = "enableBeep"
    const val SCANNER_ENABLE_FLASH_LIGHT = "enableFlashLight"
    const val SCANNER_RECEIVETYPE = "receiveType"
    const val SCANNER_SCANMODE = "scanMode"
    const val SCANNER_SUPPORT_INVERTED_ENABLE = "supportInvertedEnable"

    const val SCANNER_TITLE = "title"
    const val SCANNER_DISPLAY_ID = "displayId"
    const val SCANNER_GUIDE_LIGHT = "guideLight"
    /**
     * "flashLight" is a different key from SCANNER_ENABLE_FLASH_LIGHT ("enableFlashLight"), and
     * the same holds for guideLight; setting one does not set the other.
     */
    const val SCANNER_FLASH_LIGHT = "flashLight"
    /**
     * Per-symbology switches follow the pattern "is" + name + "Enable", but the middle part keeps
     * its own casing, for example "isUPCEANEXTENSIONEnable". Keys must match exactly.
     */
    const val SCANNER_UPC_A_ENABLE = "isUPCAEnable"
    const val SCANNER_UPC_E_ENABLE = "isUPCEEnable"
    const val SCANNER_EAN13_ENABLE = "isEAN13Enable"
    const val SCANNER_EAN8_ENABLE = "isEAN8Enable"
    const val SCANNER_MSI_ENABLE = "isMSIEnable"
    const val SCANNER_UPC_EAN_EXTENSION_ENABLE = "isUPCEANEXTENSIONEnable"
    const val SCANNER_CODABAR_ENABLE = "isCodabarEnable"
    const val SCANNER_CODE39_ENABLE = "isCode39Enable"
    const val SCANNER_CODE93_ENABLE = "isCode93Enable"
    const val SCANNER_INT25_ENABLE = "isINT25Enable"
    const val SCANNER_CODE128_ENABLE = "isCode128Enable"
    const val SCANNER_AZTEC_ENABLE = "isAztecEnable"
    const val SCANNER_QR_ENABLE = "isQREnable"
    const val SCANNER_MICROPDF_ENABLE = "isMicroPDFEnable"
    const val SCANNER_DATAMATRIX_ENABLE = "isDataMatrixEnable"
    const val SCANNER_RSS_ENABLE = "isRSSEnable"
    const val SCANNER_PDF_ENABLE = "isPDFEnable"
    const val SCANNER_SIDEKEY_ENABLE = "isSideKeyEnable"
    /**
     * Prefix and suffix each have a flag key and a separate content key below.
     */
    const val SCANNER_PREFIX_ENABLE = "isPrefixEnable"
    const val SCANNER_SUFFIX_ENABLE = "isSuffixEnable"
    const val SCANNER_PREFIX_CONTENT = "prefixContent"
    const val SCANNER_SUFFIX_CONTENT = "suffixContent"

    const val SERIALPORT_DEVICE_NAME = "deviceName"

    const val BASE_PORT_DEVICE_NAME = "deviceName"

    const val PRINTER_TEXT = "text"

    const val PRINTER_HZ_SIZE = "hzSize"

    const val PRINTER_ASC_SIZE = "ascSize"

    const val PRINTER_XSPACE = "xSpace"
    const val PRINTER_YSPACE = "ySpace"
    const val PRINTER_HZ_SCALE = "hzScale"
    const val PRINTER_ASC_SCALE = "ascScale"

    /**
     * Network configuration keys live in their own namespace, reached as
     * KeyConst.BaseEthernetCfg.KEY_*.
     */
    object BaseEthernetCfg {
        const val KEY_WAN_MODE = "wanMode"
        const val KEY_WAN_MAC = "wanMac"
        const val KEY_LAN_IP = "lanIp"
        const val KEY_LAN_NET_MASK = "lanNetmask"
        const val KEY_WAN_IP = "wanIp"
        const val KEY_WAN_NETMASK = "wanNetmask"
        const val KEY_WAN_GATEWAY = "wanGateway"
        /**
         * Several literals drop or change the constant's wording: KEY_WAN_DNS1 is "dns1",
         * KEY_LAN_NET_MASK is "lanNetmask", KEY_DMZ_ENABLE is "dmzEnabled" and KEY_LAN_DHCP_ENABLE
         * is just "dhcp".
         */
        const val KEY_WAN_DNS1 = "dns1"
        const val KEY_WAN_DNS2 = "dns2"
        const val KEY_WAN_DNS3 = "dns3"
        const val KEY_WAN_DISABLE = "wanDisable"

        const val KEY_PPP_USER_NAME = "pppUserName"
        const val KEY_PPP_PASSWORD = "pppPassword"

        const val KEY_OP_MODE = "opMode"

        const val KEY_DMZ_ENABLE = "dmzEnabled"
        const val KEY_DMZ_HOST = "dmzHost"

        const val KEY_LAN_DHCP_ENABLE = "dhcp"
        const val KEY_LAN_DHCP_START = "dhcpStart"
        const val KEY_LAN_DHCP_END = "dhcpEnd"
        const val KEY_LAN_DHCP_LEASE = "dhcpLease"

        /**
         * The trailing digit is part of each literal. The reservation keys end in 1, while the
         * client keys below end in 0.
         */
        const val KEY_DHCP_RSV = "dhcpRsv"
        const val KEY_DHCP_RSV_NUM = "dhcpRsvNum"
        const val KEY_DHCP_RSV_IP1 = "dhcpRsvIP1"
        const val KEY_DHCP_RSV_MAC1 = "dhcpRsvMAC1"
        const val KEY_DHCP_RSV_NAME1 = "dhcpRsvName1"

        const val KEY_DHCP_CLIENT_NAME0 = "dhcpClientsName0"
        const val KEY_DHCP_CLIENT_IP0 = "dhcpClientsIP0"
        const val KEY_DHCP_CLIENT_MAC0 = "dhcpClientsMAC0"
        const val KEY_DHCP_CLIENT_EXPIRES0 = "dhcpClientsExpires0"

        const val KEY_WLAN_CLIENT_NUM = "wlanClientsNum"
        const val KEY_WLAN_CLIENT_MAC0 = "wlanClientsMAC0"
        const val KEY_WLAN_CLIENT_MODE0 = "wlanClientsMode0"
        const val KEY_WLAN_CLIENT_BAND0 = "wlanClientsBand0"
        const val KEY_WLAN_CLIENT_EXPIRE0 = "wlanClientsExpire0"
        const val KEY_WLAN_CLIENT_LINK_TIME0 = "wlanClientsLinkTime0"
        const val KEY_WLAN_CLIENT_TX0 = "wlanClientsTx0"
        const val KEY_WLAN_CLIENT_RX0 = "wlanClientsRx0"
        const val KEY_WLAN_CLIENT_RSSI0 = "wlanClientsRssi0"

        /**
         * These literals are upper snake case and start with a digit, unlike the camelCase keys
         * above.
         */
        const val KEY_2G_STA_LIMIT = "2G_STA_LIMIT"
        const val KEY_2G_MAC = "2G_MAC"
        const val KEY_2G_RFPOWER = "2G_RFPOWER"
        const val KEY_2G_BANDWIDTH = "2G_BANDWIDTH"
        const val KEY_2G_HIDDEN_SSID = "2G_HIDDEN_SSID"
        const val KEY_2G_ENCRYPT = "2G_ENCRYPT"
        const val KEY_2G_PSK = "2G_PSK"
        const val KEY_2G_RSIP = "2G_RSIP"
        const val KEY_2G_RSPORT = "2G_RSPORT"
        const val KEY_2G_RSPASS = "2G_RSPASS"
        const val KEY_2G_DISABLE = "2G_DISABLE"
        const val KEY_2G_SSID = "2G_SSID"
        const val KEY_2G_CHANNEL = "2G_CHANNEL"

        const val KEY_WEB_LANG = "webLang"

        const val KEY_ACCESS_SN = "accessSN"
        const val KEY_ACCESS_MAC = "accessMAC"
        const val KEY_ACCESS_IP = "accessIP"

        const val KEY_REPEATER_SSID = "repeaterSSID"
        const val KEY_REPEATER_PSK = "repeaterPsk"
    }

    /**
     * Int property ids, one per decoder setting. No two members share a value, so a when over them
     * has no overlapping branches.
     */
    object DecoderKey {
        // UPC
        const val KEY_UPC_A_POST_CHECKSUM = 5383
        const val KEY_UPC_E_POST_CHECKSUM = 5384
        const val KEY_EAN8_POST_CHECKSUM = 5380
        const val KEY_EAN13_POST_CHECKSUM = 5381
        const val KEY_EAN14_POST_CHECKSUM = 5382
        const val KEY_UPC_EAN_JAN_ENABLE = 5377
        const val KEY_UPC_EAN_JAN_SUPPLEMENT = 5379
        const val KEY_UPC_EXPANSION = 5378

        // RSS
        const val KEY_RSS_ENABLE = 4097

        // CODABAR
        const val KEY_CODABAR_ENABLE = 257
        const val KEY_CODABAR_CHECKSUM = 258

        // C11
        const val KEY_C11_ENABLE = 1025
        const val KEY_C11_CHECKSUM = 1026

        // C93
        const val KEY_C93_ENABLE = 1793

        // C128
        const val KEY_C128_ENABLE = 1281
        const val KEY_C128_SUPPRESS_CB_CONFLICT = 1282
        const val KEY_C128_SPEC_CHAR = 1283

        // C39
        const val KEY_C39_ENABLE = 1537
        const val KEY_C39_CHECKSUM = 1538
        const val KEY_C39_FULL_ASCII = 1539

        // MSI Plessey
        const val KEY_MSI_PLESSEY_ENABLE = 3073
        const val KEY_MSI_PLESSEY_CHECKSUM = 3074

        // KOREAPOST
        const val KEY_KOREA_POST_ENABLE = 2561
        const val KEY_KOREA_POST_CHECKSUM = 2562
        const val KEY_KOREA_POST_REVERSE = 2563

        // 2/5
        const val KEY_HK25_ENABLE = 2049
        const val KEY_MATRIX25_ENABLE = 2817
        const val KEY_MATRIX25_CHECKSUM = 2818
        const val KEY_IT25_ENABLE = 2305
        const val KEY_IT25_CHECKSUM = 2306
        const val KEY_STRAIGHT25_2SS_ENABLE = 4353

        // CODABLOCK_F
        const val KEY_CODABLOCK_F_ENABLE = 769

        // HANXIN
        const val KEY_HANXIN_ENABLE = 6401

        // 1D invert
        const val KEY_1D_INVERTED_ENABLE = 7681

        // MaxiCode
        const val KEY_MAXICODE_ENABLE = 6657

        // PDF417
        const val KEY_PDF417_ENABLE = 7169

        // MicroPDF417
        const val KEY_MICRO_PDF417_ENABLE = 6913

        // QR
        const val KEY_QR_ENABLE = 7425

        // DataMatrix
        const val KEY_DATA_MATRIX_ENABLE = 6145

        // aztec
        const val KEY_AZTEC_ENABLE = 5633

        /**
         * Kept apart from the symbology ids; the following STRAIGHT25 3SS id pairs with the
         * VALUE_STRAIGHT25_3SS_* codes at the end of DecoderValue.
         */
        const val DECODER_PROPERTY_CLASS_CODE = 1
        const val KEY_STRAIGHT25_3SS_ENABLE = 4609

    }

    /**
     * Codes are plain Ints and nothing ties a code to its key. Many groups reuse 0x00 and 0x01, so
     * a code means nothing without the DecoderKey id it is sent with.
     */
    object DecoderValue {
        // UPC-A check_digit
        const val VALUE_UPC_A_CHECKSUM_POST = 0
        const val VALUE_UPC_A_CHECKSUM_STRIP = 1

        const val VALUE_UPC_E_CHECKSUM_POST = 0
        const val VALUE_UPC_E_CHECKSUM_STRIP = 1

        const val VALUE_EAN8_CHECKSUM_POST = 0
        const val VALUE_EAN8_CHECKSUM_STRIP = 1

        const val VALUE_EAN13_CHECKSUM_POST = 0
        const val VALUE_EAN13_CHECKSUM_STRIP = 1

        const val VALUE_EAN14_CHECKSUM_POST = 0
        const val VALUE_EAN14_CHECKSUM_STRIP = 1

        const val VALUE_UPC_EAN_JAN_ENABLE = 1
        const val VALUE_UPC_EAN_JAN_DISABLE = 0

        const val VALUE_UPC_EAN_JAN_SUPPLEMENT_ENABLE = 1
        const val VALUE_UPC_EAN_JAN_SUPPLEMENT_DISABLE = 0

        const val VALUE_UPC_EXPANSION_ENABLE = 1
        const val VALUE_UPC_EXPANSION_DISABLE = 0

        /**
         * Each enable code is a different single bit and disable is zero. Several can therefore be
         * or-ed without overlap, for example expanded 0x01 or RSS-14 0x08 gives 0x09.
         */
        const val VALUE_RSS_DISABLE = 0x00
        const val VALUE_RSS_EXPANDED_ENABLE = 0x01
        const val VALUE_RSS_EXPANDED_STACKED_ENABLE = 0x02
        const val VALUE_RSS_LIMITED_ENABLE = 0x04
        const val VALUE_RSS_14_ENABLE = 0x08
        const val VALUE_RSS_14_STACKED_ENABLE = 0x10

        const val VALUE_CODABAR_DISABLE = 0x00
        const val VALUE_CODABAR_ENABLE = 0x01

        /**
         * Three-way layout of disable 0, enable 1 and enable-plus-strip 2, repeated for C39,
         * Matrix 2/5 and Interleaved 2/5 checksums.
         */
        const val VALUE_CODABAR_CHECKSUM_DISABLE = 0x00
        const val VALUE_CODABAR_CHECKSUM_ENABLE = 0x01
        const val VALUE_CODABAR_CHECKSUM_ENABLE_STRIP = 0x02


        const val VALUE_C11_DISABLE = 0x00
        const val VALUE_C11_ENABLE = 0x01

        /**
         * There is no 0x00 member; the codes run from 0x01 to 0x04, and each _STRIP code is one
         * above its non-strip code.
         */
        const val VALUE_C11_CHECKSUM_ONE_DIGIT = 0x01
        const val VALUE_C11_CHECKSUM_ONE_DIGIT_STRIP = 0x02
        const val VALUE_C11_CHECKSUM_TWO_DIGIT = 0x03
        const val VALUE_C11_CHECKSUM_TWO_DIGIT_STRIP = 0x04


        const val VALUE_C93_DISABLE = 0x00
        const val VALUE_C93_ENABLE = 0x01

        const val VALUE_C128_DISABLE = 0x00
        const val VALUE_C128_ENABLE = 0x01


        const val VALUE_C128_SUPPRESS_CB_CONFLICT_DISABLE = 0x00
        const val VALUE_C128_SUPPRESS_CB_CONFLICT_ENABLE = 0x01

        const val VALUE_C128_SPEC_CHAR_DISABLE = 0x00
        const val VALUE_C128_SPEC_CHAR_ENABLE = 0x01

        const val VALUE_C39_DISABLE = 0x00
        const val VALUE_C39_ENABLE = 0x01

        const val VALUE_C39_CHECKSUM_DISABLE = 0x00
        const val VALUE_C39_CHECKSUM_ENABLE = 0x01
        const val VALUE_C39_CHECKSUM_ENABLE_STRIP = 0x02

        const val VALUE_C39_FULL_ASCII_DISABLE = 0x00
        const val VALUE_C39_FULL_ASCII_ENABLE = 0x01

        const val VALUE_MSI_PLESSEY_DISABLE = 0x00
        const val VALUE_MSI_PLESSEY_ENABLE = 0x01

        const val VALUE_MSI_PLESSEY_CHECKSUM_DISABLE = 0x00
        /**
         * Each _STRIP code is one above its base, for example TWO_MOD10 0x03 and TWO_MOD10_STRIP
         * 0x04; 0x00 is the only disable.
         */
        const val VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_ONE_MOD10 = 0x01
        const val VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_ONE_MOD10_STRIP = 0x02
        const val VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_TWO_MOD10 = 0x03
        const val VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_TWO_MOD10_STRIP = 0x04
        const val VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_MOD11_MOD10 = 0x05
        const val VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_MOD11_MOD10_STRIP = 0x06

        const val VALUE_KOREA_POST_DISABLE = 0x00
        const val VALUE_KOREA_POST_ENABLE = 0x01

        /**
         * Unlike other checksum groups, 0x00 is ENABLE here and there is no disable code.
         */
        const val VALUE_KOREA_POST_CHECKSUM_ENABLE = 0x00
        const val VALUE_KOREA_POST_CHECKSUM_ENABLE_STRIP = 0x01

        const val VALUE_KOREA_POST_REVERSE_DISABLE = 0x00
        const val VALUE_KOREA_POST_REVERSE_ENABLE = 0x01

        const val VALUE_HK25_DISABLE = 0x00
        const val VALUE_HK25_ENABLE = 0x01

        const val VALUE_MATRIX25_DISABLE = 0x00
        const val VALUE_MATRIX25_ENABLE = 0x01

        const val VALUE_MATRIX25_CHECKSUM_DISABLE = 0x00
        const val VALUE_MATRIX25_CHECKSUM_ENABLE = 0x01
        const val VALUE_MATRIX25_CHECKSUM_ENABLE_STRIP = 0x02

        const val VALUE_IT25_DISABLE = 0x00
        const val VALUE_IT25_ENABLE = 0x01

        const val VALUE_IT25_CHECKSUM_DISABLE = 0x00
        const val VALUE_IT25_CHECKSUM_ENABLE = 0x01
        const val VALUE_IT25_CHECKSUM_ENABLE_STRIP = 0x02

        const val VALUE_STRAIGHT25_2SS_DISABLE = 0x00
        const val VALUE_STRAIGHT25_2SS_ENABLE = 0x01

        const val VALUE_CODABLOCK_F_DISABLE = 0x00
        const val VALUE_CODABLOCK_F_ENABLE = 0x01

        const val VALUE_HANXIN_DISABLE = 0x00
        const val VALUE_HANXIN_ENABLE = 0x01

        /**
         * Normal is 0, so the combined value 2 is not an or of the other two codes, unlike the QR,
         * DataMatrix and Aztec groups.
         */
        const val VALUE_1D_BAR_NORMAL = 0x00
        const val VALUE_1D_BAR_INVERTER = 0x01
        const val VALUE_1D_BAR_NORMAL_INVERTER = 0x02

        const val VALUE_MAXICODE_DISABLE = 0x00
        const val VALUE_MAXICODE_ENABLE = 0x01

        const val VALUE_PDF417_DISABLE = 0x00
        const val VALUE_PDF417_ENABLE = 0x01

        const val VALUE_MICRO_PDF417_DISABLE = 0x00
        const val VALUE_MICRO_PDF417_ENABLE = 0x01

        /**
         * NORMAL_INVERSE 0x03 is 0x01 or 0x02, and micro NORMAL_INVERSE 0x0C is 0x04 or 0x08. The
         * QR and micro QR bits do not overlap, so 0x01 or 0x04 gives 0x05, which has no named
         * constant.
         */
        const val VALUE_QR_DISABLE = 0x00
        const val VALUE_QR_NORMAL_ENABLE = 0x01
        const val VALUE_QR_INVERSE_ENABLE = 0x02
        const val VALUE_QR_NORMAL_INVERSE_ENABLE = 0x03
        const val VALUE_MICRO_QR_NORMAL_ENABLE = 0x04
        const val VALUE_MICRO_QR_INVERSE_ENABLE = 0x08
        const val VALUE_MICRO_QR_NORMAL_INVERSE_ENABLE = 0x0C

        const val VALUE_DATA_MATRIX_DISABLE = 0x00
        /**
         * As with QR, NORMAL_INVERSE 0x03 equals NORMAL 0x01 or INVERSE 0x02.
         */
        const val VALUE_DATA_MATRIX_NORMAL_ENABLE = 0x01
        const val VALUE_DATA_MATRIX_INVERSE_ENABLE = 0x02
        const val VALUE_DATA_MATRIX_NORMAL_INVERSE_ENABLE = 0x03

        const val VALUE_AZTEC_DISABLE = 0x00
        /**
         * Same bit layout as DataMatrix: 0x03 is 0x01 or 0x02.
         */
        const val VALUE_AZTEC_NORMAL_ENABLE = 0x01
        const val VALUE_AZTEC_INVERSE_ENABLE = 0x02
        const val VALUE_AZTEC_NORMAL_INVERSE_ENABLE = 0x03

        /**
         * Paired with KEY_STRAIGHT25_3SS_ENABLE, which sits after DECODER_PROPERTY_CLASS_CODE
         * rather than in the 2/5 block.
         */
        const val VALUE_STRAIGHT25_3SS_DISABLE = 0x00
        const val VALUE_STRAIGHT25_3SS_ENABLE = 0x01

    }
}
