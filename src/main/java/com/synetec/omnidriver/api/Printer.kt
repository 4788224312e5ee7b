package com.synetec.omnidriver.api

import android.os.Bundle

/**
 * 打印接口，
 * 部分参数在 OmniDriverConstants 中有常量定义
 * 错误请见 PrinterError 中定义
 */
interface Printer {
    /**
     * 打开打印设备
     */
    @Throws(PrinterException::class)
    fun openDevice(mode: Int = 0)

    /**
     * 获取打印纸学习宽度
     */
    @Throws(PrinterException::class)
    fun getValidWidth(): Int

    /**
     * 打印时字体设置, 包括三方字库, 中英文字号, 字间距, 中英文粗体
     * 可以在 OmniDriverConstants 中看到参数的取值范围
     */
    @Throws(PrinterException::class)
    fun setFormat(format: Bundle)

    /**
     * 打印灰度设置
     * @param gray 灰度
     */
    @Throws(PrinterException::class)
    fun setGray(gray: Int)

    /**
     * 字体设置
     * @param key 选择要设置的项目
     * @param value 参数值, 可以在 OmniDriverConstants 中看到参数的取值范围
     */
    @Throws(PrinterException::class)
    fun setFormat(key: Int, value: Int)

    /**
     * 添加打印文本, 可选对齐方式, 位置
     * @param align 对齐方式, 默认 0
     * @param position 位置, 默认 0
     */
    @Throws(PrinterException::class)
    fun addText(text: String, align: Int = 0, position: Int  = 0)

    /**
     * 添加打印条码, 可选位置, 对齐方式
     * @param codeWidth 条码宽
     * @param codeHeight 条码高
     * @param barcode 条码
     * @param align 对齐方式, 默认 1
     * @param position 位置, 默认 0
     */
    @Throws(PrinterException::class)
    fun addBarCode(codeWidth: Int, codeHeight: Int, barcode: String,
                   align: Int = 1, position: Int = 0)

    /**
     * 添加打印二维码
     * @param expectedHeight 二维码期望高度
     * @param ecLevel 纠错等级
     * @param qrcode 要打印的二维码
     * @param align 对齐方式, 默认 1
     * @param position 位置, 默认 0
     */
    @Throws(PrinterException::class)
    fun addQrCode(expectedHeight: Int, ecLevel: Int, qrcode: String,
                   align: Int = 1, position: Int = 0)

    /**
     * 添加打印图片, 可选对齐方式, 位置
     * @param image 要打印的数据
     * @param align 对齐方式, 默认 1
     * @param position 位置, 默认 0
     */
    @Throws(PrinterException::class)
    fun addImage(image: ByteArray,
                   align: Int = 1, position: Int = 0)

    /**
     * 添加打印图片, 可选对齐方式, 位置
     * @param filePath 要打印的图片路径
     * @param align 对齐方式, 默认 1
     * @param position 位置, 默认 0
     */
    @Throws(PrinterException::class)
    fun addImagePath(filePath: String,
                   align: Int = 1, position: Int = 0
    )

    /**
     * 添加混合文本
     * @param textList 要打印的文本列表
     * @param align 对齐方式, 默认 0
     * @param position 位置, 默认 0
     */
    @Throws(PrinterException::class)
    fun addMixText(textList: List<Bundle>, align: Int = 0, position: Int = 0)

    /**
     * 切纸
     */
    @Throws(PrinterException::class)
    fun cutPaper()

    /**
     * 按行走纸
     */
    @Throws(PrinterException::class)
    fun feedLine(lines: Int)

    /**
     * 按像素走纸
     */
    @Throws(PrinterException::class)
    fun feedPixel(pixels: Int)

    /**
     * 关闭打印
     */
    @Throws(PrinterException::class)
    fun closeDevice()

    /**
     * 开始打印, 结果通过 listener 回调
     */
    @Throws(PrinterException::class)
    fun startPrint(listener: OnPrintListener)

    /**
     * 获取打印机状态
     */
    @Throws(PrinterException::class)
    fun getStatus(): Int
}
