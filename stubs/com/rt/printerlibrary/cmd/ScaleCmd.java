// Stand-in for the Rongta printer library (not served by Maven): scale commands.
package com.rt.printerlibrary.cmd;

public class ScaleCmd {
    /**
     * The library's zero command; the stand-in has no command bytes of its own.
     */
    public byte[] getZeroCmd() {
        return new byte[0];
    }
}
