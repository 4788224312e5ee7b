package com.synetec.omnidriver.api

import android.os.Bundle

/**
 * 磁条卡接口，提供磁条卡的开关设备, 寻卡, 关闭寻卡功能
 */
interface MagCardReader {
    /**
     * 打开设备, 可选打开模式, MAG_BOTH: 打开 磁条卡+IC卡 设备, MAG_ONLY 仅打开 磁条卡 设备.
     * 具体支持情况, 请查看 DeviceInfo 信息
     *
     * @param mode 磁条卡设备打开模式，磁和IC, 或仅磁条卡, 默认 0
     */
    @Throws(MagCardException::class)
    fun openDevice(mode: Int = 0)

    /**
     * 寻卡
     *
     * @param option 寻卡参数
     * @param listener 寻卡回调, 包括 刷卡, 寻卡错误事件
     */
    @Throws(MagCardException::class)
    fun searchCard(option: Bundle, listener: OnSearchListener)

    /**
     * 关闭寻卡功能
     */
    @Throws(MagCardException::class)
    fun stopSearch()

    /**
     * 关闭设备
     */
    @Throws(MagCardException::class)
    fun closeDevice()

    /**
     * 磁条卡寻卡回调接口
     */
    interface OnSearchListener {
        /**
         * 刷卡返回磁条卡信息
         *
         * @param tracks 返回包含 track1, track2, track3 刷卡信息
         */
        fun onCardSwipe(tracks: Bundle)

        /**
         * 寻卡失败回调, 错误码列表参照[SearchCardError]
         *
         * @param error 错误码
         */
        fun onFail(error: Int)
    }
}
