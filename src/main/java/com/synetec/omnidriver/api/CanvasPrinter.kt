/*
 * Declares a printer driven by rendering calls: init takes a BaseOption, and each render method
 * takes its content with a style object. startPrint reports through an OnPrintListener, and
 * getValidWidth returns an Int; no method here declares @Throws, unlike Beeper or Fiscal.
 */
package com.synetec.omnidriver.api

import android.graphics.Bitmap

import com.synetec.omnidriver.aidl.printer.BarcodeStyle
import com.synetec.omnidriver.aidl.printer.BaseOption
import com.synetec.omnidriver.aidl.printer.ImageStyle
import com.synetec.omnidriver.aidl.printer.QrCodeStyle
import com.synetec.omnidriver.aidl.printer.ShapeStyle
import com.synetec.omnidriver.aidl.printer.TextStyle

interface CanvasPrinter {
    fun openDevice(mode: Int = 0)

    fun closeDevice()

    fun getStatus(): Int

    fun init(options: BaseOption)

    fun renderText(text: String, style: TextStyle)

    fun renderImage(bitmap: Bitmap, style: ImageStyle)

    fun renderBarCode(barcode: String, style: BarcodeStyle)

    fun renderQrCode(qrcode: String, logo: ByteArray, style: QrCodeStyle)

    fun renderShape(shape: ShapeStyle)

    fun startPrint(listener: OnPrintListener)

    fun getValidWidth(): Int
}
