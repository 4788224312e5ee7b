/*
 * Message pairing a caller-chosen code with a list of strings stored as thirdOrderNos.
 */
package com.talvatia.pay.kds.message;

import java.util.List;

public class OrderUpdateMessage extends BaseMessage{

    public List<String> thirdOrderNos;

    public OrderUpdateMessage(int type ,List<String> thirdOrderNos){
       super(type);
       this.thirdOrderNos = thirdOrderNos;
    }
}
