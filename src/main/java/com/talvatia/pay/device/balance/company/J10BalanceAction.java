/*
 * Drives a serial-port scale through the AclasScale library and turns its callbacks into toasts
 * and weight notifications. A session is created by connectSerilPort or, if none exists, lazily by
 * startWeight; either way the old instance is closed before a new one is opened and reading
 * starts. The library listener runs the decoding, but all UI and callback work is pushed onto the
 * handler, which branches on each message's arg1 code. The listener, the handler and tare share
 * the scale, tareValue and oldValue fields, and close or exit drops the scale so later calls do
 * nothing until it reconnects.
 */
package com.talvatia.pay.device.balance.company;

import norlavio.AclasScale;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnWeightCallback;
import com.talvatia.pay.device.utils.CommandUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;

public class J10BalanceAction  extends AbstractBlanceAction {

    public static final String TAG = J10BalanceAction.class.getSimpleName();


    private final int TYPE_OS2 = 0 ;

    private final int TYPE_PS6A = 1;

    private float tareValue =0;

    private float oldValue = 0;

    /**
     * Null means no open session; isCanTask, tare, clearToZero and close all check it, and
     * startWeight reconnects when it is null.
     */
    private AclasScale scale = null;

    private  AclasScale.St_Data m_Data = null;

    private String m_strDeviceId = "";

    public J10BalanceAction(Context context) {
        super(context);
    }

    @Override
    public void open() {

    }

    /**
     * Resumes reading on an existing session, or reconnects when there is none or StartRead
     * throws. The finally block runs after the catch has nulled the field, so a failed start
     * always ends in a reconnect attempt.
     */
    @Override
    public void startWeight() throws Exception {
        try {
            if(scale != null){
                XLog.i("联迪J10电子秤  StartRead");
                scale.StartRead();
            }
        }catch (Exception e){
            scale = null;
            e.printStackTrace();
        }finally {
            if(scale == null){
                // An empty port makes connectSerilPort fall back to the port mapped for this
                // device model.
                connectSerilPort("");
            }
        }
    }

    @Override
    public void setUsbDevice(UsbDevice usbDevice) {

    }

    @Override
    public void stopWeight() throws Exception {

    }

    /**
     * Forwards library events to the handler so the toasts and the weight callback run on the
     * handler's thread rather than the library's.
     */
    AclasScale.AclasScaleListener listener = new AclasScale.AclasScaleListener(){
        @Override
        public void OnError(int errorCode ){

            Message message = handler.obtainMessage();
            // The handler switches on arg1, not what, so this value does not affect routing.
            message.what = 0;

            // Each known error stops reading and is mapped to handler code 1, 2, 4 or 5; any other
            // error code is ignored without stopping the scale.
            if ( errorCode == -1 ){ //需要更新 Firmware
                scale.StopRead();
                message.arg1 =  1;
                Log.d(TAG,"AclasScale$AclasScaleListener onError CODENEEDUPDATE---------");
                handler.sendMessage(message);
            }else if(errorCode == -2){ //沒有資料
                scale.StopRead();
                message.arg1 =  2;
                Log.d(TAG,"AclasScale$AclasScaleListener onError NODATARECEIVE---------");
                handler.sendMessage(message);
            }else if(errorCode == -3){ //摌位接收失敗
                scale.StopRead();
                message.arg1 =  4;
                Log.d(TAG,"AclasScale$AclasScaleListener onError STREAMERROR---------");
                handler.sendMessage(message);
            }else if(errorCode == -4){ //未接擌子秤
                scale.StopRead();
                message.arg1 =  5 ;
                Log.d(TAG,"  AclasScale$AclasScaleListener onError DISCONNECT---------");
                handler.sendMessage(message);
            }
        };
        @Override
        public void OnDataReceive(final AclasScale.St_Data data){
            // A status of -1 is dropped: m_Data is cleared and no message is sent, so the callback
            // only sees valid frames.
            if  (data.m_iStatus == -1){
                Log.d(TAG,"data error" );
                m_Data = null;
            }else{
                m_Data = data;
                Message message = handler.obtainMessage();
                message.arg1 = 6;
                Bundle bundle = new Bundle();
                // Any non-zero status counts as stable, matching the Unstable/Stable label in the
                // log line below.
                bundle.putBoolean("m_iStatus", data.m_iStatus != 0);
                bundle.putFloat("m_fWeight", data.m_fWeight);
                bundle.putString("m_strUnit", data.m_strUnit);
                message.setData(bundle);
                handler.sendMessage(message);
                Log.d(TAG,  "data:"              + (data.m_iStatus == 0 ? "Unstable" : "Stable")
                                        + " weight:"             + String.format("%.3f",  data.m_fWeight)
                                        + " price:"              + String.format("%.3f",  data.m_fPrice)
                                        + " total:"              + data.m_fTotal
                                        + " key:"                + data.m_stKey.m_iValue
                                        + " str:"                + data.m_stKey.m_strKey );
            }
        }
        @Override
        public void OnReadTare( float ftare, boolean bauto ){
            // Only automatic tare readings update tareValue; the handler then compares it with
            // oldValue on the next weight frame.
            if(bauto)tareValue = ftare;
        }
    };


