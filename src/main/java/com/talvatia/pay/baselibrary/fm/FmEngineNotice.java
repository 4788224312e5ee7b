/*
 * Callback pair that runs before and after a fragment switch.
 */
package com.talvatia.pay.baselibrary.fm;

public interface FmEngineNotice {
    void invokeBefore();

    void invokeAfter();
}
