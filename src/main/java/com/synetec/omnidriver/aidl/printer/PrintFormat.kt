/*
 * Two groups of constants, each a FORMAT_ selector followed by VALUE_ constants. The selectors
 * 2048 and 16384 are distinct single bits.
 */
package com.synetec.omnidriver.aidl.printer

object PrintFormat {
    const val FORMAT_MOREDATAPROC = 2048 // 多余数据处理格式
    const val VALUE_MOREDATAPROC_PRNONELINE = 18432 // 一行打印
    const val VALUE_MOREDATAPROC_PRNTOEND = 18433  // 打印至换页

    const val FORMAT_ZEROSPECSET = 16384 // 数值零标识码格式
    const val VALUE_ZEROSPECSET_DEFAULTZERO = 0 // 数值零缺失值
    const val VALUE_ZEROSPECSET_SPECIALZERO = 1 // 数值零标识值
}
