package com.talvatia.pay.device.constants;

/**
 * The built-in fonts of TSPL label printers, by the name the TEXT command takes.
 */
public enum TsplFontType {
    FONT_1("1"),
    FONT_2("2"),
    FONT_3("3"),
    FONT_4("4"),
    FONT_5("5"),
    /**
     * A font file name on the printer rather than a numbered built-in font.
     */
    FONT_CHINESE("TSS24.BF2");

    private final String name;

    TsplFontType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
