/*
 * Scans host numbers startIndex up to endIndex (exclusive) under ipPrefix for a host that accepts
 * a plain TCP connection on MinaTcpServer.port within 100 ms. No request is sent. call() returns
 * the matching address string, or null. A static isDone flag is shared by every ScanPortTask,
 * separate from ScanIPTask's flag, and lets parallel tasks stop once any one of them finds a host.
 */
package com.talvatia.pay.device.socket.task;

import android.util.Log;

import com.talvatia.pay.baselibrary.FUNetworkUtils;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.socket.server.MinaTcpServer;
import com.talvatia.pay.translate.I18nUtils;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Callable;

/**
 * 启用多线程，扫描局域网mainLan服务器，找到mainLan服务器第一个IP。
 */
public class ScanPortTask implements Callable<String> {

    private static final String TAG = "ScanPortTask";

    private String ipPrefix;
    private int startIndex;
    private int endIndex;

    /**
     * Set to true by the first successful task and never cleared here, so later tasks return null
     * at once.
     */
    public static boolean isDone;

    public ScanPortTask(String ipPrefix, int startIndex, int endIndex) {
        this.ipPrefix = ipPrefix;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public String toString() {
        return "ScanIPTask{" +
                "ipPrefix='" + ipPrefix + '\'' +
                ", startIndex=" + startIndex +
                ", endIndex=" + endIndex +
                '}';
    }

    @Override
    public String call() {

        boolean success = false;
        String msg = "";
        String ip = null;

        for (int i = startIndex; i < endIndex; i++) {
            if (isDone) {
                return null;
            }
            ip = ipPrefix + "." + i;
            // Hosts that fail the ping check are skipped before any socket is opened.
            if (!FUNetworkUtils.isConnectPing(ip, 1, 0.3, 1)) {
                Log.d(TAG, ip + " 扫描局域网端口：ping不通");
                continue;
            }
            Socket socket = null;
            try {

                socket = new Socket();
                // The 100 ms connect timeout throws on slow or refused hosts, and the catch
                // records that as a failure.
                socket.connect(new InetSocketAddress(ip, MinaTcpServer.port), 100);
                // connect returns only after the socket has connected, so this is true on every
                // normal return.
                success = socket.isConnected();
                msg = success ? I18nUtils.getString(R.string.cheng_gong_28) : I18nUtils.getString(R.string.lian_jie_shi_bai);
            } catch (Exception e) {
                msg = e.getLocalizedMessage();
                success = false;
            } finally {
                try {
                    // Close errors are ignored so that one host's failure cannot stop the scan.
                    socket.close();
                } catch (Exception e) {

                }
                socket = null;
            }

            Log.d(TAG, ip + " 扫描局域网端口：" + msg);
            if (success) {
                // The flag is set before leaving the loop, so sibling tasks stop at their next
                // host.
                isDone = true;
                break;
            }

        }

        if (success) {
            return ip;
        }
        return null;
    }

}
