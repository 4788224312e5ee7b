package com.talvatia.pay.device.socket.bean;

import java.io.Serializable;

/**
 * A message between the app's print sockets (sent as a serialized object): its type and its body.
 * Types: 100 probe, 101 probe answer, 103 client hello, 200 raw bytes, 201 ticket, 202 ticket
 * state.
 */
public class STBaseBean<T> implements Serializable {

    /**
     * The type codes are listed on the class; 102, a stop request, is handled by
     * SocketServerManager.
     */
    private int type;
    /**
     * The body is serialized with the bean, so it must be Serializable.
     */
    private T t;

    public STBaseBean(int type) {
        this.type = type;
    }

    public STBaseBean(int type, T t) {
        this.type = type;
        this.t = t;
    }

    public int getType() {
        return type;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    @Override
    public String toString() {
        return "STBaseBean{type=" + type + ", t=" + t + '}';
    }
}
