/*
 * Connects to the ScaleManager service in the constructor, and once the service is bound registers
 * listenerData's ScaleResult to receive results. isConnected follows the service connection and is
 * what isCanTask reports. Weight results and status errors are forwarded only between startWeight
 * and stopWeight. Integer weights are divided by 1000 and reported as kg to three decimals, and
 * status flags are turned into an error message for notifyError.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.RemoteException;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.translate.I18nUtils;
import com.galvedex.scalelibrary.ScaleManager;
import com.galvedex.scalelibrary.ScaleResult;

import java.math.BigDecimal;

/**
 * description：iMin 电子秤
 */
public class IMinWeightAction extends AbstractBlanceAction {

    ScaleManager scaleManager;
    protected Context context;

    public IMinWeightAction(Context context) {
        this.context = context;
        scaleManager = ScaleManager.getInstance(context);
        scaleManager.connectService(new ScaleManager.ScaleServiceConnection() {
            @Override
            public void onServiceConnected() {
                isConnected = true;
                try {
                    // The firmware query has its own try so a failure there does not prevent
                    // listenerData from registering.
                    XLog.e(TAG + " 连接电子秤成功 " + "version=" + scaleManager.getFirmwareVersion() + " ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    listenerData();
                } catch (Exception e) {
                    XLog.e(TAG + " 初始化异常", e);
                }
            }

            @Override
            public void onServiceDisconnect() {
                isConnected = false;
            }
        });
    }

    /**
     * Written by the service connection callbacks; true between onServiceConnected and
     * onServiceDisconnect.
     */
    boolean isConnected = false;

    /**
     * 监听数据变化
     *
     * @throws RemoteException
     */
    private void listenerData() throws RemoteException {
        scaleManager.getData(new ScaleResult() {
            @Override
            public void getPrice(int total, int price, int weight, String labelName, String labelValue, boolean isStable, boolean isZero) {

            }

            @Override
            public void getResult(int weight, int millPrice, boolean isStable) {

                if (!isStartWeight)return;

                BigDecimal decimal = BigDecimal.valueOf(weight);
                BigDecimal decimal1 = BigDecimal.valueOf(1000);
                // Example: weight 1234 gives 1.234 kg; 500 gives 0.5.
                double value = decimal.divide(decimal1).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                notifyWeight(true, BaseLanguage.success, value, 0, "kg", isStable);
            }

            @Override
            public void getStatus(boolean isLightWeight, boolean isOverload, boolean isClearZeroError, boolean isCalibrationError) {
                // Status flags are ignored while weighing is stopped.
                if (!isStartWeight)return;
                XLog.d(TAG + " 秤状态回调 isLightWeight=" + isLightWeight + " overload=" + isOverload + " clearZeroErr=" + isClearZeroError + " calibrationErr=" + isCalibrationError);

                // Only the first raised flag is reported, checked in this order: light weight,
                // overload, zero error, calibration error; with no flag set nothing is reported.
                String msg = null;
                if (isLightWeight) {
                    msg = I18nUtils.getString(R.string.cheng_zhong_zhuang_tai_yi_chang_bguo_qing);
                } else if (isOverload) {
                    msg = I18nUtils.getString(R.string.cheng_zhong_zhuang_tai_yi_chang_bguo_zai);
                } else if (isClearZeroError) {
                    msg = I18nUtils.getString(R.string.cheng_zhong_zhuang_tai_yi_chang_bqing_ling_cuo_wu);
                } else if (isCalibrationError) {
                    msg = I18nUtils.getString(R.string.cheng_zhong_zhuang_tai_yi_chang_bbiao_ding_cuo_wu);
                }

                if (msg != null) {
                    notifyError(msg);
                }
            }
        });
    }


    /**
     * Gates both getResult and getStatus; set and cleared by startWeight and stopWeight.
     */
    private boolean isStartWeight = false;
    /**
     * 开始读取数据
     *
     * @throws Exception
     */
    @Override
    public void startWeight() throws Exception {
        isStartWeight = true;
        //开启称任务
    }

    /**
     * 停止读取数据
     *
     * @throws Exception
     */
    @Override
    public void stopWeight() throws Exception {
        isStartWeight = false;
        //关闭称任务
    }

    /**
     * 去皮
     */
    @Override
    public void tare() {
        try {
            // Failures from the service are printed and otherwise ignored; the same holds for
            // zero().
            scaleManager.tare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备清零
     */
    @Override
    public void clearToZero() {
        try {
            scaleManager.zero();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 称的类型
     *
     * @see BalanceDeviceType
     */
    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.YIMIN;
    }

    /**
     * 退出
     */
    @Override
    public void exit() {
        try {
            // Stops result delivery; any exception is ignored.
            scaleManager.cancelGetData();
        } catch (Exception e) {
        }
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
        return isConnected;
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

    @Override
    public void setUsbDevice(UsbDevice usbDevice) {

    }
}
