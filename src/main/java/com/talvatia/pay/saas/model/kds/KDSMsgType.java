/*
 * Message type codes stored in BaseMsg.type and sent as "type".
 */
package com.talvatia.pay.saas.model.kds;

public interface KDSMsgType {
    int ORDER_MSG_TYPE = 1;
    int PRINT_MSG_TYPE = 2;

}
