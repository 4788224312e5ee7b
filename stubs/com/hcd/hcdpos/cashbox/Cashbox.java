// Stand-in for the HCD POS cash box SDK (not served by Maven): counts the drawer openings asked for.
package com.hcd.hcdpos.cashbox;

public class Cashbox {

    public static int openCount;

    public static void doOpenCashBox() {
        openCount++;
    }
}
