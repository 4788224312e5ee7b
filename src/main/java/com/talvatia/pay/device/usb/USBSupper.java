/*
 * Sorts Android UsbDevice objects into kinds such as label printer, TSPL printer, card reader,
 * LCD, HID or ignored device. Each test looks at vendor ID, product ID, product name or USB class.
 * Every method is a static predicate with no state of its own. Some also read the device model or
 * company from SSDeviceManager, so the same device can be sorted differently on different
 * terminals. The checks overlap: vendor 1155, for example, passes isGpLabel, isNewCutCMD and
 * isMeiHengTongUsb, so one device can satisfy several predicates.
 */
package com.talvatia.pay.device.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;

import java.util.List;

/**
 * USB相关工具
 */
public class USBSupper {


    /**
     * 判断是否是标签打印机
     */
    public static boolean isGpLabel(UsbDevice usbDevice) {
        // A product name containing PRINTER in any letter case returns true at once. A null or
        // empty name falls through to the vendor test.
        if (TextUtils.isEmpty(usbDevice.getProductName())){
        }else{
            if( usbDevice.getProductName().toUpperCase().contains("PRINTER")){
                return true;
            }
        }
        // From here only the vendor ID decides, and product ID is never looked at. Any vendor in
        // the flags below or in the list in the return statement counts.
        int vId = usbDevice.getVendorId();
        boolean isV39 = vId == 34918;
        boolean isV190 = vId == 1137;//tspl
        boolean isV1659 = vId == 1659;//大华
        boolean isV1137 = vId == 1137;
        boolean isV1155 = vId == 1155;
        boolean isV26728 = vId == 26728;
        boolean isV17224 = vId == 17224;
        boolean isV8401 = vId == 8401;
        boolean isV7358 = vId == 7358;
        boolean isLabel = isV39 || isV190 || isV1659 || isV1137 || isV1155 || isV26728 || isV17224 || isV8401 || isV7358;

        boolean isLabelGk = vId == 1046;//GK420d

        isLabelGk = isLabelGk || vId == 8137;

        return isLabel || isLabelGk || vId == 1659 || vId == 10473 || vId == 2245 || vId == 4070 || vId == 7746
                || vId == 2501 || vId == 5455 || vId == 12879 || vId == 11652 || vId == 19267;
    }

    /**
     * 是否是应该调用同方USB打印接口,不限制任何
     */
    public static boolean isInUSBPrint(UsbDevice rootHubDevice) {
        if (rootHubDevice == null) {
            return false;
        }
        int vId = rootHubDevice.getVendorId();
        int pId = rootHubDevice.getProductId();
        // On device models in FY_QH_WEIGHT_LIST, only vendor 1155 with product 22304 qualifies,
        // and the per-vendor table below is skipped.
        if(SSDeviceManager.FY_QH_WEIGHT_LIST.contains(SSDeviceManager.DEVICE_MODEL)){
            // 这些机型只认这一个USB口
            return vId == 1155 && pId == 22304;
        }
        // On other models each vendor accepts only its listed product IDs; for example, 19267
        // accepts 13624 or 14384. Any other vendor gives false.
        if (vId == 1155) {
            return pId == 30016;
        }else if(vId == 1305){
            return pId == 8211;
        }else if(vId == 19267){
            return pId == 13624||pId == 14384;
        }else if(vId == 13306){
            return pId == 25992;
        }
        return false;
    }

    /**
     * 判断是否是tspl打印，目前Printer和Label都支持切换
     */
    public static boolean isTSPL(UsbDevice usbDevice) {
        // Only the vendor ID is checked. Vendors 1137 and 8137 also count as label devices in
        // isGpLabel, so such a device passes both.
        int vId = usbDevice.getVendorId();
        boolean isV190 = vId == 1137;
        boolean isV4611 = vId == 4611;
        boolean isV8137 = vId == 8137;//柯美
        return isV190 || isV4611 || isV8137;
    }

    /**
     * 大华相关的，都要进行数据丢弃
     * @param device
     * @return
     */
    public static boolean isDahuaUsb(UsbDevice device) {
        // && binds tighter than ||, so each vendor/product pair is tested as a unit. Vendor 1659
        // matches only with product 8963 or 9155, while vendor 10473 matches with any product.
        int vId = device.getVendorId();
        int pId = device.getProductId();
        return vId == 1659 && pId == 8963
                || vId == 1659 && pId == 9155
                || vId == 6790 && pId == 29987//加菲猫连接线现在
                || vId == 10473//博实结
                ;
    }

    /**
     * 二合一读卡器
     * @param device
     * @return
     */
    public static boolean isTwPayCardDevice(UsbDevice device) {
        int vId = device.getVendorId();
        int pId = device.getProductId();
        // The 6790/29987 pair also satisfies isDahuaUsb, so that device passes both checks.
        return vId == 1659 && pId == 9123//防伪 & 磁卡机
                ||vId == 6790 && pId == 29987//加菲猫连接线现在
                ;
    }

    /**
     * 是否是商米小票打印机
     */
    public static boolean isSummiTicket(UsbDevice usbDevice) {
        if (usbDevice == null) {
            return false;
        }
        // Only vendor 12879 counts, and it also appears in isGpLabel's vendor list.
        int vId = usbDevice.getVendorId();
        usbDevice.getProductId();

        return vId == 12879;
    }

    /**
     * 是否是福佑微支付控制板
     *
     * @param usbDevice
     * @return
     */
    public static boolean isWxPayUsb(UsbDevice usbDevice) {
        int vId = usbDevice.getVendorId();
        usbDevice.getProductId();
        return vId == 11707;
    }

