package com.talvatia.pay.device.utils;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.socket.FySocketClient;
import com.talvatia.pay.device.socket.MinaTcpClient;
import com.talvatia.pay.device.socket.bean.STBaseBean;

import java.util.List;

/**
 * Joins command buffers and writes them to printer sockets.
 */
public class WriteUtils {

    /**
     * The first size bytes of the commands, repeated count times (one copy per ticket).
     */
    public static byte[] getBytes(List<byte[]> commands, int size, int count) {
        byte[] one = new byte[size];
        int pos = 0;
        if (commands != null) {
            for (byte[] cmd : commands) {
                // Only what still fits is copied; a command crossing size is cut, and the commands
                // after it are dropped.
                int len = Math.min(cmd.length, size - pos);
                System.arraycopy(cmd, 0, one, pos, len);
                pos += len;
                if (pos >= size) {
                    break;
                }
            }
        }
        int copies = Math.max(count, 0);
        // Copies are laid back to back using pos, the bytes actually filled, so short input leaves
        // no zero gaps. For example, 10 bytes filled with count 3 gives 30 bytes; a count of 0 or
        // less gives an empty array.
        byte[] all = new byte[pos * copies];
        for (int i = 0; i < copies; i++) {
            System.arraycopy(one, 0, all, i * pos, pos);
        }
        return all;
    }

    /**
     * Writes the bean's bytes to a raw printer socket; a failed write is code 4.
     */
    public static void write(String title, StringBuffer log, FySocketClient client, STBaseBean<byte[]> bean) throws DeviceException {
        try {
            client.write(bean.getT());
            if (log != null) {
                DeviceLogUtils.packageLog(log, title + " 写入字节：" + bean.getT().length);
            }
        } catch (Exception e) {
            if (log != null) {
                DeviceLogUtils.packageLog(log, title + " 写入失败：" + e.getMessage());
            }
            // Whatever the client throws becomes code 4 carrying only its message; the exception
            // itself is not kept.
            throw new DeviceException(4, e.getMessage());
        }
    }

    /**
     * Sends the bean over the client's session; a client without a session is code 4.
     */
    public static void write(StringBuffer log, MinaTcpClient client, Object bean) throws DeviceException {
        // A missing session and a dropped connection are both code 4, and both are checked before
        // anything is written.
        if (client.getSession() == null || !client.isConnected()) {
            throw new DeviceException(4, client.getHost() + " not connected");
        }
        // The write is not awaited; the log line only means the bean was handed to the session.
        client.getSession().write(bean);
        if (log != null) {
            DeviceLogUtils.packageLog(log, client.getHost() + " 写入：" + bean);
        }
    }
}
