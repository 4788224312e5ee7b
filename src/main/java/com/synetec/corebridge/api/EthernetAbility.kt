package com.synetec.corebridge.api

import com.synetec.corebridge.aidl.ethernet.IfaceConfig

/**
 * 获取检查以太网接口
 *
 */
interface EthernetAbility {
    /**
     * 判断指定接口是否存在
     *
     * @return Boolean 接口是否存在
     */
    fun isEthernetExist(): Boolean

    /**
     * 判断指定接口是否可用
     *
     * @return Boolean 接口是否可用
     */
    fun isEthernetActive(): Boolean

   /**
     * 使能以太网
     */
    fun enableEthernet()


    /**
     * 失能以太网
     */
    fun disableEthernet()

    /**
     * 检查接口是否启用DHCP
     *
     * @param iface  接口名称
     * @return Boolean 指定接口是否启用DHCP
     */
    fun isDhcpEnabled(iface: String): Boolean

    /**
     * 获取接口配置
     *
     * @param iface  接口名称
     * @return [IfaceConfig] class 接口配置
     */
    fun getIfaceConfig(iface: String): IfaceConfig

    /**
     * 设置接口配置
     *
     * @param iface  接口名称
     * @param config [IfaceConfig] class 接口配置
     */
    fun setIfaceConfig(iface: String, config: IfaceConfig)

    /**
     * 获取接口状态
     *
     * @param iface  接口名称
     * @return Int 接口当前状态
     */
    fun getIfaceState(iface: String): Int

    /**
     * 获取物理接口的MAC地址
     *
     * @param iface  接口名称
     * @return String MAC地址
     */
    fun getHardwareAddr(iface: String): String

    /**
     * 获取接口网络连接状态
     *
     * @param iface  接口名称
     * @return Int 接口当前网络连接状态。连接断开(0)，连接完成(1), 连接中(2), 未知状态(-1)
     */
    fun getNetworkConnectionState(iface: String): Int
}
