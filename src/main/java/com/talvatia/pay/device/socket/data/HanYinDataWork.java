/*
 * Wraps each ticket job in a numbered frame, sends a clear command when a socket connects, and
 * turns the printer's reply into success or a DeviceException. packageEsc runs after the base
 * class has built the ticket bytes in byteBean. It frames them with a zero-padded four-digit copy
 * of printIndex, and keeps that text in indexStr so later log lines can name the job. The
 * constructor turns isWaitResponse on, and packageEsc sets it on again for each job, so every job
 * expects a reply for onParseResponse to check.
 */
package com.talvatia.pay.device.socket.data;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.socket.MinaTcpClient;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.translate.I18nUtils;

import java.nio.ByteBuffer;

import kotlin.text.Charsets;

import org.apache.mina.core.buffer.IoBuffer;

public class HanYinDataWork extends TicketDataWork {
    /**
     * 控制指令:延时清除队列命令
     */
    public static final byte[] HY_CLEAR_CMD = new byte[] {  0x10, 0x14, 0x08, 0x01, 0x03, 0x14, 0x01, 0x06, 0x02, 0x08};
    public static final byte[] HY_CLEAR_ID_CMD = new byte[] {0x1d, 0x28, 0x48, 0x03, 0x00, 0x32, 0x30, 0x30};

    private String indexStr;

    /**
     * Every job is sent expecting a reply, and the ticket-state check is switched off from
     * construction.
     */
    public HanYinDataWork() {
        isCanTicketState = false;
        isWaitResponse = true;
    }

    @Override
    public void packageEsc() {
        super.packageEsc();
        // For example, printIndex 7 gives "0007", which is four ISO-8859-1 bytes because each
        // digit takes one byte. An index above 9999 gives a longer string, and the capacity below
        // is taken from indexByte.length, so it still fits.
        indexStr = String.format("%04d", printIndex);
        byte[] indexByte = indexStr.getBytes(Charsets.ISO_8859_1);

        ByteBuffer buffer = ByteBuffer.allocate(HY_OPEN_CMD.length + HY_PREFIX_CMD.length * 2 + indexByte.length * 2 + byteBean.getT().length + HY_CLEAR_ID_CMD.length * 2);
        // The framed order is: open command, prefix plus index, ticket body, prefix plus index
        // again, then the clear-id command.
        buffer.put(HY_OPEN_CMD);
        buffer.put(HY_PREFIX_CMD);
        buffer.put(indexByte);
        buffer.put(byteBean.getT());
        buffer.put(HY_PREFIX_CMD);
        buffer.put(indexByte);
        buffer.put(HY_CLEAR_ID_CMD);
        isWaitResponse = true;

        // This replaces the base payload with the buffer's whole backing array, which is what is
        // sent next.
        byteBean.setT(buffer.array());

    }

    @Override
    public void socketConnectInit(boolean isNewSocket, StringBuffer device, MinaTcpClient client) {
        super.socketConnectInit(isNewSocket, device, client);
        // Without a live connection the clear command is not sent and no pause is taken.
        if (!client.isConnected()) {
            return;
        }
        // The clear command goes out through sendWaitReadData with 1000L as its wait argument, and
        // the reply bytes are only logged.
        byte[] bts = sendWaitReadData(HY_CLEAR_CMD, 1000L, client);
        DeviceLogUtils.packageLog(device, "socketConnectInit " + indexStr + " 清除缓存数据字节 " + HY_CLEAR_CMD.length + " readMessage=" + Convert.bytesToHexStringSpace(bts));

        try {
            // A short 30 ms pause follows the clear command; an interrupt only cuts it short and
            // setup carries on.
            Thread.sleep(30);
        } catch (InterruptedException e) {
        }
    }

    @Override
    protected void onParseResponse(StringBuffer device, MinaTcpClient client, IoBuffer readMessage) throws DeviceException {
        super.onParseResponse(device, client, readMessage);
        // With no reply, the method returns without setting isPrintSuccess.
        if (readMessage == null) {
            DeviceLogUtils.packageLog(device, TAG + " onParseResponse " + indexStr + " readMessage=" + null);
            return;
        } else {
            int limit = readMessage.limit();
            byte[] array = new byte[limit];
            readMessage.get(array);
            DeviceLogUtils.packageLog(device, TAG + " onParseResponse " + indexStr + " readMessage=" + Convert.bytesToHexStringSpace(array));

            // Only a reply of exactly three bytes is checked for an error. Its first two bytes are
            // compared with HY_RSP_ERROR_CMD and the third is ignored, and a match throws with
            // code 6.
            if (limit == 3) {
                if (array[0] == HY_RSP_ERROR_CMD[0] && array[1] == HY_RSP_ERROR_CMD[1]) {
                    throw new DeviceException(6, I18nUtils.getString(R.string.han_yin_da_yin_ji_yi_chang));
                }
            }


            // Any other reply counts as success, including a three-byte reply that does not match.
            isPrintSuccess = true;
        }
    }


    /**
     * 控制指令
     */
    public static final byte[] HY_OPEN_CMD = new byte[] {  0x1d, 0x28, 0x48, 0x03, 0x00, 0x31, 0x30, 0x02};

    public static final byte[] HY_PREFIX_CMD = new byte[] {0x1d, 0x28, 0x48, 0x06, 0x00, 0x30,0x30};

    private  boolean firstOpen;


    /**
     * 打印机处于异常状态
     */
    public static final byte[] HY_RSP_ERROR_CMD = new byte[] {0x37, 0x23, 0x00};
    /***
     * 响应指令:完成打印并清除打印队列
     */
    public static final byte[] HY_RSP_CLEAR_DONE_CMD = new byte[] {  0x37, 0x25, 0x00};

}
