/*
 * Shared constants for the cloud job payload: ticket type strings, field type codes, logo types
 * and company type codes.
 */
package com.talvatia.pay.device.cloud;

public interface PrintConst {
    interface TicketType {
        String TICKET_TYPE_TICKET = "0";
        String TICKET_TYPE_LABEL = "1";
    }

    interface FieldType {
        int FIELD_TYPE_TEXT = 0;
        int FIELD_TYPE_TEXT_LIST = 1;
        /**
         * No code 2 is defined here; CloudPrintHelper's reverse conversion skips any code without
         * a case.
         */
        int FIELD_TYPE_IMG_URL = 3;
        int FIELD_TYPE_IMG_HEX = 4;
        int FIELD_TYPE_BARCODE = 5;
        int FIELD_TYPE_QR = 6;
    }

    // logo类型，1为商户号类型，2为门店logo类型
    interface LogoType {
        int MCHNT_LOGO = 1;
        int SHOP_LOGO = 2;
        /**
         * Image lines with these two logo types carry a serialized line bean in originJson, which
         * CloudPrintHelper turns back into text fields.
         */
        int COLUMN_DATA = 3;
        int SIMPLE_DATA = 4;
        int JP_INVOICE_DATA = 5;
    }

    interface CompanyType {
        String COMPANY_TYPE_FE = "fe";
        String COMPANY_TYPE_HY = "hy";
        String COMPANY_TYPE_JB = "jb";
    }
}
