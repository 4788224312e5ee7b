/*
 * Message whose code comes paired with a boolean success result.
 */
package com.talvatia.pay.kds.message;

public class BooleanMessage extends BaseMessage{

    public boolean success;
    public BooleanMessage(int what,boolean success){
       super(what);
       this.success = success;
    }
}
