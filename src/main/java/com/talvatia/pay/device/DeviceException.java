package com.talvatia.pay.device;

/**
 * A device failure with the code the print tasks pass on to their listeners
 * (1 printer state, 4 connection or write, 5 read timeout, 6 data).
 */
public class DeviceException extends Exception {

    private final int errorCode;

    /**
     * The code is stored unchanged; the class comment lists what each code means.
     */
    public DeviceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
