/*
 * Drives a USB receipt printer with ESC byte commands. setUsbDevice picks the device, open asks
 * for USB permission and then opens a UsbPrinter, and doPrint writes either a stored hex template
 * or commands built from the print data, then releases the printer. Outcomes go to the callback: 0
 * on success, 5 on a write failure and 2 when no printer is open. Any failure while opening or
 * printing calls reset, which drops the connection and asks SSDeviceManager for a delayed USB
 * reconnect.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.UsbPrinter;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

public class USBTicketPrint extends AbstractTicketAction {
    private static final String TAG = "USBTicketPrint";

    /**
     * Written to the printer as soon as a connection is created in openWithPermission; if that
     * write throws, the open is reported as failed.
     */
    private byte[] ESC_CHECK_CAMMOND = new byte[]{0x10, 0x04, 0x03};
    UsbDevice usbDevice;
    /**
     * Non-null only between a successful open and close or reset; isCanTask and doPrint both test
     * it.
     */
    UsbPrinter usbPrinter;

    public USBTicketPrint(Context context) {
        super(context);
    }

    /**
     * 休眠一定时间，保证连续打印正常，适配9000s
     */
    private void sleepTime(StringBuffer stringBuffer, long st, long len) {
        // Waits after each write so the write time plus the wait is at least calcExtraSleep, then
        // logs the byte count, write time and wait; an interrupt or any other exception is
        // swallowed and the log line is skipped.
        try {
            long l = System.currentTimeMillis() - st;
            long sl = calcExtraSleep(len, l);
            Thread.sleep(sl);
            DeviceLogUtils.packageLogStart(stringBuffer, "打印字节=" + len + " 写入耗时等待=" + l + " 额外线程等待=" + sl);
        } catch (Exception e) {

        }
    }

    @Override
    public synchronized void doPrint(TicketPrintBean strArrays) throws DeviceException {
        // The record is saved before the printer check, so a print is recorded even when no
        // printer is open.
        PrintUtils.savePrintRecord(strArrays);
        StringBuffer packageNameLog = new StringBuffer("");
        DeviceLogUtils.packageLogStart(packageNameLog, "USB发送打印命令（actionId=" + strArrays.getActionId() + " , idList=" + strArrays.getInfoIdList());
        if (usbPrinter != null) {
            usbPrinter.setWidth(strArrays.getWidth());
            try {
                // The template path writes the stored hex once and ignores getPrintCount; the
                // other path writes the built commands getPrintCount times, waiting after each
                // copy, and reports success even when the count is 0.
                if (strArrays.getDbTicketModel() != null) {
                    //模板里面拿出ESC指令,根据ESC指令直接转换byte数组发打印
                    long st = System.currentTimeMillis();
                    byte[] hex = ByteUtil.hexStr2bytes(strArrays.getDbTicketModel().getEscCmd());
                    usbPrinter.writeBytes(hex);
                    PrintUtils.successTicketModel(TAG, strArrays);
                    sleepTime(packageNameLog, st, hex.length);
                } else {
                    //由打印数据生成ESC指定打印
                    ESCCommand esc = ESCTicketHelps.print(strArrays, usbDevice);
                    for (int i = 0; i < strArrays.getPrintCount(); i++) {
                        long st = System.currentTimeMillis();
                        usbPrinter.write(esc.getCommands(), esc.getSize());
                        sleepTime(packageNameLog, st, esc.getSize());
                    }
                }
                DeviceLogUtils.packageLogEnd(packageNameLog, "USB发送打印名称成功");
                notifyAction(0, I18nUtils.getString(R.string.xiao_piao_da_yin_cheng_gong), strArrays);
            } catch (Exception e) {
                Log.e(TAG, "USB打印失败", e);
                DeviceLogUtils.packageLogEnd(packageNameLog, "向USB打印机写入命令失败，请检查打印机连接状态");
                notifyAction(5, I18nUtils.getString(R.string.xiao_piao_da_yin_ji_da_yin_shi_bai_dqing_jian_cha_hou_zhong_shi), strArrays);
                reset();
            }
            if (usbPrinter != null) {
                usbPrinter.release();
            }
        } else {
            DeviceLogUtils.packageLogEnd(packageNameLog, "USB小票打印机不存在，请检查打印机连接状态");
            notifyAction(2, I18nUtils.getString(R.string.xiao_piao_da_yin_ji_bu_cun_zai), strArrays);
        }

    }


    @Override
    public boolean isCanTask() {
        return usbPrinter != null;
    }

    @Override
    public void workPrint(TicketPrintBean strArrays) {

    }


    @Override
    public void open() {
        if (usbDevice == null) {
            Log.i(TAG, "打开USB异常，usb不存在");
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
                usbPrinter = new UsbPrinter(context, usbDevice);
                usbPrinter.write(ESC_CHECK_CAMMOND, 200);
                notifyOpen(true, I18nUtils.getString(R.string.lian_jie_cheng_gong));
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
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
        usbPrinter = null;
    }

    public void reset() {
        close();
        //异常情况后，关闭设备，设备自动重置
        SSDeviceManager.getInstance().notifyDelayConnectUSB();
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }

    /**
     * Closes the current connection first so a printer opened for the old device is not reused;
     * open must then be called again.
     */
    public void setUsbDevice(UsbDevice usbDevice) {
        close();
        this.usbDevice = usbDevice;
    }

    @Override
    public void openCashBox() {
        try {
            Log.i(TAG, "openCashBox");
            // Any exception is printed and swallowed, so the caller gets no result.
            usbPrinter.write(ESCTicketHelps.openCashBox(SSAppConfig.getDeviceConfig().getTicketCompany()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算打印每个byte需要等待的时间
     *
     * @param len 打印字节数
     * @param l   写入已耗时 mills
     * @return 需要等待的时间  mills
     */
    public static long calcExtraSleep(long len, long l) {
        //按照9000 每个字节0.11 毫秒 计算的
        long sleep = (long) (len / 9000f * 1000);
        //外加一个线程基础时间
        sleep += 800;
        // Example: len=18000 and l=500 give 18000/9000f*1000=2000, plus 800 is 2800, minus 500 is
        // 2300; len=900 and l=300 give 100+800-300=600, which is raised to the 800 floor.
        sleep -= l;
        sleep = sleep >= 800 ? sleep : 800;
        return sleep;
    }

}
