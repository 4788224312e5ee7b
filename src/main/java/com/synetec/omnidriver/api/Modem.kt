package com.synetec.omnidriver.api

/**
 * 调制解调器接口，提供双异步, 双同步等方式建立连接, 以及收发数据的功能
 */
interface Modem {
    /**
     * 打开设备, 可选打开模式, IS_CLIENT: 启用通信客户端设备, IS_SERVER: 启用通信服务端设备
     *
     * @param mode 打开模式，客户端、服务端, 默认 0
     */
    @Throws(ModemException::class)
    fun openDevice(mode: Int = 0)

    /**
     * 初始化调制解调器波特率、数据位、校验位
     *
     * @param bps 波特率
     * @param dbs 数据位
     * @param par 校验位
     */
    @Throws(ModemException::class)
    fun initDial(bps: ModemBPS, dbs: ModemDBS, par: ModemPAR)

    /**
     * 初始化为 sdlc 同步
     *
     * @param protocol sdlc 协议，正常响应模式, 正常异步平衡模式，正常平衡模式
     * @param sdlcAD sdlc 地址域，可传 0x01-0xff 间的任意值
     * @param sst sdlc 模式，1:NRZ
     */
    @Throws(ModemException::class)
    fun initSdlc(protocol: ModemProtocol, sdlcAD: Int, sst: Int)

    /**
     * 拨号, 仅 [initDial] 后可用
     *
     * @param atCmd 拨号命令
     */
    @Throws(ModemException::class)
    fun dial(atCmd: String)

    /**
     * 停止拨号
     * 注意: 仅 [initDial] 后可用
     */
    @Throws(ModemException::class)
    fun dialOff()

    /**
     * 获取当前线路状态，仅 [initDial] 后可用
     * @return 1：登录成功，0：登录失败，-1：未登录或已离线
     */
    @Throws(ModemException::class)
    fun getLineStatus(): Int

    /**
     * 异步接听
     *
     * @param bps 波特率
     */
    @Throws(ModemException::class)
    fun answerModem(bps: ModemBPS): ByteArray

    /**
     * 检测串行口的数据接收缓冲区是否为空
     *
     * @return 返回缓冲区状态，true:空，false：不空
     */
    @Throws(ModemException::class)
    fun isInputBufferEmpty(): Boolean

    /**
     * 清空串口数据接收缓冲区
     */
    @Throws(ModemException::class)
    fun clearInputBuffer()

    /**
     * write data to the modem
     * @param data the data that you want to send to the modem
     * @param timeout time out in ms. 0: waiting indefinitely, 1-2^32-1: timeout as ms
     * @exception ModemException if failed to operate the modem
     */
    @Throws(ModemException::class)
    fun writeData(data: ByteArray, timeout: Int)

    /**
     * read specified length data from the modem
     * @param expectedLen the length that you want to get
     * @param timeout time out in ms. 0: waiting indefinitely, 1-2^32-1: timeout as ms
     * @return the buffer which have received data from the modem
     * @exception ModemException if failed to operate the modem
     */
    @Throws(ModemException::class)
    fun readData(expectedLen: Int, timeout: Int): ByteArray

    /**
     * 设置等待拨号音超时时间
     * @param timeMs 超时时间 单位：ms
     */
    @Throws(ModemException::class)
    fun setConnectTimeout(timeMs: Int)

    /**
     * 设置 SNRM 超时时间
     * @param timeMs 超时时间 单位：ms
     */
    @Throws(ModemException::class)
    fun setSNRMTimeout(timeMs: Int)

    /**
     * 设置检测载波超时时间
     * @param timeMs 超时时间 单位：ms
     */
    @Throws(ModemException::class)
    fun setDCDTimeout(timeMs: Int)

    /**
     * detect whether there is an incoming call
     * @return true: there is an incoming call, false: not true
     */
    @Throws(ModemException::class)
    fun ringDetect(): Boolean

    /**
     * get the baud rate of modem, the modem must be initialized
     * @return the baud rate of modem
     * @exception ModemException if failed to operate the modem
     */
    @Throws(ModemException::class)
    fun getRate(): Int

    /**
     * reset the modem
     */
    @Throws(ModemException::class)
    fun reset()

    /**
     * 关闭设备
     */
    @Throws(ModemException::class)
    fun closeDevice()

    /**
     * 开启或关闭日志打印
     */
    fun setDebugEnabled(enable: Boolean)
}
