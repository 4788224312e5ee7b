package com.talvatia.pay.device.socket;

import com.talvatia.pay.device.socket.bean.STBaseBean;
import com.talvatia.pay.device.socket.server.MinaTcpServer;
import com.talvatia.pay.device.utils.Log;

import org.apache.mina.core.session.IoSession;

/**
 * The print centre: the socket server other tills send their tickets to when this till is the
 * server (SettingConst.isServer).
 */
public class SocketServerManager {

    private static final String TAG = "SocketServerManager";
    private static SocketServerManager instance;
    private MinaTcpServer server;

    public static synchronized SocketServerManager getInstance() {
        if (instance == null) {
            instance = new SocketServerManager();
        }
        return instance;
    }

    public synchronized void startServer() {
        if (server == null) {
            server = new MinaTcpServer();
        }
        // Starts only when not running, so calling this again while running does nothing.
        if (!server.isRuning()) {
            server.reconnect();
        }
    }

    public synchronized void stopServer() {
        if (server != null) {
            server.close();
            // Nulled so the next startServer builds a new server.
            server = null;
        }
    }

    /**
     * A client asked the server to stop (message 102).
     */
    public synchronized void requestStop(MinaTcpServer from) {
        // Only a request from the current server stops the service; any other server instance is
        // just closed.
        if (from == server) {
            Log.i(TAG, "客户端请求关闭服务");
            stopServer();
        } else if (from != null) {
            from.close();
        }
    }

    public boolean isRunning() {
        return server != null && server.isRuning();
    }

    /**
     * Sends the bean to the till with this serial number, if it is connected; false otherwise.
     */
    public boolean write(String appSn, STBaseBean bean) {
        if (server == null || appSn == null) {
            return false;
        }
        // Connected tills are looked up by their appSn.
        IoSession session = server.getClientMap().get(appSn);
        if (session == null || !session.isConnected()) {
            Log.i(TAG, "客户端未连接 appSn=" + appSn);
            return false;
        }
        // MINA writes asynchronously, so true means queued, not delivered.
        session.write(bean);
        return true;
    }
}
