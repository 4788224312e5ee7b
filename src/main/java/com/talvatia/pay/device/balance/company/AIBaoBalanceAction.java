/*
 * Drives a scale over either a USB serial adapter or a built-in serial port by polling. Each poll
 * writes a one-byte command, and the read callbacks collect incoming bytes into readStr. A delayed
 * MSG_END_READ_DATA message on a dedicated HandlerThread then parses the collected text and sends
 * the next poll. Each chunk pushes that message back 350 ms, so a reply is complete after a quiet
 * gap, and a 1000 ms timeout keeps polling when nothing arrives. A successful open (USB) or
 * connectSerilPort (serial) starts the thread, and startWeight starts polling, so polling begins
 * once both have happened, in either order. stopWeight cancels the pending message, and close
 * releases both ports and quits the looper.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.serialPort.SerialPortManager;
import com.talvatia.pay.device.serialPort.SerialReadThread;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.UsbSerialPrinter;
import com.talvatia.pay.device.usbserial.util.SerialInputOutputManager;
import com.talvatia.pay.device.utils.CommandUtil;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 爱宝
 */
public class AIBaoBalanceAction extends AbstractBlanceAction {
    /**
     * Delayed message posted after the last received chunk, or 1000 ms after a poll that gets no
     * reply; when it fires, the buffered reply is parsed and the next poll is sent.
     */
    private static final int MSG_END_READ_DATA = 2;
    /**
     * When set, open builds the USB adapter and writeData writes to it; when null, writeData
     * writes to the serial port instead.
     */
    UsbDevice usbDevice;
    /**
     * True between startWeight and stopWeight; writeData returns at once while false, so the poll
     * loop stops after the current message.
     */
    private boolean isScanRead;

    /**
     * Becomes true on the first poll and is not cleared anywhere here, so both read callbacks drop
     * bytes only until that first poll.
     */
    private boolean waitRead = false;
    UsbSerialPrinter usbSerialPrinter;

    /**
     * Set only by connectSerilPort after the port opens, so isCanTask can report a serial-only
     * connection.
     */
    boolean isSerialConnectSuccess = false;

    public AIBaoBalanceAction(Context context) {
        super(context);
    }

    @Override
    public void startWeight() throws Exception {
        // The flag is set first because writeData returns immediately while it is false.
        isScanRead = true;
        writeData();
    }

    @Override
    public void stopWeight() throws Exception {
        isScanRead = false;

        // Cancelling the pending message is what halts polling, since each handled message sends
        // the next poll.
        if (handler != null)
            handler.removeMessages(MSG_END_READ_DATA);
    }

