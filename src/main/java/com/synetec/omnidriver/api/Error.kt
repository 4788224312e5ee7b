/*
 * Holds the integer error codes for the device APIs, grouped by device. A code only has meaning
 * within its group, because the same number recurs across groups, sometimes with a related meaning
 * and sometimes not: 230 is both ICCARD_FORRESP and PRINTER_WORK_ON. Every group except the common
 * one has a code of 0 for no error.
 */
package com.synetec.omnidriver.api

/**
 * Common error codes.
 */
object Error {
    // IC CARD
    const val ICCARD_NONE = 0
    /**
     * 1 marks a general failure and 2 a device not opened in the IC card, MAGCARD, RFCARD, LED and
     * BEEPER groups; PRINTER uses 1 for PRINTER_OTHER instead.
     */
    const val ICCARD_FAIL = 1
    const val ICCARD_DEVICE_NOT_OPENED = 2
    /**
     * 139 is the parameter error in every group except SCANNER, which uses 14 for an unsupported
     * parameter.
     */
    const val ICCARD_PARAM = 139
    /**
     * 138 is the timeout in the IC card, MAGCARD, RFCARD, CASHBOX, MODEM and SERIAL PORT groups,
     * while SCANNER uses 15, PRINTER 182 and the common group 25603.
     */
    const val ICCARD_TIMEOUT = 138
    const val ICCARD_NEEDRESTART = 193
    const val ICCARD_NOCARD = 251
    const val ICCARD_SWDIFF = 231
    const val ICCARD_FORRESP = 230
    const val ICCARD_OTHER = 143

    // MAGCARD
    const val MAGCARD_NONE = 0
    const val MAGCARD_FAIL = 1
    const val MAGCARD_DEVICE_NOT_OPENED = 2
    const val MAGCARD_PARAM = 139
    const val MAGCARD_TIMEOUT = 138
    /**
     * 102 is the permission code here and in CASHBOX, MODEM and SERIAL PORT.
     */
    const val MAGCARD_PERMISSION_NOT_GRANTED = 102
    const val MAGCARD_ERR_HANDLE = 140
    const val MAGCARD_DEVICE_USED = 137
    const val MAGCARD_INVALID_OPERATION = 255
    const val MAGCARD_DEVICE_DISABLE = 141
    const val MAGCARD_NODATA = 144
    const val MAGCARD_TRACK_ERROR = 145

    // RFCARD
    const val RFCARD_NONE = 0
    const val RFCARD_FAIL = 1
    const val RFCARD_NOT_OPENED = 2
    const val RFCARD_PARAM = 139
    const val RFCARD_TIMEOUT = 138
    const val RFCARD_COMMAND = 136
    const val RFCARD_DEVICE_USED = 137
    const val RFCARD_DEVICE_DISABLE = 141
    const val RFCARD_CARDTIMEOUT = 167
    const val RFCARD_PROTERR = 163
    const val RFCARD_TRANSERR = 162
    const val RFCARD_MULTIERR = 164

    // PRINTER
    const val PRINTER_NONE = 0
    const val PRINTER_OTHER = 1
    const val PRINTER_NOT_OPENED = 2
    const val PRINTER_PARAM = 139
    const val PRINTER_PAPER_END = 240
    const val PRINTER_LIFT_HEAD = 224
    const val PRINTER_LOW_VOL = 225
    const val PRINTER_CUT_POSITION_ERR = 226
    const val PRINTER_LOW_TEMP = 227
    const val PRINTER_PRINT_END = 233
    const val PRINTER_COMM_TIMEOUT = 182
    const val PRINTER_WORK_ON = 230
    const val PRINTER_CUT_ERROR = 176
    const val PRINTER_OPEN_COVER = 177
    const val PRINTER_CUT_CLEAN = 178
    const val PRINTER_CUT_FAULT = 179
    const val PRINTER_NO_PRINTER = 184
    const val PRINTER_PAPER_JAM = 238
    const val PRINTER_OVER_HEAT = 243
    const val PRINTER_FORMAT_VALUE_ERROR = 250
    const val PRINTER_MOTO_ERR = 251
    const val PRINTER_PE_NO_FOUND = 252
    const val PRINTER_BUF_OVERFLOW = 245
    const val PRINTER_NO_BM = 246
    const val PRINTER_BM_BLACK = 248
    const val PRINTER_COM_ERR = 229
    const val PRINTER_HARD_ERR = 242
    const val PRINTER_BUSY = 247
    const val PRINTER_PAPER_ENDING = 244

