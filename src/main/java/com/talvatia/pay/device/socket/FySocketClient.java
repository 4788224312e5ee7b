/*
 * Wraps one plain TCP socket to a device at a fixed host and port, writing raw bytes and polling
 * for replies. connect discards any previous socket before opening a new one with a two-second
 * timeout; write sends and flushes, and read waits for whatever bytes arrive within a deadline.
 * checkDeviceState combines these through WriteUtils to send a status query built by ESCCommand
 * and read the reply. When the decoded state is not normal, it closes the connection and throws.
 */
package com.talvatia.pay.device.socket;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCPrintState;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.socket.bean.STByteBean;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class FySocketClient {
    public static final String TAG = "FySocketClient";
    /**
     * Null until connect and after closeRunner; isClosed treats null as closed.
     */
    Socket socket;
    // 输出
    private OutputStream outputStream;
    // 输入
    private InputStream inputStream;
    private String host;
    private int port;

    public FySocketClient(String host, int port) {
        this.host = host;
        this.port = port;
    }


    /**
     * Calling connect on an open client first tears down the old streams and socket, so it also
     * serves to reconnect; it throws IOException if the connection is not made within 2000 ms.
     */
    public void connect() throws IOException {
        closeRunner();
        socket = new Socket();
        SocketAddress socketAddress = new InetSocketAddress(host, port);
        socket.connect(socketAddress, 2000);
        XLog.d(TAG+" "+host + " 连接socket成功！");
        inputStream = socket.getInputStream();
        outputStream = socket.getOutputStream();
    }

    /**
     * Only the output stream is closed explicitly; the input stream reference is just dropped, and
     * closing the socket then closes its streams too. Close exceptions are swallowed, so teardown
     * always reaches the nulling of the socket.
     */
    private void closeRunner() {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Exception e) {
            }
            outputStream = null;
        }
        if (inputStream != null) {
            try {
                inputStream = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
            }
        }
        socket = null;
    }

    public void close() {
        XLog.d(TAG+" "+host + " 断开socket连接！");
        closeRunner();
    }


    /**
     * Throws NullPointerException if called before connect or after close, because outputStream is
     * then null.
     */
    public void write(byte[] data) throws IOException {
        outputStream.write(data);
        outputStream.flush();
    }

    /**
     * Polls available() every 200 ms until some bytes are ready or timeout ms pass, then reads
     * only that one batch, so a reply split across packets may come back partial. Returns null
     * when the socket is closed or nothing arrived in time; read errors are printed and polling
     * continues. With a timeout of 2000 that is about ten polls.
     */
    public byte[] read(long timeout) {

        if (this.isClosed()) {
            return null;
        }
        byte[] inPutBytes = null;
        if (inputStream != null) {

            long start = System.currentTimeMillis();
            boolean hasData = false;
            while (!hasData && System.currentTimeMillis() - start < timeout) {
                try {
                    int buffer = inputStream.available();
                    if (buffer > 0) {
                        inPutBytes = new byte[buffer];
                        inputStream.read(inPutBytes, 0, buffer);
                        hasData = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            XLog.d(TAG +" 读取状态耗时："+ (System.currentTimeMillis() - start));
        }
        return inPutBytes;
    }

    /**
     * Any missing or closed piece counts as closed, so read returns null rather than touching a
     * torn-down stream.
     */
    public boolean isClosed() {
        return socket == null || outputStream == null || socket.isClosed() || !socket.isConnected();
    }

    /**
     * Last status decoded by checkDeviceState, kept after the call returns.
     */
    ESCPrintState deviceStatus;
    /**
     * Sends the offline status query, waits up to 2000 ms for a reply, decodes it with
     * ESCTicketHelps.getStateError, and logs the state and the reply in hex into bufferInfo. Any
     * state other than NORMAL closes this client and throws DeviceException with code 1 and that
     * state's message.
     */
    public void checkDeviceState(StringBuffer bufferInfo) throws DeviceException {
        byte[] readData = null;
        //开始检测打印机状态
        WriteUtils.write(I18nUtils.getString(R.string.jian_ce_da_yin_ji_zhuang_tai), bufferInfo, this,
                new STByteBean(ESCCommand.getQueryStateBytes(0, ESCCommand.ESC_QUYER_STATUS.PRINTER_OFFLINE)));
        try {
            // When this catch runs, it only logs a failure into bufferInfo and leaves readData
            // null for the decoding below.
            readData = this.read(2000);
        } catch (Exception e) {
            DeviceLogUtils.packageLog(bufferInfo, "打印机状态查询失败！");
        }
        deviceStatus = ESCTicketHelps.getStateError(readData);
        DeviceLogUtils.packageLog(bufferInfo, "打印机状态 "+ deviceStatus +" 返回数据："+ Convert.bytesToHexString(readData, " "));
        if (deviceStatus != ESCPrintState.NORMAL) {
            this.close();
            throw new DeviceException(1, deviceStatus.getMsg());
        }
    }

}
