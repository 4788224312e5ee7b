/*
 * Static helpers for a device layer: they sort newly attached USB devices into receipt or label
 * printers and store them in settings, pick a default scale serial port by device model, build
 * identifier strings for USB and Bluetooth devices, and answer model and screen checks. Settings
 * are read through SSAppConfig and written through AppSettingConfig. Scale defaults also go into
 * the WeightManager singleton. The USB identifier format from getDeviceUUID is what
 * initDefaultDevice stores and what findUSBDevice matches against, so the two must stay in step.
 * The file also renders text to a bitmap and compares dotted version strings.
 */
package com.talvatia.pay.device.utils;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.usb.UsbDevice;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.Constants;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.serialPort.SerialPortManager;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.translate.I18nUtils;
import com.hoho.android.usbserial.driver.UsbSerialDriver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Desc: 设备相关工具类(支持USB/串口/蓝牙等设备)
 */
public class DeviceUtils {

    /**
     * Path added by getWeightSerialPathList for the two balance types that accept it, and only
     * when at least one tty port was found.
     */
    public static final String TTY_USB_0 = "/dev/ttyUSB0";

    public static final List<String> RATE_LIST = Arrays.asList("2400", "4800", "9600", "19200", "38400", "43000", "56000", "57600", "115200");
    public static final List<String> LCD_LIST = Arrays.asList("USB", "/dev/ttyS0", "/dev/ttyS1", "/dev/ttyS2", "/dev/ttyS3", "/dev/ttyS4", "/dev/ttyS8");
    public static final List<String> WEIGHT_OTHER_LIST = Arrays.asList("/dev/ttyS8", "/dev/ttyS9");
    /**
     * Substring test used to keep only serial port paths in getWeightSerialPathList, so a path
     * such as "/dev/bus/usb/001" is dropped.
     */
    public static final String SERIAL_PORT_PATH_FITER = "tty";

