// Stand-in for the Sunmi printer SDK (not served by Maven): the connection callback of the built-in print service.
package com.sunmi.peripheral.printer;

public abstract class InnerPrinterCallback {

    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