    // CASHBOX
    const val CASHBOX_NONE = 0
    const val CASHBOX_PEER_DEVICE_OFFLINE = 194
    const val CASHBOX_WRITE_MSG_ERR = 2
    /**
     * Shares the value 2 with CASHBOX_WRITE_MSG_ERR, so a cash box error of 2 matches both names
     * and the number alone cannot separate them.
     */
    const val CASHBOX_DEVICE_NOT_OPENED = 2
    const val CASHBOX_PERMISSION_NOT_GRANTED = 102
    const val CASHBOX_DEVICE_USED = 137
    const val CASHBOX_TIMEOUT = 138
    const val CASHBOX_ERR_PARAM = 139
    const val CASHBOX_ERR_HANDLE = 140
    const val CASHBOX_DEVICE_DISABLE = 141
    const val CASHBOX_ERR_ALLOC = 142
    const val CASHBOX_INVALID_OPERATION = 255
    const val CASHBOX_ABOLISH = 27

    // MODEM
    const val MODEM_NONE = 0
    const val MODEM_ERROR = 1
    const val MODEM_SERIAL_OPEN_ERR = 96
    const val MODEM_SERIAL_CLOSE_ERR = 101
    /**
     * Shares 102 with MODEM_PERMISSION_NOT_GRANTED below, so a comparison against either name
     * matches both.
     */
    const val MODEM_SERIAL_CONTROL_ERR = 102
    const val MODEM_SERIAL_ERR = 103
    const val MODEM_ERR_HANDLE = 140
    const val MODEM_TIMEOUT = 138
    const val MODEM_ERR_PARAM = 139
    const val MODEM_NOT_OPENED = 2
    const val MODEM_WRITE_MSG_ERR = 193
    const val MODEM_ERR_NODATA = 144
    const val MODEM_DEVICE_USED = 137
    const val MODEM_PERMISSION_NOT_GRANTED = 102
    const val MODEM_ERR_TRACK_ERROR = 145
    const val MODEM_DEVICE_DISABLE = 141
    const val MODEM_INTERRUPTED = 254
    const val MODEM_SERIAL_SENDMESSAGE_ERR = 97
    const val MODEM_SERIAL_WRITE_ERR = 100
    const val MODEM_SERIAL_READ_ERR = 99
    const val MODEM_SERIAL_PAIR_ERR = 98

    // SCANNER
    const val NONE = 0
    /**
     * Aliases the NONE constant above, so both names are the same compile-time 0.
     */
    const val SCANNER_NONE = NONE
    /**
     * Within SCANNER, 2 means already initialised rather than device-not-opened as in other
     * groups, and 1 is SCANNER_INIT_FAIL rather than a general failure.
     */
    const val SCANNER_ALREADY_INIT = 2
    const val SCANNER_AUTH_LICENSE = 3
    const val SCANNER_DECODE_LIB_NOT_FOUND = 5
    const val SCANNER_OPEN_CAMERA = 4
    const val SCANNER_START_SCAN_ERROR = 12
    const val SCANNER_NOT_INITED = 11
    const val SCANNER_NO_SUCH_SCANNER = 13
    const val SCANNER_PARAM_NOT_SUPPORTED = 14
    const val SCANNER_TIMEOUT = 15
    const val SCANNER_INIT_FAIL = 1
    /**
     * Apart from the common group's five-digit codes, this is the only value above 255, so storing
     * error codes in a single byte would lose it.
     */
    const val SCANNER_BUSY = 40960
    const val SCANNER_OTHER = 255

    // SERIAL PORT
    const val SERIALPORT_ERR_NONE = 0
    const val SERIALPORT_ERR_FAIL = 1
    const val SERIALPORT_ERR_WRITE_MSG = 2
    const val SERIALPORT_NO_DATA = 144
    const val SERIALPORT_ERR_TIMEOUT = 138
    const val SERIALPORT_ERR_DEVICE_USED = 137
    const val SERIALPORT_ERR_PERMISSION_DENY = 102
    const val SERIALPORT_ERR_PARAM = 139
    const val SERIALPORT_ERR_HANDLE = 140
    const val SERIALPORT_ERR_DEVICE_DISABLE = 141
    const val SERIALPORT_ERR_INVALID_OPERATION = 255

    // LED
    const val LED_NONE = 0
    const val LED_FAIL = 1
    const val LED_NOT_OPENED = 2
    const val LED_ERR_PARAM = 139

    // BEEPER
    const val BEEPER_NONE = 0
    const val BEEPER_FAIL = 1
    const val BEEPER_NOT_OPENED = 2
    const val BEEPER_ERR_PARAM = 139

    // STD COMMON
    const val ERROR_OTHER = 25601
    const val ERROR_DEVICE_NOT_OPENED = 25602
    const val ERROR_TIMEOUT = 25603
    /**
     * The common group's other codes sit in the 256xx range, apart from the per-device values, but
     * ERROR_PARAM reuses 139.
     */
    const val ERROR_PARAM = 139
    const val ERROR_DECODER_NOT_INIT = 25605
}
