/*
 * Drives one USB serial card reader: checkUSB records the device and opens or tears down the port,
 * payOrderAmt schedules an amount frame on the handler, and cancelPay sends a zero-amount frame
 * with the index of the last payment. Reply bytes arrive on the serial manager's thread, are
 * buffered in byteList and parsed on the handler after 100 ms of quiet. Outcomes reach
 * onCardPayListener through handler posts. payIndex, lastPayIndex and byteList are shared between
 * the sending and parsing paths and are reset whenever a new frame is written.
 */
package com.talvatia.pay.device.paydevice.device;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.paydevice.BasePayDevice;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.translate.I18nUtils;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.hoho.android.usbserial.util.SerialInputOutputManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.mina.core.buffer.IoBuffer;

/**
 * USB串口支付设备 只连接一个设备
 */
public class TwPayDevice extends BasePayDevice {

    /**
     * Non-null only while a port is open; isCanTask depends on this field, and checkUSB clears it
     * on disconnect.
     */
    UsbSerialPort usbSerialPort;
    SerialInputOutputManager inputOutputManager;
    UsbDevice usbDevice;

    /**
     * 前缀标记
     */
    private static final byte PREFIX = (byte) 0xFE;
    /**
     * 后缀标记
     */
    private static final byte END = (byte) 0x5A;
    /**
     * 模块地址
     */
    private static final byte ADDRESS = (byte) 0x01;

    /**
     * Length in bytes of both outgoing frames and the only accepted reply length.
     */
    int maxLen = 8;

    /**
     * Index of the most recent payment frame, cycling 1..200 so it is never 0; a reply must echo
     * this value.
     */
    private int payIndex = 0;
    /**
     * Index of the payment still open on the reader, or -1 when none is; cancelPay sends a cancel
     * only when it is not negative.
     */
    private int lastPayIndex = 0;
    /**
     * 最新的支付金额
     */
    private long lastPayAmt = -1;

    public TwPayDevice(Context context) {
        super(context);
    }

    /**
     * On connect this opens the port; on disconnect it stops the reader thread and closes the
     * port, logging rather than propagating close errors, then reports the link as lost.
     */
    @Override
    public void checkUSB(boolean hasConnect, UsbDevice device) {
        super.checkUSB(hasConnect, device);
        this.usbDevice = device;
        if (hasConnect) {
            open();
        } else {
            if (inputOutputManager != null) {
                try {
                    inputOutputManager.stop();
                } catch (Exception e) {
                    XLog.e(TAG + " 关闭inputOutputManager失败", e);
                }
            }
            if (usbSerialPort != null) {
                try {
                    usbSerialPort.close();
                } catch (Exception e) {
                    XLog.e(TAG + " 关闭usbSerialPort失败", e);
                }
            }
            usbSerialPort = null;
            notifyOpen(false, I18nUtils.getString(R.string.she_bei_duan_kai_lian_jie));
        }
    }

    @Override
    public boolean isCanTask() {
        return usbSerialPort != null;
    }

    @Override
    public void open() {
        // With no device recorded there is nothing to ask permission for, so failure is reported
        // at once.
        if (usbDevice == null) {
            notifyOpen(false, I18nUtils.getString(R.string.usbbu_cun_zai));
            return;
        }
        // The returned flag is acted on immediately, and the callback result is acted on again
        // when it arrives.
        boolean hasPermission = USBController.getInstance().requestPermission(usbDevice, new OnUsbPermissionCallback() {
            @Override
            public void onUsbPermissionEvent(UsbDevice device, boolean ok) {
                openWithPermission(ok);
            }
        });
        openWithPermission(hasPermission);
    }

    private void openWithPermission(boolean ok) {
        if (ok) {
            try {
                Log.i(TAG, " open 连接：" + usbDevice);
                UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                // Only the driver that matches the recorded device is used. An empty list, no
                // match or a null connection returns without notifying the listener.
                List<UsbSerialDriver> usbSerialDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
                Log.i(TAG, " open 串口列表size=" + usbSerialDrivers.size());
                if (usbSerialDrivers.isEmpty()) {
                    return;
                }
                UsbSerialDriver usbSerialDriver = null;
                for (UsbSerialDriver usbSerialDriver1 : usbSerialDrivers) {
                    if (DeviceUtils.isSame(usbSerialDriver1, usbDevice)) {
                        usbSerialDriver = usbSerialDriver1;
                        break;
                    }
                }
                Log.i(TAG, " open 串口 driver=" + usbSerialDriver);
                if (usbSerialDriver == null) {
                    return;
                }
                // 打开 usb 连接
                UsbDeviceConnection usbDeviceConnection = usbManager.openDevice(usbSerialDriver.getDevice());
                Log.i(TAG, " open 串口 connection=" + usbDeviceConnection);
                if (usbDeviceConnection == null) {
                    return;
                }
                // Only the first port of the driver is used.
                usbSerialPort = usbSerialDriver.getPorts().get(0);
                usbSerialPort.open(usbDeviceConnection);

                // 波特率 9600，数据位 8，停止位 1，奇偶校验位 0
                usbSerialPort.setParameters(9600, 8, 1, 0);

                inputOutputManager = new SerialInputOutputManager(usbSerialPort, listener);
                inputOutputManager.setReadTimeout(1000);
                inputOutputManager.setWriteTimeout(500);
                inputOutputManager.start();
                // An amount of 0 sends nothing; it only clears buffered reply bytes and any
                // pending parse.
                sendData(0);
                notifyOpen(true, I18nUtils.getString(R.string.lian_jie_cheng_gong));
            } catch (Exception e) {
                Log.i(TAG, "连接异常：", e);
                notifyOpen(false, e.getMessage());
            }
        } else {
            notifyOpen(false, I18nUtils.getString(R.string.mei_you_usbquan_xian));
        }
    }