    /**
     * desc   : 初始化未配置的USB小票/标签打印机
     *
     * @param device 新插入的USB设备
     */
    public static void initDefaultDevice(UsbDevice device) {
        if (device == null) {
            return;
        }
        int vid = device.getVendorId();
        int pid = device.getProductId();
        String productName = device.getProductName() == null ? "" : device.getProductName();
        // Upper-casing makes the "BAR" and "PRINTER" substring tests case-insensitive; a null
        // product name becomes "" and so matches neither.
        productName = productName.toUpperCase();

        boolean isJsonUsb = false, isPrinterUsb = false;
        //是否希望使用小票打印机，当前文档已给出的型号
        if (!productName.contains("BAR") && productName.contains("PRINTER")) {
            if ((vid == 1155 && pid == 22339)
                    || (vid == 1155 && pid == 1803)
                    || (vid == 8137 && pid == 8214)) {
                isPrinterUsb = true;
            }
        }
        // Fallback for two named models that share pid 12879, whatever their vid.
        if (!isPrinterUsb && pid == 12879 && (productName.equals("NT320") || productName.equals("NT210"))) {
            isPrinterUsb = true;
        }
        //是否希望使用标签打印机，当前文档已给出的型号
        if (productName.contains("BAR")) {
            if ((vid == 1155 && pid == 22339)
                    || ((vid == 8137 && pid == 8214))
                    || (vid == 1305 && pid == 24594)) {
                isJsonUsb = true;
            }
        }
        // Fallback for one named model matched by name with vid and pid, for a name that carries
        // no "BAR".
        if (!isJsonUsb && productName.equalsIgnoreCase("JuLong BQ-58") && vid == 1305 && pid == 24594) {
            isJsonUsb = true;
        }
        String usbUUID = DeviceUtils.getDeviceUUID(device);
        //若是小票打印机，且默认未设置USB小票打印机（重复插入的情况）
        if (isPrinterUsb && TextUtils.isEmpty(SSAppConfig.getDeviceConfig().getUsbTicket())
                && SSAppConfig.getDeviceConfig().getTicketDevice() != DeviceConnectType.NETWORK.getValue()) {
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.USB.getValue());
            AppSettingConfig.putData(SettingKey.L3_USBDYJ, usbUUID);
            AppSettingConfig.putData(SettingKey.L3_WLDYJ, "");
            XLog.d("【自动连接USB小票打印机】检查到设备符合小票打印机=" + device);
        }
        //是否合理的标签打印机参数，且默认未设置USB标签打印机（重复插入的情况）
        if (isJsonUsb && TextUtils.isEmpty(SSAppConfig.getDeviceConfig().getUsbLabel())
                && SSAppConfig.getDeviceConfig().getLabelDevice() != DeviceConnectType.NETWORK.getValue()) {
            AppSettingConfig.putData(SettingKey.L3_BQDYJ, DeviceConnectType.USB.getValue());
            AppSettingConfig.putData(SettingKey.L3_USBBQJ, usbUUID);
            XLog.d("【自动连接USB标签打印机】检查到设备符合标签打印机=" + device);
        }
    }

    /**
     * desc   : 初始化设置默认的电子秤
     */
    public static void initDeviceWeight() {
        String usbWeight = SSAppConfig.getDeviceConfig().getUsbWeight();
        // A stored path of three characters or fewer counts as unset, so it can be replaced by a
        // model default.
        boolean b = isValidSerialPortPath(usbWeight);
        //未配置电子秤串口时，按机型设置默认串口
        if (!b && SSDeviceManager.DEVICE_COMPANY.equals(SSDeviceManager.COMPANY_MT) && SSDeviceManager.DEVICE_MODEL.equals("MT-X3DE")) {
            settDefaultWeight("/dev/ttyS4", "9600");
        } else if (!b && SSDeviceManager.COMPANY_JX_WKS.contentEquals(SSDeviceManager.DEVICE_COMPANY) && "WK-356M".contentEquals(SSDeviceManager.DEVICE_MODEL)) {
            settDefaultWeight("/dev/ttyS3", "9600");
        }
        //富友QH 机型默认使用 /dev/ttyS4
        if (SSDeviceManager.FY_QH_WEIGHT_LIST.contains(SSDeviceManager.DEVICE_MODEL)) {
            if ("/dev/ttyS4".equals(usbWeight)) {
                return;
            } else {
                settDefaultWeight("/dev/ttyS4", "9600");
            }
        }

    }

    /**
     * Writes the path to both scale keys, then puts type ACLAS, rate and path into WeightManager,
     * setting serial connect scale to 1 both before and after those calls.
     */
    private static void settDefaultWeight(String path, String rate) {
        WeightManager.getInstance().setSerialConncetScale(1);
        AppSettingConfig.putData(SettingKey.L3_DZC, path);
        AppSettingConfig.putData(SettingKey.L3_USBDZC, path);
        WeightManager.getInstance().setWeightDeviceType(BalanceDeviceType.ACLAS);
        WeightManager.getInstance().setWeightDeviceRate(rate);
        WeightManager.getInstance().setWeightDeviceSerial(path);
        WeightManager.getInstance().setSerialConncetScale(1);
    }

    /**
     * Label for display: product name, or device name when that is empty, then a second line with
     * pid and vid, e.g. "Scale\n(pid=2,vid=1)".
     */
    public static String getUSBName(UsbDevice device) {
        StringBuffer name = new StringBuffer();
        if (!TextUtils.isEmpty(device.getProductName())) {
            name.append("" + device.getProductName());
        } else {
            name.append("" + device.getDeviceName());
        }
        return name.append("\n(pid=" + device.getProductId() + ",vid=" + device.getVendorId() + ")").toString();
    }

    /**
     * Builds "name=…&no=…&pid=…&vid=…", with empty name or serial number written as blank. The
     * string is stored in settings and compared in findUSBDevice, so changing it stops saved
     * devices from matching.
     */
    public static String getDeviceUUID(UsbDevice device) {
        if (device == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("name=" + (TextUtils.isEmpty(device.getProductName()) ? "" : device.getProductName()));
        buffer.append("&no=" + (TextUtils.isEmpty(device.getSerialNumber()) ? "" : device.getSerialNumber()));
        buffer.append("&pid=" + device.getProductId() + "&vid=" + device.getVendorId());
        return buffer.toString();
    }

    /**
     * Returns "<name> Mac:<address>". If getName throws SecurityException, both fields keep "" and
     * the name becomes the localized unknown-device text.
     */
    public static String getDeviceUUID(BluetoothDevice device) {
        String deviceName = "";
        String deviceHardwareAddress = "";
        try {
            deviceName = device.getName();
            deviceHardwareAddress = device.getAddress();
        } catch (SecurityException e) {
        }
        deviceName = TextUtils.isEmpty(deviceName) ? I18nUtils.getString(R.string.wei_zhi_she_bei) : deviceName;
        return deviceName + " Mac:" + deviceHardwareAddress;
    }

    /**
     * Reverses getDeviceUUID(BluetoothDevice): "Printer Mac:00:11" gives "00:11". lastIndexOf lets
     * a name that itself contains "Mac:" still split at the final label; without a label the whole
     * trimmed string is returned.
     */
    public static String getBluetoothMac(String printName) {
        if (TextUtils.isEmpty(printName)) {
            return "";
        }
        int macLabel = printName.lastIndexOf("Mac:");
        if (macLabel >= 0) {
            return printName.substring(macLabel + 4).trim();
        } else {
            return printName.trim();
        }
    }

    /**
     * Model prefix checks only; the device company is not consulted.
     */
    public static boolean isHCDModel() {
        return SSDeviceManager.DEVICE_MODEL.startsWith("F1") || SSDeviceManager.DEVICE_MODEL.startsWith("HD21") || SSDeviceManager.DEVICE_MODEL.startsWith("F2") || SSDeviceManager.DEVICE_MODEL.startsWith("F6");
    }


    public static boolean isYmModel() {
        return SSDeviceManager.DEVICE_MODEL.startsWith("FUPOS S1") || SSDeviceManager.DEVICE_MODEL.startsWith("FUPOS T2") || SSDeviceManager.DEVICE_MODEL.startsWith("F3");
    }

    public static boolean isDWModel() {
        return SSDeviceManager.DEVICE_MODEL.startsWith("DW");
    }

    /**
     * Needs both one of two company constants and a model starting with "T".
     */
    public static boolean isTLModel() {
        if (SSDeviceManager.COMPANY_TONGLIANG.equals(SSDeviceManager.DEVICE_COMPANY) || SSDeviceManager.COMPANY_HCD_TALVATIA.equals(SSDeviceManager.DEVICE_COMPANY)) {
            if (SSDeviceManager.DEVICE_MODEL.startsWith("T")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDWP() {
        return SSDeviceManager.DEVICE_MODEL.startsWith("DWP");
    }

    public static boolean isKozenModel() {
        return SSDeviceManager.DEVICE_MODEL.startsWith("D5");
    }

    /**
     * Copies the manager's list so removing entries here leaves its list unchanged. Example:
     * ["/dev/ttyS1", "/dev/bus/usb"] with ACLAS gives ["/dev/ttyS1", "/dev/ttyUSB0", "/dev/ttyS8",
     * "/dev/ttyS9"]. The WEIGHT_OTHER_LIST paths are appended in every case, so the result is
     * never empty.
     */
    public static List<String> getWeightSerialPathList(BalanceDeviceType weightType) {
        List<String> serialPath = new ArrayList<>(SerialPortManager.getInstance().getAllDevicesPath());
        for (Iterator iter = serialPath.iterator(); iter.hasNext(); ) {
            String path = (String) iter.next();
            if (!path.contains(SERIAL_PORT_PATH_FITER)) {
                iter.remove();
            }
        }
        //增加默认路径配置
        if ((weightType == BalanceDeviceType.ACLAS || weightType == BalanceDeviceType.CAS_WEIGHT) && serialPath.size() > 0 && !serialPath.contains(TTY_USB_0)) {
            serialPath.add(TTY_USB_0);
        }
        //增加默认路径配置
        try {
            for (String path : WEIGHT_OTHER_LIST) {
                if (!serialPath.contains(path)) {
                    serialPath.add(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serialPath;
    }

    /**
     * Compares only vendor and product id, so two attached units of the same model count as the
     * same device.
     */
    public static boolean isSame(UsbSerialDriver usbSerialDriver, UsbDevice curDevie) {
        return curDevie != null
                && usbSerialDriver != null && usbSerialDriver.getDevice() != null
                && usbSerialDriver.getDevice().getVendorId() == curDevie.getVendorId()
                && usbSerialDriver.getDevice().getProductId() == curDevie.getProductId();
    }

    /**
     * Three lists are checked in order and the first match returns true; only the first also
     * requires a matching company.
     */
    public static boolean isSmallScreen() {
        //HD 厂商小屏机型
        if (SSDeviceManager.COMPANY_HD_LIST.contains(SSDeviceManager.DEVICE_COMPANY)
                && SSDeviceManager.MODEL_SCREEN_SMALL_AMT_LIST.contains(SSDeviceManager.DEVICE_MODEL)) {
            return true;
        }
        //YM 小屏机型
        if (SSDeviceManager.YM_SMALL_LCD_LIST.contains(SSDeviceManager.DEVICE_MODEL)) {
            return true;
        }
        //其它小屏机型
        if (SSDeviceManager.OTHER_SMALL_LCD_LIST.contains(SSDeviceManager.DEVICE_MODEL)) {
            return true;
        }
        return false;
    }


    /**
     * desc   : 创建打印要求的文本图片
     *
     * @param text 要打印的字串
     */
    public static Bitmap createBitmap(String text, int charSizePixel, int defaultWidth, int defaultHeight) {
        Bitmap returnBmp = null;
        try {
            TextPaint textPaint = new TextPaint();
            // 文字
            textPaint.setTextSize(charSizePixel);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setAntiAlias(true);

            // The layout and the margin below are computed but nothing draws with them; only
            // drawText renders.
            StaticLayout layout = new StaticLayout(text, textPaint, defaultWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

            float margin = (defaultWidth - text.length() * charSizePixel) / 2.0F;

            returnBmp = Bitmap.createBitmap(defaultWidth, defaultHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnBmp);
            canvas.drawColor(Color.WHITE); // 采用白色背景
            // With CENTER alignment, the x value is the text's center point, so the bitmap's
            // horizontal middle is used. The text is drawn once.
            canvas.drawText(text, defaultWidth / 2f, (defaultHeight - charSizePixel) / 2f, textPaint);
        } catch (Exception e) {
            // On failure this returns null if it failed before allocation, or the partly drawn
            // bitmap if it failed after.
            XLog.d("createPrintBitmap error text=" + text, e);
        }
        return returnBmp;
    }

    private static final String SUNMI_PRINTER_PKG_NAME = "woyou.aidlservice.jiuiv5";
    private static final String SUNMI_PRINTER_VERSION = "6.5.0";

    /**
     * 判断商米内置打印服务版本是否>=6.5.0
     *
     * @param context 上下文环境，用于获取应用包管理器
     * @return 如果商米打印服务版本>=6.5.0或获取版本失败，返回true；否则返回false
     */
    public static boolean isNewSunmiPrintVersion(Context context) {
        // Any failure, including the package not being installed, returns true. A null versionName
        // also gives true, because compareVersion returns 0 for null.
        try {
            // 获取包管理器
            PackageManager packageManager = context.getPackageManager();

            // 通过包管理器获取已安装的应用包信息
            PackageInfo packageInfo = packageManager.getPackageInfo(SUNMI_PRINTER_PKG_NAME, 0);

            // 获取商米打印服务的版本号
            String verName = packageInfo.versionName;

            // 日志输出版本号，用于调试
            XLog.d("商米内置打印服务版本 verName: " + verName);

            //如果版本>=6.5.0，返回true
            return compareVersion(verName, SUNMI_PRINTER_VERSION) >= 0;
        } catch (Exception e) {
            // 如果发生异常，打印异常信息，并返回true（给默认值，用于写新指令）
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 比较两个版本号大小
     *
     * @param v1 版本号1
     * @param v2 版本号2
     * @return 正数-v1大于v2，0-相等或任一为null，负数-v1小于v2
     */
    public static int compareVersion(String v1, String v2) {
        // Segments are compared numerically and missing ones count as 0: "6.5" vs "6.5.0" gives 0,
        // "6.10" vs "6.5.0" gives 5, and "6.4.9" vs "6.5.0" gives -1. The result is the raw
        // difference of the first segments that differ, not just -1, 0 or 1.
        if (v1 == null || v2 == null) return 0;

        String[] parts1 = v1.split("\\.");
        String[] parts2 = v2.split("\\.");

        int length = Math.max(parts1.length, parts2.length);

        for (int i = 0; i < length; i++) {
            int num1 = i < parts1.length ? parseInt(parts1[i]) : 0;
            int num2 = i < parts2.length ? parseInt(parts2[i]) : 0;

            if (num1 != num2) {
                return num1 - num2;
            }
        }
        return 0;
    }


    /**
     * A non-numeric segment counts as 0, so "6.5.0-beta" compares like "6.5.0" padded with 0.
     */
    private static int parseInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Reads only the receipt entry from DeviceSharePrefUtil and returns an empty map when it is
     * unset.
     */
    public static Map<Constants.USE_DEVICE_TYPE, String> getUSBConfigMapForKDS() {
        Map<Constants.USE_DEVICE_TYPE, String> map = new HashMap<>(5);
        String usbTicket = DeviceSharePrefUtil.get(Constants.USE_DEVICE_TYPE.USB_TICKET.typeName, "");

        if (!TextUtils.isEmpty(usbTicket)) {
            map.put(Constants.USE_DEVICE_TYPE.USB_TICKET, usbTicket);
        }
        return map;
    }

    /**
     * Holds up to four entries, one per USB device key that currently has a non-empty value.
     */
    public static Map<SettingKey, String> getUSBConfigMap() {
        Map<SettingKey, String> map = new HashMap<>(5);

        if (!TextUtils.isEmpty(SSAppConfig.getDeviceConfig().getUsbLabel())) {
            map.put(SettingKey.L3_USBBQJ, SSAppConfig.getDeviceConfig().getUsbLabel());
        }

        if (!TextUtils.isEmpty(SSAppConfig.getDeviceConfig().getUsbTicket())) {
            map.put(SettingKey.L3_USBDYJ, SSAppConfig.getDeviceConfig().getUsbTicket());
        }

        if (!TextUtils.isEmpty(SSAppConfig.getDeviceConfig().getUsbTspl())) {
            map.put(SettingKey.L3_USBJQDYJ, SSAppConfig.getDeviceConfig().getUsbTspl());
        }

        if (!TextUtils.isEmpty(SSAppConfig.getDeviceConfig().getUsbWeight())) {
            map.put(SettingKey.L3_USBDZC, SSAppConfig.getDeviceConfig().getUsbWeight());
        }
        return map;
    }

    /**
     * Returns the first device whose getDeviceUUID string equals uuId exactly, or null for a null
     * or empty list or no match.
     */
    public static UsbDevice findUSBDevice(List<UsbDevice> usbDeviceList, String uuId) {
        if (usbDeviceList == null || usbDeviceList.isEmpty()) {
            return null;
        }
        for (UsbDevice usbDevice : usbDeviceList) {
            if (TextUtils.equals(DeviceUtils.getDeviceUUID(usbDevice), uuId)) {
                return usbDevice;
            }
        }
        return null;
    }

    /**
     * Length check only: "/dev/ttyS4" passes, "tty" does not. The path is not checked against
     * existing ports.
     */
    public static boolean isValidSerialPortPath(String usbWeight) {
        return !TextUtils.isEmpty(usbWeight) && usbWeight.length() > 3;
    }

}
