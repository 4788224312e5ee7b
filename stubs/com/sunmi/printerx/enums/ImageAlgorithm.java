// Stand-in for the Sunmi PrinterX SDK (not served by Maven): image algorithms.
package com.sunmi.printerx.enums;

public enum ImageAlgorithm {
    BINARIZATION
}
