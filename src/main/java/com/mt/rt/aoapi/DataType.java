package com.mt.rt.aoapi;

/**
 * Each constant carries the ArtsMessageBuilder that turns JSON into the message sent for that data
 * type.
 */
public enum DataType {
    PLUET(ItemMessageBuilder.instance),

    BARCODE(BarcodeMessageBuilder.instance),

    PRESETKEY(PresetMessageBuilder.instance),

    LABEL(LabelFormatMessageBuilder.instance),

    SYSTEM(SystemTimeMessageBuilder.instance)
    ;

    // builds the messages sent to the scale for this data type
    public ArtsMessageBuilder dt;
    DataType(ArtsMessageBuilder dt) {
        this.dt = dt;
    }
}
