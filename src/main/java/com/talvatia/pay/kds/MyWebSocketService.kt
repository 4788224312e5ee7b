package com.talvatia.pay.kds

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpManager
import com.talvatia.pay.kds.manager.MsgManager
import com.talvatia.pay.saas.constants.DataConstants
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Holds the websocket to the main cashier (ws://host:9691): the heartbeat hands it the cashier's
 * host through connectServer, and every text it pushes goes to MsgManager.
 */
class MyWebSocketService : Service() {

    /**
     * Handed to the activity that binds this service.
     */
    inner class Binder : android.os.Binder() {
        /**
         * The running service, so the binder's holder can call connectServer on it.
         */
        val service: MyWebSocketService
            get() = this@MyWebSocketService
    }

    /**
     * Receives the pushed messages MsgManager passes on (type 1: orders changed).
     */
    interface WebSocketCallback {
        fun haveMsg(type: Int, json: String)
    }

    companion object {
        private const val TAG = "MyWebSocketService"

        /**
         * Kept in the companion so isConnected answers without a bound instance. There is one
         * value for the whole process.
         */
        @Volatile
        private var connected = false

        /**
         * Whether the websocket to the cashier is open.
         */
        fun isConnected(): Boolean = connected
    }

    private val binder = Binder()

    @Volatile
    private var host: String? = null

    @Volatile
    private var connecting = false

    /**
     * Counts connects; callbacks of a socket a newer connect replaced are ignored.
     */
    @Volatile
    private var generation = 0

    override fun onBind(intent: Intent?): IBinder = binder

    fun isConnectWs(): Boolean = connected

    /**
     * The socket is held by HttpManager; this service keeps none of its own.
     */
    fun getServerSocket(): WebSocket? = HttpManager.getInstance().mWebSocket

    /**
     * Called on every heartbeat: an open or opening socket to the same host is kept, otherwise a
     * new one replaces it.
     */
    @Synchronized
    fun connectServer(serverIp: String) {
        // Example: repeated heartbeats with the same host while opening or open make only one
        // connect. A new host, or a socket already lost, makes a fresh one.
        if (serverIp == host && (connected || connecting)) {
            return
        }
        host = serverIp
        connected = false
        connecting = true
        // gen ties this socket's callbacks to this connect.
        val gen = ++generation
        XLog.i("$TAG connect ws://$serverIp:${DataConstants.WEB_SOCKET_PORT}")
        HttpManager.getInstance().connectWebSocket(serverIp, DataConstants.WEB_SOCKET_PORT, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // A late open from a replaced socket must not mark the newer one as connected.
                if (gen != generation) return
                connected = true
                connecting = false
                XLog.i("$TAG websocket open $serverIp")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                XLog.i("$TAG websocket message $text")
                MsgManager.handleKDSMsg(TAG, webSocket, text)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                lost(gen, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                lost(gen, t.toString())
            }
        })
    }

    private fun lost(gen: Int, reason: String) {
        // A socket replaced by a newer connect reports its cancel here; only the current one counts.
        if (gen != generation) return
        connected = false
        connecting = false
        XLog.i("$TAG websocket closed: $reason")
    }

    override fun onDestroy() {
        // Cancels the socket and clears the flags at once, without waiting for its close callback.
        HttpManager.getInstance().mWebSocket?.cancel()
        connected = false
        connecting = false
        super.onDestroy()
    }
}
