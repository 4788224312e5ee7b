package com.synetec.corebridge.api

enum class SystemTag {
    PLATFORM_NAME,      // 平台名称
    SYSTEM_VERSION,     // 系统版本
    FIRMWARE_VERSION,   // 固件版本
    HARDWARE_VERSION,   // 硬件版本
    IP_ADDRESS,         // IP地址

    /**
     * The semicolon ends the enum constants, so any new constant must go before it.
     */
    GMS_CERT_STATUS;    // GMS证书状态
}
