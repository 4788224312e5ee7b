/*
 * Polls a scale over either a USB serial adapter or a native serial port. writeData sends the byte
 * 0x50. Reply bytes arrive through readListener (USB) or callBack (serial port), are reduced to
 * printable ASCII and appended to readStr. Each chunk pushes MSG_END_READ_DATA 350 ms further out,
 * and a 1000 ms timeout covers a silent scale. The message runs callback on the "readWeight"
 * HandlerThread, which parses the text into a weight and unit, notifies, and calls writeData
 * again, so polling repeats while isScanRead is true. open() or connectSerilPort() must succeed
 * first, because startHandlerThread creates the handler and sends the first poll; close() releases
 * the ports and ends the thread.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.balance.WeightManager;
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

import java.math.BigDecimal;

/**
 * <p>
 * description:大华电子秤
 * </p>
 */
public class DaHuaBalanceAction extends AbstractBlanceAction {
    private static final int MSG_END_READ_DATA = 2; // 读取数据完成标志
    /**
     * Non-null selects the USB path in writeData and isCanTask; null selects the native serial
     * port.
     */
    UsbDevice usbDevice;
    /**
     * True only after connectSerilPort opened the native port; openWithPermission resets it to
     * false.
     */
    private boolean isSerialUse;
    UsbSerialPrinter usbSerialPrinter;
    /**
     * Gates both receive callbacks so bytes arriving outside a poll are dropped; set before each
     * send, cleared after a reply is handled and on close.
     */
    private boolean waitRead;
    /**
     * Created by startHandlerThread after a successful open; null before that and after close().
     */
    private Handler handler;
    /**
     * Set by startWeight and cleared by stopWeight; while false, writeData returns at once, which
     * ends the poll loop.
     */
    private boolean isScanRead;
    /**
     * Number of consecutive replies containing '?'; reset by any valid weight frame and capped at
     * 2 by handleNegativeFrame.
     */
    private long zeroCount = 0L; // 连续0kg计数
    /**
     * Written by the reader threads and read on the handler thread; writeData replaces it with a
     * new buffer for every poll.
     */
    StringBuffer readStr = new StringBuffer();

    public DaHuaBalanceAction(Context context) {
        super(context);
    }

    /**
     * 开始读取数据
     *
     * @throws Exception
     */
    @Override
    public void startWeight() throws Exception {
        isScanRead = true;
        writeData();
    }

    /**
     * 停止读取数据
     *
     * @throws Exception
     */
    @Override
    public void stopWeight() throws Exception {
        isScanRead = false;
        if (handler != null) {
            // Dropping the pending end-of-read stops the next parse and resend; a reply already
            // being handled still calls writeData, which returns because isScanRead is now false.
            handler.removeMessages(MSG_END_READ_DATA);
        }
    }

    @Override
    public void clearToZero() {
    }

    @Override
    public boolean isCanAction() {
        return false;
    }

    @Override
    public void tare() {
        // not support
    }

