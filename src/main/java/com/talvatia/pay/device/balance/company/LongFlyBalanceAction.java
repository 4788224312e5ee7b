/*
 * Reads weights from a Longfly_Scale that posts messages to a main-thread handler, and reports
 * them through notifyWeight. startWeight creates the scale once and turns reporting on, and
 * stopWeight turns reporting off without releasing the device. handleMessage polls the scale for
 * each message with code 100 and converts its gram values to kilograms. Commands sent before the
 * scale exists throw a NullPointerException, which the catch blocks log and ignore.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.translate.I18nUtils;
import com.zensavik.Longfly_Scale;

public class LongFlyBalanceAction extends AbstractBlanceAction implements Handler.Callback {

    Longfly_Scale mLongflgScale
            ;
    private boolean isWeight = false;

    /**
     * The scale is given this handler, so its messages and the weight reads in handleMessage run
     * on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper(), this);

    public LongFlyBalanceAction(Context context) {
        super(context);
    }

    /**
     * Idempotent: once a scale exists, later calls return at once, so repeated startWeight calls
     * never create a second instance.
     */
    private void initScale() {
        if(mLongflgScale != null) return;
        try {
            mLongflgScale = new Longfly_Scale(context, handler);
            XLog.e(TAG + " 初始化电子秤成功");
        } catch (Exception e) {
            XLog.e(TAG + " 初始化电子秤失败", e);
            mLongflgScale = null;
        }
    }


    @Override
    public void setUsbDevice(UsbDevice usbDevice) {

    }

    @Override
    public void open() {

    }

    /**
     * The field is nulled only when both stop and finish succeed; the next startWeight then builds
     * a fresh scale.
     */
    @Override
    public void close() {
        try {
            mLongflgScale.stop();
            mLongflgScale.finish();
            mLongflgScale = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    @Override
    public void startWeight() throws Exception {
        initScale();
        isWeight = true;
    }

    @Override
    public void stopWeight() throws Exception {
        isWeight = false;
    }

    /**
     * This scale is not opened by port, so serial connection always reports failure.
     */
    @Override
    public boolean connectSerilPort(String serilPort) {
        return false;
    }

    @Override
    public void tare() {
        try {
            mLongflgScale.Order_Tare();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void clearToZero() {
        try {
            mLongflgScale.Order_Clear_Zero();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.BICAI;
    }


    @Override
    public void exit() {
    }

    @Override
    public boolean isCanTask() {
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages are ignored unless reporting is on, the scale exists and the code is 100; every
        // path returns false.
        if (isWeight && mLongflgScale != null && msg.what == 100) {
            int[] wei = new int[1];// 总重量(g)
            int[] tare = new int[1];// 去皮重量(g)
            int[] stable = new int[1];

            // 获取电子称数据
            int result = mLongflgScale.get_weights_longfly(wei, tare, stable);
            if (result >= 0) {

                // Both values arrive in grams and are converted to kilograms, e.g. wei 1250 gives
                // 1.25 kg and tare 300 gives 0.3 kg; a tare of zero or less is reported as 0.
                double grossWeight = wei[0] * 0.001;// 总重量(kg)

                boolean flag = stable[0] == 1;

                double netWeight = 0;// 去皮重量(kg)
                if (tare[0] > 0) {
                    netWeight = tare[0] * 0.001;
                }
                notifyWeight(true, I18nUtils.getString(R.string.cheng_gong_cheng_gong), grossWeight, netWeight,"kg", flag);
            } else {
                XLog.e(TAG + " 称重异常，错误码：" + result);
            }
        }
        return false;
    }
}
