// Stand-in for the Meituan cash box SDK's drawer (not served by Maven): counts the openings asked for.
package com.sankuai.mtcashboxsdk;

public class CashBox {

    public int openCount;
    private int duration;

    public void openCashBox() {
        openCount++;
    }

    public void setDuration(int millis) {
        duration = millis;
    }
}
