/*
 * Sends TSPL label data to a USB printer. setUsbDevice picks the device, open asks for permission
 * and creates a UsbPrinter, the doPrint overloads write through it, and close drops it. Results go
 * to the callback: 0 on success, 5 on a write failure and 4 when no printer is open. The list and
 * string print methods are synchronized on the instance, so their writes never interleave.
 */
package com.talvatia.pay.device.tsplLabel;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.TsplPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.UsbPrinter;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.TSCCmdHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;
import java.util.List;

public class USBTsplLabelPrint extends AbstractTsplLabelAction {
    UsbDevice usbDevice;
    UsbPrinter usbPrinter;


    public USBTsplLabelPrint(Context context) {
        super(context);
    }

    @Override
    public synchronized void doPrint(List<byte[]> list) {
        if (usbPrinter != null) {
            try {
                // Each command is written in 10240-byte pieces; for example, a length of 25600
                // leaves 5120 over, so cycleCount is 2+1=3 and the writes are 10240, 10240 and
                // 5120 bytes.
                for (byte[] cmd : list) {
                    // 按10K分段写入
                    byte[] btPrint = new byte[10 * 1024];
                    int length = cmd.length;
                    int cycleCount = 0;
                    if (length % (10 * 1024) == 0) {
                        cycleCount = length / (10 * 1024);
                    } else {
                        cycleCount = length / (10 * 1024) + 1;
                    }
                    for (int i = 0; i < cycleCount; i++) {
                        if (i == cycleCount - 1) {
                            // The last piece gets a new array sized to the bytes left, so no
                            // leftover bytes from an earlier piece are sent.
                            btPrint = new byte[length - i * (10 * 1024)];
                            System.arraycopy(cmd, i * (10 * 1024), btPrint, 0, btPrint.length);
                        } else
                            System.arraycopy(cmd, i * (10 * 1024), btPrint, 0, (10 * 1024));
                        usbPrinter.write(btPrint);
                    }
                    // Pauses 200 ms after each command; a zero-length command writes nothing but
                    // still waits.
                    Thread.sleep(200);
                }
                notifyAction(0, I18nUtils.getString(R.string.shang_pin_jia_qian_da_yin_cheng_gong));
            } catch (Exception e) {
                notifyAction(5, I18nUtils.getString(R.string.shang_pin_jia_qian_da_yin_ji_da_yin_shi_bai_dqing_jian_cha_hou_zhong_shi));
                Log.e(TAG, "写入标签机异常", e);
            }
        } else {
            //标签打印机不存在
            notifyAction(4, I18nUtils.getString(R.string.shang_pin_biao_qian_da_yin_ji_bu_cun_zai));
        }
    }

    @Override
    public synchronized void doPrint(String str) {
        if (usbPrinter != null) {
            try {
                usbPrinter.write(TSCCmdHelp.printString(str));
                notifyAction(0, I18nUtils.getString(R.string.shang_pin_biao_qian_da_yin_cheng_gong));
            } catch (IOException  e) {
                notifyAction(5, I18nUtils.getString(R.string.shang_pin_biao_qian_da_yin_ji_da_yin_shi_bai_dqing_jian_cha_hou_zhong_shi));
                Log.e(TAG, "写入商品标签机异常", e);
            }
        } else {
            //标签打印机不存在
            notifyAction(4, I18nUtils.getString(R.string.shang_pin_biao_qian_da_yin_ji_bu_cun_zai));
        }
    }

    @Override
    public void doPrint(TsplPrintBean bean) throws DeviceException {
        // The bean is sent as its toString text through the synchronized string overload.
        doPrint(bean.toString());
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
        // The boolean returned by requestPermission is used at once, and the callback passes a
        // later permission event to the same method.
        openWithPermission(USBController.getInstance().requestPermission(usbDevice, new OnUsbPermissionCallback() {
            @Override
            public void onUsbPermissionEvent(UsbDevice usbDevice, boolean permission) {
                openWithPermission(permission);
            }
        }));
    }

    private void openWithPermission(boolean permission) {
        if (permission) {
            try {
                Log.i(TAG, "连接：" + usbDevice.toString());
                // No check bytes are written after connecting, and an IOException leaves
                // usbPrinter null, so isCanTask stays false.
                usbPrinter = new UsbPrinter(context, usbDevice);
                notifyOpen(true, I18nUtils.getString(R.string.lian_jie_cheng_gong));
            } catch (IOException e) {
                Log.i(TAG, "连接商品标签机异常：", e);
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
        usbPrinter = null;
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }

    public void setUsbDevice(UsbDevice usbDevice) {
        close();
        this.usbDevice = usbDevice;
    }
}
