/*
 * Integer result codes for device operations; 0 is success and 1 to 11 are distinct failures.
 */
package com.talvatia.pay.device.constants;

public interface DeviceError {
    int SUCCESS = 0;
    int ERROR_OPEN_DEVICE = 1;
    int ERROR_DEVICE_EMPTY = 2;
    int ERROR_SETTING = 3;
    int ERROR_CONNECT = 4;
    int ERROR_WRITE = 5;
    int ERROR_DATA = 6;
    int ERROR_MAIN_HOST = 7;
    int NO_PAY_ERROR = 8;
    int NO_GOODS_NAME = 9;
    int NO_CHANNEL_CONTENT = 10;
    int LABEL_PRINT_ZERO = 11;
}
