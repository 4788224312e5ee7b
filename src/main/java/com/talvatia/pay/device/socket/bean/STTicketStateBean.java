/*
 * Carries the server's reply on a receipt print, pairing a fromId with a print state in a bean
 * typed SERVER_RSP_TICKET_STATE. Every constructor, the private ones included, fixes that type and
 * ignores any type argument, so this class never carries another type.
 */
package com.talvatia.pay.device.socket.bean;

import com.talvatia.pay.device.constants.SocketType;

import java.io.Serializable;

/**
 * 小票打印回执状态
 */
public class STTicketStateBean extends STBaseBean<STTicketStateBean.TicketStateBean> {

    public STTicketStateBean() {
        super(SocketType.SERVER_RSP_TICKET_STATE);
    }

    private STTicketStateBean(int type) {
        super(SocketType.SERVER_RSP_TICKET_STATE);
    }

    private STTicketStateBean(int type, TicketStateBean t) {
        super(SocketType.SERVER_RSP_TICKET_STATE, t);
    }

    public STTicketStateBean(TicketStateBean t) {
        super(SocketType.SERVER_RSP_TICKET_STATE, t);
    }


    /**
     * Has no no-argument constructor, so callers must supply both fields; Java serialization
     * rebuilds it from the stream without calling one.
     */
    public static class TicketStateBean implements Serializable {
        private long fromId;
        private int state;//打印状态

        public TicketStateBean(long fromId, int state) {
            this.fromId = fromId;
            this.state = state;
        }

        public long getFromId() {
            return fromId;
        }

        public void setFromId(long fromId) {
            this.fromId = fromId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return "TicketStateBean{" +
                    "fromId=" + fromId +
                    ", state=" + state +
                    '}';
        }
    }
}
