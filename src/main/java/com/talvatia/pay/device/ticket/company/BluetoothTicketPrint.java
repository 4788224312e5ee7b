/*
 * Sends receipt print jobs and cash-drawer commands to a Bluetooth printer identified by a stored
 * address. Connections are kept per address in the shared SSBluetoothManager. getBluetoothWork
 * fetches or creates one for doPrint, while isConnected and openCashBox use only an existing,
 * already connected one. doPrint reports its outcome through notifyAction: code 0 on success, 4
 * when no address is set, and 5 when connecting or writing fails. Changing the address, close and
 * reset drop the cached connection for the old address.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.Context;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.bluetooth.SSBluetoothDataWork;
import com.talvatia.pay.device.bluetooth.SSBluetoothManager;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 打印票据
 */
public class BluetoothTicketPrint extends AbstractTicketAction {

    private static final String TAG = "BluetoothTicketPrint";

    /**
     * Key for the connection in SSBluetoothManager; empty or null means no printer is configured,
     * and most methods then do nothing.
     */
    private String bluetoothAddress;

    public static String parseBluetoothMac(String printInfo) {
        return DeviceUtils.getBluetoothMac(printInfo);
    }


    public BluetoothTicketPrint(Context context) {
        super(context);
    }

    /**
     * 睡眠一会时间
     *
     * @param patchLen  数据字节数
     * @param startTime 写入开始时间
     */
    private void sleepTime(StringBuffer logBuffer, long startTime, long patchLen) {
        try {
            long realWt = System.currentTimeMillis() - startTime;
            int baseWt = 800;
            //写入数据
            long time = (long) (patchLen / 9000f * 1000f) + baseWt;
            if (time < baseWt) {
                time = baseWt;
            }
            Thread.sleep(time);
            DeviceLogUtils.packageLog(logBuffer, "打印字节=" + patchLen + " 写入耗时等待=" + realWt + " 额外线程等待=" + time);
        } catch (Exception ex) {
        }
    }

    @Override
    public synchronized void doPrint(TicketPrintBean ticketPrintBean) throws DeviceException {
        PrintUtils.savePrintRecord(ticketPrintBean);
        StringBuffer logBuffer = new StringBuffer();
        DeviceLogUtils.packageLogStart(logBuffer, "蓝牙发送打印命令（actionId=" + ticketPrintBean.getActionId() + " , idList=" + ticketPrintBean.getInfoIdList());
        SSBluetoothDataWork bluetoothDataWork = getBluetoothWork(logBuffer, ticketPrintBean);
        // A null work means no address is configured; code 4 has already been reported, and
        // connect is then not called.
        boolean isConnectSuccess = (bluetoothDataWork != null) && bluetoothDataWork.connect(new StringBuilder(logBuffer));
        if (isConnectSuccess) {
            try {
                long startTime = System.currentTimeMillis();
                // A stored ticket model already holds its ESC commands as a hex string. They are
                // sent once whatever the print count is, and the model is then marked as printed.
                if (ticketPrintBean.getDbTicketModel() != null) {
                    byte[] patch = ByteUtil.hexStr2bytes(ticketPrintBean.getDbTicketModel().getEscCmd());
                    bluetoothDataWork.write(patch);
                    PrintUtils.successTicketModel(TAG, ticketPrintBean.getDbTicketModel(), ticketPrintBean);
                    sleepTime(logBuffer, startTime, patch.length);
                } else {
                    ESCCommand escCommand = ESCTicketHelps.print(ticketPrintBean, null);
                    // Builds the commands freshly, then writes the same byte array once for each
                    // copy in the print count. A count of zero writes nothing but still reports
                    // success.
                    byte[] patch = WriteUtils.getBytes(escCommand.getCommands(), escCommand.getSize(), 1);
                    int size = ticketPrintBean.getPrintCount();
                    for (int i = 0; i < size; i++) {
                        bluetoothDataWork.write(patch);
                        sleepTime(logBuffer, startTime, escCommand.getSize());
                    }
                }
                DeviceLogUtils.packageLogEnd(logBuffer, "蓝牙发送打印命令成功");
                notifyAction(0, I18nUtils.getString(R.string.xiao_piao_da_yin_cheng_gong), ticketPrintBean);
            } catch (Exception ex) {
                Log.e(TAG, "蓝牙打印失败", ex);
                DeviceLogUtils.packageLogEnd(logBuffer, "向蓝牙打印机写入命令失败，请检查打印机连接状态");
                notifyAction(5, I18nUtils.getString(R.string.xiao_piao_da_yin_ji_da_yin_shi_bai_dqing_jian_cha_hou_zhong_shi), ticketPrintBean);
                //从新连接蓝牙
                if (bluetoothDataWork != null) {
                    // Drops the broken connection so a later print creates a new one instead of
                    // reusing it.
                    bluetoothDataWork.reset();
                }
            }
        } else {
            // A failed connect reports code 5 here. A missing address already reported code 4.
            if (bluetoothDataWork != null) {
                notifyAction(5, I18nUtils.getString(R.string.xiao_piao_da_yin_ji_da_yin_shi_bai_dqing_jian_cha_hou_zhong_shi), ticketPrintBean);
            }
            DeviceLogUtils.packageLogEnd(logBuffer);
        }
    }


