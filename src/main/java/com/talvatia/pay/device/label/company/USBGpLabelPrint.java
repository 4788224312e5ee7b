/*
 * Prints labels to a USB printer: setUsbDevice picks the device, open asks for USB permission and
 * creates the UsbPrinter, and doPrint writes label commands to it. usbPrinter acts as the
 * readiness flag: isCanTask is true only after a successful open, and close, reset or a new device
 * clear it. When the configured label company is GoDEX EZPL, only image commands already in EZPL
 * form are accepted. Image data is written in 10,240-byte slices straight from the source array,
 * while a text command goes through getLabelList as one block. A write IOException reports code 5
 * and calls reset, which asks SSDeviceManager for a delayed USB reconnect.
 */
package com.talvatia.pay.device.label.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.command.EzplLabelConverter;
import com.talvatia.pay.device.command.LabelCmd;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.label.AbstractLabelAction;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.UsbPrinter;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;

/**
 * USB 标签打印 外部 GoDEX 标签解决方案
 */
public class USBGpLabelPrint extends AbstractLabelAction {

    private Context context;
    /**
     * Created in openWithPermission and used by doPrint for every write; null means the printer is
     * not ready.
     */
    UsbPrinter usbPrinter;
    /**
     * The device chosen by setUsbDevice; open reports failure while it is null.
     */
    UsbDevice usbDevice;

    // 图片数据每次写入的分块大小
    private static final int LABEL_IMAGE_WRITE_PART_LENGTH = 10 * 1024;

    public USBGpLabelPrint(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void doPrint(LabelPrintBean printBean) throws DeviceException {
        // 记录操作状态
        PrintUtils.savePrintRecord(printBean);
        // Checked before the command, so a job sent to a closed printer reports code 4 even when
        // its command is empty.
        if (usbPrinter == null) {
            notifyAction(4, I18nUtils.getString(R.string.biao_qian_da_yin_ji_bu_cun_zai), printBean);
            return;
        }

        try {
            if (printBean == null || printBean.getLabelCmd() == null) {
                notifyAction(6, I18nUtils.getString(R.string.biao_qian_da_yin_ming_ling_wei_kong), printBean);
                return;
            }

            LabelCmd labelCmd = printBean.getLabelCmd();

            String labelCompany = SSAppConfig.getDeviceConfig().getLabelCompany();
            // Read from the device config on each print, so a change of label company applies to
            // the next job without reopening the printer.
            boolean isGoDex = "LABEL_GODEX_EZPL".equals(labelCompany);

            if (isGoDex && labelCmd.getPrintType() != 1) {
                // GoDEX 只支持图片模式（EZPL），文本模式（TSPL）不支持
                notifyAction(6,
                        "GoDEX 仅支持图片标签命令", printBean);
                return;
            }
            // A command with no bytes skips this format check and is rejected further down as
            // empty, with code 6.
            if (isGoDex
                    && labelCmd.getCmdBytes() != null
                    && !EzplLabelConverter.isEzplCommand(labelCmd.getCmdBytes())) {
                // 检查是否是 EZPL 格式
                notifyAction(6,
                        "GoDEX 无法发送旧的 TSPL 标签命令，请重新生成标签", printBean);
                return;
            }

            if (labelCmd.getPrintType() == 1) {
                // 图片打印 - 使用图片分块发送
                byte[] labelBytes = labelCmd.getCmdBytes();
                if (labelBytes == null || labelBytes.length == 0) {
                    notifyAction(6,
                            I18nUtils.getString(R.string.biao_qian_da_yin_ming_ling_wei_kong), printBean);
                    return;
                }
                // Slices are written by offset rather than copied, unlike getLabelList.
                writeImageData(labelBytes);
            } else {
                // 文本打印 - 使用标准分块发送
                for (byte[] bytes : getLabelList(labelCmd)) {
                    usbPrinter.write(bytes);
                }
            }

            if (printBean.getDbTicketModel() != null) {
                PrintUtils.successTicketModel(TAG, printBean);
            }

            notifyAction(0, I18nUtils.getString(R.string.biao_qian_da_yin_cheng_gong), printBean);
        } catch (IOException e) {
            notifyAction(5, I18nUtils.getString(R.string.biao_qian_da_yin_ji_da_yin_shi_bai_dqing_jian_cha_hou_zhong_shi), printBean);
            // TAG here is the one inherited from AbstractLabelAction, since this class declares
            // none.
            Log.e(TAG, "写入标签机异常", e);
            // 需要重新连接
            reset();
        }
    }

    /**
     * 写入图片数据（支持图片命令的分块发送）
     *
     * @param imageBytes 图片数据
     */
    private void writeImageData(byte[] imageBytes) throws IOException {
        int allLen = imageBytes.length;
        // Uses the same split as getLabelList. For example, 30,000 bytes give 2 full parts and a
        // remainder of 9,520, so there are three writes at offsets 0, 10,240 and 20,480, with
        // lengths 10,240, 10,240 and 9,520.
        int digitNum = allLen % LABEL_IMAGE_WRITE_PART_LENGTH == 0 ? 0 : 1;
        int writeNumber = allLen / LABEL_IMAGE_WRITE_PART_LENGTH + digitNum;

        for (int i = 0; i < writeNumber; i++) {
            int offset = i * LABEL_IMAGE_WRITE_PART_LENGTH;
            int writeLen = Math.min(LABEL_IMAGE_WRITE_PART_LENGTH, allLen - offset);
            usbPrinter.write(imageBytes, offset, writeLen);
        }
    }

    @Override
    public boolean isCanTask() {
        return usbPrinter != null;
    }

    @Override
    public void open() {
        if (usbDevice == null) {
            notifyOpen(false, I18nUtils.getString(R.string.usbbu_cun_zai));
            return;
        }
        // The permission result returned now goes straight to openWithPermission, and the callback
        // passes on the result reported later, so both paths share the same open logic.
        openWithPermission(USBController.getInstance().requestPermission(usbDevice, new OnUsbPermissionCallback() {
            @Override
            public void onUsbPermissionEvent(UsbDevice permissionDevice, boolean hasPermission) {
                openWithPermission(hasPermission);
            }
        }));

    }

    private void openWithPermission(final boolean hasPermission) {
        if (hasPermission) {
            try {
                Log.i(TAG, "连接：" + usbDevice.toString());
                // Building the UsbPrinter is what opens the device; on an IOException, reset
                // clears the handle and schedules a USB reconnect before the failure is reported.
                usbPrinter = new UsbPrinter(context, usbDevice);
                notifyOpen(true, I18nUtils.getString(R.string.lian_jie_cheng_gong));
            } catch (IOException e) {
                Log.i(TAG, "连接标签机异常：", e);
                reset();
                notifyOpen(false, e.getMessage());
            }
        } else {
            notifyOpen(false, I18nUtils.getString(R.string.mei_you_usbquan_xian));
        }
    }

    @Override
    public void close() {
        if (usbPrinter != null) {
            usbPrinter.close();
        }
        // Cleared after closing, so isCanTask becomes false and doPrint reports code 4 until open
        // succeeds again.
        usbPrinter = null;
    }

    public void reset() {
        // Unlike close, this does not call close on the printer; it clears the handle and then
        // asks SSDeviceManager for a delayed USB reconnect.
        usbPrinter = null;
        SSDeviceManager.getInstance().notifyDelayConnectUSB();
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }

    public void setUsbDevice(UsbDevice usbDevice) {
        // Closes the current printer first, so the new device must be opened before it can print.
        close();
        this.usbDevice = usbDevice;
    }
}
