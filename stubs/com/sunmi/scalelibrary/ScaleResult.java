// Stand-in for the Sunmi scale SDK (not served by Maven): weight and status callback.
package com.sunmi.scalelibrary;

public abstract class ScaleResult {

    public abstract void getResult(int net, int tare, boolean stable);

    public abstract void getStatus(boolean overload, boolean center, boolean zero, boolean error);
}
