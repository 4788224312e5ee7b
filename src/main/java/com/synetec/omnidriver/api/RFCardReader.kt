package com.synetec.omnidriver.api

import android.os.Bundle
import com.synetec.omnidriver.aidl.rfcard.CardEmulationParam

/**
 * 射频卡接口，提供射频卡的开关设备, 寻卡, 关闭寻卡功能
 */
interface RFCardReader {
    /**
     * 打开设备, 可选打开模式, [OpenMode.PICC]: 打开 Type-B 设备, [OpenMode.TYPEA]: 打开 Type-A 设备
     * [OpenMode.ALL]: 打开 Type-A + Type-B 设备
     * 默认模式 TYPEA.
     * 具体支持情况, 请查看 DeviceInfo 信息
     *
     * @param openMode 射频卡打开模式，PICC, TYPEA, ALL
     */
    @Throws(RFCardException::class)
    fun openDevice(openMode: OpenMode = OpenMode.TYPEA)

    /**
     * 寻卡
     *
     * @param option 寻卡参数
     * @param listener 寻卡回调, 包括 贴卡, 寻卡错误事件
     */
    @Throws(RFCardException::class)
    fun searchCard(option: Bundle, listener: OnSearchListener)

    /**
     * 关闭寻卡功能
     */
    @Throws(RFCardException::class)
    fun stopSearch()

    /**
     * 获取 tokenId
     */
    @Throws(RFCardException::class)
    fun getTokenId(): Int

    /**
     * 设置参数配置
     */
    @Throws(RFCardException::class)
    fun setParamConfig(key: Int, value: Int)

    /**
     * 关闭设备
     */
    @Throws(RFCardException::class)
    fun closeDevice()

    /**
     * 激活卡片
     *
     * @param cardType 按照指定的 cardType 激活 Type-A 或 Type-B 卡片
     *
     * @return 卡片的激活响应数据
     */
    @Throws(RFCardException::class)
    fun activate(cardType: CardType): ByteArray

    /**
     * 激活射频卡, 此函数会先寻卡, 等寻卡成功后在激活
     */
    @Throws(RFCardException::class)
    fun searchCardAndActivate(option: Bundle, listener: OnActivateListener)

    /**
     * 查询当前感应区是否有卡
     *
     * @return 卡片的存在结果
     */
    @Throws(RFCardException::class)
    fun isCardExist(): Boolean

    /**
     * 去激活感应区内的卡
     */
    @Throws(RFCardException::class)
    fun deactivate()

    /**
     * 停止感应区内的卡
     */
    @Throws(RFCardException::class)
    fun halt()

    /**
     * 射频卡执行 APDU 交互数据
     */
    @Throws(RFCardException::class)
    fun exchangeApdu(apdu: ByteArray): ByteArray

    /**
     * 获取 Mifare 卡读写接口
     */
    fun getMifareCardReader(bundle: Bundle = Bundle()): MifareCardReader

    /**
     * 获取 Felica 卡读写接口
     */
    fun getFelicaCardReader(bundle: Bundle = Bundle()): FelicaCardReader

    /**
     * 启动射频卡模拟
     */
    @Throws(RFCardException::class)
    fun startCardEmulation(cardEmulationParam: CardEmulationParam, listener: OnCardEmulationListener)

    /**
     * 关闭射频卡模拟
     */
    @Throws(RFCardException::class)
    fun stopCardEmulation()

    /**
     * 异步寻卡, 贴卡接口
     */
    interface OnSearchListener {
        // Called when a card enters the field during searchCard; cardType tells the caller whether
        // to activate it as Type-A or Type-B.
        fun onCardPass(cardType: CardType)
        // Search failure; the error code follows the same list as RFCardException.
        fun onFail(error: Int)
    }

    /**
     * 异步寻卡, 激活接口
     */
    interface OnActivateListener {
        /**
         * Called after search and activation both succeed; responseData is the same activation
         * response that activate returns.
         */
        fun onCardActivate(cardType: CardType, responseData: ByteArray)
        /**
         * Either the search or the activation step failed; no card data accompanies this call.
         */
        fun onFail(error: Int)
    }

    /**
     * 模拟卡模式的回调
     */
    interface OnCardEmulationListener {
        /**
         * Card emulation started as requested by startCardEmulation.
         */
        fun onSuccess()
        /**
         * Card emulation could not start or was ended by an error; stopCardEmulation is the way to
         * end it normally.
         */
        fun onFail(error: Int)
    }
}
