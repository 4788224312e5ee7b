// Stand-in for the Synetec OmniDriver SDK (not served by Maven): the vector printer. No OmniDriver service hands one out here; every call fails.
package com.synetec.omnidriver.proxy

import android.graphics.Bitmap
import android.os.IBinder
import com.synetec.omnidriver.aidl.printer.InitOption
import com.synetec.omnidriver.aidl.printer.TextFormat
import com.synetec.omnidriver.api.OnPrintListener
import com.synetec.omnidriver.api.PrinterException
import com.synetec.omnidriver.api.VectorPrinter

/**
 * The remote binder is neither kept nor read; each method, the listener-taking startPrint and
 * continuePrint included, throws PrinterException without calling its listener.
 */
class VectorPrinterProxy(remote: IBinder) : VectorPrinter {

    private fun absent(): Nothing = throw PrinterException("No vector printer here")

    override fun openDevice(mode: Int) = absent()
    override fun closeDevice() = absent()
    override fun init(options: InitOption) = absent()
    override fun startPrint(listener: OnPrintListener) = absent()
    override fun continuePrint(listener: OnPrintListener) = absent()
    override fun setFormat(style: TextFormat) = absent()
    override fun addText(text: String, align: Int, position: Int) = absent()
    override fun addImage(bitmap: Bitmap, align: Int, position: Int) = absent()
    override fun addBarCode(codeWidth: Int, codeHeight: Int, barcode: String, align: Int, position: Int) = absent()
    override fun addQrCode(imageSize: Int, ecLevel: Int, qrcode: String, logo: ByteArray, align: Int, position: Int) = absent()
    override fun addTextColumns(columns: Array<String>, weights: IntArray, aligns: IntArray) = absent()
    override fun addTextColumns(columns: Array<String>, weights: IntArray, aligns: IntArray, textFormats: List<TextFormat>?) = absent()
    override fun feedLine(lines: Int) = absent()
    override fun feedPixel(pixels: Int) = absent()
    override fun addDividingLine(strokeStyle: Int, margin: Int) = absent()
    override fun getValidWidth(): Int = absent()
    override fun getStatus(): Int = absent()
    override fun getPreviewImage(): Bitmap = absent()
}
