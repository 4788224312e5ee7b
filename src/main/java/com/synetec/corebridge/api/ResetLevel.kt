package com.synetec.corebridge.api

/**
 * LEVEL1 is the default for factoryReset and is the lighter level, because it keeps downloaded
 * apps. LEVEL2 clears apps and user data.
 */
enum class ResetLevel {
    /**
     * 1 级恢复出厂设置
     *        < p >
     *        提供商提供的参数配置恢复出厂配置(但不仅限于此)，不清除下载应用，
     *        DDI文件名往往为heavy_recovery.tar.bz2 或者 full_recovery.tar.bz2
     */
    LEVEL1,

    /**
     * 2 级恢复出厂设置
     *        < p >
     *        恢复出厂设置不重写DDI，主要清除应用和用户数据，
     *        DDI文件名往往为heavy_recovery_nonds.tar.bz2
     */
    LEVEL2
}
