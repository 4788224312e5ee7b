/*
 * Listens for LAN broadcasts that announce a host for the current shop. It keeps two separate
 * request flags, one for first-time discovery and one for reconnect, over one shared broadcast
 * receiver. Both start paths install a listener and arm a 15-second timeout. The first matching
 * message with a non-empty hostIp saves that IP, stops receiving, clears both flags and posts the
 * callback to the main thread. The receiver, its listener and the timeout are shared, so starting
 * either flow replaces the other's callback, and stopping either one stops reception for both.
 */
package com.talvatia.pay.kds.lan

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.http.lan.LanBroadcastMessage
import com.talvatia.pay.http.lan.LanBroadcastReceiverManager
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 厨屏局域网管理统一入口
 * <p>
 * 封装 LanBroadcastReceiverManager，对外提供统一的
 * startDiscovery / stopDiscovery 接口。
 * </p>
 * <p>
 * 设计原则：
 * <ol>
 *   <li>单例模式，对外提供简洁的 API</li>
 *   <li>一次性发现（发现一个就停止）</li>
 * </ol>
 * </p>
 */
object KDSLanManager {

    private const val TAG = "KDSLanManager"

    // 广播接收监听器状态
    private val isDiscovering = AtomicBoolean(false)
    // 重连广播接收状态（独立于初次激活）
    private val isReconnectReceiving = AtomicBoolean(false)

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 广播接收超时时间（毫秒），超时后自动停止接收
     */
    private const val BROADCAST_RECEIVE_TIMEOUT_MS = 15_000L

    /**
     * 开始发现主机 - 初次激活/手动触发发现时调用
     *
     * @param onFound 发现主机回调
     */
    fun startDiscovery(onFound: ((String) -> Unit)?) {
        // A second call while the flag is set is ignored, and its onFound is never registered;
        // stopDiscovery, the timeout or a matching broadcast must clear the flag first.
        if (isDiscovering.get()) {
            XLog.w("$TAG startDiscovery: 已在发现流程中，忽略重复调用")
            return
        }

        isDiscovering.set(true)
        XLog.i("$TAG startDiscovery: 启动广播接收")

        // 初次激活：仅启动广播接收
        startBroadcastReceiving(onFound)
    }

    /**
     * 停止发现流程
     */
    fun stopDiscovery() {
        // compareAndSet lets the stop run at most once per start; a stop with no active discovery
        // returns without touching the receiver.
        if (!isDiscovering.compareAndSet(true, false)) {
            // 已经不在发现流程中
            return
        }

        XLog.i("$TAG stopDiscovery: 停止发现流程")
        stopBroadcastReceiving()
    }

    /**
     * 开始接收广播用于重连
     * <p>独立于初次激活的广播接收。</p>
     *
     * @param onFound 发现主机回调，接收到新的 hostIp 时触发
     */
    fun startReceivingForReconnect(onFound: ((String) -> Unit)?) {
        if (isReconnectReceiving.get()) {
            XLog.w("$TAG startReceivingForReconnect: 已在重连接收中，忽略重复调用")
            return
        }

        isReconnectReceiving.set(true)
        XLog.i("$TAG startReceivingForReconnect: 启动广播接收（重连模式）")

        startBroadcastReceiving(onFound)
    }

    /**
     * 停止重连广播接收
     */
    fun stopReceivingForReconnect() {
        // As in stopDiscovery, this only touches the receiver when the reconnect flag was set, but
        // it stops reception for the discovery flow too.
        if (!isReconnectReceiving.compareAndSet(true, false)) {
            return
        }

        XLog.i("$TAG stopReceivingForReconnect: 停止重连广播接收")
        stopBroadcastReceiving()
    }

    /**
     * 是否正在发现主机（初次激活或重连接收中）
     */
    fun isDiscovering(): Boolean {
        // Returns true if either flow is active, even though both feed the same receiver and
        // listener.
        return isDiscovering.get() || isReconnectReceiving.get()
    }

    // ==================== 广播接收 ====================

    private fun startBroadcastReceiving(onFound: ((String) -> Unit)?) {
        // setListener replaces any earlier listener, so only the latest caller's onFound is kept.
        // Removing the pending timeout before posting a new one restarts the 15-second window on
        // each start and keeps a single timeout queued.
        LanBroadcastReceiverManager.getInstance().let { manager ->
            mainHandler.removeCallbacks(timeoutRunnable)
            manager.setListener { message ->
                handleBroadcastMessage(message, onFound)
            }
            // The receiver is started only when it is not already running, so a second flow reuses
            // it.
            if (!manager.isReceiving) {
                manager.startReceiving()
                XLog.d("$TAG 广播接收已启动，端口=16869")
            }
            // 设置超时自动停止
            mainHandler.postDelayed(timeoutRunnable, BROADCAST_RECEIVE_TIMEOUT_MS)
        }
    }

    private fun stopBroadcastReceiving() {
        // Cancelling the timeout first keeps a queued runnable from later stopping a receiver that
        // was started again.
        mainHandler.removeCallbacks(timeoutRunnable)
        LanBroadcastReceiverManager.getInstance().let { manager ->
            manager.setListener(null)
            if (manager.isReceiving) {
                manager.stopReceiving()
                XLog.d("$TAG 广播接收已停止")
            }
        }
    }

    /**
     * Fires 15 000 ms after the most recent start and clears both flags, because the receiver it
     * stops is shared by both flows.
     */
    private val timeoutRunnable = Runnable {
        XLog.i("$TAG 广播接收超时(${BROADCAST_RECEIVE_TIMEOUT_MS}ms)，自动停止接收")
        stopBroadcastReceiving()
        isDiscovering.set(false)
        isReconnectReceiving.set(false)
    }

    private fun handleBroadcastMessage(message: LanBroadcastMessage,
                                       onFound: ((String) -> Unit)?) {
        // A broadcast counts only when its shopId is non-empty and equals the configured shopId.
        // For example, "A" against current "A" matches, while an empty or different id is only
        // logged.
        val broadcastShopId = message.shopId
        val currentShopId = LMAppConfig.shopId

        // 校验 shopId 匹配
        if (!TextUtils.isEmpty(broadcastShopId) && broadcastShopId.equals(currentShopId)) {
            val hostIp = message.hostIp

            if (TextUtils.isEmpty(hostIp)) {
                XLog.w("$TAG 广播 hostIp 为空，忽略")
                return
            }

            XLog.i("$TAG 广播发现主机: hostIp=$hostIp, shopId=$broadcastShopId")

            // 保存主机 IP
            saveHostIp(hostIp)

            // 停止所有广播接收（初次激活 + 重连接收）
            stopBroadcastReceiving()
            // Both flags are cleared so either flow can be started again.
            isDiscovering.set(false)
            isReconnectReceiving.set(false)

            // 通知主线程发现了主机
            mainHandler.post {
                // The callback runs on the main looper after receiving has already stopped, so it
                // may start a new flow.
                onFound?.invoke(hostIp)
            }
        } else {
            XLog.d("$TAG 广播 shopId 不匹配: broadcast=$broadcastShopId, current=$currentShopId")
        }
    }

    // ==================== 保存主机 IP ====================

    private fun saveHostIp(hostIp: String) {
        // The IP is written both to LMAppConfig and to preferences under the key offline_server.
        LMAppConfig.setOfflineHost(hostIp)
        SharedPreferencesUtil.put("offline_server", hostIp)
        XLog.i("$TAG 已保存主机 IP: $hostIp")
    }
}
