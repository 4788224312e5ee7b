/*
 * Heartbeat messages for a MINA keep-alive filter, with the role fixed by isServer at
 * construction. A client sends the string "f" and treats "F" as the reply; a server recognizes "f"
 * and answers with "F". Matching uses String equals, so heartbeats match only when messages reach
 * the filter already decoded into Strings.
 */
package com.talvatia.pay.device.socket.listener;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;

/**
 * 心跳检测
 */
public class KeepAliveMessageFactoryImpl implements KeepAliveMessageFactory {

    public static final String HEART_REQ = "f";

    public static final String HEART_RSP = "F";

    private boolean isServer;

    /**
     * 若是服务端传true
     * 若是客户端传false
     *
     * @param isServer
     */
    public KeepAliveMessageFactoryImpl(boolean isServer) {
        this.isServer = isServer;
    }

    @Override
    public boolean isRequest(IoSession session, Object message) {
        if (isServer) {
            // On the server side, only the exact request string counts as a heartbeat request.
            return (HEART_REQ).equals(message);
        }

        return false;
    }

    @Override
    public boolean isResponse(IoSession session, Object message) {
        if (isServer) {
            return false;
        }

        if ((HEART_RSP).equals(message)) {
            return true;
        }
        return false;
    }

    @Override
    public Object getRequest(IoSession session) {

        // The server sends no heartbeat requests of its own; it only answers.
        if (isServer) {
            return null;
        }

        return HEART_REQ;
    }

    @Override
    public Object getResponse(IoSession session, Object request) {
        if (isServer) {
            return HEART_RSP;
        }
        return null;
    }

}
