// Stand-in for Bugly's Beta upgrade module (needs Tencent's servers): no upgrade is ever known.
package com.tencent.bugly.beta;

public class Beta {
    /** Delay in ms before the upgrade check; kept but unused here. */
    public static long initDelay = 3000;

    private Beta() {
    }

    /** No server to ask, so there is never upgrade info. */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }

    /** No server to ask; does nothing. */
    public static void checkUpgrade() {
    }
}
