/*
 * Drives a built-in scale and a cash drawer through a separate Android service that this class
 * binds to when it is constructed. When the service connects, it gets the scale and cash-drawer
 * services, opens the scale on a fixed serial path and registers itself with SSDeviceManager as
 * the cash-box handler. Weight readings reach notifyWeight only between startWeight and
 * stopWeight. Tare and zero are sent as commands to the scale service, and several lifecycle
 * methods do nothing.
 */
package com.talvatia.pay.device.balance.company;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.usb.UsbDevice;
import android.os.IBinder;
import android.os.RemoteException;

import cn.wintec.aidl.CashboxService;
import cn.wintec.aidl.ScaleInstructionListener;
import cn.wintec.aidl.ScaleListener;
import cn.wintec.aidl.ScaleService;
import cn.wintec.aidl.WintecManagerService;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.action.FUCashBoxAction;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 功能描述: 中科云通板卡式秤
 */
public class ZkytBalanceAction extends AbstractBlanceAction implements FUCashBoxAction{

    /**
     * Set when the service connects and cleared on disconnect; the two services taken from it are
     * not cleared then.
     */
    private WintecManagerService wintecManagerService;

    /**
     * Stays null until the connection succeeds, which is what isCanTask reports.
     */
    public ScaleService scaleService;
    CashboxService cashboxService;

    /**
     * Gate for forwarding readings; the scale port stays open whether or not this is set.
     */
    private boolean isStartWeight=false;

    /**
     * Called back asynchronously after the bindService in the constructor, so the services are not
     * usable right after construction.
     */
    final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            wintecManagerService = WintecManagerService.Stub.asInterface(service);

            // Scale and drawer setup use separate try blocks, so a scale failure does not prevent
            // the drawer from being set up.
            try {
                scaleService= ScaleService.Stub.asInterface(wintecManagerService.getScaleService());
                initScale();
                XLog.i(TAG+" 初始化服务成功");
            } catch (Exception e) {
                XLog.e(TAG+" 初始化服务失败",e);
            }

            try {
                cashboxService= CashboxService.Stub.asInterface(wintecManagerService.getCashboxService());
                initCashBox();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            wintecManagerService = null;
        }
    };

    private void initCashBox(){
        try {
            cashboxService.DRW_Init(1);
            // The handler is registered only after DRW_Init returns without throwing, so
            // SSDeviceManager never holds this object with an uninitialised drawer.
            SSDeviceManager.getInstance().setCashBoxAction(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initScale(){
        try {
            // Closes any earlier session before opening, so a repeated connection starts from a
            // closed port; errors here are ignored.
            scaleService.SCL_Close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            XLog.d(TAG+" 连接串口："+"/dev/ttySAC4");
            // Readings from this port arrive through scaleListen.
            scaleService.SCL_Open("/dev/ttySAC4", scaleListen);
            XLog.d(TAG+" 连接电子秤成功！");
        } catch (Exception e) {
            XLog.e(TAG+" 连接电子秤成功！",e);
        }
    }

    /**
     * Receives every reading from the scale but drops it while weighing is stopped; otherwise it
     * passes total and net weight in kg and the over-weight flag.
     */
    ScaleListener scaleListen = new ScaleListener.Stub(){
        @Override
        public void onWeightResult(double totalWeight, double netWeight, boolean isStandard, int weightFlag,
                                   boolean isOverWeighed, boolean stopFlag) throws RemoteException {
            if (!isStartWeight){
                return;
            }

            notifyWeight(true, I18nUtils.getString(R.string.success),totalWeight,netWeight,"kg",isOverWeighed);
        }
    };

    /**
     * Result codes from tare and zero commands arrive here and are not acted on.
     */
    private ScaleInstructionListener scaleInstructionListener = new ScaleInstructionListener() {
        @Override
        public void onResult(int i) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };

    public ZkytBalanceAction(Context context) {
        super(context);

        try {
            Intent i = new Intent();
            i.setPackage("cn.wintec.sdk");
            i.setAction("cn.wintec.SERVICE");
            // BIND_AUTO_CREATE starts the service if it is not running; the rest of setup waits
            // for onServiceConnected.
            context.bindService(i, connection, Context.BIND_AUTO_CREATE);
            XLog.i(TAG+" 绑定电子秤服务 成功");
        } catch (Exception e) {
            XLog.e(TAG+" 绑定电子秤服务 失败",e);
        }

    }

    @Override
    public boolean isCanTask() {
        return scaleService!=null;
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    @Override
    public void startWeight() throws Exception {
        isStartWeight=true;
    }

    @Override
    public void stopWeight() throws Exception {
        isStartWeight=false;
    }

    @Override
    public void tare() {
        try {
            // Before the service connects, scaleService is null, so this call throws and the
            // exception is caught below.
            scaleService.SCL_send_tare(scaleInstructionListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearToZero() {
        try {
            scaleService.SCL_send_zero(scaleInstructionListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.ZKYT;
    }

    /*************************************************************************
     * 功能：
     * 手动打开钱箱
     **************************************************************************/
    @Override
    public void openCashBox(){
        // A no-op until the cash-drawer service has been obtained.
        if (cashboxService==null){
            return;
        }

        try {
            cashboxService.DRW_Open();
            XLog.d(TAG+" 打开钱箱成功！");
        } catch (Exception e) {
            XLog.d(TAG+" 打开钱箱失败！",e);
        }
    }

    @Override
    public void open() {

    }

    @Override
    public void close() {

    }

    @Override
    public void exit() {

    }

    @Override
    public boolean connectSerilPort(String s) {
        // Always reports false; the serial path is fixed in initScale.
        return false;
    }

    @Override
    public void setUsbDevice(UsbDevice usbDevice) {

    }

}
