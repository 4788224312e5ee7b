/*
 * A singleton holding this till's outgoing print connections and the print centre's address.
 * MinaTcpClient objects and FySocketClient raw sockets each sit in their own map under a
 * "host:port" key. addClient and addSocket create or reuse entries. writeToClient reconnects a
 * dropped MINA client and then writes through WriteUtils. close, removeClient and removeSocket
 * shut entries down, and the remove methods also drop them from their map. Map access is
 * synchronized on the instance. writeToClient itself is not synchronized, so its write and delay
 * do not block other callers.
 */
package com.talvatia.pay.device.socket;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.socket.bean.STBaseBean;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.saas.setting.constants.SettingConst;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Connections of this till to network printers (raw sockets and MINA sessions, one per
 * host:port) and to the print centre at centerIp.
 */
public class SocketClientManager {

    private static final String TAG = "SocketClientManager";
    private static SocketClientManager instance;

    private String centerIp = "";
    private final Map<String, MinaTcpClient> clients = new HashMap<>();
    private final Map<String, FySocketClient> sockets = new HashMap<>();

    public static synchronized SocketClientManager getInstance() {
        if (instance == null) {
            instance = new SocketClientManager();
        }
        return instance;
    }

    /**
     * The map key; for example, host "kds" and port 9100 give "kds:9100".
     */
    private static String key(String host, int port) {
        return host + ":" + port;
    }

    public void changeCenterIp(String centerIp) {
        // Null is stored as "", which isValidHost rejects, so isClient turns false.
        this.centerIp = centerIp == null ? "" : centerIp;
    }

    public String getCenterIp() {
        return centerIp;
    }

    /**
     * This till sends its tickets to a print centre.
     */
    public boolean isClient() {
        // Client mode needs both conditions: this till is not the server, and the centre address
        // is usable.
        return !SettingConst.isServer && isValidHost(centerIp);
    }

    /**
     * This till is the print centre.
     */
    public boolean isServer() {
        return SettingConst.isServer;
    }

    public boolean isValidHost(String host) {
        // Rejects null, "" and the literal text "null".
        return !TextUtils.isEmpty(host) && !"null".equals(host);
    }

    /**
     * The MINA client for host:port, made on first use (null for an invalid host).
     */
    public synchronized MinaTcpClient addClient(String host, int port) {
        if (!isValidHost(host)) {
            return null;
        }
        MinaTcpClient client = clients.get(key(host, port));
        if (client == null) {
            client = new MinaTcpClient(host, port);
            clients.put(key(host, port), client);
        }
        return client;
    }

    /**
     * A connected raw socket to host:port, reused while it is open; null when it can't connect.
     */
    public synchronized FySocketClient addSocket(String host, int port, StringBuffer logInfo) {
        if (!isValidHost(host)) {
            return null;
        }
        FySocketClient socket = sockets.get(key(host, port));
        // A cached socket is reused only while it is open; a closed one is replaced by a fresh
        // connect below.
        if (socket != null && !socket.isClosed()) {
            return socket;
        }
        socket = new FySocketClient(host, port);
        try {
            socket.connect();
        } catch (IOException e) {
            DeviceLogUtils.packageLog(logInfo, host + ":" + port + " 连接失败 " + e.getMessage());
            // A socket that failed to connect is closed and not stored, so the next call tries
            // again.
            socket.close();
            return null;
        }
        sockets.put(key(host, port), socket);
        return socket;
    }

    /**
     * Writes the bean over the client for host:port, connecting it first when needed; after the
     * write it waits delay ms.
     */
    public MinaTcpClient writeToClient(StringBuffer log, String host, int port, STBaseBean bean, long delay) throws DeviceException {
        MinaTcpClient client = addClient(host, port);
        if (client == null) {
            return null;
        }
        // A dropped client is closed first and then reconnected; any failure becomes a
        // DeviceException with code 4.
        if (!client.isConnected()) {
            client.close();
            try {
                client.reconnect();
            } catch (Exception e) {
                throw new DeviceException(4, host + ":" + port + " " + e.getMessage());
            }
        }
        // Checked again after reconnect; a client that is still unconnected also gives code 4.
        if (!client.isConnected()) {
            throw new DeviceException(4, host + ":" + port + " not connected");
        }
        WriteUtils.write(log, client, bean);
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException ignored) {
            }
        }
        // Stamped after both the write and the delay, so it records the time of last use.
        client.usedTime = System.currentTimeMillis();
        return client;
    }

    public synchronized void close(String host, int port) {
        MinaTcpClient client = clients.get(key(host, port));
        if (client != null) {
            client.close();
        }
        // Unlike removeClient and removeSocket, this leaves both entries in their maps; addSocket
        // replaces the socket once it reports closed.
        FySocketClient socket = sockets.get(key(host, port));
        if (socket != null) {
            socket.close();
        }
    }

    public synchronized void removeClient(String host, int port) {
        MinaTcpClient client = clients.remove(key(host, port));
        if (client != null) {
            client.close();
            Log.i(TAG, "removeClient " + key(host, port));
        }
    }

    public synchronized void removeSocket(String host, int port) {
        FySocketClient socket = sockets.remove(key(host, port));
        if (socket != null) {
            socket.close();
        }
    }
}
