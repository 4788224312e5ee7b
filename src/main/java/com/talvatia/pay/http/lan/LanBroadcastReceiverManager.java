package com.talvatia.pay.http.lan;

import com.elvishew.xlog.XLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 局域网广播接收管理器（单例模式）
 * <p>
 * 监听端口 16869，接收局域网内主机的广播消息。
 * 使用单线程 Executor + 阻塞式 {@link DatagramSocket} 的简单实现。
 * <p>
 * 使用方式：外部直接调用 {@link #getInstance()} 获取实例，
 * 通过 {@link #setListener(OnHostDiscoveredListener)} 设置主机发现监听器，
 * 再调用 {@link #startReceiving()} 开始接收（自动发现主机），
 * 调用 {@link #stopReceiving()} 停止。
 */
public class LanBroadcastReceiverManager {

    private static final String TAG = "LanBroadcastReceiver";

    // ====================== 单例 ======================
    private static final LanBroadcastReceiverManager INSTANCE = new LanBroadcastReceiverManager();

    public static LanBroadcastReceiverManager getInstance() {
        return INSTANCE;
    }

    // ====================== 接口 ======================

    /**
     * 主机发现监听器
     */
    public interface OnHostDiscoveredListener {
        /**
         * 发现主机时回调
         *
         * @param message 广播消息实体
         */
        void onHostDiscovered(LanBroadcastMessage message);
    }

    /**
     * 扫描监听器 — {@link #startScan(OnScanListener)} 的参数。
     * 纯 UDP 广播接收实现，不包含连接/配对逻辑。
     */
    public interface OnScanListener extends OnHostDiscoveredListener {
    }

    // ====================== 字段 ======================
    private volatile DatagramSocket socket;
    private final AtomicBoolean isReceiving = new AtomicBoolean(false);
    /**
     * A single daemon thread means a running loop does not keep the JVM alive, and all listener
     * callbacks arrive on this one thread, one packet at a time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "lan-broadcast-receiver");
        t.setDaemon(true);
        return t;
    });

    private OnHostDiscoveredListener listener;
    private volatile OnScanListener scanListener;

    private LanBroadcastReceiverManager() {
    }

    // ====================== 公开 API ======================

    /**
     * 设置主机发现监听器。
     *
     * @param listener 监听器，设为 null 可清除
     */
    public void setListener(OnHostDiscoveredListener listener) {
        this.listener = listener;
    }

    /**
     * 启动广播接收。
     * <p>
     * 启动独立线程在端口 16869 上接收 UDP 广播包，
     * 解析为 {@link LanBroadcastMessage} 后回调给 {@link #listener}。
     * 重复调用不会启动多个接收线程。
     * <p>
     * <b>注意：</b>仅开启接收和监听，未对已发现的主机做任何连接操作。
     */
    public void startReceiving() {
        // A repeat call while receiving returns here, so calls made one after another submit only
        // one receive loop.
        if (isReceiving.get()) {
            XLog.w(TAG + " 已在接收中，无需重复启动");
            return;
        }
        isReceiving.set(true);
        executor.execute(this::receiveLoop);
        XLog.i(TAG + " 启动广播接收，监听端口=16869");
    }

    /**
     * 停止广播接收。
     * <p>
     * 设置停止标志并关闭 Socket，接收循环随后退出。
     */
    public void stopReceiving() {
        if (!isReceiving.get()) {
            XLog.w(TAG + " 未在接收中，无需停止");
            return;
        }
        // The flag must be false before the socket is closed, so the loop exits instead of
        // treating the resulting exception as an error.
        isReceiving.set(false);
        closeSocket();
        XLog.i(TAG + " 已停止广播接收");
    }

    /**
     * 是否正在接收广播。
     */
    public boolean isReceiving() {
        return isReceiving.get();
    }

    // ====================== 核心接收循环 ======================

    /**
     * 广播接收主循环（运行在 executor 单线程上）。
     * <p>
     * 循环顺序（阻塞式，不并发接收）：
     * <ol>
     *   <li>创建 {@link DatagramSocket} 绑定到端口 16869</li>
     *   <li>循环：创建接收包 → receive()（阻塞等待，最长 5s 超时）→ 解析 → 回调</li>
     *   <li>收到后立即进入下一轮 receive()，等待下一个广播</li>
     *   <li>isReceiving 设为 false 或 socket 关闭时退出循环</li>
     * </ol>
     */
    private void receiveLoop() {
        try {
            // Binding the fixed port 16869 allows one receiving socket per port; if the port is
            // taken, the catch below clears isReceiving so a later startReceiving call can try
            // again.
            socket = new DatagramSocket(LanBroadcastConstants.BROADCAST_PORT);
            socket.setReuseAddress(true);
            // The 5 second timeout makes receive() return regularly, so the loop re-checks
            // isReceiving even when no broadcasts arrive.
            socket.setSoTimeout(LanBroadcastConstants.RECEIVE_TIMEOUT_MS); // 5秒超时
            XLog.d(TAG + " 接收Socket创建成功，开始接收循环");
        } catch (Exception e) {
            XLog.e(TAG + " 创建接收Socket失败: " + e.getMessage(), e);
            isReceiving.set(false);
            return;
        }

        // One buffer is reused for every packet; a datagram longer than 1024 bytes is cut to 1024
        // bytes, so a longer JSON payload will not parse.
        byte[] buffer = new byte[LanBroadcastConstants.RECEIVE_BUFFER_SIZE];

        while (isReceiving.get()) {
            // 取本地引用，避免其他线程关闭后置空
            DatagramSocket currentSocket = socket;
            if (currentSocket == null || currentSocket.isClosed()) {
                break;
            }
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                currentSocket.receive(packet);

                // Only getLength() bytes are decoded, so bytes left in the shared buffer by an
                // earlier, longer packet are never read.
                String json = new String(packet.getData(), 0, packet.getLength(), LanBroadcastConstants.CHARSET);
                String senderIp = packet.getAddress().getHostAddress();

                XLog.d(TAG + " 收到广播 来自=" + senderIp
                        + ":" + packet.getPort() + " 数据=" + json);

                // 解析广播消息并分发
                handleBroadcastData(json, senderIp);

            } catch (SocketTimeoutException e) {
                // 5秒内无消息，静默继续下一轮
            } catch (Exception e) {
                // stopReceiving clears the flag before closing the socket, so the exception thrown
                // by the blocked receive() during shutdown is not logged.
                if (isReceiving.get()) {
                    XLog.e(TAG + " 接收异常: " + e.getMessage(), e);
                }
            }
        }

        // Runs on every loop exit, including the break after another thread has already closed the
        // socket; closeSocket does nothing for a null or closed socket.
        closeSocket();
        XLog.d(TAG + " 接收循环结束");
    }

    /**
     * 解析并分发广播消息。
     *
     * @param json     JSON 字符串
     * @param senderIp 发送方 IP
     */
    private void handleBroadcastData(String json, String senderIp) {
        LanBroadcastMessage message = LanBroadcastMessage.fromJson(json);
        if (message == null) {
            XLog.e(TAG + " 广播数据解析失败，原始数据=" + json);
            return;
        }

        if (message.isHostDiscovery()) {
            // Each listener field is read once into a local, so a concurrent setListener(null) or
            // stopScan between the null check and the call cannot lead to a call on null.
            OnHostDiscoveredListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onHostDiscovered(message);
            }
            // 扫描监听器也通知
            OnScanListener currentScanListener = scanListener;
            if (currentScanListener != null) {
                currentScanListener.onHostDiscovered(message);
            }
        } else {
            XLog.w(TAG + " 未知的广播消息类型: " + message.getMsgType());
        }
    }

    /**
     * 关闭 Socket。
     */
    private void closeSocket() {
        if (socket != null && !socket.isClosed()) {
            socket.close();
            socket = null;
            XLog.d(TAG + " 接收Socket已关闭");
        }
    }

    // ====================== 扫描 API ======================

    /**
     * 开始扫描并监听局域网内主机（纯 UDP 广播接收，不涉及连接）。
     * 未在接收时内部调用 {@link #startReceiving()} 开启广播接收，
     * 发现的主机通过 {@code listener.onHostDiscovered(LanBroadcastMessage)} 回调。
     *
     * @param listener 扫描监听器
     */
    public void startScan(OnScanListener listener) {
        // The scan listener is stored before receiving starts, so the first discovered host
        // already reaches it; if receiving is already on, only the listener is replaced.
        this.scanListener = listener;
        if (!isReceiving.get()) {
            startReceiving();
        }
    }

    /**
     * 停止扫描：仅清除扫描监听器，广播接收继续进行。
     */
    public void stopScan() {
        // Receiving keeps running, and the listener from setListener still gets callbacks.
        this.scanListener = null;
    }
}
