/*
 * Printer variant that puts two fixed command sequences in front of each ticket payload and keeps
 * the ticket-state check and the response wait off. Its socketConnectInit and onParseResponse only
 * delegate to the base class.
 */
package com.talvatia.pay.device.socket.data;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.socket.MinaTcpClient;

import java.nio.ByteBuffer;

import org.apache.mina.core.buffer.IoBuffer;

/**
 * 新北洋
 */
public class XinBeiYangDataWork extends TicketDataWork {

    /**
     * Written before the payload in the order left then right; the bytes are sent unchanged.
     */
    public static final byte[] XBY_LEFT_MARGIN_CMD = {0x1B, 0x73, 0x42, 0x45, (byte) 0x92, (byte) 0x9A, 0x02, 0x00, 0x4E, 0x0A};
    public static final byte[] XBY_RIGHT_MARGIN_CMD = {0x1B, 0x73, 0x42, 0x45, (byte) 0x92, (byte) 0x9A, 0x00, 0x00, 0x4A, 0x0A};

    {
        isCanTicketState = false;
        isWaitResponse = false;
    }

    @Override
    public void packageEsc() {
        super.packageEsc();
        byte[] t = byteBean.getT();
        // A null or empty payload is left as is, so the commands are never sent without ticket
        // data.
        if (t == null || t.length == 0) {
            return;
        }
        // The buffer is sized exactly, so array() has no trailing space. Example: a 100-byte
        // ticket becomes 10+10+100 = 120 bytes.
        ByteBuffer allocate = ByteBuffer.allocate(XBY_LEFT_MARGIN_CMD.length + XBY_RIGHT_MARGIN_CMD.length + t.length);
        allocate.put(XBY_LEFT_MARGIN_CMD);
        allocate.put(XBY_RIGHT_MARGIN_CMD);
        allocate.put(t);
        byteBean.setT(allocate.array());
    }

    @Override
    public void socketConnectInit(boolean isSuccess, StringBuffer packageLog, MinaTcpClient client) {
        super.socketConnectInit(isSuccess, packageLog, client);
    }

    @Override
    protected void onParseResponse(StringBuffer packageLog, MinaTcpClient client, IoBuffer in) throws DeviceException {
        super.onParseResponse(packageLog, client, in);
    }
}
