package com.talvatia.pay.device.constants;

/**
 * The channels of the print gateway.
 */
public enum FyServiceType {
    IN_DEVICE,
    USB,
    NETWORK,
    /**
     * Mixed-case constant; code that matches on name() must use "Bluetooth" exactly.
     */
    Bluetooth
}
