/*
 * Holds the logging config and printers in static fields that HiLog reads on every call. init
 * replaces both of them.
 */
package com.talvatia.pay.kds.log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 日志管理：保存配置和打印器
 */
public class HiLogManager {
    /**
     * An empty subclass is used because HiLogConfig is abstract. It keeps the defaults: logging
     * on, tag "HiLog" and depth 5.
     */
    private static HiLogConfig config = new HiLogConfig() {
    };
    private static final List<HiLogPrinter> printers = new ArrayList<>();

    /**
     * Without printers the messages go to the console.
     */
    public static void init(HiLogConfig logConfig, HiLogPrinter... logPrinters) {
        config = logConfig;
        // The list is cleared first, so calling init again does not pile up printers.
        printers.clear();
        if (logPrinters == null || logPrinters.length == 0) {
            printers.add(new HiConsolePrinter());
        } else {
            printers.addAll(Arrays.asList(logPrinters));
        }
    }

    public static HiLogConfig getConfig() {
        return config;
    }

    public static List<HiLogPrinter> getPrinters() {
        // If init never ran, the console printer is added here on first use.
        if (printers.isEmpty()) {
            printers.add(new HiConsolePrinter());
        }
        return printers;
    }
}
