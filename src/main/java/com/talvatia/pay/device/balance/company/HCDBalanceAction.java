/*
 * Wraps the ElecScale library for a built-in scale. The constructor creates the ElecScale and
 * registers scaleListener at once, so connection events are delivered from construction onward,
 * while startWeight and stopWeight only gate onDataReport. Reports are converted to kg and
 * forwarded only when the weight or the stability flag changes. exit() stops reporting and drops
 * the ElecScale, so it must be the last call: later calls that use mElecScale would throw.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.translate.I18nUtils;
import com.hcd.hcdpos.elecscale.ElecScale;

/**
 * <p>
 * description:汉朝电子称
 * </p>
 */
public class HCDBalanceAction extends AbstractBlanceAction {

    public HCDBalanceAction(Context context) {
        super(context);
        mElecScale = new ElecScale(context);
        mElecScale.startGetElecScaleData(scaleListener);
    }

    ElecScale mElecScale;

    /**
     * 开始读取数据
     *
     * @throws Exception
     */
    @Override
    public void startWeight() throws Exception {
        // NaN never equals any value, so the first report after starting always passes the change
        // check in onDataReport.
        lastWeight = Double.NaN;
        isStartWeight = true;
    }

    /**
     * 停止读取数据
     *
     * @throws Exception
     */
    @Override
    public void stopWeight() throws Exception {
        isStartWeight = false;
    }

    /**
     * 设备清零
     */
    @Override
    public void clearToZero() {
        mElecScale.doElecScaleZero();
    }

    /**
     * 去皮
     */
    @Override
    public void tare() {
        mElecScale.doElecScalePeel();
    }

    @Override
    public void setUsbDevice(UsbDevice usbDevice) {

    }

    /**
     * 称的类型
     *
     * @see BalanceDeviceType
     */
    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.HCD;
    }

    /**
     * 退出
     */
    @Override
    public void exit() {
        mElecScale.stopGetElecScaleData();
        mElecScale = null;
    }

    /**
     * 打开
     */
    @Override
    public void open() {

    }

    @Override
    public boolean connectSerilPort(String serialPortPath) {
        return false;
    }

    @Override
    public boolean isCanTask() {
        return mElecScale.isDeviceConnection();
    }

    /**
     * 关闭
     */
    @Override
    public void close() {

    }

    /**
     * 连接方式
     *
     * @see DeviceConnectType
     */
    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }


    /**
     * Last forwarded weight and stability; used to skip repeated reports.
     */
    private double lastWeight = 0;
    private boolean lastState;
    private boolean isStartWeight = false;

    private ElecScale.ElecScaleListener scaleListener = new ElecScale.ElecScaleListener() {
        @Override
        public void onDeviceConnect(int connectStatus) {

            boolean isConnect;
            String msg = "";

            // Maps the library's connection status to an open result; an unrecognised status
            // reports not connected with an empty message.
            if (ElecScale.CONNECT_STATUS_CONNECT == connectStatus) {
                isConnect = true;
                msg = I18nUtils.getString(R.string.success);
            } else if (ElecScale.CONNECT_STATUS_DISCONNECT == connectStatus) {
                isConnect = false;
                msg = I18nUtils.getString(R.string.dian_zi_cheng_duan_kai_usbduan_duan_kai);
            } else if (ElecScale.CONNECT_STATUS_CONNECT_NO_DATA == connectStatus) {
                isConnect = false;
                msg = I18nUtils.getString(R.string.wei_zhi_de_lian_jie_zhuang_tai);
            } else {
                isConnect = false;
            }
            XLog.d(TAG + " onDeviceConnect "+" isConnect="+isConnect +" msg="+msg);
            notifyOpen(isConnect, msg);

        }

        @Override
        public void onDeviceElecScaleType(String elecScaleType) {

        }

        @Override
        public void onDataReport(String reportString) {
            if (!isStartWeight) {
                return;
            }
            String weight = mElecScale.getWeightFromReportString(reportString);

            String status = mElecScale.getStableStatusFromReportString(reportString);

            double value = 0;

            try {
                // The parsed value is divided by 1000 and reported as kg; if weight cannot be
                // parsed, value stays 0.
                value = Double.parseDouble(weight) / 1000;
            } catch (Exception e) {

            }


            // Only the status "S" counts as stable.
            boolean isStable = "S".equals(status);

            // Skips a report whose weight and stability both match the last forwarded one, so a
            // steady scale produces one notification.
            if(lastWeight==value&&isStable==lastState){
                return;
            }

            lastWeight = value;
            lastState = isStable;

            XLog.d(TAG + " onDataReport "+" weight="+value+" status="+status);
            // Notifies onWeightCallback directly, and only when a callback is set.
            if (onWeightCallback != null) {
                onWeightCallback.onWeightNotify(true, I18nUtils.getString(R.string.success), value, "kg", isStable);
            }
        }
    };

}
