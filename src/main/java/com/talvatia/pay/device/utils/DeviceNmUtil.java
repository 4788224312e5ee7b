package com.talvatia.pay.device.utils;

import java.util.Locale;
import java.util.UUID;

/**
 * Serial numbers for machines that report none; the caller keeps the one it got.
 */
public class DeviceNmUtil {

    /**
     * A new random 16-character serial (the caller asks only when it keeps none, or to renew it).
     */
    public static String generateSerialNm(boolean renew) {
        // renew is not read. Every call gives a fresh value: 16 hex digits of a random UUID, in
        // upper case.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase(Locale.ROOT);
    }
}
