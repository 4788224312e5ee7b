/*
 * Sends a ticket over the LPR line-printer protocol on port 515 when the inherited print mode is
 * LPR, and otherwise defers each overridden call to TicketSocketWork. In LPR mode, sendData takes
 * the bytes prepared by initTicket. lprPrint then walks the job through a queue request, the
 * control file and the data file, and awaitAck checks the one-byte reply after each stage. The
 * print-success flag becomes true only after the data file is acknowledged.
 */
package com.talvatia.pay.device.ticket;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * LPR 协议发送小票数据。
 */
public class LprTicketSocketWork extends TicketSocketWork {

    private static final String CLIENT_NAME = "client";
    private static final String QUEUE_NAME = "lp";
    private static final int ACK_TIMEOUT = 30000;
    private static final int WRITE_CHUNK_SIZE = 4096;

    public LprTicketSocketWork() {
        // initDevice overwrites this with the result of ESCTicketHelps.isPLRPrint, so LPR mode
        // holds only if that call yields 1.
        this.printCmdMode = 1;
    }

    @Override
    public void sendData(String ip, int port, boolean isBitmapPrint) throws DeviceException {
        if (!isLprMode()) {
            super.sendData(ip, port, isBitmapPrint);
            return;
        }

        byte[] ticketBytes = getTicketBytes();
        DeviceLogUtils.packageLog(getLogInfoBuf(), "使用LPR协议发送打印 port=" + LPR_PORT
                + " tmModelType=" + getTmModelType() + " 当前打印字节： "
                + (ticketBytes == null ? 0 : ticketBytes.length));
        // Empty or missing bytes end in failure before any connection is made; the LPR path does
        // not use the port argument or isBitmapPrint.
        if (ticketBytes == null || ticketBytes.length == 0) {
            setPrintSuccess(false);
            return;
        }

        // Cleared first so that an exception thrown by lprPrint leaves the result false.
        setPrintSuccess(false);
        lprPrint(ip, ticketBytes, getLogInfoBuf());
        setPrintSuccess(true);
    }

    @Override
    public boolean isCheckPort4000() {
        if (isLprMode()) {
            return false;
        }
        return super.isCheckPort4000();
    }

    @Override
    public boolean isCheckTicketOk(String ip, int port, int socketOutTime) {
        if (!isLprMode()) {
            return super.isCheckTicketOk(ip, port, socketOutTime);
        }
        // In LPR mode the reachability probe targets port 515 whatever port is passed in.
        return super.isCheckTicketOk(ip, LPR_PORT, socketOutTime);
    }

    private void lprPrint(String ip, byte[] ticketBytes, StringBuffer logInfo) throws DeviceException {
        Socket socket = new Socket();
        int sentBytes = 0;
        String step = "请求打印队列";
        try {
            // Connect waits up to 5000 ms. On failure the socket is closed here before throwing,
            // because the finally block below only covers the later stages.
            socket.connect(new InetSocketAddress(ip, LPR_PORT), 5000);
        } catch (Exception e) {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
            throw new DeviceException(4, "【" + ip + I18nUtils.getString(R.string.nwang_luo_da_yin_ji_wei_lian_jie));
        }
        try {
            // Each awaitAck read may block up to 30 s; a timeout raises an IOException that the
            // catch below turns into a DeviceException.
            socket.setSoTimeout(ACK_TIMEOUT);
            OutputStream outputStream = socket.getOutputStream();

            // Byte 0x02 followed by the queue name and a newline asks the printer to receive a job
            // for queue lp.
            outputStream.write(0x02);
            outputStream.write(QUEUE_NAME.getBytes());
            outputStream.write('\n');
            awaitAck(socket, outputStream, step, logInfo);

            // The control file body is "Hclient\nPclient\nldfA001client\n", 30 bytes, so the header
            // sent below is "30 cfA001client".
            String content = "H" + CLIENT_NAME + "\nP" + CLIENT_NAME + "\nldfA001" + CLIENT_NAME + "\n";
            byte[] contentBytes = content.getBytes();
            outputStream.write(0x02);
            // The count in this header is the length of the control file bytes written in the next
            // stage.
            outputStream.write((contentBytes.length + " cfA001" + CLIENT_NAME).getBytes());
            outputStream.write('\n');
            step = "控制文件头";
            awaitAck(socket, outputStream, step, logInfo);

            step = "控制文件内容";
            outputStream.write(contentBytes);
            outputStream.write(0x00);
            awaitAck(socket, outputStream, step, logInfo);

            step = "数据文件头";
            // Byte 0x03 introduces the data file, and its header carries the ticket length, which
            // matches the bytes streamed below.
            outputStream.write(0x03);
            outputStream.write((ticketBytes.length + " dfA001" + CLIENT_NAME).getBytes());
            outputStream.write('\n');
            awaitAck(socket, outputStream, step, logInfo);

            step = "数据文件内容";
            // Writes in 4096-byte pieces, so 10000 bytes go out as 4096, 4096 and 1808; sentBytes
            // records progress for the failure log.
            while (sentBytes < ticketBytes.length) {
                int length = Math.min(WRITE_CHUNK_SIZE, ticketBytes.length - sentBytes);
                outputStream.write(ticketBytes, sentBytes, length);
                sentBytes += length;
            }
            // A zero byte ends the file, after which the printer's acknowledgement is awaited, as
            // after the control file.
            outputStream.write(0x00);
            awaitAck(socket, outputStream, step, logInfo);
            DeviceLogUtils.packageLog(logInfo, "LPR协议数据已确认接收 host=" + ip + " 端口=" + LPR_PORT + " 字节=" + ticketBytes.length);
        } catch (Exception e) {
            // step holds the last stage label assigned, so the log shows where the job stopped and
            // how many data bytes were written.
            DeviceLogUtils.packageLog(logInfo, "LPR协议发送失败 host=" + ip + " 阶段=" + step
                    + " 已写入字节=" + sentBytes + "/" + ticketBytes.length + " 原因=" + e);
            e.printStackTrace();
            throw new DeviceException(4, I18nUtils.getString(R.string.da_yin_ji_xie_ru_shu_ju_yi_chang_le));
        } finally {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Flushes pending bytes and reads one reply byte: 0 is acceptance, -1 means the peer closed,
     * and any other value is a refusal. Both failures raise an IOException for lprPrint to
     * convert.
     */
    private void awaitAck(Socket socket, OutputStream outputStream, String step, StringBuffer logInfo) throws IOException {
        outputStream.flush();
        int ack = socket.getInputStream().read();
        if (ack != 0) {
            throw new IOException("LPR " + step + (ack < 0 ? " 连接已断开，未收到ACK" : " 拒收ACK=" + ack));
        }
        DeviceLogUtils.packageLog(logInfo, "LPR ACK成功 阶段=" + step);
    }
}
