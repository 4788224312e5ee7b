// Stand-in for the Synetec OmniDriver SDK (not served by Maven): the scanner. No OmniDriver service hands one out here; every call fails.
package com.synetec.omnidriver.proxy

import android.os.Bundle
import android.os.IBinder
import com.synetec.omnidriver.api.Scanner
import com.synetec.omnidriver.api.ScannerException

class ScannerProxy(remote: IBinder) : Scanner {

    private fun absent(): Nothing = throw ScannerException("No scanner here")

    override fun init(options: Bundle) = absent()
    override fun setConfig(configs: Bundle) = absent()
    override fun startScan(options: Bundle, listener: Scanner.OnScanListener) = absent()
    override fun stopScan() = absent()
    override fun exit() = absent()
}
