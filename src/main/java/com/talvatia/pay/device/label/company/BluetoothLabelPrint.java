/*
 * Prints labels over Bluetooth to the printer whose address is stored here, using a connection
 * that SSBluetoothManager keeps for that address. doPrint records the job, checks the command,
 * gets or creates the connection, connects, writes the chunks from getLabelList in order, and then
 * reports code 0, or code 4, 5 or 6 on failure. setBluetoothAddress, close and reset remove the
 * manager's connection for the old address, so a later print builds a fresh one; reset also asks
 * SSDeviceManager to reconnect after a delay. open does nothing, so readiness depends only on an
 * address being set.
 */
package com.talvatia.pay.device.label.company;

import android.content.Context;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.bluetooth.SSBluetoothDataWork;
import com.talvatia.pay.device.bluetooth.SSBluetoothManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.label.AbstractLabelAction;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 蓝牙标签
 */
public class BluetoothLabelPrint extends AbstractLabelAction {
    private static final String TAG = "BluetoothLabelPrint";

    private final Context context;
    /**
     * Null or empty means no printer is configured; isCanTask, isConnected and getBluetoothWork
     * all check this before they use the manager.
     */
    private String bluetoothAddress;

    @Override
    public void open() {

    }

    public BluetoothLabelPrint(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void doPrint(LabelPrintBean printBean) throws DeviceException {
        // 记录操作状态
        PrintUtils.savePrintRecord(printBean);
        //打印蓝牙标签
        StringBuffer printuuid = new StringBuffer();
        // printuuid collects this job's log lines, from packageLogStart to the packageLogEnd calls
        // further down.
        DeviceLogUtils.packageLogStart(printuuid, "蓝牙标签打印（actionId=" + (printBean != null ? printBean.getActionId() : "null") + "）");

        // Checked before any connection is made, so an empty job reports code 6 without touching
        // Bluetooth.
        if (printBean == null || printBean.getLabelCmd() == null) {
            // 标签命令为空
            notifyAction(6, I18nUtils.getString(R.string.biao_qian_da_yin_ming_ling_wei_kong), printBean);
            return;
        }


        // When the address is missing, getBluetoothWork has already reported code 4; a failed
        // connect is logged and reported with code 5.
        SSBluetoothDataWork bluetoothDataWork = getBluetoothWork(printuuid, printBean);
        if (bluetoothDataWork == null || !bluetoothDataWork.connect(printuuid)) {

            DeviceLogUtils.packageLogEnd(printuuid, "蓝牙标签打印机连接失败");
            if (bluetoothDataWork != null) {
                notifyAction(5, I18nUtils.getString(R.string.biao_qian_da_yin_ji_da_yin_shi_bai_dqing_jian_cha_hou_zhong_shi), printBean);
            }
            return;
        }

        try {
            // 获取标签打印命令
            List<byte[]> printByteList = getLabelList(printBean.getLabelCmd());
            // Chunks go out in list order, each image chunk holding up to 10,240 bytes; a failed
            // write skips the remaining chunks and falls through to the catch.
            for (int i = 0; i < printByteList.size(); i++) {
                bluetoothDataWork.write(printByteList.get(i));
            }
            // Only a job tied to a stored ticket model marks that model as printed; success is
            // reported to the callback either way.
            if (printBean.getDbTicketModel() != null) {
                PrintUtils.successTicketModel(TAG, printBean);
            }
            DeviceLogUtils.packageLogEnd(printuuid, "蓝牙标签打印成功");
            notifyAction(0, I18nUtils.getString(R.string.biao_qian_da_yin_cheng_gong), printBean);
        } catch (Exception e) {
            Log.e(TAG, "蓝牙标签打印失败", e);
            DeviceLogUtils.packageLogEnd(printuuid, "蓝牙标签打印失败，请检查打印机连接状态");
            notifyAction(5, I18nUtils.getString(R.string.biao_qian_da_yin_ji_da_yin_shi_bai_dqing_jian_cha_hou_zhong_shi), printBean);
            // Calls reset on the connection object, not this class's reset, so the address stays
            // set and SSDeviceManager is not asked to reconnect.
            if (bluetoothDataWork != null) {
                bluetoothDataWork.reset();
            }
        }
    }

    @Override
    public boolean isCanTask() {
        // True as soon as an address is set, even if no connection has been made or the last one
        // failed.
        return !TextUtils.isEmpty(bluetoothAddress);
    }

    @Override
    public void close() {
        if (!TextUtils.isEmpty(bluetoothAddress)) {
            SSBluetoothManager.getInstance().remove(bluetoothAddress);
        }
    }

    /**
     * close removes the manager's connection first, so any later connection for this address is
     * created anew.
     */
    public void reset() {
        close();
        SSDeviceManager.getInstance().notifyDelayConnectBluetooth();
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.BLTTOCH;
    }

    public boolean isConnected() {
        if (TextUtils.isEmpty(bluetoothAddress)) {
            return false;
        }
        // Uses get rather than getOrCreate, so checking the status never creates a connection.
        SSBluetoothDataWork bluetoothDataWork = SSBluetoothManager.getInstance().get(bluetoothAddress);
        return bluetoothDataWork != null && bluetoothDataWork.isConnected();
    }

    public void setBluetoothAddress(String blueToothAddress) {
        if (!TextUtils.isEmpty(blueToothAddress)) {
            // The same address keeps its existing connection; a different address first removes
            // the old one's connection. For example, changing A to B removes A, while setting A
            // again keeps it.
            if (!blueToothAddress.equals(this.bluetoothAddress)) {
                //地址有变化，新的连接更新进去
                if (!TextUtils.isEmpty(this.bluetoothAddress)) {
                    //已存在的连接，先进行remove
                    SSBluetoothManager.getInstance().remove(this.bluetoothAddress);
                }
            }
        } else {
            //地址为空时
            if (!TextUtils.isEmpty(this.bluetoothAddress)) {
                //旧的地址连接存在，进行移除
                SSBluetoothManager.getInstance().remove(this.bluetoothAddress);
            }
        }
        // Stored even when empty or null, which makes isCanTask false; in that case the old
        // connection was already removed above.
        this.bluetoothAddress = blueToothAddress;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    //获取蓝牙连接
    private SSBluetoothDataWork getBluetoothWork(StringBuffer printuuid, LabelPrintBean printBean) {
        if (TextUtils.isEmpty(bluetoothAddress)) {
            DeviceLogUtils.packageLog(printuuid, "蓝牙标签机地址未配置");
            notifyAction(4, I18nUtils.getString(R.string.lan_ya_di_zhi_wei_pei_zhi), printBean);
            return null;
        }
        // getOrCreate reuses the manager's connection for this address or makes one with the
        // stored context; the caller must still connect it.
        return SSBluetoothManager.getInstance().getOrCreate(context, bluetoothAddress);
    }
}
