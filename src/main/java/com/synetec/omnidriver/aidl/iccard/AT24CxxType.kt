/*
 * Consecutive codes 0x00 through 0x08 that name the nine AT24Cxx memory card sizes, in order from
 * AT24C01 up to AT24C256.
 */
package com.synetec.omnidriver.aidl.iccard

/**
 * @description: AT24Cxx 卡类型
 */
object AT24CxxType {
    const val AT24C01 = 0x00

    const val AT24C02 = 0x01

    const val AT24C04 = 0x02

    const val AT24C08 = 0x03

    const val AT24C16 = 0x04

    const val AT24C32 = 0x05

    const val AT24C64 = 0x06

    const val AT24C128 = 0x07

    const val AT24C256 = 0x08
}
