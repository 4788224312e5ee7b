/*
 * Scans host numbers startIndex up to endIndex (exclusive) under ipPrefix, looking for a host that
 * answers the cluster server's check request on MinaTcpServer.port. Each host is first pinged,
 * then a MinaCheckClient connects, writes a check-request bean and waits for any STBaseBean reply.
 * The static isDone flag is shared by every ScanIPTask, so several tasks can split the address
 * range across threads. The first task that succeeds sets it, and the others return null at their
 * next host. call() yields a ScanResult for the host found, or null.
 */
package com.talvatia.pay.device.socket.task;

import android.util.Log;

import com.talvatia.pay.baselibrary.FUNetworkUtils;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.constants.SocketType;
import com.talvatia.pay.device.socket.bean.STBaseBean;
import com.talvatia.pay.device.socket.client.MinaCheckClient;
import com.talvatia.pay.device.socket.server.MinaTcpServer;
import com.talvatia.pay.translate.I18nUtils;

import java.util.concurrent.Callable;

import org.apache.mina.core.future.ReadFuture;
import org.apache.mina.core.session.IoSession;

/**
 * 启用多线程，扫描局域网mainLan服务器，找到mainLan服务器第一个IP。
 */
public class ScanIPTask implements Callable<ScanIPTask.ScanResult> {

    private static final String TAG = "ScanIPTask";

    private String ipPrefix;
    /**
     * Inclusive first host number; endIndex is exclusive. For example, start 1 and end 128 try
     * prefix.1 through prefix.127.
     */
    private int startIndex;
    private int endIndex;

    /**
     * Set to true only by a successful call(), and nothing here sets it back to false. Tasks
     * created after a success therefore return null at once.
     */
    public static boolean isDone;

    public ScanIPTask(String ipPrefix, int startIndex, int endIndex) {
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
    public ScanResult call() throws Exception {

        boolean success = false;
        String msg = "";
        String ip = null;

        for (int i = startIndex; i < endIndex; i++) {
            // Another task has already found the server, so this task stops without a result.
            if (isDone) {
                return null;
            }
            ip = ipPrefix + "." + i;
            // Hosts that fail the ping check are skipped without opening a socket, so a range with
            // few live hosts is scanned quickly.
            if (!FUNetworkUtils.isConnectPing(ip, 1, 0.3, 1)) {
                Log.d(TAG, ip + " 扫描集群服务器: ping不通");
                continue;
            }
            MinaCheckClient client = new MinaCheckClient();
            try {

                // The 500 ms timeout, the 500 ms write wait and the 500 ms read wait together
                // bound each live host to roughly 1.5 s plus the connect time.
                client.setTimeout(500);
                client.reconnect(ip, MinaTcpServer.port);
                IoSession session = client.getSession();

                session.write(new STBaseBean(SocketType.CLIENT_REQ_CHECK_SERVER)).awaitUninterruptibly(500);
                ReadFuture future = session.read();
                future.awaitUninterruptibly(500);
                Object object = future.getMessage();

                // Only the reply's type is checked, not its contents. A timed-out read leaves the
                // message null, which counts as a failure.
                if (object != null && object instanceof STBaseBean) {
                    success = true;
                    msg = I18nUtils.getString(R.string.cheng_gong_28);
                } else {
                    success = false;
                    msg = I18nUtils.getString(R.string.lian_jie_shi_bai);
                }
            } catch (Exception e) {
                // A failed connect or a missing session lands here, and the loop moves on to the
                // next host.
                msg = e.getLocalizedMessage();
                success = false;
            } finally {
                // The client is closed after every attempt, whether it succeeded or failed.
                client.close();
            }
            Log.d(TAG, ip + " 扫描集群服务器：" + msg);
            if (success) {
                break;
            }

        }

        // ip still holds the matching host, because the loop broke right after that host
        // succeeded.
        if (success) {
            isDone = true;
            ScanResult result = new ScanResult();
            result.ip = ip;
            result.success = success;
            result.msg = msg;
            return result;
        }
        return null;
    }

    /**
     * 扫描结果
     */
    public static class ScanResult {
        /**
         * These fields are set only by call(), so getters report nothing but a successful result.
         */
        private boolean success;
        private String msg;
        private String ip;

        public String getIp() {
            return ip;
        }

        public String getMsg() {
            return msg;
        }

        public boolean isSuccess() {
            return success;
        }


        @Override
        public String toString() {
            return "ScanResult{" +
                    "ip='" + ip + '\'' +
                    ", msg='" + msg + '\'' +
                    ", success=" + success +
                    '}';
        }
    }


}
