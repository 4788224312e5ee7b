/*
 * Plain mutable holder for print record query filters; every field starts at zero or an empty
 * string.
 */
package com.talvatia.pay.saas.db.params;

public class RecordParam {

    public long startTime = 0;
    public long stopTime = 0;
    public String printerName = "";
    public String ticketType = "";
    public String serialNo = "";
    public long orderNo = 0;
}