    /**
     * Posted to the handler so the listener is called on the handler's thread. The listener is
     * checked again inside run because it may be cleared before the post runs.
     */
    private void notifyOpen(boolean ok, String msg) {
        Log.i(TAG, "连接结果：" + ok + " msg=" + msg);
        if (onCardPayListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCardPayListener == null) {
                    return;
                }
                onCardPayListener.cardPayOpenState(ok, msg);
            }
        });
    }

    static final int MSG_AMT = 1;
    static final int MSG_WAIT_RSP = 2;

    /**
     * Created with the Looper of the constructing thread, so sends and parsing both run there and
     * never overlap.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AMT: {
                    sendData(lastPayAmt);
                    break;
                }
                case MSG_WAIT_RSP: {
                    try {
                        parseData();
                    } catch (Exception e) {
                        XLog.d(TAG + " 处理返回数据失败", e);
                    }
                    break;
                }
            }
            return false;
        }
    });

    @Override
    public void payOrderAmt(long payAmt) {
        super.payOrderAmt(payAmt);
        // The index is reset before the delayed send. If cancelPay runs within the 50 ms, no
        // cancel frame is written, and the pending MSG_AMT then calls sendData(0), which sends
        // nothing.
        lastPayAmt = payAmt;
        lastPayIndex = -1;
        // Calls within 50 ms of each other collapse into a single frame carrying the latest
        // amount.
        handler.removeMessages(MSG_AMT);
        handler.sendEmptyMessageDelayed(MSG_AMT, 50);
    }

    @Override
    public void cancelPay() {
        super.cancelPay();
        // Zeroing the amount makes a still-pending MSG_AMT send nothing.
        lastPayAmt = 0;
        if (!isCanTask()) {
            return;
        }
        if (lastPayIndex < 0) {
            return;
        }
        packageSendData(0, lastPayIndex);
    }

    /**
     * 接口没有发送撤销指令，可以撤销发送金额为0的订单取消
     */
    private void sendData(long payAmt) {
        // Zero or negative amounts only discard reply state; cancelling is done by packageSendData
        // with amount 0.
        if (payAmt <= 0) {
            byteList.clear();
            handler.removeMessages(MSG_WAIT_RSP);
            return;
        }
        if (!isCanTask()) {
            notifyPayResult(false, I18nUtils.getString(R.string.she_bei_lian_jie_shi_bai_i));
            return;
        }
        payIndex++;
        // After 200 the index wraps to 1, so the sequence runs 199, 200, 1, 2 and 0 stays free to
        // mark an invalid reply.
        if (payIndex > 200) {
            payIndex = 1;
        }
        packageSendData(payAmt, payIndex);
    }

    /**
     * Frame layout: 0xFE, address 0x01, index, two amount bytes (zero for a cancel), 0x5A, then
     * two CRC bytes computed over the first six, with crc[1] placed before crc[0].
     */
    private void packageSendData(long payAmt, int index) {
        boolean isPayOp = payAmt > 0;
        byte[] data_bytes = new byte[maxLen];
        data_bytes[0] = PREFIX;
        data_bytes[1] = ADDRESS;
        data_bytes[2] = (byte) index;
        if (isPayOp) {
            // The amount is cast to int and only the first two bytes returned by
            // Convert.intToBytes go into the frame.
            byte amt[] = Convert.intToBytes((int) payAmt);
            data_bytes[3] = amt[0];
            data_bytes[4] = amt[1];
        } else {
            data_bytes[3] = data_bytes[4] = 0;
        }
        data_bytes[5] = END;
        byte[] temp = new byte[6];
        System.arraycopy(data_bytes, 0, temp, 0, 6);
        byte[] crc = Convert.crc16IBM(temp);
        data_bytes[6] = crc[1];
        data_bytes[7] = crc[0];
        XLog.d(TAG + " sendData payAmt=" + payAmt + (payAmt <= 0 ? " 【撤销交易】" : "") + " index=" + index + " bytes=" + Convert.bytesToHexString(data_bytes, " "));

        // Stale reply chunks and any pending parse are dropped, so only bytes received after this
        // write are parsed.
        byteList.clear();
        handler.removeMessages(MSG_WAIT_RSP);
        try {
            if (isPayOp) {
                // Only payment frames set lastPayIndex; a write failure resets it to -1, so no
                // cancel is sent for a frame that never went out.
                lastPayIndex = index;
            }
            inputOutputManager.writeAsync(data_bytes);
            XLog.d(TAG + " 写入数据成功！");
            notifyPayWait();
        } catch (Exception e) {
            lastPayIndex = -1;
            XLog.d(TAG + " 写入数据失败", e);
        }
    }

    List<byte[]> byteList = new ArrayList<>(8);

    private SerialInputOutputManager.Listener listener = new SerialInputOutputManager.Listener() {
        @Override
        public void onNewData(byte[] bytes) {
            XLog.d(TAG + " onNewData bytes=" + Convert.bytesToHexString(bytes, " "));
            // Runs on the serial manager's thread. Each chunk restarts the 100 ms timer, so a
            // reply split across several reads is parsed once, as a whole.
            byteList.add(bytes);
            handler.removeMessages(MSG_WAIT_RSP);
            handler.sendEmptyMessageDelayed(MSG_WAIT_RSP, 100);
        }

        @Override
        public void onRunError(Exception e) {
            XLog.e(TAG + " onNewData onRunError ", e);
        }
    };

    private void debugRsp() {
    }

    private void parseData() {
        if (byteList.size() == 0) {
            return;
        }
        // The chunks are joined in arrival order. More than 100 bytes would overflow this buffer,
        // and the resulting exception is caught and logged in handleMessage.
        IoBuffer ioBuffer = IoBuffer.allocate(100);
        for (byte[] bytes : byteList) {
            ioBuffer.put(bytes);
        }
        ioBuffer.flip();
        byte[] temp = Arrays.copyOfRange(ioBuffer.array(), 0, ioBuffer.limit());
        ioBuffer.free();
        XLog.d(TAG + " parseData bytes=" + Convert.bytesToHexString(temp, " "));
        parseData(temp);
    }

    private void parseData(byte[] data) {
        // A reply must be exactly 8 bytes with the same prefix, address and end bytes as a sent
        // frame.
        if (data == null || maxLen != data.length) {
            XLog.d(TAG + " 返回的数据长度不合法");
            return;
        }
        if (data[0] != PREFIX || ADDRESS != data[1] || END != data[5]) {
            XLog.d(TAG + " 返回的数据格式不合规");
            return;
        }
        // The index is read as unsigned so that values above 127 compare correctly with payIndex.
        // For example, payIndex 5 with the reply FE 01 05 01 .. 5A .. .. is accepted as a success.
        int curIndex = data[2] & 0xff;
        if (curIndex == 0 || curIndex != payIndex) {
            XLog.d(TAG + " 返回的index不合法 curIndex=" + curIndex + " payIndex=" + payIndex);
            return;
        }
        // 处理结果状态码 01=交易成功，02=交易失败，03=等待超时
        byte status = data[3];
        boolean isSuccess = false;
        String msg = I18nUtils.getString(R.string.kou_chu_shi_bai);
        // Any status other than 01, 02 or 03 keeps the default failure message and reports
        // failure.
        switch (status) {
            case 01: {
                isSuccess = true;
                msg = I18nUtils.getString(R.string.zhi_fu_cheng_gong);
                break;
            }
            case 02: {
                msg = I18nUtils.getString(R.string.kou_chu_shi_bai);
                break;
            }
            case 03: {
                msg = I18nUtils.getString(R.string.deng_dai_chao_shi);
                break;
            }
        }
        XLog.d(TAG + "payAmt=" + lastPayAmt + " index=" + curIndex + " result=" + status + " suc=" + isSuccess + " msg=" + msg);
        notifyPayResult(isSuccess, msg);
        // Clearing the index stops a later cancelPay from sending a cancel for a payment that has
        // already finished.
        lastPayIndex = -1;
    }

    private void notifyPayResult(boolean isSuccess, String msg) {
        if (onCardPayListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCardPayListener == null) {
                    return;
                }
                onCardPayListener.cardPayNotify(isSuccess, msg);
            }
        });
    }

    private void notifyPayWait() {
        if (onCardPayListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCardPayListener == null) {
                    return;
                }
                onCardPayListener.cardPayWaitPay();
            }
        });
    }

    @Override
    public void manualPaySuccess() {
        super.manualPaySuccess();
        // After a manual success, a later cancelPay sends no cancel frame.
        lastPayIndex = -1;
    }

    private void initDebug() {
    }
}
