package com.talvatia.pay.device.socket.listener;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler;

public class KeepAliveRequestTimeoutHandlerImpl implements
        KeepAliveRequestTimeoutHandler {

    @Override
    public void keepAliveRequestTimedOut(KeepAliveFilter filter,
                                         IoSession session) throws Exception {
        // Drops the connection at once when a heartbeat request gets no reply in time.
        session.closeNow();
    }

}
