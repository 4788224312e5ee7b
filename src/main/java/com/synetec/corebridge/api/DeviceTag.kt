package com.synetec.corebridge.api

/**
 * Each tag names one device property to query. Some are identifiers such as IMEI, MEID or MAC
 * addresses, some are sizes or counts, and some are flags such as developer mode. Keep the
 * declaration order stable, because each constant's ordinal depends on its position. Add new tags
 * after MODULE_MODEL.
 */
enum class DeviceTag {
    // 供应商标识
    DEVICE_MANUFACTURER,
    // 串码
    SERIAL_NO,
    // IMEI 用于唯一标识一个手机电话卡的十五位代码
    IMEI,
    // MEID
    MEID,
    // PSAMID
    PSAMID,
    // CSN
    CSN,
    // TUSN
    TUSN,
    // CPUID
    CPUID,
    // 系统内存总大小
    SYSTEM_MEMORY_TOTAL,
    // 系统 ROM 总大小
    SYSTEM_ROM_TOTAL,
    // wifi mac 地址
    WIFI_MAC,
    // 以太网 mac 地址
    ETHERNET_MAC,
    // 蓝牙 mac 地址
    BLUETOOTH_MAC,
    // sim 卡 插槽个数
    SIM_SLOT_NUM,
    // sam卡 插槽个数
    SAM_SLOT_NUM,
    // eSIM 设备标识
    ESTATE_OWNER_INFO,
    // 是否为开发者模式
    IS_DEVELOPMENT_MODE,
    // 设备型号
    DEVICE_MODEL,
    // sdk 版本号
    SDK_VERSION,
    // 设备的生产厂商代码
    MANUFACTUER_INFO,
    // 内核版本号
    KERNEL_VERSION,
    // flash ID
    FLASH_ID,
    // 设备类型
    DEVICE_TYPE,
    // 系统开发商
    SYSTEM_DEVELOPER,
    // 系统日期
    SYSTEM_DATE,
    // CPU 型号 如：Marvell L310 Processor rev 2 (v7l)
    CPU_MODEL,
    // cpu 厂商
    CPU_VENDOR,
    // 软件平台
    SW_PLATFORM,
    // 固件认证
    FW_AUTHENTICATION,
    // 硬件认证
    HW_AUTHENTICATION,
    // rfcard chip 型号
    RFCARD_CHIP_MODEL,
    // model, 模组型号
    MODULE_MODEL
}
