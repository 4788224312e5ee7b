/*
 * Default barcode format that ToledoBarcodeBalance sends to the scale after a product sync.
 */
package com.talvatia.pay.device.barcode.balance.toledo;

public class ToledoBarModel {
    public String id = "1";
    public String type = "EAN13";
    public String description = "1";
    public String definition = "AAAAAAABBBBBC";
}
