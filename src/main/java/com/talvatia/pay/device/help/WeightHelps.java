/*
 * Reports on the scale currently held by SSDeviceManager, reading its BalanceDeviceType on each
 * call. Every method treats a missing scale as none and returns an empty string or false.
 * getCurInBalance and isCurInBalance test the same four types (WEIGHT_IN, SUNMI, AIBAO, J10), so a
 * change to that set must be made in both.
 */
package com.talvatia.pay.device.help;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.BalanceDeviceType;

public class WeightHelps {

    private static final String TAG = "WeightHelps";

    public static String getCurBalance() {
        String banknames = "";
        if (SSDeviceManager.getInstance().getWeight() == null) {
            return banknames;
        }
        BalanceDeviceType balanceDeviceType =
                SSDeviceManager.getInstance().getWeight().getBalanceDeviceType();
        // Any type except NONE yields its description, so types outside the four checked below are
        // named here too.
        switch (balanceDeviceType) {
            case NONE:
                break;
            default:
                banknames = balanceDeviceType.getDes();
                break;
        }
        return banknames;
    }

    public static String getCurInBalance() {
        String banknames = "";
        if (SSDeviceManager.getInstance().getWeight() == null) {
            return banknames;
        }
        BalanceDeviceType balanceDeviceType =
                SSDeviceManager.getInstance().getWeight().getBalanceDeviceType();
        // Only these four types give a description; any other type, NONE included, leaves the
        // empty string.
        switch (balanceDeviceType) {
            case WEIGHT_IN:
            case SUNMI:
            case AIBAO:
            case J10:
                banknames = balanceDeviceType.getDes();
                break;
        }
        return banknames;
    }

    public static boolean isCurInBalance() {
        if (SSDeviceManager.getInstance().getWeight() == null) {
            return false;
        }
        boolean isCurInBalance = false;
        BalanceDeviceType balanceDeviceType =
                SSDeviceManager.getInstance().getWeight().getBalanceDeviceType();
        // Uses the same set as getCurInBalance, so a scale named there is also reported true here.
        switch (balanceDeviceType) {
            case WEIGHT_IN:
            case SUNMI:
            case AIBAO:
            case J10:
                isCurInBalance = true;
                break;
        }
        return isCurInBalance;
    }
}
