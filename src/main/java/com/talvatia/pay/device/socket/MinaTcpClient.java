/*
 * Keeps one Apache MINA TCP connection to a host and port, and receives its own connection events
 * as the session handler. reconnect() builds the connector lazily and connects synchronously.
 * close() tears the connector and session down, and a failed connect does the same. When the port
 * equals MinaTcpServer.port, the connection counts as the "center" link: it adds an object codec
 * and a heartbeat, sends an STClientBean on connect, and applies ticket-state replies to the local
 * SQLite ticket and print records. Connect and disconnect events are forwarded to an optional
 * OnSocketListener.
 */
package com.talvatia.pay.device.socket;

import android.text.TextUtils;

import com.talvatia.pay.device.constants.SocketType;
import com.talvatia.pay.device.socket.bean.STBaseBean;
import com.talvatia.pay.device.socket.bean.STClientBean;
import com.talvatia.pay.device.socket.bean.STTicketStateBean;
import com.talvatia.pay.device.socket.listener.KeepAliveMessageFactoryImpl;
import com.talvatia.pay.device.socket.listener.KeepAliveRequestTimeoutHandlerImpl;
import com.talvatia.pay.device.socket.server.MinaTcpServer;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DBTicketModel;

import java.net.InetSocketAddress;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class MinaTcpClient extends IoHandlerAdapter {

    private static final String TAG = "MinaTcpClient";

    private IoConnector connector;
    private IoSession session;
    protected String host;
    protected int port;

    public MinaTcpClient(String host, int port) {
        this.host = host;
        this.port = port;
    }


    /**
     * Connect timeout in milliseconds; reconnect() overwrites it with 5000 or 30000 whenever it
     * builds a new connector, so a value from setTimeout only survives until then.
     */
    public int timeout = 30000;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public long usedTime = 0;// socket使用完了时间


    /**
     * Reset to false when a connector is built, set true by messageSent for any message whose text
     * is longer than one character, and read only for the disconnect log.
     */
    private boolean isSended = false;// 判断socket是否有数据循环

    /**
     * Reuses the existing connector when there is one. Otherwise it builds a fresh one, with this
     * object as handler and, for the center port, the codec and heartbeat filters. The connect
     * blocks until it finishes.
     */
    public void reconnect() {

        if (connector == null) {

            connector = new NioSocketConnector();
            connector.setHandler(this);
            if (isCenter()) {
                timeout = 5000; //连接超时
            } else {
                timeout = 30000; //连接超时
            }
            connector.setConnectTimeoutMillis(timeout);
            DefaultIoFilterChainBuilder chain = connector.getFilterChain();
            if (isCenter()) {
                ProtocolCodecFilter filter = new ProtocolCodecFilter(
                        MinaTcpServer.newCodecFactory());
                chain.addLast("objectFilter", filter);
                KeepAliveMessageFactoryImpl kamf = new KeepAliveMessageFactoryImpl(false);// 心跳工程
                KeepAliveRequestTimeoutHandlerImpl kartHandler = new KeepAliveRequestTimeoutHandlerImpl();// 心跳处理
                // Sends heartbeat requests when the session has not written for the request
                // interval, so reads alone do not suppress the heartbeat.
                KeepAliveFilter heartbeat = new KeepAliveFilter(kamf, IdleStatus.WRITER_IDLE, kartHandler);
                heartbeat.setForwardEvent(true);
                heartbeat.setRequestInterval(5);// 多久检测一次 s
                heartbeat.setRequestTimeout(1);//发送心跳包监测时间 s
                chain.addLast("heartbeat", heartbeat);
            }
            isSended = false;
        }
        ConnectFuture connectFuture = connector.connect(new InetSocketAddress(host, port));
        try {
            connectFuture.awaitUninterruptibly();
            // On a failed connect, getSession throws, which skips the STClientBean write and lands
            // in the catch, leaving the previous session value in place.
            session = connectFuture.getSession();
            session.getConfig().setUseReadOperation(true);
            if (isCenter()) {
                // The center handshake goes out immediately after connecting, through the codec
                // filter added above.
                WriteUtils.write(null, this, new STClientBean());
            }
            Log.i(TAG, host + " 连接成功");
        } catch (Exception e) {
            Log.i(TAG, "   host  : " + host + "  port :  " + port + " 连接异常  " + e.getMessage());
        } finally {
            // A finished but unconnected attempt disposes and nulls the connector, so the next
            // reconnect() builds a new one and calls connect on it.
            if (connectFuture.isDone() && !connectFuture.isConnected()) {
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
     * The connector is disposed only when a session exists, but both references are always
     * cleared, so a later reconnect() starts from a new connector.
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
    public void sessionOpened(IoSession session) throws Exception {
        super.sessionOpened(session);
        Log.i(TAG, host + " 连接成功回调");
        // The cast relies on the NioSocketConnector built in reconnect(), whose sessions carry a
        // socket config; SO_LINGER 0 makes closing the socket drop unsent data immediately.
        SocketSessionConfig sessionConfig = (SocketSessionConfig) session.getConfig();
        sessionConfig.setKeepAlive(true);//保持链接
        sessionConfig.setSoLinger(0);
        if (onSocketListener != null) {
            onSocketListener.onConnectListener(true);
        }
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        super.sessionClosed(session);
        try {
            // Closes the session again inside the close callback and swallows any error, then
            // tells the listener the link is down.
            session.closeNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, host + " 已经断开连接 " + " isSended: " + isSended);
        if (onSocketListener != null) {
            onSocketListener.onConnectListener(false);
        }
    }

    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        super.messageReceived(session, message);
        Log.i(TAG, host + " read:" + message + "isCenter(): " + isCenter());
        // Messages on non-center links are only logged; only the center link decodes STBaseBean
        // objects.
        if (isCenter()) {
            STBaseBean baseBean = ((STBaseBean) message);
            Log.i(TAG, host + " type:" + baseBean.getType());
            if (baseBean.getType() == SocketType.SERVER_RSP_TICKET_STATE) {
                //FromBean 返回
                STTicketStateBean ticketStateBean = (STTicketStateBean) baseBean;
                STTicketStateBean.TicketStateBean stateBean = ticketStateBean.getT();
                // 修改打印机状态合票
                DBTicketModel dbTicketModel = SqliteProductManager.getInstance().findDBTicketModel(stateBean.getFromId());
                if (dbTicketModel == null) {
                    Log.i(TAG, "更新本地小票状态： " + host + " dbTicketModel == null:     " + stateBean.getState());
                } else {
                    Log.i(TAG, "更新本地小票状态： " + host + " dbTicketModel:" + dbTicketModel + "     " + (stateBean.getState() > dbTicketModel.getState()));
                    // Any state change is applied, not only an increase. For example, a reply with
                    // state 1 against a stored state of 2 still writes 1, even though the log
                    // above prints false for "greater".
                    boolean isUpdate = dbTicketModel != null && stateBean.getState() != dbTicketModel.getState();
                    if (isUpdate) {
                        //修改收银台小票状态
                        dbTicketModel.setState(stateBean.getState());
                        SqliteProductManager.getInstance().saveOrUpdateDBTicket(dbTicketModel);
                        Log.i(TAG, "更新本地小票记录 fromID: " + stateBean.getFromId() + "beanId: " + dbTicketModel.getPrintBeanId() + " 结果：" + DBConstHelps.getCmdPrintState(dbTicketModel));
                        //修改打印机小票状态
                        SqliteProductManager.getInstance().updatePrintRecordState(dbTicketModel.getPrintBeanId(), PrintUtils.getDevicePrintCode(dbTicketModel.getState()), "");
                    }

                }

            }
        }


    }


    /**
     * 判断是否为同一 host 和端口的连接
     */
    public boolean isConnectionAction(String host, int port) {
        // Compares the host with TextUtils.equals, so two null hosts match, together with an exact
        // port match.
        return TextUtils.equals(this.host, host) && this.port == port;
    }


    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        super.messageSent(session, message);
        // One-character payloads are neither logged nor counted as sent data; every longer message
        // sets isSended.
        if (message != null && message.toString().length() != 1) {
            Log.i(TAG, host + " send:" + message);
            isSended = true;
        }
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        super.exceptionCaught(session, cause);
        Log.e(TAG, host + " exceptionCaught: " + (cause == null ? "null" : cause.getMessage()), cause);
    }


    private OnSocketListener onSocketListener;

    public void setOnSocketListener(OnSocketListener onSocketListener) {
        this.onSocketListener = onSocketListener;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public boolean isCenter() {
        // The center link is identified only by the port matching MinaTcpServer.port, so any host
        // on that port gets the codec, the heartbeat and the ticket handling.
        return port == MinaTcpServer.port;
    }

    /**
     * Callback for the owner of this client; onConnectListener receives true from sessionOpened
     * and false from sessionClosed.
     */
    public interface OnSocketListener {

        void onMessageSentListener(boolean flag);

        void onConnectListener(boolean isConnect);
    }

}
