/*
 * Adapts a MTHardwareCenter scale to the balance-action interface. setHwCenter checks that the
 * scale is supported and connected, and only then registers a weight listener. That listener
 * stores each reading and reports it through notifyWeight only while weighing has been started.
 * tare and zero send commands only when the availability check succeeded, and exit unregisters the
 * listener.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.translate.I18nUtils;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;
import com.sankuai.hardware.mthwsrvmgrsdk.WeightInfo;
import com.sankuai.hardware.mthwsrvmgrsdk.WeightListener;

public class MeiTuanBalanceAction extends AbstractBlanceAction {

    private static final String TAG = "MeiTuanBalanceAction";

    private boolean isStartWeight = false;

    private boolean status = false;


    private Context context;
    private MTHardwareCenter hwCenter;


    /**
     * Static, so the latest net weight is shared by all instances and readable without one.
     */
    public static double netWeight = 0;//kg

    /**
     * Despite the name, this holds the tare weight from each reading.
     */
    public double grossWeight = 0;

    private boolean isMTSuccess;

    public MeiTuanBalanceAction(Context context) {
        this.context = context;

    }

    @Override
    public void open() {

    }

    @Override
    public void startWeight() throws Exception {
        isStartWeight = true;

    }

    @Override
    public void stopWeight() throws Exception {
        isStartWeight = false;

    }

    @Override
    public void setUsbDevice(UsbDevice usbDevice) {

    }

    @Override
    public boolean connectSerilPort(String serilPort) {
        return false;
    }

    /**
     * A null centre is stored but returns early, leaving isMTSuccess as it was, so no listener is
     * registered. Otherwise the listener is registered only when the scale is both supported and
     * connected.
     */
    public void setHwCenter(MTHardwareCenter hwCenter) {
        this.hwCenter = hwCenter;
        if (hwCenter == null) {
            return;
        }
        isMTSuccess = null != hwCenter && hwCenter.isScaleSupported() && hwCenter.isScaleConnected();
        Log.i(TAG, " 美团一体秤 初始化结果 isMTSuccess:" + isMTSuccess);

        String manufacturer = hwCenter.getScaleManufacturer();
        String firmwareVersion = hwCenter.getScaleFirmwareVersion();
        String scaleSerialNo = hwCenter.getScaleSerialNo();

        Log.d(TAG,"美团电子秤厂家："+manufacturer + " 电子秤版本："+firmwareVersion + " 序列号："+scaleSerialNo);


        if (isMTSuccess) {


            try {
                hwCenter.registerWeightListener(mWeightListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private WeightListener mWeightListener = new WeightListener() {
        @Override
        public void onWeightChange(WeightInfo weightInfo) {
            if(weightInfo!=null){
                // Readings are stored even while weighing is stopped, so isStable and netWeight
                // stay current; only the notification depends on both flags.
                status = weightInfo.isStable();

                netWeight = weightInfo.getNetWeight();
                grossWeight = weightInfo.getTareWeight();

                if(isMTSuccess && isStartWeight)
                {
                    // The net weight in kilograms is the only weight reported, with 0 passed as
                    // the second weight.
                    notifyWeight(true,I18nUtils.getString(R.string.success),netWeight,0,"kg",status);
                }

            }

        }

        @Override
        public void onError(int errCode, String errMsg) {
            // Only codes -1 and 0 are logged, and no code changes isMTSuccess or stops reporting.
            switch (errCode) {
                case -1:
                    Log.d(TAG,"WeightListener---onError--offline--" );
                    break;
                case 0:
                    Log.d(TAG,"WeightListener---onError--online--" );
                    break;
            }
        }

    };


    /**
     * 去皮
     */
    @Override
    public void tare() {
        try {
            if (isMTSuccess) {
                Log.i(TAG, "=========去皮========");
                hwCenter.doTaring();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清零
     */
    @Override
    public void clearToZero() {
        zero();
    }

    @Override
    public void close() {

    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.MEITUAN;
    }


    @Override
    public void exit() {
        try {
            // A null hwCenter raises an exception here that is caught and printed, so calling exit
            // without setHwCenter is harmless.
            hwCenter.unregisterWeightListener(mWeightListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like tare, zeroing is skipped when the scale was not found supported and connected.
     */
    public void zero() {
        try {
            if (isMTSuccess) {
                Log.i(TAG, "========清零=========");
                hwCenter.doZeroing();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isScaleSuccess() {
        return isMTSuccess;
    }

    public boolean isStable() {
        return status;
    }

    @Override
    public boolean isCanTask() {
        return isMTSuccess;
    }
}
