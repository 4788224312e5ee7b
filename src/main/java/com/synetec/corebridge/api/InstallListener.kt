package com.synetec.corebridge.api

/**
 * 应用安装卸载的回调接口
 */
interface InstallListener {
    /**
     * 安装卸载成功的结果返回
     */
    fun onSuccess(packageName: String)

    /**
     * 安装卸载失败的结果返回
     */
    fun onFail(error: Int, packageName: String)
}
