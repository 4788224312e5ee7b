/*
 * Consecutive integer identifiers, 0 through 4, that select an AT1604-family card variant,
 * including the 1601, 101 and 102 types.
 */
package com.synetec.omnidriver.aidl.iccard

/**
 * @description: AT1604类型
 */
object AT1604Type {
    const val TYPE_UNAVERAGE1604_CARD = 0

    /**
     * 平均模式
     */
    const val TYPE_AVERAGE1604_CARD = 1

    const val TYPE_1601_CARD = 2

    const val TYPE_101_CARD = 3

    const val TYPE_102_CARD = 4
}
