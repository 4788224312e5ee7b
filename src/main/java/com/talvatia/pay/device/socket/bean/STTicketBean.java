/*
 * Wraps a DBTicketModel as the payload of a socket bean typed CLIENT_REQ_TICKET_MODEL, which marks
 * the message as carrying receipt data.
 */
package com.talvatia.pay.device.socket.bean;

import com.talvatia.pay.device.constants.SocketType;
import com.talvatia.pay.saas.model.DBTicketModel;

/**
 * 小票数据外层
 */
public class STTicketBean extends STBaseBean<DBTicketModel> {

    public STTicketBean() {
        super(SocketType.CLIENT_REQ_TICKET_MODEL);

    }

    private STTicketBean(int type) {
        super(type);
    }

    private STTicketBean(int type, DBTicketModel dbTicketModel) {
        super(type, dbTicketModel);
    }

    public STTicketBean(DBTicketModel dbTicketModel) {
        super(SocketType.CLIENT_REQ_TICKET_MODEL, dbTicketModel);
    }
}
