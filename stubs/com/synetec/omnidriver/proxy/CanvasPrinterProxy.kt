// Stand-in for the Synetec OmniDriver SDK (not served by Maven): the canvas printer. No OmniDriver service hands one out here; every call fails.
package com.synetec.omnidriver.proxy

import android.graphics.Bitmap
import android.os.IBinder
import com.synetec.omnidriver.aidl.printer.BarcodeStyle
import com.synetec.omnidriver.aidl.printer.BaseOption
import com.synetec.omnidriver.aidl.printer.ImageStyle
import com.synetec.omnidriver.aidl.printer.QrCodeStyle
import com.synetec.omnidriver.aidl.printer.ShapeStyle
import com.synetec.omnidriver.aidl.printer.TextStyle
import com.synetec.omnidriver.api.CanvasPrinter
import com.synetec.omnidriver.api.OnPrintListener
import com.synetec.omnidriver.api.PrinterException
import com.synetec.omnidriver.log.Logger

/**
 * The remote binder is neither kept nor read, and each method throws PrinterException through
 * absent, so no print job ever reaches a device.
 */
class CanvasPrinterProxy(remote: IBinder) : CanvasPrinter {

    companion object {
        internal val logger = Logger.getLogger("CanvasPrinter")
    }

    private fun absent(): Nothing = throw PrinterException("No canvas printer here")

    override fun openDevice(mode: Int) = absent()
    override fun closeDevice() = absent()
    override fun getStatus(): Int = absent()
    override fun init(options: BaseOption) = absent()
    override fun renderText(text: String, style: TextStyle) = absent()
    override fun renderImage(bitmap: Bitmap, style: ImageStyle) = absent()
    override fun renderBarCode(barcode: String, style: BarcodeStyle) = absent()
    override fun renderQrCode(qrcode: String, logo: ByteArray, style: QrCodeStyle) = absent()
    override fun renderShape(shape: ShapeStyle) = absent()
    override fun startPrint(listener: OnPrintListener) = absent()
    override fun getValidWidth(): Int = absent()
}
