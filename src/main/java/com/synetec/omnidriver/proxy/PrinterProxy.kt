/*
 * Adapts a printer service reached through an IBinder to the Printer interface by sending each
 * call to its AIDL proxy. Every method goes through invokeRemoteService, which checks that the
 * binder is alive and turns any exception into a PrinterException. Most methods check the result
 * object the service returns, log it, and throw its message and code when it reports failure.
 * openDevice, setGray, both setFormat overloads and getValidWidth discard that result. startPrint
 * is the only method that registers a callback, which relays completion back to the caller's
 * listener.
 */
package com.synetec.omnidriver.proxy

import android.os.Bundle
import android.os.IBinder

import com.synetec.omnidriver.aidl.printer.IPrinter
import com.synetec.omnidriver.aidl.type.IntWrapper
import com.synetec.omnidriver.api.OnPrintListener
import com.synetec.omnidriver.api.Printer
import com.synetec.omnidriver.api.PrinterException
import com.synetec.omnidriver.log.Logger

class PrinterProxy(remote: IBinder) : Printer {

    /**
     * The IPrinter proxy for the given binder. invokeRemoteService handles a null value the same
     * way as a dead binder.
     */
    private val iPrinter = IPrinter.Stub.asInterface(remote)

    companion object {
        private val logger = Logger.getLogger("Printer")
    }

    /**
     * The returned result is ignored, so a failure reported only through it is not thrown. Only
     * exceptions from the call reach the caller.
     */
    override fun openDevice(mode: Int) {
        invokeRemoteService { it.openDevice(mode) }
    }

    override fun closeDevice() {
        invokeRemoteService {
            val ret = it.closeDevice()
            logger.debug("closeDevice ret: $ret")
            if (ret.isFail) {
                throw PrinterException(ret.message, ret.code)
            }
        }
    }

    override fun getStatus(): Int {
        return invokeRemoteService {
            // This holder is passed to the service, which fills in the status; it is read only
            // after the result check succeeds.
            val data = IntWrapper()
            val ret = it.getStatus(data)
            logger.debug("getStatus ret: $ret")
            // The test is !isSuccess, so any result not marked as a success throws before
            // data.data is read.
            if (!ret.isSuccess) {
                throw PrinterException(ret.message, ret.code)
            }
            // The lambda's last expression is its value, so this status is returned through
            // invokeRemoteService.
            data.data
        }
    }

    override fun getValidWidth(): Int {
        // The service fills the width into a holder.
        return invokeRemoteService { IntWrapper().also { width -> it.getValidWidth(width) }.data }
    }

    override fun setGray(gray: Int) {
        invokeRemoteService { it.setGray(gray) }
    }

    override fun setFormat(key: Int, value: Int) {
        invokeRemoteService { it.setFormat(key, value) }
    }

    /**
     * The Bundle overload is sent to the service as setStyle, not setFormat.
     */
    override fun setFormat(format: Bundle) {
        invokeRemoteService { it.setStyle(format) }
    }

    override fun addText(text: String, align: Int, position: Int) {
        invokeRemoteService {
            // The remote call takes position and align before the content, the reverse of this
            // method's parameter order; the other add methods reorder their arguments the same
            // way.
            val ret = it.addText(position, align, text)
            logger.debug("addText position: $position, align: $align, ret: $ret")
            if (ret.isFail) {
                throw PrinterException(ret.message, ret.code)
            }
        }
    }

    override fun addMixText(textList: List<Bundle>, align: Int, position: Int) {
        invokeRemoteService {
            val ret = it.addMixText(position, align, textList)
            logger.debug("addMixText position: $position, align: $align, ret: $ret")
            if (ret.isFail) {
                throw PrinterException(ret.message, ret.code)
            }
        }
    }

    override fun addImage(image: ByteArray, align: Int, position: Int) {
        invokeRemoteService {
            val ret = it.addImage(position, align, image)
            logger.debug("addImage position: $position, align: $align, ret: $ret")
            if (ret.isFail) {
                throw PrinterException(ret.message, ret.code)
            }
        }
    }

    override fun addImagePath(filePath: String, align: Int, position: Int) {
        invokeRemoteService {
            val ret = it.addImagePath(position, align, filePath)
            logger.debug("addImagePath position: $position, align: $align, filePath: $filePath, ret: $ret")
            if (ret.isFail) {
                throw PrinterException(ret.message, ret.code)
            }
        }
    }

    override fun addBarCode(codeWidth: Int, codeHeight: Int, barcode: String, align: Int, position: Int) {
        invokeRemoteService {
            // Width and height come between align and the barcode content, the same layout as
            // addQrCode's height and error-correction level.
            val ret = it.addBarCode(position, align, codeWidth, codeHeight, barcode)
            logger.debug("addBarCode position: $position, align: $align," +
                    " codeWidth: $codeWidth, codeHeight: $codeHeight, barcode: $barcode, ret: $ret")
            if (ret.isFail) {
                throw PrinterException(ret.message, ret.code)
            }
        }
    }

    override fun addQrCode(expectedHeight: Int, ecLevel: Int, qrcode: String, align: Int, position: Int) {
        invokeRemoteService {
            val ret = it.addQrCode(position, align, expectedHeight, ecLevel, qrcode)
            logger.debug("addQrCode position: $position, align: $align," +
                    " expectedHeight: $expectedHeight, ecLevel: $ecLevel, qrcode: $qrcode, ret: $ret")
            if (ret.isFail) {
                throw PrinterException(ret.message, ret.code)
            }
        }
    }

    override fun cutPaper() {
        invokeRemoteService {
            val ret = it.cutPaper()
            logger.debug("cutPaper ret: $ret")
            if (ret.isFail) {
                throw PrinterException(ret.message, ret.code)
            }
        }
    }

    override fun feedLine(lines: Int) {
        invokeRemoteService {
            val ret = it.feedLine(lines)
            logger.debug("feedLine lines: $lines, ret: $ret")
            if (ret.isFail) {
                throw PrinterException(ret.message, ret.code)
            }
        }
    }

    override fun feedPixel(pixels: Int) {
        invokeRemoteService {
            val ret = it.feedPixel(pixels)
            logger.debug("feedPixel pixels: $pixels, ret: $ret")
            if (ret.isFail) {
                throw PrinterException(ret.message, ret.code)
            }
        }
    }

    override fun startPrint(listener: OnPrintListener) {
        // The remote service reports print progress through this wrapper of the listener.
        invokeRemoteService {
            it.startPrint(object : com.synetec.omnidriver.aidl.printer.OnPrintListener.Stub() {
                // The service's onFinish is reported to the caller as onSuccess.
                override fun onFinish() = invokeCallback { listener.onSuccess() }

                // The integer error from the service is passed on to the caller unchanged.
                override fun onFail(error: Int) = invokeCallback { listener.onFail(error) }
            })
        }
    }

    // Runs the call on the remote printer, turning any failure into a PrinterException.
    private fun <R> invokeRemoteService(block: (IPrinter) -> R): R {
        // Both a null proxy and a binder that is no longer alive skip the call and reach the final
        // throw.
        iPrinter?.let {
            if (it.asBinder().isBinderAlive) {
                try {
                    return block(it)
                } catch (e: PrinterException) {
                    throw e
                } catch (e: Exception) {
                    // Any other exception, such as a RemoteException, is wrapped with its message
                    // only and no code. If the message is null, an empty string is used.
                    throw PrinterException(e.message ?: "")
                }
            }
        }
        // Reached only when there is no live remote printer. Successful calls return from inside
        // the try block.
        throw PrinterException("Remote service is lost or disconnected!")
    }

}
