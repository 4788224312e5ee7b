package com.synetec.corebridge.api

import com.synetec.corebridge.aidl.input.InputMethod

/**
 * 输入选项接口定义
 */
interface InputAbility {

    /**
     * 获取当前正在使用的输入法。
     *
     * @return [InputMethod] class 输入法信息
     */
    fun getInputMethod(): InputMethod

    /**
     * 获取已安装的输入法列表。
     *
     * @return List<[InputMethod]> 已安装的输入法列表
     */
    fun getInputMethodList(): List<InputMethod>

    /**
     * 设置选择的输入法。
     *
     * @param id 输入法id
     */
    fun setInputMethod(id: String)

    /**
     * 设置物理键盘按键是否启用
     *
     * @param key [PhysicalKey] class
     * @param enable 按键是否启用
     */
    fun setPhysicalKeyEnabled(key: PhysicalKey, enable: Boolean)

    /**
     * 设置导航栏按键是否启用
     *
     * @param key [NavigationBarKey] class
     * @param enable 按键是否启用
     */
    fun setNavigationBarKeyEnabled(key: NavigationBarKey, enable: Boolean)

    /**
     * 禁用导航栏
     */
    fun disableNavigationBar()

    /**
     * 启用导航栏
     */
    fun enableNavigationBar()

    /**
     * 判断导航栏是否已启用
     */
    fun isNavigationBarEnabled(): Boolean

    /**
     * 禁用物理返回和home按键
     */
    fun disableHomeKey()

    /**
     * 启用物理返回和home按键
     */
    fun enableHomeKey()

    /**
     * 判断物理返回和home按键是否已启用
     */
    fun isHomeKeyEnabled(): Boolean

    /**
     * 获取power按键模式
     *
     * @return [KeyMode] class Power按键模式
     */
    fun getPowerKeyMode(): KeyMode

    /**
     * 设置power按键模式
     *
     * @param keyMode [KeyMode] class Power按键模式
     */
    fun setPowerKeyMode(keyMode: KeyMode)

    /**
     * 注册输入监听
     *
     * @param listener
     */
    fun registerInputEventListener(listener: InputEventListener)

    /**
     * 取消注册输入监听
     */
    fun unregisterInputEventListener()
}
