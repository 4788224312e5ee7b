package com.talvatia.pay.device.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Serial ports of the scales built into some machines, by model name (spaces removed), and the
 * USB-serial path chosen per model.
 */
public class CommandUtil {

    /**
     * Keys are model names with their spaces removed.
     */
    public static final Map<String, String> serialMap = new HashMap<>();

    /**
     * This class puts nothing here; the map starts empty.
     */
    public static final Map<String, String> usbToSerialMap = new HashMap<>();

    static {
        serialMap.put("MT-X3DE", "/dev/ttyS4");
        serialMap.put("WK-356M", "/dev/ttyS3");
        serialMap.put("MQ-18", "/dev/ttyS4");
    }
}