    @Override
    public void open() {

    }

    @Override
    public boolean isCanTask() {
        // Only checks that an address is configured, not that the printer is reachable.
        return !TextUtils.isEmpty(bluetoothAddress);
    }

    /**
     * 查询当前的蓝牙连接是否是有效连接
     */
    public boolean isConnected() {
        if (TextUtils.isEmpty(bluetoothAddress)) {
            return false;
        }
        SSBluetoothDataWork dataWork = SSBluetoothManager.getInstance().get(bluetoothAddress);
        if (dataWork != null && dataWork.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void workPrint(TicketPrintBean o) {
    }

    @Override
    public void close() {
        if (!TextUtils.isEmpty(bluetoothAddress)) {
            SSBluetoothManager.getInstance().remove(bluetoothAddress);
        }
    }

    public void reset() {
        // Removes the cached connection first, then asks the device manager to schedule a delayed
        // reconnect.
        close();
        SSDeviceManager.getInstance().notifyDelayConnectBluetooth();
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.BLTTOCH;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        //如果是一样的地址  就不会移除 不然可能会影响打印使用
        if (TextUtils.isEmpty(bluetoothAddress) || !bluetoothAddress.equals(this.bluetoothAddress)) {
            if (!TextUtils.isEmpty(this.bluetoothAddress)) {
                SSBluetoothManager.getInstance().remove(this.bluetoothAddress);
            }
        }
        this.bluetoothAddress = bluetoothAddress;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    @Override
    public void openCashBox() {
        if (TextUtils.isEmpty(bluetoothAddress)) {
            return;
        }
        SSBluetoothDataWork dataWork = SSBluetoothManager.getInstance().get(bluetoothAddress);
        if (dataWork != null && dataWork.isConnected()) {
            try {
                dataWork.write(ESCTicketHelps.openCashBox(SSAppConfig.getDeviceConfig().getTicketCompany()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private SSBluetoothDataWork getBluetoothWork(StringBuffer logBuffer, TicketPrintBean bean) {
        if (TextUtils.isEmpty(bluetoothAddress)) {
            DeviceLogUtils.packageLog(logBuffer, "蓝牙地址未配置");
            // Code 4 marks a missing address, which the else branch in doPrint relies on to avoid
            // sending a second code 5.
            notifyAction(4, I18nUtils.getString(R.string.lan_ya_di_zhi_wei_pei_zhi), bean);
            return null;
        }
        return SSBluetoothManager.getInstance().getOrCreate(context, bluetoothAddress);
    }

}
