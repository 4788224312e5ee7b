/*
 * Starts a print job on a given canvas printer, passing remote finish or fail callbacks to the
 * caller's listener through invokeCallback, and throws PrinterException if the start result
 * reports failure.
 */
package com.synetec.omnidriver.proxy

import com.synetec.omnidriver.aidl.printer.ICanvasPrinter
import com.synetec.omnidriver.api.OnPrintListener
import com.synetec.omnidriver.api.PrinterException

internal class StartPrintAction(private val listener: OnPrintListener) : (ICanvasPrinter) -> Unit {

    override fun invoke(canvasPrinter: ICanvasPrinter) {
        // Bridges the remote print callbacks back to the caller's listener
        val wrapper = canvasPrinter.startPrint(object : com.synetec.omnidriver.aidl.printer.OnPrintListener.Stub() {
            override fun onFinish() {
                invokeCallback { listener.onSuccess() }
            }

            override fun onFail(error: Int) {
                invokeCallback { listener.onFail(error) }
            }
        })
        CanvasPrinterProxy.logger.debug("startPrint ret: $wrapper")
        // This start result is checked right away, apart from any later onFail callback.
        if (wrapper.isFail) {
            throw PrinterException(wrapper.message, wrapper.code)
        }
    }
}
