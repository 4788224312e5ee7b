/*
 * Message fixed to the NETWORK_STATUS code that carries whether the network is connected.
 */
package com.talvatia.pay.kds.message;

public class NetworkMessage extends BaseMessage{

    public boolean connect;
    public NetworkMessage(boolean connect){
        this.connect = connect;
        this.what =  MessageType.NETWORK_STATUS;

    }
}
