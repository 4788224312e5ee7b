/*
 * Announces this host on the LAN by sending a JSON discovery message over UDP broadcast. start
 * builds the message and hands broadcastLoop to a single daemon thread, which sends to
 * BROADCAST_IP on BROADCAST_PORT about every 3 seconds while isBroadcasting stays set. When the
 * local IPv4 address is missing or a send fails, the loop closes its socket and the main-thread
 * handler resubmits it after 15 seconds. networkChange marks the cached address stale, and
 * stopBroadcast clears the flag, cancels pending retries and closes the socket.
 */
package com.talvatia.pay.http.lan;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 局域网广播管理器
 */
public class LanBroadcastManager {

    private static final String TAG = "LanBroadcastManager";

    private static final LanBroadcastManager INSTANCE = new LanBroadcastManager();

    /**
     * Shared between callers and the sender thread; the loop rechecks it each pass, so clearing it
     * ends the loop after the current sleep.
     */
    private final AtomicBoolean isBroadcasting = new AtomicBoolean(false);

    /**
     * A single thread runs loops one after another, never two at once; the daemon flag keeps it
     * from holding the process alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "lan-broadcast-sender");
        t.setDaemon(true);
        return t;
    });

    /**
     * Retries are posted on the main looper; removeCallbacksAndMessages(null) in start and stop
     * drops any pending one.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    private LanBroadcastMessage broadcastMessage;

    private DatagramSocket socket;

    private String cachedLocalIp;

    private volatile boolean isNetworkChange = true;

    private LanBroadcastManager() {}

    public static LanBroadcastManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ignored while already broadcasting, so a new port or new ids take effect only after
     * stopBroadcast.
     */
    public void start(int hostPort, String appSn, String shopId) {
        if (isBroadcasting.get()) {
            XLog.w(TAG + " 广播已在运行中，无需重复启动");
            return;
        }

        broadcastMessage = new LanBroadcastMessage();
        broadcastMessage.setMsgType(LanBroadcastConstants.MSG_TYPE_HOST_DISCOVERY);
        broadcastMessage.setHostIp(getLocalIp());
        broadcastMessage.setHostPort(hostPort);
        broadcastMessage.setAppSn(appSn);
        broadcastMessage.setShopId(shopId);

        isBroadcasting.set(true);
        retryHandler.removeCallbacksAndMessages(null);

        executor.execute(this::broadcastLoop);

        XLog.i(TAG + " 启动局域网广播 " + broadcastMessage.toString());
    }


    public void stopBroadcast() {
        if (!isBroadcasting.get()) {
            XLog.w(TAG + " 广播未在运行，无需停止");
            return;
        }
        isBroadcasting.set(false);
        retryHandler.removeCallbacksAndMessages(null);
        closeSocket();
        broadcastMessage = null;
        XLog.i(TAG + " 已停止局域网广播");
    }

    public boolean isBroadcasting() {
        return isBroadcasting.get();
    }

