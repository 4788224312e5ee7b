package com.talvatia.pay.device.socket.bean;

import com.talvatia.pay.saas.model.DBTicketModel;

/**
 * 小票数据外层
 */
public class STTicketBean extends STBaseBean<DBTicketModel> {

    /**
     * Ticket payload with type 201. This constructor passes no payload.
     */
    public STTicketBean() {
        super(201);

    }

    private STTicketBean(int type) {
        super(type);
    }

    private STTicketBean(int type, DBTicketModel dbTicketModel) {
        super(type, dbTicketModel);
    }

    public STTicketBean(DBTicketModel dbTicketModel) {
        super(201, dbTicketModel);
    }
}
