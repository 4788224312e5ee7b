/*
 * Keeps one MINA TCP client session to a scale host and port, exchanging GBK text lines ended by
 * CRLF. reconnect builds the NioSocketConnector on first use, with this object as handler, then
 * blocks until the connect attempt finishes and stores the session; close tears both down so the
 * next reconnect starts over. MINA then calls back sessionOpened and sessionClosed, which log and
 * tell the optional OnSocketListener true or false, so the listener must be set before reconnect
 * to see the opening. Read operations are turned on, so callers can pull replies through
 * getSession instead of relying on messageReceived, which only logs.
 */
package com.talvatia.pay.device.barcode.balance.dahua.connect;

import com.talvatia.pay.device.utils.Log;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.serialization.ObjectSerializationCodecFactory;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * 获取取重量的socket连接
 */
public class WeightSocket extends IoHandlerAdapter {
    private static final String TAG = "WeightSocket";
    private IoConnector connector;
    private IoSession session;
    public static final int DEFAULT_PORT = 4001;
    /**
     * Connect timeout in milliseconds; it is copied into the connector only when reconnect creates
     * one, so a change made later takes effect only after close or a failed connect.
     */
    public int timeout = 3000;// ms
    private OnSocketListener onSocketListener;
    private String host;
    private int port;

    public WeightSocket(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void reconnect() {
        if (connector == null) {
            connector = new NioSocketConnector();
            connector.setHandler(this);
            connector.setConnectTimeoutMillis(timeout);
            DefaultIoFilterChainBuilder chain = connector.getFilterChain();
            new ProtocolCodecFilter(new ObjectSerializationCodecFactory());
            chain.addLast("codec", new ProtocolCodecFilter(new TextLineCodecFactory(Charset
                    .forName("gbk"), LineDelimiter.WINDOWS.getValue(), LineDelimiter.WINDOWS
                    .getValue())));
        }

        // Blocks the calling thread until the attempt succeeds, fails or times out, and
        // awaitUninterruptibly ignores interrupts while waiting.
        ConnectFuture future = connector.connect(new InetSocketAddress(host, port));
        try {
            future.awaitUninterruptibly();
            // If getSession throws, session keeps its previous value and the catch only logs, so
            // callers should check isConnected afterwards.
            session = future.getSession();
            session.getConfig().setUseReadOperation(true);
            Log.i(TAG, host + " 连接成功");
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, host + " 连接异常");
        } finally {
            // A finished but unconnected attempt disposes the connector and clears it, so the next
            // reconnect builds a fresh one with the current timeout.
            if (future.isDone() && !future.isConnected()) {
                connector.dispose();
                connector = null;
            }
        }
    }

    public IoSession getSession() {
        return session;
    }

    public boolean isConnected() {
        return session != null && session.isConnected();
    }

    /**
     * The connector is disposed only when a session exists, but both fields are cleared in every
     * case.
     */
    public void close() {
        if (session != null) {
            try {
                session.closeNow();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                connector.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        connector = null;
        session = null;
    }

    @Override
    public void sessionOpened(final IoSession session) throws Exception {
        super.sessionOpened(session);
        Log.i(TAG, host + " 连接成功回调");
        SocketSessionConfig config = (SocketSessionConfig) session.getConfig();
        config.setKeepAlive(true);
        // 为当套接字关闭时，其内部的的延迟保持时间为0
        config.setSoLinger(0);
        if (null != onSocketListener) {
            onSocketListener.onConnectListener(true);
        }
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        super.sessionClosed(session);
        try {
            session.closeNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, host + " 已经断开连接");
        if (null != onSocketListener) {
            onSocketListener.onConnectListener(false);
        }
    }

    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        super.messageReceived(session, message);
        Log.i(TAG, host + " read:" + message);
    }

    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        super.messageSent(session, message);
        // One-character messages are sent but not logged.
        if (message != null && message.toString().length() != 1) {
            Log.i(TAG, host + " send:" + message);
        }
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        super.exceptionCaught(session, cause);
    }

    public interface OnSocketListener {
        void onConnectListener(boolean isConnected);
    }

    public void setOnSocketListener(OnSocketListener onSocketListener) {
        this.onSocketListener = onSocketListener;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
