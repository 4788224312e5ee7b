package com.synetec.omnidriver.aidl.iccard

/**
 * @description: 卡类型
 */
object CardDriver {
    /**
     * AT1604卡
     */
    const val AT1604CARD = 0x01

    /**
     * AT1608卡
     */
    const val AT1608CARD = 0x02

    /**
     * AT24Cxx存储卡
     */
    const val AT24CXXCARD = 0x03

    /**
     * CPU接触式Ic卡
     */
    const val CPUCARD = 0x04

    /**
     * SLE4428存储卡
     */
    const val SIM4428CARD = 0x05

    /**
     * SLE4442存储卡
     */
    const val SIM4442CARD = 0x06
}
