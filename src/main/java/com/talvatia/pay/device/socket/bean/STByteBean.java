package com.talvatia.pay.device.socket.bean;

/**
 * Raw byte payload wrapper. Its public constructors always use type 200.
 */
public class STByteBean  extends STBaseBean<byte[]>{

    public STByteBean() {
        super(200);
    }

    private STByteBean(int type) {
        super(type);
    }

    private STByteBean(int type, byte[] t) {
        super(type, t);
    }

    public STByteBean(byte[] t) {
        super(200, t);
    }


    /**
     * The copy keeps the source's type, which need not be 200, since the private constructors
     * accept any type.
     */
    public static STByteBean copy(STByteBean bean){
        return new STByteBean(bean.getType(),bean.getT());
    }
}
