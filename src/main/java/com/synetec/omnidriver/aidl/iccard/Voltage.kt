package com.synetec.omnidriver.aidl.iccard

/**
 * @description: 卡片复位电压值
 */
object Voltage {
    /**
     * 5V
     */
    const val MODE_5V = 0x00

    /**
     * 5V
     */
    const val MODE_DEFAULT = 0x00

    /**
     * 3V
     */
    const val MODE_3V = 0x01

    /**
     * 1.8V
     */
    const val MODE_18V = 0x02
}