    private void broadcastLoop() {
        // Covers a queued retry that runs after stopBroadcast.
        if (!isBroadcasting.get()) {
            XLog.w(TAG + " 广播已停止，无需启动");
            return;
        }
        boolean broadcastComplete = false;
        // Socket or address failures clear the flag and return without a retry, so start must be
        // called again.
        try {
            socket = new DatagramSocket();
            socket.setBroadcast(true);
            socket.setReuseAddress(true);
            XLog.d(TAG + " DatagramSocket创建成功，开始广播循环");
        } catch (Exception e) {
            XLog.e(TAG + " 创建DatagramSocket失败: " + e.getMessage(), e);
            isBroadcasting.set(false);
            return;
        }

        InetAddress broadcastAddr;
        try {
            broadcastAddr = InetAddress.getByName(LanBroadcastConstants.BROADCAST_IP);
        } catch (Exception e) {
            XLog.e(TAG + " 获取广播地址失败: " + e.getMessage(), e);
            isBroadcasting.set(false);
            closeSocket();
            return;
        }
        while (isBroadcasting.get()) {
            try {
                // buildBroadcastData refreshes cachedLocalIp, which the check below reads.
                String data = buildBroadcastData();

                // 未获取到本机IP时结束循环，稍后重试
                if (!TextUtils.isEmpty(cachedLocalIp)) {
                    byte[] buf = data.getBytes(LanBroadcastConstants.CHARSET);
                    if (buf != null) {
                        DatagramPacket packet = new DatagramPacket(
                                buf, buf.length,
                                broadcastAddr, LanBroadcastConstants.BROADCAST_PORT
                        );

                        socket.send(packet);
                    }
                    // Waits the 3-second interval; only this path continues the loop.
                    Thread.sleep(LanBroadcastConstants.BROADCAST_INTERVAL_MS);
                    continue;
                }

            } catch (InterruptedException e) {
                XLog.d(TAG + " 广播循环被中断，退出");
                Thread.currentThread().interrupt();
                broadcastComplete = true;
                break;
            } catch (IOException e) {
                // Makes the next address lookup scan the interfaces again.
                isNetworkChange = true;
                XLog.e(TAG + " 广播发送失败，网络异常: " + e.getMessage());
            } catch (Exception e) {
                XLog.e(TAG + " 广播发送异常: " + e.getMessage(), e);
            }
            // Every pass that did not send, including one with an empty local address, ends the
            // loop here.
            break;
        }
        closeSocket();
        // Only an interrupt sets broadcastComplete; any other exit while still flagged schedules a
        // rerun in 15 seconds. After a normal stop the flag is already cleared, so nothing is
        // scheduled.
        if (!broadcastComplete && isBroadcasting.get()) {
            XLog.i(TAG + " 广播异常终止，15秒后重新发起广播");
            retryHandler.postDelayed(
                    () -> executor.execute(this::broadcastLoop),
                    LanBroadcastConstants.BROADCAST_ERROR_INTERVAL_MS
            );
        }

        XLog.d(TAG + " 广播循环结束");
    }

    private String buildBroadcastData() {
        // 更新时间戳
        broadcastMessage.setTimestamp(System.currentTimeMillis());

        // 每次广播时刷新局域网IP，网络变化后会重新获取
        broadcastMessage.setHostIp(getLocalIp());

        return broadcastMessage.toJson();
    }

    private String getLocalIp() {
        // 未发生网络变化时，直接返回缓存IP
        if(!isNetworkChange && !TextUtils.isEmpty(cachedLocalIp)){
            return cachedLocalIp;
        }

        // The cache is emptied first, so a failed scan leaves it empty and the change flag set,
        // making every later call scan again.
        String oldIp = cachedLocalIp;
        cachedLocalIp = "";


        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iface = interfaces.nextElement();
                if (iface.isLoopback() || !iface.isUp()) {
                    continue;
                }

                Enumeration<InetAddress> addresses = iface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // Takes the first non-loopback IPv4 address on the first up, non-loopback
                    // interface that has one, in the order the system lists them.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        String ip = address.getHostAddress();

                        if(isNetworkChange){
                            XLog.i(TAG + " 网络变化，IP更新: " + oldIp + " → " + ip);
                        }

                        cachedLocalIp = ip;
                        isNetworkChange = false;
                        return ip;
                    }
                }
            }
        } catch (Exception e) {
            XLog.e(TAG + " 获取本机IP失败: " + e.getMessage(), e);
        }

        // Reached only when no address was found or the scan threw; the cache was emptied above,
        // so this returns an empty string.
        return cachedLocalIp != null ? cachedLocalIp : "";
    }


    private void closeSocket() {
        // Setting socket to null lets a later loop create a fresh one.
        if (socket != null && !socket.isClosed()) {
            socket.close();
            socket = null;
            XLog.d(TAG + " DatagramSocket已关闭");
        }
    }

    /**
     * Only flags the cache; the new address is read on the next send.
     */
    public void networkChange() {
        this.isNetworkChange = true;
    }
}
