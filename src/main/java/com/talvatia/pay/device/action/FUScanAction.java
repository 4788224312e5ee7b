/*
 * Contract with two callbacks that signal scanning starting or stopping.
 */
package com.talvatia.pay.device.action;

public interface FUScanAction {

    void onStartScan();
    void onStopScan();
}
