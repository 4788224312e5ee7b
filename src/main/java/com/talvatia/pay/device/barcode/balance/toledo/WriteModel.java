/*
 * Gson envelope for scale writes; a null list is omitted from JSON.
 */
package com.talvatia.pay.device.barcode.balance.toledo;

import java.io.Serializable;
import java.util.List;

public class WriteModel implements Serializable {
    List<ToledoBarModel> barcodes;
    List<ToledoModel> data;
}
