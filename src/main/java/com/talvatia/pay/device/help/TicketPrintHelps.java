/*
 * Answers whether ticket and label printers are available by reading device state from the
 * SSDeviceManager singleton, and keeps one saved on/off flag for the built-in ticket printer.
 * Every method is static and reads fresh state on each call, so results can change between calls
 * as devices connect or drop. Each kind of printer is checked from a different source: registered
 * actions for built-in and USB ticket printers, the configured host for the network printer, and
 * the cloud device maps for cloud printers.
 */
package com.talvatia.pay.device.help;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;

/**
 * 小票打印可用设备检查
 */
public class TicketPrintHelps {

    private static final String TAG = "TicketPrintHelps";

    /**
     * Preference key under which setTicketInCanUse stores the flag that isTicketInCanUse reads
     * back.
     */
    private static final String SP_KEY_TICKET_IN_CAN_USE = "SP_KEY_TICKET_IN_CAN_USE";

    /**
     *  是否有网络小票打印机
     *
     */
    public static boolean hasNetTicket() {
        return SSDeviceManager.getInstance().getNetworkTicketPrint().isCanTask();
    }

    /**
     * 是否有 云（网络）小票打印机
     */
    public static boolean hasCloudTicket(){
        return SSDeviceManager.getInstance().getCloudSmallTicketDeviceHash().size() > 0;
    }

    /**
     * 是否有 内置小票打印机（客显设备）
     */
    public static boolean hasUseTicket() {
        // Returns true on every call; no device state is consulted.
        return true;
    }

    /**
     * 是否有 云（网络）标签打印机
     */
    public static boolean hasCloudLabel(){
        return SSDeviceManager.getInstance().getCloudLabelDeviceHash().size() > 0;
    }

    /**
     * 是否有 标签打印机
     */
    public static boolean hasUseLabel() {
        return true;
    }

    /**
     * 获取可用的小票打印机个数
     */
    public static int getTicketPrintCanUseNum() {
        // Counts at most three printers, one for each slot: built-in, USB and network. A built-in
        // or USB action must be registered and must also pass ticketCanPrint to count.
        int canUseNum = 0;
        if ((SSDeviceManager.getInstance().getTicketActions().get(DeviceConnectType.IN_DEVICE) != null) &&
                SSDeviceManager.getInstance().ticketCanPrint(SSDeviceManager.getInstance().getTicketActions().get(DeviceConnectType.IN_DEVICE))) {
            canUseNum++;
        }

        if (SSDeviceManager.getInstance().getTicketActions().get(DeviceConnectType.USB) != null &&
                SSDeviceManager.getInstance().ticketCanPrint(SSDeviceManager.getInstance().getTicketActions().get(DeviceConnectType.USB))) {
            canUseNum++;
        }

        NetworkTicketPrint networkTicketPrint = SSDeviceManager.getInstance().getNetworkTicketPrint();
        // The network printer counts when it has a non-empty host, whether or not it is connected;
        // a missing print object leaves the host empty, so nothing is added.
        String host = networkTicketPrint == null ? "" : networkTicketPrint.getHost();
        if (!(TextUtils.isEmpty(host))) {
            canUseNum++;
        }
        return canUseNum;
    }

    /**
     * 返回标签打印机个数
     */
    public static int getLabelPrintCanUseNum(){
        int canUseNum = 0;
        // Each cloud label device in the map adds one, and a USB label action adds one more only
        // when its isCanTask is true; for example, two cloud devices and a ready USB printer give
        // 3.
        int cloudNum = SSDeviceManager.getInstance().getCloudLabelDeviceHash().size();
        canUseNum+=cloudNum;
        if ( (SSDeviceManager.getInstance().getUSBLabelAction() !=null &&
                SSDeviceManager.getInstance().getUSBLabelAction().isCanTask())) {
            canUseNum++;
        }
        return canUseNum;
    }

    public static boolean isTicketInCanUse() {
        boolean canUse = false;
        try {
            // Defaults to true when the flag was never saved; if reading it throws, the method
            // returns false.
            canUse = DeviceSharePrefUtil.get(SP_KEY_TICKET_IN_CAN_USE, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return canUse;
    }

    public static void setTicketInCanUse(boolean use) {
        DeviceSharePrefUtil.put(SP_KEY_TICKET_IN_CAN_USE, use);
    }
}