    @Override
    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    @Override
    public void clearToZero() {

    }

    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.AIBAO;
    }

    @Override
    public void tare() {

    }

    @Override
    public void exit() {
        close();
    }

    public void writeData() {
        if (!isScanRead)
            return;

        byte[] cmd = new byte[]{0x50};
        if (usbDevice != null) {
            if (usbSerialPrinter == null) {
                Log.d(TAG, "usbSerialPrinter is null");
                return;
            }

            waitRead = true;
            // A fresh buffer per poll, so a reply is never parsed together with the previous one.
            readStr = new StringBuffer();
            usbSerialPrinter.write(cmd);
        } else {
            waitRead = true;
            readStr = new StringBuffer();
            SerialPortManager.getInstance().sendDataToSerialPort(cmd);
        }
        Handler h = handler;
        if (h != null) {
            // 秤未应答时按超时结束本次读取，再次发送指令
            h.removeMessages(MSG_END_READ_DATA);
            h.sendEmptyMessageDelayed(MSG_END_READ_DATA, 1000);
        }
    }

    /**
     * Shared between the read callbacks, which append on their own threads, and the handler
     * thread, which reads it; StringBuffer synchronizes each append and toString.
     */
    StringBuffer readStr = new StringBuffer();


    @Override
    public boolean isCanTask() {
        // Ready when either the USB adapter was built or the serial port opened.
        return usbSerialPrinter != null || isSerialConnectSuccess;
    }


    @Override
    public void open() {
        if (usbDevice == null) {
            notifyOpen(false, I18nUtils.getString(R.string.usbbu_cun_zai));
            return;
        }
        USBController usbController = USBController.getInstance();
        // Opens now only when permission is already granted; otherwise the callback opens, or
        // reports the refusal, once the user decides.
        boolean hasPermission = usbController.requestPermission(usbDevice, new OnUsbPermissionCallback() {
            @Override
            public void onUsbPermissionEvent(UsbDevice device, boolean hasPermission) {
                openWithPermission(hasPermission);
            }
        });
        if (hasPermission) {
            openWithPermission(true);
        }
    }

    public void closeSerilPort() {
        SerialPortManager.getInstance().closeSerialPort();
    }

    @Override
    public boolean connectSerilPort(String serilPort) {
        // Cleared first, so a failed reconnect is not reported as ready by isCanTask.
        isSerialConnectSuccess = false;
        String deviceModel = SSDeviceManager.DEVICE_MODEL;
        deviceModel = deviceModel.replace(" ", "");
        // Port mapped to this device model, looked up with the spaces stripped from the model
        // name.
        String port = CommandUtil.serialMap.get(deviceModel);
        if (TextUtils.isEmpty(port) && TextUtils.isEmpty(serilPort)) {
            notifyOpen(false, I18nUtils.getString(R.string.she_bei_bu_cun_zai));
            return false;
        }

        // An explicit port wins; the model's port is only a fallback.
        serilPort = TextUtils.isEmpty(serilPort) ? port : serilPort;

        boolean openFlag = SerialPortManager.getInstance().openSerialPort(serilPort, 9600, callBack);
        if (openFlag) {
            isSerialConnectSuccess = true;
            notifyOpen(true, I18nUtils.getString(R.string.dian_zi_cheng_duan_kou_da_kai_cheng_gong));
            startHandlerThread();
        } else {
            notifyOpen(false, I18nUtils.getString(R.string.she_bei_bu_cun_zai));
        }

        return openFlag;
    }

    private void startHandlerThread() {
        // Each call starts a new thread and replaces handler, so parsing and polling run off the
        // caller's thread.
        HandlerThread handlerThread = new HandlerThread("readWeight");
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_END_READ_DATA) {

                    String readData = readStr.toString();
                    if (!TextUtils.isEmpty(readData)) {
                        // Replies containing '?' give no weight notification, but the next poll is
                        // still sent below.
                        if (!readData.contains("?")) {
                            Log.d(TAG, "notifyWeight:true 成功  " + readData);
                            readData = readData.trim();
                            String[] datas = readData.split(" ");
                            try {
                                // A first token of "S" marks a stable reading.
                                boolean isStable = "S".equals(datas[0]);
                                double weight0 = 0;
                                // The second token loses its last three characters before parsing,
                                // so "1.500kg" becomes "1.50" and a weight of 1.5; a token of
                                // three characters or fewer leaves the weight at 0.
                                if (datas.length > 1 && datas[1].length() > 2) {
                                    String weight = datas[1];
                                    weight0 = Double.parseDouble(weight.substring(0, weight.length() - 3));
                                }
                                // The whole second token, unit characters included, is passed as
                                // the unit.
                                String gridUnit = datas.length > 1 ? datas[1] : null;
                                notifyWeight(true, I18nUtils.getString(R.string.success), weight0, 0, gridUnit, isStable);

                            } catch (Exception e) {
                                // A malformed number is only logged, and polling still continues
                                // below.
                                e.printStackTrace();
                            }
                        }
                    }

                    // Sent on every message, whether or not a reply was parsed, which keeps the
                    // loop alive until isScanRead is cleared.
                    writeData();
                }

                return true;
            }
        });

        // Covers startWeight having been called before the handler existed.
        if (isScanRead) {
            writeData();
        }
    }


    /**
     * Receives bytes from the USB adapter.
     */
    private SerialInputOutputManager.Listener readListener = new SerialInputOutputManager.Listener() {
        @Override
        public void onNewData(byte[] data) {
            // Reads handler once, so a concurrent close cannot null it between the check and the
            // calls below.
            Handler h = handler;
            if (!waitRead || h == null) return;
            if (h.hasMessages(MSG_END_READ_DATA)) {
                h.removeMessages(MSG_END_READ_DATA);
            }
            readStr.append(new String(data));

            // Each chunk pushes the end-of-read message 350 ms forward, so a reply split into
            // several chunks is parsed once, after the bytes stop.
            h.sendEmptyMessageDelayed(MSG_END_READ_DATA, 350);
        }

        @Override
        public void onRunError(Exception e) {
            // Read errors are reported as a failed reading with zero weight and tare.
            notifyWeight(false, e.getLocalizedMessage(), 0, 0, "", false);
        }
    };

    /**
     * 串口端口读值回调
     */
    SerialReadThread.ReadThreadCallBack callBack = new SerialReadThread.ReadThreadCallBack() {
        @Override
        public void callBack(byte[] bytes) {
            // Serial-port counterpart of readListener, with the same 350 ms quiet-gap rule.
            if (!waitRead) return;
            if (handler.hasMessages(MSG_END_READ_DATA)) {
                handler.removeMessages(MSG_END_READ_DATA);
            }
            for (byte sByt : bytes) {
            }
            readStr.append(new String(bytes));

            handler.sendEmptyMessageDelayed(MSG_END_READ_DATA, 350);
        }
    };

    private void openWithPermission(boolean hasPermission) {
        if (hasPermission) {
            try {
                // The adapter is configured and its listener attached before success is reported;
                // any failure leaves usbSerialPrinter null.
                usbSerialPrinter = new UsbSerialPrinter(context, usbDevice);
                usbSerialPrinter.setDefaultParameters();
                usbSerialPrinter.startReadListener(readListener);
                notifyOpen(true, I18nUtils.getString(R.string.da_kai_cheng_gong));
            } catch (Exception e) {
                e.printStackTrace();
                notifyOpen(false, e.getLocalizedMessage());
                usbSerialPrinter = null;
            }
            // The poll thread starts only when the adapter was built.
            if (usbSerialPrinter != null) {
                startHandlerThread();
            }
        } else {
            notifyOpen(false, I18nUtils.getString(R.string.mei_you_usbquan_xian));
        }
    }

    /**
     * 关闭设备
     */
    @Override
    public void close() {
        // The serial port is closed only when it is connected.
        if (SerialPortManager.getInstance().isConnected)
            SerialPortManager.getInstance().closeSerialPort();

        if (usbSerialPrinter != null) {
            usbSerialPrinter.close();
        }
        usbSerialPrinter = null;
        // Clearing usbDevice makes a later open report a missing device until setUsbDevice is
        // called again.
        usbDevice = null;

        try {
            // Quitting the looper ends the poll thread; when no handler was ever created, the
            // resulting exception is caught and logged.
            handler.getLooper().quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler = null;
    }



    private Handler handler;

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }
}
