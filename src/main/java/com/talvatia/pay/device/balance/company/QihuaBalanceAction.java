/*
 * Reads weight from a scale that pushes ASCII frames over a serial port, and sends it tare and
 * zero commands. connectSerilPort opens the port through SerialPortManager and registers callBack.
 * Weight only flows between startWeight and stopWeight or close. callBack joins incoming chunks
 * into newline-ended frames under a lock on readBuffer. parseFrame splits each frame into fields
 * and maps the status letters to an ok flag and a stable flag. It drops fast repeats of the same
 * reading, then passes the result to notifyWeight.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.serialPort.SerialPortManager;
import com.talvatia.pay.device.serialPort.SerialReadThread;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 启华 2026 电子称 - USB 线连主板串口
 * <p>
 * 设备连接:
 * 默认串口路径: /dev/ttyS4, 波特率: 9600
 * <p>
 * 数据格式说明:
 * 设备主动上送重量数据, 格式为 ASCII, 以 '=' 开头, 以 {CR}{LF} 结尾
 * <p>
 * 字段说明 (去掉 '=' 后逗号分隔):
 * field[0] 毛重 (带+/-)
 * field[1] 净重带单位 (如 +00.001kg); 无单位时按 kg
 * field[2] Z  => 零点 (0点)
 * field[3] 皮重 (未使用)
 * field[4] S: 稳定 | O: 超重 | U: 低于零点 | D: 动态(不稳定)
 * field[5] 校验和 (字节值之和 % 100)
 * <p>
 * 命令说明:
 * 去皮: 发送 ASCII 字节 {0x54, 0x0D, 0x0A} 即 "T\r\n"
 * 去零: 发送 ASCII 字节 {0x5A, 0x0D, 0x0A} 即 "Z\r\n"
 * (命令为字符 T/Z 后跟 0x0D 0x0A)
 */
public class QihuaBalanceAction extends AbstractBlanceAction {

    /**
     * 默认串口路径
     */
    private static final String DEFAULT_SERIAL_PATH = "/dev/ttyS4";
    /**
     * 默认波特率
     */
    private static final int DEFAULT_BAUD_RATE = 9600;
    /**
     * 相同数据重复上报的最小间隔 (ms)
     */
    private static final long NOTIFY_INTERVAL_MS = 83L;

    /**
     * 去皮命令: T + CR + LF
     */
    private static final byte[] CMD_TARE = {0x54, 0x0D, 0x0A};
    /**
     * 去零命令: Z + CR + LF
     */
    private static final byte[] CMD_ZERO = {0x5A, 0x0D, 0x0A};

    /**
     * Both flags are volatile because callBack runs on the serial read thread, while start, stop,
     * connect and close are called from elsewhere.
     */
    private volatile boolean isStartWeight = false;
    private volatile boolean isSerialConnectSuccess = false;

    /**
     * 上次上报时间戳, 用于过滤重复上报
     */
    private volatile long lastNotifyTime = 0L;
    /**
     * 上次上报的净重, 用于过滤重复上报
     */
    private volatile double lastNotifyWeight = 0;
    /**
     * This holds the last reported field[4] status letter, not a boolean. Together with
     * lastNotifyWeight and lastNotifyTime it forms the key for the repeat filter in parseFrame.
     */
    private volatile String lastNotifyStableFlag = "";

    /**
     * Holds bytes received after the last newline until the rest of the frame arrives. Access is
     * guarded by synchronizing on this builder.
     */
    private final StringBuilder readBuffer = new StringBuilder();

    /**
     * 净重匹配: 数值部分 + 单位部分
     */
    private final Pattern weightPattern = Pattern.compile("^([+-]?\\d+(?:\\.\\d+)?)(.*)$");

    public QihuaBalanceAction(Context context) {
        super(context);
        XLog.d(TAG + " QihuaBalanceAction 初始化");
    }

    @Override
    public void setUsbDevice(UsbDevice usbDevice) {
        /*无需使用*/
    }

    @Override
    public void startWeight() throws Exception {
        XLog.d(TAG + " startWeight()");
        // Resetting lastNotifyTime to 0 makes now minus lastNotifyTime huge. The first frame after
        // a start therefore always passes the repeat filter, even if it equals the last reading
        // before the stop.
        isStartWeight = true;
        lastNotifyTime = 0L;
        lastNotifyWeight = 0;
        lastNotifyStableFlag = "";
    }

    @Override
    public void stopWeight() throws Exception {
        XLog.d(TAG + " stopWeight()");
        isStartWeight = false;
    }