    @Override
    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    /**
     * 称的类型
     *
     * @see BalanceDeviceType
     */
    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.DAHUA;
    }

    /**
     * 退出
     */
    @Override
    public void exit() {
        close();
    }

    /**
     * 发送数据指令  持续读取称动作
     */
    public void writeData() {
        if (!isScanRead) {
            return;
        }

        // One-byte request; the scale answers with text that callback parses.
        byte[] sendBytes = new byte[]{0x50}; // 指令 0x50

        if (usbDevice != null) {
            if (usbSerialPrinter == null) {
                XLog.d(TAG + "   usbSerialPrinter is null");
                return;
            }
            // waitRead and the new buffer are set before the write so the first bytes of the reply
            // are kept and not mixed with the previous reply.
            waitRead = true;
            readStr = new StringBuffer(); // 清空缓冲
            usbSerialPrinter.write(sendBytes);
        } else {
            waitRead = true;
            readStr = new StringBuffer();
            XLog.i("  向电子秤发数据 ： " + readStr.toString());
            SerialPortManager.getInstance().sendDataToSerialPort(sendBytes);
        }
        // Read once into a local so a concurrent close() that nulls the field cannot take effect
        // between the check and the use.
        Handler h = handler;
        if (h != null) {
            // 秤未应答时按超时结束本次读取，再次发送指令
            h.removeMessages(MSG_END_READ_DATA);
            // If any bytes arrive, the receive callbacks replace this 1000 ms timeout with a 350
            // ms quiet timer; if none arrive, callback still runs and sends the next poll.
            h.sendEmptyMessageDelayed(MSG_END_READ_DATA, 1000);
        }
    }

    /**
     * The USB path is ready once a UsbSerialPrinter exists; the serial path is ready once
     * connectSerilPort opened the port.
     */
    @Override
    public boolean isCanTask() {
        if (usbDevice != null) {
            return usbSerialPrinter != null;
        } else {
            return isSerialUse;
        }
    }

    /**
     * 打开
     */
    @Override
    public void open() {

        // Only the USB path opens here; the native serial port is opened through connectSerilPort.
        if (usbDevice == null) {
            notifyOpen(false, I18nUtils.getString(R.string.usbbu_cun_zai));
            return;
        }

        // A true result means permission is already held, so opening proceeds directly; otherwise
        // the callback delivers the user's answer.
        boolean has = USBController.getInstance().requestPermission(usbDevice, new OnUsbPermissionCallback() {
            @Override
            public void onUsbPermissionEvent(UsbDevice dev, boolean hasPermission) {
                openWithPermission(hasPermission);
            }
        });
        if (has) {
            openWithPermission(true);
        }
    }

    public void closeSerilPort() {
        SerialPortManager.getInstance().closeSerialPort();
    }

    @Override
    public boolean connectSerilPort(String serialPortPath) {
        // The device model with spaces removed is the key into CommandUtil.serialMap for a default
        // port path for this model.
        String type = SSDeviceManager.DEVICE_MODEL.replace(" ", "");
        String tmType = CommandUtil.serialMap.get(type);

        String savePath = WeightManager.getInstance().getWeightDeviceSerial();

        XLog.d("connectSerilPort savePath=" + savePath + " tmPath=" + tmType + " serialPortPath=" + serialPortPath);

        // Fails only when the argument, the saved path and the model default are all empty.
        if (TextUtils.isEmpty(savePath) && TextUtils.isEmpty(serialPortPath) && TextUtils.isEmpty(tmType)) {
            notifyOpen(false, I18nUtils.getString(R.string.dian_zi_cheng_chuan_kou_xin_xi_bu_cun_zai));
            return false;
        }

        // Path priority: the explicit argument, then the saved path, then the model default.
        if (TextUtils.isEmpty(serialPortPath)) {
            if (!TextUtils.isEmpty(savePath)) {
                serialPortPath = savePath;
            } else {
                serialPortPath = tmType;
            }
        }

        // Default 9600 baud; a saved rate replaces it, and a non-numeric saved rate throws inside
        // the try, so 9600 is kept.
        int baudrate = 9600;
        try {
            if (!TextUtils.isEmpty(WeightManager.getInstance().getWeightDeviceRate())) {
                baudrate = Integer.valueOf(WeightManager.getInstance().getWeightDeviceRate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean isConnect = SerialPortManager.getInstance().openSerialPort(serialPortPath, baudrate, callBack);
        isSerialUse = isConnect;

        if (isSerialUse) {
            notifyOpen(true, I18nUtils.getString(R.string.dian_zi_cheng_duan_kou_da_kai_cheng_gong));
            // Saving the path and rate lets a later call with an empty argument reuse them.
            if (!TextUtils.isEmpty(serialPortPath)) {
                WeightManager.getInstance().setWeightDeviceSerial(serialPortPath);
                WeightManager.getInstance().setWeightDeviceRate(baudrate + "");
            }
            // Starting the handler here also sends the first poll if startWeight was already
            // called.
            startHandlerThread();
        } else {
            notifyOpen(false, I18nUtils.getString(R.string.lian_jie_dian_zi_cheng_shi_bai));
        }

        return isSerialUse;
    }

    private void startHandlerThread() {
        // One HandlerThread per connection; a repeated open reuses it, and close() quits its
        // looper and nulls the handler so the next open creates a new one.
        if (handler == null) {

            HandlerThread thread = new HandlerThread("readWeight");//创建一个HandlerThread并启动它
            thread.start();//开始执行HandlerThread内的代码逻辑

            handler = new Handler(thread.getLooper(), callback);
        }
        if (isScanRead) {
            writeData();
        }
    }

    /**
     * 处理一次读取完成后的数据
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_END_READ_DATA) {
                String dataStr = readStr.toString().trim();
                XLog.i(TAG + " handleMessage:" + dataStr);

                // Splits on whitespace: "1.250 kg" gives weightValue "1.250" and unit "kg"; an
                // empty buffer, for example after the 1000 ms timeout, gives no parts, so both are
                // null.
                String[] parts = TextUtils.isEmpty(dataStr) ? new String[0] : dataStr.split("\\s+");
                String weightValue = parts.length > 0 ? parts[0] : null;
                String unit = findWeightUnit(parts);

                if (isValidWeightFrame(dataStr, weightValue)) {
                    zeroCount = 0L;
                    double weight = parseWeightValue(weightValue, unit);
                    notifyWeight(true, I18nUtils.getString(R.string.success), weight, 0, unit, true);

                } else if (dataStr.contains("?")) {
                    handleNegativeFrame();

                } else {
                    XLog.i(TAG + " 非秤重状态帧，忽略：" + dataStr);
                }

                // Every handled reply, valid or not, triggers the next poll, because writeData
                // sets waitRead to true again.
                waitRead = false;
                writeData(); // 循环读取
            }
            return true;
        }
    };

    /**
     * 串口回调
     */
    SerialReadThread.ReadThreadCallBack callBack = new SerialReadThread.ReadThreadCallBack() {
        @Override
        public void callBack(byte[] RcvData) {
            Handler h = handler;
            // Each chunk cancels the pending end-of-read and restarts a 350 ms timer, so a reply
            // split across chunks is joined and parsed only after 350 ms without new bytes.
            if (waitRead && h != null) {
                h.removeMessages(MSG_END_READ_DATA);
                String str = sanitizeData(RcvData);
                readStr.append(str);
                h.sendEmptyMessageDelayed(MSG_END_READ_DATA, 350);
            }
        }
    };

    /**
     * 应用于 USB API
     */
    private SerialInputOutputManager.Listener readListener = new SerialInputOutputManager.Listener() {
        @Override
        public void onNewData(byte[] recv) {
            Handler h = handler;
            // Same buffering as the serial callback, for bytes from the USB serial adapter.
            if (waitRead && h != null) {
                h.removeMessages(MSG_END_READ_DATA);
                String str = sanitizeData(recv);
                readStr.append(str);
                h.sendEmptyMessageDelayed(MSG_END_READ_DATA, 350);
            }
        }

        @Override
        public void onRunError(Exception e) {
            // Read errors are reported as a failed weight of zero with an empty unit.
            notifyWeight(false, e.getLocalizedMessage(), 0, 0, "", false);
        }
    };

    private boolean isValidWeightFrame(String dataStr, String weightValue) {
        return !dataStr.contains("?")
                && isNumericValue(weightValue);
    }

    private boolean isNumericValue(String value) {
        // Accepts an optional sign, digits and an optional fraction: "12" and "-0.500" match, ".5"
        // and "1." do not.
        return !TextUtils.isEmpty(value) && value.matches("[-+]?\\d+(\\.\\d+)?");
    }

    /**
     * Example: "1250" with unit "g" parses to 1250, isGramWeightMode is true, and the result is
     * 1.25; "1.250" with "kg" stays 1.25; a parse exception leaves 0.
     */
    private double parseWeightValue(String weightValue, String unit) {
        double weight = 0;
        try {
            weight = Double.parseDouble(weightValue);
            if (isGramWeightMode(weightValue, unit)) {
                weight = getDoubleWeight(weight, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return weight;
    }

    /**
     * The first two '?' replies in a row report nothing; from the third on, each one reports 0 kg,
     * because the count is held at 2 and the next increment makes it 3 again.
     */
    private void handleNegativeFrame() {
        zeroCount++;
        if (zeroCount > 2) {
            zeroCount = 2;
            notifyWeight(true, I18nUtils.getString(R.string.success), 0, 0, "kg", true);
        }
    }

    /**
     * Starts at index 1 because index 0 is the weight; returns the first kg, g or lb token in its
     * original case, or null if none appears.
     */
    private String findWeightUnit(String[] parts) {
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i];
            if ("kg".equalsIgnoreCase(part) || "g".equalsIgnoreCase(part) || "lb".equalsIgnoreCase(part)) {
                return part;
            }
        }
        return null;
    }

    /**
     * A value containing a decimal point is never scaled; an integer value is divided by 1000
     * unless the unit is kg, so "500" with no unit or with "lb" also becomes 0.5.
     */
    private boolean isGramWeightMode(String weightValue, String unit) {
        if (!TextUtils.isEmpty(weightValue) && weightValue.contains(".")) {
            return false;
        }
        return !"kg".equalsIgnoreCase(unit);
    }

    /**
     * Double.toString gives BigDecimal the decimal form of the value, so 1250 / 1000 yields
     * exactly 1.25; divide without a scale would throw for a non-terminating quotient, and any
     * exception returns 0.
     */
    public double getDoubleWeight(double weight, double bai) {
        try {
            BigDecimal b1 = new BigDecimal(Double.toString(weight));
            BigDecimal b2 = new BigDecimal(Double.toString(bai));
            return b1.divide(b2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Runs once per open(): at once when permission is already granted, otherwise from the
     * permission callback.
     */
    private void openWithPermission(boolean has) {
        if (has) {
            try {
                // Closes any earlier USB connection before replacing it.
                if (usbSerialPrinter != null) {
                    usbSerialPrinter.close();
                }
                usbSerialPrinter = new UsbSerialPrinter(context, usbDevice);
                usbSerialPrinter.setDefaultParameters(); // 默认设置
                usbSerialPrinter.startReadListener(readListener); // 必须先调用这个监听读取事件
                notifyOpen(true, I18nUtils.getString(R.string.da_kai_cheng_gong));
                // Clears the serial-port flag because this connection uses the USB path.
                isSerialUse = false;
            } catch (Exception e) {
                e.printStackTrace();
                XLog.i(TAG + "  openWithPermission  : " + e.getMessage() + "  hasPermission  : " + has);
                notifyOpen(false, e.getLocalizedMessage());
                // Nulling the printer on failure keeps isCanTask false and prevents the handler
                // thread from starting.
                usbSerialPrinter = null;
            }
            if (usbSerialPrinter != null) {
                startHandlerThread();
            }
        } else {
            notifyOpen(false, I18nUtils.getString(R.string.mei_you_usbquan_xian));
        }
    }

    /**
     * 关闭
     */
    @Override
    public void close() {
        // Cleared first so chunks arriving during teardown are not appended.
        waitRead = false;
        if (SerialPortManager.getInstance().isConnected) {
            SerialPortManager.getInstance().closeSerialPort();
        }

        if (usbSerialPrinter != null) {
            usbSerialPrinter.close();
        }
        usbSerialPrinter = null;

        // With no device, a later open() fails until setUsbDevice is called again, and writeData
        // uses the serial-port branch.
        usbDevice = null;
        try {
            // Quitting the looper ends the HandlerThread; any exception here, including when no
            // handler was created, is caught so the rest of close still runs.
            handler.getLooper().quit(); // 释放资源
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler = null;
        notifyOpen(false, I18nUtils.getString(R.string.disconnect));
    }

    /**
     * 连接方式
     *
     * @see DeviceConnectType
     */
    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }

    /**
     * Keeps only bytes 32 to 126; CR, LF and other control bytes are dropped, and bytes of 128 and
     * above are negative in Java and also dropped, so "1.250 kg\r\n" becomes "1.250 kg".
     */
    private String sanitizeData(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (b >= 32 && b <= 126) {
                sb.append((char) b);
            }
        }
        return sb.toString();
    }

    /**
     * Same printable range as sanitizeData, but CR and LF become the escapes \r and \n, and every
     * other byte becomes \x followed by two hex digits.
     */
    private String toVisibleText(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (b >= 32 && b <= 126) {
                sb.append((char) b);
            } else if (b == 0x0D) {
                sb.append("\\r");
            } else if (b == 0x0A) {
                sb.append("\\n");
            } else {
                sb.append(String.format("\\x%02X", b));
            }
        }
        return sb.toString();
    }
}
