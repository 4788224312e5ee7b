/*
 * Holds a raw byte array as the payload of a socket bean whose type is CLIENT_REQ_BYTE when built
 * through the public constructors.
 */
package com.talvatia.pay.device.socket.bean;

import com.talvatia.pay.device.constants.SocketType;

public class STByteBean  extends STBaseBean<byte[]>{

    public STByteBean() {
        super(SocketType.CLIENT_REQ_BYTE);
    }

    private STByteBean(int type) {
        super(type);
    }

    private STByteBean(int type, byte[] t) {
        super(type, t);
    }

    public STByteBean(byte[] t) {
        super(SocketType.CLIENT_REQ_BYTE, t);
    }


    /**
     * Passes the source bean's type and payload to the private constructor, so the copy keeps
     * whatever type the source had, not only CLIENT_REQ_BYTE.
     */
    public static STByteBean copy(STByteBean bean){
        return new STByteBean(bean.getType(),bean.getT());
    }
}