    @Override
    public boolean connectSerilPort(String serialPortPath) {
        // The path is chosen in order: a valid argument, then the saved path, then
        // DEFAULT_SERIAL_PATH. The baud rate is the saved value, or 9600 when it is empty or not a
        // number. The flag is cleared first so a failed reconnect leaves the action reporting not
        // ready.
        isSerialConnectSuccess = false;
        if (!DeviceUtils.isValidSerialPortPath(serialPortPath)) {
            serialPortPath = WeightManager.getInstance().getWeightDeviceSerial();
            if (!DeviceUtils.isValidSerialPortPath(serialPortPath)) {
                serialPortPath = DEFAULT_SERIAL_PATH;
            }
        }
        int tmBaudrate = DEFAULT_BAUD_RATE;
        try {
            String savedRate = WeightManager.getInstance().getWeightDeviceRate();
            if (!TextUtils.isEmpty(savedRate)) {
                tmBaudrate = Integer.parseInt(savedRate);
            }
        } catch (Exception e) {
            XLog.w(TAG + " 解析保存波特率失败，使用默认 " + DEFAULT_BAUD_RATE, e);
        }
        XLog.d(TAG + " connectSerilPort path=" + serialPortPath + " rate=" + tmBaudrate);
        isSerialConnectSuccess = SerialPortManager.getInstance()
                .openSerialPort(serialPortPath, tmBaudrate, callBack);
        if (isSerialConnectSuccess) {
            notifyOpen(true, I18nUtils.getString(R.string.dian_zi_cheng_duan_kou_da_kai_cheng_gong));
            // Path and rate are saved only after a successful open. open() can then reuse them,
            // because it passes null.
            WeightManager.getInstance().setWeightDeviceSerial(serialPortPath);
            WeightManager.getInstance().setWeightDeviceRate(tmBaudrate + "");
        } else {
            notifyOpen(false, I18nUtils.getString(R.string.lian_jie_dian_zi_cheng_shi_bai));
        }
        return isSerialConnectSuccess;
    }

    @Override
    public void tare() {
        XLog.d(TAG + " tare()");
        SerialPortManager.getInstance().sendDataToSerialPort(CMD_TARE);
    }

