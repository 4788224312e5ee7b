package com.synetec.corebridge.api

import android.os.Bundle
import java.io.FileDescriptor

/**
 * 日志持久化类，日志持久化默认是关闭的，需要通过 capil connect 或者
 * [LogAbility.enablePersistLog]开启日志持久化功能后才能获取持久化的日志文件。
 */
interface LogAbility {

    /**
     * 打开日志缓存，可以在日志持久化关闭的情况下读取系统日志。通过ReadLogBuffer方法读取日志内容，通过CloseLogBuffer关闭日志缓存
     *
     */
    fun openLogBuffer()

    /**
     * 读取系统日志
     *
     * @param waitTime 等待时间
     * @return 读取的日志内容
     */
    fun readLogBuffer(waitTime: Int = 0): ByteArray

    /**
     * 关闭日志缓存。通过OpenLogBuffer打开日志缓存，使用完成之后通过此方法关闭
     *
     */
    fun closeLogBuffer()

    /**
     * 开启日志持久化
     */
    fun enablePersistLog()

    /**
     * 恢复日志持久化
     */
    fun resumePersistLog()

    /**
     * 暂停日志持久化
     */
    fun pausePersistLog()

    /**
     * 关闭日志持久化
     */
    fun disablePersistLog()

    /**
     * 获取日志持久化是否开启
     *
     * @return Boolean 日志持久化是否开启
     */
    fun isPersistLogEnabled(): Boolean

    /**
     * 获取日志持久化是否正在运行
     *
     * @return Boolean 日志持久化是否正在运行
     */
    fun isPersistLogRunning(): Boolean

    /**
     * 设置日志持久化配置
     *
     * @param config bundle 日志持久化配置
     */
    fun setPersistLogConfig(config: Bundle)

    /**
     * 删除持久化日志
     *
     * @param logFileName 日志文件名称
     */
    fun deletePersistLogFile(logFileName: String)

    /**
     * 清除全部持久化日志
     */
    fun clearPersistLogFiles()

    /**
     * 获取持久化日志文件列表
     *
     * @return List<String> 持久化日志文件列表
     */
    fun getPersistLogFiles(): List<String>

    /**
     * 读取持久化日志内容
     *
     * @param logFileName 日志文件名称
     * @return 日志文件描述符
     */
    fun openPersistLogFile(logFileName: String): FileDescriptor
}
