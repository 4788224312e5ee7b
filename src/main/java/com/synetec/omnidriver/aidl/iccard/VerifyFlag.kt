package com.synetec.omnidriver.aidl.iccard

/**
 * @description: 验证标志
 */
object VerifyFlag {
    /**
     * 卡片写密码验证
     */
    const val WRITE_PWD = 0x00

    /**
     * 使用SC2进行读操作密码验证
     */
    const val READ_PWD = 0x01

    /**
     * 安全密码“Smart Card Password”验证。
     */
    const val SC_VERIFY = 0x02
}
