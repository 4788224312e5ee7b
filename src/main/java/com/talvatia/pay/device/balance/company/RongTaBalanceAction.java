/*
 * Drives a scale through the vendor printer library's RTPosDevice on a serial port. The
 * constructor registers a PosObserver and starts the "readWeight" HandlerThread. Connection state
 * arrives asynchronously through posObserverCallback. Read bytes are parsed in posReadMsgCallback
 * into the shared scaleBean or scaleVersion fields, and a message is posted to the handler thread.
 * That thread converts the raw weight to kg and notifies listeners while weighing is on. close
 * clears the observers, disconnects and quits the looper.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.translate.I18nUtils;
import com.rt.printerlibrary.bean.ScaleBean;
import com.rt.printerlibrary.bean.SerialPortConfigBean;
import com.rt.printerlibrary.cmd.ScaleCmd;
import com.rt.printerlibrary.connect.PosInterface;
import com.rt.printerlibrary.connect.SerialPortInterface;
import com.rt.printerlibrary.factory.connect.SerailPortFactory;
import com.rt.printerlibrary.factory.printer.ThermalPrinterFactory;
import com.rt.printerlibrary.observer.PosObserver;
import com.rt.printerlibrary.observer.PrinterObserverManager;
import com.rt.printerlibrary.posdevice.RTPosDevice;
import com.rt.printerlibrary.utils.ScaleUtils;

import java.io.File;

public class RongTaBalanceAction extends AbstractBlanceAction {

    /**
     * Set only from the observer callback. It gates clearToZero and isCanTask.
     */
    private boolean isScaleConnect = false;//是否成功连接 true:成功 false:未连接
    private boolean isStartWeight = false;//是否开始称重

    public RongTaBalanceAction(Context context) {
        super(context);
        addPosListener();
        startHandlerThread();
    }

    @Override
    public void setUsbDevice(UsbDevice usbDevice) {
        /*无需使用*/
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
    public boolean connectSerilPort(String s) {
        String model = SSDeviceManager.DEVICE_MODEL.replace(" ", "");
        String savepath = WeightManager.getInstance().getWeightDeviceSerial();//优先获取保存路径
        String tmPath = "/dev/ttyS4";//默认内部电子称 /dev/ttyS4
        XLog.d("RONGDA savepath:" + savepath + ",tmPath:" + tmPath + ",serialPortPath:" + s);
        if (TextUtils.isEmpty(savepath) && TextUtils.isEmpty(s) && TextUtils.isEmpty(tmPath)) {
            notifyOpen(false, I18nUtils.getString(R.string.she_bei_bu_cun_zai));
            return false;
        }
        String serialPortPath = "";
        // The path is chosen in order: an explicit argument, then the saved path, then /dev/ttyS4.
        if (TextUtils.isEmpty(s)) {
            if (!TextUtils.isEmpty(savepath)) {
                serialPortPath = savepath;
            } else {
                serialPortPath = tmPath;
            }
        } else {
            serialPortPath = s;
        }
        // The baud rate defaults to 19200 when none is saved or the saved value is not a number.
        int tmBaudrate = 19200;
        try {
            if (!TextUtils.isEmpty(WeightManager.getInstance().getWeightDeviceRate())) {
                tmBaudrate = Integer.valueOf(WeightManager.getInstance().getWeightDeviceRate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new device is created on every call. Whether the connection succeeded is reported
        // later through the observer, not through this method's return value.
        scalePos = new ThermalPrinterFactory().create();

        SerialPortConfigBean serialPortConfigBean = new SerialPortConfigBean();
        serialPortConfigBean.setFile(new File(serialPortPath));//串口路径
        serialPortConfigBean.setBaudrate(tmBaudrate);//波特率
        PosInterface scaleInterface = new SerailPortFactory().create();
        scaleInterface.setConfigObject(serialPortConfigBean);
        if (scalePos != null) {
            scalePos.setPosInterface(scaleInterface);
            try {
                scalePos.connect(serialPortConfigBean);//建立连接
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Path and rate are saved before the connection result is known.
        if (!TextUtils.isEmpty(serialPortPath)) {
            WeightManager.getInstance().setWeightDeviceSerial(serialPortPath);
            WeightManager.getInstance().setWeightDeviceRate(tmBaudrate + "");
        }
        return true;
    }

    private RTPosDevice scalePos;
    private static final int MSG_END_READ_DATA = 2;

    private void startHandlerThread() {
        // The guard keeps repeated calls from starting a second thread while a handler exists.
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("readWeight");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), callback);
        }
    }

    @Override
    public void close() {
        cleanPosListener();
        if (null != scalePos) {
            scalePos.disConnect();
        }
        try {
            // Quitting the looper ends the "readWeight" thread. The handler is then cleared so
            // startHandlerThread can build a new one.
            handler.getLooper().quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler = null;
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }

    @Override
    public void open() {

    }

    @Override
    public void tare() {

    }

    @Override
    public void clearToZero() {
        if (isScaleConnect && scalePos != null) {
            scalePos.writeMsg(new ScaleCmd().getZeroCmd());
        }
    }

    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.RONGTA;
    }

    @Override
    public void exit() {
        close();
    }

    @Override
    public boolean isCanTask() {
        return isScaleConnect;
    }

    public void cleanPosListener() {
        PrinterObserverManager.getInstance().clear();
    }

    public void addPosListener() {
        cleanPosListener();
        // cleanPosListener runs first, so a repeated call does not add a second observer.
        PrinterObserverManager.getInstance().add(new PosObserver() {
            @Override
            public void posObserverCallback(PosInterface posInterface, int status) {
                XLog.d("rt status:" + status);
                if (posInterface instanceof SerialPortInterface) {
                    // Only serial interfaces update the flag: status 1 means connected and 0 means
                    // disconnected. Other values leave the flag as it was. The open or failed
                    // notice always reflects the current flag.
                    if (status == 1) {
                        isScaleConnect = true;
                    } else if (status == 0) {
                        isScaleConnect = false;
                    }
                }
                if (isScaleConnect) {
                    notifyOpen(true, I18nUtils.getString(R.string.da_kai_cheng_gong));
                } else {
                    notifyOpen(false, I18nUtils.getString(R.string.da_kai_shi_bai));
                }
            }

            @Override
            public void posReadMsgCallback(PosInterface posInterface, byte[] msg) {
                handlePosMsg(posInterface, msg);
            }
        });
    }

    private ScaleBean scaleBean;
    private String scaleVersion;

    private void handlePosMsg(PosInterface posInterface, byte[] msg) {
        // 11 字节为版本信息, 其余为称重重量信息
        if (msg.length == 11) {
            scaleVersion = ScaleUtils.getInstance().parseVersion(msg);
            XLog.d(" " + scaleVersion);
        } else {
            scaleBean = ScaleUtils.getInstance().parseWeight(msg);
        }
        // Posting to the handler moves the notify work off the library's read callback. scaleBean
        // is shared between the two threads.
        Message message = new Message();
        message.what = MSG_END_READ_DATA;
        handler.sendMessage(message);
    }

    private Handler handler;
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_END_READ_DATA:
                    if (scaleBean == null) {
                        break;
                    }
                    // The divisor starts at 10 and is multiplied by 10 for each decimal place
                    // after the first. With weight 1234 and 3 decimals it is 1000, giving 1.234
                    // kg. With 0 or 1 decimal it stays 10, giving 123.4.
                    int tmWeight = 10;
                    for (int i = 1; i < scaleBean.getDotNumbers(); i++) {
                        tmWeight = tmWeight * 10;
                    }
                    float f = 1.0f * scaleBean.getWeight() / tmWeight;
                    // An overload value of 1 marks the reading not ok. A stable sign of 1 marks it
                    // stable. Gross is always reported as 0.
                    boolean ok = scaleBean.getOverLoad() != 1;
                    if (isStartWeight) {
                        notifyWeight(ok, I18nUtils.getString(R.string.success),
                                f, 0.00, "kg", scaleBean.getStableSign() == 1);
                    }
                    break;
            }
            return true;
        }
    };
}
