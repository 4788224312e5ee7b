// Stand-in for the HCD POS scanner SDK (not served by Maven): no HCD scanner on this machine.
package com.hcd.hcdpos.scannermanager.scannerdecode;

import android.content.Context;

public class ScannerDecode {

    public interface ScannerValueListener {
        void onScannerValue(String value);
    }

    public ScannerDecode(Context context) {
    }

    public boolean isSupportHWScanner() {
        return false;
    }

    public boolean isSupportScanner() {
        return false;
    }

    public void startScanCode(ScannerValueListener listener) {
    }

    public void stopScanCode() {
    }
}