    @Override
    public void clearToZero() {
        XLog.d(TAG + " clearToZero()");
        SerialPortManager.getInstance().sendDataToSerialPort(CMD_ZERO);
    }

    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.QH_2026;
    }

    @Override
    public void exit() {
        XLog.d(TAG + " exit()");
        close();
    }

    @Override
    public boolean isCanTask() {
        // isCanTask also needs the port manager to report a live connection. isCanAction only
        // needs the last open to have succeeded.
        return isSerialConnectSuccess && SerialPortManager.getInstance().isConnected;
    }

    @Override
    public boolean isCanAction() {
        return isSerialConnectSuccess;
    }

    @Override
    public void open() {
        XLog.d(TAG + " open() - 使用默认串口 " + DEFAULT_SERIAL_PATH + ":" + DEFAULT_BAUD_RATE);
        // Passing null skips the argument, so the saved path is tried before the default.
        if (!isSerialConnectSuccess) {
            connectSerilPort(null);
        }
    }

    @Override
    public void close() {
        XLog.d(TAG + " close()");
        isStartWeight = false;
        isSerialConnectSuccess = false;
        // The disconnect notice is sent even when the port was not open.
        if (SerialPortManager.getInstance().isConnected) {
            SerialPortManager.getInstance().closeSerialPort();
        }
        notifyOpen(false, I18nUtils.getString(R.string.disconnect));
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }

    SerialReadThread.ReadThreadCallBack callBack = new SerialReadThread.ReadThreadCallBack() {
        @Override
        public void callBack(byte[] dataBuffer) {
            // Bytes that arrive while weighing is off are dropped, not buffered. Framing restarts
            // cleanly at the next newline after weighing starts again.
            if (!isStartWeight) {
                return;
            }
            if (null == dataBuffer || 0 == dataBuffer.length) {
                return;
            }
            synchronized (readBuffer) {
                // The chunk is decoded with the platform default charset. One chunk may hold
                // several frames or part of a frame.
                readBuffer.append(new String(dataBuffer));
                int idx;
                // Each pass cuts one frame up to and including the newline and parses it. Any
                // trailing partial frame stays in the buffer.
                while ((idx = readBuffer.indexOf("\n")) >= 0) {
                    String frame = readBuffer.substring(0, idx + 1);
                    readBuffer.delete(0, idx + 1);
                    parseFrame(frame);
                }
                // 缓冲区过长时只保留末尾部分
                if (readBuffer.length() > 256) {
                    // If more than 256 characters pile up with no newline, only the last 128 are
                    // kept. This bounds memory when the stream is out of sync.
                    readBuffer.delete(0, readBuffer.length() - 128);
                }
            }
        }
    };

    private void parseFrame(String frame) {
        // 去掉所有不可见换行/回车
        String clean = frame.replaceAll("[\\r\\n]", "");
        // Frames without a leading '=' are ignored. This includes an empty leftover produced by a
        // lone CR or LF.
        if (TextUtils.isEmpty(clean) || !clean.startsWith("=")) {
            return;
        }
        // 去掉首位 '='
        String body = clean.substring(1);
        String[] fields = body.split(",");
        // At least five fields are needed because field[4] holds the status. The checksum in
        // field[5] is optional.
        if (fields.length < 5) {
            return;
        }
        try {
            // A malformed gross value becomes 0.0 instead of aborting the frame.
            double grossWeight = parseSignedValue(fields[0]);
            Matcher m = weightPattern.matcher(fields[1]);
            double netWeight;
            String unit;
            // Field[1] must start with a number. For example, "+00.300kg" gives group 1 "+00.300"
            // and unit "kg", while "+00.300" gives an empty group 2 and the unit defaults to kg.
            if (!m.matches()) {
                return;
            }
            netWeight = parseSignedValue(m.group(1));
            unit = TextUtils.isEmpty(m.group(2)) ? "kg" : m.group(2);
            boolean isOk = true;
            boolean isStable = "S".equals(fields[4]);

            String status = fields[4];
            // Over-range (O) and under-zero (U) force the net weight to 0 and mark the reading not
            // ok. The zero flag Z in field[2] also forces 0 but keeps it ok. O and U are checked
            // first, so they win over Z.
            if ("O".equals(status) || "U".equals(status)) {
                netWeight = 0.00;
                isOk = false;
            } else if ("Z".equals(fields[2])) {
                netWeight = 0;
                isOk = true;
            }
            // 校验和
            if (fields.length >= 6) {
                // A checksum mismatch is only logged, and the frame is still reported.
                verifyChecksum(clean, fields[5]);
            }
            long now = System.currentTimeMillis();
            // 同样的重量+同样的稳定标记 频繁到达, 仅在间隔不小于 NOTIFY_INTERVAL_MS 时上报
            if (Double.compare(netWeight, lastNotifyWeight) == 0
                    && status.equals(lastNotifyStableFlag)
                    && (now - lastNotifyTime) < NOTIFY_INTERVAL_MS) {
                return;
            }
            lastNotifyTime = now;
            lastNotifyWeight = netWeight;
            lastNotifyStableFlag = status;

            notifyWeight(isOk, I18nUtils.getString(R.string.success),
                    netWeight, grossWeight, unit, isStable);
        } catch (Exception e) {
            XLog.e(TAG + " parseFrame 异常", e);
        }
    }

    private double parseSignedValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0.0;
        }
        // 去掉首尾空格
        try {
            // Double.parseDouble accepts a leading '+' or '-', so signed fields such as "+00.001"
            // parse directly.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * 校验和 = 从开头到最后一个 ',' (含逗号) 的字节值之和 % 100, 不一致时只记录日志
     */
    private void verifyChecksum(String frameNoCrlf, String checksumStr) {
        // A non-numeric checksum field throws here and is silently ignored.
        try {
            int expected = Integer.parseInt(checksumStr);
            // 校验和区: 包含从开头到最后一个逗号(包含逗号)
            int lastComma = frameNoCrlf.lastIndexOf(',');
            if (lastComma <= 0) {
                return;
            }
            // The checksum region runs from the '=' up to and including the last comma. For
            // example, a region "=1," gives bytes 61+49+44=154, and 154 % 100 = 54. Bytes are
            // masked with 0xFF so values above 127 add as unsigned.
            String region = frameNoCrlf.substring(0, lastComma + 1);
            int sum = 0;
            byte[] bytes = region.getBytes();
            for (byte b : bytes) {
                sum += (b & 0xFF);
            }
            int actual = sum % 100;
            if (actual != expected) {
                XLog.w(TAG + " 校验和不一致 expected=" + expected + " actual=" + actual + " frame=" + frameNoCrlf);
            }
        } catch (Exception ignored) {
        }
    }


}
