package com.synetec.omnidriver.api

import android.os.Bundle
import com.synetec.omnidriver.aidl.scanner.ScanResult

/**
 * 条码枪接口
 */
interface Scanner {
    /**
     * init scanner with the specified options.
     *
     * @param options the specified options to init the scanner.
     * @exception ScannerException if failed to init the scanner.
     */
    @Throws(ScannerException::class)
    fun init(options: Bundle)

    /**
     * set the configs of the scanner.
     *
     * @param configs the specified scanner configs
     * @exception ScannerException if failed to set the configs.
     */
    @Throws(ScannerException::class)
    fun setConfig(configs: Bundle)

    /**
     * start scanning, the result is delivered to the listener.
     *
     * @param listener the specified scanner listener
     * @exception ScannerException if failed to start scan.
     */
    @Throws(ScannerException::class)
    fun startScan(options: Bundle, listener: OnScanListener)

    /**
     * stop the scanner hardware.
     *
     * @exception ScannerException if failed to stop scan.
     */
    @Throws(ScannerException::class)
    fun stopScan()

    /**
     * release the scan driver resources after usage, in order to make a best use of scan hardware resources.
     *
     * @exception ScannerException if failed to release the scan driver resources
     */
    @Throws(ScannerException::class)
    fun exit()

    /**
     * Exactly one outcome per startScan is expected: success, timeout, cancel or failure.
     */
    interface OnScanListener {
        // The decoded barcode is delivered as a ScanResult.
        fun onSuccess(result: ScanResult)
        // No code was read before the scan time limit ran out.
        fun onTimeout()
        // Scanning ended without a result, as after stopScan.
        fun onCancel()
        // The error code follows the list referenced by ScannerException.
        fun onFail(error: Int)
    }
}
