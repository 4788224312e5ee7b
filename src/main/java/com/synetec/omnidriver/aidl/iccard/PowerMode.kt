package com.synetec.omnidriver.aidl.iccard

/**
 * @description: 卡片复位模式
 */
object PowerMode {
    /**
     * EMV卡9600BPS 5V复位
     */
    const val DEFAULT = 0x00

    /**
     * Shares 0x00 with DEFAULT, so once passed as an Int the two cannot be told apart.
     */
    const val EMV = 0x00

    /**
     * 38400BPS 5V复位
     */
    const val BPS_38400 = 0x01

    /**
     * 19200BPS 5V复位
     */
    const val BPS_19200 = 0x02

    /**
     * ISO7816复位模式
     */
    const val ISO = 0x03

    /**
     * 【SHB复位模式】
     */
    const val SHB = 0x04

    /**
     * 57600BPS 5V复位
     */
    const val BPS_57600 = 0x05

    /**
     *
     * 【TCR复位模式】
     */
    const val TCR = 0x06
}
