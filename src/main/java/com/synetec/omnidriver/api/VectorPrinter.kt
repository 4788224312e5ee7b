package com.synetec.omnidriver.api

import android.graphics.Bitmap
import com.synetec.omnidriver.aidl.printer.InitOption
import com.synetec.omnidriver.aidl.printer.TextFormat

/**
 * 矢量字库打印接口
 */
interface VectorPrinter {
    /**
     * 打开打印设备
     */
    @Throws(PrinterException::class)
    fun openDevice(mode: Int = 0)

    /**
     * 关闭打印
     */
    @Throws(PrinterException::class)
    fun closeDevice()

    /**
     * 进行打印机内部资源初始化
     */
    @Throws(PrinterException::class)
    fun init(options: InitOption)

    /**
     * 开始打印, 结果通过 listener 回调
     */
    @Throws(PrinterException::class)
    fun startPrint(listener: OnPrintListener)

    /**
     * 继续打印机上一次被打断的打印
     */
    @Throws(PrinterException::class)
    fun continuePrint(listener: OnPrintListener)

    /**
     * 打印时字体设置
     */
    @Throws(PrinterException::class)
    fun setFormat(style: TextFormat)

    /**
     * 添加打印文本, 可选对齐方式, 位置
     * @param align 对齐方式, 默认 0
     * @param position 位置, 默认 0
     */
    @Throws(PrinterException::class)
    fun addText(text: String, align: Int = 0, position: Int  = 0)

    /**
     * 添加打印图片, 可选对齐方式, 位置
     * @param bitmap 要打印的图片
     * @param align 对齐方式, 默认 0
     * @param position 位置, 默认 0
     */
    @Throws(PrinterException::class)
    fun addImage(bitmap: Bitmap,
                 align: Int = 0, position: Int = 0)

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
     * @param imageSize 二维码图片大小
     * @param ecLevel 纠错等级
     * @param qrcode 要打印的二维码
     * @param logo 二维码中的 logo, 默认为空
     * @param align 对齐方式, 默认 1
     * @param position 位置, 默认 0
     */
    @Throws(PrinterException::class)
    fun  addQrCode(imageSize: Int, ecLevel: Int, qrcode: String, logo: ByteArray = ByteArray(0),
                   align: Int = 1, position: Int = 0)

    /**
     * 按列打印文本
     * @param columns 要打印的文本
     */
    @Throws(PrinterException::class)
    fun addTextColumns(columns: Array<String>, weights: IntArray, aligns: IntArray)

    /**
     * 按列打印文本
     * @param columns 要打印的文本
     * @param textFormats 要打印的文本的打印格式
     */
    @Throws(PrinterException::class)
    fun addTextColumns(columns: Array<String>, weights: IntArray, aligns: IntArray,
                       textFormats: List<TextFormat>?)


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
     * 添加一行分隔线
     * @param strokeStyle 打印分隔线样式, 默认 0
     * @param margin 分隔线边距, 默认 10
     */
    @Throws(PrinterException::class)
    fun addDividingLine(strokeStyle :Int = 0, margin: Int = 10)
    /**
     * 获取打印纸学习宽度
     */
    @Throws(PrinterException::class)
    fun getValidWidth(): Int
    /**
     * Returns the printer status code; values follow the printer constants and errors referenced
     * by PrinterException.
     */
    @Throws(PrinterException::class)
    fun getStatus(): Int
    /**
     * Returns a bitmap of the content added so far, so the layout can be checked without printing.
     * Text, images, barcodes and QR codes all shape this preview, so it should be called after
     * they are added and before startPrint.
     */
    @Throws(PrinterException::class)
    fun getPreviewImage(): Bitmap
}