    /**
     * This Handler(Callback) constructor binds to the Looper of the thread that constructs this
     * object, because the field is initialised during construction. Every branch returns false,
     * and codes with no case, such as 3, fall through to the Unknown error log.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage( Message msg2 ) {
            switch(msg2.arg1) {
                case 1:
                    showToast(I18nUtils.getString(R.string.firmwarexu_yao_geng_xin_i));
                    XLog.i("联迪J10电子秤   Firmware需要更新！");
                    return false;
                case 2:
                    showToast(I18nUtils.getString(R.string.mei_you_shu_ju));
                    XLog.i("联迪J10电子秤   没有数据");
                    return false;
                case 4:
                    showToast("Stream channel error!");
                    XLog.i("联迪J10电子秤   Stream channel error!");
                    return false;
                case 5:
                    showToast(I18nUtils.getString(R.string.dian_zi_cheng_mei_you_lian_jie));
                    XLog.i("联迪J10电子秤   秤没有连接");
                    return false;
                case 6:
                    Bundle bundle = msg2.getData();
                    float fWeight2 = bundle.getFloat("m_fWeight");
                    String strUnit2 = bundle.getString("m_strUnit");
                    boolean flag = bundle.getBoolean("m_iStatus");

                    // When the tare has changed since the last reported frame, 0.01 is added to
                    // the weight; oldValue is updated only when a callback exists, so with no
                    // callback the adjustment repeats on every frame. Example: tareValue 0.2,
                    // oldValue 0, weight 1.5 gives 1.51, after which oldValue becomes 0.2.
                    if(tareValue != oldValue){
                        fWeight2 += 0.01;
                    }
                    if(null != onWeightCallback){
                        onWeightCallback.onS2DevideWeightInfoNotify(true, fWeight2, tareValue, strUnit2, flag);
                        oldValue = tareValue;
                    }
                    return false;
                // Code 7 is ignored silently instead of reaching the Unknown error log.
                case 7:
                    return false;
            }

            XLog.i("联迪J10电子秤   Unknown error");
            return false;
        }
    });


    /**
     * An explicit port takes precedence; otherwise the port comes from CommandUtil.serialMap,
     * keyed by the device model with spaces removed. For example, model "A B" looks up "AB".
     * Failure is reported through notifyOpen and the return value.
     */
    @Override
    public boolean connectSerilPort(String serialPort) {
        String modelName = SSDeviceManager.DEVICE_MODEL.replace(" ", "");
        String serialPortNameNew = CommandUtil.serialMap.get(modelName);
        if(TextUtils.isEmpty(serialPortNameNew) && TextUtils.isEmpty(serialPort)){
            notifyOpen(false, I18nUtils.getString(R.string.she_bei_bu_cun_zai));
            return false;
        }
        if(TextUtils.isEmpty(serialPort)){
            serialPort = serialPortNameNew;
        }
        boolean flag = false;
        try {
            // Releases any earlier session first, so two instances never hold the same port.
            CloseDevice();
            scale = new AclasScale( new File( serialPort ), 0,  listener);
            scale.bLogFlag = true;
            scale.open();

            m_strDeviceId = scale.GetId();
        }catch (SecurityException e) {
            scale = null;
            XLog.i("联迪J10 连接秤异常 " + e.getMessage());
            e.printStackTrace();
        }catch (Exception e) {
            // Any open failure leaves scale null, which skips StartRead below and ends in a failed
            // notifyOpen.
            scale = null;
            XLog.i("联迪J10 连接秤异常 "+ e.getMessage());
            e.printStackTrace();
        }
        if (scale != null) {
            try {
                scale.StartRead();
                flag = true;
                XLog.d("J10  一体秤连接成功 ！！！");
            } catch (Exception e2) {
                e2.printStackTrace();
                XLog.i("  联迪J0 称重异常 ： " + e2.getMessage());
            }
        }
        // Success needs both a successful open and a successful StartRead; a session that opens
        // but fails to start stays assigned yet is reported as failed.
        if (flag) {
            notifyOpen(true, I18nUtils.getString(R.string.jyilingdian_zi_cheng_duan_kou_da_kai_cheng_gong));
        } else {
            notifyOpen(false, I18nUtils.getString(R.string.jyilingdian_zi_cheng_duan_kou_da_kai_shi_bai));
        }
        return flag;
    }

    @Override
    public void setOnWeightCallback(OnWeightCallback onWeightCallback) {
        super.setOnWeightCallback(onWeightCallback);
    }

    /**
     * Unlike close, this method does not catch exceptions, so an error while stopping propagates
     * into connectSerilPort's catch and nulls the new session attempt.
     */
    private void CloseDevice(){
        if( scale != null){
            scale.StopRead();
            scale.close();
            scale = null;
        }
    }

    /**
     * 去皮
     */
    @Override
    public void tare() {
        try {
            if( scale != null){
                scale.SetTare();
                // The tare value is queried 500 ms after SetTare. The field is copied to a local
                // variable because close may null it during the delay.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       AclasScale current = scale;
                       if (current != null) {
                           current.getTareValue();
                       }
                    }
                },500);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 清零
     */
    @Override
    public void clearToZero() {
        try {
            if( scale != null){
                scale.SetZero();
                // Unlike tare, the tare value is requested immediately after zeroing, with no
                // delay.
                scale.getTareValue();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.J10;
    }

    @Override
    public void exit() {
        close();
    }

    @Override
    public boolean isCanTask() {
        return scale != null;
    }

    private void showToast(String msg){
        try{
            Toast.makeText(context,msg, Toast.LENGTH_LONG).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Exceptions are swallowed, so if StopRead or close throws, scale keeps its old reference.
     */
    @Override
    public void close() {
        try {
           if( scale != null){
               scale.StopRead();
               scale.close();
               scale = null;
           }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }
}
