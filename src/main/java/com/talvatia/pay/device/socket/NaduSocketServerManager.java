/*
 * Holds one eagerly created manager that owns a NaduTcpServer and the listeners handed to it.
 * startServer creates the server on first use and passes the current listeners to it. If the
 * server is not running, it refreshes the local IP and calls reconnect. The listener setters store
 * the listener and also forward it to an existing server, so listeners set before or after
 * starting reach the server.
 */
package com.talvatia.pay.device.socket;

import com.talvatia.pay.baselibrary.FUNetworkUtils;
import com.talvatia.pay.device.listener.OnNaduSocketListener;
import com.talvatia.pay.device.socket.listener.OnServerListener;
import com.talvatia.pay.device.socket.server.NaduTcpServer;
import com.talvatia.pay.device.utils.Log;

import java.util.concurrent.ExecutorService;

public class NaduSocketServerManager {
    private static final String TAG = "NaduSocketServerManager";// debug
    private String localIp;// 当前设备IP
    private String centerIp;//保存前缀IP
    private ExecutorService executorService;
    private int lastIndex;// 扫描最后的 ip
    private boolean isScan;//是否正在扫描设备
    private static final int MAX_SCAN_THREAD = 20;
    private static final int MAX_IP = 255;
    private static NaduSocketServerManager instance = new NaduSocketServerManager();

    public static NaduSocketServerManager getInstance() {
        return instance;
    }

    private OnServerListener listener;

    private NaduTcpServer naduTcpServer;

    public NaduTcpServer getNaduTcpServer() {
        return naduTcpServer;
    }

    /**
     * Same as startServer.
     */
    public void autoStartServer() {
        startServer();
    }

    /**
     * 服务是否开启
     *
     * @return
     */
    public boolean isRuning() {
        // False before the first startServer, since the server object is created there.
        return naduTcpServer != null && naduTcpServer.isRuning();
    }


    /**
     * Repeat calls reuse the same server object; a running server only has its listeners set
     * again.
     */
    public void startServer() {
        if (naduTcpServer == null) {
            naduTcpServer = new NaduTcpServer();
        }
        naduTcpServer.setListener(listener);
        naduTcpServer.setOnNaduSocketListener(onNaduSocketListener);
        if (!naduTcpServer.isRuning()) {
            // localIp is refreshed before reconnect, and the log line then reports it.
            localIp = FUNetworkUtils.getBestIp();
            naduTcpServer.reconnect();
            Log.i(TAG, localIp + " nadu连接成功");
        }
    }

    /**
     * Closes but keeps the server object, so a later startServer reuses it and calls reconnect
     * when isRuning is false.
     */
    public void stopServer() {
        if (naduTcpServer != null) {
            naduTcpServer.close();
        }
    }

    /**
     * 获取本机ip地址
     *
     * @return
     */
    public String getLocalIp() {
        // Queries the network on each call rather than returning the value cached by startServer.
        localIp = FUNetworkUtils.getBestIp();
        return localIp;
    }


    public void setListener(OnServerListener listener) {
        this.listener = listener;
        if (naduTcpServer != null) {
            naduTcpServer.setListener(listener);
        }
    }


    private OnNaduSocketListener onNaduSocketListener;

    public void setOnNaduSocketListener(OnNaduSocketListener onNaduSocketListener) {
        this.onNaduSocketListener = onNaduSocketListener;
        if (naduTcpServer != null) {
            naduTcpServer.setOnNaduSocketListener(onNaduSocketListener);
        }
    }
}
