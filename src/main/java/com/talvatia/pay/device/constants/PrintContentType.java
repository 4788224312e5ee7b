/*
 * String codes for kinds of printed content, "01" to "08". They are compared as strings, so the
 * leading zero matters.
 */
package com.talvatia.pay.device.constants;

public interface PrintContentType {

    String NONE = "";
    String LABEL = "01";
    String TICKET_CUSTOMER = "02";
    String TICKET_MAKE = "03";

    String TICKET_REFUND = "04";
    String TICKET_ADD_MAKE = "05";

    String TICKET_HURRY = "06";

    String TICKET_ORDER = "07";

    String TICKET_KDS_DISH = "08";
}
