/*
 * Drives a built-in printer, customer display and cash drawer through a bound IPrinterService AIDL
 * service. open() binds to the service. Once it connects, printerService is set and a welcome logo
 * is pushed to the display; on disconnect the field is cleared again. workPrint always sends
 * ESC/POS bytes, from a stored hex model or from a command set built out of the ticket, and
 * reports the result through notifyAction. isCanTask and hasLCD both only check that the service
 * is connected.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.action.FULCDAction;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.nyx.printerservice.print.IPrinterService;

public class TongLiangTicketPrint extends AbstractTicketAction implements FULCDAction {
    public static final String TAG = "TongLiangTicketPrint";

    public static final String SCAN_ACTION = "com.android.NYX_QSC_DATA";
    private IPrinterService printerService;
    /**
     * This single-thread executor runs setAppLogo and showBitmap off the caller's thread, one at a
     * time in submission order.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    public TongLiangTicketPrint(Context context) {
        super(context);
    }

    /**
     * 一敏外设服务对象
     */
    private ServiceConnection connService = new ServiceConnection() {
        // Clearing the field makes isCanTask and hasLCD return false until the service connects
        // again.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "通亮服务连接异常 onServiceDisconnected");
            printerService = null;
        }
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            printerService = IPrinterService.Stub.asInterface(service);
            Log.d(TAG, "通亮服务连接 onServiceConnected deviceService=" + printerService);
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    setAppLogo();
                }
            });
        }
    };


    @Override
    public void workPrint(TicketPrintBean dataStr) throws DeviceException {
        PrintUtils.savePrintRecord(dataStr);
        StringBuffer logBuffer = new StringBuffer();
        DeviceLogUtils.packageLogStart(logBuffer, "一敏内置打印机 发送打印命令（actionId="
                + dataStr.getActionId() + " , idList=" + dataStr.getInfoIdList());
        // If the service is not connected, printerService is null. The call below then throws and
        // is reported as code 6 like any other failure.
        try {
            byte[] cmds;
            if (dataStr.getDbTicketModel() != null) {
                cmds = ByteUtil.hexStr2bytes(dataStr.getDbTicketModel().getEscCmd());
                PrintUtils.successTicketModel(TAG,dataStr);
            } else {
                /********生成ESC指令集***********/
                ESCCommand escCommand = ESCTicketHelps.print(dataStr);
                // The count passed here is fixed at 1, so the bean's print count is not used on
                // this path.
                cmds = WriteUtils.getBytes(escCommand.getCommands(), escCommand.getSize(), 1);
            }
            printerService.printEscposData(cmds);
            DeviceLogUtils.packageLogEnd(logBuffer, "发起打印");
            // Success here means the bytes were handed to the service without an exception.
            notifyAction(0, I18nUtils.getString(R.string.const_cmd_print_status_print_suc), dataStr);
        } catch (Exception e) {
            DeviceLogUtils.packageLogEnd(logBuffer, "打印失败 " + e.getMessage());
            notifyAction(6, I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang), dataStr);
        }
    }


    @Override
    public void close() {

    }

    /**
     * 检验一敏服务是否可用
     */
    @Override
    public boolean isCanTask() {
        return printerService != null;
    }

    @Override
    public void open() {
        // Binding is asynchronous and its return value is not checked; printerService is set later
        // in connService. BIND_AUTO_CREATE starts the service if it is not already running.
        try {
            Intent printerServiceIntent = new Intent();
            printerServiceIntent.setPackage("net.nyx.printerservice");
            printerServiceIntent.setAction("net.nyx.printerservice.IPrinterService");
            this.context.bindService(printerServiceIntent, connService, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(TAG, " open error", e);
        }
        Log.i(TAG, "发起通亮打印机ALDL连接");
    }


    @Override
    public void clearLCD() {
        try {
            // The second configuration call runs only when the first returns 0. A RemoteException
            // is ignored.
            int result = printerService.configLcd(0);
            if (result == 0) {
                printerService.configLcd(4);
            }
        } catch (RemoteException e) {
        }
    }

    @Override
    public void showLCDText(String content) {
        if (!hasLCD()) {
            return;
        }
        // Only empty, "0" or "0.00" content has an effect, and it clears the display; any other
        // text is not shown.
        if (TextUtils.isEmpty(content) || "0".equals(content) || "0.00".equals(content)) {
            clearLCD();
        }
    }

    @Override
    public void showLCDImg(final Bitmap bitmap) {
        if (!hasLCD()) {
            return;
        }
        // The bitmap is drawn on the executor, while the scan trigger below runs right away on the
        // caller's thread. The scan can therefore start before the image is shown, and errors from
        // the trigger are ignored.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                showBitmap(bitmap);
            }
        });
        try {
            printerService.triggerQscScan();
        } catch (Exception e) {}
    }

    /**
     * 展示二维码图片
     */
    private void showBitmap(Bitmap bitmap) {
        // A null bitmap leaves the display unchanged.
        if(bitmap == null){
            return;
        }
        try {
            int res = printerService.configLcd(0);
            if (res == 0) {
                printerService.showLcdBitmap(bitmap);
            }
            printerService.showLcdBitmap(bitmap);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once after each connection. The "Welcome" bitmap is set as the logo only when
     * configLcd(0) returns 0, and any failure is silently ignored.
     */
    private void setAppLogo() {
        if (!hasLCD()) {
            return;
        }
        try {
            int result = printerService.configLcd(0);
            if (result == 0) {
                Bitmap bitmap = DeviceUtils.createBitmap("Welcome", 20, 240, 200);
                printerService.setLcdLogo(bitmap);
            }
        } catch (Exception e) {}
    }


    @Override
    public boolean hasLCD() {
        // 为null 证明连接失败，无屏显
        return printerService != null;
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    /**
     * 开启钱箱
     */
    @Override
    public void openCashBox() {
        // Without a connected service the call is skipped silently; otherwise errors are only
        // logged.
        if (printerService == null) {
            return;
        }
        try {
            printerService.openCashBox();
            Log.i(TAG, "钱箱打开操作完成");
        } catch (Exception e) {
            Log.i(TAG, "钱箱打开失败");
            e.printStackTrace();
        }
    }
}
