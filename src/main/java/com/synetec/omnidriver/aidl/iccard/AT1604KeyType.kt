/*
 * Integer codes that select an AT1604 key. The SC codes are the even values 0x00 to 0x08, and the
 * EZ codes are the odd values 0x03 to 0x09.
 */
package com.synetec.omnidriver.aidl.iccard

/**
 * @description: AT1604卡密码类型
 */
object AT1604KeyType {
    /**
     * 低安全加密卡出厂密码
     */
    const val KT_SC = 0x00

    const val KT_SC1 = 0x02

    const val KT_SC2 = 0x04

    const val KT_SC3 = 0x06

    const val KT_SC4 = 0x08

    /**
     * 三次验证错误，门锁密码锁定，重新注卡才可解锁
     */
    const val KT_EZ1 = 0x03

    const val KT_EZ2 = 0x05

    const val KT_EZ3 = 0x07

    const val KT_EZ4 = 0x09


}
