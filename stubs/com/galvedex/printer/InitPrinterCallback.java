// Stand-in for the iMin printer SDK (not served by Maven): printer service connection callback.
package com.galvedex.printer;

public abstract class InitPrinterCallback {

    public abstract void onConnected();

    public abstract void onDisconnected();
}
