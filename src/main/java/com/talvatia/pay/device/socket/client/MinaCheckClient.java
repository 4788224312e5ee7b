/*
 * Opens a TCP check connection with Apache MINA and reports whether it succeeded. reconnect lazily
 * builds one NIO connector using the object codec from MinaTcpServer, connects, and waits up to
 * timeout milliseconds. It then either keeps the session or throws a localized timeout exception.
 * isConnected and getSession read the stored session, and close shuts both the session and the
 * connector so the next reconnect starts fresh.
 */
package com.talvatia.pay.device.socket.client;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.socket.server.MinaTcpServer;
import com.talvatia.pay.translate.I18nUtils;

import java.net.InetSocketAddress;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.FilterEvent;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * 连接检查socket
 */
public class MinaCheckClient {
    private final static String TAG = "MinaCheckClient";
    private String host;
    private int port;

    private IoSession session;
    private IoConnector connector;
    /**
     * Shared by every instance. All its callbacks are empty, so events are ignored and received
     * objects must be taken with session.read().
     */
    private static CheckHandle checkHandle = new CheckHandle();
    /**
     * In milliseconds, used both as the connector's connect timeout and as the wait in reconnect.
     * The connector only takes it when it is created, so a later change affects just the wait.
     */
    public int timeout = 100;//连接超时时间


    public MinaCheckClient() {
        this.host = host;
        this.port = port;
    }


    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void reconnect(String ip, int port) throws Exception {


        if (connector == null) {
            connector = new NioSocketConnector();
            connector.setConnectTimeoutMillis(timeout);
            // 设置Mina的Handle用来监听读写事件, 开发者需要自行实现此Handle
            connector.setHandler(checkHandle);
            /**
             * @Desc 因为是利用java对象序列化的, 因此需要给过滤器链添加一个Tcp协议解析器用来序列化接收到或发送的对象
             */
            connector.getFilterChain().addLast("objectFilter", new ProtocolCodecFilter(MinaTcpServer.newCodecFactory()));
        }

        ConnectFuture connectFuture = connector.connect(new InetSocketAddress(ip, port));
        // Blocks up to timeout ms. An attempt still pending afterwards is not done, so it falls to
        // the else branch.
        connectFuture.awaitUninterruptibly(this.timeout);
        if (connectFuture.isDone() && !connectFuture.isConnected()) {

            // A failed attempt discards the connector so the next call builds a new one.
            connector.dispose(true);
            connector = null;
            throw new Exception(I18nUtils.getString(R.string.chao_shi_lian_jie));
        } else {
            session = connectFuture.getSession();
            // No session at this point is reported as the same timeout.
            if (session == null) {
                throw new Exception(I18nUtils.getString(R.string.chao_shi_lian_jie));

            }

            // Lets callers pull received objects synchronously with session.read(), since the
            // handler does nothing with them.
            session.getConfig().setUseReadOperation(true);
        }
    }

    public IoSession getSession() {
        return session;
    }


    public boolean isConnected() {
        if (session != null) {
            return session.isConnected();
        }
        return false;
    }


    public void close() {
        if (session != null) {
            session.closeNow();
        }
        if (connector != null) {
            try {
                // true waits until the connector's resources are released. Any failure is ignored
                // and the reference is still cleared.
                connector.dispose(true);
            } catch (Exception ex) {

            }
            connector = null;
        }
    }

    private static class CheckHandle implements IoHandler {

        @Override
        public void sessionCreated(IoSession ioSession) throws Exception {

        }

        @Override
        public void sessionOpened(IoSession ioSession) throws Exception {

        }

        @Override
        public void sessionClosed(IoSession ioSession) throws Exception {

        }

        @Override
        public void sessionIdle(IoSession ioSession, IdleStatus idleStatus) throws Exception {

        }

        @Override
        public void exceptionCaught(IoSession ioSession, Throwable throwable) throws Exception {

        }

        @Override
        public void messageReceived(IoSession ioSession, Object o) throws Exception {

        }

        @Override
        public void messageSent(IoSession ioSession, Object o) throws Exception {

        }

        @Override
        public void inputClosed(IoSession ioSession) throws Exception {

        }

        @Override
        public void event(IoSession ioSession, FilterEvent filterEvent) throws Exception {

        }
    }
}