    /**
     * 是否是阿里触碰盒子设备，基维的USB转TTL内置
     *
     * @param usbDevice
     * @return
     */
    public static boolean isAlipayTouchPayUsb(UsbDevice usbDevice) {
        int vId = usbDevice.getVendorId();
        int pId = usbDevice.getProductId();
        // Either of two exact vendor/product pairs matches.
        return vId == 9354 && pId == 35280 || vId == 6018 && pId == 35281;
    }

    public static boolean hasAlipayTouchPayUsb() {
        // Scans every device returned by findAllUsbPrinter(null) and stops at the first match. An
        // empty list gives false.
        List<UsbDevice> allUsbPrinter = USBController.getInstance().findAllUsbPrinter(null);//获取所有Usb打印设备
        for (UsbDevice usb : allUsbPrinter) {
            if (isAlipayTouchPayUsb(usb)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是兰迪USB打印
     */
    public static boolean isLandiUsb(UsbDevice usbDevice) {
        if (usbDevice == null) {
            return false;
        }
        int vId = usbDevice.getVendorId();
        return vId == 2245;
    }

    /**
     * 新的自动切刀命令
     */
    public static boolean isNewCutCMD(UsbDevice usbDevice) {
        if (usbDevice == null) {
            return false;
        }
        int vId = usbDevice.getVendorId();
        // Both vendors are also in isGpLabel's list.
        return vId == 4070 || vId == 1155;
    }


    /**
     * 是否是银行usb号 --- 美恒通
     *
     * @param usbDevice
     * @return
     */
    public static boolean isMeiHengTongUsb(UsbDevice usbDevice) {
        if (usbDevice == null) {
            return false;
        }
        int vId = usbDevice.getVendorId();
        // This is the same vendor test that isNewCutCMD uses for 1155, so any device passing this
        // check also passes that one.
        return vId == 1155;
    }

    /**
     * 判断是否是盛港LCD相关Usb
     * @param usbDevice
     * @return
     */
    public static boolean isLCDUSB(UsbDevice usbDevice) {
        // The model list is checked before the null check. On models in LCD_ERROR_LIST, this
        // returns false for every device, null included.
        if(SSDeviceManager.LCD_ERROR_LIST.contains(SSDeviceManager.DEVICE_MODEL)){
            return false;
        }
        if (usbDevice == null) {
            return false;
        }
        int vId = usbDevice.getVendorId();
        int pId = usbDevice.getProductId();
        return vId == 10182 && pId == 2072
                || vId == 10176 && pId == 2072
                || vId == 8746 && pId == 1;
    }

    /**
     * 设备是否一致
     *
     * @param device
     * @param other
     * @return
     */
    public static boolean isDeviceEquals(UsbDevice device, UsbDevice other) {
        // Both devices must be non-null. Names are compared with TextUtils.equals, so two null
        // names count as equal. Serial number and device path are not compared.
        return device != null && other != null
                && TextUtils.equals(device.getProductName(), other.getProductName())
                && device.getVendorId() == other.getVendorId()
                && device.getProductId() == other.getProductId()
                ;
    }

    /**
     * 排除USB
     *
     * @param device
     * @return
     */
    public static boolean isIgnore(UsbDevice device) {
        // When DEVICE_COMPANY matches COMPANY_MT, ignoring case, only the 5455/5455 pair is
        // ignored and the octopus check is skipped. For other companies, only devices passing
        // isOctopus are ignored.
        if (SSDeviceManager.DEVICE_COMPANY.equalsIgnoreCase(SSDeviceManager.COMPANY_MT)) {
            return device.getVendorId() == 5455 && device.getProductId() == 5455;
        }
        if (isOctopus(device)) return true;
        return false;
    }

    /**
     * HID设备、LCD  VID:13421  PID:22136
     *
     * @param device
     * @return
     */
    public static boolean isErrorDevice(UsbDevice device) {
        // Null counts as an error device here, while isHidDevice and isLCDUSB return false for
        // null. This check must come first because isOctopus reads the device without a null test.
        // After it, the order is octopus, HID, LCD, then the fixed 13421/22136 pair.
        if (device == null) return true;
        if(isOctopus(device)) return true;

        if (isHidDevice(device)) {
            return true;
        }
        //盛港LCD大多是和打印一体的，断开重连时，盛港LCD会断开，重连，导致数据不一致时触发异常断开重连  使用时请检查productId
        if (isLCDUSB(device)) {
            return true;
        }

        int vId = device.getVendorId();
        int pId = device.getProductId();
        return vId == 13421 && pId == 22136;
    }

    /**
     * 判断是否是HID设备
     *
     * @param device
     * @return
     */
    public static boolean isHidDevice(UsbDevice device) {
        if (device == null) return false;

        // A device-level class other than HID can still hide an HID interface. A USB device class
        // of 0 leaves the class to each interface, which is why every interface is scanned before
        // returning false.
        if (device.getDeviceClass() == UsbConstants.USB_CLASS_HID) {
            return true;
        } else {
            int interfaceCount = device.getInterfaceCount();
            for (int i = 0; i < interfaceCount; i++) {
                UsbInterface usbInterface = device.getInterface(i);
                if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 章鱼聚合支付
     *
     * @param device
     * @return
     */
    public static boolean isOctopus(UsbDevice device) {
        // Matches only vendor 6790 with product 21971. The same vendor with product 29987 is
        // matched by isDahuaUsb and isTwPayCardDevice, not here.
        return device.getVendorId() == 6790 && device.getProductId() == 21971;
    }


}
